/*
 * Dialog that collects a quantity for a point-of-sale line, either typed or entered through an
 * on-screen touch keypad, and validates it before accepting it. Construction runs preInit, which
 * fills the home variables from the shared POS setting, then the generated layout, then postInit,
 * which wires the keypad listener and the OK/Exit triggers and hides the apply-all box for change
 * types B and C. Each keypad press goes through doTouchScreen, which rewrites the quantity field.
 * doCheckForOK runs its checks in a fixed order and stops at the first failure, showing a message
 * in the red label; on success the caller reads qty and applyAll. setMultiplier and setMaxNumber
 * switch on optional checks and must be called before validation.
 */
package com.bririren.app.xpos.ui;

import com.solrolin.app.posn.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.framework.Formatting;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Container;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Also implements EpbApplication: it reports its app code, copies home variables and parameters
 * into its own objects, returns itself as its view and publishes no outputs map.
 */
public class PosChangeQtyDialog extends PosDialog  implements EpbApplication{

    /**
     * Set partway through doCheckForOK, before the minus, maximum and multiple checks, so it can
     * hold a value even when validation then fails; read it only after a true result.
     */
    public BigDecimal qty;
    /**
     * Captured only as the last step of a passing doCheckForOK, so it stays null until validation
     * first succeeds.
     */
    public Boolean applyAll;
    public static final String MSG_ID_1 = "Please input quantity!";
    public static final String MSG_ID_2 = "Disable Minus Qty input!";  
    public static final String MSG_ID_3 = "is not multiples of";      
    public static final String MSG_ID_4 = "is greater than";            
    public static final String MSG_ID_5 = "is not multiples of";    
    /**
     * Change types passed to the constructor: B and C hide the apply-all box, use their own
     * checkNumber flags and skip rounding; any other value takes the default path.
     */
    public static final String CHANGE_TYPE="A";
    public static final String CHANGE_TYPE_JOB="B";
    public static final String CHANGE_TYPE_EDITQTY="C";
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    
    

    @Override
    public String getAppCode() {
        return "XPOS";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the dialog's own final instance, which preInit has already filled, rather
        // than replacing it.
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
        return null;
    }
    
        //---------------------------------------------------------------------
    //DEFINE
    //---------------------------------------------------------------------
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    //---------------------------------------------------------------------
    //INSTANCE VARIABLE
    //---------------------------------------------------------------------
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final String changeType;
    private final String stkId;
    /**
     * Multiplier and maximum start with their controls off; the default values take effect only
     * through the setters, which set the value and enable the check together.
     */
    private BigDecimal multiplier = BigDecimal.ONE;
    private boolean multiplierControl = false;
    private BigDecimal maxNumber = new BigDecimal("9999999999");
    private boolean maxNumberControl = false;
    /**
     * Creates new form PosChangeQtyDialog
     */
    public PosChangeQtyDialog(
            final String changeType
            , final String stkId
            ) {
        super("Change Quantity");

        // preInit must run first so the user id and charset exist when postInit applies UI
        // properties. postInit runs after changeType is assigned because customizeUI reads it.
        this.preInit();
        this.initComponents();
        // Overrides the DISPOSE_ON_CLOSE set inside initComponents, so the frame's close button
        // has no effect; this must stay after initComponents or the generated setting would win.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        this.changeType = changeType;
        this.stkId = stkId;

        this.postInit();
    }

    private void preInit() {
        // Org and location come from the shared POS setting, charset and user from
        // EpbSharedObjects. The charset and app code later select the message texts in
        // doCheckForOK.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    private void postInit() {
        // UI properties are applied per user, using the id stored by preInit.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        
        this.setupListners();
        this.setupTriggers();
        
        this.customizeUI();
     
    }

    private void customizeUI() {
        // Change types B and C never show the apply-all option, so applyAll is false for them
        // unless the box is selected in code.
        if (CHANGE_TYPE_JOB.equals(changeType) || CHANGE_TYPE_EDITQTY.equals(changeType)) {
            applyAllCheckBox.setVisible(false);
        }
    }

    private void setupListners() {
        // Each keypad press passes the pressed button's label to doTouchScreen; the cast assumes
        // the event source is a JToggleButton.
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter() {

            @Override
            public void ActionEventSelected(ActionEvent evt) {
                System.out.println("hi");
                JToggleButton jButton = (JToggleButton) evt.getSource();
                String input = jButton.getText();
                doTouchScreen(input);
            }
        });
    }

    private void setupTriggers() {

        // OK and Exit key and button handling comes from PosDialog, and the key listener is added
        // to every focusable component.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
        
    }
    
    /**
     * Applies one keypad label to the quantity field: B/S deletes the last character, - toggles
     * the sign, ENTER sends a real Enter key press, CLR clears the field, and anything else is
     * appended. Any exception is logged and shown in a message box rather than thrown.
     */
    private void doTouchScreen(String input) {
        try {
            String newText;

            JTextField currentActiveTextField = this.qtyTextField;

            // Focus is moved to the field so that the Enter key sent by Robot reaches it. Putting
            // the caret at the end also clears any selection.
            this.qtyTextField.requestFocusInWindow();
            this.qtyTextField.setCaretPosition(
                    this.qtyTextField.getText() == null ? 0
                    : this.qtyTextField.getText().length());
            // The current text is used only when nothing is selected, and a formatted field with a
            // formatter factory has its spaces removed; otherwise the edit starts from empty text.
            String originalText = currentActiveTextField.getText() == null ? EMPTY
                    : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd()
                    ? currentActiveTextField instanceof JFormattedTextField
                    ? ((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null
                    ? currentActiveTextField.getText() : currentActiveTextField.getText().replace(SPACE, EMPTY)
                    : currentActiveTextField.getText() : EMPTY;

            // A null label leaves the text as it was, although focus and caret have already moved.
            if (input == null) {
                return;
            }

            if ("B/S".equals(input.toUpperCase())) {
                // Example: 12.5 becomes 12., and an empty field stays empty.
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (input.equals("-")) {
                // toggle the sign of the current number
                if (originalText.length() == 0) {
                    newText = "-";
                } else if(originalText.equals("-")) {
                    newText = EMPTY;
                } else {
                    // Text that does not parse, such as 1.2.3, is kept as it is. 5 becomes -5, -5
                    // becomes 5, and zero in any form is unchanged.
                    BigDecimal oriNumber;
                    try {
                        oriNumber = new BigDecimal(originalText);
                    } catch (Throwable t) {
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
                // Robot posts a system-level Enter press and release, so the dialog's own key
                // handling reacts as if Enter had been typed. The text is written back unchanged.
                Robot rb = new Robot();
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (input.toUpperCase().equals("CLR")) {
                // setText with null empties the field.
                newText = null;
            } else {
                // A dot is added only once: on empty text it gives 0., after 3 it gives 3., and
                // after 3.1 it is dropped. Digits and other labels are appended as they are.
                newText = input.equals(".") ? originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + input : originalText + input : originalText + input;
            }

            currentActiveTextField.setText(newText);
        } catch (Throwable t) {

            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Validates in this order and stops at the first failure: empty input, number format, negative
     * quantity, maximum, multiplier, then stock round quantity. Each failure writes its message to
     * errorMessageLabel and returns false.
     */
    @Override
    public boolean doCheckForOK() {
        errorMessageLabel.setText(EMPTY);
        // Because of the trim, a field holding only spaces counts as empty.
        String input = qtyTextField.getText().trim();
        if (EMPTY.equals(input)) {
            // Message text is looked up by charset, app code, class name and message id, with the
            // English text as the default.
            EpMsg eMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_1", "Please input quantity!", null);
            errorMessageLabel.setText(eMsg.getMsg());
            return false;
        }

        String message;
        // The three checkNumber flags depend on the change type and on the transaction type in the
        // shared POS master. Any non-empty result is shown directly as the error.
        if (CHANGE_TYPE_JOB.equals(changeType) || CHANGE_TYPE_EDITQTY.equals(changeType)) {
            message = EpbPosArith.checkNumber(input, true, false, false);
        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            message = EpbPosArith.checkNumber(input, false, true, false);
        } else {
            message = EpbPosArith.checkNumber(input, true, true, false);
        }
        if (!EMPTY.equals(message)) {
            errorMessageLabel.setText(message);
            return false;
        }
        // For B and C the typed value is kept exactly; otherwise it is rounded by getRoundQty, and
        // all later checks test the rounded value.
        if (CHANGE_TYPE_JOB.equals(changeType) || CHANGE_TYPE_EDITQTY.equals(changeType)) {
            this.qty = new BigDecimal(input);  
        } else {     
            this.qty = EpbPosLogicEx.getRoundQty(new BigDecimal(input));
        }   
        
        // Negative quantities are rejected only when the minus-quantity setting is not Y and the
        // transaction type is A, G, T or E.
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMinusQtyCont)) {
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                
                if(BigDecimal.ZERO.compareTo(this.qty) > 0){
                    EpMsg eMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_2", "Disable Minus Qty input!", null);
                    errorMessageLabel.setText(eMsg.getMsg());
                    return false;                    
                }
            }
        }
        
        // compareTo returns -1, 0 or 1, so comparing with ZERO.intValue() means strictly greater.
        // Example: with a maximum of 100, 100 passes and 100.5 fails.
        if (maxNumberControl && this.qty.compareTo(maxNumber) > ZERO.intValue()) {
            EpMsg eMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_4", "is greater than", null);
            errorMessageLabel.setText(Formatting.getDecimalFormatInstance().format(qty) + " " + eMsg.getMsg() + " " + Formatting.getDecimalFormatInstance().format(maxNumber));
            return false;
        }
        if (multiplierControl) {
            // Element 1 is the remainder. With multiplier 6, qty 12 leaves 0 and passes, and 13
            // leaves 1 and fails. BigDecimal compareTo ignores scale, so 0.00 counts as zero, and
            // a zero multiplier makes divideAndRemainder throw ArithmeticException.
            BigDecimal remainder = qty.divideAndRemainder(multiplier)[1];
            if (ZERO.compareTo(remainder) != ZERO.intValue()) {
                EpMsg eMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_3", "is not multiples of", null);
                errorMessageLabel.setText(Formatting.getDecimalFormatInstance().format(qty) + " " + eMsg.getMsg() + " " + Formatting.getDecimalFormatInstance().format(multiplier));
                return false;
            }
        }

        /*
         this given qty must be a multiplier of the stock round qty, 
         e.g: system stock round qty = 1, user input =  1.5, should be error!!
         */
        if (stkId != null && !"".equals(stkId)) {
            //CAL stock qty
            BigDecimal stkQtyAfterRound = Calculator.getStkQty(this.qty, ONE, stkId);
            // Only when a stock id was given. getStkQty gets the quantity, a factor of one and the
            // stock id; if its result differs in value from qty, the input is rejected and the
            // message shows the round quantity from the stock master.
            if (this.qty.compareTo(stkQtyAfterRound) != ZERO.intValue()) {
                //get stkmas
                Stkmas stkmas = EpbPosLogicEx.getStkmas(stkId, EpbSharedObjects.getOrgId(), false);
                //get msg
                EpMsg eMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_5", "is not multiples of", null);
                //show error
                errorMessageLabel.setText(Formatting.getDecimalFormatInstance().format(qty) + " " + eMsg.getMsg() + " " + Formatting.getDecimalFormatInstance().format(stkmas.getRoundQty()));
                return false;
            }
        }

        // Reached only when every check has passed.
        applyAll = applyAllCheckBox.isSelected();
        return true;
    }

    /**
     * Enables the multiple check for good, since nothing on this instance sets it back to false;
     * the multiplier must not be zero.
     */
    public void setMultiplier(BigDecimal multiplier) {
        this.multiplier = multiplier;
        this.multiplierControl = true;
    }
    
    /**
     * Enables the maximum check for good; the given value becomes an inclusive upper bound.
     */
    public void setMaxNumber(BigDecimal maxNumber){
        this.maxNumber = maxNumber;
        this.maxNumberControl = true;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        typebuttonGroup = new javax.swing.ButtonGroup();
        transactionStatePanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        qtyTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        applyAllCheckBox = new javax.swing.JCheckBox();
        errorMessageLabel = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        touchScreenPanel = new com.bririren.app.xpos.ui.TouchScreenPanel();

        // Replaced by DO_NOTHING_ON_CLOSE in the constructor right after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new java.awt.Dimension(282, 180));

        qtyTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        // Right-aligns the digits, so the text grows to the left as keys are pressed.
        qtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        qtyTextField.setName(""); // NOI18N
        qtyTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        applyAllCheckBox.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        applyAllCheckBox.setText("Apply to each line");

        errorMessageLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        // Red text, filled only by the failing check in doCheckForOK.
        errorMessageLabel.setForeground(new java.awt.Color(255, 0, 0));
        errorMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        javax.swing.GroupLayout transactionStatePanelLayout = new javax.swing.GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        // The field, the checkbox and the OK/Exit row share a centred column about 210 wide, the
        // error label spans the full width, and the two dual labels sit over the panel at up to
        // 363 wide.
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(86, 86, 86)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(applyAllCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(87, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(errorMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE))
                    .addContainerGap()))
        );
        // From top to bottom: the field, then the checkbox, then the button row, then the error
        // label, with the dual labels placed 143 apart on a separate parallel track.
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(qtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(applyAllCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED, 18, Short.MAX_VALUE)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(errorMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
            .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addComponent(dualLabel1)
                    .addGap(143, 143, 143)
                    .addComponent(dualLabel2)
                    .addContainerGap(16, Short.MAX_VALUE)))
        );

        // The content pane stacks the state panel above the touch keypad with no gaps.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(touchScreenPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
                    .addComponent(transactionStatePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(transactionStatePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(touchScreenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred layout before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JCheckBox applyAllCheckBox;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    /**
     * Cleared at the start of each doCheckForOK call.
     */
    private javax.swing.JLabel errorMessageLabel;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton okButton;
    /**
     * The only input: doTouchScreen writes it and doCheckForOK reads it.
     */
    public javax.swing.JTextField qtyTextField;
    /**
     * Its button presses reach doTouchScreen through the listener added in setupListners.
     */
    private com.bririren.app.xpos.ui.TouchScreenPanel touchScreenPanel;
    public javax.swing.JPanel transactionStatePanel;
    private javax.swing.ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables
}
