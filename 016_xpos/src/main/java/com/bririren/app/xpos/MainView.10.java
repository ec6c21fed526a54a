package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.epbupower.EpbupowerRficm;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.pst.entity.Pospay;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MainView extends View implements StatusListener {

    private static final Log LOG = LogFactory.getLog(MainView.class);
    // component specific static vars
    private static float FONT_MULTIPLIER = 1.8f;
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    // posmas & posline lists
    private final List<PosmasHold> posmasHolds = new ArrayList<>();
    private final List<PoslineHold> poslineHolds = new ArrayList<>();
    private final List<PosDayCloseAmt> posDayCloseAmts = new ArrayList<>();
    private final List<Pospay> pospays = new ArrayList<>();
    // second view
    private final SecondView secondView = new SecondView();
    // app
    private final ApplicationHome applicationHome;
    private final int tableCellBorderVerticalInset;
    // component listeners
    private final ComponentListener componentListener;
    // list selection listeners
    private final ListSelectionListener listSelectionListener;
    // operation card actions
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
    private final AppendFunctionInputAction[] appendFunctionInputActions;
    private final AppendCollectionInputAction[] appendCollectionInputActions;
    private final AppendScanningInputAction[] appendScanningInputActions;
    private final AppendVipInputAction[] appendVipInputActions;
    private final AppendItemInputAction[] appendItemInputActions;
    private final AbstractAction scanStockAction;
    private final AbstractAction scanVipAction;
    private final AbstractAction scanPaymentAction;
    private final AbstractAction scanTextPaymentAction;
    private final AbstractAction toggleScanningNumberPadAction;
    private final AbstractAction payAction;
    private final CollectBillAction collectHundredAction;
    private final CollectBillAction collectFiftyAction;
    private final CollectBillAction collectTwentyAction;
    private final CollectBillAction collectTenAction;
    private final CollectBillAction collectFiveAction;
    private final CollectBillAction collectOneAction;
    private final CollectBillAction collectHalfAction;
    private final CollectBillAction collectTenthAction;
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
    private final AbstractAction toggleVoucherAction;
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
    // operation restart action
    private final AbstractAction restartOperationAction;
    // actions when main view period is elapsed
    private final AbstractAction backToWelcomeAction;
    private final AbstractAction pospayBackToPaymentCardAction;
    private final AbstractAction prepaidBackToPaymentCardAction;
    private final AbstractAction executePayWithPrepaidAction;
    // table models
    private final AbstractTableModel itemTableModel;
    private final Thread timerThread;
    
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

}
