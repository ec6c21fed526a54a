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
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.BusinessUtility;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import javax.swing.JPanel;
import com.bririren.app.xpos.utl.Xposvoucher;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposConstants;
import com.bririren.app.xpos.utl.XposSvUtility;
import java.awt.Container;
import javax.swing.JFrame;
import com.bririren.app.xpos.utl.XposDocumentUtility;
import com.bririren.pst.entity.Posmas;
import org.springframework.beans.BeanUtils;
import com.bririren.app.xpos.utl.Xposline;
import com.bririren.framework.Formatting;
import com.bririren.pst.entity.Posline;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.text.Format;
import javax.swing.JTextArea;
import java.awt.Graphics;
import java.awt.Image;
import java.text.SimpleDateFormat;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.BevelBorder;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;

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


    private final static Log LOG = LogFactory.getLog(MainView.class);

    private static float FONT_MULTIPLIER = 1.8f;
    private static Color TABLE_SELECTION_BG = new Color(23, 146, 31);
    private static Color TABLE_SELECTION_FG = Color.WHITE;
    private static Color INFO_BG = Color.LIGHT_GRAY;
    private static Color INFO_FG = Color.WHITE;
    private static Color SUMMARY_BG = new Color(0, 102, 204);
    private static Color SUMMARY_FG = Color.WHITE;
    private static Color NUMBER_BG = Color.GRAY;
    private static Color NUMBER_FG = Color.WHITE;
    private static Color PAYMENT_COLOR = new Color(223, 64, 64);
    private static Color FUNCTION_COLOR = new Color(135, 46, 172);

    private final ApplicationHome applicationHome;
    private final AbstractAction backToWelcomeAction;
    private final AbstractAction pospayBackToPaymentCardAction;
    private final AbstractAction prepaidBackToPaymentCardAction;

    private final AbstractTableModel holdmasTableModel;

    private final AbstractTableModel amountTableModel;
    private final ListSelectionModel amountSelectionModel;

    private final AbstractTableModel pospayTableModel;
    private final ListSelectionModel pospaySelectionModel;

    private JLabel mainInfoIconLabel;
    private JLabel vipSetupLeftImageLabel;
    private JLabel vipSetupUpperRightImageLabel;
    private JTable amountTable;
    private JTable pospayTable;

    private JButton toVipCardButton;
    private JButton toFunctionCardButton;
    private JButton toNumberCardButton;
    private JButton toBagCardButton;
    private JButton addBagButton;
    private JButton noBagButton;
    private JLabel vip2SetupLeftImageLabel;
    private JLabel vip2SetupRightImageLabel;
    private JButton clearItemInputButton;
    private JButton deleteItemInputButton;
    private JButton confirmItemInputButton;
    private JButton confirmFunctionButton;
    private JButton cancelFunctionButton;

    /**
     * Overrides the static style defaults with application settings, and skips any setting that is
     * null or empty. These fields are static, so the loaded values apply to every MainView in the
     * JVM. Settings are read one after another inside a single try. The first bad value therefore
     * stops all later settings from loading, while the earlier ones keep their new values.
     */
    private void loadSettings() {
        try {
            String fontMultiplier = BusinessUtility.getAppSetting(applicationHome, "FONT_MULTIPLIER");
            if (fontMultiplier != null && !fontMultiplier.isEmpty()) {
                FONT_MULTIPLIER = Float.valueOf(fontMultiplier);
            }
            String tableSelectionBg = BusinessUtility.getAppSetting(applicationHome, "TABLE_SELECTION_BG");
            if (tableSelectionBg != null && !tableSelectionBg.isEmpty()) {
                TABLE_SELECTION_BG = getColor(tableSelectionBg);
            }
            String tableSelectionFg = BusinessUtility.getAppSetting(applicationHome, "TABLE_SELECTION_FG");
            if (tableSelectionFg != null && !tableSelectionFg.isEmpty()) {
                TABLE_SELECTION_FG = getColor(tableSelectionFg);
            }
            String infoBg = BusinessUtility.getAppSetting(applicationHome, "INFO_BG");
            if (infoBg != null && !infoBg.isEmpty()) {
                INFO_BG = getColor(infoBg);
            }
            String infoFg = BusinessUtility.getAppSetting(applicationHome, "INFO_FG");
            if (infoFg != null && !infoFg.isEmpty()) {
                INFO_FG = getColor(infoFg);
            }
            String summaryBg = BusinessUtility.getAppSetting(applicationHome, "SUMMARY_BG");
            if (summaryBg != null && !summaryBg.isEmpty()) {
                SUMMARY_BG = getColor(summaryBg);
            }
            String summaryFg = BusinessUtility.getAppSetting(applicationHome, "SUMMARY_FG");
            if (summaryFg != null && !summaryFg.isEmpty()) {
                SUMMARY_FG = getColor(summaryFg);
            }
            String numberBg = BusinessUtility.getAppSetting(applicationHome, "NUMBER_BG");
            if (numberBg != null && !numberBg.isEmpty()) {
                NUMBER_BG = getColor(numberBg);
            }
            String numberFg = BusinessUtility.getAppSetting(applicationHome, "NUMBER_FG");
            if (numberFg != null && !numberFg.isEmpty()) {
                NUMBER_FG = getColor(numberFg);
            }
            String paymentColor = BusinessUtility.getAppSetting(applicationHome, "PAYMENT_COLOR");
            if (paymentColor != null && !paymentColor.isEmpty()) {
                PAYMENT_COLOR = getColor(paymentColor);
            }
            String functionColor = BusinessUtility.getAppSetting(applicationHome, "FUNCTION_COLOR");
            if (functionColor != null && !functionColor.isEmpty()) {
                FUNCTION_COLOR = getColor(functionColor);
            }

        } catch (final Throwable throwable) {
            LOG.error("error loading settings", throwable);
        }
    }

    /**
     * Parses a setting written as "r,g,b", for example "23, 146, 31", and trims spaces around each
     * part. Fewer than three parts throw ArrayIndexOutOfBoundsException. A part that is not a
     * number throws NumberFormatException. A value outside 0..255 makes the Color constructor
     * throw IllegalArgumentException. Any such throw reaches the catch in loadSettings.
     */
    private Color getColor(String rgbString
    ) {
        String[] rgb = rgbString.split(",");
        return new Color(
                Integer.valueOf(rgb[0].trim()),
                Integer.valueOf(rgb[1].trim()),
                Integer.valueOf(rgb[2].trim())
        );
    }

    /**
     * Shared setup for item tables. Column 0 (row number), column 2 (quantity) and column 3
     * (amount) are fixed to the width of a sample string drawn in the scaled font. Column 1 is
     * left to take the remaining space. The model must therefore have at least four columns.
     */
    private void buildItemTable(final JTable targetTable,
            final TableModel tableModel,
            final ListSelectionModel selectionModel) {
        targetTable.setModel(tableModel);
        targetTable.setSelectionModel(selectionModel);
        targetTable.setDefaultRenderer(Object.class, new ItemTableCellRenderer());

        // The sample text is the widest expected value: up to three digits for the row number. The
        // 10 extra pixels are padding on top of the label's measured preferred width.
        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        // Min, max and preferred are all set to the same width, so AUTO_RESIZE_ALL_COLUMNS in
        // customizeTable cannot stretch or shrink these columns.
        int width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(0).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(0).setMinWidth(width);
        targetTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        label.setText("99.999");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(2).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(2).setMinWidth(width);
        targetTable.getColumnModel().getColumn(2).setPreferredWidth(width);

        // This sizes column 3 for amounts up to 9,999,999.99. Larger amounts render clipped,
        // because the width is fixed.
        label.setText("9,999,999.99");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(3).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(3).setMinWidth(width);
        targetTable.getColumnModel().getColumn(3).setPreferredWidth(width);

        customizeTable(targetTable);
    }

    /**
     * The hold table uses a different layout from the item tables. Column 1 is a time and column 2
     * is an amount, matching how HoldmasTableCellRenderer formats those columns.
     */
    private void buildHoldmasTable(final JTable targetTable) {
        targetTable.setModel(holdmasTableModel);
        targetTable.setSelectionModel(holdmasSelectionModel);
        targetTable.setDefaultRenderer(Object.class, new HoldmasTableCellRenderer());

        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(0).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(0).setMinWidth(width);
        targetTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        // The dashes on both sides add a little slack around a hh:mm:ss time.
        label.setText("-00:00:00-");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(1).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(1).setMinWidth(width);
        targetTable.getColumnModel().getColumn(1).setPreferredWidth(width);

        label.setText("999,999.99");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(2).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(2).setMinWidth(width);
        targetTable.getColumnModel().getColumn(2).setPreferredWidth(width);

        customizeTable(targetTable);
    }

    /**
     * The amount and pospay tables share one renderer type and the same layout. Column 0 and
     * column 3 are fixed, and columns 1 and 2 share the rest of the width.
     */
    private void buildAmountTable() {
        amountTable.setModel(amountTableModel);
        amountTable.setSelectionModel(amountSelectionModel);
        amountTable.setDefaultRenderer(Object.class, new AmountTableCellRenderer());

        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width + 10;
        amountTable.getColumnModel().getColumn(0).setMaxWidth(width);
        amountTable.getColumnModel().getColumn(0).setMinWidth(width);
        amountTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        label.setText("9,999,999.99");
        width = label.getPreferredSize().width + 10;
        amountTable.getColumnModel().getColumn(3).setMaxWidth(width);
        amountTable.getColumnModel().getColumn(3).setMinWidth(width);
        amountTable.getColumnModel().getColumn(3).setPreferredWidth(width);

        customizeTable(amountTable);
    }

    private void buildPospayTable() {
        pospayTable.setModel(pospayTableModel);
        pospayTable.setSelectionModel(pospaySelectionModel);
        pospayTable.setDefaultRenderer(Object.class, new AmountTableCellRenderer());

        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width + 10;
        pospayTable.getColumnModel().getColumn(0).setMaxWidth(width);
        pospayTable.getColumnModel().getColumn(0).setMinWidth(width);
        pospayTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        label.setText("9,999,999.99");
        width = label.getPreferredSize().width + 10;
        pospayTable.getColumnModel().getColumn(3).setMaxWidth(width);
        pospayTable.getColumnModel().getColumn(3).setMinWidth(width);
        pospayTable.getColumnModel().getColumn(3).setPreferredWidth(width);

        customizeTable(pospayTable);
    }

    private void customizeTable(final JTable table) {
        // Removing the header leaves a bare list. The opaque flags below let the panel background
        // show through the empty viewport area and through unselected rows.
        table.setTableHeader(null);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(getDefaultRowHeight());
        // The cast assumes the table sits in a JViewport inside a JScrollPane, so the table's
        // parent's parent is the scroll pane. A table that is not wrapped this way throws
        // ClassCastException or NullPointerException here, so every build*Table call must come
        // after the table is placed in its scroll pane.
        final JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        table.setOpaque(false);
        JButton button = new JButton();
        button.setFont(button.getFont().deriveFont(button.getFont().getSize() * FONT_MULTIPLIER));
        // A throwaway button scaled by FONT_MULTIPLIER sets the scroll bar width, so the bar grows
        // with the button text size and stays usable by touch. The height of 0 is ignored by the
        // vertical bar's layout.
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(button.getPreferredSize().width, 0));
    }

    private int getDefaultRowHeight() {
        // Each row takes one thirteenth of the screen height. On a 1080-pixel-high screen that is
        // 1080 / 13 = 83 pixels, whatever the font size.
        return (int) Toolkit.getDefaultToolkit().getScreenSize().height / 13;
    }

    private void applyIcons() {
        // Icons are applied only in self-service mode. Otherwise every button keeps its text and
        // gets the text-button styling in applyStyles.
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
            return;
        }
        welcomeLeftImageLabel.setIcon(IconUtil.getComponentIcon("welcomeLeftImageLabel"));
        welcomeBrandingLabel.setIcon(IconUtil.getComponentIcon("welcomeBrandingLabel"));
        startOperationAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("startOperationButton"));
        welcomeTopImageLabel.setIcon(IconUtil.getComponentIcon("welcomeTopImageLabel"));
        startOperationWithoutVipAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("startOperationWithoutVipButton"));
        startOperationWithVipAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("startOperationWithVipButton"));
        cancelVipSetupAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancelVipSetupButton"));
        // With RF card enabled, the vip2 image labels are the ones given icons, loaded through
        // getLocalPathComponentIcon. Otherwise the vipSetup labels get them.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
            vip2SetupLeftImageLabel.setIcon(IconUtil.getLocalPathComponentIcon("vip2SetupLeftImageLabel"));
            vip2SetupRightImageLabel.setIcon(IconUtil.getLocalPathComponentIcon("vip2SetupRightImageLabel"));
        } else {
            vipSetupLeftImageLabel.setIcon(IconUtil.getComponentIcon("vipSetupLeftImageLabel"));
            vipSetupUpperRightImageLabel.setIcon(IconUtil.getComponentIcon("vipSetupUpperRightImageLabel"));
        }
        // The POS interface setting is added as a suffix, so each interface series can have its
        // own set of icons. For example, "toVipCardButton-" followed by the interface value. A
        // null setting becomes the literal text "null" in the name.
        String interfaceSeriesSuffix = "-" + XposGlobal.xposlogic.xposSetting.appSettingPosInterface;
        ImageIcon mainInfoLabelIcon = IconUtil.getComponentIcon("mainInfoIconLabel" + interfaceSeriesSuffix);
        if (mainInfoLabelIcon != null) {
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStartVip)) {
                // When start-VIP is on, the info icon is shrunk to 80% of its height. A width of
                // -1 keeps the aspect ratio, so a 200-pixel-high icon becomes 160 pixels high.
                mainInfoIconLabel.setIcon(new ImageIcon(mainInfoLabelIcon.getImage().getScaledInstance(-1, (int) (mainInfoLabelIcon.getIconHeight() * 0.8), java.awt.Image.SCALE_SMOOTH)));
            } else {
                mainInfoIconLabel.setIcon(mainInfoLabelIcon);
            }
        }
        toVipCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toVipCardButton" + interfaceSeriesSuffix));
        // Paired buttons get opposite alignments, TRAILING for one and LEADING for the other, so
        // their icons sit toward each other.
        toVipCardButton.setHorizontalAlignment(JButton.TRAILING);
        toFunctionCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toFunctionCardButton" + interfaceSeriesSuffix));
        toFunctionCardButton.setHorizontalAlignment(JButton.LEADING);
        toNumberCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toNumberCardButton" + interfaceSeriesSuffix));
        toNumberCardButton.setHorizontalAlignment(JButton.TRAILING);
        toBagCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toBagCardButton" + interfaceSeriesSuffix));
        toBagCardButton.setHorizontalAlignment(JButton.LEADING);
        toPickMasCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toPickMasCardButton" + interfaceSeriesSuffix));
        cancelOperationAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancelOperationButton" + interfaceSeriesSuffix));
        makePaymentAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("makePaymentButton" + interfaceSeriesSuffix));
        backToMainCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        backToPaymentCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        cancelPaymentAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        pospayBackToPaymentCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        prepaidBackToPaymentCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        confirmFunctionAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("ok"));
        confirmFunctionButton.setHorizontalAlignment(JButton.TRAILING);
        cancelFunctionAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancel"));
        cancelFunctionButton.setHorizontalAlignment(JButton.LEADING);
        addBagAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("ok"));
        addBagButton.setHorizontalAlignment(JButton.TRAILING);
        noBagAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancel"));
        noBagButton.setHorizontalAlignment(JButton.LEADING);
        // Indexes 0 to 9 are used, so appendItemInputActions must hold at least ten actions, one
        // for each digit key.
        for (int i = 0; i <= 9; i++) {
            appendItemInputActions[i].putValue(Action.SMALL_ICON, IconUtil.getComponentIcon(Integer.toString(i) + interfaceSeriesSuffix));
        }
        confirmItemInputButton.setIcon(IconUtil.getComponentIcon("confirmItemInputButton"));
        deleteItemInputButton.setIcon(IconUtil.getComponentIcon("deleteItemInputButton"));
        clearItemInputButton.setIcon(IconUtil.getComponentIcon("clearItemInputButton"));
        extendTimeAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("extendTimeButton"));
        restartOperationAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("restartOperationButton"));
        backToWelcomeAction.putValue(Action.SMALL_ICON, IconUtil.getLocalPathComponentIcon("backToWelcome"));
    }

    /**
     * Walks the component tree recursively and applies the scaled fonts. Buttons are styled in one
     * of two ways: a button that has an icon turns into a bare icon, and any other button gets a
     * filled, colored face. This must run after applyIcons, because the icon check decides which
     * style a button gets.
     */
    private void applyStyles(final Component component) {
        if (component instanceof JComponent) {
            float oldSize = ((JComponent) component).getFont().getSize();
            // Font scale factors. Text fields and labels use 0.8 inside a GridLayout parent and
            // 1.1 elsewhere. Buttons use 0.7 in a grid and 0.9 elsewhere. Other components use the
            // plain multiplier. With the default 1.8 and a 12-point font, a grid button comes out
            // at 12 × 1.8 × 0.7 = 15.12 points. The getParent() calls assume the component is
            // already inside a container.
            float newSize = (float) (!(component instanceof JTextField) && !(component instanceof JLabel)
                    ? (component instanceof AbstractButton
                            ? ((component.getParent().getLayout() instanceof GridLayout) ? (oldSize * FONT_MULTIPLIER * 0.7) : (oldSize * FONT_MULTIPLIER * 0.9))
                            : oldSize * FONT_MULTIPLIER)
                    : ((component.getParent().getLayout() instanceof GridLayout) ? (oldSize * FONT_MULTIPLIER * 0.8) : (oldSize * FONT_MULTIPLIER * 1.1)));
            ((JComponent) component).setFont(
                    ((JComponent) component).getFont().deriveFont(
                            (component instanceof JTextField
                                    || component instanceof AbstractButton)
                                            ? Font.BOLD
                                            : Font.PLAIN,
                            newSize
                    )
            );
            // Only editable text fields can take focus. This keeps button presses from pulling
            // focus away from the input field.
            component.setFocusable(component instanceof JTextField && ((JTextField) component).isEditable());

            if (component instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) component;
                if (button.getIcon() != null) {
                    // Icon buttons hide their action text and drop the border and fill, so only
                    // the image shows.
                    button.setHideActionText(true);
                    button.setFocusPainted(false);
                    button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
                    button.setContentAreaFilled(false);
                    button.setOpaque(false);
                } else {
                    Color buttonColor = Color.ORANGE;
                    // Buttons outside a grid get extra padding, with the side margins two thirds
                    // of the top and bottom margins. A null margin lets the look and feel default
                    // apply inside a grid, where cell size sets the button size.
                    if (!(button.getParent().getLayout() instanceof GridLayout)) {
                        button.setMargin(new Insets(
                                FUNCTION_BUTTON_MARGIN,
                                FUNCTION_BUTTON_MARGIN * 2 / 3,
                                FUNCTION_BUTTON_MARGIN,
                                FUNCTION_BUTTON_MARGIN * 2 / 3
                        ));
                    } else {
                        button.setMargin(null);
                    }
                    button.setContentAreaFilled(false);
                    button.setOpaque(true);
                    button.setBackground(buttonColor);
                    // Buttons on the pick panels use the selection color for their text, which
                    // sets them apart from the dark gray used on other buttons.
                    button.setForeground(button.getParent() == pickMasButtonPanel || button.getParent() == pickItemButtonPanel ? TABLE_SELECTION_BG : Color.DARK_GRAY);
                    // The existing border is kept as the inner part of a compound border, so the
                    // DynamicBorder wraps the normal button border.
                    button.setBorder(BorderFactory.createCompoundBorder(new DynamicBorder(button), button.getBorder()));
                }
            }
            for (Component innerComponent : ((JComponent) component).getComponents()) {
                applyStyles(innerComponent);
            }
        }
    }

    private class HoldmasTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        @Override
        public Component getTableCellRendererComponent(
                final JTable table,
                final Object value,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column
        ) {
            // hasFocus is forced to false, which stops the focus border from being drawn. The
            // fixed border set below replaces it anyway.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            // Unselected cells are transparent, so the table background shows through. Only the
            // selected row paints its selection color.
            setOpaque(isSelected);
            if (!isSelected) {
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            setHorizontalAlignment(2 == column ? JLabel.TRAILING : JLabel.CENTER);
            if (1 == column && value != null) {
                // The value must be of a type timeFormat can format. A null value keeps the empty
                // text set by the superclass call.
                setText(timeFormat.format(value));
            } else if (2 == column && value != null) {
                setText(getAmountFormat().format(value));
            }
            setBorder(border);
            return this;
        }

        public HoldmasTableCellRenderer() {
            this.border = new EmptyBorder(tableCellBorderVerticalInset, 5, tableCellBorderVerticalInset, 5);
        }
    }

    private class AmountTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        @Override
        public Component getTableCellRendererComponent(
                final JTable table,
                final Object value,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column
        ) {
            // This works the same way as HoldmasTableCellRenderer, except that here only column 3
            // holds the amount and is right-aligned. The other columns are centered.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            setOpaque(isSelected);
            if (!isSelected) {
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            setHorizontalAlignment(3 == column ? JLabel.TRAILING : JLabel.CENTER);
            if (3 == column && value != null) {
                setText(getAmountFormat().format(value));
            }
            setBorder(border);
            return this;
        }

        public AmountTableCellRenderer() {
            this.border = new EmptyBorder(tableCellBorderVerticalInset, 5, tableCellBorderVerticalInset, 5);
        }
    }
    private JScrollPane amountScrollPane;
    private JButton appendCollectionInput00Button;
    private JButton appendCollectionInput0Button;
    private JButton appendCollectionInput1Button;
    private JButton appendCollectionInput2Button;
    private JButton appendCollectionInput3Button;
    private JButton appendCollectionInput4Button;
    private JButton appendCollectionInput5Button;
    private JButton appendCollectionInput6Button;
    private JButton appendCollectionInput7Button;
    private JButton appendCollectionInput8Button;
    private JButton appendCollectionInput9Button;
    private JButton appendCollectionInputPointButton;
    private JButton appendFunctionInput0Button;
    private JButton appendFunctionInput1Button;
    private JButton appendFunctionInput2Button;
    private JButton appendFunctionInput3Button;
    private JButton appendFunctionInput4Button;
    private JButton appendFunctionInput5Button;
    private JButton appendFunctionInput6Button;
    private JButton appendFunctionInput7Button;
    private JButton appendFunctionInput8Button;
    private JButton appendFunctionInput9Button;
    private JButton appendFunctionInputPointButton;
    private JButton appendItemInput0Button;
    private JButton appendItemInput1Button;
    private JButton appendItemInput2Button;
    private JButton appendItemInput3Button;
    private JButton appendItemInput4Button;
    private JButton appendItemInput5Button;
    private JButton appendItemInput6Button;
    private JButton appendItemInput7Button;
    private JButton appendItemInput8Button;
    private JButton appendItemInput9Button;
    private JButton appendScanningInput00Button;
    private JButton appendScanningInput0Button;
    private JButton appendScanningInput1Button;
    private JButton appendScanningInput2Button;
    private JButton appendScanningInput3Button;
    private JButton appendScanningInput4Button;
    private JButton appendScanningInput5Button;
    private JButton appendScanningInput6Button;
    private JButton appendScanningInput7Button;
    private JButton appendScanningInput8Button;
    private JButton appendScanningInput9Button;
    private JButton appendScanningInputPointButton;
    private JButton appendVipInput0Button;
    private JButton appendVipInput1Button;
    private JButton appendVipInput2Button;
    private JButton appendVipInput3Button;
    private JButton appendVipInput4Button;
    private JButton appendVipInput5Button;
    private JButton appendVipInput6Button;
    private JButton appendVipInput7Button;
    private JButton appendVipInput8Button;
    private JButton appendVipInput9Button;
    private JLabel bagTextLabel;
    private JPanel bagTextLabelPanel;
    private JButton cancelScanningInputButton;
    private JButton changeDiscountButton;
    private JButton changePriceButton;
    private JButton changeQuantityButton;
    private JButton clearCollectionInputButton;
    private JButton clearFunctionInputButton;
    private JButton clearScanningInputButton;
    private JButton clearVipInputButton;
    private JButton collectFiftyButton;
    private JButton collectFiveButton;
    private JButton collectHalfButton;
    private JButton collectHundredButton;
    private JButton collectOneButton;
    private JButton collectTenButton;
    private JButton collectTenthButton;
    private JButton collectTwentyButton;
    private JLabel collectionChangeLabel;
    private JPanel collectionChangePanel;
    private JLabel collectionChangeValueLabel;
    private JPanel collectionInputPanel;
    private JLabel collectionRemainingLabel;
    private JPanel collectionRemainingPanel;
    private JLabel collectionRemainingValueLabel;
    private JLabel collectionTotalLabel;
    private JPanel collectionTotalPanel;
    private JLabel collectionTotalReceivableLabel;
    private JLabel collectionTotalReceivableValueLabel;
    private JLabel collectionTotalValueLabel;
    private JButton confirmCollectionInputButton;
    private JButton confirmScanningInputButton;
    private JButton confirmVipInputButton;
    private JLabel confirmationTextLabel;
    private JPanel confirmationTextLabelPanel;
    private JButton dayCloseButton;
    private JLabel dayCloseSumLabel;
    private JPanel dayCloseSumPanel;
    private JButton deleteButton;
    private JButton deleteCollectionInputButton;

    /**
     * Applies the fixed colour scheme to every styled component, in this view and in the second
     * view. All referenced components must already exist when this runs, or the first missing one
     * throws a NullPointerException. Components created after the call keep their default look
     * until this runs again.
     */
    private void applyColors() {

        // The selection colours are the reverse of the field colours: white background with green
        // text. This keeps selected text readable on the green field. The same inversion is used
        // for the other styled text fields.
        itemInputTextField.setBackground(TABLE_SELECTION_BG);
        itemInputTextField.setForeground(TABLE_SELECTION_FG);
        itemInputTextField.setCaretColor(TABLE_SELECTION_FG);
        itemInputTextField.setSelectionColor(TABLE_SELECTION_FG);
        itemInputTextField.setSelectedTextColor(TABLE_SELECTION_BG);
        // A five-pixel line border in the field's own background colour acts as padding, because
        // it blends with the fill. The same pattern recurs for the panels and fields below.
        itemInputTextField.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        // The item table's selection green matches the item input field, so the active row and the
        // entry field read as one block.
        itemTable.setSelectionBackground(TABLE_SELECTION_BG);
        itemTable.setSelectionForeground(TABLE_SELECTION_FG);
        itemTable.setGridColor(Color.LIGHT_GRAY);

        itemScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
        itemInfoLabel.setForeground(INFO_FG);
        // Opaque must be true for the background to be painted. Without it, a non-opaque panel
        // lets its parent show through and the INFO_BG fill is not visible.
        itemInfoPanel.setOpaque(true);
        itemInfoPanel.setBackground(INFO_BG);
        itemInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        vipInfoLabel.setForeground(INFO_FG);
        vipInfoPanel.setOpaque(true);
        vipInfoPanel.setBackground(INFO_BG);
        vipInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        totalReceivableLabel.setForeground(SUMMARY_FG);
        totalReceivableValueLabel.setForeground(SUMMARY_FG);
        totalStkQtyLabel.setForeground(SUMMARY_FG);
        totalStkQtyValueLabel.setForeground(SUMMARY_FG);
        summaryPanel.setOpaque(true);
        summaryPanel.setBackground(SUMMARY_BG);
        summaryPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        voucherTotalReceivableLabel.setForeground(SUMMARY_FG);
        voucherTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        voucherTotalPanel.setOpaque(true);
        voucherTotalPanel.setBackground(SUMMARY_BG);
        voucherTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        paymentTotalReceivableLabel.setForeground(SUMMARY_FG);
        paymentTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        paymentTotalPanel.setOpaque(true);
        paymentTotalPanel.setBackground(SUMMARY_BG);
        paymentTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        collectionTotalReceivableLabel.setForeground(SUMMARY_FG);
        collectionTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        collectionTotalPanel.setOpaque(true);
        collectionTotalPanel.setBackground(SUMMARY_BG);
        collectionTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        // The collection total panel uses the function purple, while its labels use the summary
        // white. This marks the amount being keyed in, as opposed to the blue receivable bar above
        // it.
        collectionTotalLabel.setForeground(SUMMARY_FG);
        collectionTotalValueLabel.setForeground(SUMMARY_FG);
        collectionInputPanel.setOpaque(true);
        collectionInputPanel.setBackground(FUNCTION_COLOR);
        collectionInputPanel.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        // Remaining and change use different backgrounds so they can be told apart: green while an
        // amount is still owed, grey for change.
        collectionRemainingLabel.setForeground(SUMMARY_FG);
        collectionRemainingValueLabel.setForeground(SUMMARY_FG);
        collectionRemainingPanel.setOpaque(true);
        collectionRemainingPanel.setBackground(TABLE_SELECTION_BG);
        collectionRemainingPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        collectionChangeLabel.setForeground(SUMMARY_FG);
        collectionChangeValueLabel.setForeground(SUMMARY_FG);
        collectionChangePanel.setOpaque(true);
        collectionChangePanel.setBackground(INFO_BG);
        collectionChangePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // Cash denomination buttons get green text and the reset, undo and done buttons get purple
        // text. This separates the amounts added from the actions on the collection.
        collectHundredButton.setForeground(TABLE_SELECTION_BG);
        collectFiftyButton.setForeground(TABLE_SELECTION_BG);
        collectTwentyButton.setForeground(TABLE_SELECTION_BG);
        collectTenButton.setForeground(TABLE_SELECTION_BG);
        collectFiveButton.setForeground(TABLE_SELECTION_BG);
        collectOneButton.setForeground(TABLE_SELECTION_BG);
        collectHalfButton.setForeground(TABLE_SELECTION_BG);
        collectTenthButton.setForeground(TABLE_SELECTION_BG);
        resetCollectionButton.setForeground(FUNCTION_COLOR);
        undoCollectionButton.setForeground(FUNCTION_COLOR);
        doneCollectionButton.setForeground(FUNCTION_COLOR);

        // Backgrounds and foregrounds are set in separate passes. Adding a new keypad key means
        // adding it to both lists, or it keeps one default colour.
        appendCollectionInput00Button.setBackground(NUMBER_BG);
        appendCollectionInput0Button.setBackground(NUMBER_BG);
        appendCollectionInput1Button.setBackground(NUMBER_BG);
        appendCollectionInput2Button.setBackground(NUMBER_BG);
        appendCollectionInput3Button.setBackground(NUMBER_BG);
        appendCollectionInput4Button.setBackground(NUMBER_BG);
        appendCollectionInput5Button.setBackground(NUMBER_BG);
        appendCollectionInput6Button.setBackground(NUMBER_BG);
        appendCollectionInput7Button.setBackground(NUMBER_BG);
        appendCollectionInput8Button.setBackground(NUMBER_BG);
        appendCollectionInput9Button.setBackground(NUMBER_BG);
        appendCollectionInputPointButton.setBackground(NUMBER_BG);

        appendCollectionInput00Button.setForeground(NUMBER_FG);
        appendCollectionInput0Button.setForeground(NUMBER_FG);
        appendCollectionInput1Button.setForeground(NUMBER_FG);
        appendCollectionInput2Button.setForeground(NUMBER_FG);
        appendCollectionInput3Button.setForeground(NUMBER_FG);
        appendCollectionInput4Button.setForeground(NUMBER_FG);
        appendCollectionInput5Button.setForeground(NUMBER_FG);
        appendCollectionInput6Button.setForeground(NUMBER_FG);
        appendCollectionInput7Button.setForeground(NUMBER_FG);
        appendCollectionInput8Button.setForeground(NUMBER_FG);
        appendCollectionInput9Button.setForeground(NUMBER_FG);
        appendCollectionInputPointButton.setForeground(NUMBER_FG);

        confirmCollectionInputButton.setForeground(FUNCTION_COLOR);
        deleteCollectionInputButton.setForeground(FUNCTION_COLOR);
        clearCollectionInputButton.setForeground(FUNCTION_COLOR);

        scanningTotalReceivableLabel.setForeground(SUMMARY_FG);
        scanningTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        scanningTotalReceivablePanel.setOpaque(true);
        scanningTotalReceivablePanel.setBackground(SUMMARY_BG);
        scanningTotalReceivablePanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        scanningTotalLabel.setForeground(SUMMARY_FG);
        scanningTotalValueLabel.setForeground(SUMMARY_FG);
        scanningTotalPanel.setOpaque(true);
        scanningTotalPanel.setBackground(FUNCTION_COLOR);
        scanningTotalPanel.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        scanningRemainingLabel.setForeground(SUMMARY_FG);
        scanningRemainingValueLabel.setForeground(SUMMARY_FG);
        scanningRemainingPanel.setOpaque(true);
        scanningRemainingPanel.setBackground(TABLE_SELECTION_BG);
        scanningRemainingPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        // The scanning password field reuses the light grey with white text and the same inverted
        // selection as the other text fields.
        scanningPasswordField.setBackground(INFO_BG);
        scanningPasswordField.setForeground(SUMMARY_FG);
        scanningPasswordField.setCaretColor(SUMMARY_FG);
        scanningPasswordField.setSelectionColor(SUMMARY_FG);
        scanningPasswordField.setSelectedTextColor(INFO_BG);
        scanningPasswordField.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        scanningMessageLabel.setForeground(INFO_FG);
        scanningMessagePanel.setOpaque(true);
        scanningMessagePanel.setBackground(INFO_BG);
        scanningMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        scanningTextInputTextField.setBackground(INFO_BG);
        scanningTextInputTextField.setForeground(SUMMARY_FG);
        scanningTextInputTextField.setCaretColor(SUMMARY_FG);
        scanningTextInputTextField.setSelectionColor(SUMMARY_FG);
        scanningTextInputTextField.setSelectedTextColor(INFO_BG);
        scanningTextInputTextField.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        scanningTextMessageLabel.setForeground(INFO_FG);
        scanningTextMessagePanel.setOpaque(true);
        scanningTextMessagePanel.setBackground(INFO_BG);
        scanningTextMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        processingTotalReceivableLabel.setForeground(SUMMARY_FG);
        processingTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        processingTotalPanel.setOpaque(true);
        processingTotalPanel.setBackground(SUMMARY_BG);
        processingTotalPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        // The progress bar is purple with a white foreground, which is the fill colour on most
        // look-and-feels. Its border matches its background, so the bar looks padded rather than
        // outlined.
        processingProgressBar.setBackground(FUNCTION_COLOR);
        processingProgressBar.setForeground(TABLE_SELECTION_FG);
        processingProgressBar.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        processingMessageLabel.setForeground(INFO_FG);
        processingMessagePanel.setOpaque(true);
        processingMessagePanel.setBackground(INFO_BG);
        processingMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // Tables that pick a held document use purple selection, while the item table uses green.
        // This tells the operator which kind of list is active.
        holdmasTable.setSelectionBackground(FUNCTION_COLOR);
        holdmasTable.setSelectionForeground(TABLE_SELECTION_FG);
        holdmasTable.setGridColor(Color.LIGHT_GRAY);

        holdmasScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        holdmasAsReprintTable.setSelectionBackground(FUNCTION_COLOR);
        holdmasAsReprintTable.setSelectionForeground(TABLE_SELECTION_FG);
        holdmasAsReprintTable.setGridColor(Color.LIGHT_GRAY);

        holdmasAsReprintScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
        dayCloseSumLabel.setForeground(INFO_FG);
        dayCloseSumPanel.setOpaque(true);
        dayCloseSumPanel.setBackground(INFO_BG);
        dayCloseSumPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The amount and payment tables use orange selection, not a palette constant. Changing the
        // palette leaves these two tables unchanged.
        amountTable.setSelectionBackground(Color.ORANGE);
        amountTable.setSelectionForeground(TABLE_SELECTION_FG);
        amountTable.setGridColor(Color.LIGHT_GRAY);

        amountScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        pospaySumLabel.setForeground(INFO_FG);
        pospaySumPanel.setOpaque(true);
        pospaySumPanel.setBackground(INFO_BG);
        pospaySumPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        pospayTable.setSelectionBackground(Color.ORANGE);
        pospayTable.setSelectionForeground(TABLE_SELECTION_FG);
        pospayTable.setGridColor(Color.LIGHT_GRAY);

        pospayScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The item keypad has no point or double-zero keys, unlike the collection and scanning
        // keypads. Only ten digit buttons are styled here.
        appendItemInput0Button.setBackground(NUMBER_BG);
        appendItemInput1Button.setBackground(NUMBER_BG);
        appendItemInput2Button.setBackground(NUMBER_BG);
        appendItemInput3Button.setBackground(NUMBER_BG);
        appendItemInput4Button.setBackground(NUMBER_BG);
        appendItemInput5Button.setBackground(NUMBER_BG);
        appendItemInput6Button.setBackground(NUMBER_BG);
        appendItemInput7Button.setBackground(NUMBER_BG);
        appendItemInput8Button.setBackground(NUMBER_BG);
        appendItemInput9Button.setBackground(NUMBER_BG);

        appendItemInput0Button.setForeground(NUMBER_FG);
        appendItemInput1Button.setForeground(NUMBER_FG);
        appendItemInput2Button.setForeground(NUMBER_FG);
        appendItemInput3Button.setForeground(NUMBER_FG);
        appendItemInput4Button.setForeground(NUMBER_FG);
        appendItemInput5Button.setForeground(NUMBER_FG);
        appendItemInput6Button.setForeground(NUMBER_FG);
        appendItemInput7Button.setForeground(NUMBER_FG);
        appendItemInput8Button.setForeground(NUMBER_FG);
        appendItemInput9Button.setForeground(NUMBER_FG);

        confirmItemInputButton.setForeground(FUNCTION_COLOR);
        deleteItemInputButton.setForeground(FUNCTION_COLOR);
        clearItemInputButton.setForeground(FUNCTION_COLOR);

        // The member input field is purple with inverted white selection, matching the item field
        // pattern but in function colour.
        vipInputTextField.setBackground(FUNCTION_COLOR);
        vipInputTextField.setForeground(TABLE_SELECTION_FG);
        vipInputTextField.setCaretColor(TABLE_SELECTION_FG);
        vipInputTextField.setSelectionColor(TABLE_SELECTION_FG);
        vipInputTextField.setSelectedTextColor(FUNCTION_COLOR);
        vipInputTextField.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        vipMessageLabel.setForeground(INFO_FG);
        vipMessagePanel.setOpaque(true);
        vipMessagePanel.setBackground(INFO_BG);
        vipMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The member keypad, like the item keypad, has digits only.
        appendVipInput0Button.setBackground(NUMBER_BG);
        appendVipInput1Button.setBackground(NUMBER_BG);
        appendVipInput2Button.setBackground(NUMBER_BG);
        appendVipInput3Button.setBackground(NUMBER_BG);
        appendVipInput4Button.setBackground(NUMBER_BG);
        appendVipInput5Button.setBackground(NUMBER_BG);
        appendVipInput6Button.setBackground(NUMBER_BG);
        appendVipInput7Button.setBackground(NUMBER_BG);
        appendVipInput8Button.setBackground(NUMBER_BG);
        appendVipInput9Button.setBackground(NUMBER_BG);

        appendVipInput0Button.setForeground(NUMBER_FG);
        appendVipInput1Button.setForeground(NUMBER_FG);
        appendVipInput2Button.setForeground(NUMBER_FG);
        appendVipInput3Button.setForeground(NUMBER_FG);
        appendVipInput4Button.setForeground(NUMBER_FG);
        appendVipInput5Button.setForeground(NUMBER_FG);
        appendVipInput6Button.setForeground(NUMBER_FG);
        appendVipInput7Button.setForeground(NUMBER_FG);
        appendVipInput8Button.setForeground(NUMBER_FG);
        appendVipInput9Button.setForeground(NUMBER_FG);

        confirmVipInputButton.setForeground(FUNCTION_COLOR);
        deleteVipInputButton.setForeground(FUNCTION_COLOR);
        clearVipInputButton.setForeground(FUNCTION_COLOR);

        numberMessageLabel.setForeground(INFO_FG);
        numberMessagePanel.setOpaque(true);
        numberMessagePanel.setBackground(INFO_BG);
        numberMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // The scanning keypad includes point and double-zero keys, the same as the collection
        // keypad.
        appendScanningInputPointButton.setBackground(NUMBER_BG);
        appendScanningInput00Button.setBackground(NUMBER_BG);
        appendScanningInput0Button.setBackground(NUMBER_BG);
        appendScanningInput1Button.setBackground(NUMBER_BG);
        appendScanningInput2Button.setBackground(NUMBER_BG);
        appendScanningInput3Button.setBackground(NUMBER_BG);
        appendScanningInput4Button.setBackground(NUMBER_BG);
        appendScanningInput5Button.setBackground(NUMBER_BG);
        appendScanningInput6Button.setBackground(NUMBER_BG);
        appendScanningInput7Button.setBackground(NUMBER_BG);
        appendScanningInput8Button.setBackground(NUMBER_BG);
        appendScanningInput9Button.setBackground(NUMBER_BG);

        appendScanningInputPointButton.setForeground(NUMBER_FG);
        appendScanningInput00Button.setForeground(NUMBER_FG);
        appendScanningInput0Button.setForeground(NUMBER_FG);
        appendScanningInput1Button.setForeground(NUMBER_FG);
        appendScanningInput2Button.setForeground(NUMBER_FG);
        appendScanningInput3Button.setForeground(NUMBER_FG);
        appendScanningInput4Button.setForeground(NUMBER_FG);
        appendScanningInput5Button.setForeground(NUMBER_FG);
        appendScanningInput6Button.setForeground(NUMBER_FG);
        appendScanningInput7Button.setForeground(NUMBER_FG);
        appendScanningInput8Button.setForeground(NUMBER_FG);
        appendScanningInput9Button.setForeground(NUMBER_FG);

        // No caret or selection colours are set for the scanning input field. It keeps the
        // look-and-feel defaults for those, unlike the item and member fields.
        scanningInputTextField.setBackground(FUNCTION_COLOR);
        scanningInputTextField.setForeground(TABLE_SELECTION_FG);
        scanningInputTextField.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        scanningNumberPadToggleButton.setForeground(FUNCTION_COLOR);

        confirmScanningInputButton.setForeground(FUNCTION_COLOR);
        deleteScanningInputButton.setForeground(FUNCTION_COLOR);
        clearScanningInputButton.setForeground(FUNCTION_COLOR);
        cancelScanningInputButton.setForeground(FUNCTION_COLOR);

        reviewMessageLabel.setForeground(INFO_FG);
        reviewMessagePanel.setOpaque(true);
        reviewMessagePanel.setBackground(INFO_BG);
        reviewMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        reviewTable.setSelectionBackground(FUNCTION_COLOR);
        reviewTable.setSelectionForeground(TABLE_SELECTION_FG);
        reviewTable.setGridColor(Color.LIGHT_GRAY);

        reviewScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        prepaidTotalReceivableLabel.setForeground(SUMMARY_FG);
        prepaidTotalReceivableValueLabel.setForeground(SUMMARY_FG);
        // The receivable bar is blue. Card number, balance and deposit are green. The pay-money
        // amount is purple because it is the editable value.
        prepaidTotalReceivablePanel.setOpaque(true);
        prepaidTotalReceivablePanel.setBackground(SUMMARY_BG);
        prepaidTotalReceivablePanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        prepaidCardNoLabel.setForeground(SUMMARY_FG);
        prepaidCardNoValueLabel.setForeground(SUMMARY_FG);
        prepaidCardNoPanel.setOpaque(true);
        prepaidCardNoPanel.setBackground(TABLE_SELECTION_BG);
        prepaidCardNoPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        prepaidTotalBalanceLabel.setForeground(SUMMARY_FG);
        prepaidTotalBalanceValueLabel.setForeground(SUMMARY_FG);
        prepaidTotalBalancePanel.setOpaque(true);
        prepaidTotalBalancePanel.setBackground(TABLE_SELECTION_BG);
        prepaidTotalBalancePanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        prepaidDepositLabel.setForeground(SUMMARY_FG);
        prepaidDepositValueLabel.setForeground(SUMMARY_FG);
        prepaidDepositPanel.setOpaque(true);
        prepaidDepositPanel.setBackground(TABLE_SELECTION_BG);
        prepaidDepositPanel.setBorder(BorderFactory.createLineBorder(TABLE_SELECTION_BG, 5));

        prepaidPayMoneyLabel.setForeground(SUMMARY_FG);
        // The pay-money field gets white text on purple directly on the field. Its panel is also
        // purple, so the field and its panel look like one area.
        prepaidPayMoneyTextField.setForeground(SUMMARY_FG);
        prepaidPayMoneyTextField.setBackground(FUNCTION_COLOR);
        prepaidPayMoneyPanel.setOpaque(true);
        prepaidPayMoneyPanel.setBackground(FUNCTION_COLOR);
        prepaidPayMoneyPanel.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));


        prepaidMessageLabel.setForeground(INFO_FG);
        prepaidMessagePanel.setOpaque(true);
        prepaidMessagePanel.setBackground(INFO_BG);
        prepaidMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // Only the direct children of paymentMethodPanel are inspected. Buttons nested inside a
        // sub-panel are not recoloured. Buttons added to the panel after this call keep their
        // default text colour.
        for (int i = 0; i < paymentMethodPanel.getComponentCount(); i++) {
            Component component = paymentMethodPanel.getComponent(i);
            // Non-button children such as labels or spacers are skipped, so the panel can hold
            // mixed components.
            if (component instanceof JButton) {
                JButton button = (JButton) component;
                button.setForeground(PAYMENT_COLOR);
            }
        }

        pickMasMessageLabel.setForeground(INFO_FG);
        pickMasMessagePanel.setOpaque(true);
        pickMasMessagePanel.setBackground(INFO_BG);
        pickMasMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        pickItemMessageLabel.setForeground(INFO_FG);
        pickItemMessagePanel.setOpaque(true);
        pickItemMessagePanel.setBackground(INFO_BG);
        pickItemMessagePanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        // All function keys on the main screen get purple text. Their backgrounds are left to the
        // look-and-feel.
        changeQuantityButton.setForeground(FUNCTION_COLOR);
        changePriceButton.setForeground(FUNCTION_COLOR);
        changeDiscountButton.setForeground(FUNCTION_COLOR);
        deleteButton.setForeground(FUNCTION_COLOR);
        holdButton.setForeground(FUNCTION_COLOR);
        openDrawerButton.setForeground(FUNCTION_COLOR);
        reprintButton.setForeground(FUNCTION_COLOR);
        dayCloseButton.setForeground(FUNCTION_COLOR);
        executeDayCloseButton.setForeground(FUNCTION_COLOR);
        recoverHeldButton.setForeground(FUNCTION_COLOR);
        reprintDocumentButton.setForeground(FUNCTION_COLOR);

        // Confirm is green and cancel is red. Add-bag and no-bag follow the same green and red
        // pairing.
        confirmFunctionButton.setForeground(TABLE_SELECTION_BG);
        cancelFunctionButton.setForeground(PAYMENT_COLOR);
        dismissMessageButton.setForeground(FUNCTION_COLOR);
        addBagButton.setForeground(TABLE_SELECTION_BG);
        noBagButton.setForeground(PAYMENT_COLOR);
        functionInputTextField.setBackground(FUNCTION_COLOR);
        functionInputTextField.setForeground(TABLE_SELECTION_FG);
        functionInputTextField.setBorder(BorderFactory.createLineBorder(FUNCTION_COLOR, 5));

        appendFunctionInput0Button.setBackground(NUMBER_BG);
        appendFunctionInput1Button.setBackground(NUMBER_BG);
        appendFunctionInput2Button.setBackground(NUMBER_BG);
        appendFunctionInput3Button.setBackground(NUMBER_BG);
        appendFunctionInput4Button.setBackground(NUMBER_BG);
        appendFunctionInput5Button.setBackground(NUMBER_BG);
        appendFunctionInput6Button.setBackground(NUMBER_BG);
        appendFunctionInput7Button.setBackground(NUMBER_BG);
        appendFunctionInput8Button.setBackground(NUMBER_BG);
        appendFunctionInput9Button.setBackground(NUMBER_BG);
        appendFunctionInputPointButton.setBackground(NUMBER_BG);
        // The clear key of the function keypad is styled as a number key, not as a function key.
        // This differs from the other keypads, where clear uses the purple text.
        clearFunctionInputButton.setBackground(NUMBER_BG);

        appendFunctionInput0Button.setForeground(NUMBER_FG);
        appendFunctionInput1Button.setForeground(NUMBER_FG);
        appendFunctionInput2Button.setForeground(NUMBER_FG);
        appendFunctionInput3Button.setForeground(NUMBER_FG);
        appendFunctionInput4Button.setForeground(NUMBER_FG);
        appendFunctionInput5Button.setForeground(NUMBER_FG);
        appendFunctionInput6Button.setForeground(NUMBER_FG);
        appendFunctionInput7Button.setForeground(NUMBER_FG);
        appendFunctionInput8Button.setForeground(NUMBER_FG);
        appendFunctionInput9Button.setForeground(NUMBER_FG);
        appendFunctionInputPointButton.setForeground(NUMBER_FG);
        clearFunctionInputButton.setForeground(NUMBER_FG);

        // These label panels set a background without setting opaque here. Whether the purple
        // shows therefore depends on each panel's own opaque setting.
        confirmationTextLabelPanel.setBackground(FUNCTION_COLOR);
        confirmationTextLabel.setForeground(TABLE_SELECTION_FG);
        messageTextLabelPanel.setBackground(FUNCTION_COLOR);
        messageTextLabel.setForeground(TABLE_SELECTION_FG);
        bagTextLabelPanel.setBackground(FUNCTION_COLOR);
        bagTextLabel.setForeground(TABLE_SELECTION_FG);

        startOperationButton.setForeground(TABLE_SELECTION_BG);

        // The second view repeats the main summary bar, item table and member panel with the same
        // colours. Changing one side's style without the other makes the two screens differ.
        secondView.totalReceivableLabel.setForeground(SUMMARY_FG);
        secondView.totalReceivableValueLabel.setForeground(SUMMARY_FG);
        secondView.totalStkQtyLabel.setForeground(SUMMARY_FG);
        secondView.totalStkQtyValueLabel.setForeground(SUMMARY_FG);
        secondView.summaryPanel.setOpaque(true);
        secondView.summaryPanel.setBackground(SUMMARY_BG);
        secondView.summaryPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        // The second view's item table uses the same green selection as the main item table, so
        // the highlighted row looks the same on both screens.
        secondView.itemTable.setSelectionBackground(TABLE_SELECTION_BG);
        secondView.itemTable.setSelectionForeground(TABLE_SELECTION_FG);
        secondView.itemTable.setGridColor(Color.LIGHT_GRAY);

        secondView.itemScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        secondView.vipInfoLabel.setForeground(INFO_FG);
        secondView.vipInfoPanel.setOpaque(true);
        secondView.vipInfoPanel.setBackground(INFO_BG);
        secondView.vipInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
    }
    private final AbstractAction toggleVoucherAction;
    private long _lastReadVipActionPerformedTime = System.currentTimeMillis();
    private boolean _inPayment = false;
    private boolean _inStartVipUi = false;
    private boolean _inCountdownPay = false;
    private JPanel actionCardPanel;
    private JLabel collectionTabTitleLabel;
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
    /**
     * fullscreen trigger
     */
    private final boolean[] secrects = new boolean[2];
    private PosPayMethod _currentPayMethod;
    private BigDecimal _partialPaymentAmount;
    private boolean _inStartVipReading = false;
    private JLabel itemInfoLabel;
    private JPanel paymentMethodPanel;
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
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final AbstractAction executePayWithPrepaidAction;
    //
    private final ListSelectionModel itemSelectionModel;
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
    private JButton dismissMessageButton;
    private JTextField functionInputTextField;
    private JLabel pospaySumLabel;
    private JLabel prepaidCardNoValueLabel;
    private JTextField scanningInputTextField;
    private final int tableCellBorderVerticalInset;
    private final AbstractTableModel itemTableModel;
    private final AbstractTableModel holdlineTableModel;
    private final ListSelectionModel holdlineSelectionModel;
    private String _privilegeUserId = null;
    private Format _amountFormat;
    private Format _quantityFormat;
    private JPanel holdPanel;
    private JScrollPane itemScrollPane;
    private JTable itemTable;
    private JLabel paymentTotalReceivableValueLabel;
    private JLabel prepaidDepositValueLabel;
    private JLabel prepaidTotalBalanceValueLabel;
    private JLabel prepaidTotalReceivableValueLabel;
    private JLabel processingTotalReceivableValueLabel;
    private JPanel reprintPanel;
    private JScrollPane reviewScrollPane;
    private JTable reviewTable;
    private JLabel scanningBrandingLabel;
    private JPanel scanningRemainingPanel;
    private JLabel scanningRemainingValueLabel;
    private JPanel scanningTotalPanel;
    private JLabel scanningTotalReceivableValueLabel;
    private JLabel scanningTotalValueLabel;
    private JLabel totalReceivableValueLabel;
    private JLabel totalStkQtyValueLabel;
    private JLabel vipInfoLabel;
    private JLabel voucherTotalReceivableValueLabel;

    private void syncItems(boolean rollAndReselect) {
        // The model is refreshed before row heights are measured, because adjustRowHeight reads
        // rows through the table.
        itemTableModel.fireTableDataChanged();
        adjustRowHeight(itemTable);
        adjustRowHeight(secondView.itemTable);
        int rowCount = itemTableModel.getRowCount();
        if (rowCount > 0) {
            if (rollAndReselect) {
                // The last row is scrolled into view and selected only when the caller asks, but
                // the second view below always follows the newest row.
                Rectangle rectangle = itemTable.getCellRect(rowCount - 1, 0, true);
                itemScrollPane.getViewport().scrollRectToVisible(rectangle);
                itemSelectionModel.setSelectionInterval(rowCount - 1, rowCount - 1);
            }
            Rectangle rectangle = secondView.itemTable.getCellRect(rowCount - 1, 0, true);
            secondView.itemScrollPane.getViewport().scrollRectToVisible(rectangle);
        }
        totalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.receivable));
        totalStkQtyValueLabel.setText(getQuantityFormat().format(XposGlobal.xposlogic.xposmas.totalStkQty));
        voucherTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        paymentTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        collectionTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        scanningTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        processingTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
            itemInfoLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_READY_TO_SCAN") + "</div></html>");
        } else {
            // appSettingFirstLine "Y" shows the first scanned line; any other value, including
            // null, shows the most recent line.
            Xposline xposline = "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine) ? XposGlobal.xposlogic.xposlineList.get(0) : XposGlobal.xposlogic.xposlineList.get(XposGlobal.xposlogic.xposlineList.size() - 1);
            String name = xposline.structEpbPosLine.name == null ? "" : xposline.structEpbPosLine.name;
            // In self-service mode the name is cut to at most 15 characters; a null name was
            // already turned into "" so substring cannot fail.
            String smoothedName = YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) ? name.substring(0, Math.min(name.length(), 15)) : name;
            itemInfoLabel.setText("<html><div style='text-align: center;'>" + smoothedName + "</div></html>");
        }
        if (XposGlobal.xposlogic.xposmas.vipID == null || XposGlobal.xposlogic.xposmas.vipID.isEmpty()) {
            vipInfoLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_NO_VIP_ASSIGNED") + "</div></html>");
        } else {
            // The id and the name go through getMaskInfo with different flags, so they are masked
            // differently before display.
            String vipInfo = XposCommonUtility.getMaskInfo(XposGlobal.xposlogic.xposmas.vipID, false, 2) + " (" + XposCommonUtility.getMaskInfo(XposGlobal.xposlogic.xposmas.vipName, true, 1) + ")";
            // Same 15-character cap as the item name in self-service mode, applied to the combined
            // id and name text.
            String smoothedVipInfo = YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) ? vipInfo.substring(0, Math.min(vipInfo.length(), 15)) : vipInfo;
            vipInfoLabel.setText("<html><div style='text-align: center;'>" + smoothedVipInfo + "</div></html>");
        }
        // Payment can start only when at least one line exists.
        makePaymentAction.setEnabled(!XposGlobal.xposlogic.xposlineList.isEmpty());
        // The second view copies the already formatted label texts, so it must run after the main
        // labels are set above.
        secondView.totalReceivableValueLabel.setText(totalReceivableValueLabel.getText());
        secondView.totalStkQtyValueLabel.setText(totalStkQtyValueLabel.getText());
        secondView.vipInfoLabel.setText(vipInfoLabel.getText());
    }

    private void syncHoldmas() {
        // Selection is cleared before the data change so no stale index points into a resized
        // posmasHolds list.
        holdmasSelectionModel.clearSelection();
        holdmasTableModel.fireTableDataChanged();
    }

    private void syncHoldline() {
        // Lines are always cleared first, so with no hold selected, or with neither panel visible,
        // the review table is emptied.
        poslineHolds.clear();
        if (!holdmasSelectionModel.isSelectionEmpty()) {
            // Only the first selected hold is used, even if several rows are selected.
            int index = holdmasSelectionModel.getMinSelectionIndex();
            PosmasHold posmasHold = posmasHolds.get(index);
            if (holdPanel.isVisible()) {
                poslineHolds.addAll(XposDocumentUtility.getPoslineHoldList(posmasHold.getDocId()));
            } else if (reprintPanel.isVisible()) {
                List<Posline> poslines = XposDocumentUtility.getPoslineReprintList(posmasHold.getDocId());
                for (Posline posline : poslines) {
                    PoslineHold poslineHold = new PoslineHold();
                    // Reprint lines are Posline objects; their same-named properties are copied
                    // into PoslineHold so one table model serves both panels.
                    BeanUtils.copyProperties(posline, poslineHold);
                    poslineHolds.add(poslineHold);
                }
                if (poslines != null && !poslines.isEmpty()) {
                    poslines.clear();
                }
            }
        }
        holdlineSelectionModel.clearSelection();
        holdlineTableModel.fireTableDataChanged();
        adjustRowHeight(reviewTable);
        // Scrolls the review table back to the top after new content is loaded.
        reviewScrollPane.getViewport().scrollRectToVisible(new Rectangle());
    }

    private void syncScanning() {
        scanningBrandingLabel.setIcon(IconUtil.getComponentIcon("scan"));
        // The total and remaining panels show only for a partial payment and while the number pad
        // is hidden.
        scanningTotalPanel.setVisible(!scanningNumberPadToggleButton.isSelected() && _partialPaymentAmount != null);
        scanningRemainingPanel.setVisible(!scanningNumberPadToggleButton.isSelected() && _partialPaymentAmount != null);
        clearScanningInput();
        // Rounding is done per the current pay method; _currentPayMethod and its round type must
        // be non-null before any sync that uses them.
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        BigDecimal scanningTotal = _partialPaymentAmount == null ? BigDecimal.ZERO : _partialPaymentAmount;
        // Reaching or passing the rounded amount counts as enough, and remaining then shows 0
        // rather than a negative number.
        boolean collectedEnough = scanningTotal.compareTo(mustPayAfterRounding) >= 0;
        BigDecimal collectionRemaining = collectedEnough ? BigDecimal.ZERO : mustPayAfterRounding.subtract(scanningTotal);
        scanningTotalValueLabel.setText(getAmountFormat().format(scanningTotal));
        scanningRemainingValueLabel.setText(getAmountFormat().format(collectionRemaining));
    }

    private void syncCollection() {
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        // The total is the sum of bills tapped so far, independent of what the total label shows.
        BigDecimal collectionTotal = getCollectionTotal();
        boolean collectedEnough = collectionTotal.compareTo(mustPayAfterRounding) >= 0;
        BigDecimal collectionRemaining = collectedEnough ? BigDecimal.ZERO : mustPayAfterRounding.subtract(collectionTotal);
        // Change is only positive when enough is collected; for example, must pay 87.30 and bills
        // 100 gives change 12.70 and remaining 0.
        BigDecimal collectionChange = collectedEnough ? collectionTotal.subtract(mustPayAfterRounding) : BigDecimal.ZERO;
        collectionTotalValueLabel.setText(getAmountFormat().format(collectionTotal));
        collectionRemainingValueLabel.setText(getAmountFormat().format(collectionRemaining));
        collectionChangeValueLabel.setText(getAmountFormat().format(collectionChange));
        // Reset and undo need at least one collected bill to act on.
        resetCollectionAction.setEnabled(!collectedBillAmounts.isEmpty());
        undoCollectionAction.setEnabled(!collectedBillAmounts.isEmpty());
        // Done is enabled exactly when enough is collected, and every bill button is disabled at
        // that point, so no further bills can be added.
        doneCollectionAction.setEnabled(collectedEnough);
        collectHundredAction.setEnabled(!collectedEnough);
        collectFiftyAction.setEnabled(!collectedEnough);
        collectTwentyAction.setEnabled(!collectedEnough);
        collectTenAction.setEnabled(!collectedEnough);
        collectFiveAction.setEnabled(!collectedEnough);
        collectOneAction.setEnabled(!collectedEnough);
        collectHalfAction.setEnabled(!collectedEnough);
        collectTenthAction.setEnabled(!collectedEnough);
        collectHundredAction.syncBill();
        collectFiftyAction.syncBill();
        collectTwentyAction.syncBill();
        collectTenAction.syncBill();
        collectFiveAction.syncBill();
        collectOneAction.syncBill();
        collectHalfAction.syncBill();
        collectTenthAction.syncBill();
    }

    private void syncCollectionInput() {
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        // Here the amount comes from the typed text in the total label, not from the bill list;
        // text that is not a number counts as 0.
        BigDecimal collectionInput = getCollectionInput();
        boolean collectedEnough = collectionInput.compareTo(mustPayAfterRounding) >= 0;
        BigDecimal collectionRemaining = collectedEnough ? BigDecimal.ZERO : mustPayAfterRounding.subtract(collectionInput);
        BigDecimal collectionChange = collectedEnough ? collectionInput.subtract(mustPayAfterRounding) : BigDecimal.ZERO;
        collectionRemainingValueLabel.setText(getAmountFormat().format(collectionRemaining));
        collectionChangeValueLabel.setText(getAmountFormat().format(collectionChange));
    }

    private boolean syncPrepaid(boolean isVipCard) {
        LOG.debug("----syncPrepaid----");
        Map<String, Object> cardInfoMapping = XposCommonUtility.getCardInfo();
        // Any errCode other than "OK" aborts with the returned message and leaves the prepaid
        // labels unchanged.
        if (!"OK".equals(cardInfoMapping.get("errCode"))) {
            setupMessage("action.payment", (String) cardInfoMapping.get("errMsg"), true);
            return false;
        }
        String cardNo = (String) cardInfoMapping.get("cardCode");
        // A VIP card payment rejects prepaid cards, and a prepaid payment rejects cards that are
        // not prepaid.
        if (isVipCard) {
            if (XposCommonUtility.isPrepaidCard(cardNo)) {
                setupMessage("action.payment", bundle.getString("MESSAGE_DISALLOW_PAY_PREPAIDCARD"), true);
                return false;
            }
        } else {
            if (!XposCommonUtility.isPrepaidCard(cardNo)) {
                setupMessage("action.payment", bundle.getString("MESSAGE_DISALLOW_PAY_VIPCARD"), true);
                return false;
            }
        }
        BigDecimal cardBalance = (BigDecimal) cardInfoMapping.get("cardBalance");
        // Deposit is only taken from the card data for prepaid cards; VIP cards use 0.
        BigDecimal deposit = isVipCard ? BigDecimal.ZERO : (BigDecimal) cardInfoMapping.get("cardDeposit");
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        // The suggested pay amount comes from the rounded total, balance and deposit; the cashier
        // can edit the text field afterwards.
        Map<String, BigDecimal> keyToMoneyMapping = XposCommonUtility.getPrepaidAmountMapping(mustPayAfterRounding, cardBalance, deposit);
        BigDecimal payMoney = keyToMoneyMapping.get("PAY_MONEY");
        prepaidTotalReceivableValueLabel.setText(getAmountFormat().format(mustPayAfterRounding));
        prepaidCardNoValueLabel.setText(cardNo);
        prepaidTotalBalanceValueLabel.setText(getAmountFormat().format(cardBalance));
        prepaidDepositValueLabel.setText(getAmountFormat().format(deposit));
        prepaidPayMoneyTextField.setText(getAmountFormat().format(payMoney));
        return true;
    }

    private BigDecimal getCollectionTotal() {
        BigDecimal collectionTotal = BigDecimal.ZERO;
        for (BigDecimal billAmount : collectedBillAmounts) {
            collectionTotal = collectionTotal.add(billAmount);
        }
        return collectionTotal;
    }

    /**
     * Reads the amount back from the label text; any parse failure is logged and treated as 0, as
     * in the other getters below.
     */
    private BigDecimal getCollectionInput() {
        String text = collectionTotalValueLabel.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getPrepaidCardBalance() {
        String text = prepaidTotalBalanceValueLabel.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getPrepaidCardDeposit() {
        String text = prepaidDepositValueLabel.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getPrepaidPayMoney() {
        String text = prepaidPayMoneyTextField.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private void adjustRowHeight(JTable targetTable) {
        int defaultRowHeight = getDefaultRowHeight();
        // Column 1 holds the name text; 10 pixels are taken off its width so the wrapped text fits
        // inside the cell padding.
        int definedWidth = targetTable.getColumnModel().getColumn(1).getWidth() - 10;
        JTextArea textArea = new JTextArea();
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        for (int i = 0; i < targetTable.getRowCount(); i++) {
            Component component = targetTable.getCellRenderer(i, 1).getTableCellRendererComponent(targetTable, targetTable.getValueAt(i, 1), false, false, i, 1);
            textArea.setFont(component.getFont());
            // This cast assumes column 1 always returns a String or null.
            textArea.setText((String) targetTable.getValueAt(i, 1));
            // A fixed width with unlimited height makes the text area report the height the
            // wrapped text needs.
            textArea.setSize(new Dimension(definedWidth, Integer.MAX_VALUE));
            // Rows never shrink below the default height; the cell border inset is added at top
            // and bottom.
            int calculatedRowHeight = textArea.getPreferredSize().height + tableCellBorderVerticalInset * 2;
            targetTable.setRowHeight(i, Math.max(defaultRowHeight, calculatedRowHeight));
        }
    }

    private BigDecimal getFunctionInput() {
        String text = functionInputTextField.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private Object getItemTableValueAt(int rowIndex, int columnIndex) {
        Xposline xposline = XposGlobal.xposlogic.xposlineList.get(rowIndex);
        if (xposline == null) {
            return null;
        }
        if (0 == columnIndex) {
            return xposline.structEpbPosLine.lineNo;
        } else if (1 == columnIndex) {
            if (xposline.structEpbPosLine.svId != null && xposline.structEpbPosLine.svId.length() != 0) {
                // show only the tail of the voucher id next to the item name
                String smoothSvId = xposline.structEpbPosLine.svId.substring(Math.max(xposline.structEpbPosLine.svId.length() - 4, 1) - 1, xposline.structEpbPosLine.svId.length());
                return xposline.structEpbPosLine.name + "|**" + smoothSvId;
            }
            return xposline.structEpbPosLine.name;
        } else if (2 == columnIndex) {
            return xposline.structEpbPosLine.stkQty;
        } else if (3 == columnIndex) {
            return xposline.structEpbPosLine.lineTotalAftDisc;
        }
        return xposline;
    }

    private Object getHoldmasTableValueAt(int rowIndex, int columnIndex) {
        PosmasHold posmasHold = posmasHolds.get(rowIndex);
        if (posmasHold == null) {
            return null;
        }
        if (0 == columnIndex) {
            // Row numbers shown are 1-based.
            return rowIndex + 1;
        } else if (1 == columnIndex) {
            return posmasHold.getCreateDate();
        } else if (2 == columnIndex) {
            return posmasHold.getGrantTotal();
        } else if (3 == columnIndex) {
            return posmasHold.getName();
        }
        return posmasHold;
    }

    private Object getHoldlineTableValueAt(int rowIndex, int columnIndex) {
        PoslineHold poslineHold = poslineHolds.get(rowIndex);
        if (poslineHold == null) {
            return null;
        }
        if (0 == columnIndex) {
            // The stored line number is shown when present; otherwise the 1-based row position.
            return poslineHold.getLineNo() != null ? poslineHold.getLineNo().intValue() : rowIndex + 1;
        } else if (1 == columnIndex) {
            return poslineHold.getName();
        } else if (2 == columnIndex) {
            return poslineHold.getStkQty();
        } else if (3 == columnIndex) {
            return poslineHold.getLineTotalAftdisc();
        }
        return poslineHold;
    }

    private Object getAmountTableValueAt(int rowIndex, int columnIndex) {
        PosDayCloseAmt posDayCloseAmt = posDayCloseAmts.get(rowIndex);
        if (posDayCloseAmt == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        } else if (1 == columnIndex) {
            return posDayCloseAmt.getPmId();
        } else if (2 == columnIndex) {
            return posDayCloseAmt.getName();
        } else if (3 == columnIndex) {
            return posDayCloseAmt.getSystemAmt();
        }
        return posDayCloseAmt;
    }

    private Object getPospayTableValueAt(int rowIndex, int columnIndex) {
        Pospay pospay = pospays.get(rowIndex);
        if (pospay == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        } else if (1 == columnIndex) {
            return pospay.getPmId();
        } else if (2 == columnIndex) {
            return pospay.getName();
        } else if (3 == columnIndex) {
            return pospay.getPayMoney();
        }
        return pospay;
    }

    private void setPrivilegeUserId(String privilegeUserId) {
        _privilegeUserId = privilegeUserId;
    }

    /**
     * Falls back to the logged-in user when no privilege user was set; despite the name, the
     * stored id is not cleared here.
     */
    private String getAndResetPrivilegeUserId() {
        return _privilegeUserId == null ? applicationHome.getUserId() : _privilegeUserId;
    }

    private Format getAmountFormat() {
        if (_amountFormat == null) {
            // Created once and cached for all later calls.
            _amountFormat = Formatting.getDecimalFormatInstance();
        }
        return _amountFormat;
    }

    private Format getQuantityFormat() {
        if (_quantityFormat == null) {
            String pattern = ((DecimalFormat) Formatting.getIntegerFormatInstance()).toPattern();
            // Adds one optional "#" decimal place per qtyPoint, inserting the "." once; for
            // example qtyPoint 2 turns "#,##0" into "#,##0.##". The pattern is built only once, so
            // a later change to qtyPoint has no effect.
            for (int i = 0; i < XposGlobal.xposlogic.xposSetting.qtyPoint; i++) {
                if (!pattern.contains(".")) {
                    pattern += ".";
                }
                pattern += "#";
            }
            _quantityFormat = new DecimalFormat(pattern);
        }
        return _quantityFormat;
    }

    private ImageIcon getAlipayIcon() {
        // Loaded and scaled on first use, then reused for the life of this view. The same holds
        // for the other payment icons.
        if (_alipayIcon == null) {
            _alipayIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/alipay.png")));
        }
        return _alipayIcon;
    }

    private ImageIcon getWechatpayIcon() {
        if (_wechatpayIcon == null) {
            _wechatpayIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/wechatpay.jpg")));
        }
        return _wechatpayIcon;
    }

    private ImageIcon getUnionpayIcon() {
        if (_unionpayIcon == null) {
            _unionpayIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/unionpay.png")));
        }
        return _unionpayIcon;
    }

    private ImageIcon getQrIcon() {
        if (_qrIcon == null) {
            _qrIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/qr.png")));
        }
        return _qrIcon;
    }

    private ImageIcon getScaledIcon(ImageIcon source) {
        final int widthThreashold = 3, heightThreashold = 4;
        // Scale to a third of the screen width, with -1 keeping the aspect ratio. On a 1920x1080
        // screen the width becomes 640.
        ImageIcon result = new ImageIcon(source.getImage().getScaledInstance(Toolkit.getDefaultToolkit().getScreenSize().width / widthThreashold, -1, Image.SCALE_SMOOTH));
        // Icons that would then be taller than a quarter of the screen are rescaled by height
        // instead, to that quarter less 20 pixels. On a 1080-pixel screen that is 270 - 20 = 250.
        if (result.getIconHeight() > Toolkit.getDefaultToolkit().getScreenSize().height / heightThreashold) {
            result = new ImageIcon(source.getImage().getScaledInstance(-1, Toolkit.getDefaultToolkit().getScreenSize().height / heightThreashold - 20, Image.SCALE_SMOOTH));
        }
        return result;
    }

    private Format getTimestampFormat() {
        if (_timestampFormat == null) {
            try {
                String dateFormat = BusinessUtility.getAppSetting(applicationHome, "DEFDATEFROMAT");
                String timeFormat = BusinessUtility.getAppSetting(applicationHome, "DEFTIMEFORMAT");
                // A missing or blank setting is treated like a lookup failure, so both routes end
                // in the fixed fallback pattern below.
                if (dateFormat == null || dateFormat.isEmpty()
                        || timeFormat == null || timeFormat.isEmpty()) {
                    throw new RuntimeException();
                }
                // Date and time settings are joined with a single space into one pattern, then
                // cached.
                _timestampFormat = new SimpleDateFormat(dateFormat + " " + timeFormat);
            } catch (Throwable thr) {
                _timestampFormat = new SimpleDateFormat("EEE, MMM d / h:mm a");
            }
        }
        return _timestampFormat;
    }

    private Format _timestampFormat;
    private ImageIcon _alipayIcon;
    private ImageIcon _wechatpayIcon;
    private ImageIcon _unionpayIcon;
    private ImageIcon _qrIcon;

    private final static int SCREEN_VIRTUAL_SPLIT = 10;
    private final static int BUTTON_VIRTUAL_SPLIT = 3;
    /**
     * The button margin is one thirtieth of the screen height. On a 1080-pixel screen that is 1080
     * / 10 / 3 = 36 pixels. It is fixed once, when the class loads.
     */
    private final static int FUNCTION_BUTTON_MARGIN = Toolkit.getDefaultToolkit().getScreenSize().height / SCREEN_VIRTUAL_SPLIT / BUTTON_VIRTUAL_SPLIT,
            ROW_TO_SHOW = 10;

    /**
     * Column indexes must match the column order of the item table model. The renderers rely on
     * them.
     */
    private final static int ITEM_COLUMN_LINE_NO = 0,
            ITEM_COLUMN_NAME = 1,
            ITEM_COLUMN_STK_QTY = 2,
            ITEM_COLUMN_LINE_TOTAL_AFT_DISC = 3;

    private final static int HOLDMAS_COLUMN_LINE_NO = 0,
            HOLDMAS_COLUMN_CREATE_DATE = 1,
            HOLDMAS_COLUMN_GRAND_TOTAL = 2,
            HOLDMAS_COLUMN_NAME = 3;

    private final static int AMOUNT_COLUMN_LINE_NO = 0,
            AMOUNT_COLUMN_PM_ID = 1,
            AMOUNT_COLUMN_NAME = 2,
            AMOUNT_COLUMN_SYSTEM_AMT = 3;

    private final static int POSPAY_COLUMN_LINE_NO = 0,
            POSPAY_COLUMN_PM_ID = 1,
            POSPAY_COLUMN_NAME = 2,
            POSPAY_COLUMN_PAY_MONEY = 3;

    private final static int TABLE_CELL_BORDER_HORIZONTAL_INSET = 5;
    private final static int PAYMENT_METHOD_COUNT = 8;

    private final static int PICK_COUNT = 8;

    private final static String EMPTY = "",
            COMMA = ",";
    private final static String STRING_YES = "Y",
            STRING_NO = "N",
            OK = "OK";
    private final Format timeFormat = Formatting.getTimeFormatInstance();

    private class AppendFunctionInputAction extends AbstractAction {

        private final int digit;

        public AppendFunctionInputAction(int digit) {
            // Any digit above 9 acts as the decimal point key and is labelled ".".
            super(digit <= 9 ? Integer.toString(digit) : ".");
            this.digit = digit;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = functionInputTextField.getText().trim();
            if (digit == 0) {
                // The endsWith check can never be true when the text equals "0", so in effect only
                // a lone "0" blocks another zero. An empty field still accepts "0".
                if (!oldText.equals("0") || oldText.endsWith(".")) {
                    functionInputTextField.setText(oldText + "0");
                }
            } else if (digit <= 9) {
                // A lone "0" is replaced rather than extended, so no leading zero is kept: "0"
                // then 7 gives "7", not "07".
                if (oldText.equals("0")) {
                    functionInputTextField.setText(Integer.toString(digit));
                } else {
                    functionInputTextField.setText(oldText + digit);
                }
            } else {
                // Only one decimal point is allowed, and later presses of the point key are
                // ignored.
                if (!oldText.contains(".")) {
                    functionInputTextField.setText(oldText + ".");
                }
            }
        }
    }

    // digit 10 appends a decimal point, 11 appends "00"
    private class AppendCollectionInputAction extends AbstractAction {

        private final int digit;

        public AppendCollectionInputAction(int digit) {
            super(digit <= 9 ? Integer.toString(digit) : digit == 10 ? "." : "00");
            this.digit = digit;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = collectionTotalValueLabel.getText().trim();
            if (digit == 0) {
                if (!oldText.equals("0") || oldText.endsWith(".")) {
                    collectionTotalValueLabel.setText(oldText + "0");
                }
            } else if (digit <= 9) {
                if (oldText.equals("0")) {
                    collectionTotalValueLabel.setText(Integer.toString(digit));
                } else {
                    collectionTotalValueLabel.setText(oldText + digit);
                }
            } else if (digit == 10) {
                if (!oldText.contains(".")) {
                    collectionTotalValueLabel.setText(oldText + ".");
                }
            } else {
                // "00" is refused on a lone "0" and once a point exists, so it only multiplies
                // whole amounts by 100 and never adds extra decimal places.
                if (!oldText.equals("0") && !oldText.contains(".")) {
                    collectionTotalValueLabel.setText(oldText + "00");
                }
            }
            // The collection total is resynced after every key, including keys that left the label
            // unchanged.
            syncCollectionInput();
        }
    }

    private class AppendScanningInputAction extends AbstractAction {

        private final int digit;

        public AppendScanningInputAction(int digit) {
            super(digit <= 9 ? Integer.toString(digit) : digit == 10 ? "." : "00");
            this.digit = digit;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = scanningInputTextField.getText().trim();

            String newText = null;
            // "00" (digit 11) follows the same guard as a single zero. A lone "0" never grows into
            // "00" or "000", while "10" becomes "1000" and "1." becomes "1.00".
            if (digit == 0 || digit == 11) {
                if (!oldText.equals("0") || oldText.endsWith(".")) {
                    newText = oldText + (digit == 0 ? "0" : "00");
                }
            } else if (digit <= 9) {
                if (oldText.equals("0")) {
                    newText = Integer.toString(digit);
                } else {
                    newText = oldText + digit;
                }
            } else {
                if (!oldText.contains(".")) {
                    newText = oldText + ".";
                }
            }
            // A null result means the key was refused by the rules above, so the field is left
            // untouched.
            if (newText == null) {
                return;
            }

            // the entered figure may not exceed the amount still to be paid
            BigDecimal number = new BigDecimal(newText);
            // Reject the keystroke when the resulting figure would be more than the amount still
            // owed, so the field can never show an overpayment. For example, with 12.50 owed,
            // typing 3 after "12" gives 123, which is dropped and "12" stays.
            if (number.compareTo(XposGlobal.xposlogic.xposmas.mustPay) > 0) {
                return;
            }

            scanningInputTextField.setText(newText);
        }
    }

    private class AppendVipInputAction extends AbstractAction {

        private final int digit;

        public AppendVipInputAction(int digitOrDot) {
            super(Integer.toString(digitOrDot));
            this.digit = digitOrDot;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = vipInputTextField.getText().trim();
            // VIP numbers are plain digit strings with no length or leading-zero rules, so every
            // key is appended as typed.
            vipInputTextField.setText(oldText + digit);
        }
    }

    private class AppendItemInputAction extends AbstractAction {

        private final int digit;

        public AppendItemInputAction(int digitOrDot) {
            super(Integer.toString(digitOrDot));
            this.digit = digitOrDot;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = itemInputTextField.getText().trim();
            // Item codes are appended the same way, without any validation.
            itemInputTextField.setText(oldText + digit);
        }
    }

    private class CollectBillAction extends AbstractAction {

        private final BigDecimal billAmount;

        public CollectBillAction(BigDecimal billAmount) {
            super("-");
            this.billAmount = billAmount;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Each press records one bill. The list is the single source for both the totals and
            // the per-bill counts.
            collectedBillAmounts.add(billAmount);
            syncCollection();
        }

        private void syncBill() {
            int count = 0;
            for (BigDecimal collectedBillAmount : collectedBillAmounts) {
                // BigDecimal.equals also compares scale, so a collected amount counts toward this
                // bill only when it was built with the same scale, for example 1 and not 1.0.
                if (billAmount.equals(collectedBillAmount)) {
                    count++;
                }
            }
            if (count == 0) {
                // HTML is used so the count can sit on a second line of the button label.
                putValue(NAME, "<html>" + getAmountString() + "</html>");
            } else {
                putValue(NAME, "<html>" + getAmountString() + "<br>" + "x " + count + "</html>");
            }
        }

        private String getAmountString() {
            // Amounts below one are shown in jiao and the rest in yuan. For example, 0.5 shows as
            // "5" jiao and 20 as "20" yuan. Fractions of a yuan above one are dropped by intValue.
            if (BigDecimal.ONE.compareTo(billAmount) > 0) {
                return ((int) (billAmount.floatValue() * 10)) + " " + bundle.getString("STRING_JIAO");
            } else {
                return billAmount.intValue() + " " + bundle.getString("STRING_YUAN");
            }
        }
    }

    private class NextPageAction extends AbstractAction {

        private final boolean nextPage, pickMas;

        public NextPageAction(boolean nextPage, boolean pickMas) {
            super(nextPage ? bundle.getString("ACTION_NEXT_PAGE") : bundle.getString("ACTION_PREVIOUS_PAGE"));
            this.nextPage = nextPage;
            this.pickMas = pickMas;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (pickMas) {
                // The current page is worked out from the first button on the panel. That button
                // must carry a PickCategoryAction, or the cast fails.
                Component component = pickMasButtonPanel.getComponent(0);
                if (component instanceof JButton) {
                    JButton btn = (JButton) component;
                    PickCategoryAction action = (PickCategoryAction) btn.getAction();
                    PosTmpMas mas = action.posTmpMas;

                    int index = posTmpMases.indexOf(mas);
                    // Each page holds PICK_COUNT entries. With a first entry at index 16, the
                    // current page is 16 / 8 = 2.
                    int currentPage = index / PICK_COUNT;
                    // For 20 entries this gives 20 / 8 + 1 = 3 pages. Paging stops at the first
                    // and last page instead of wrapping round.
                    int totalPage = posTmpMases.size() / PICK_COUNT + 1;
                    if (nextPage && currentPage < totalPage - 1) {
                        assemblePickMasButtonPanel(currentPage + 1);
                    } else if (!nextPage && currentPage > 0) {
                        assemblePickMasButtonPanel(currentPage - 1);
                    }
                }
            } else {
                // Same paging for items. The first component must carry a PickItemAction.
                Component component = pickItemButtonPanel.getComponent(0);
                if (component instanceof JButton) {
                    JButton btn = (JButton) component;
                    PickItemAction action = (PickItemAction) btn.getAction();
                    PosTmpItem item = action.posTmpItem;

                    int index = posTmpItems.indexOf(item);
                    int currentPage = index / PICK_COUNT;
                    int totalPage = posTmpItems.size() / PICK_COUNT + 1;
                    if (nextPage && currentPage < totalPage - 1) {
                        assemblePickItemButtonPanel(currentPage + 1);
                    } else if (!nextPage && currentPage > 0) {
                        assemblePickItemButtonPanel(currentPage - 1);
                    }
                }
            }
        }
    }

    private class DynamicBorder extends AbstractBorder {

        public DynamicBorder(AbstractButton button) {
            this.button = button;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            // Shown sunken while pressed, and also while selected, so toggle buttons stay visibly
            // down.
            if (button.getModel().isPressed() || button.getModel().isSelected()) {
                lowered.paintBorder(c, g, x, y, width, height);
            } else {
                raised.paintBorder(c, g, x, y, width, height);
            }
        }

        private final Border lowered = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
        private final Border raised = BorderFactory.createBevelBorder(BevelBorder.RAISED);
        private final AbstractButton button;
    }

    private class ItemTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        public ItemTableCellRenderer() {
            border = new EmptyBorder(tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET, tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
            // False is passed for hasFocus so the default focus border is not drawn. The border
            // set below replaces it in any case.
            super.getTableCellRendererComponent(table, object, isSelected, false, row, column);
            // Unselected cells are transparent, so only the selected row paints a background.
            setOpaque(isSelected);
            if (!isSelected) {
                // The line-number column is greyed to set it apart from the data.
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            // Line numbers are centred, names leading, and numeric columns trailing so the figures
            // line up.
            setHorizontalAlignment(0 == column ? SwingConstants.CENTER : 1 == column ? SwingConstants.LEADING : SwingConstants.TRAILING);
            if (ITEM_COLUMN_STK_QTY == column && object != null) {
                setText(getQuantityFormat().format(object));
            } else if (ITEM_COLUMN_LINE_TOTAL_AFT_DISC == column && object != null) {
                setText(getAmountFormat().format(object));
            }
            // The name is wrapped in HTML so long names can wrap inside the cell. Top alignment
            // keeps the other columns level with the first line.
            if (ITEM_COLUMN_NAME == column && object != null) {
                setText("<html>" + object + "</html>");
            }
            setBorder(border);
            setVerticalAlignment(SwingConstants.TOP);
            return this;
        }
    }

    /**
     * These widget fields are not final and are never given a value here. Touching any of them
     * before they are created throws a NullPointerException.
     */
    private javax.swing.JPanel actionButtonPanel;
    private javax.swing.JPanel advancedWelcomePanel;
    private javax.swing.JButton backToFunctionCardFromDayCloseCardButton;
    private javax.swing.JButton backToFunctionCardFromHoldCardButton;
    private javax.swing.JButton backToFunctionCardFromReprintCardButton;
    private javax.swing.JButton backToMainCardFromFunctionCardButton;
    private javax.swing.JButton backToMainCardFromNumberCardButton;
    private javax.swing.JButton backToMainCardFromPickMasCardButton;
    private javax.swing.JButton backToPaymentCardFromPospayCardButton;
    private javax.swing.JButton backToPaymentCardFromPrepaidCardButton;
    private javax.swing.JButton backToPaymentCardFromProcessingCardButton;
    private javax.swing.JButton backToPaymentCardFromScanningCardButton;
    private javax.swing.JButton backToPickMasCardFromPickItemCardButton;
    private javax.swing.JButton backToWelcomeButton;
    private javax.swing.JPanel bagPanel;
    private javax.swing.JLabel bagTextBottomWhiteSpace;
    private javax.swing.JLabel bagTextLeftWhiteSpace;
    private javax.swing.JPanel bagTextPanel;
    private javax.swing.JLabel bagTextRightWhiteSpace;
    private javax.swing.JLabel bagTextTopWhiteSpace;
    private javax.swing.JPanel billPanel;
    private javax.swing.JLabel billPanelPlaceHolder;
    private javax.swing.JButton cancelAssigningVipButton;
    private javax.swing.JButton cancelCollectionButton;
    private javax.swing.JButton cancelOperationButton;
    private javax.swing.JButton cancelPaymentButton;
    private javax.swing.JButton cancelVip2SetupButton;
    private javax.swing.JButton cancelVipSetupButton;
    private javax.swing.JButton cancelVoucherButton;
    private javax.swing.JPanel collectionCardPanel;
    private javax.swing.JPanel collectionNumberPanel;
    private javax.swing.JPanel collectionPanel;
    private javax.swing.JPanel confirmationPanel;
    private javax.swing.JLabel confirmationTextBottomWhiteSpace;
    private javax.swing.JLabel confirmationTextLeftWhiteSpace;
    private javax.swing.JPanel confirmationTextPanel;
    private javax.swing.JLabel confirmationTextRightWhiteSpace;
    private javax.swing.JLabel confirmationTextTopWhiteSpace;
    private javax.swing.JButton continuePaymentButton;
    private javax.swing.JPanel countdownOptCardPanel;
    private javax.swing.JPanel countdownPay2JPanel;
    private javax.swing.JPanel countdownPay3JPanel;
    private javax.swing.JPanel countdownPayCardPanel;
    /**
     * This is the only custom panel type in the widget list, so it cannot be handled as a plain
     * JPanel by code that expects one.
     */
    private ImagePanel countdownPayCardPanel2;
    private javax.swing.JLabel countdownPayMessage1Label;
    private javax.swing.JLabel countdownPayMessage22Label;
    private javax.swing.JLabel countdownPayMessage2Label;
    private javax.swing.JLabel countdownPayMessage32Label;
    private javax.swing.JLabel countdownPayMessage3Label;
    private javax.swing.JLabel countdownPayMessage4Label;
    private javax.swing.JPanel dayClosePanel;
    private javax.swing.JLabel dayClosePanelPlaceHolder;
    private javax.swing.JButton deleteScanningInputButton;
    private javax.swing.JButton deleteVipInputButton;
    private javax.swing.JButton doneCollectionButton;
    private javax.swing.JButton executeDayCloseButton;
    private javax.swing.JButton executePayWithPrepaidButton;
    private javax.swing.JButton extendTimeButton;
    /**
     * Fillers are numbered with a gap, with no filler3. Code that loops over the names must not
     * assume the numbers run on without a break.
     */
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.Box.Filler filler4;
    private javax.swing.Box.Filler filler5;
    private javax.swing.Box.Filler filler6;
    private javax.swing.Box.Filler filler7;
    private javax.swing.Box.Filler filler8;
    private javax.swing.Box.Filler filler9;
    private javax.swing.JPanel functionButtonPanel;
    private javax.swing.JPanel functionPanel;
    private javax.swing.JButton holdButton;
    private javax.swing.JScrollPane holdmasAsReprintScrollPane;
    private javax.swing.JTable holdmasAsReprintTable;
    private javax.swing.JScrollPane holdmasScrollPane;
    private javax.swing.JTable holdmasTable;
    private javax.swing.JPanel innerCountdownPanel;
    private javax.swing.JPanel innerCountdownPanel2;
    private javax.swing.JPanel innerCountdownPay2Panel;
    private javax.swing.JPanel innerCountdownPayPanel;
    private javax.swing.JPanel innerVip2SetupPanel;
    private javax.swing.JPanel innerVip2SetupPanel4;
    private javax.swing.JPanel innerVip2UpperSetupPanel;
    private javax.swing.JPanel innerVipSetupPanel;
    private javax.swing.JPanel innerVipSetupPanel2;
    private javax.swing.JPanel innerVipSetupPanel3;
    private javax.swing.JPanel itemInfoPanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel mainInfoPanel;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel1;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel2;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel3;
    private javax.swing.JLabel mainNumberPanelPlaceHolderLabel4;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton makePaymentButton;
    private javax.swing.JPanel messagePanel;
    private javax.swing.JLabel messageTextBottomWhiteSpace1;
    private javax.swing.JPanel messageTextLabelPanel;
    private javax.swing.JLabel messageTextLeftWhiteSpace1;
    private javax.swing.JPanel messageTextPanel;
    private javax.swing.JLabel messageTextRightWhiteSpace1;
    private javax.swing.JLabel messageTextTopWhiteSpace1;
    private javax.swing.JButton nextPickItemPageButton;
    private javax.swing.JButton nextPickMasPageButton;
    private javax.swing.JPanel normalWelcomePanel;
    private javax.swing.JPanel numberButtonPanel;
    private javax.swing.JPanel numberMessagePanel;
    private javax.swing.JPanel numberPanel;
    private javax.swing.JButton openDrawerButton;
    private javax.swing.JPanel operationPanel;
    private javax.swing.JPanel paymentPanel;
    private javax.swing.JPanel paymentTotalPanel;
    private javax.swing.JPanel pickItemMessagePanel;
    private javax.swing.JPanel pickItemPanel;
    private javax.swing.JLabel pickItemPanelPlaceHolder;
    private javax.swing.JPanel pickMasMessagePanel;
    private javax.swing.JPanel pickMasPanel;
    private javax.swing.JLabel pickMasPanelPlaceHolder;
    private javax.swing.JLabel placeHolderLabel3;
    private javax.swing.JLabel placeHolderLabel4;
    private javax.swing.JLabel placeHolderLabel5;
    private javax.swing.JLabel placeHolderLabel6;
    private javax.swing.JLabel placeHolderLabel7;
    private javax.swing.JLabel placeHolderLabel8;
    private javax.swing.JPanel pospayPanel;
    private javax.swing.JLabel pospayPanelPlaceHolder;
    private javax.swing.JScrollPane pospayScrollPane;
    private javax.swing.JPanel pospaySumPanel;
    private javax.swing.JPanel prepaidCardNoPanel;
    private javax.swing.JPanel prepaidCardPanel;
    private javax.swing.JPanel prepaidDepositPanel;
    private javax.swing.JPanel prepaidMessagePanel;
    private javax.swing.JPanel prepaidPanel;
    private javax.swing.JPanel prepaidPayMoneyPanel;
    private javax.swing.JPanel prepaidTotalBalancePanel;
    private javax.swing.JPanel prepaidTotalReceivablePanel;
    private javax.swing.JButton previousPickItemPageButton;
    private javax.swing.JButton previousPickMasPageButton;
    private javax.swing.JPanel processingMessagePanel;
    private javax.swing.JPanel processingPanel;
    private javax.swing.JPanel processingTotalPanel;
    private javax.swing.JButton readVipInputButton;
    private javax.swing.JButton recoverHeldButton;
    private javax.swing.JButton reprintButton;
    private javax.swing.JButton reprintDocumentButton;
    private javax.swing.JButton resetCollectionButton;
    private javax.swing.JButton restartOperationButton;
    private javax.swing.JPanel reviewMessagePanel;
    private javax.swing.JPanel reviewPanel;
    private javax.swing.JPanel runningPanel;
    private javax.swing.JPanel scanningInputPanel;
    private javax.swing.JPanel scanningMessagePanel;
    private javax.swing.JLabel scanningNumberPadToggleButtonAnchor;
    private javax.swing.JPanel scanningNumberPanel;
    private javax.swing.JPanel scanningPanel;
    private javax.swing.JPanel scanningPasswordPanel;
    private javax.swing.JLabel scanningTextBrandingLabel;
    private javax.swing.JPanel scanningTextMessagePanel;
    private javax.swing.JPanel scanningTextPanel;
    private javax.swing.JPanel scanningTotalReceivablePanel;
    private javax.swing.JButton startOperationButton;
    private javax.swing.JButton startOperationWithVipButton;
    private javax.swing.JButton startOperationWithoutVipButton;
    private javax.swing.JPanel summaryContentPanel;
    private javax.swing.JPanel summaryPanel;
    private javax.swing.JButton toPickMasCardButton;
    private javax.swing.JButton undoCollectionButton;
    private javax.swing.JLabel vip2CountdownJlabel;
    private javax.swing.JSeparator vip2SetupImageSeparator;
    private javax.swing.JLabel vip2SetupMessageLabel1;
    private javax.swing.JLabel vip2SetupMessageLabel2;
    private javax.swing.JPanel vipButtonPanel;
    private javax.swing.JLabel vipButtonPanelPlaceHolderLabel;
    private javax.swing.JPanel vipInfoPanel;
    private javax.swing.JPanel vipMessagePanel;
    private javax.swing.JPanel vipPanel;
    private javax.swing.JPanel vipSetupPanel;
    private javax.swing.JPanel vipcardSetupPanel;
    private javax.swing.JPanel voucherPanel;
    private javax.swing.JPanel voucherTotalPanel;
    private javax.swing.JLabel welcomeBrandingLabel;
    private javax.swing.JLabel welcomeLeftImageLabel;
    private javax.swing.JLabel welcomeTopImageLabel;
    
    public MainView(ApplicationHome m) {
        // store application model
        this.applicationHome = m;
        // init global utility using application org & location
        XposBussinessUtility.initialize(applicationHome.getOrgId(), applicationHome.getLocId());
        // Vertical inset that centres a single line of enlarged text in a row: half of the row
        // height minus the label height, e.g. row 40 and text 22 gives 9.
        final int defaultRowHeight = this.getDefaultRowHeight();
        final JLabel label = new JLabel("*");
        // The font is scaled by FONT_MULTIPLIER (1.8) so the measured height matches the enlarged
        // text used in the item tables.
        label.setFont(label.getFont().deriveFont(label.getFont().getSize()*FONT_MULTIPLIER));
        this.tableCellBorderVerticalInset = (defaultRowHeight-label.getPreferredSize().height)/2;
        // component listeners
        componentListener = new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {
                // One listener serves both this view and the second view; the event source decides
                // which item table has its row height adjusted.
                if (e.getSource()==MainView.this)
                    adjustRowHeight(itemTable);
                else if (e.getSource()==secondView)
                    adjustRowHeight(secondView.itemTable);
            }

        };
        // list selection listeners
        listSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Any change in the held-document selection reloads the held lines shown for it.
                syncHoldline();
            }

        };
        // operation card actions
        startOperationAction = new AbstractAction(bundle.getString("ACTION_START_OPERATION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showOperationCard();
            }

        };
        // Same label and effect as startOperationAction; kept as its own instance so it can be
        // bound to a separate control.
        startOperationWithoutVipAction = new AbstractAction(bundle.getString("ACTION_START_OPERATION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showOperationCard();
            }

        };
        startOperationWithVipAction = new AbstractAction(bundle.getString("ACTION_SHOW_VIP_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showVipSetupCard();
            }

        };
        setupVipAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The key passed selects lookup by VIP id; the card reader thread passes "cardNum"
                // instead.
                setupVip("vipId");
            }

        };
        cancelVipSetupAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_MAIN_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelAssigningVip();
            }

        };
        cancelOperationAction = new AbstractAction(bundle.getString("ACTION_CANCEL_OPERATION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelOperation();
            }

        };
        toNumberCardAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_NUMBER_PAD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showNumberCard();
            }

        };
        toBagCardAction = new AbstractAction(bundle.getString("ACTION_SHOW_BAG_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showBagCard();
            }

        };
        toVipCardAction = new AbstractAction(bundle.getString("ACTION_SHOW_VIP_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showVipCard();
            }

        };
        toPickMasCardAction = new AbstractAction(bundle.getString("ACTION_SHOW_PICK_MAS_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // true when entering the pick card fresh; the back action passes false to return
                // without starting over.
                showPickMasCard(true);
            }

        };
        makePaymentAction = new AbstractAction(bundle.getString("ACTION_MAKE_PAYMENT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                makePayment();
            }

        };
        cancelPaymentAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_MAIN_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelPayment();
            }

        };
        continuePaymentAction = new AbstractAction(bundle.getString("ACTION_CONTINUE_PAYMENT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Continuing re-enters the payment card with true, while backToPaymentCardAction
                // passes false.
                showPaymentCard(true);
            }

        };
        cancelVoucherAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_MAIN_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelVoucher();
            }

        };
        toFunctionCardAction = new AbstractAction(bundle.getString("ACTION_SHOW_FUNCTION_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showFunctionCard();
            }

        };
        backToMainCardAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_MAIN_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showMainCard();
            }

        };
        backToFunctionCardAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_FUNCTION_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showFunctionCard();
            }

        };
        backToPickMasCardAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_PICK_MAS_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showPickMasCard(false);
            }

        };
        backToPaymentCardAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_PAYMENT_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showPaymentCard(false);
            }

        };
        cancelCollectionAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_PAYMENT_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelCollection();
            }

        };
        cancelAssigningVipAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_MAIN_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelAssigningVip();
            }

        };
        // generate input actions
        appendFunctionInputActions = new AppendFunctionInputAction[11];
        // Action count per pad follows the button layout: 11 for function input, 12 for collection
        // and scanning, 10 for VIP and item input, each built with its index.
        for (int i=0; i<appendFunctionInputActions.length; i++)
            appendFunctionInputActions[i] = new AppendFunctionInputAction(i);
        //
        appendCollectionInputActions = new AppendCollectionInputAction[12];
        for (int i=0; i<appendCollectionInputActions.length; i++)
            appendCollectionInputActions[i] = new AppendCollectionInputAction(i);
        //
        appendScanningInputActions = new AppendScanningInputAction[12];
        for (int i=0; i<appendScanningInputActions.length; i++)
            appendScanningInputActions[i] = new AppendScanningInputAction(i);
        //
        appendVipInputActions = new AppendVipInputAction[10];
        for (int i=0; i<appendVipInputActions.length; i++)
            appendVipInputActions[i] = new AppendVipInputAction(i);
        //
        appendItemInputActions = new AppendItemInputAction[10];
        for (int i=0; i<appendItemInputActions.length; i++)
            appendItemInputActions[i] = new AppendItemInputAction(i);
        //
        scanStockAction = new AbstractAction(bundle.getString("ACTION_SCAN_STOCK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                scanStock();
            }

        };
        scanVipAction = new AbstractAction(bundle.getString("ACTION_SCAN_VIP")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                scanVIP();
            }

        };
        scanPaymentAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                scanPayment();
            }

        };
        scanTextPaymentAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                scanTextPayment();
            }

        };
        toggleScanningNumberPadAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_SCANNING_NUMBER_PAD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                toggleScanningNumberPad();
            }

        };
        payAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                pay(e);
            }

        };
        // Bill values for quick cash collection; they are exact except the half, which comes from
        // a double.
        collectHundredAction = new CollectBillAction(new BigDecimal(100));
        collectFiftyAction = new CollectBillAction(new BigDecimal(50));
        collectTwentyAction = new CollectBillAction(new BigDecimal(20));
        collectTenAction = new CollectBillAction(new BigDecimal(10));
        collectFiveAction = new CollectBillAction(new BigDecimal(5));
        collectOneAction = new CollectBillAction(new BigDecimal(1));
        // 0.5 is exact in binary, so the double constructor still gives exactly 0.5.
        collectHalfAction = new CollectBillAction(new BigDecimal(0.5));
        // Built from a string because new BigDecimal(0.1) would carry the binary rounding error of
        // the double.
        collectTenthAction = new CollectBillAction(new BigDecimal("0.1"));
        resetCollectionAction = new AbstractAction(bundle.getString("ACTION_RESET_COLLECTION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                resetCollection();
            }

        };
        undoCollectionAction = new AbstractAction(bundle.getString("ACTION_UNDO_COLLECTION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                undoCollection();
            }

        };
        doneCollectionAction = new AbstractAction(bundle.getString("ACTION_DONE_COLLECTION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // false completes the whole collection; confirmCollectionInputAction passes true
                // to commit only the typed input.
                doneCollection(false);
            }

        };
        confirmCollectionInputAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_COLLECTION_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doneCollection(true);
            }

        };
        deleteCollectionInputAction = new AbstractAction(bundle.getString("ACTION_DELETE_COLLECTION_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteCollectionInput();
            }

        };
        clearCollectionInputAction = new AbstractAction(bundle.getString("ACTION_CLEAR_COLLECTION_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearCollectionInput();
            }

        };
        // First flag picks the direction (true is next), second picks the list (true is the
        // held-document pages, false the item pages).
        previousPickMasPageAction = new NextPageAction(false, true);
        nextPickMasPageAction = new NextPageAction(true, true);
        previousPickItemPageAction = new NextPageAction(false, false);
        nextPickItemPageAction = new NextPageAction(true, false);
        toggleVoucherAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                toggleVoucher(e);
            }

        };
        confirmScanningInputAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_SCANNING_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                confirmScanningInput();
            }

        };
        cancelScanningInputAction = new AbstractAction(bundle.getString("ACTION_CANCEL_SCANNING_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelScanningInput();
            }

        };
        deleteScanningInputAction = new AbstractAction(bundle.getString("ACTION_DELETE_SCANNING_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteScanningInput();
            }

        };
        clearScanningInputAction = new AbstractAction(bundle.getString("ACTION_CLEAR_SCANNING_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearScanningInput();
            }

        };
        deleteVipInputAction = new AbstractAction(bundle.getString("ACTION_DELETE_VIP_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteVipInput();
            }

        };
        clearVipInputAction = new AbstractAction(bundle.getString("ACTION_CLEAR_VIP_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearVipInput();
            }

        };
        readVipInputAction = new AbstractAction(bundle.getString("ACTION_READ_VIP_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                readVipInput();
            }

        };
        deleteItemInputAction = new AbstractAction(bundle.getString("ACTION_DELETE_ITEM_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteItemInput();
            }

        };
        clearItemInputAction = new AbstractAction(bundle.getString("ACTION_CLEAR_ITEM_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearItemInput();
            }

        };
        clearFunctionInputAction = new AbstractAction(bundle.getString("ACTION_CLEAR_FUNCTION_INPUT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearFunctionInput();
            }

        };
        changeQuantityAction = new AbstractAction(bundle.getString("ACTION_CHANGE_QTY")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                changeQuantity();
            }

        };
        changePriceAction = new AbstractAction(bundle.getString("ACTION_CHANGE_PRICE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                changePrice();
            }

        };
        changeDiscountAction = new AbstractAction(bundle.getString("ACTION_CHANGE_DISCOUNT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                changeDiscount();
            }

        };
        deleteItemAction = new AbstractAction(bundle.getString("ACTION_DELETE_ITEM")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteItem();
            }

        };
        holdAction = new AbstractAction(bundle.getString("ACTION_HOLD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                hold();
            }

        };
        openDrawerAction = new AbstractAction(bundle.getString("ACTION_OPEN_DRAWER")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                openDrawer();
            }

        };
        reprintAction = new AbstractAction(bundle.getString("ACTION_REPRINT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                reprint();
            }

        };
        dayCloseAction = new AbstractAction(bundle.getString("ACTION_DAY_CLOSE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                dayClose();
            }

        };
        executeDayCloseAction = new AbstractAction(bundle.getString("ACTION_EXECUTE_DAY_CLOSE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                executeDayClose();
            }

        };
        recoverHeldAction = new AbstractAction(bundle.getString("ACTION_RECOVER_HELD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                recoverHeld();
            }

        };
        reprintDocumentAction = new AbstractAction(bundle.getString("ACTION_REPRINT_DOCUMENT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                reprintDocument();
            }

        };
        confirmFunctionAction = new AbstractAction(bundle.getString("ACTION_CONFIRM")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                confirmFunction();
            }

        };
        cancelFunctionAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelFunction();
            }

        };
        dismissMessageAction = new AbstractAction(bundle.getString("ACTION_DISMISS")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                dismissMessage();
            }

        };
        addBagAction = new AbstractAction(bundle.getString("ACTION_ADD_BAG")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                addBag(true);
            }

        };
        noBagAction = new AbstractAction(bundle.getString("ACTION_NO_BAG")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                addBag(false);
            }

        };
        pospayBackToPaymentCardAction = new AbstractAction(bundle.getString("ACTION_POSPAY_BACK_TO_PAYMENT_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                pospayBackToPaymentCard();
            }

        };
        prepaidBackToPaymentCardAction = new AbstractAction(bundle.getString("ACTION_PREPAID_BACK_TO_PAYMENT_CARD")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                prepaidBackToPaymentCard();
            }

        };
        executePayWithPrepaidAction = new AbstractAction(bundle.getString("ACTION_EXEC_PAY_WITH_PREPAID")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execPayWithPrepaidCard();
            }

        };
        extendTimeAction = new AbstractAction(bundle.getString("ACTION_EXTEND_TIME")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                extendTime();
            }

        };
        // operation restart action
        restartOperationAction = new AbstractAction(bundle.getString("ACTION_RESTART_OPERATION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                resetOperation();
            }

        };
        // actions when main view period is elapsed
        backToWelcomeAction = new AbstractAction(bundle.getString("ACTION_BACK_TO_WELCOME")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Timing out to the welcome screen performs the same reset as an explicit restart.
                resetOperation();
            }

        };
        // table models
        itemTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // Rows come from the shared global line list rather than a field here, so this
                // table follows whatever XposGlobal.xposlogic currently holds.
                return XposGlobal.xposlogic.xposlineList.size();
            }

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getItemTableValueAt(rowIndex, columnIndex);
            }

        };
        //
        itemSelectionModel = new DefaultListSelectionModel();
        // All tables here allow one selected row at a time, so handlers can act on a single
        // selected index.
        itemSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //
        holdmasTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return posmasHolds.size();
            }

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getHoldmasTableValueAt(rowIndex, columnIndex);
            }

        };
        holdmasSelectionModel = new DefaultListSelectionModel();
        holdmasSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //
        holdlineTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return poslineHolds.size();
            }

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getHoldlineTableValueAt(rowIndex, columnIndex);
            }

        };
        holdlineSelectionModel = new DefaultListSelectionModel();
        holdlineSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //
        amountTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return posDayCloseAmts.size();
            }

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getAmountTableValueAt(rowIndex, columnIndex);
            }

        };
        amountSelectionModel = new DefaultListSelectionModel();
        amountSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //
        pospayTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return pospays.size();
            }

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPospayTableValueAt(rowIndex, columnIndex);
            }

        };
        pospaySelectionModel = new DefaultListSelectionModel();
        pospaySelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Polls once per second for idle time and drives both countdown labels; it updates Swing
        // labels from this background thread.
        timerThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // create local vars
                final long operationTimeLimit = Character.valueOf('Y').equals(XposGlobal.xposlogic.xposSetting.selfservice) ? 120000 : Long.MAX_VALUE;
                // in thread
                try {
                    // Loops while a positive last-action timestamp is set; setting it to zero or
                    // below ends the thread after its current one-second sleep.
                    while (_lastActionPerformedTime>0) {
                        // wait a second
                        Thread.sleep(1000);
                        // check operation panel visibility
                        if (operationPanel.isVisible()) {
                            // get current time
                            final long now = System.currentTimeMillis();
                            // get interval since last action performed
                            final long span = now-_lastActionPerformedTime;
                            // interval elapsed?
                            if (span>=operationTimeLimit && !_inPayment && !"N".equals(XposGlobal.xposlogic.xposmas.forceCompletePay))
                                // show countdown card
                                showCountdownCard(false);
                        }
                        // check countdown panel visibility
                        else if (countdownPanel.isVisible()) {
                            // set vars
                            int oldNumber;
                            int newNumber;
                            // Two separate countdowns share this branch: the payment countdown
                            // starts from 6 and the general one from 10, each stepping down once
                            // per loop pass of about one second.
                            if(_inCountdownPay) {
                                // An empty or non-numeric label fails to parse and seeds the start
                                // value, so the first pass after the card appears shows 5 (or 9),
                                // and the reset fires on the pass that would show 0.
                                try {
                                    // parse old
                                    oldNumber = Integer.parseInt(countdownPayMessageLabel.getText());
                                }
                                catch (Throwable t) {
                                    // init
                                    oldNumber = 6;
                                }
                                // calculate new
                                newNumber = oldNumber-1;
                                // number 0?
                                if (newNumber==0)
                                    // reset operation
                                    resetOperation();
                                else
                                    countdownPayMessageLabel.setText(Integer.toString(newNumber));
                            }
                            else {
                                // Same scheme as the payment countdown but seeded with 10: shows
                                // 9, 8, ... 1, then resets the operation on the next second
                                // instead of displaying 0.
                                try {
                                    // parse old
                                    oldNumber = Integer.parseInt(countdownMessageLabel.getText());
                                }
                                catch (Throwable t) {
                                    // init
                                    oldNumber = 10;
                                }
                                // calculate new
                                newNumber = oldNumber-1;
                                // number 0?
                                if (newNumber==0)
                                    // reset operation
                                    resetOperation();
                                else
                                    // set countdown message
                                    countdownMessageLabel.setText(Integer.toString(newNumber));
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    // Interruption is the normal way to stop this thread and is logged at debug
                    // level only; any other throwable ends the loop and is logged as an error.
                    if (t instanceof InterruptedException)
                        LOG.debug("timer thread interrupted");
                    else
                        LOG.error("error in timer thread", t);
                }
                finally {
                    LOG.debug("timer thread terminated");
                }
            }

        });
        // Polls the RF card reader while the VIP start screen is open and cancels VIP assignment
        // after 60 seconds without activity.
        vipReadThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Runs while a positive VIP-read timestamp is set; each pass sleeps for the
                    // configured RF card interval, so that setting sets both the polling rate and
                    // the countdown refresh rate.
                    while(_lastReadVipActionPerformedTime>0) {
                        if (_inStartVipUi) {
                            long now = System.currentTimeMillis();
                            // Seconds since the last VIP read activity; above 60 the VIP
                            // assignment is cancelled and the timer restarted, otherwise the label
                            // shows the seconds left, e.g. 45 elapsed shows 15.
                            long timestamp = (now-_lastReadVipActionPerformedTime)/1000;
                            if (timestamp>60) {
                                _lastReadVipActionPerformedTime = now;
                                cancelAssigningVip();
                            }
                            else
                                timestamp = 60 - timestamp;
                            // On the pass that cancels, timestamp still holds the elapsed seconds
                            // (over 60) rather than a remaining count.
                            vip2CountdownJlabel.setText(bundle.getString("STRING_VIP2_COUNT_DOWN") + " " + timestamp);
                        }
                        // Card polling happens only on the VIP start screen and not while a read
                        // is already flagged as in progress.
                        if (_inStartVipUi && !_inStartVipReading) {
                            // A card at the entrance is first moved to the reading position; a
                            // card already there is read directly in the branch below.
                            if (EpbupowerRficm.POSITION_IN.equals(EpbupowerRficm.rfCardPosition())) {
                                vip2InputPasswordField.setText("");
                                if (EpbupowerRficm.rfCardMoveToRficPos()) {
                                    // Read card
                                    Map<String,String> returnMapping = EpbupowerRficm.readCard();
                                    if (returnMapping != null) {
                                        // Only an "OK" errCode counts as a successful read; a null
                                        // map or any other code leaves the card and input
                                        // untouched and retries on the next pass.
                                        if ("OK".equals(returnMapping.get("errCode"))) {
                                            // The card is ejected and the VIP timeout restarted
                                            // before the number is used, so a slow setupVip does
                                            // not count against the 60 seconds.
                                            EpbupowerRficm.rfCardExit();
                                            _lastReadVipActionPerformedTime = System.currentTimeMillis();
                                            String cardNo = returnMapping.get("cardCode");
                                            // Prepaid cards are ignored here and never set up as a
                                            // VIP.
                                            if (!XposCommonUtility.isPrepaidCard(cardNo)) {
                                                vip2InputPasswordField.setText("");
                                                vip2InputPasswordField.setText(cardNo);
                                                setupVip("cardNum");
                                            }
                                        }
                                    }
                                }
                            } else if (EpbupowerRficm.POSITION_READ.equals(EpbupowerRficm.rfCardPosition())) {
                                // Read card
                                Map<String, String> returnMapping = EpbupowerRficm.readCard();
                                if (returnMapping != null) {
                                    if ("OK".equals(returnMapping.get("errCode"))) {
                                        EpbupowerRficm.rfCardExit();
                                        _lastReadVipActionPerformedTime = System.currentTimeMillis();
                                        String cardNo = returnMapping.get("cardCode");
                                        if (!XposCommonUtility.isPrepaidCard(cardNo)) {
                                            vip2InputPasswordField.setText("");
                                            vip2InputPasswordField.setText(cardNo);
                                            setupVip("cardNum");
                                        }
                                    }
                                }
                            }
                        }
                        Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingRfCardInterval);
                    }

                }catch (Throwable t) {
                    // Interruption is the expected stop signal and is logged at debug level; other
                    // failures end polling and are logged as errors.
                    if (t instanceof InterruptedException)
                        LOG.debug("vip read thread interrupted");
                    else
                        LOG.error("error in vip read thread", t);
                }
                finally {
                    LOG.debug("vip read thread terminated");
                }
            }
            
        });

        // init components
        initComponents();
        // post init
        postInit();
    }

	// Builds the welcome, operation and countdown cards with all their panels, buttons and labels.
	private void initComponents() {
		welcomeCardPanel = new javax.swing.JPanel();
		normalWelcomePanel = new javax.swing.JPanel();
		welcomeLeftImageLabel = new javax.swing.JLabel();
		welcomeBrandingLabel = new javax.swing.JLabel();
		startOperationButton = new javax.swing.JButton();
		advancedWelcomePanel = new javax.swing.JPanel();
		welcomeTopImageLabel = new javax.swing.JLabel();
		startOperationWithoutVipButton = new javax.swing.JButton();
		startOperationWithVipButton = new javax.swing.JButton();
		vipSetupPanel = new javax.swing.JPanel();
		innerVipSetupPanel = new javax.swing.JPanel();
		vipSetupLeftImageLabel = new javax.swing.JLabel();
		innerVipSetupPanel2 = new javax.swing.JPanel();
		vipSetupUpperRightImageLabel = new javax.swing.JLabel();
		innerVipSetupPanel3 = new javax.swing.JPanel();
		vipInputPasswordField = new javax.swing.JPasswordField();
		cancelVipSetupButton = new javax.swing.JButton();
		vipSetupMessageLabel = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		vipcardSetupPanel = new javax.swing.JPanel();
		innerVip2SetupPanel = new javax.swing.JPanel();
		innerVip2UpperSetupPanel = new javax.swing.JPanel();
		vip2SetupRightImageLabel = new javax.swing.JLabel();
		vip2SetupImageSeparator = new javax.swing.JSeparator();
		vip2SetupLeftImageLabel = new javax.swing.JLabel();
		innerVip2SetupPanel4 = new javax.swing.JPanel();
		cancelVip2SetupButton = new javax.swing.JButton();
		vip2InputPasswordField = new javax.swing.JPasswordField();
		vip2SetupMessageLabel = new javax.swing.JLabel();
		vip2SetupMessageLabel1 = new javax.swing.JLabel();
		vip2SetupMessageLabel2 = new javax.swing.JLabel();
		vip2CountdownJlabel = new javax.swing.JLabel();
		jLabel8 = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		operationPanel = new javax.swing.JPanel();
		itemCardPanel = new javax.swing.JPanel();
		runningPanel = new javax.swing.JPanel();
		itemInputTextField = new javax.swing.JTextField();
		itemScrollPane = new javax.swing.JScrollPane();
		itemTable = new javax.swing.JTable();
		summaryPanel = new javax.swing.JPanel();
		// This vertical filler has zero minimum and preferred height but a maximum of 32767, so it
		// absorbs spare height; paired with filler2 after the content, it keeps the summary block
		// vertically centred in the BoxLayout.
		filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		summaryContentPanel = new javax.swing.JPanel();
		totalReceivableLabel = new javax.swing.JLabel();
		totalReceivableValueLabel = new javax.swing.JLabel();
		totalStkQtyLabel = new javax.swing.JLabel();
		totalStkQtyValueLabel = new javax.swing.JLabel();
		filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		reviewPanel = new javax.swing.JPanel();
		reviewMessagePanel = new javax.swing.JPanel();
		reviewMessageLabel = new javax.swing.JLabel();
		reviewScrollPane = new javax.swing.JScrollPane();
		reviewTable = new javax.swing.JTable();
		actionCardPanel = new javax.swing.JPanel();
		mainPanel = new javax.swing.JPanel();
		mainInfoPanel = new javax.swing.JPanel();
		itemInfoPanel = new javax.swing.JPanel();
		itemInfoLabel = new javax.swing.JLabel();
		mainInfoIconLabel = new javax.swing.JLabel();
		vipInfoPanel = new javax.swing.JPanel();
		vipInfoLabel = new javax.swing.JLabel();
		actionButtonPanel = new javax.swing.JPanel();
		toNumberCardButton = new javax.swing.JButton();
		toBagCardButton = new javax.swing.JButton();
		toVipCardButton = new javax.swing.JButton();
		toFunctionCardButton = new javax.swing.JButton();
		toPickMasCardButton = new javax.swing.JButton();
		cancelOperationButton = new javax.swing.JButton();
		makePaymentButton = new javax.swing.JButton();
		numberPanel = new javax.swing.JPanel();
		backToMainCardFromNumberCardButton = new javax.swing.JButton();
		numberTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel6 = new javax.swing.JLabel();
		numberMessagePanel = new javax.swing.JPanel();
		numberMessageLabel = new javax.swing.JLabel();
		numberButtonPanel = new javax.swing.JPanel();
		appendItemInput1Button = new javax.swing.JButton();
		appendItemInput2Button = new javax.swing.JButton();
		appendItemInput3Button = new javax.swing.JButton();
		confirmItemInputButton = new javax.swing.JButton();
		appendItemInput4Button = new javax.swing.JButton();
		appendItemInput5Button = new javax.swing.JButton();
		appendItemInput6Button = new javax.swing.JButton();
		deleteItemInputButton = new javax.swing.JButton();
		appendItemInput7Button = new javax.swing.JButton();
		appendItemInput8Button = new javax.swing.JButton();
		appendItemInput9Button = new javax.swing.JButton();
		clearItemInputButton = new javax.swing.JButton();
		mainNumberPanelPlaceHolderLabel1 = new javax.swing.JLabel();
		appendItemInput0Button = new javax.swing.JButton();
		mainNumberPanelPlaceHolderLabel2 = new javax.swing.JLabel();
		mainNumberPanelPlaceHolderLabel3 = new javax.swing.JLabel();
		mainNumberPanelPlaceHolderLabel4 = new javax.swing.JLabel();
		vipPanel = new javax.swing.JPanel();
		cancelAssigningVipButton = new javax.swing.JButton();
		vipTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel4 = new javax.swing.JLabel();
		vipInputTextField = new javax.swing.JTextField();
		vipMessagePanel = new javax.swing.JPanel();
		vipMessageLabel = new javax.swing.JLabel();
		vipButtonPanel = new javax.swing.JPanel();
		appendVipInput1Button = new javax.swing.JButton();
		appendVipInput2Button = new javax.swing.JButton();
		appendVipInput3Button = new javax.swing.JButton();
		confirmVipInputButton = new javax.swing.JButton();
		appendVipInput4Button = new javax.swing.JButton();
		appendVipInput5Button = new javax.swing.JButton();
		appendVipInput6Button = new javax.swing.JButton();
		deleteVipInputButton = new javax.swing.JButton();
		appendVipInput7Button = new javax.swing.JButton();
		appendVipInput8Button = new javax.swing.JButton();
		appendVipInput9Button = new javax.swing.JButton();
		clearVipInputButton = new javax.swing.JButton();
		vipButtonPanelPlaceHolderLabel = new javax.swing.JLabel();
		appendVipInput0Button = new javax.swing.JButton();
		readVipInputButton = new javax.swing.JButton();
		pickMasPanel = new javax.swing.JPanel();
		backToMainCardFromPickMasCardButton = new javax.swing.JButton();
		pickMasTabTitleLabel = new javax.swing.JLabel();
		pickMasPanelPlaceHolder = new javax.swing.JLabel();
		pickMasMessagePanel = new javax.swing.JPanel();
		pickMasMessageLabel = new javax.swing.JLabel();
		pickMasButtonPanel = new javax.swing.JPanel();
		previousPickMasPageButton = new javax.swing.JButton();
		nextPickMasPageButton = new javax.swing.JButton();
		pickItemPanel = new javax.swing.JPanel();
		backToPickMasCardFromPickItemCardButton = new javax.swing.JButton();
		pickItemTabTitleLabel = new javax.swing.JLabel();
		pickItemPanelPlaceHolder = new javax.swing.JLabel();
		pickItemMessagePanel = new javax.swing.JPanel();
		pickItemMessageLabel = new javax.swing.JLabel();
		pickItemButtonPanel = new javax.swing.JPanel();
		previousPickItemPageButton = new javax.swing.JButton();
		nextPickItemPageButton = new javax.swing.JButton();
		voucherPanel = new javax.swing.JPanel();
		cancelVoucherButton = new javax.swing.JButton();
		voucherTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel8 = new javax.swing.JLabel();
		voucherTotalPanel = new javax.swing.JPanel();
		voucherTotalReceivableLabel = new javax.swing.JLabel();
		voucherTotalReceivableValueLabel = new javax.swing.JLabel();
		voucherButtonPanel = new javax.swing.JPanel();
		continuePaymentButton = new javax.swing.JButton();
		paymentPanel = new javax.swing.JPanel();
		cancelPaymentButton = new javax.swing.JButton();
		paymentTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel3 = new javax.swing.JLabel();
		paymentTotalPanel = new javax.swing.JPanel();
		paymentTotalReceivableLabel = new javax.swing.JLabel();
		paymentTotalReceivableValueLabel = new javax.swing.JLabel();
		paymentMethodPanel = new javax.swing.JPanel();
		collectionPanel = new javax.swing.JPanel();
		cancelCollectionButton = new javax.swing.JButton();
		collectionTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel5 = new javax.swing.JLabel();
		collectionTotalPanel = new javax.swing.JPanel();
		collectionTotalReceivableLabel = new javax.swing.JLabel();
		collectionTotalReceivableValueLabel = new javax.swing.JLabel();
		collectionInputPanel = new javax.swing.JPanel();
		collectionTotalLabel = new javax.swing.JLabel();
		collectionTotalValueLabel = new javax.swing.JLabel();
		collectionRemainingPanel = new javax.swing.JPanel();
		collectionRemainingLabel = new javax.swing.JLabel();
		collectionRemainingValueLabel = new javax.swing.JLabel();
		collectionChangePanel = new javax.swing.JPanel();
		collectionChangeLabel = new javax.swing.JLabel();
		collectionChangeValueLabel = new javax.swing.JLabel();
		collectionCardPanel = new javax.swing.JPanel();
		collectionNumberPanel = new javax.swing.JPanel();
		appendCollectionInput1Button = new javax.swing.JButton();
		appendCollectionInput2Button = new javax.swing.JButton();
		appendCollectionInput3Button = new javax.swing.JButton();
		confirmCollectionInputButton = new javax.swing.JButton();
		appendCollectionInput4Button = new javax.swing.JButton();
		appendCollectionInput5Button = new javax.swing.JButton();
		appendCollectionInput6Button = new javax.swing.JButton();
		deleteCollectionInputButton = new javax.swing.JButton();
		appendCollectionInput7Button = new javax.swing.JButton();
		appendCollectionInput8Button = new javax.swing.JButton();
		appendCollectionInput9Button = new javax.swing.JButton();
		clearCollectionInputButton = new javax.swing.JButton();
		appendCollectionInput00Button = new javax.swing.JButton();
		appendCollectionInput0Button = new javax.swing.JButton();
		appendCollectionInputPointButton = new javax.swing.JButton();
		billPanel = new javax.swing.JPanel();
		collectHundredButton = new javax.swing.JButton();
		collectFiftyButton = new javax.swing.JButton();
		collectTwentyButton = new javax.swing.JButton();
		resetCollectionButton = new javax.swing.JButton();
		collectTenButton = new javax.swing.JButton();
		collectFiveButton = new javax.swing.JButton();
		collectOneButton = new javax.swing.JButton();
		undoCollectionButton = new javax.swing.JButton();
		collectHalfButton = new javax.swing.JButton();
		collectTenthButton = new javax.swing.JButton();
		billPanelPlaceHolder = new javax.swing.JLabel();
		doneCollectionButton = new javax.swing.JButton();
		scanningPanel = new javax.swing.JPanel();
		backToPaymentCardFromScanningCardButton = new javax.swing.JButton();
		scanningTabTitleLabel = new javax.swing.JLabel();
		scanningNumberPadToggleButton = new javax.swing.JToggleButton();
		scanningNumberPadToggleButtonAnchor = new javax.swing.JLabel();
		scanningTotalReceivablePanel = new javax.swing.JPanel();
		scanningTotalReceivableLabel = new javax.swing.JLabel();
		scanningTotalReceivableValueLabel = new javax.swing.JLabel();
		scanningTotalPanel = new javax.swing.JPanel();
		scanningTotalLabel = new javax.swing.JLabel();
		scanningTotalValueLabel = new javax.swing.JLabel();
		scanningRemainingPanel = new javax.swing.JPanel();
		scanningRemainingLabel = new javax.swing.JLabel();
		scanningRemainingValueLabel = new javax.swing.JLabel();
		scanningCardPanel = new javax.swing.JPanel();
		scanningPasswordPanel = new javax.swing.JPanel();
		scanningPasswordField = new javax.swing.JPasswordField();
		scanningBrandingLabel = new javax.swing.JLabel();
		scanningMessagePanel = new javax.swing.JPanel();
		scanningMessageLabel = new javax.swing.JLabel();
		scanningInputPanel = new javax.swing.JPanel();
		scanningInputTextField = new javax.swing.JTextField();
		scanningNumberPanel = new javax.swing.JPanel();
		appendScanningInput1Button = new javax.swing.JButton();
		appendScanningInput2Button = new javax.swing.JButton();
		appendScanningInput3Button = new javax.swing.JButton();
		confirmScanningInputButton = new javax.swing.JButton();
		appendScanningInput4Button = new javax.swing.JButton();
		appendScanningInput5Button = new javax.swing.JButton();
		appendScanningInput6Button = new javax.swing.JButton();
		deleteScanningInputButton = new javax.swing.JButton();
		appendScanningInput7Button = new javax.swing.JButton();
		appendScanningInput8Button = new javax.swing.JButton();
		appendScanningInput9Button = new javax.swing.JButton();
		clearScanningInputButton = new javax.swing.JButton();
		appendScanningInput00Button = new javax.swing.JButton();
		appendScanningInput0Button = new javax.swing.JButton();
		appendScanningInputPointButton = new javax.swing.JButton();
		cancelScanningInputButton = new javax.swing.JButton();
		scanningTextPanel = new javax.swing.JPanel();
		scanningTextInputTextField = new javax.swing.JTextField();
		scanningTextBrandingLabel = new javax.swing.JLabel();
		scanningTextMessagePanel = new javax.swing.JPanel();
		scanningTextMessageLabel = new javax.swing.JLabel();
		processingPanel = new javax.swing.JPanel();
		backToPaymentCardFromProcessingCardButton = new javax.swing.JButton();
		processingTabTitleLabel = new javax.swing.JLabel();
		placeHolderLabel7 = new javax.swing.JLabel();
		processingProgressBar = new javax.swing.JProgressBar();
		processingTotalPanel = new javax.swing.JPanel();
		processingTotalReceivableLabel = new javax.swing.JLabel();
		processingTotalReceivableValueLabel = new javax.swing.JLabel();
		processingMessagePanel = new javax.swing.JPanel();
		processingMessageLabel = new javax.swing.JLabel();
		processingBrandingLabel = new javax.swing.JLabel();
		functionPanel = new javax.swing.JPanel();
		backToMainCardFromFunctionCardButton = new javax.swing.JButton();
		functionTabTitleLabel = new javax.swing.JLabel();
		functionInputTextField = new javax.swing.JTextField();
		functionButtonPanel = new javax.swing.JPanel();
		appendFunctionInput1Button = new javax.swing.JButton();
		appendFunctionInput2Button = new javax.swing.JButton();
		appendFunctionInput3Button = new javax.swing.JButton();
		changeQuantityButton = new javax.swing.JButton();
		appendFunctionInput4Button = new javax.swing.JButton();
		appendFunctionInput5Button = new javax.swing.JButton();
		appendFunctionInput6Button = new javax.swing.JButton();
		changePriceButton = new javax.swing.JButton();
		appendFunctionInput7Button = new javax.swing.JButton();
		appendFunctionInput8Button = new javax.swing.JButton();
		appendFunctionInput9Button = new javax.swing.JButton();
		changeDiscountButton = new javax.swing.JButton();
		clearFunctionInputButton = new javax.swing.JButton();
		appendFunctionInput0Button = new javax.swing.JButton();
		appendFunctionInputPointButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		openDrawerButton = new javax.swing.JButton();
		holdButton = new javax.swing.JButton();
		reprintButton = new javax.swing.JButton();
		dayCloseButton = new javax.swing.JButton();
		jLabel3 = new javax.swing.JLabel();
		holdPanel = new javax.swing.JPanel();
		backToFunctionCardFromHoldCardButton = new javax.swing.JButton();
		holdTabTitleLabel = new javax.swing.JLabel();
		recoverHeldButton = new javax.swing.JButton();
		holdmasScrollPane = new javax.swing.JScrollPane();
		holdmasTable = new javax.swing.JTable();
		reprintPanel = new javax.swing.JPanel();
		backToFunctionCardFromReprintCardButton = new javax.swing.JButton();
		reprintTabTitleLabel = new javax.swing.JLabel();
		reprintDocumentButton = new javax.swing.JButton();
		holdmasAsReprintScrollPane = new javax.swing.JScrollPane();
		holdmasAsReprintTable = new javax.swing.JTable();
		dayClosePanel = new javax.swing.JPanel();
		backToFunctionCardFromDayCloseCardButton = new javax.swing.JButton();
		dayCloseTabTitleLabel = new javax.swing.JLabel();
		dayClosePanelPlaceHolder = new javax.swing.JLabel();
		amountScrollPane = new javax.swing.JScrollPane();
		amountTable = new javax.swing.JTable();
		dayCloseSumPanel = new javax.swing.JPanel();
		dayCloseSumLabel = new javax.swing.JLabel();
		executeDayCloseButton = new javax.swing.JButton();
		confirmationPanel = new javax.swing.JPanel();
		confirmFunctionButton = new javax.swing.JButton();
		cancelFunctionButton = new javax.swing.JButton();
		confirmationTextPanel = new javax.swing.JPanel();
		filler4 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		confirmationTextLabelPanel = new javax.swing.JPanel();
		confirmationTextTopWhiteSpace = new javax.swing.JLabel();
		confirmationTextLeftWhiteSpace = new javax.swing.JLabel();
		confirmationTextLabel = new javax.swing.JLabel();
		confirmationTextRightWhiteSpace = new javax.swing.JLabel();
		confirmationTextBottomWhiteSpace = new javax.swing.JLabel();
		filler5 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		messagePanel = new javax.swing.JPanel();
		dismissMessageButton = new javax.swing.JButton();
		messageTextPanel = new javax.swing.JPanel();
		filler6 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		messageTextLabelPanel = new javax.swing.JPanel();
		messageTextTopWhiteSpace1 = new javax.swing.JLabel();
		messageTextLeftWhiteSpace1 = new javax.swing.JLabel();
		messageTextLabel = new javax.swing.JLabel();
		messageTextRightWhiteSpace1 = new javax.swing.JLabel();
		messageTextBottomWhiteSpace1 = new javax.swing.JLabel();
		filler7 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		bagPanel = new javax.swing.JPanel();
		addBagButton = new javax.swing.JButton();
		noBagButton = new javax.swing.JButton();
		bagTextPanel = new javax.swing.JPanel();
		filler8 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		bagTextLabelPanel = new javax.swing.JPanel();
		bagTextTopWhiteSpace = new javax.swing.JLabel();
		bagTextLeftWhiteSpace = new javax.swing.JLabel();
		bagTextLabel = new javax.swing.JLabel();
		bagTextRightWhiteSpace = new javax.swing.JLabel();
		bagTextBottomWhiteSpace = new javax.swing.JLabel();
		filler9 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));
		pospayPanel = new javax.swing.JPanel();
		backToPaymentCardFromPospayCardButton = new javax.swing.JButton();
		pospayTabTitleLabel = new javax.swing.JLabel();
		pospayPanelPlaceHolder = new javax.swing.JLabel();
		pospayScrollPane = new javax.swing.JScrollPane();
		pospayTable = new javax.swing.JTable();
		pospaySumPanel = new javax.swing.JPanel();
		pospaySumLabel = new javax.swing.JLabel();
		prepaidPanel = new javax.swing.JPanel();
		backToPaymentCardFromPrepaidCardButton = new javax.swing.JButton();
		prepaidTabTitleLabel = new javax.swing.JLabel();
		prepaidTotalReceivablePanel = new javax.swing.JPanel();
		prepaidTotalReceivableLabel = new javax.swing.JLabel();
		prepaidTotalReceivableValueLabel = new javax.swing.JLabel();
		prepaidCardNoPanel = new javax.swing.JPanel();
		prepaidCardNoLabel = new javax.swing.JLabel();
		prepaidCardNoValueLabel = new javax.swing.JLabel();
		prepaidTotalBalancePanel = new javax.swing.JPanel();
		prepaidTotalBalanceLabel = new javax.swing.JLabel();
		prepaidTotalBalanceValueLabel = new javax.swing.JLabel();
		prepaidDepositPanel = new javax.swing.JPanel();
		prepaidDepositLabel = new javax.swing.JLabel();
		prepaidDepositValueLabel = new javax.swing.JLabel();
		prepaidPayMoneyPanel = new javax.swing.JPanel();
		prepaidPayMoneyLabel = new javax.swing.JLabel();
		prepaidPayMoneyTextField = new javax.swing.JTextField();
		prepaidCardPanel = new javax.swing.JPanel();
		prepaidMessagePanel = new javax.swing.JPanel();
		prepaidMessageLabel = new javax.swing.JLabel();
		executePayWithPrepaidButton = new javax.swing.JButton();
		countdownPanel = new javax.swing.JPanel();
		countdownPayCardPanel2 = new ImagePanel();
		backToWelcomeButton = new javax.swing.JButton();
		countdownPayMessageLabel = new javax.swing.JLabel();
		jLabel14 = new javax.swing.JLabel();
		jLabel15 = new javax.swing.JLabel();
		countdownOptCardPanel = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		innerCountdownPanel = new javax.swing.JPanel();
		jLabel5 = new javax.swing.JLabel();
		innerCountdownPanel2 = new javax.swing.JPanel();
		extendTimeButton = new javax.swing.JButton();
		restartOperationButton = new javax.swing.JButton();
		countdownMessageLabel = new javax.swing.JLabel();
		jLabel7 = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		countdownPayCardPanel = new javax.swing.JPanel();
		jLabel10 = new javax.swing.JLabel();
		innerCountdownPay2Panel = new javax.swing.JPanel();
		jLabel11 = new javax.swing.JLabel();
		innerCountdownPayPanel = new javax.swing.JPanel();
		countdownPayMessage1Label = new javax.swing.JLabel();
		countdownPay2JPanel = new javax.swing.JPanel();
		countdownPayMessage2Label = new javax.swing.JLabel();
		countdownPayMessage22Label = new javax.swing.JLabel();
		countdownPay3JPanel = new javax.swing.JPanel();
		countdownPayMessage3Label = new javax.swing.JLabel();
		countdownPayMessage32Label = new javax.swing.JLabel();
		countdownPayMessage4Label = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();

		// The root and most nested panels are made non-opaque so whatever this view paints behind
		// them stays visible through every card.
		setOpaque(false);
		// The root uses CardLayout, so the add calls below must name cards with the same strings
		// used when switching between them.
		setLayout(new java.awt.CardLayout());

		welcomeCardPanel.setOpaque(false);
		// The welcome area is its own CardLayout, so switching between the normal, advanced and
		// two VIP welcome variants never touches the top-level card.
		welcomeCardPanel.setLayout(new java.awt.CardLayout());

		normalWelcomePanel.setOpaque(false);

		startOperationButton.setText("Start");

		javax.swing.GroupLayout normalWelcomePanelLayout = new javax.swing.GroupLayout(normalWelcomePanel);
		normalWelcomePanel.setLayout(normalWelcomePanelLayout);
		normalWelcomePanelLayout.setHorizontalGroup(
			normalWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(normalWelcomePanelLayout.createSequentialGroup()
				.addComponent(welcomeLeftImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 837, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addGroup(normalWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
					.addComponent(startOperationButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(welcomeBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			)
		);
		normalWelcomePanelLayout.setVerticalGroup(
			normalWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(welcomeLeftImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(normalWelcomePanelLayout.createSequentialGroup()
				.addComponent(welcomeBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(startOperationButton))
		);

		// Registered as "welcome.normal"; the other welcome variants below sit alongside it in the
		// same welcome CardLayout.
		welcomeCardPanel.add(normalWelcomePanel, "welcome.normal");

		advancedWelcomePanel.setOpaque(false);

		welcomeTopImageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		startOperationWithoutVipButton.setText("Start 1");

		startOperationWithVipButton.setText("Start 2");

		javax.swing.GroupLayout advancedWelcomePanelLayout = new javax.swing.GroupLayout(advancedWelcomePanel);
		advancedWelcomePanel.setLayout(advancedWelcomePanelLayout);
		advancedWelcomePanelLayout.setHorizontalGroup(
			advancedWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(welcomeTopImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(advancedWelcomePanelLayout.createSequentialGroup()
				.addComponent(startOperationWithoutVipButton, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(startOperationWithVipButton, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
			)
		);
		advancedWelcomePanelLayout.setVerticalGroup(
			advancedWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(advancedWelcomePanelLayout.createSequentialGroup()
				.addComponent(welcomeTopImageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addGroup(advancedWelcomePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(startOperationWithVipButton)
					.addComponent(startOperationWithoutVipButton))
			)
		);

		// Registered as "welcome.advanced", which offers two separate start buttons instead of the
		// single one on the normal card.
		welcomeCardPanel.add(advancedWelcomePanel, "welcome.advanced");

		vipSetupPanel.setOpaque(false);

		innerVipSetupPanel.setOpaque(false);
		// GridLayout(1, 0) puts every child in one row, so the left image and the right column
		// each get half the width.
		innerVipSetupPanel.setLayout(new java.awt.GridLayout(1, 0));

		vipSetupLeftImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerVipSetupPanel.add(vipSetupLeftImageLabel);

		innerVipSetupPanel2.setOpaque(false);
		// GridLayout(0, 1) stacks children in one column with equal height, so the upper image and
		// the input area share the right half evenly.
		innerVipSetupPanel2.setLayout(new java.awt.GridLayout(0, 1));

		vipSetupUpperRightImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipSetupUpperRightImageLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
		innerVipSetupPanel2.add(vipSetupUpperRightImageLabel);

		innerVipSetupPanel3.setOpaque(false);

		cancelVipSetupButton.setText("Back");

		vipSetupMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipSetupMessageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		javax.swing.GroupLayout innerVipSetupPanel3Layout = new javax.swing.GroupLayout(innerVipSetupPanel3);
		innerVipSetupPanel3.setLayout(innerVipSetupPanel3Layout);
		innerVipSetupPanel3Layout.setHorizontalGroup(
			innerVipSetupPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVipSetupPanel3Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(innerVipSetupPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(vipInputPasswordField)
					.addComponent(cancelVipSetupButton, javax.swing.GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
					.addComponent(vipSetupMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		innerVipSetupPanel3Layout.setVerticalGroup(
			innerVipSetupPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVipSetupPanel3Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipInputPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(cancelVipSetupButton)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipSetupMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
				.addContainerGap())
		);

		innerVipSetupPanel2.add(innerVipSetupPanel3);

		innerVipSetupPanel.add(innerVipSetupPanel2);

		javax.swing.GroupLayout vipSetupPanelLayout = new javax.swing.GroupLayout(vipSetupPanel);
		vipSetupPanel.setLayout(vipSetupPanelLayout);
		vipSetupPanelLayout.setHorizontalGroup(
			vipSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipSetupPanelLayout.createSequentialGroup()
				.addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(innerVipSetupPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
			)
		);
		vipSetupPanelLayout.setVerticalGroup(
			vipSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(innerVipSetupPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
		);

		// Registered as "welcome.vip".
		welcomeCardPanel.add(vipSetupPanel, "welcome.vip");

		vipcardSetupPanel.setOpaque(false);
		// Both this panel and innerVip2SetupPanel prefer 810 x 600; the inner panel is laid out at
		// its preferred width, so this figure sets the card's width.
		vipcardSetupPanel.setPreferredSize(new java.awt.Dimension(810, 600));

		innerVip2SetupPanel.setOpaque(false);
		innerVip2SetupPanel.setPreferredSize(new java.awt.Dimension(810, 600));

		innerVip2UpperSetupPanel.setOpaque(false);
		innerVip2UpperSetupPanel.setPreferredSize(new java.awt.Dimension(804, 400));

		vip2SetupRightImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupRightImageLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

		vip2SetupImageSeparator.setBackground(new java.awt.Color(255, 0, 0));
		vip2SetupImageSeparator.setForeground(new java.awt.Color(255, 0, 0));
		vip2SetupImageSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);

		vip2SetupLeftImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout innerVip2UpperSetupPanelLayout = new javax.swing.GroupLayout(innerVip2UpperSetupPanel);
		innerVip2UpperSetupPanel.setLayout(innerVip2UpperSetupPanelLayout);
		innerVip2UpperSetupPanelLayout.setHorizontalGroup(
			innerVip2UpperSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2UpperSetupPanelLayout.createSequentialGroup()
				.addComponent(vip2SetupRightImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addComponent(vip2SetupImageSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addComponent(vip2SetupLeftImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
			)
		);
		innerVip2UpperSetupPanelLayout.setVerticalGroup(
			innerVip2UpperSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(vip2SetupRightImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(vip2SetupLeftImageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, innerVip2UpperSetupPanelLayout.createSequentialGroup()
				.addGap(12, 12, 12)
				.addComponent(vip2SetupImageSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(12, 12, 12))
		);

		innerVip2SetupPanel4.setOpaque(false);

		cancelVip2SetupButton.setText("Back");

		vip2SetupMessageLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		vip2SetupMessageLabel.setForeground(new java.awt.Color(255, 0, 0));
		vip2SetupMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupMessageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		javax.swing.GroupLayout innerVip2SetupPanel4Layout = new javax.swing.GroupLayout(innerVip2SetupPanel4);
		innerVip2SetupPanel4.setLayout(innerVip2SetupPanel4Layout);
		innerVip2SetupPanel4Layout.setHorizontalGroup(
			innerVip2SetupPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanel4Layout.createSequentialGroup()
				.addComponent(vip2InputPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(vip2SetupMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addComponent(cancelVip2SetupButton, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
		);
		innerVip2SetupPanel4Layout.setVerticalGroup(
			innerVip2SetupPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanel4Layout.createSequentialGroup()
				.addContainerGap(121, Short.MAX_VALUE)
				.addComponent(cancelVip2SetupButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(innerVip2SetupPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(vip2InputPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(vip2SetupMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(71, 71, 71))
		);

		vip2SetupMessageLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupMessageLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		vip2SetupMessageLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vip2SetupMessageLabel2.setVerticalAlignment(javax.swing.SwingConstants.TOP);

		vip2CountdownJlabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
		vip2CountdownJlabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		javax.swing.GroupLayout innerVip2SetupPanelLayout = new javax.swing.GroupLayout(innerVip2SetupPanel);
		innerVip2SetupPanel.setLayout(innerVip2SetupPanelLayout);
		innerVip2SetupPanelLayout.setHorizontalGroup(
			innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanelLayout.createSequentialGroup()
				.addGroup(innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, innerVip2SetupPanelLayout.createSequentialGroup()
						.addGap(4, 4, 4)
						.addComponent(vip2SetupMessageLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(innerVip2SetupPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(vip2SetupMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addComponent(innerVip2UpperSetupPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(6, 6, 6))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, innerVip2SetupPanelLayout.createSequentialGroup()
				.addGap(0, 0, Short.MAX_VALUE)
				.addComponent(vip2CountdownJlabel, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);
		innerVip2SetupPanelLayout.setVerticalGroup(
			innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerVip2SetupPanelLayout.createSequentialGroup()
				.addGap(10, 10, 10)
				.addComponent(vip2CountdownJlabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10)
				.addComponent(innerVip2UpperSetupPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGroup(innerVip2SetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(innerVip2SetupPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(vip2SetupMessageLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(innerVip2SetupPanelLayout.createSequentialGroup()
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(vip2SetupMessageLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
		);

		javax.swing.GroupLayout vipcardSetupPanelLayout = new javax.swing.GroupLayout(vipcardSetupPanel);
		vipcardSetupPanel.setLayout(vipcardSetupPanelLayout);
		vipcardSetupPanelLayout.setHorizontalGroup(
			vipcardSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipcardSetupPanelLayout.createSequentialGroup()
				.addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(innerVip2SetupPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
			)
		);
		vipcardSetupPanelLayout.setVerticalGroup(
			vipcardSetupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(innerVip2SetupPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
		);

		// Registered as "welcome.vipcard", the fourth welcome variant.
		welcomeCardPanel.add(vipcardSetupPanel, "welcome.vipcard");

		// The whole welcome stack becomes the top-level "welcome" card.
		add(welcomeCardPanel, "welcome");

		operationPanel.setOpaque(false);

		itemCardPanel.setOpaque(false);
		// Left half of the operation screen: a CardLayout that switches between the running item
		// list and the review list.
		itemCardPanel.setLayout(new java.awt.CardLayout());

		runningPanel.setOpaque(false);

		// TRAILING alignment right-aligns the item input text, which suits digits typed from the
		// keypad.
		itemInputTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		itemInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		itemScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		itemScrollPane.setOpaque(false);

		itemTable.setOpaque(false);
		itemScrollPane.setViewportView(itemTable);

		summaryPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		summaryPanel.setOpaque(false);
		summaryPanel.setLayout(new javax.swing.BoxLayout(summaryPanel, javax.swing.BoxLayout.PAGE_AXIS));
		summaryPanel.add(filler1);

		summaryContentPanel.setOpaque(false);

		totalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		totalReceivableLabel.setText("Amount:");

		totalReceivableValueLabel.setText("[VALUE]");

		totalStkQtyLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		totalStkQtyLabel.setText("Quantity:");

		totalStkQtyValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout summaryContentPanelLayout = new javax.swing.GroupLayout(summaryContentPanel);
		summaryContentPanel.setLayout(summaryContentPanelLayout);
		summaryContentPanelLayout.setHorizontalGroup(
			summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(summaryContentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(totalStkQtyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
					.addComponent(totalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(totalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)
					.addComponent(totalStkQtyValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		summaryContentPanelLayout.setVerticalGroup(
			summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(summaryContentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(totalReceivableLabel)
					.addComponent(totalReceivableValueLabel))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(summaryContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(totalStkQtyValueLabel)
					.addComponent(totalStkQtyLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		summaryPanel.add(summaryContentPanel);
		summaryPanel.add(filler2);

		javax.swing.GroupLayout runningPanelLayout = new javax.swing.GroupLayout(runningPanel);
		runningPanel.setLayout(runningPanelLayout);
		runningPanelLayout.setHorizontalGroup(
			runningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(runningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(runningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(itemInputTextField)
					.addComponent(itemScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
					.addComponent(summaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addContainerGap())
		);
		runningPanelLayout.setVerticalGroup(
			runningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(runningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(itemInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(itemScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 677, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(summaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// Registered as "item.running".
		itemCardPanel.add(runningPanel, "item.running");

		reviewPanel.setOpaque(false);

		reviewMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		reviewMessagePanel.setOpaque(false);

		reviewMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		reviewMessageLabel.setText("[REVIEW MESSAGE]");

		javax.swing.GroupLayout reviewMessagePanelLayout = new javax.swing.GroupLayout(reviewMessagePanel);
		reviewMessagePanel.setLayout(reviewMessagePanelLayout);
		reviewMessagePanelLayout.setHorizontalGroup(
			reviewMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reviewMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(reviewMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
				.addContainerGap())
		);
		reviewMessagePanelLayout.setVerticalGroup(
			reviewMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reviewMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(reviewMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		reviewScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		reviewScrollPane.setOpaque(false);

		reviewTable.setOpaque(false);
		reviewScrollPane.setViewportView(reviewTable);

		javax.swing.GroupLayout reviewPanelLayout = new javax.swing.GroupLayout(reviewPanel);
		reviewPanel.setLayout(reviewPanelLayout);
		reviewPanelLayout.setHorizontalGroup(
			reviewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reviewPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(reviewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(reviewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
					.addComponent(reviewMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		reviewPanelLayout.setVerticalGroup(
			reviewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, reviewPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(reviewMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(reviewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 733, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Registered as "item.review".
		itemCardPanel.add(reviewPanel, "item.review");

		actionCardPanel.setOpaque(false);
		// Right half of the operation screen: a CardLayout holding every action card, each added
		// below under an "action.*" key.
		actionCardPanel.setLayout(new java.awt.CardLayout());

		mainPanel.setOpaque(false);

		mainInfoPanel.setOpaque(false);

		itemInfoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		itemInfoPanel.setOpaque(false);

		itemInfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		itemInfoLabel.setText("[ITEM INFO]");

		javax.swing.GroupLayout itemInfoPanelLayout = new javax.swing.GroupLayout(itemInfoPanel);
		itemInfoPanel.setLayout(itemInfoPanelLayout);
		itemInfoPanelLayout.setHorizontalGroup(
			itemInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(itemInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(itemInfoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		itemInfoPanelLayout.setVerticalGroup(
			itemInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(itemInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(itemInfoLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		mainInfoIconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		vipInfoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		vipInfoPanel.setOpaque(false);

		vipInfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipInfoLabel.setText("[VIP INFO]");

		javax.swing.GroupLayout vipInfoPanelLayout = new javax.swing.GroupLayout(vipInfoPanel);
		vipInfoPanel.setLayout(vipInfoPanelLayout);
		vipInfoPanelLayout.setHorizontalGroup(
			vipInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipInfoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		vipInfoPanelLayout.setVerticalGroup(
			vipInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipInfoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipInfoLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout mainInfoPanelLayout = new javax.swing.GroupLayout(mainInfoPanel);
		mainInfoPanel.setLayout(mainInfoPanelLayout);
		mainInfoPanelLayout.setHorizontalGroup(
			mainInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(vipInfoPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(mainInfoIconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(itemInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		mainInfoPanelLayout.setVerticalGroup(
			mainInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(mainInfoPanelLayout.createSequentialGroup()
				.addComponent(itemInfoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(mainInfoIconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(vipInfoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		actionButtonPanel.setOpaque(false);

		toNumberCardButton.setText("#");

		toBagCardButton.setText("Bag");

		toVipCardButton.setText("VIP");

		toFunctionCardButton.setText("Func");

		toPickMasCardButton.setText("Pick");

		cancelOperationButton.setText("Cancel");

		makePaymentButton.setText("Pay");
		// The pay button is made non-focusable, and so is every keypad key below, so pressing them
		// never takes keyboard focus from the input field that receives scanner or keyboard input.
		makePaymentButton.setFocusPainted(false);
		makePaymentButton.setFocusable(false);

		javax.swing.GroupLayout actionButtonPanelLayout = new javax.swing.GroupLayout(actionButtonPanel);
		actionButtonPanel.setLayout(actionButtonPanelLayout);
		actionButtonPanelLayout.setHorizontalGroup(
			actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(actionButtonPanelLayout.createSequentialGroup()
				.addGap(6, 6, 6)
				.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(makePaymentButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(cancelOperationButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(toPickMasCardButton, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(javax.swing.GroupLayout.Alignment.LEADING, actionButtonPanelLayout.createSequentialGroup()
						.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(toNumberCardButton, javax.swing.GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
							.addComponent(toVipCardButton, javax.swing.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(toBagCardButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
							.addComponent(toFunctionCardButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)))
				)
				.addContainerGap())
		);
		actionButtonPanelLayout.setVerticalGroup(
			actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(actionButtonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(toFunctionCardButton)
					.addComponent(toVipCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(actionButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(toBagCardButton)
					.addComponent(toNumberCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(toPickMasCardButton)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelOperationButton)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(makePaymentButton)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The four card-switching buttons get equal heights, and the next call does the same for
		// pick, cancel and pay, so each row lines up even if one label is taller.
		actionButtonPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {toBagCardButton, toFunctionCardButton, toNumberCardButton, toVipCardButton});

		actionButtonPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelOperationButton, makePaymentButton, toPickMasCardButton});

		javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(actionButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(mainInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		mainPanelLayout.setVerticalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(mainInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(actionButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		// Registered as "action.main", the card with the info panes and the main action buttons.
		actionCardPanel.add(mainPanel, "action.main");

		numberPanel.setOpaque(false);

		backToMainCardFromNumberCardButton.setText("Back");
		backToMainCardFromNumberCardButton.setFocusPainted(false);
		backToMainCardFromNumberCardButton.setFocusable(false);

		numberTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		numberTabTitleLabel.setText("NUMBER");

		numberMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		numberMessagePanel.setOpaque(false);

		numberMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		numberMessageLabel.setText("[NUMBER MESSAGE]");

		javax.swing.GroupLayout numberMessagePanelLayout = new javax.swing.GroupLayout(numberMessagePanel);
		numberMessagePanel.setLayout(numberMessagePanelLayout);
		numberMessagePanelLayout.setHorizontalGroup(
			numberMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(numberMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(numberMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		numberMessagePanelLayout.setVerticalGroup(
			numberMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(numberMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(numberMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		numberButtonPanel.setOpaque(false);
		// GridLayout(0, 4) with 5-pixel gaps fixes four columns, and the row count follows from
		// the number of children. The add order below therefore decides each key's position: 16
		// cells fill 4 rows of 4.
		numberButtonPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendItemInput1Button.setText("1");
		appendItemInput1Button.setFocusPainted(false);
		appendItemInput1Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput1Button);

		appendItemInput2Button.setText("2");
		appendItemInput2Button.setFocusPainted(false);
		appendItemInput2Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput2Button);

		appendItemInput3Button.setText("3");
		appendItemInput3Button.setFocusPainted(false);
		appendItemInput3Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput3Button);

		confirmItemInputButton.setText("OK");
		confirmItemInputButton.setFocusPainted(false);
		confirmItemInputButton.setFocusable(false);
		numberButtonPanel.add(confirmItemInputButton);

		appendItemInput4Button.setText("4");
		appendItemInput4Button.setFocusPainted(false);
		appendItemInput4Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput4Button);

		appendItemInput5Button.setText("5");
		appendItemInput5Button.setFocusPainted(false);
		appendItemInput5Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput5Button);

		appendItemInput6Button.setText("6");
		appendItemInput6Button.setFocusPainted(false);
		appendItemInput6Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput6Button);

		deleteItemInputButton.setText("B/S");
		deleteItemInputButton.setFocusPainted(false);
		deleteItemInputButton.setFocusable(false);
		numberButtonPanel.add(deleteItemInputButton);

		appendItemInput7Button.setText("7");
		appendItemInput7Button.setFocusPainted(false);
		appendItemInput7Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput7Button);

		appendItemInput8Button.setText("8");
		appendItemInput8Button.setFocusPainted(false);
		appendItemInput8Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput8Button);

		appendItemInput9Button.setText("9");
		appendItemInput9Button.setFocusPainted(false);
		appendItemInput9Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput9Button);

		clearItemInputButton.setText("Clr");
		clearItemInputButton.setFocusPainted(false);
		clearItemInputButton.setFocusable(false);
		numberButtonPanel.add(clearItemInputButton);
		// This empty label fills the first cell of the fourth row, so "0" lands in the second
		// column.
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel1);

		appendItemInput0Button.setText("0");
		appendItemInput0Button.setFocusPainted(false);
		appendItemInput0Button.setFocusable(false);
		numberButtonPanel.add(appendItemInput0Button);
		// These three labels fill the rest of the fourth row, so the grid keeps 16 cells and the
		// keys keep their size.
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel2);
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel3);
		numberButtonPanel.add(mainNumberPanelPlaceHolderLabel4);

		javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
		numberPanel.setLayout(numberPanelLayout);
		numberPanelLayout.setHorizontalGroup(
			numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, numberPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addGroup(javax.swing.GroupLayout.Alignment.LEADING, numberPanelLayout.createSequentialGroup()
						.addComponent(backToMainCardFromNumberCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(numberTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel6))
					.addComponent(numberMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(numberButtonPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		// The back button and the empty label on the right share one width, so the title between
		// them is centred on the card.
		numberPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToMainCardFromNumberCardButton, placeHolderLabel6});

		numberPanelLayout.setVerticalGroup(
			numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, numberPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel6)
					.addComponent(numberTabTitleLabel)
					.addComponent(backToMainCardFromNumberCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(numberMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(numberButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
				.addContainerGap())
		);

		// All three header items share one height, so the header row does not jump when the title
		// text changes.
		numberPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToMainCardFromNumberCardButton, numberTabTitleLabel, placeHolderLabel6});

		// Registered as "action.number".
		actionCardPanel.add(numberPanel, "action.number");

		vipPanel.setOpaque(false);

		cancelAssigningVipButton.setText("Back");
		cancelAssigningVipButton.setFocusPainted(false);
		cancelAssigningVipButton.setFocusable(false);

		vipTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipTabTitleLabel.setText("VIP");

		vipInputTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		vipInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		vipMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		vipMessagePanel.setOpaque(false);

		vipMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		vipMessageLabel.setText("[VIP MESSAGE]");

		javax.swing.GroupLayout vipMessagePanelLayout = new javax.swing.GroupLayout(vipMessagePanel);
		vipMessagePanel.setLayout(vipMessagePanelLayout);
		vipMessagePanelLayout.setHorizontalGroup(
			vipMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		vipMessagePanelLayout.setVerticalGroup(
			vipMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vipMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		vipButtonPanel.setOpaque(false);
		vipButtonPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendVipInput1Button.setText("1");
		appendVipInput1Button.setFocusPainted(false);
		appendVipInput1Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput1Button);

		appendVipInput2Button.setText("2");
		appendVipInput2Button.setFocusPainted(false);
		appendVipInput2Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput2Button);

		appendVipInput3Button.setText("3");
		appendVipInput3Button.setFocusPainted(false);
		appendVipInput3Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput3Button);

		confirmVipInputButton.setText("OK");
		confirmVipInputButton.setFocusPainted(false);
		confirmVipInputButton.setFocusable(false);
		vipButtonPanel.add(confirmVipInputButton);

		appendVipInput4Button.setText("4");
		appendVipInput4Button.setFocusPainted(false);
		appendVipInput4Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput4Button);

		appendVipInput5Button.setText("5");
		appendVipInput5Button.setFocusPainted(false);
		appendVipInput5Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput5Button);

		appendVipInput6Button.setText("6");
		appendVipInput6Button.setFocusPainted(false);
		appendVipInput6Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput6Button);

		deleteVipInputButton.setText("B/S");
		deleteVipInputButton.setFocusPainted(false);
		deleteVipInputButton.setFocusable(false);
		vipButtonPanel.add(deleteVipInputButton);

		appendVipInput7Button.setText("7");
		appendVipInput7Button.setFocusPainted(false);
		appendVipInput7Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput7Button);

		appendVipInput8Button.setText("8");
		appendVipInput8Button.setFocusPainted(false);
		appendVipInput8Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput8Button);

		appendVipInput9Button.setText("9");
		appendVipInput9Button.setFocusPainted(false);
		appendVipInput9Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput9Button);

		clearVipInputButton.setText("Clr");
		clearVipInputButton.setFocusPainted(false);
		clearVipInputButton.setFocusable(false);
		vipButtonPanel.add(clearVipInputButton);
		// The empty label takes the cell left of "0" on the bottom row, and "Read" takes the last
		// cell, which keeps the 4 x 4 grid full.
		vipButtonPanel.add(vipButtonPanelPlaceHolderLabel);

		appendVipInput0Button.setText("0");
		appendVipInput0Button.setFocusPainted(false);
		appendVipInput0Button.setFocusable(false);
		vipButtonPanel.add(appendVipInput0Button);

		readVipInputButton.setText("Read");
		readVipInputButton.setFocusPainted(false);
		readVipInputButton.setFocusable(false);
		vipButtonPanel.add(readVipInputButton);

		javax.swing.GroupLayout vipPanelLayout = new javax.swing.GroupLayout(vipPanel);
		vipPanel.setLayout(vipPanelLayout);
		vipPanelLayout.setHorizontalGroup(
			vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(vipInputTextField)
					.addGroup(vipPanelLayout.createSequentialGroup()
						.addComponent(cancelAssigningVipButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(vipTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel4))
					.addComponent(vipButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addComponent(vipMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		vipPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelAssigningVipButton, placeHolderLabel4});

		vipPanelLayout.setVerticalGroup(
			vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(vipPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(vipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel4)
					.addComponent(vipTabTitleLabel)
					.addComponent(cancelAssigningVipButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vipButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE)
				.addContainerGap())
		);

		vipPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelAssigningVipButton, placeHolderLabel4, vipTabTitleLabel});

		// Registered as "action.vip".
		actionCardPanel.add(vipPanel, "action.vip");

		pickMasPanel.setOpaque(false);

		backToMainCardFromPickMasCardButton.setText("Back");
		backToMainCardFromPickMasCardButton.setFocusPainted(false);
		backToMainCardFromPickMasCardButton.setFocusable(false);

		pickMasTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickMasTabTitleLabel.setText("Pick");

		pickMasMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		pickMasMessagePanel.setOpaque(false);

		pickMasMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickMasMessageLabel.setText("[PICK MAS MESSAGE]");

		javax.swing.GroupLayout pickMasMessagePanelLayout = new javax.swing.GroupLayout(pickMasMessagePanel);
		pickMasMessagePanel.setLayout(pickMasMessagePanelLayout);
		pickMasMessagePanelLayout.setHorizontalGroup(
			pickMasMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickMasMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		pickMasMessagePanelLayout.setVerticalGroup(
			pickMasMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickMasMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pickMasButtonPanel.setOpaque(false);
		// GridLayout(0, 2): the pick buttons go into this two-column grid, and their count sets
		// the number of rows.
		pickMasButtonPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		previousPickMasPageButton.setText("Prev");

		nextPickMasPageButton.setText("Next");

		javax.swing.GroupLayout pickMasPanelLayout = new javax.swing.GroupLayout(pickMasPanel);
		pickMasPanel.setLayout(pickMasPanelLayout);
		pickMasPanelLayout.setHorizontalGroup(
			pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(pickMasButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickMasPanelLayout.createSequentialGroup()
						.addComponent(backToMainCardFromPickMasCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickMasTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickMasPanelPlaceHolder))
					.addComponent(pickMasMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickMasPanelLayout.createSequentialGroup()
						.addComponent(previousPickMasPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(nextPickMasPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);

		pickMasPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToMainCardFromPickMasCardButton, pickMasPanelPlaceHolder});

		pickMasPanelLayout.setVerticalGroup(
			pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickMasPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToMainCardFromPickMasCardButton)
					.addComponent(pickMasTabTitleLabel)
					.addComponent(pickMasPanelPlaceHolder))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickMasMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickMasButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(pickMasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(nextPickMasPageButton)
					.addComponent(previousPickMasPageButton))
				.addContainerGap())
		);

		pickMasPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToMainCardFromPickMasCardButton, pickMasPanelPlaceHolder, pickMasTabTitleLabel});

		// Registered as "action.pickmas"; its back button is the target of the pick-item card's
		// back button.
		actionCardPanel.add(pickMasPanel, "action.pickmas");

		pickItemPanel.setOpaque(false);

		backToPickMasCardFromPickItemCardButton.setText("Back");
		backToPickMasCardFromPickItemCardButton.setFocusPainted(false);
		backToPickMasCardFromPickItemCardButton.setFocusable(false);

		pickItemTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickItemTabTitleLabel.setText("Quick Pick");

		pickItemMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		pickItemMessagePanel.setOpaque(false);

		pickItemMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pickItemMessageLabel.setText("[PICK ITEM MESSAGE]");

		javax.swing.GroupLayout pickItemMessagePanelLayout = new javax.swing.GroupLayout(pickItemMessagePanel);
		pickItemMessagePanel.setLayout(pickItemMessagePanelLayout);
		pickItemMessagePanelLayout.setHorizontalGroup(
			pickItemMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickItemMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		pickItemMessagePanelLayout.setVerticalGroup(
			pickItemMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pickItemMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pickItemButtonPanel.setOpaque(false);
		// Same two-column grid as the pick-mas card, filled with the pick buttons for this card.
		pickItemButtonPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		previousPickItemPageButton.setText("Prev");

		nextPickItemPageButton.setText("Next");

		javax.swing.GroupLayout pickItemPanelLayout = new javax.swing.GroupLayout(pickItemPanel);
		pickItemPanel.setLayout(pickItemPanelLayout);
		pickItemPanelLayout.setHorizontalGroup(
			pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(pickItemButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickItemPanelLayout.createSequentialGroup()
						.addComponent(backToPickMasCardFromPickItemCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickItemTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pickItemPanelPlaceHolder))
					.addComponent(pickItemMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(pickItemPanelLayout.createSequentialGroup()
						.addComponent(previousPickItemPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(nextPickItemPageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);

		pickItemPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToPickMasCardFromPickItemCardButton, pickItemPanelPlaceHolder});

		pickItemPanelLayout.setVerticalGroup(
			pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pickItemPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToPickMasCardFromPickItemCardButton)
					.addComponent(pickItemTabTitleLabel)
					.addComponent(pickItemPanelPlaceHolder))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickItemMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pickItemButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(pickItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(nextPickItemPageButton)
					.addComponent(previousPickItemPageButton))
				.addContainerGap())
		);

		pickItemPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToPickMasCardFromPickItemCardButton, pickItemPanelPlaceHolder, pickItemTabTitleLabel});

		// Registered as "action.pickitem".
		actionCardPanel.add(pickItemPanel, "action.pickitem");

		voucherPanel.setOpaque(false);

		cancelVoucherButton.setText("Back");
		cancelVoucherButton.setFocusPainted(false);
		cancelVoucherButton.setFocusable(false);

		voucherTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		voucherTabTitleLabel.setText("Voucher");

		voucherTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		voucherTotalPanel.setOpaque(false);

		voucherTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		voucherTotalReceivableLabel.setText("Amount:");

		voucherTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout voucherTotalPanelLayout = new javax.swing.GroupLayout(voucherTotalPanel);
		voucherTotalPanel.setLayout(voucherTotalPanelLayout);
		voucherTotalPanelLayout.setHorizontalGroup(
			voucherTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(voucherTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(voucherTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(voucherTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		voucherTotalPanelLayout.setVerticalGroup(
			voucherTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(voucherTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(voucherTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(voucherTotalReceivableValueLabel)
					.addComponent(voucherTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		voucherButtonPanel.setOpaque(false);
		// Two-column grid for the voucher buttons; its row count follows from the number of
		// children.
		voucherButtonPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		continuePaymentButton.setText("Continue Payment");

		javax.swing.GroupLayout voucherPanelLayout = new javax.swing.GroupLayout(voucherPanel);
		voucherPanel.setLayout(voucherPanelLayout);
		voucherPanelLayout.setHorizontalGroup(
			voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(voucherPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(voucherPanelLayout.createSequentialGroup()
						.addComponent(cancelVoucherButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(voucherTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel8))
					.addComponent(voucherButtonPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(voucherTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(continuePaymentButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		voucherPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelVoucherButton, placeHolderLabel8});

		voucherPanelLayout.setVerticalGroup(
			voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, voucherPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(voucherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel8)
					.addComponent(voucherTabTitleLabel)
					.addComponent(cancelVoucherButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(voucherTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(voucherButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(continuePaymentButton)
				.addContainerGap())
		);

		voucherPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelVoucherButton, placeHolderLabel8, voucherTabTitleLabel});

		// Registered as "action.voucher".
		actionCardPanel.add(voucherPanel, "action.voucher");

		paymentPanel.setOpaque(false);

		cancelPaymentButton.setText("Back");
		cancelPaymentButton.setFocusPainted(false);
		cancelPaymentButton.setFocusable(false);

		paymentTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		paymentTabTitleLabel.setText("Pay");

		paymentTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		paymentTotalPanel.setOpaque(false);

		paymentTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		paymentTotalReceivableLabel.setText("Amount:");

		paymentTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout paymentTotalPanelLayout = new javax.swing.GroupLayout(paymentTotalPanel);
		paymentTotalPanel.setLayout(paymentTotalPanelLayout);
		paymentTotalPanelLayout.setHorizontalGroup(
			paymentTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(paymentTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(paymentTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(paymentTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		paymentTotalPanelLayout.setVerticalGroup(
			paymentTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(paymentTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(paymentTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(paymentTotalReceivableValueLabel)
					.addComponent(paymentTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		paymentMethodPanel.setOpaque(false);
		// Two-column grid for the payment method buttons; no buttons are added here, so the panel
		// is empty until children are put in it.
		paymentMethodPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));

		javax.swing.GroupLayout paymentPanelLayout = new javax.swing.GroupLayout(paymentPanel);
		paymentPanel.setLayout(paymentPanelLayout);
		paymentPanelLayout.setHorizontalGroup(
			paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(paymentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(paymentPanelLayout.createSequentialGroup()
						.addComponent(cancelPaymentButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(paymentTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel3))
					.addComponent(paymentMethodPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(paymentTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		paymentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelPaymentButton, placeHolderLabel3});

		paymentPanelLayout.setVerticalGroup(
			paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, paymentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel3)
					.addComponent(paymentTabTitleLabel)
					.addComponent(cancelPaymentButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(paymentTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(paymentMethodPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
				.addContainerGap())
		);

		paymentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelPaymentButton, paymentTabTitleLabel, placeHolderLabel3});

		// Registered as "action.payment"; the scanning, processing, pospay and prepaid cards all
		// have back buttons that lead here.
		actionCardPanel.add(paymentPanel, "action.payment");

		collectionPanel.setOpaque(false);

		cancelCollectionButton.setText("Back");
		cancelCollectionButton.setFocusPainted(false);
		cancelCollectionButton.setFocusable(false);

		collectionTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		collectionTabTitleLabel.setText("Collection");

		collectionTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionTotalPanel.setOpaque(false);

		collectionTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionTotalReceivableLabel.setText("A:");

		collectionTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionTotalPanelLayout = new javax.swing.GroupLayout(collectionTotalPanel);
		collectionTotalPanel.setLayout(collectionTotalPanelLayout);
		collectionTotalPanelLayout.setHorizontalGroup(
			collectionTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionTotalPanelLayout.setVerticalGroup(
			collectionTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionTotalReceivableValueLabel)
					.addComponent(collectionTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionInputPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionInputPanel.setOpaque(false);

		collectionTotalLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionTotalLabel.setText("C:");

		collectionTotalValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionInputPanelLayout = new javax.swing.GroupLayout(collectionInputPanel);
		collectionInputPanel.setLayout(collectionInputPanelLayout);
		collectionInputPanelLayout.setHorizontalGroup(
			collectionInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionInputPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionTotalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionTotalValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionInputPanelLayout.setVerticalGroup(
			collectionInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionInputPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionTotalLabel)
					.addComponent(collectionTotalValueLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionRemainingPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionRemainingPanel.setOpaque(false);

		collectionRemainingLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionRemainingLabel.setText("R:");

		collectionRemainingValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionRemainingPanelLayout = new javax.swing.GroupLayout(collectionRemainingPanel);
		collectionRemainingPanel.setLayout(collectionRemainingPanelLayout);
		collectionRemainingPanelLayout.setHorizontalGroup(
			collectionRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionRemainingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionRemainingValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionRemainingPanelLayout.setVerticalGroup(
			collectionRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionRemainingValueLabel)
					.addComponent(collectionRemainingLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionChangePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		collectionChangePanel.setOpaque(false);

		collectionChangeLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		collectionChangeLabel.setText("C:");

		collectionChangeValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout collectionChangePanelLayout = new javax.swing.GroupLayout(collectionChangePanel);
		collectionChangePanel.setLayout(collectionChangePanelLayout);
		collectionChangePanelLayout.setHorizontalGroup(
			collectionChangePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionChangePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(collectionChangeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionChangeValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		collectionChangePanelLayout.setVerticalGroup(
			collectionChangePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionChangePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionChangePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(collectionChangeValueLabel)
					.addComponent(collectionChangeLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		collectionCardPanel.setOpaque(false);
		// The lower part of the collection card is its own CardLayout, switching between the
		// typed-amount keypad and the bill/coin buttons.
		collectionCardPanel.setLayout(new java.awt.CardLayout());

		collectionNumberPanel.setOpaque(false);
		// Four-column grid holding 15 keys, so it has 4 rows with the last cell empty.
		collectionNumberPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendCollectionInput1Button.setText("1");
		appendCollectionInput1Button.setFocusPainted(false);
		appendCollectionInput1Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput1Button);

		appendCollectionInput2Button.setText("2");
		appendCollectionInput2Button.setFocusPainted(false);
		appendCollectionInput2Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput2Button);

		appendCollectionInput3Button.setText("3");
		appendCollectionInput3Button.setFocusPainted(false);
		appendCollectionInput3Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput3Button);

		confirmCollectionInputButton.setText("OK");
		confirmCollectionInputButton.setFocusPainted(false);
		confirmCollectionInputButton.setFocusable(false);
		collectionNumberPanel.add(confirmCollectionInputButton);

		appendCollectionInput4Button.setText("4");
		appendCollectionInput4Button.setFocusPainted(false);
		appendCollectionInput4Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput4Button);

		appendCollectionInput5Button.setText("5");
		appendCollectionInput5Button.setFocusPainted(false);
		appendCollectionInput5Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput5Button);

		appendCollectionInput6Button.setText("6");
		appendCollectionInput6Button.setFocusPainted(false);
		appendCollectionInput6Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput6Button);

		deleteCollectionInputButton.setText("B/S");
		deleteCollectionInputButton.setFocusPainted(false);
		deleteCollectionInputButton.setFocusable(false);
		collectionNumberPanel.add(deleteCollectionInputButton);

		appendCollectionInput7Button.setText("7");
		appendCollectionInput7Button.setFocusPainted(false);
		appendCollectionInput7Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput7Button);

		appendCollectionInput8Button.setText("8");
		appendCollectionInput8Button.setFocusPainted(false);
		appendCollectionInput8Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput8Button);

		appendCollectionInput9Button.setText("9");
		appendCollectionInput9Button.setFocusPainted(false);
		appendCollectionInput9Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput9Button);

		clearCollectionInputButton.setText("Clr");
		clearCollectionInputButton.setFocusPainted(false);
		clearCollectionInputButton.setFocusable(false);
		collectionNumberPanel.add(clearCollectionInputButton);

		// The "00" key sits in the first column of the fourth row, so it lines up under "7".
		appendCollectionInput00Button.setText("00");
		appendCollectionInput00Button.setFocusPainted(false);
		appendCollectionInput00Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput00Button);

		appendCollectionInput0Button.setText("0");
		appendCollectionInput0Button.setFocusPainted(false);
		appendCollectionInput0Button.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInput0Button);

		appendCollectionInputPointButton.setText(".");
		appendCollectionInputPointButton.setFocusPainted(false);
		appendCollectionInputPointButton.setFocusable(false);
		collectionNumberPanel.add(appendCollectionInputPointButton);

		// Registered as "action.collection.number" inside collectionCardPanel, not in
		// actionCardPanel.
		collectionCardPanel.add(collectionNumberPanel, "action.collection.number");

		billPanel.setOpaque(false);
		// Twelve cells in four columns give 3 rows; denominations run down from 100 in reading
		// order, and the command buttons sit in the fourth column.
		billPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		collectHundredButton.setText("100");
		billPanel.add(collectHundredButton);

		collectFiftyButton.setText("50");
		billPanel.add(collectFiftyButton);

		collectTwentyButton.setText("20");
		billPanel.add(collectTwentyButton);

		resetCollectionButton.setText("Reset");
		billPanel.add(resetCollectionButton);

		collectTenButton.setText("10");
		billPanel.add(collectTenButton);

		collectFiveButton.setText("5");
		billPanel.add(collectFiveButton);

		collectOneButton.setText("1");
		billPanel.add(collectOneButton);

		undoCollectionButton.setText("Undo");
		billPanel.add(undoCollectionButton);

		collectHalfButton.setText("0.5");
		billPanel.add(collectHalfButton);

		collectTenthButton.setText("0.1");
		billPanel.add(collectTenthButton);
		// This empty label holds the third cell of the last row, so "Done" stays in the fourth
		// column under "Undo".
		billPanel.add(billPanelPlaceHolder);

		doneCollectionButton.setText("Done");
		billPanel.add(doneCollectionButton);

		// Registered as "action.collection.bill" inside collectionCardPanel.
		collectionCardPanel.add(billPanel, "action.collection.bill");

		javax.swing.GroupLayout collectionPanelLayout = new javax.swing.GroupLayout(collectionPanel);
		collectionPanel.setLayout(collectionPanelLayout);
		collectionPanelLayout.setHorizontalGroup(
			collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(collectionInputPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(collectionPanelLayout.createSequentialGroup()
						.addComponent(cancelCollectionButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(collectionTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(collectionTotalPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(collectionChangePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(collectionRemainingPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(collectionCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		collectionPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelCollectionButton, placeHolderLabel5});

		collectionPanelLayout.setVerticalGroup(
			collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(collectionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel5)
					.addComponent(collectionTabTitleLabel)
					.addComponent(cancelCollectionButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(collectionInputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(collectionRemainingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(collectionChangePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(collectionCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE)
				.addContainerGap())
		);

		collectionPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelCollectionButton, collectionTabTitleLabel, placeHolderLabel5});

		// Registered as "action.collection".
		actionCardPanel.add(collectionPanel, "action.collection");

		scanningPanel.setOpaque(false);

		backToPaymentCardFromScanningCardButton.setText("Back");
		backToPaymentCardFromScanningCardButton.setFocusPainted(false);
		backToPaymentCardFromScanningCardButton.setFocusable(false);

		scanningTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		scanningTabTitleLabel.setText("Scanning");

		scanningNumberPadToggleButton.setText("Num");

		scanningTotalReceivablePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningTotalReceivablePanel.setOpaque(false);

		scanningTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		scanningTotalReceivableLabel.setText("A:");

		scanningTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout scanningTotalReceivablePanelLayout = new javax.swing.GroupLayout(scanningTotalReceivablePanel);
		scanningTotalReceivablePanel.setLayout(scanningTotalReceivablePanelLayout);
		scanningTotalReceivablePanelLayout.setHorizontalGroup(
			scanningTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningTotalReceivablePanelLayout.setVerticalGroup(
			scanningTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningTotalReceivableValueLabel)
					.addComponent(scanningTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		scanningTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningTotalPanel.setOpaque(false);

		scanningTotalLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		scanningTotalLabel.setText("C:");

		scanningTotalValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout scanningTotalPanelLayout = new javax.swing.GroupLayout(scanningTotalPanel);
		scanningTotalPanel.setLayout(scanningTotalPanelLayout);
		scanningTotalPanelLayout.setHorizontalGroup(
			scanningTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTotalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningTotalPanelLayout.setVerticalGroup(
			scanningTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningTotalLabel)
					.addComponent(scanningTotalValueLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		scanningRemainingPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningRemainingPanel.setOpaque(false);

		scanningRemainingLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		scanningRemainingLabel.setText("R:");

		scanningRemainingValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout scanningRemainingPanelLayout = new javax.swing.GroupLayout(scanningRemainingPanel);
		scanningRemainingPanel.setLayout(scanningRemainingPanelLayout);
		scanningRemainingPanelLayout.setHorizontalGroup(
			scanningRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningRemainingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningRemainingValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningRemainingPanelLayout.setVerticalGroup(
			scanningRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningRemainingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningRemainingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningRemainingValueLabel)
					.addComponent(scanningRemainingLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		scanningCardPanel.setOpaque(false);
		// Nested CardLayout for the scanning body: "action.scanning.password",
		// "action.scanning.input" and "action.scanning.text".
		scanningCardPanel.setLayout(new java.awt.CardLayout());

		scanningPasswordPanel.setOpaque(false);

		scanningPasswordField.setHorizontalAlignment(javax.swing.JTextField.CENTER);

		scanningBrandingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		scanningMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningMessagePanel.setOpaque(false);

		scanningMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		scanningMessageLabel.setText("[SCANNING MESSAGE]");

		javax.swing.GroupLayout scanningMessagePanelLayout = new javax.swing.GroupLayout(scanningMessagePanel);
		scanningMessagePanel.setLayout(scanningMessagePanelLayout);
		scanningMessagePanelLayout.setHorizontalGroup(
			scanningMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningMessagePanelLayout.setVerticalGroup(
			scanningMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout scanningPasswordPanelLayout = new javax.swing.GroupLayout(scanningPasswordPanel);
		scanningPasswordPanel.setLayout(scanningPasswordPanelLayout);
		scanningPasswordPanelLayout.setHorizontalGroup(
			scanningPasswordPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(scanningMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningPasswordField, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
		);
		scanningPasswordPanelLayout.setVerticalGroup(
			scanningPasswordPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningPasswordPanelLayout.createSequentialGroup()
				.addComponent(scanningPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scanningBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scanningMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		// The message panel and the password field share one height, so the branding label between
		// them keeps the remaining height.
		scanningPasswordPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {scanningMessagePanel, scanningPasswordField});

		scanningCardPanel.add(scanningPasswordPanel, "action.scanning.password");

		scanningInputPanel.setOpaque(false);

		// The display is read-only and non-focusable, so its content changes only through the
		// keypad buttons below.
		scanningInputTextField.setEditable(false);
		scanningInputTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		scanningInputTextField.setFocusable(false);

		scanningNumberPanel.setOpaque(false);
		scanningNumberPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendScanningInput1Button.setText("1");
		appendScanningInput1Button.setFocusPainted(false);
		appendScanningInput1Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput1Button);

		appendScanningInput2Button.setText("2");
		appendScanningInput2Button.setFocusPainted(false);
		appendScanningInput2Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput2Button);

		appendScanningInput3Button.setText("3");
		appendScanningInput3Button.setFocusPainted(false);
		appendScanningInput3Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput3Button);

		confirmScanningInputButton.setText("OK");
		confirmScanningInputButton.setFocusPainted(false);
		confirmScanningInputButton.setFocusable(false);
		scanningNumberPanel.add(confirmScanningInputButton);

		appendScanningInput4Button.setText("4");
		appendScanningInput4Button.setFocusPainted(false);
		appendScanningInput4Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput4Button);

		appendScanningInput5Button.setText("5");
		appendScanningInput5Button.setFocusPainted(false);
		appendScanningInput5Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput5Button);

		appendScanningInput6Button.setText("6");
		appendScanningInput6Button.setFocusPainted(false);
		appendScanningInput6Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput6Button);

		deleteScanningInputButton.setText("B/S");
		deleteScanningInputButton.setFocusPainted(false);
		deleteScanningInputButton.setFocusable(false);
		scanningNumberPanel.add(deleteScanningInputButton);

		appendScanningInput7Button.setText("7");
		appendScanningInput7Button.setFocusPainted(false);
		appendScanningInput7Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput7Button);

		appendScanningInput8Button.setText("8");
		appendScanningInput8Button.setFocusPainted(false);
		appendScanningInput8Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput8Button);

		appendScanningInput9Button.setText("9");
		appendScanningInput9Button.setFocusPainted(false);
		appendScanningInput9Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput9Button);

		clearScanningInputButton.setText("Clr");
		clearScanningInputButton.setFocusPainted(false);
		clearScanningInputButton.setFocusable(false);
		scanningNumberPanel.add(clearScanningInputButton);

		appendScanningInput00Button.setText("00");
		scanningNumberPanel.add(appendScanningInput00Button);

		appendScanningInput0Button.setText("0");
		appendScanningInput0Button.setFocusPainted(false);
		appendScanningInput0Button.setFocusable(false);
		scanningNumberPanel.add(appendScanningInput0Button);

		appendScanningInputPointButton.setText(".");
		scanningNumberPanel.add(appendScanningInputPointButton);

		// The fourth column of the last row holds a key whose label ("Full") differs from its
		// field name, so label and handler should be checked together when it is changed.
		cancelScanningInputButton.setText("Full");
		scanningNumberPanel.add(cancelScanningInputButton);

		javax.swing.GroupLayout scanningInputPanelLayout = new javax.swing.GroupLayout(scanningInputPanel);
		scanningInputPanel.setLayout(scanningInputPanelLayout);
		scanningInputPanelLayout.setHorizontalGroup(
			scanningInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(scanningNumberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
			.addComponent(scanningInputTextField, javax.swing.GroupLayout.Alignment.TRAILING)
		);
		scanningInputPanelLayout.setVerticalGroup(
			scanningInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, scanningInputPanelLayout.createSequentialGroup()
				.addComponent(scanningInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningNumberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 559, Short.MAX_VALUE))
		);

		scanningCardPanel.add(scanningInputPanel, "action.scanning.input");

		scanningTextPanel.setOpaque(false);
		scanningTextPanel.setPreferredSize(new java.awt.Dimension(371, 423));

		// The value 11 is JTextField.TRAILING, so the text is right-aligned like the other input
		// fields.
		scanningTextInputTextField.setHorizontalAlignment(11);
		scanningTextInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		scanningTextBrandingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		scanningTextMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		scanningTextMessagePanel.setOpaque(false);

		scanningTextMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		scanningTextMessageLabel.setText("[SCANNING MESSAGE]");

		javax.swing.GroupLayout scanningTextMessagePanelLayout = new javax.swing.GroupLayout(scanningTextMessagePanel);
		scanningTextMessagePanel.setLayout(scanningTextMessagePanelLayout);
		scanningTextMessagePanelLayout.setHorizontalGroup(
			scanningTextMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTextMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTextMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
				.addContainerGap())
		);
		scanningTextMessagePanelLayout.setVerticalGroup(
			scanningTextMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTextMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scanningTextMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout scanningTextPanelLayout = new javax.swing.GroupLayout(scanningTextPanel);
		scanningTextPanel.setLayout(scanningTextPanelLayout);
		scanningTextPanelLayout.setHorizontalGroup(
			scanningTextPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(scanningTextMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningTextBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(scanningTextInputTextField, javax.swing.GroupLayout.Alignment.TRAILING)
		);
		scanningTextPanelLayout.setVerticalGroup(
			scanningTextPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningTextPanelLayout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(scanningTextInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(scanningTextBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scanningTextMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		scanningCardPanel.add(scanningTextPanel, "action.scanning.text");

		javax.swing.GroupLayout scanningPanelLayout = new javax.swing.GroupLayout(scanningPanel);
		scanningPanel.setLayout(scanningPanelLayout);
		scanningPanelLayout.setHorizontalGroup(
			scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(scanningPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromScanningCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scanningTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scanningNumberPadToggleButton)
						.addGap(0, 0, 0)
						.addComponent(scanningNumberPadToggleButtonAnchor))
					.addComponent(scanningTotalReceivablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scanningTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scanningRemainingPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scanningCardPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		// The back button and the anchor label share one width, so the title stays centred even
		// with the toggle button sitting next to the anchor.
		scanningPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToPaymentCardFromScanningCardButton, scanningNumberPadToggleButtonAnchor});

		scanningPanelLayout.setVerticalGroup(
			scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(scanningPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(scanningPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(scanningNumberPadToggleButtonAnchor)
					.addComponent(scanningNumberPadToggleButton)
					.addComponent(scanningTabTitleLabel)
					.addComponent(backToPaymentCardFromScanningCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalReceivablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningRemainingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(scanningCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
				.addContainerGap())
		);

		scanningPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToPaymentCardFromScanningCardButton, scanningNumberPadToggleButton, scanningNumberPadToggleButtonAnchor, scanningTabTitleLabel});

		// Registered as "action.scanning".
		actionCardPanel.add(scanningPanel, "action.scanning");

		processingPanel.setOpaque(false);

		backToPaymentCardFromProcessingCardButton.setText("Back");
		backToPaymentCardFromProcessingCardButton.setFocusPainted(false);
		backToPaymentCardFromProcessingCardButton.setFocusable(false);

		processingTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		processingTabTitleLabel.setText("Processing");

		// The bar is indeterminate, so it animates without a measured value. The empty string with
		// string painting on keeps the bar's height the same as when a status text is shown.
		processingProgressBar.setIndeterminate(true);
		processingProgressBar.setString("");
		processingProgressBar.setStringPainted(true);

		processingTotalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		processingTotalPanel.setOpaque(false);

		processingTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		processingTotalReceivableLabel.setText("Amount:");

		processingTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout processingTotalPanelLayout = new javax.swing.GroupLayout(processingTotalPanel);
		processingTotalPanel.setLayout(processingTotalPanelLayout);
		processingTotalPanelLayout.setHorizontalGroup(
			processingTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(processingTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		processingTotalPanelLayout.setVerticalGroup(
			processingTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingTotalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(processingTotalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(processingTotalReceivableValueLabel)
					.addComponent(processingTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		processingMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		processingMessagePanel.setOpaque(false);

		processingMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		processingMessageLabel.setText("[PROCESSING MESSAGE]");

		javax.swing.GroupLayout processingMessagePanelLayout = new javax.swing.GroupLayout(processingMessagePanel);
		processingMessagePanel.setLayout(processingMessagePanelLayout);
		processingMessagePanelLayout.setHorizontalGroup(
			processingMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(processingMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		processingMessagePanelLayout.setVerticalGroup(
			processingMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(processingMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		processingBrandingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout processingPanelLayout = new javax.swing.GroupLayout(processingPanel);
		processingPanel.setLayout(processingPanelLayout);
		processingPanelLayout.setHorizontalGroup(
			processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(processingPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromProcessingCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(processingTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(placeHolderLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(processingMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(processingTotalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(processingProgressBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(processingBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		processingPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToPaymentCardFromProcessingCardButton, placeHolderLabel7});

		processingPanelLayout.setVerticalGroup(
			processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(processingPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(processingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(placeHolderLabel7)
					.addComponent(processingTabTitleLabel)
					.addComponent(backToPaymentCardFromProcessingCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingTotalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingProgressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(processingBrandingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
				.addContainerGap())
		);

		processingPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToPaymentCardFromProcessingCardButton, placeHolderLabel7, processingTabTitleLabel});

		// Registered as "action.processing".
		actionCardPanel.add(processingPanel, "action.processing");

		functionPanel.setOpaque(false);

		backToMainCardFromFunctionCardButton.setText("Back");
		backToMainCardFromFunctionCardButton.setFocusPainted(false);
		backToMainCardFromFunctionCardButton.setFocusable(false);

		functionTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		functionTabTitleLabel.setText("Function");

		// Read-only and non-focusable, starting at "0"; the value is entered only through the
		// keypad of this card.
		functionInputTextField.setEditable(false);
		functionInputTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		functionInputTextField.setText("0");
		functionInputTextField.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		functionInputTextField.setFocusable(false);

		functionButtonPanel.setOpaque(false);
		// Four columns with 20 cells give 5 rows: digits on the left, and the quantity, price and
		// discount commands in the fourth column of the first three rows.
		functionButtonPanel.setLayout(new java.awt.GridLayout(0, 4, 5, 5));

		appendFunctionInput1Button.setText("1");
		appendFunctionInput1Button.setFocusPainted(false);
		appendFunctionInput1Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput1Button);

		appendFunctionInput2Button.setText("2");
		appendFunctionInput2Button.setFocusPainted(false);
		appendFunctionInput2Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput2Button);

		appendFunctionInput3Button.setText("3");
		appendFunctionInput3Button.setFocusPainted(false);
		appendFunctionInput3Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput3Button);

		changeQuantityButton.setText("Qty");
		changeQuantityButton.setFocusPainted(false);
		changeQuantityButton.setFocusable(false);
		functionButtonPanel.add(changeQuantityButton);

		appendFunctionInput4Button.setText("4");
		appendFunctionInput4Button.setFocusPainted(false);
		appendFunctionInput4Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput4Button);

		appendFunctionInput5Button.setText("5");
		appendFunctionInput5Button.setFocusPainted(false);
		appendFunctionInput5Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput5Button);

		appendFunctionInput6Button.setText("6");
		appendFunctionInput6Button.setFocusPainted(false);
		appendFunctionInput6Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput6Button);

		changePriceButton.setText("Prc");
		changePriceButton.setFocusPainted(false);
		changePriceButton.setFocusable(false);
		functionButtonPanel.add(changePriceButton);

		appendFunctionInput7Button.setText("7");
		appendFunctionInput7Button.setFocusPainted(false);
		appendFunctionInput7Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput7Button);

		appendFunctionInput8Button.setText("8");
		appendFunctionInput8Button.setFocusPainted(false);
		appendFunctionInput8Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput8Button);

		appendFunctionInput9Button.setText("9");
		appendFunctionInput9Button.setFocusPainted(false);
		appendFunctionInput9Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput9Button);

		changeDiscountButton.setText("Dsc");
		changeDiscountButton.setFocusPainted(false);
		changeDiscountButton.setFocusable(false);
		functionButtonPanel.add(changeDiscountButton);

		clearFunctionInputButton.setText("C");
		clearFunctionInputButton.setFocusPainted(false);
		clearFunctionInputButton.setFocusable(false);
		functionButtonPanel.add(clearFunctionInputButton);

		appendFunctionInput0Button.setText("0");
		appendFunctionInput0Button.setFocusPainted(false);
		appendFunctionInput0Button.setFocusable(false);
		functionButtonPanel.add(appendFunctionInput0Button);

		appendFunctionInputPointButton.setText(".");
		appendFunctionInputPointButton.setFocusPainted(false);
		appendFunctionInputPointButton.setFocusable(false);
		functionButtonPanel.add(appendFunctionInputPointButton);

		deleteButton.setText("Del");
		functionButtonPanel.add(deleteButton);

		openDrawerButton.setText("Drw");
		openDrawerButton.setFocusPainted(false);
		openDrawerButton.setFocusable(false);
		functionButtonPanel.add(openDrawerButton);

		holdButton.setText("Hld");
		holdButton.setFocusPainted(false);
		holdButton.setFocusable(false);
		functionButtonPanel.add(holdButton);

		reprintButton.setText("Prt");
		reprintButton.setFocusPainted(false);
		reprintButton.setFocusable(false);
		functionButtonPanel.add(reprintButton);

		dayCloseButton.setText("D/C");
		dayCloseButton.setFocusPainted(false);
		dayCloseButton.setFocusable(false);
		functionButtonPanel.add(dayCloseButton);

		javax.swing.GroupLayout functionPanelLayout = new javax.swing.GroupLayout(functionPanel);
		functionPanel.setLayout(functionPanelLayout);
		functionPanelLayout.setHorizontalGroup(
			functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(functionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(functionPanelLayout.createSequentialGroup()
						.addComponent(backToMainCardFromFunctionCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(functionTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(functionInputTextField)
					.addComponent(functionButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE))
				.addContainerGap())
		);

		// jLabel3 is fixed at 75 pixels and linked in width to the back button, so both sides of
		// the title match.
		functionPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToMainCardFromFunctionCardButton, jLabel3});

		functionPanelLayout.setVerticalGroup(
			functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(functionPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(functionTabTitleLabel)
					.addComponent(backToMainCardFromFunctionCardButton)
					.addComponent(jLabel3))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(functionInputTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(functionButtonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
				.addContainerGap())
		);

		functionPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToMainCardFromFunctionCardButton, functionTabTitleLabel, jLabel3});

		// Registered as "action.function"; the hold, reprint and day-close cards return here.
		actionCardPanel.add(functionPanel, "action.function");

		holdPanel.setOpaque(false);

		backToFunctionCardFromHoldCardButton.setText("Back");
		backToFunctionCardFromHoldCardButton.setFocusPainted(false);
		backToFunctionCardFromHoldCardButton.setFocusable(false);

		holdTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		holdTabTitleLabel.setText("Hold");

		recoverHeldButton.setText("Get");

		holdmasScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		holdmasTable.setOpaque(false);
		holdmasScrollPane.setViewportView(holdmasTable);

		javax.swing.GroupLayout holdPanelLayout = new javax.swing.GroupLayout(holdPanel);
		holdPanel.setLayout(holdPanelLayout);
		holdPanelLayout.setHorizontalGroup(
			holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(holdPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(holdmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addGroup(holdPanelLayout.createSequentialGroup()
						.addComponent(backToFunctionCardFromHoldCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(holdTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(recoverHeldButton)))
				.addContainerGap())
		);
		holdPanelLayout.setVerticalGroup(
			holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(holdPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(holdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToFunctionCardFromHoldCardButton)
					.addComponent(holdTabTitleLabel)
					.addComponent(recoverHeldButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(holdmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
				.addContainerGap())
		);

		holdPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToFunctionCardFromHoldCardButton, holdTabTitleLabel, recoverHeldButton});

		// Registered as "action.hold".
		actionCardPanel.add(holdPanel, "action.hold");

		reprintPanel.setOpaque(false);

		backToFunctionCardFromReprintCardButton.setText("Back");
		backToFunctionCardFromReprintCardButton.setFocusPainted(false);
		backToFunctionCardFromReprintCardButton.setFocusable(false);

		reprintTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		reprintTabTitleLabel.setText("Reprint");

		reprintDocumentButton.setText("Print");

		holdmasAsReprintScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		holdmasAsReprintTable.setOpaque(false);
		holdmasAsReprintScrollPane.setViewportView(holdmasAsReprintTable);

		javax.swing.GroupLayout reprintPanelLayout = new javax.swing.GroupLayout(reprintPanel);
		reprintPanel.setLayout(reprintPanelLayout);
		reprintPanelLayout.setHorizontalGroup(
			reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reprintPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(holdmasAsReprintScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
					.addGroup(reprintPanelLayout.createSequentialGroup()
						.addComponent(backToFunctionCardFromReprintCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(reprintTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(reprintDocumentButton)))
				.addContainerGap())
		);
		reprintPanelLayout.setVerticalGroup(
			reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(reprintPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(reprintPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(backToFunctionCardFromReprintCardButton)
					.addComponent(reprintTabTitleLabel)
					.addComponent(reprintDocumentButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(holdmasAsReprintScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
				.addContainerGap())
		);

		reprintPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToFunctionCardFromReprintCardButton, reprintDocumentButton, reprintTabTitleLabel});

		// Registered as "action.reprint".
		actionCardPanel.add(reprintPanel, "action.reprint");

		dayClosePanel.setOpaque(false);

		backToFunctionCardFromDayCloseCardButton.setText("Back");
		backToFunctionCardFromDayCloseCardButton.setFocusPainted(false);
		backToFunctionCardFromDayCloseCardButton.setFocusable(false);

		dayCloseTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		dayCloseTabTitleLabel.setText("Day Close");

		amountScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		amountTable.setOpaque(false);
		amountScrollPane.setViewportView(amountTable);

		dayCloseSumPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		dayCloseSumPanel.setOpaque(false);

		dayCloseSumLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		dayCloseSumLabel.setText("[DAY CLOSE INFO]");

		javax.swing.GroupLayout dayCloseSumPanelLayout = new javax.swing.GroupLayout(dayCloseSumPanel);
		dayCloseSumPanel.setLayout(dayCloseSumPanelLayout);
		dayCloseSumPanelLayout.setHorizontalGroup(
			dayCloseSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayCloseSumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(dayCloseSumLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		dayCloseSumPanelLayout.setVerticalGroup(
			dayCloseSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayCloseSumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(dayCloseSumLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		executeDayCloseButton.setText("Execute");

		javax.swing.GroupLayout dayClosePanelLayout = new javax.swing.GroupLayout(dayClosePanel);
		dayClosePanel.setLayout(dayClosePanelLayout);
		dayClosePanelLayout.setHorizontalGroup(
			dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayClosePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(amountScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addGroup(dayClosePanelLayout.createSequentialGroup()
						.addComponent(backToFunctionCardFromDayCloseCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dayCloseTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dayClosePanelPlaceHolder))
					.addComponent(dayCloseSumPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(executeDayCloseButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		dayClosePanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {backToFunctionCardFromDayCloseCardButton, dayClosePanelPlaceHolder});

		dayClosePanelLayout.setVerticalGroup(
			dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(dayClosePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(dayClosePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(dayClosePanelPlaceHolder)
					.addComponent(dayCloseTabTitleLabel)
					.addComponent(backToFunctionCardFromDayCloseCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(amountScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 667, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(dayCloseSumPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(executeDayCloseButton)
				.addContainerGap())
		);

		dayClosePanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {backToFunctionCardFromDayCloseCardButton, dayClosePanelPlaceHolder, dayCloseTabTitleLabel});

		// Registered as "action.dayclose".
		actionCardPanel.add(dayClosePanel, "action.dayclose");

		confirmationPanel.setOpaque(false);

		confirmFunctionButton.setText("Yes");

		cancelFunctionButton.setText("No");

		// A 20-pixel empty border, plus fillers above and below in the Y_AXIS BoxLayout, keeps the
		// confirmation text centred vertically with a margin on every side.
		confirmationTextPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		confirmationTextPanel.setOpaque(false);
		confirmationTextPanel.setLayout(new javax.swing.BoxLayout(confirmationTextPanel, javax.swing.BoxLayout.Y_AXIS));
		confirmationTextPanel.add(filler4);

		// Single-space labels on either side give the centred text a little fixed padding inside
		// its GroupLayout row.
		confirmationTextLeftWhiteSpace.setText(" ");

		confirmationTextLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		confirmationTextLabel.setText("[MESSAGE]");

		confirmationTextRightWhiteSpace.setText(" ");

		javax.swing.GroupLayout confirmationTextLabelPanelLayout = new javax.swing.GroupLayout(confirmationTextLabelPanel);
		confirmationTextLabelPanel.setLayout(confirmationTextLabelPanelLayout);
		confirmationTextLabelPanelLayout.setHorizontalGroup(
			confirmationTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(confirmationTextTopWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, confirmationTextLabelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(confirmationTextLeftWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(confirmationTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(confirmationTextRightWhiteSpace)
				.addContainerGap())
			.addComponent(confirmationTextBottomWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		confirmationTextLabelPanelLayout.setVerticalGroup(
			confirmationTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(confirmationTextLabelPanelLayout.createSequentialGroup()
				.addComponent(confirmationTextTopWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(confirmationTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(confirmationTextLeftWhiteSpace)
					.addComponent(confirmationTextLabel)
					.addComponent(confirmationTextRightWhiteSpace))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(confirmationTextBottomWhiteSpace))
		);

		confirmationTextPanel.add(confirmationTextLabelPanel);
		confirmationTextPanel.add(filler5);

		javax.swing.GroupLayout confirmationPanelLayout = new javax.swing.GroupLayout(confirmationPanel);
		confirmationPanel.setLayout(confirmationPanelLayout);
		confirmationPanelLayout.setHorizontalGroup(
			confirmationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(confirmationPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(confirmFunctionButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelFunctionButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
			.addComponent(confirmationTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
		);
		confirmationPanelLayout.setVerticalGroup(
			confirmationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(confirmationPanelLayout.createSequentialGroup()
				.addComponent(confirmationTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(confirmationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(cancelFunctionButton)
					.addComponent(confirmFunctionButton))
				.addContainerGap())
		);

		// Registered as "action.confirmation"; the same padding pattern is repeated for the
		// message and bag cards.
		actionCardPanel.add(confirmationPanel, "action.confirmation");

		messagePanel.setOpaque(false);

		dismissMessageButton.setText("Dismiss");

		messageTextPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		messageTextPanel.setOpaque(false);
		messageTextPanel.setLayout(new javax.swing.BoxLayout(messageTextPanel, javax.swing.BoxLayout.Y_AXIS));

		messageTextPanel.add(filler6);

		messageTextLeftWhiteSpace1.setText(" ");

		messageTextLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		messageTextLabel.setText("[MESSAGE]");

		messageTextRightWhiteSpace1.setText(" ");

		javax.swing.GroupLayout messageTextLabelPanelLayout = new javax.swing.GroupLayout(messageTextLabelPanel);
		messageTextLabelPanel.setLayout(messageTextLabelPanelLayout);
		messageTextLabelPanelLayout.setHorizontalGroup(
			messageTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(messageTextTopWhiteSpace1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, messageTextLabelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(messageTextLeftWhiteSpace1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(messageTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(messageTextRightWhiteSpace1)
				.addContainerGap())
			.addComponent(messageTextBottomWhiteSpace1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		messageTextLabelPanelLayout.setVerticalGroup(
			messageTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(messageTextLabelPanelLayout.createSequentialGroup()
				.addComponent(messageTextTopWhiteSpace1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(messageTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(messageTextLeftWhiteSpace1)
					.addComponent(messageTextLabel)
					.addComponent(messageTextRightWhiteSpace1))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(messageTextBottomWhiteSpace1))
		);

		messageTextPanel.add(messageTextLabelPanel);
		messageTextPanel.add(filler7);

		javax.swing.GroupLayout messagePanelLayout = new javax.swing.GroupLayout(messagePanel);
		messagePanel.setLayout(messagePanelLayout);
		messagePanelLayout.setHorizontalGroup(
			messagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(messageTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
			.addGroup(messagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(dismissMessageButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		messagePanelLayout.setVerticalGroup(
			messagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(messagePanelLayout.createSequentialGroup()
				.addComponent(messageTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(dismissMessageButton)
				.addContainerGap())
		);

		// Registered as "action.message".
		actionCardPanel.add(messagePanel, "action.message");

		bagPanel.setOpaque(false);

		addBagButton.setText("Yes");

		noBagButton.setText("No");

		bagTextPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		bagTextPanel.setOpaque(false);
		bagTextPanel.setLayout(new javax.swing.BoxLayout(bagTextPanel, javax.swing.BoxLayout.Y_AXIS));
		bagTextPanel.add(filler8);

		bagTextLeftWhiteSpace.setText(" ");

		bagTextLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		bagTextLabel.setText("[MESSAGE]");

		bagTextRightWhiteSpace.setText(" ");

		javax.swing.GroupLayout bagTextLabelPanelLayout = new javax.swing.GroupLayout(bagTextLabelPanel);
		bagTextLabelPanel.setLayout(bagTextLabelPanelLayout);
		bagTextLabelPanelLayout.setHorizontalGroup(
			bagTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(bagTextTopWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, bagTextLabelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(bagTextLeftWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bagTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bagTextRightWhiteSpace)
				.addContainerGap())
			.addComponent(bagTextBottomWhiteSpace, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		bagTextLabelPanelLayout.setVerticalGroup(
			bagTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bagTextLabelPanelLayout.createSequentialGroup()
				.addComponent(bagTextTopWhiteSpace)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(bagTextLabelPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(bagTextLeftWhiteSpace)
					.addComponent(bagTextLabel)
					.addComponent(bagTextRightWhiteSpace))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(bagTextBottomWhiteSpace))
		);

		bagTextPanel.add(bagTextLabelPanel);
		bagTextPanel.add(filler9);

		javax.swing.GroupLayout bagPanelLayout = new javax.swing.GroupLayout(bagPanel);
		bagPanel.setLayout(bagPanelLayout);
		bagPanelLayout.setHorizontalGroup(
			bagPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bagPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(addBagButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(noBagButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
			.addComponent(bagTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
		);
		bagPanelLayout.setVerticalGroup(
			bagPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(bagPanelLayout.createSequentialGroup()
				.addComponent(bagTextPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(bagPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(noBagButton)
					.addComponent(addBagButton))
				.addContainerGap())
		);

		// Registered as "action.bag".
		actionCardPanel.add(bagPanel, "action.bag");

		pospayPanel.setOpaque(false);

		backToPaymentCardFromPospayCardButton.setText("Back");
		backToPaymentCardFromPospayCardButton.setFocusPainted(false);
		backToPaymentCardFromPospayCardButton.setFocusable(false);

		pospayTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pospayTabTitleLabel.setText("Payment");

		pospayScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));

		pospayTable.setOpaque(false);
		pospayScrollPane.setViewportView(pospayTable);

		pospaySumPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		pospaySumPanel.setOpaque(false);

		pospaySumLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pospaySumLabel.setText("[PAYMENT INFO]");

		javax.swing.GroupLayout pospaySumPanelLayout = new javax.swing.GroupLayout(pospaySumPanel);
		pospaySumPanel.setLayout(pospaySumPanelLayout);
		pospaySumPanelLayout.setHorizontalGroup(
			pospaySumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospaySumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pospaySumLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		pospaySumPanelLayout.setVerticalGroup(
			pospaySumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospaySumPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(pospaySumLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		javax.swing.GroupLayout pospayPanelLayout = new javax.swing.GroupLayout(pospayPanel);
		pospayPanel.setLayout(pospayPanelLayout);
		pospayPanelLayout.setHorizontalGroup(
			pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospayPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(pospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
					.addGroup(pospayPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromPospayCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pospayTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pospayPanelPlaceHolder))
					.addComponent(pospaySumPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		pospayPanelLayout.setVerticalGroup(
			pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(pospayPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(pospayPanelPlaceHolder)
					.addComponent(pospayTabTitleLabel)
					.addComponent(backToPaymentCardFromPospayCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(pospaySumPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// Registered as "action.pospay".
		actionCardPanel.add(pospayPanel, "action.pospay");

		prepaidPanel.setOpaque(false);

		backToPaymentCardFromPrepaidCardButton.setText("Back");
		backToPaymentCardFromPrepaidCardButton.setFocusPainted(false);
		backToPaymentCardFromPrepaidCardButton.setFocusable(false);

		prepaidTabTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		prepaidTabTitleLabel.setText("Prepaid Card");

		prepaidTotalReceivablePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidTotalReceivablePanel.setOpaque(false);

		prepaidTotalReceivableLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidTotalReceivableLabel.setText("A:");

		prepaidTotalReceivableValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidTotalReceivablePanelLayout = new javax.swing.GroupLayout(prepaidTotalReceivablePanel);
		prepaidTotalReceivablePanel.setLayout(prepaidTotalReceivablePanelLayout);
		prepaidTotalReceivablePanelLayout.setHorizontalGroup(
			prepaidTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidTotalReceivableLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalReceivableValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidTotalReceivablePanelLayout.setVerticalGroup(
			prepaidTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalReceivablePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidTotalReceivablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidTotalReceivableValueLabel)
					.addComponent(prepaidTotalReceivableLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidCardNoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidCardNoPanel.setOpaque(false);

		prepaidCardNoLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidCardNoLabel.setText("C:");

		prepaidCardNoValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidCardNoPanelLayout = new javax.swing.GroupLayout(prepaidCardNoPanel);
		prepaidCardNoPanel.setLayout(prepaidCardNoPanelLayout);
		prepaidCardNoPanelLayout.setHorizontalGroup(
			prepaidCardNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardNoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidCardNoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidCardNoValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidCardNoPanelLayout.setVerticalGroup(
			prepaidCardNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardNoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidCardNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidCardNoValueLabel)
					.addComponent(prepaidCardNoLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidTotalBalancePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidTotalBalancePanel.setOpaque(false);

		prepaidTotalBalanceLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidTotalBalanceLabel.setText("B:");

		prepaidTotalBalanceValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidTotalBalancePanelLayout = new javax.swing.GroupLayout(prepaidTotalBalancePanel);
		prepaidTotalBalancePanel.setLayout(prepaidTotalBalancePanelLayout);
		prepaidTotalBalancePanelLayout.setHorizontalGroup(
			prepaidTotalBalancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalBalancePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidTotalBalanceLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalBalanceValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidTotalBalancePanelLayout.setVerticalGroup(
			prepaidTotalBalancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidTotalBalancePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidTotalBalancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidTotalBalanceLabel)
					.addComponent(prepaidTotalBalanceValueLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidDepositPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidDepositPanel.setOpaque(false);

		prepaidDepositLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidDepositLabel.setText("D:");

		prepaidDepositValueLabel.setText("[VALUE]");

		javax.swing.GroupLayout prepaidDepositPanelLayout = new javax.swing.GroupLayout(prepaidDepositPanel);
		prepaidDepositPanel.setLayout(prepaidDepositPanelLayout);
		prepaidDepositPanelLayout.setHorizontalGroup(
			prepaidDepositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidDepositPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidDepositLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidDepositValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidDepositPanelLayout.setVerticalGroup(
			prepaidDepositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidDepositPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidDepositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidDepositValueLabel)
					.addComponent(prepaidDepositLabel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		prepaidPayMoneyPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidPayMoneyPanel.setOpaque(false);

		prepaidPayMoneyLabel.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		prepaidPayMoneyLabel.setText("P:");

		prepaidPayMoneyTextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
		// The border is removed so the field blends into the bordered panel around it. It is fixed
		// at 190 pixels wide and fills the panel's height.
		prepaidPayMoneyTextField.setBorder(null);
		prepaidPayMoneyTextField.setPreferredSize(new java.awt.Dimension(39, 14));

		javax.swing.GroupLayout prepaidPayMoneyPanelLayout = new javax.swing.GroupLayout(prepaidPayMoneyPanel);
		prepaidPayMoneyPanel.setLayout(prepaidPayMoneyPanelLayout);
		prepaidPayMoneyPanelLayout.setHorizontalGroup(
			prepaidPayMoneyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPayMoneyPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidPayMoneyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		prepaidPayMoneyPanelLayout.setVerticalGroup(
			prepaidPayMoneyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPayMoneyPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidPayMoneyLabel)
				.addContainerGap())
			.addComponent(prepaidPayMoneyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		prepaidCardPanel.setOpaque(false);

		prepaidMessagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 5));
		prepaidMessagePanel.setOpaque(false);

		prepaidMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		prepaidMessageLabel.setText("[PREPAID MESSAGE]");

		javax.swing.GroupLayout prepaidMessagePanelLayout = new javax.swing.GroupLayout(prepaidMessagePanel);
		prepaidMessagePanel.setLayout(prepaidMessagePanelLayout);
		prepaidMessagePanelLayout.setHorizontalGroup(
			prepaidMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
				.addContainerGap())
		);
		prepaidMessagePanelLayout.setVerticalGroup(
			prepaidMessagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidMessagePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(prepaidMessageLabel)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		executePayWithPrepaidButton.setText("Pay With Prepaid");

		javax.swing.GroupLayout prepaidCardPanelLayout = new javax.swing.GroupLayout(prepaidCardPanel);
		prepaidCardPanel.setLayout(prepaidCardPanelLayout);
		prepaidCardPanelLayout.setHorizontalGroup(
			prepaidCardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidCardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(prepaidMessagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(executePayWithPrepaidButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		prepaidCardPanelLayout.setVerticalGroup(
			prepaidCardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidCardPanelLayout.createSequentialGroup()
				.addContainerGap(400, Short.MAX_VALUE)
				.addComponent(prepaidMessagePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(executePayWithPrepaidButton)
				.addContainerGap())
		);

		javax.swing.GroupLayout prepaidPanelLayout = new javax.swing.GroupLayout(prepaidPanel);
		prepaidPanel.setLayout(prepaidPanelLayout);
		prepaidPanelLayout.setHorizontalGroup(
			prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(prepaidPanelLayout.createSequentialGroup()
						.addComponent(backToPaymentCardFromPrepaidCardButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(prepaidTabTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(4, 4, 4))
					.addComponent(prepaidTotalReceivablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidTotalBalancePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidDepositPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidCardPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidPayMoneyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(prepaidCardNoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		prepaidPanelLayout.setVerticalGroup(
			prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(prepaidPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(prepaidPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(prepaidTabTitleLabel)
					.addComponent(backToPaymentCardFromPrepaidCardButton))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalReceivablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidCardNoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidTotalBalancePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidDepositPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(prepaidPayMoneyPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(prepaidCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Registered as "action.prepaid".
		actionCardPanel.add(prepaidPanel, "action.prepaid");

		javax.swing.GroupLayout operationPanelLayout = new javax.swing.GroupLayout(operationPanel);
		operationPanel.setLayout(operationPanelLayout);
		operationPanelLayout.setHorizontalGroup(
			operationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(operationPanelLayout.createSequentialGroup()
				.addComponent(itemCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(actionCardPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		operationPanelLayout.setVerticalGroup(
			operationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(actionCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
			.addComponent(itemCardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		// The item and action card stacks together form the top-level "operation" card.
		add(operationPanel, "operation");

		countdownPanel.setOpaque(false);
		// The countdown area is a CardLayout holding three cards: "countdown.pay2",
		// "countdown.opt" and "countdown.pay".
		countdownPanel.setLayout(new java.awt.CardLayout());

		backToWelcomeButton.setText("Back");

		countdownPayMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout countdownPayCardPanel2Layout = new javax.swing.GroupLayout(countdownPayCardPanel2);
		countdownPayCardPanel2.setLayout(countdownPayCardPanel2Layout);
		countdownPayCardPanel2Layout.setHorizontalGroup(
			countdownPayCardPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, countdownPayCardPanel2Layout.createSequentialGroup()
				.addComponent(jLabel14, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(backToWelcomeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabel15, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, countdownPayCardPanel2Layout.createSequentialGroup()
				.addGap(0, 0, Short.MAX_VALUE)
				.addComponent(countdownPayMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		countdownPayCardPanel2Layout.setVerticalGroup(
			countdownPayCardPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, countdownPayCardPanel2Layout.createSequentialGroup()
				.addComponent(countdownPayMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(17, 17, 17)
				.addGroup(countdownPayCardPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabel15, javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabel14, javax.swing.GroupLayout.Alignment.TRAILING))
				.addGap(0, 0, Short.MAX_VALUE))
			.addGroup(countdownPayCardPanel2Layout.createSequentialGroup()
				.addGap(200, 200, 200)
				.addComponent(backToWelcomeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(208, Short.MAX_VALUE))
		);

		// Registered as "countdown.pay2"; this card is an ImagePanel rather than a plain JPanel.
		countdownPanel.add(countdownPayCardPanel2, "countdown.pay2");

		countdownOptCardPanel.setOpaque(false);
		// One row of three equal cells: left spacer, the button column and right spacer, so the
		// buttons sit in the middle third.
		countdownOptCardPanel.setLayout(new java.awt.GridLayout(1, 0));
		countdownOptCardPanel.add(jLabel4);

		innerCountdownPanel.setOpaque(false);
		innerCountdownPanel.setLayout(new java.awt.GridLayout(0, 1));
		innerCountdownPanel.add(jLabel5);

		innerCountdownPanel2.setOpaque(false);
		// The extend button, restart button and message each take one equal-height cell with
		// 5-pixel gaps.
		innerCountdownPanel2.setLayout(new java.awt.GridLayout(0, 1, 5, 5));

		extendTimeButton.setText("Extend");
		innerCountdownPanel2.add(extendTimeButton);

		restartOperationButton.setText("Restart");
		innerCountdownPanel2.add(restartOperationButton);

		countdownMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerCountdownPanel2.add(countdownMessageLabel);

		innerCountdownPanel.add(innerCountdownPanel2);
		innerCountdownPanel.add(jLabel7);

		countdownOptCardPanel.add(innerCountdownPanel);
		countdownOptCardPanel.add(jLabel6);

		// Registered as "countdown.opt".
		countdownPanel.add(countdownOptCardPanel, "countdown.opt");

		countdownPayCardPanel.setOpaque(false);
		// GridLayout(1, 3) with exactly three children: spacer, content and spacer.
		countdownPayCardPanel.setLayout(new java.awt.GridLayout(1, 3));
		countdownPayCardPanel.add(jLabel10);

		innerCountdownPay2Panel.setOpaque(false);

		innerCountdownPayPanel.setOpaque(false);
		// Six fixed rows in one column, but only four children are added, so the last two cells
		// stay empty and each row is one sixth of the 600-pixel height.
		innerCountdownPayPanel.setLayout(new java.awt.GridLayout(6, 1, 5, 5));

		countdownPayMessage1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerCountdownPayPanel.add(countdownPayMessage1Label);

		// Two stacked labels share one grid cell of the outer panel, so the second and third
		// message slots each show two lines.
		countdownPay2JPanel.setLayout(new java.awt.GridLayout(2, 0));

		countdownPayMessage2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay2JPanel.add(countdownPayMessage2Label);

		countdownPayMessage22Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay2JPanel.add(countdownPayMessage22Label);

		innerCountdownPayPanel.add(countdownPay2JPanel);

		countdownPay3JPanel.setLayout(new java.awt.GridLayout(2, 0));

		countdownPayMessage3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay3JPanel.add(countdownPayMessage3Label);

		countdownPayMessage32Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		countdownPay3JPanel.add(countdownPayMessage32Label);

		innerCountdownPayPanel.add(countdownPay3JPanel);

		countdownPayMessage4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		innerCountdownPayPanel.add(countdownPayMessage4Label);

		javax.swing.GroupLayout innerCountdownPay2PanelLayout = new javax.swing.GroupLayout(innerCountdownPay2Panel);
		innerCountdownPay2Panel.setLayout(innerCountdownPay2PanelLayout);
		innerCountdownPay2PanelLayout.setHorizontalGroup(
			innerCountdownPay2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(innerCountdownPayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
		);
		innerCountdownPay2PanelLayout.setVerticalGroup(
			innerCountdownPay2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(innerCountdownPay2PanelLayout.createSequentialGroup()
				.addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(innerCountdownPayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 600, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		countdownPayCardPanel.add(innerCountdownPay2Panel);
		countdownPayCardPanel.add(jLabel13);

		// Registered as "countdown.pay".
		countdownPanel.add(countdownPayCardPanel, "countdown.pay");

		// The countdown stack becomes the third top-level card, "countdown".
		add(countdownPanel, "countdown");
	}
}
