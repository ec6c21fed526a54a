/*
 * Runs a modal payment dialog that takes a cash payment through a terminal reached with
 * EasiglorywebpayApi at the cash-register URL from the POS settings. When the window first opens,
 * a worker thread connects and starts a deposit for mustPay. Pay (Enter) then confirms the deposit
 * and closes with isCancelled false. Exit (Esc) cancels a started deposit, or confirms the machine
 * is idle, before closing with isCancelled true. payStatus is shared by these steps, records how
 * far the exchange has got and decides which terminal calls each button makes; callers set the
 * amount with setMustPay before showing the dialog and read isCancelled after the modal call
 * returns.
 */
package com.solrolin.app.posn.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bririren.epbpayapi.easiglorywebpay.EasiglorywebpayApi;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dialog that implements Translatable, with getAppCode as the application code that preInit also
 * stamps onto the home variable.
 */
public class PosPayEasiposDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Fixed code "POSN"; preInit uses it both when building a fresh home variable and when copying
     * one in.
     */
    public String getAppCode() {
        return "POSN";
    }

    /**
     * With a null argument it builds the home variable from the shared session values (org,
     * location, charset, user) plus this dialog's app code. Otherwise it copies the given
     * variable's content into the dialog's own field and then overrides the home app code with
     * "POSN". Any Throwable is caught and its message goes to setErrorMessage rather than escaping
     * the constructor.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // The constructor passes the dialog's own field, which a field initializer has already
            // set, so from there this test is false and the copy branch runs.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                // The copy is followed by setHomeAppCode so the home app code is "POSN" whatever
                // the source variable held.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        } catch (Throwable throwable) {
            setErrorMessage(throwable.getMessage());
        }
    }

    /**
     * Runs after the components exist. It fills the read-only POS and master numbers, binds Enter
     * and Esc, and then has the terminal handshake start on a separate thread when the dialog
     * opens, so the dialog stays usable while the network calls run.
     */
    private void postInit() {
        // setupListners has an empty body, so the listener wiring that matters here is the key
        // bindings in setupTriggers and the button listeners added in initComponents.
        setupListners();
        // Both number fields are read-only (set in initComponents), so these values come only from
        // the shared POS logic, the master number turned into text by string concatenation.
        posNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
        masNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + "");
        // Pay stays disabled until startDeposit has seen "OK" for both the connect and the
        // start-deposit replies, so neither a click nor Enter on the disabled button confirms
        // before the terminal is ready.
        okButton.setEnabled(false);
        setupTriggers();
        okButton.setEnabled(false);

        // Hides the bar with an empty caption; the call is queued on the event thread, and
        // startDeposit shows the bar again once the worker runs.
        adjustProgressBar(false, EMPTY);
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // The thread is only created here; it is started from windowOpened below, so the network
        // calls never run on the thread that builds the dialog.
        Thread thread = new Thread(new Runnable() {
            public void run() {

                startDeposit();
            }
        });
        // The deposit starts once the dialog is shown, so it sends the amount the caller gave
        // through setMustPay before showing it.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                thread.start();
            }
        });
    }

    /**
     * Binds Enter to Pay and Esc to Exit for the whole window, on key press, because onKeyRelease
     * is false.
     */
    private void setupTriggers() {
        setButtonDefaultLink(KeyEvent.VK_ENTER, "ENTER", okButton, false);
        setButtonDefaultLink(KeyEvent.VK_ESCAPE, "ESC", exitButton, false);
    }

    private void setupListners() {
    }

    /**
     * Maps the key stroke in the button's WHEN_IN_FOCUSED_WINDOW input map, so the key works
     * wherever focus is in the dialog. The action goes in that button's own action map. The action
     * is also added as an action listener, so mouse clicks on the button reach MyActionListener
     * too.
     */
    private void setButtonDefaultLink(int keyCode, String actionName, AbstractButton button, boolean onKeyRelease) {

        // Reusing the same action key for both buttons does not clash, because each button has its
        // own input map and action map.
        String actionKey = "theAction";
        KeyStroke stroke = KeyStroke.getKeyStroke(keyCode, 0, onKeyRelease);
        Action action = new MyActionListener(actionName);
        InputMap inputMap = button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(stroke, actionKey);
        button.getActionMap().put(actionKey, action);
        // initComponents has already attached okButtonActionPerformed and
        // exitButtonActionPerformed to these same buttons, so a click notifies both that listener
        // and this action.
        button.addActionListener(action);
    }

    /**
     * Action whose Action.NAME, "ENTER" or "ESC", decides whether it runs doPay or doExit; any
     * other name does nothing.
     */
    class MyActionListener extends AbstractAction {

        MyActionListener(String name) {
            super(name);
        }

        /**
         * Prints the action name to standard output on every trigger, then dispatches on that same
         * name string given in setupTriggers.
         */
        public void actionPerformed(ActionEvent e) {
            System.out.println(getValue(Action.NAME));
            if (getValue(Action.NAME).equals("ENTER")) {
                keyEnter();
            } else if (getValue(Action.NAME).equals("ESC")) {
                keyEsc();
            }
        }

        private void keyEnter() {
            doPay();
        }

        private void keyEsc() {
            doExit();
        }
    }

    /**
     * Shows a non-empty message in red, also as the tooltip. Null or "" clears both and paints the
     * label in the dialog background colour, so doPay passes EMPTY on success to wipe an earlier
     * error.
     */
    private void setErrorMessage(String errorMessage) {
        if (errorMessage != null && !EMPTY.equals(errorMessage)) {
            errrorMessageLabel.setText(errorMessage);
            errrorMessageLabel.setToolTipText(errorMessage);
            errrorMessageLabel.setForeground(Color.RED);
        } else {
            errrorMessageLabel.setText(EMPTY);
            errrorMessageLabel.setToolTipText(EMPTY);
            errrorMessageLabel.setForeground(getBackground());
        }
    }

    /**
     * Posts the change with invokeLater so the worker thread in startDeposit can call it. active
     * true shows the bar with indeterminate animation and the caption; false hides it. The caption
     * is painted because postInit turned on setStringPainted.
     */
    private void adjustProgressBar(final boolean active, final String description) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setVisible(active);
                progressBar.setIndeterminate(active);
                progressBar.setString(description);
                progressBar.setToolTipText(description);
            }
        });
    }

    /**
     * Runs on the worker thread that postInit sets up. It opens the connection and then starts a
     * deposit for mustPay, as it holds when that call is reached. Pay is enabled only after both
     * replies carry msgId "OK". Exit is disabled during the calls and always re-enabled at the
     * end.
     */
    private void startDeposit() {
        // Both buttons start disabled so neither Pay nor Exit can act while the connect and start
        // calls are in flight.
        try {
            okButton.setEnabled(false);
            exitButton.setEnabled(false);
            adjustProgressBar(true, "connecting to EASIPOS");
            // The current time is passed with each terminal call, as it is for every
            // EasiglorywebpayApi call in this class.
            String response = EasiglorywebpayApi.createConnection(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiUrl, new Date());
            // A null or empty reply ends the attempt with payStatus still PAY_DISCONNECT; the
            // finally block re-enables Exit, and doExit will then close without sending a cancel.
            if (response == null || response.length() == 0) {
                setErrorMessage("unhandle exception");
                return;
            }
            JSONObject responseJSONObject = JSON.parseObject(response);
            String msgId = responseJSONObject.getString("msgId");
            // Any msgId other than "OK" shows the reply's "msg" text and leaves payStatus at
            // PAY_DISCONNECT.
            if ("OK".equals(msgId)) {
                payStatus = PAY_CONNECT;
                adjustProgressBar(true, "start deposit......");
                // The amount sent is whatever mustPay holds at this moment, BigDecimal.ZERO unless
                // setMustPay ran before the window opened.
                response = EasiglorywebpayApi.startDeposit(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiUrl, this.mustPay, new Date());
                responseJSONObject = JSON.parseObject(response);
                msgId = responseJSONObject.getString("msgId");
                // If this reply is not "OK", payStatus stays at PAY_CONNECT; doPay will return at
                // once and doExit closes without cancelling, because both only act on
                // PAY_START_DEPOSIT.
                if ("OK".equals(msgId)) {
                    payStatus = PAY_START_DEPOSIT;
                    okButton.setEnabled(true);
                } else {
                    setErrorMessage(responseJSONObject.getString("msg"));

                }
            } else {
                setErrorMessage(responseJSONObject.getString("msg"));
            }
        } finally {
            // Runs on every exit path, including the early return, so the bar is hidden and Exit
            // is usable again; Pay is enabled only inside the full-success branch.
            adjustProgressBar(false, EMPTY);
            exitButton.setEnabled(true);
        }
    }

    /**
     * Confirms the deposit the terminal is holding; called from the Pay button and from Enter, on
     * the event thread. Trace: after a connect "OK" (status 1) and start "OK" (status 2), a
     * confirm "OK" sets status 3, marks the dialog not cancelled and disposes it, which returns
     * control to the caller of the modal dialog.
     */
    private void doPay() {
        // Exit is locked while the confirm is pending so a cancel cannot be sent for the same
        // deposit; the finally block unlocks it on every path.
        exitButton.setEnabled(false);
        try {
            // Ignores the request unless a deposit has been started; the early return still passes
            // through the finally block.
            if (payStatus != PAY_START_DEPOSIT) {
                return;
            }
            adjustProgressBar(true, "confirm deposit......");
            String response = EasiglorywebpayApi.confirmDeposit(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiUrl, new Date());
            // An empty reply leaves payStatus at PAY_START_DEPOSIT, so the user can press Pay
            // again or exit, which sends a cancel.
            if (response == null || response.length() == 0) {
                setErrorMessage("unhandle exception");
                return;
            }
            JSONObject responseJSONObject = JSON.parseObject(response);
            String msgId = responseJSONObject.getString("msgId");
            // A non-"OK" reply shows the terminal's "msg" and keeps the dialog open in
            // PAY_START_DEPOSIT for a retry or cancel.
            if ("OK".equals(msgId)) {
                payStatus = PAY_CONFIRM_DEPOSIT;
                LOG.info("pay successfully");
                setErrorMessage(EMPTY);
                this.okButton.setEnabled(false);
                this.exitButton.setEnabled(false);
                // The only place cancelled becomes false, so isCancelled reports success only
                // after a confirmed deposit.
                cancelled = false;
                // dispose ends the modal display, so the caller's show call returns and it can
                // read isCancelled.
                this.dispose();
            } else {
                setErrorMessage(responseJSONObject.getString("msg"));
            }
        } finally {
            // This also runs after a successful dispose, re-enabling Exit on a dialog that is
            // already closed.
            adjustProgressBar(false, EMPTY);
            exitButton.setEnabled(true);
        }
    }

    /**
     * Leaves the dialog, sending a cancel first when a deposit has been started; called from the
     * Exit button and from Esc. Trace: status 2, cancel reply not "OK", checkStatus reply
     * {"msgId":"OK","machineStatus":"IDLE"}, so the dialog still closes as cancelled. With any
     * other machineStatus it shows the cancel reply's "msg" and stays open.
     */
    private void doExit() {
        // Pay is locked during the cancel so a confirm cannot be sent at the same time; the
        // finally block gives it back only if the deposit is still started.
        okButton.setEnabled(false);
        try {
            // In PAY_DISCONNECT or PAY_CONNECT no deposit is pending on the terminal, so the
            // dialog closes without a terminal call.
            if (payStatus == PAY_START_DEPOSIT) {
                adjustProgressBar(true, "cancel deposit......");
                String response = EasiglorywebpayApi.cancelDeposit(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiUrl, new Date());
                // An empty cancel reply keeps the dialog open with the deposit still started, and
                // the finally block re-enables Pay.
                if (response == null || response.length() == 0) {
                    setErrorMessage("unhandle exception");
                    return;
                }
                JSONObject responseJSONObject = JSON.parseObject(response);
                String msgId = responseJSONObject.getString("msgId");
                // A successful cancel moves payStatus to PAY_DISCONNECT, so the finally block
                // leaves Pay disabled.
                if ("OK".equals(msgId)) {
                    LOG.info("cancel deposit successfully");
                    payStatus = PAY_DISCONNECT;
                } else {
                    //use checkStatus to check the deposit status
                    String returnStatus = EasiglorywebpayApi.checkStatus(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiUrl, new Date());
                    JSONObject statusJSONObject = JSON.parseObject(returnStatus);
                    //the machine is not idle, so the user cannot leave
                    if (!"OK".equals(statusJSONObject.get("msgId")) || !"IDLE".equals(statusJSONObject.get("machineStatus"))) {
                        setErrorMessage(responseJSONObject.getString("msg"));
                        return;
                    } else {
                        LOG.info("cancel Easiglory pay by user");
                    }
                }
            }
            // Reached after a successful cancel, an idle status check, or when no deposit was
            // started; the dialog closes as cancelled in each case.
            this.cancelled = true;
            this.dispose();
        } finally {
            adjustProgressBar(false, EMPTY);
            // True only when the cancel did not clear the deposit, so the open dialog again lets
            // the user confirm the still-pending payment.
            if (payStatus == PAY_START_DEPOSIT) {
                okButton.setEnabled(true);
            }
        }
    }

    /**
     * Amount sent to the terminal by startDeposit; setMustPay also shows it in the read-only
     * field.
     */
    public BigDecimal mustPay = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final String EMPTY = "";
    /**
     * The states run 0 to 3 in the order connect, start deposit and confirm; doPay and doExit test
     * only for PAY_START_DEPOSIT.
     */
    private static final int PAY_DISCONNECT = 0;
    private static final int PAY_CONNECT = 1;
    private static final int PAY_START_DEPOSIT = 2;
    private static final int PAY_CONFIRM_DEPOSIT = 3;
    private static final Log LOG = LogFactory.getLog(PosPayEasiposDialog.class);
    /**
     * Starts true and is set false only by a confirmed payment in doPay, so any other way of
     * closing reports the payment as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Progress of the terminal exchange, moved forward by startDeposit and doPay and set back to
     * PAY_DISCONNECT by a successful cancel in doExit.
     */
    private int payStatus = PAY_DISCONNECT;

    public javax.swing.JPanel bottomPanel;
    private Posmas componentBindingSource;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public javax.swing.JLabel errrorMessageLabel;
    public javax.swing.JButton exitButton;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel masNoLabel;
    public javax.swing.JTextField masNoTextField;
    public javax.swing.JLabel mustPayLabel;
    public javax.swing.JTextField mustPayTextField;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel posNoLabel;
    public javax.swing.JTextField posNoTextField;
    private javax.swing.JProgressBar progressBar;
    public javax.swing.JPanel topPanel;

    /**
     * Builds a modal dialog owned by the shared shell frame, so showing it blocks the caller until
     * doPay or doExit disposes it.
     */
    public PosPayEasiposDialog() {
        super(EpbSharedObjects.getShellFrame(), true);
        // Order matters: preInit needs no components, initComponents creates them, and postInit
        // then fills fields, binds keys and arms the deposit thread on the created widgets.
        this.preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Call before showing the dialog, because the worker started on windowOpened reads mustPay for
     * startDeposit; the display uses the shared amount format.
     */
    public void setMustPay(BigDecimal mustPay) {
        this.mustPay = mustPay;
        this.mustPayTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay));
    }

    /**
     * Meaningful after the modal show call returns; true unless doPay received an "OK" confirm.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Creates and lays out the widgets. The top panel holds the three read-only rows, a centred
     * progress bar and the error line; the bottom panel holds the Pay and Exit buttons.
     */
    private void initComponents() {
        componentBindingSource = new Posmas();
        topPanel = new JPanel();
        dualLabel1 = new JLabel();
        posNoLabel = new JLabel();
        posNoTextField = new JTextField();
        masNoLabel = new JLabel();
        masNoTextField = new JTextField();
        mustPayLabel = new JLabel();
        mustPayTextField = new JTextField();
        errrorMessageLabel = new JLabel();
        progressBar = new JProgressBar();
        dualLabel2 = new JLabel();
        // The two fillers have zero preferred width and may grow to 32767, so they share any spare
        // width equally and keep the 200-pixel progress bar centred.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        bottomPanel = new JPanel();
        dualLabel7 = new JLabel();
        jLabel1 = new JLabel();
        okButton = new JButton();
        exitButton = new JButton();
        jLabel2 = new JLabel();
        dualLabel8 = new JLabel();
        // The window's close control does nothing, so the dialog can only be left through doExit,
        // which cancels a started deposit, or a successful doPay.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        topPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        topPanel.setName("criteriaPanel");
        posNoLabel.setFont(new Font("SansSerif", 1, 18));
        posNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        posNoLabel.setText("Pos NO:");
        posNoLabel.setMaximumSize(new Dimension(120, 46));
        posNoLabel.setMinimumSize(new Dimension(120, 46));
        posNoLabel.setName("posNoLabel");
        posNoLabel.setPreferredSize(new Dimension(120, 46));
        // The POS, master and amount fields are display-only; their values come from postInit and
        // setMustPay.
        posNoTextField.setEditable(false);
        posNoTextField.setFont(new Font("SansSerif", 1, 18));
        masNoLabel.setFont(new Font("SansSerif", 1, 18));
        masNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masNoLabel.setText("Mas NO:");
        masNoLabel.setMaximumSize(new Dimension(120, 46));
        masNoLabel.setMinimumSize(new Dimension(120, 46));
        masNoLabel.setName("posNoLabel");
        masNoLabel.setPreferredSize(new Dimension(120, 46));
        masNoTextField.setEditable(false);
        masNoTextField.setFont(new Font("SansSerif", 1, 18));
        mustPayLabel.setFont(new Font("SansSerif", 1, 18));
        mustPayLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mustPayLabel.setText("Must Pay:");
        mustPayLabel.setMaximumSize(new Dimension(120, 46));
        mustPayLabel.setMinimumSize(new Dimension(120, 46));
        mustPayLabel.setName("posNoLabel");
        mustPayLabel.setPreferredSize(new Dimension(120, 46));
        mustPayTextField.setEditable(false);
        mustPayTextField.setFont(new Font("SansSerif", 1, 18));
        errrorMessageLabel.setFont(new Font("SansSerif", 1, 18));
        errrorMessageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        errrorMessageLabel.setMaximumSize(new Dimension(120, 46));
        errrorMessageLabel.setMinimumSize(new Dimension(120, 46));
        errrorMessageLabel.setName("posNoLabel");
        errrorMessageLabel.setPreferredSize(new Dimension(120, 46));
        progressBar.setPreferredSize(new Dimension(100, 14));
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        // The horizontal layout: dualLabel1 is a full-width row; the bar row is filler,
        // dualLabel2, bar and filler; the three label/field rows sit inside 52 and 76 pixel gaps;
        // the error label sits between container gaps.
        topPanelLayout.setHorizontalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .addGroup(topPanelLayout.createSequentialGroup()
                        .addComponent(filler1, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                .addGroup(topPanelLayout.createSequentialGroup()
                        .addGap(52, 52, 52)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(posNoTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(masNoTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addComponent(mustPayLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(mustPayTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)))
                        .addGap(76, 76, 76))
                .addGroup(topPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(errrorMessageLabel, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
                        .addContainerGap())
        );
        // The vertical layout: dualLabel1 is sized 0 high, then come the three 30-pixel rows, the
        // bar row at 23 pixels, and the 30-pixel error label.
        topPanelLayout.setVerticalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(topPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(mustPayLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(mustPayTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        )
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addGap(10)
                                        .addComponent(dualLabel2))
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(filler1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(errrorMessageLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2))
        );

        bottomPanel.setName("criteriaPanel");
        dualLabel7.setName("dualLabel1");
        jLabel1.setFont(new Font("SansSerif", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new Dimension(120, 46));
        jLabel1.setMinimumSize(new Dimension(120, 46));
        jLabel1.setName("posNoLabel");
        jLabel1.setPreferredSize(new Dimension(120, 46));
        okButton.setFont(new Font("SansSerif", 1, 13));
        okButton.setText("Pay (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        // Mouse clicks on Pay reach doPay through this listener; setupTriggers later adds the key
        // action to the same button as a second listener.
        okButton.addActionListener(
                new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    okButtonActionPerformed(evt);
                }
            }

        );
        exitButton.setFont(new Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        // Mouse clicks on Exit reach doExit here, alongside the Esc action that setupTriggers also
        // registers on this button.
        exitButton.addActionListener(
                new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    exitButtonActionPerformed(evt);
                }
            }

        );
        jLabel2.setFont(new Font("SansSerif", 1, 18));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new Dimension(120, 46));
        jLabel2.setMinimumSize(new Dimension(120, 46));
        jLabel2.setName("posNoLabel");
        jLabel2.setPreferredSize(new Dimension(120, 46));
        dualLabel8.setName("dualLabel1");

        GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        // jLabel1 and jLabel2 both start at 126 and stretch alike, so the two 120-pixel buttons
        // stay centred; dualLabel7 and dualLabel8 span the full width above and below them.
        bottomPanelLayout.setHorizontalGroup(
                bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(bottomPanelLayout.createSequentialGroup()
                                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, bottomPanelLayout.createSequentialGroup()
                                                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                                        .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE))
                                .addContainerGap())
        );
        bottomPanelLayout.setVerticalGroup(
                bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(bottomPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)

                                .addComponent(dualLabel8)
                                .addGap(0, 0, 0))
        );
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(bottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // pack sizes the dialog from the preferred sizes above before postInit fills in the text.
        pack();
    }

    /**
     * Button route to doPay; doPay itself returns at once unless a deposit has been started.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        doPay();
    }

    /**
     * Button route to doExit; doExit may keep the dialog open if the terminal will not cancel and
     * is not idle.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {
        doExit();
    }
}
