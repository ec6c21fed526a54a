/*
 * Presents a dialog for entering a number of guests, with a text field, OK and Exit buttons and an
 * on-screen keypad panel that is hidden when the POS touchscreen setting is "N". Keypad presses
 * arrive through the TouchScreenPanel listener. doTouchScreen turns each one into an edit of the
 * guest field (append, backspace, sign toggle, decimal point, clear) or into a synthesized Enter
 * key. setGuestsNo fills the field before use, and the doCheckForOK override parses the field into
 * the public guestsNum, which callers read afterwards. Construction fills the application home
 * variable, builds the components, then applies UI properties and wires the keypad listener and
 * the PosDialog triggers.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;

/**
 * The EpbApplication methods below return the fixed code POSN, copy incoming home variables and
 * parameters into this dialog's own instances, expose the dialog as its view and report no
 * outputs, so the guest count is read from guestsNum instead.
 */
public class PosPickTableGuestDialog extends PosDialog implements EpbApplication {
    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap
    ) {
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

    /**
     * Creates new dialog
     */
    public PosPickTableGuestDialog() {
        // preInit fills the home variable before the components exist, and postInit needs both the
        // stored user id and the built components, so the three calls must stay in this order.
        super("Number Of Guests");

        preInit();
        initComponents();
        // initComponents sets DISPOSE_ON_CLOSE; this later call replaces it, so the window's close
        // control no longer disposes the dialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }

    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Every step here uses components from initComponents, and none of them is wrapped in a try,
     * so an exception here propagates out of the constructor, unlike one raised in doTouchScreen.
     */
    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupListners();
        setupTriggers();
        customizeUI();
        guestsNoTextField.setSelectionStart(0);
    }
    
    private void customizeUI(){
        // Only the exact value "N" hides the keypad; any other value, including null, leaves it
        // visible.
        String touchScreenSetId=EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        if("N".equals(touchScreenSetId)){
            touchScreenPanel.setVisible(false);
        }
    }
    private void setupListners(){
        // Each keypad event's source is treated as a JToggleButton and its caption is forwarded as
        // the input, so the keypad's button captions are the commands that doTouchScreen
        // recognizes.
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter(){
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
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }
    
    /**
     * Applies one keypad input to the guest field: it takes originalText from the field, derives
     * newText according to the kind of input, then writes newText back with a single setText; any
     * exception, including one from creating the Robot, is logged and shown instead of
     * propagating.
     */
    private void doTouchScreen(String input) {
        try {
            // Always edits guestsNoTextField; the local alias lets the editing code below refer to
            // whichever field it names.
            JTextField currentActiveTextField = guestsNoTextField;
            guestsNoTextField.requestFocusInWindow();
            // Focus is requested and the caret moved to the end; moving the caret also collapses
            // any selection, so the selection test below normally finds start equal to end and
            // uses the current text.
            guestsNoTextField.setCaretPosition(guestsNoTextField.getText() == null ? 0 : guestsNoTextField.getText().length());

            // A null text gives ""; a non-empty selection gives "" so the input replaces it; a
            // JFormattedTextField with a formatter factory has its spaces removed; otherwise the
            // text is used as is.
            String originalText = currentActiveTextField.getText() == null ? "" : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? (currentActiveTextField instanceof JFormattedTextField ? ((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace(" ", "") : currentActiveTextField.getText()) : "";
            String newText;
            // A null input means backspace: "45" becomes "4", and an empty text stays empty.
            if (input == null) {
                //backspace
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (input.equals("-")) {
                //positive/negative sign
                if (originalText.length() == 0) {
                    // The minus key toggles the sign: an empty field gets "-", and a lone "-" is
                    // cleared.
                    newText = "-";
                } else if (originalText.equals("-")) {
                    newText = "";
                } else {
                    // Otherwise the text is parsed: "12" becomes "-12", "-12" becomes "12" (every
                    // "-" is removed), while zero, such as "0", and any text that does not parse
                    // stay unchanged.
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
                // ENTER, compared without regard to case, leaves the text unchanged and
                // synthesizes an Enter press and release through Robot, so whatever listens for
                // Enter on the focused component reacts as if the key had been typed.
                newText = originalText;
                Robot rb = new Robot();
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (input.toUpperCase().equals("CLR")) {
                // CLR empties the field, because setText(null) clears the text.
                newText = null;
            } else if (input.equals(".")) {
                // Adds at most one decimal point: "" becomes "0.", "3" becomes "3.", and "3.5"
                // stays "3.5".
                newText = originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + input : originalText + input;
            } else {
                // Any other caption, such as a digit, is appended: pressing "1" then "2" on an
                // empty field gives "12".
                newText = originalText + input;
            }

            currentActiveTextField.setText(newText);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    

    /**
     * Checks whether the transaction can be performed
     * @return flag
     */
    @Override
    public boolean doCheckForOK() {
         // Parses the trimmed field text into guestsNum and returns true in every case, so this
         // check never blocks OK.
         String guestsStr = guestsNoTextField.getText().trim();
         if(guestsStr == null || guestsStr.length() == 0){
             // Blank text, for example only spaces, clears guestsNum to null.
             guestsNum = null;
         }else{
             try {
                 // intValue drops the fraction, so "2.7" gives 2 and "-3" gives -3; text that
                 // BigDecimal cannot parse, such as "abc", is only printed and leaves guestsNum at
                 // its previous value.
                 guestsNum = new BigDecimal(guestsStr).intValue();
             } catch (Throwable t) {
                System.out.println("error to getting number" + t.getMessage());
             }
         }
        return true;
    }

    /**
     * Checks whether the program is allowed to exit
     * @return flag
     */
    @Override
    public boolean doCheckForExit() {
        return true;
    }
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
     private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
   
    public static final String MSG_ID_1 = "Input number";
    /**
     * Starts null and changes only in doCheckForOK, so calling setGuestsNo alone does not update
     * it.
     */
    public Integer guestsNum;
    /**
     * Sets the number of guests shown in the text field
     * @param guestsNo the number of guests
     */
    public void setGuestsNo(String guestsNo) {
        this.guestsNoTextField.setText(guestsNo);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the top panel holding the label, the guest field and the buttons, and the
        // touchscreen panel below it; the content pane stacks the two with a 2-pixel gap, both
        // spanning the full width.
        transactionStatePanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        guestsNoLabel = new javax.swing.JLabel();
        guestsNoTextField = new javax.swing.JTextField();
        touchScreenPanel = new TouchScreenPanel();

        // The constructor replaces this close operation with DO_NOTHING_ON_CLOSE right after
        // initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new java.awt.Dimension(282, 180));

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

        guestsNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        guestsNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        guestsNoLabel.setText("Number Of Guests:");
        guestsNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        guestsNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        guestsNoLabel.setName("posNoLabel"); // NOI18N
        guestsNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        guestsNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18));

        GroupLayout transactionStatePanelLayout = new GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 404, Short.MAX_VALUE)
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(transactionStatePanelLayout.createSequentialGroup()
                            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                    .addComponent(guestsNoLabel, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(guestsNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                    .addGap(63, 63, 63)
                                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addContainerGap()))
        );
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 138, Short.MAX_VALUE)
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addGap(42, 42, 42)
                    .addComponent(dualLabel1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(guestsNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(guestsNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dualLabel2)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(transactionStatePanel, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
            .addComponent(touchScreenPanel, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(transactionStatePanel, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(touchScreenPanel, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE))
        );
        // Sizes the dialog to the layout's preferred sizes before the constructor centres it with
        // setLocationRelativeTo(null).
        pack();
    }//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JLabel guestsNoLabel;
    public JTextField guestsNoTextField;
    public JButton okButton;
    private TouchScreenPanel touchScreenPanel;
    public JPanel transactionStatePanel;
}
