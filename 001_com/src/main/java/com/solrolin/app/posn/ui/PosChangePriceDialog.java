/*
 * A Swing dialog where a cashier enters a new amount for a sale line, either as a net unit price
 * or as a line total, optionally for every line. The constructor fills the home variables from the
 * global POS setting, builds the layout, then wires the on-screen keypad and the OK/Exit triggers.
 * The keypad edits the amount field through doTouchScreen. doCheckForOK validates the entry
 * against the discount master's min/max, a digit check and either a maximum net price or each
 * line's list price. It leaves the result in the public amount, applyAll and type fields, because
 * getOutputs returns null.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

/**
 * Implements EpbApplication so the framework can run the dialog as an application with code
 * "POSN"; its view is the dialog itself.
 */
public class PosChangePriceDialog extends PosDialog implements EpbApplication {

    /**
     * Rounded result written by doCheckForOK once the empty, range and digit checks pass; it is
     * already set even if a later ceiling check returns false.
     */
    public BigDecimal amount;
    /**
     * Snapshot of the "Apply to each line" checkbox, taken at the same point as amount.
     */
    public Boolean applyAll;
    /**
     * "P" when the Net Price radio button is selected, "T" for Line Total; it decides which
     * rounding and which ceiling doCheckForOK uses.
     */
    public String type;
    /**
     * Ceiling for a net price, read only when maxNetPriceControl is true and type is "P"; a null
     * value counts as zero, so any positive amount, e.g. 5, is then rejected.
     */
    public BigDecimal maxNetPrice;
    public boolean maxNetPriceControl = false;
    /**
     * Position of the single line checked against its list price when applyAll is off.
     */
    public int index;
    /**
     * Fallback texts for EpbCommonQueryUtility.getMessage, keyed by the constant names; MSG_ID_4
     * and MSG_ID_5 are looked up under PosChangeDiscDialog's name and have the limit value
     * appended when shown.
     */
    public static final String MSG_ID_1 = "Please input amount!";
    public static final String MSG_ID_2 = "valid price!";
    public static final String MSG_ID_3 = "Do not allow Net Price larger than List Price!";
    public static final String MSG_ID_4 = "It is greater than max disc:";
    public static final String MSG_ID_5 = "It is less than min disc:";

    @Override
    public String getAppCode() {
        // Stored into the home variables by preInit and used there as the application key for
        // every message lookup.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies the caller's values into this dialog's own ApplicationHomeVariable instead of
        // keeping the caller's object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into the private map, which nothing in this class reads
        // afterwards.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map; callers read the public result fields after doCheckForOK succeeds.
        return null;
    }

    /**
     * preInit must run first because postInit passes the home user id it sets to
     * applyUiProperties.
     */
    public PosChangePriceDialog() {
        super("Change Price");
        preInit();

        initComponents();
        // Runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there; the window's
        // close box then does nothing and the dialog is left through Exit.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }

    private void preInit() {
        // Org and location come from the global POS setting; doCheckAmtRange reads the same orgId
        // directly for its query.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupListners();
        setupTriggers();

        // Deferred with invokeLater so the focus request is made after the constructor and the
        // pending layout work finish, when the field can actually take focus.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                amountTextField.requestFocus();
            }
        });
        // Runs last, after pack, so hiding the keypad happens on an already sized dialog.
        customizeUI();
    }

    /**
     * Customize UI specific operation
     */
    private void customizeUI() {
        String touchScreenSetId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        // Only the exact value "N" hides the keypad; any other value, including null, leaves it
        // visible.
        if ("N".equals(touchScreenSetId)) {
            touchScreenPanel.setVisible(false);
        }
    }

    /**
     * Listener designed for Screen
     */
    private void setupListners() {
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter() {

            @Override
            public void ActionEventSelected(ActionEvent evt) {
                System.out.println("hi");
                // Keypad keys are toggle buttons, and their label text is the token handed to
                // doTouchScreen, e.g. "7", ".", "-", "CLR" or "ENTER".
                JToggleButton jButton = (JToggleButton) evt.getSource();
                String input = jButton.getText();
                doTouchScreen(input);
            }
        });
    }

    /**
     * Trigger UI operation
     */
    private void setupTriggers() {
        // Both buttons are handed to PosDialog, which sets up their behaviour; the action handlers
        // in this class are empty.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Meant to be called after defDiscId is set: when that discount master is not manual ('N'),
     * the field is filled with its fixed formatted amount and both the field and the keypad are
     * locked. A null amount leaves the field empty but still locked.
     */
    public void defDiscType() {
        if (defDiscId != null && !"".equals(defDiscId)) {
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null && posDiscMas.getManualFlg().equals(Character.valueOf('N'))) {
                amountTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                amountTextField.setEditable(false);
                touchScreenPanel.setTouchScreenEnable(false);
            }
        }
    }

    /*
     处理输入字符的转化
     1.null:清除掉最后字符
     2.clr:清除所有字符
     3.enter:直接enter实践，同时退出
     4.其他:加到最后字符上
     */
    private void doTouchScreen(String input) {
        try {
            // Always edits the amount field; the caret is moved to the end so that appended
            // characters land after the existing text.
            JTextField currentActiveTextField = this.amountTextField;
            amountTextField.requestFocusInWindow();
            amountTextField.setCaretPosition(this.amountTextField.getText() == null ? 0 : amountTextField.getText().length());
            // Resolves to the current text, or to "" when the text is null or a selection exists;
            // spaces are stripped only for a JFormattedTextField with a formatter factory, which
            // the amount field is not.
            String originalText = currentActiveTextField.getText() == null ? ""
                    : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? currentActiveTextField instanceof JFormattedTextField ? ((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace(" ", "") : currentActiveTextField.getText() : "";
            String newText;
            // A null token deletes the last character, e.g. "12.5" becomes "12."; an empty field
            // stays empty.
            if (input == null) {
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (input.equals("-")) {
                if (originalText.length() == 0) {
                    newText = "-";
                } else if (originalText.equals("-")) {
                    newText = "";
                } else {
                    BigDecimal oriNumber = null;
                    try {
                        oriNumber = new BigDecimal(originalText);
                    } catch (Throwable exception) {
                        oriNumber = null;
                    }
                    if (oriNumber == null) {
                        newText = originalText;
                    } else if (oriNumber.compareTo(new BigDecimal("0")) < 0) {
                        newText = originalText.replace("-", "");
                    } else if (oriNumber.compareTo(new BigDecimal("0")) > 0) {
                        newText = "-" + originalText;
                    } else {
                        newText = originalText;
                    }
                }
            } else if (input.toUpperCase().equals("ENTER")) {
                newText = originalText;
                Robot rb = new Robot();
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (input.toUpperCase().equals("CLR")) {
                // setText(null) on a text component clears the field.
                newText = null;
            } else if (input.equals(".")) {
                // Only one decimal point is allowed, and a leading zero is added to an empty
                // field: "" becomes "0.", "12" becomes "12.", "1.5" stays "1.5".
                newText = originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + input : originalText + input;

            } else {
                // Any other token, normally a digit, is appended as is, e.g. "12" plus "3" gives
                // "123".
                newText = originalText + input;
            }
            currentActiveTextField.setText(newText);
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, and the field keeps its previous text
            // because setText was not reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns false only when a parsed amount falls outside the min/max of a manual ('Y') discount
     * master found for defDiscId and the POS org. A missing master, an empty field or any
     * exception, such as text BigDecimal cannot parse, returns true and leaves rejection to later
     * checks.
     */
    private boolean doCheckAmtRange() {

        try {
            // Thousands separators are removed before parsing, e.g. "1,250.00" gives 1250.00.
            BigDecimal disc = amountTextField.getText() == null || amountTextField.getText().trim().length() == 0 ? null : new BigDecimal(amountTextField.getText().replaceAll(",", ""));

            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{defDiscId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));

            if (posDiscMas == null || disc == null) {
                return true;
            }

            // Minimum is checked before maximum, and both bounds are inclusive: with min 5, an
            // input of 5 passes and 4 is rejected with the message followed by "5".
            if (posDiscMas.getManualFlg().equals(Character.valueOf('Y'))
                    && posDiscMas.getMinDisc() != null && (disc.compareTo(posDiscMas.getMinDisc()) < 0)) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMinDisc(), epMsg.getMsgTitle());
                return false;

            } else if (posDiscMas.getManualFlg().equals(Character.valueOf('Y'))
                    && posDiscMas.getMaxDisc() != null && (disc.compareTo(posDiscMas.getMaxDisc()) > 0)) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMaxDisc(), epMsg.getMsgTitle());
                return false;
            }
        } catch (Throwable t) {
            // Errors from parsing or the lookup are not reported here; they count as in range.
            return true;
        }
        return true;
    }

    /**
     * Trigger Check on click of OK button
     *
     * @return boolean - True if all check are OK
     */
    @Override
    public boolean doCheckForOK() {
        // Assumes getText is non-null; whitespace is trimmed, so a field holding only spaces
        // counts as empty.
        String input = amountTextField.getText().trim();
        if (input.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangePriceDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // The range check runs before the digit check, so unparsable text passes it through its
        // exception path and is caught by checkNumber.
        if (!doCheckAmtRange()) {
            return false;
        }
        // Check amount with limited digit
        String message = EpbPosArith.checkNumber(input, true, false, false);
        if (!message.equals("")) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        }
        // Net price and line total are rounded by different rules from EpbPosLogicEx, and the
        // rounded value, not the typed one, is what later checks compare.
        amount = netPriceRadioButton.isSelected() ? EpbPosLogicEx.getRoundPrice(new BigDecimal(input)) : EpbPosLogicEx.getRoundLineTotalAftDisc(new BigDecimal(input));
        applyAll = applyAllCheckBox.isSelected();
        type = netPriceRadioButton.isSelected() ? "P" : "T";
        // With max net price control on, this ceiling replaces the list price check for type "P"
        // entirely, since the method returns right after it.
        if (type.equals("P") && maxNetPriceControl) {
            if (amount.compareTo(maxNetPrice == null ? BigDecimal.ZERO : maxNetPrice) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangePriceDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            return true;
        }
        // The list price ceiling applies only when the DiscPriceCont setting is "Y" and the
        // DiscPriceSetId setting is not "Y"; otherwise any amount that reached here is accepted.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceCont.equals("Y")
                && !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceSetId.equals("Y")) {
            // The message is fetched once and reused for whichever line fails.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangePriceDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            if (applyAllCheckBox.isSelected()) {
                // getPosLine is called for its effect; the comparisons then read
                // epbPoslogic.epbPosLine, so each check uses whatever that call leaves there. The
                // first line that fails stops the loop and rejects the entry.
                for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    if (type.equals("P")) {
                        // A net price may not exceed the line's unit list price; an amount equal
                        // to it passes.
                        if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) > 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    } else if (type.equals("T")) {
                        // A line total is compared with list price times stock quantity, e.g. list
                        // 10 and qty 3 give a ceiling of 30: 30 passes and 31 is rejected.
                        if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) > 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }

                    }
                }
            } else {
                // Without apply-all, only the line at index is checked, with the same two rules as
                // the loop above.
                EpbPosGloabl.epbPoslogic.getPosLine(index);
                if (type.equals("P")) {
                    if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) > 0) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                } else if (type.equals("T")) {
                    if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) > 0) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }

                }
            }
        }
        // Reached when every applicable check passes; amount, applyAll and type now hold the
        // accepted result.
        return true;
    }
    /**
     * Map that stores the input parameters
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * ApplicationHomeVariable that store the essential variables to be used by
     * the UI
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Discount master id read by defDiscType and doCheckAmtRange; defDiscType does nothing while
     * it is null or empty.
     */
    public String defDiscId = null;
    // Variables declaration - do not modify
    public JTextField amountTextField;
    public JCheckBox applyAllCheckBox;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JRadioButton lineTotalRadioButton;
    public JTextField nameTextField;
    public JRadioButton netPriceRadioButton;
    public JButton okButton;
    public JTextField pluIdTextField;
    /**
     * Keypad panel; it is private, so outside code reaches it only through defDiscType and
     * customizeUI.
     */
    private TouchScreenPanel touchScreenPanel;
    public JPanel transactionStatePanel;
    private ButtonGroup typebuttonGroup;
    // End of variables declaration

    private void initComponents() {

        // Builds the components and the two GroupLayouts, then packs the dialog; the constructor
        // calls it before postInit, which needs these fields to exist.
        typebuttonGroup = new ButtonGroup();
        transactionStatePanel = new JPanel();
        dualLabel1 = new JLabel();
        amountTextField = new JTextField();
        netPriceRadioButton = new JRadioButton();
        lineTotalRadioButton = new JRadioButton();
        applyAllCheckBox = new JCheckBox();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        pluIdTextField = new JTextField();
        nameTextField = new JTextField();
        touchScreenPanel = new TouchScreenPanel();

        // Superseded by the DO_NOTHING_ON_CLOSE set in the constructor after this method returns.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new Dimension(282, 180));

        // Font style 1 is Font.BOLD; the amount is right-aligned like a numeric display.
        amountTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        amountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));

        typebuttonGroup.add(netPriceRadioButton);
        netPriceRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        // Net Price starts selected, so type becomes "P" unless the user switches.
        netPriceRadioButton.setSelected(true);
        netPriceRadioButton.setText("Net Price");

        typebuttonGroup.add(lineTotalRadioButton);
        lineTotalRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        lineTotalRadioButton.setText("Line Total");

        applyAllCheckBox.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        applyAllCheckBox.setText("Apply to each line");

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        // The handler called here has an empty body; OK behaviour comes from the trigger installed
        // in setupTriggers.
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        // The handler called here has an empty body; Exit behaviour comes from the trigger
        // installed in setupTriggers.
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // Read-only display fields, public so code outside the dialog can fill in the line's
        // identifier and name.
        pluIdTextField.setEditable(false);
        pluIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        pluIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdTextField.setName(""); // NOI18N
        pluIdTextField.setPreferredSize(new Dimension(80, 23));

        nameTextField.setEditable(false);
        nameTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        nameTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        nameTextField.setName(""); // NOI18N
        nameTextField.setPreferredSize(new Dimension(80, 23));

        GroupLayout transactionStatePanelLayout = new GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        // Horizontally, the OK/Exit row is offset 42 pixels, while the field and option rows share
        // an 8-pixel indent; the two dual labels stretch across the full width.
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
            .addGap(42, 42, 42)
            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(123, Short.MAX_VALUE))
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
            .addGap(8, 8, 8)
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
            .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
            .addGap(2, 2, 2)
            .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE))
            .addComponent(amountTextField, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE)
            .addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
            .addComponent(netPriceRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
            .addGap(26, 26, 26)
            .addComponent(lineTotalRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
        );
        // Vertically, dualLabel1 is given a preferred height of 0, so it takes no visible space,
        // and the rows stack from the identifier/name pair down to the buttons and dualLabel2.
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
            .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
            .addGap(14, 14, 14)
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addComponent(amountTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(netPriceRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addComponent(lineTotalRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(dualLabel2))
        );

        // The content pane stacks the transaction panel above the keypad with no gaps, both
        // stretching to the dialog width, 387 pixels by default.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(touchScreenPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
            .addComponent(transactionStatePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addComponent(transactionStatePanel, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
            .addGap(0, 0, 0)
            .addComponent(touchScreenPanel, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
            .addGap(0, 0, 0))
        );
        // Sizes the dialog to the preferred sizes, about 387 by 350 pixels, i.e. 179 for the panel
        // plus 171 for the keypad.
        pack();
    }

    /**
     * Empty; OK handling is left to the trigger set up by PosDialog.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty; Exit handling is left to the trigger set up by PosDialog.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {
    }

}
