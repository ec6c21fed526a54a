/*
 * Shows a small price-entry dialog for one POS line, where the amount is a unit net price or a
 * line total depending on which radio button is selected, and is typed on the keyboard or on the
 * on-screen touch pad. The constructor fills the home variables from the global POS setting,
 * builds the Swing form, wires the touch pad and the OK/Exit triggers, then focuses the amount
 * field. Callers set public fields such as index, defDiscId, maxNetPrice and maxNetPriceControl,
 * and may call defDiscType to lock the field for a fixed discount. The overridden doCheckForOK
 * runs every validation and leaves the rounded amount and its type code in the public fields
 * amount and type.
 */
package com.bririren.app.xpos.ui;

import com.solrolin.app.posn.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Container;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Implements EpbApplication so the framework can host it as an application view, but getOutputs
 * returns null, so results are read straight from the public fields after the dialog closes.
 */
public class PosChangePriceDialog extends PosDialog implements EpbApplication {

    /**
     * Rounded result; written by doCheckForOK and also by doCheckAmtRange when a discount floor is
     * checked, using the price rule for net price and the line-total rule otherwise.
     */
    public BigDecimal amount;
    /**
     * Holds PRICE ("P") when the net price radio button is selected at validation time, TOTAL
     * ("T") otherwise.
     */
    public String type;
    /**
     * Ceiling checked only when maxNetPriceControl is true and type is PRICE; a null value is
     * compared as zero, so then any positive amount fails.
     */
    public BigDecimal maxNetPrice;
    public boolean maxNetPriceControl = false;
    /**
     * Position of the POS line passed to getPosLine before its listPrice and stkQty are read.
     */
    public int index;
    /**
     * These texts go to EpbCommonQueryUtility.getMessage as the default text beside the key of the
     * same name ("MSG_ID_1" to "MSG_ID_5").
     */
    public static final String MSG_ID_1 = "Please input amount!";
    public static final String MSG_ID_2 = "valid price!";
    public static final String MSG_ID_3 = "Do not allow Net Price larger than List Price!";
    public static final String MSG_ID_4 = "It is greater than max disc:";
    public static final String MSG_ID_5 = "It is less than min disc:";
    
    // ApplicationInf region
    @Override
    public String getAppCode() {
        // Also used as the home app code set in preInit and passed to every message lookup.
        return "XPOS";
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        // Copies into the private applicationHomeVariable instead of replacing it, so the instance
        // built in preInit stays in use.
        EpbApplicationUtility.copyApplicationHomeVariable(ahv, applicationHomeVariable);
    }
    
    @Override
    public void setParameters(Map<String, Object> params) {
        // Copied into the private parameterMap; no method of this class reads that map.
        EpbApplicationUtility.copyParameters(params, parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the view handed to the hosting framework.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    // End of ApplicationInf region

    /** Creates new form PosChangePriceDialog */
    public PosChangePriceDialog() {
        // Order matters: preInit fills the home variables before the form is built, and postInit
        // needs the components that initComponents creates.
        super("Change Price");
        preInit();
        initComponents();
        // Set after initComponents, which sets DISPOSE_ON_CLOSE; the later call wins, so the
        // window's close box does not dispose the dialog.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        postInit();
    }

    private void preInit() {
        // orgId here is the same value doCheckAmtRange uses to scope its POS_DISC_MAS query.
        this.applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        this.applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        // Charset and app code set here are the first two arguments of every getMessage call in
        // this class.
        this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {
        // UI properties are applied per home user, which preInit has already set.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupListners();
        setupTriggers();
        // Deferred with invokeLater so the focus request runs after pending events, once the
        // dialog can take focus, rather than during construction.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                amountTextField.requestFocus();
            }
        });
        customizeUI();
    }
    
    private void customizeUI() {
        //not implemented
    }

    // Action
    public static final Character YES = new Character('Y');
    // End of Action

    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Filled in preInit and read for charset and app code in every message lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String STRING_YES = "Y";
    /**
     * Code stored in type for a unit net price entry.
     */
    private static final String PRICE = "P";
    /**
     * Code stored in type for a line total entry.
     */
    private static final String TOTAL = "T";
    /**
     * Discount id set by the caller; defDiscType and doDeselectMinPriceRadioButtonActionPerformed
     * do nothing with it when it is null or empty, while doCheckAmtRange passes it to its query as
     * is.
     */
    public String defDiscId = null;
    
    private void setupListners() {

        // Each touch pad press arrives here; the pressed button's label becomes the key string for
        // doTouchScreen.
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter() {
            @Override
            public void ActionEventSelected(java.awt.event.ActionEvent evt) {
                System.out.println("hi");
                // The event source is cast to JToggleButton, so the touch pad is expected to fire
                // from toggle buttons.
                JToggleButton jButton = (JToggleButton) evt.getSource();
                String input = jButton.getText();

                doTouchScreen(input);
            }
        });
    }
    
    
    private void setupTriggers() {
        // Hands the OK and Exit buttons to the base-class trigger setup, then adds the base key
        // listener to every focusable component.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }
    
    /**
     * Locks the amount when the caller's discount has manual flag 'N': the stored discount amount
     * is shown formatted and both the field and the touch pad are disabled. Call it after setting
     * defDiscId.
     */
    public void defDiscType(){
         if (defDiscId != null && !"".equals(defDiscId)) {
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null && Character.valueOf('N').equals(posDiscMas.getManualFlg())) {
                // A null discount amount clears the field instead of formatting.
                amountTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                amountTextField.setEditable(false);
                touchScreenPanel.setTouchScreenEnable(false);
            }
        }
     }

    /**
     * Builds the new field text from the current text and one touch pad key, then writes it back;
     * every exception is logged and shown, not thrown.
     */
    private void doTouchScreen(String input) {
        try {
            JTextField currentActiveTextField;
            String originalText;
            // Every key targets amountTextField; the caret is moved to the end so digits append
            // rather than insert.
            currentActiveTextField = amountTextField;
            amountTextField.requestFocusInWindow();
            amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
            // With a selection in the field the start text is empty, so the key replaces the whole
            // text; without one the text is used as is, with spaces removed only for a
            // JFormattedTextField that has a formatter factory.
            originalText = (currentActiveTextField.getText() == null ? EMPTY : (currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? (currentActiveTextField instanceof JFormattedTextField ? (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace(" ", "")) : currentActiveTextField.getText()) : ""));
            String newText = EMPTY;
            // A null key leaves the field untouched.
            if (input == null) {
                return;
            } else if ("B/S".equals(input.toUpperCase())) {
                // "B/S" (any case) drops the last character; an empty text stays empty.
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (input.equals("-")) {
                if (originalText.length() == 0) {
                    newText = "-";
                } else if (originalText.equals("-")) {
                    newText = "";
                } else {
                    BigDecimal oriNumber;

                    try {
                        oriNumber = new BigDecimal(originalText);
                    } catch (Throwable throwable) {
                        oriNumber = null;
                    }
                    if (oriNumber == null) {
                        newText = originalText;
                    } else {
                        if (oriNumber.compareTo(new BigDecimal("0")) < 0) {
                            // A parsed negative number holds one minus sign, so removing all "-"
                            // just makes it positive.
                            newText = originalText.replace("-", "");
                        } else if (oriNumber.compareTo(new BigDecimal("0")) > 0) {
                            newText = "-" + originalText;
                        } else {
                            newText = originalText;
                        }
                    }
                }
            } else if (input.toUpperCase().equals("ENTER")) {
                newText = originalText;
                // Synthesizes a real Enter key press and release on the focused amount field, so
                // the dialog reacts as it would to a physical Enter key; a Robot failure lands in
                // the catch below.
                Robot rb = new Robot();
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (input.toUpperCase().equals("CLR")) {
                // "CLR" sets null, which JTextField.setText treats as clearing the text.
                newText = null;
            } else if (input.equals(".")) {
                // The decimal point is added once only: "" becomes "0.", "12" becomes "12.", "1.5"
                // stays "1.5".
                newText = originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + input : originalText + input;
            } else {
                // Any other key, such as a digit, is appended.
                newText = originalText + input;
            }
            currentActiveTextField.setText(newText);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Checks the entered amount against the discount master row for defDiscId in the current org.
     * Min, max and net price floor checks apply only when the manual flag is 'Y'. Returns false
     * after showing a message; returns true when the text is empty, no row is found, every check
     * passes or anything throws.
     */
    private boolean doCheckAmtRange() {
        try {
            // Commas are stripped before parsing, so "1,250.50" becomes 1250.50; blank text gives
            // null, which skips every check.
            BigDecimal disc = amountTextField.getText() != null && amountTextField.getText().trim().length() != 0 ? new BigDecimal(amountTextField.getText().replaceAll(",", EMPTY)) : null;
            String sql = "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND ORG_ID = ?";
            PosDiscMas discMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class, sql, Arrays.asList(new Object[]{defDiscId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (discMas != null && disc != null) {
                if (YES.equals(discMas.getManualFlg())) {
                    // Lower bound: with minDisc 5, an entry of 3 shows the MSG_ID_5 text followed
                    // by 5 and fails.
                    if (discMas.getMinDisc() != null && disc.compareTo(discMas.getMinDisc()) < 0) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),PosChangePriceDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                        EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + discMas.getMinDisc(), msg.getMsgTitle());
                        return false;
                    }
                }
                if (YES.equals(discMas.getManualFlg())) {
                    // Upper bound: with maxDisc 20, an entry of 25 shows the MSG_ID_4 text
                    // followed by 20 and fails.
                    if (discMas.getMaxDisc() != null && disc.compareTo(discMas.getMaxDisc()) > 0) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),PosChangePriceDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                        EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + discMas.getMaxDisc(),
                                msg.getMsgTitle());
                        return false;
                    }
                }
                if (YES.equals(discMas.getManualFlg())) {
                    // The net price floor applies only when discChr is non-empty and discNum is
                    // set.
                    if (discMas.getDiscChr() != null && discMas.getDiscChr().length() != 0 && discMas.getDiscNum() != null) {
                        String str = amountTextField.getText().trim();
                        // Fills amount and type here as well, with the same rounding doCheckForOK
                        // applies later.
                        amount = netPriceRadioButton.isSelected()?EpbPosLogicEx.getRoundPrice(new BigDecimal(str)):EpbPosLogicEx.getRoundLineTotalAftDisc(new BigDecimal(str));
                        type = netPriceRadioButton.isSelected()?PRICE:TOTAL;
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),PosChangePriceDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                            BigDecimal price;
                            // Called before reading epbPoslogic.epbPosLine, from which the next
                            // lines take listPrice and stkQty for line index.
                            EpbPosGlobal.epbPoslogic.getPosLine(index);
                            BigDecimal listPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                            // Lowest allowed unit price, from Calculator.getNetPrice applied to
                            // the line's list price and discNum.
                            price = Calculator.getNetPrice(listPrice, discMas.getDiscNum());
                            if (PRICE.equals(type)) {
                                // Net price mode: an amount below the floor fails, and the message
                                // shows the floor in unit price format.
                                if (amount.compareTo(price) < 0) {
                                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + "->" + EpbSharedObjects.getUnitPriceFormat().format(price), msg.getMsgTitle());
                                    return false;
                                }
                            } else {
                                if (TOTAL.equals(type)) {
                                    // Line total mode scales the floor by quantity: with floor 8
                                    // and stkQty 3, totals below 24 fail, though the message still
                                    // shows the unit floor 8.
                                    if (amount.compareTo(price.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) < 0) {
                                        EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + "->" + EpbSharedObjects.getUnitPriceFormat().format(price), msg.getMsgTitle());
                                        return false;
                                    }
                                }
                            }
                    }
                }
                return true;
            }
            return true;
        } catch (Throwable throwable) {
            // Any exception, such as a parse or lookup failure, returns true, so this check alone
            // never blocks OK on an error.
            return true;
        }
    }
    
    /**
     * Runs on every radio button change: re-locks the field for a discount with manual flag 'N',
     * and makes it editable otherwise. The touch pad's enabled state is not changed here.
     */
    private void doDeselectMinPriceRadioButtonActionPerformed() {
       if (defDiscId != null && !"".equals(defDiscId)) {
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null && Character.valueOf('N').equals(posDiscMas.getManualFlg())) {
                amountTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                amountTextField.setEditable(false);
                return;
            }else{
                amountTextField.setEditable(true);
            }
        }else{
           amountTextField.setEditable(true);
       }
    }
    
    @Override
    public boolean doCheckForOK() {

        // Empty-text check comes first so the later steps always have text to parse.
        String amountString = amountTextField.getText().trim();
        if ("".equals(amountString)) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),PosChangePriceDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),
                    msg.getMsgTitle());
            return false;
        }
        // The discount range check runs before the number format check below.
        if (!doCheckAmtRange()) {
            return false;
        }
        // checkNumber returns an empty string for valid input and otherwise the message text to
        // show.
        String num = EpbPosArith.checkNumber(amountString, true, false, false);
        if (!"".equals(num)) {
            EpbSimpleMessenger.showSimpleMessage(num);
            return false;
        }
        // Net price is rounded by the price rule and a line total by the line-total-after-discount
        // rule, so the stored amount can differ from the typed digits.
        amount = netPriceRadioButton.isSelected()?EpbPosLogicEx.getRoundPrice(new BigDecimal(amountString)):EpbPosLogicEx.getRoundLineTotalAftDisc(new BigDecimal(amountString));
        type = netPriceRadioButton.isSelected()?PRICE:TOTAL;
        // With max net price control in net price mode the result is returned here and the list
        // price check below is skipped: maxNetPrice 100 rejects 100.50 and accepts 100.
        if (PRICE.equals(type) && maxNetPriceControl) {
            if (this.amount.compareTo(maxNetPrice == null ? BigDecimal.ZERO : this.maxNetPrice) > 0) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),PosChangePriceDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return false;
            } else {
                return true;
            }
        } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceCont)) {
            if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceSetId)) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),PosChangePriceDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbPosGlobal.epbPoslogic.getPosLine(index);
                if (PRICE.equals(type)) {
                    if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) > 0) {
                        EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                        return false;
                    }
                } else {
                    if (TOTAL.equals(type)) {
                        // Line total mode caps at list price times quantity: list 20 and stkQty 2
                        // reject 45 and accept 40.
                        if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)) > 0) {
                            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        typebuttonGroup = new javax.swing.ButtonGroup();
        transactionStatePanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        amountTextField = new javax.swing.JTextField();
        netPriceRadioButton = new javax.swing.JRadioButton();
        lineTotalRadioButton = new javax.swing.JRadioButton();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        pluIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        touchScreenPanel = new TouchScreenPanel();

        // The constructor replaces this close operation after initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new java.awt.Dimension(282, 180));

        amountTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        amountTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        typebuttonGroup.add(netPriceRadioButton);
        netPriceRadioButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        // Net price is selected by default, so type is PRICE unless the user switches.
        netPriceRadioButton.setSelected(true);
        netPriceRadioButton.setText("Net Price");
        netPriceRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                netPriceRadioButtonActionPerformed(evt);
            }
        });

        typebuttonGroup.add(lineTotalRadioButton);
        lineTotalRadioButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        lineTotalRadioButton.setText("Line Total");
        lineTotalRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lineTotalRadioButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        pluIdTextField.setEditable(false);
        pluIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        pluIdTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        pluIdTextField.setName(""); // NOI18N
        pluIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        nameTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        nameTextField.setName(""); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        javax.swing.GroupLayout transactionStatePanelLayout = new javax.swing.GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 165, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 365, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(netPriceRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(26, 26, 26)
                        .addComponent(lineTotalRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(82, 82, 82))
        );
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineTotalRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(touchScreenPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(transactionStatePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(transactionStatePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(touchScreenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Sizes the dialog from the preferred sizes above; the constructor then centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

/**
 * Left empty; the button is also passed to the base-class trigger setup in setupTriggers.
 */
private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
}//GEN-LAST:event_okButtonActionPerformed

/**
 * Left empty; the button is also passed to the base-class trigger setup in setupTriggers.
 */
private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
}//GEN-LAST:event_exitButtonActionPerformed

private void netPriceRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_netPriceRadioButtonActionPerformed
    // Both radio buttons run the same routine, so switching mode re-applies any fixed discount
    // lock.
    doDeselectMinPriceRadioButtonActionPerformed();
}//GEN-LAST:event_netPriceRadioButtonActionPerformed

private void lineTotalRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_lineTotalRadioButtonActionPerformed
    doDeselectMinPriceRadioButtonActionPerformed();
}//GEN-LAST:event_lineTotalRadioButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField amountTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JRadioButton lineTotalRadioButton;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JRadioButton netPriceRadioButton;
    public javax.swing.JButton okButton;
    public javax.swing.JTextField pluIdTextField;
    private TouchScreenPanel touchScreenPanel;
    public javax.swing.JPanel transactionStatePanel;
    private javax.swing.ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables
}
