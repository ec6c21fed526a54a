/*
 * A modal point-of-sale dialog that asks for a new line quantity and reports it back through the
 * public fields qty and applyAll. The constructor runs preInit, then the generated initComponents,
 * then postInit, because the UI-property and message lookups need the home org, location, charset,
 * user and app code filled in first. An on-screen keypad (touchScreenPanel) edits qtyTextField
 * through doTouchScreen, so keypad input and typed input end up in the same field. doCheckForOK
 * trims and validates the text, rounds it according to the POS settings into qty, and copies the
 * checkbox state into applyAll only when it returns true.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

public class PosChangeQtyDialog extends PosDialog implements EpbApplication {

    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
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
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Result of a successful doCheckForOK: the entered quantity after rounding with the configured
     * round type and qtyPoint; only the path that returns true assigns it.
     */
    public BigDecimal qty;
    /**
     * Result of a successful doCheckForOK: the state of applyAllCheckBox ("Apply to each line") at
     * the moment the check passed.
     */
    public Boolean applyAll;
    /**
     * Fallback text for the "MSG_ID_1" lookup; doCheckForOK passes the key and this same text as
     * literals rather than reading the constant.
     */
    public static final String MSG_ID_1 = "Please input quantity!";
    

    /** Creates new form PosChangeQtyDialog */
    public PosChangeQtyDialog() {
        super("Change Quantity");
        preInit();
        initComponents();
        // Replaces the DISPOSE_ON_CLOSE set inside initComponents, so this line must stay after
        // that call or the window's close button would dispose the dialog.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);;
        this.setLocationRelativeTo(null);
        postInit();
        
    }
    
    private void preInit() {
        // Fills the home variable from the global POS setting and shared objects; must run before
        // postInit, which reads the user id, and before doCheckForOK, which reads charset and app
        // code.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Runs after initComponents because the listeners, triggers and visibility changes below need
     * the generated components to exist.
     */
    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupListners();
        setupTriggers();
        customizeUI();
    }

    private void customizeUI() {
        String touchScreenSetId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        // Only the exact value "N" hides the keypad; any other value, including null, leaves it
        // shown, and the constant-first equals avoids a NullPointerException on null.
        if ("N".equals(touchScreenSetId)) {
            touchScreenPanel.setVisible(false);
        }
    }

    private void setupListners() {
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter() {
            @Override
            public void ActionEventSelected(ActionEvent evt) {
                System.out.println("hi");
                // Keypad events come from toggle buttons, and the button's caption is the key name
                // handed to doTouchScreen (digits, ".", "-", "CLR", "ENTER", or null for BACK).
                javax.swing.JToggleButton jButton = (javax.swing.JToggleButton) evt.getSource();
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
    
    private void doTouchScreen(String input){
        try{
            // Every keypad key edits the quantity field; the local name keeps the edit logic below
            // independent of which field it targets.
            JTextField currentActiveTextField = qtyTextField;

            // refocus the quantity field before processing
            qtyTextField.requestFocusInWindow();
            // Moves the caret to the end, which also collapses any selection, so appended keys
            // land after the existing text.
            qtyTextField.setCaretPosition(qtyTextField.getText()==null?0:qtyTextField.getText().length());
            
            // Builds the text the key acts on: empty when the field is null or reports a
            // selection, spaces stripped for a formatted field with a formatter factory, otherwise
            // the raw text. qtyTextField is created as a plain JTextField, so here it is normally
            // the raw text.
            String originalText = (currentActiveTextField.getText()==null ? "" :
                                    (currentActiveTextField.getSelectionStart()==currentActiveTextField.getSelectionEnd()?
                                    (currentActiveTextField instanceof JFormattedTextField?
                                        (((JFormattedTextField) currentActiveTextField).getFormatterFactory()==null?
                                            currentActiveTextField.getText():
                                            currentActiveTextField.getText().replace(" ", "")):
                                            currentActiveTextField.getText()):
                                    ""));
            String newText;

            // handling for keys
            if(input == null){ // BACK key
                // BACK drops the last character; on an empty string it leaves the text empty
                // instead of failing on substring.
                newText = (originalText.length()==0?originalText:originalText.substring(0,originalText.length()-1));

            }else if(input.equals("-")){
                // "-" toggles the sign: "" becomes "-", a lone "-" becomes "", "-3" becomes "3",
                // "12.5" becomes "-12.5", while zero or text that does not parse as a BigDecimal
                // is left unchanged.
                if(originalText.length() == 0){
                    newText = "-";
                }else{
                    if(originalText.equals("-")){
                        newText = "";
                    }else{
                        BigDecimal oriNumber = null;
                        try{
                            oriNumber = new BigDecimal(originalText);
                        }catch(Throwable t){}
                        if(oriNumber == null){
                            newText = originalText; // keep original
                        }else if(oriNumber.compareTo(new BigDecimal("0")) < 0){
                            newText = originalText.replace("-","");
                        }else if(oriNumber.compareTo(new BigDecimal("0")) > 0){
                            newText = "-"+originalText;
                        }else{
                            newText = originalText; // keep original
                        }
                    }

                }
            }else if(input.toUpperCase().equals("ENTER")){
                newText = originalText; // keep original text
                // Sends a real Enter keystroke to the focused component, so a keypad ENTER passes
                // through the same key handling as Enter typed on a keyboard. The Robot
                // constructor can throw, and that is caught at the end of this method.
                java.awt.Robot rb = new java.awt.Robot();
                rb.keyPress(java.awt.event.KeyEvent.VK_ENTER);
                rb.keyRelease(java.awt.event.KeyEvent.VK_ENTER);

            }else if(input.toUpperCase().equals("CLR")){
                // Setting null text clears the field.
                newText = null; // clear text

            }else{
                if(input.equals(".")){
                    // A decimal point is added at most once, and on empty text it becomes "0.";
                    // for example "" gives "0.", "5" gives "5." and "5.2" stays "5.2". Any other
                    // key is appended as typed.
                    newText = originalText.contains(".")?originalText:(originalText.length()==0?"0"+input:originalText+input);
                }else{
                    newText = originalText+input;
                }
            }

            currentActiveTextField.setText(newText);
        }catch (Throwable throwable) {
            // Any failure, such as the Robot being unavailable, is logged at the configured level
            // and shown to the user instead of escaping to the event thread.
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    

    @Override
    public boolean doCheckForOK() {
        // The text is trimmed before checking, so a field with only spaces counts as empty and
        // shows the localized "MSG_ID_1" message.
        String input = qtyTextField.getText().trim();
        if(input.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_1", "Please input quantity!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        
        String message = null;
        // The first flag passed to checkNumber depends on whether the current transaction type is
        // "A"; the other flags are the same. A non-empty return value is an error text, which is
        // shown, and the check fails.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")) {
            message = EpbPosArith.checkNumber(input, false, true, false);
        } else {
            message = EpbPosArith.checkNumber(input, true, true, false);
        }

        if (!message.equals("")) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        } else {
            // The rounding type selects the helper: 1 rounds up, 2 uses roundFive, 3 rounds down,
            // and any other value uses plain round, each with the configured qtyPoint.
            switch (EpbPosGloabl.epbPoslogic.epbPosSetting.qtyRoundType) {
            case 1:
                qty = EpbPosArith.roundUp(new BigDecimal(input),
                        EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
                break;
            case 2:
                qty = EpbPosArith.roundFive(new BigDecimal(input),
                        EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
                break;
            case 3:
                qty = EpbPosArith.roundDown(new BigDecimal(input),
                        EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
                break;
            default:
                qty = EpbPosArith.round(new BigDecimal(input),
                        EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
                break;
        }
        }

        // Reached only after the input passed validation and was rounded, so applyAll and qty are
        // always set together.
        applyAll = applyAllCheckBox.isSelected();
        return true;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated form code; the constructor later overrides the close operation set here.
        typebuttonGroup = new javax.swing.ButtonGroup();
        transactionStatePanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        qtyTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        applyAllCheckBox = new javax.swing.JCheckBox();
        dualLabel2 = new javax.swing.JLabel();
        touchScreenPanel = new com.solrolin.app.posn.ui.TouchScreenPanel();

        // Takes effect only until the constructor sets DO_NOTHING_ON_CLOSE after initComponents
        // returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new java.awt.Dimension(282, 180));

        qtyTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        qtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qtyTextField.setName(""); // NOI18N
        qtyTextField.setPreferredSize(new java.awt.Dimension(80, 23));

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

        applyAllCheckBox.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        applyAllCheckBox.setText("Apply to each line");

        // The input panel centres the quantity field, checkbox and OK/Exit buttons in one column,
        // with the two labels stretched across the full width.
        javax.swing.GroupLayout transactionStatePanelLayout = new javax.swing.GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(86, 86, 86)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 4, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(applyAllCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(87, Short.MAX_VALUE))
            .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE))
                    .addContainerGap()))
        );
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(qtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(applyAllCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(40, Short.MAX_VALUE))
            .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addComponent(dualLabel1)
                    .addGap(143, 143, 143)
                    .addComponent(dualLabel2)
                    .addContainerGap(16, Short.MAX_VALUE)))
        );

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
        // Stacks the input panel directly above the keypad with no gap; when customizeUI hides the
        // keypad, only the input panel remains.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(transactionStatePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(touchScreenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // TODO add your handling code here:
}//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        // TODO add your handling code here:
}//GEN-LAST:event_exitButtonActionPerformed
    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JCheckBox applyAllCheckBox;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton okButton;
    /**
     * Read by both the keypad logic and doCheckForOK, so keypad edits and typed text are validated
     * the same way.
     */
    public javax.swing.JTextField qtyTextField;
    /**
     * Hidden by customizeUI when the touchscreen setting is "N".
     */
    private com.solrolin.app.posn.ui.TouchScreenPanel touchScreenPanel;
    public javax.swing.JPanel transactionStatePanel;
    private javax.swing.ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables

}
