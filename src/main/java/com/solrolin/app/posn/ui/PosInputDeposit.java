/*
 * Shows a dialog that takes a deposit amount at the point of sale and checks it against the
 * current transaction held in the global POS logic. The constructor fills the home variables from
 * POS settings and shared objects, builds the Swing components, then adds shortcut keys and shows
 * or hides the touch-screen keypad. doCheckForOK trims and parses the text, rounds it, and tests
 * it against the deposit grand total, a maximum deposit for type "T" transactions, and any
 * zero-tax "C" lines with a ref4. The rounded value is left in the public amount field.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.EtchedBorder;

public class PosInputDeposit extends PosDialog implements EpbApplication {
    /**
     * Default texts. doCheckForOK passes the same wording inline as the fallback to getMessage,
     * under keys that match these constant names, so editing a constant alone does not change what
     * is shown.
     */
    public static final String MSG_ID_1 = "Please input amount!";
    public static final String MSG_ID_2 = "Deposit amount can not more than total amount!";
    public static final String MSG_ID_3 = "You can not deposit prepaid card!";
    /**
     * Set only by doCheckForOK, after rounding and before the range checks, so it can still hold a
     * value that a later check rejected.
     */
    public BigDecimal amount;
    public Boolean applyAll;
    public String type;

    @Override
    public String getAppCode() {
        // preInit also copies this code into the home variables, and every message lookup uses it
        // as the app code.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The target field is final, so values are copied into the same object that preInit filled
        // and that all message lookups read.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // There is no outputs map, so the entered value is reachable only through the public
        // amount field.
        return null;
    }

    /** Creates new PosInputDeposit */
    public PosInputDeposit() {
        super("Input Deposit");
        // preInit dereferences EpbPosGlobal.epbPoslogic, so the global POS logic must be set up
        // before this dialog is built.
        preInit();
        initComponents();
        // This runs after initComponents and replaces its DISPOSE_ON_CLOSE, so closing the window
        // by itself does nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // postInit must follow initComponents, because customizeUI uses touchScreenPanel and
        // amountTextField, which are created there.
        postInit();
    }

    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        setupListners();
        //change UI
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        //sortcutkey
        setupTriggers();
        //customized UI
        customizeUI();
    }

    private void customizeUI() {
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        // The keypad is hidden only when touch-screen is "N" and the layout is not "B". For
        // example, touch-screen "N" with layout "B" still shows and binds it.
        if ("N".equals(touchScreenSetId)&&!"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosLayout)) {
            touchScreenPanel.setVisible(false);
        } else {
            touchScreenPanel.bingdingTextField(amountTextField);
        }
    }

    private void setupListners() {
    }

    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // This is called after both buttons have their triggers, so every focusable component
        // built in initComponents gets the key listener.
        super.addKeyListenerForAllFocusableComponent();
    }

    @Override
    public boolean doCheckForOK() {
        // Because of the trim, input made only of spaces counts as empty and gets MSG_ID_1.
        String input = amountTextField.getText().trim();
        if (input.equals("")) {
            // The message is looked up by charset, app code, class simple name and key, and the
            // given English text is the fallback.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                    PosInputDeposit.class.getSimpleName(), "MSG_ID_1", "Please input amount!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        String message = EpbPosArith.checkNumber(input, true, false, false);
        // checkNumber returns an empty string for acceptable input. Any other string is its error
        // text, which is shown as is.
        if (!message.equals("")) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        }
        // Rounding happens before any comparison, so every limit below is tested against the
        // rounded amount.
        amount = EpbPosLogicEx.getRoundMasAmount(new BigDecimal(input));
        // A result of -1 means the amount exceeds depositGrandTotal. For example, with a total of
        // 100 an amount of 120 is rejected, while exactly 100 gives 0 and passes.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.depositGrandTotal.compareTo(amount) == -1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                    PosInputDeposit.class.getSimpleName(), "MSG_ID_2", "Deposit amount can not more than total amount!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // For transaction type "T", maxTotalDeposit is a second ceiling. It uses the same MSG_ID_2
        // text, so the user cannot tell which limit failed.
        if ("T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.maxTotalDeposit.compareTo(amount) < 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosInputDeposit.class.getSimpleName(), "MSG_ID_2", "Deposit amount can not more than total amount!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        }
        // Sums lineTotalAftDisc over lines of type "C" that have a non-blank ref4 and a zero tax
        // rate.
        BigDecimal tempGrandTotalNoTax=BigDecimal.ZERO;
        int listSize=EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if (listSize> 0) {
           for (int i=0;i<listSize;i++) {
              // getPosLine loads line i into epbPoslogic.epbPosLine, so the condition below reads
              // that shared current line, not a local copy.
              EpbPosGlobal.epbPoslogic.getPosLine(i);
                // BigDecimal.compareTo ignores scale, so a tax rate of 0.00 counts as zero just
                // like 0.
                if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.trim().length() != 0
                        && BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate)==0) {
                  tempGrandTotalNoTax=tempGrandTotalNoTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                }
            }
        }
        // Both values must be positive to reject. For example, one such line totalling 50 with an
        // amount of 10 is refused, but an amount of 0 passes even with that line present.
        if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(BigDecimal.ZERO) > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                    PosInputDeposit.class.getSimpleName(), "MSG_ID_3", "You can not deposit prepaid card!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        return true;
    }

    /**
     * Filled by setParameters through copyParameters, and final like the home variable, so callers
     * never replace the instance.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField amountTextField;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel mainPanel;
    public JButton okButton;
    /**
     * Hidden or bound to amountTextField by customizeUI, depending on the touch-screen and layout
     * settings.
     */
    private TouchScreenPanel touchScreenPanel;
    private ButtonGroup typebuttonGroup;

    private void initComponents() {
        typebuttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        dualLabel3 = new JLabel();
        amountTextField = new JTextField();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        touchScreenPanel = new TouchScreenPanel();

        // This has no lasting effect, because the constructor sets DO_NOTHING_ON_CLOSE after this
        // method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.setPreferredSize(new Dimension(282, 180));
        // A style value of 1 is Font.BOLD. The amount is right-aligned, so digits fill in from the
        // right as on a calculator display.
        amountTextField.setFont(new Font("SansSerif", 1, 18));
        amountTextField.setHorizontalAlignment(JTextField.TRAILING);
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));

        okButton.setFont(new Font("SansSerif", 1, 13));
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        // The click handler only forwards to okButtonActionPerformed. setupTriggers then registers
        // the button with PosDialog for its shortcut.
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        exitButton.setFont(new Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE).addComponent(dualLabel4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)).addContainerGap()).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(amountTextField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE).addGroup(mainPanelLayout.createSequentialGroup().addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))).addGap(86, 86, 86)))));
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addComponent(dualLabel3, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(amountTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addGap(67, 67, 67).addComponent(dualLabel4).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // mainPanel and the keypad both take 398 pixels in width, and vertically they stack as 122
        // over 184 with no gaps.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 398, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addComponent(touchScreenPanel, GroupLayout.PREFERRED_SIZE, 398, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(touchScreenPanel, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));
        // pack sizes the dialog from these preferred sizes before postInit runs, so it happens
        // before customizeUI can hide the keypad.
        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {

    }

    private void exitButtonActionPerformed(ActionEvent evt) {

    }
}
