/*
 * Shows a modal dialog that lets the user enter or edit a take quantity and reports whether it was
 * confirmed with a number that parses as a BigDecimal. The constructor fills a private
 * ApplicationHomeVariable, builds the Swing form, binds Enter and Escape to the OK and Cancel
 * buttons, then pre-fills the text field from the given quantity. OK, the Enter key, Cancel,
 * Escape and closing the window all lead to one of two handlers, and these set the shared
 * cancelled flag before disposing the dialog. After the dialog closes, the caller reads
 * isCancelled() and, when it is false, parses the text returned by getTakeQty().
 */
package com.solrolin.app.stktake.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.GroupLayout;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import com.solrolin.app.stktake3.STKTAKE;

public class StkQtyDialog extends javax.swing.JDialog implements Translatable{
    /**
     * Serves as both the lookup key name ("MSG_ID_1" in doOkButtonActionPerformed) and the
     * fallback text when no translated message is found.
     */
    public final static String MSG_ID_1 = "Please input a valid number:";

    /**
     * Returns "STKTAKE", so the dialog's home variable and message lookups are tied to that
     * application's code rather than to this class.
     */
    public String getAppCode() {
        return STKTAKE.class.getSimpleName();
    }

    /**
     * Returns the raw, unparsed text of the field, so the caller must convert it. It is only known
     * to parse as a number when isCancelled() is false.
     */
    public String getTakeQty() {
        try {
            return takeQtyTextField.getText();
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }
    
    /**
     * Runs before initComponents, when the applicationHomeVariable field is already non-null
     * because field initializers run before the constructor body. With no argument, the field is
     * initialised from the shared org, location, charset and user. Otherwise the argument's
     * content is copied in and only the home app code is overridden, so the caller's object is not
     * modified.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    /** Installs the key triggers and applies title and UI properties. */
    private void postInit() {
        try {
            this.setupTriggersForOkButton(okButton);
            this.setupTriggersForExitButton(cancelButton);
            
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    /** Common trigger. */
    public void setupTriggersForOkButton(javax.swing.JButton button) {
        setButtonDefaultLink(KeyEvent.VK_ENTER, "ENTER", button, false);
    }

    /** Common trigger. */
    public void setupTriggersForExitButton(javax.swing.JButton button) {
        setButtonDefaultLink(KeyEvent.VK_ESCAPE, "ESC", button, false);
    }
    
    /**
     * Binds the key in the WHEN_IN_FOCUSED_WINDOW map, so the key fires while any component of the
     * dialog has focus, not just the button. Passing false for onKeyReleased triggers on key
     * press. The same action is also added as a click listener on the button.
     */
    private void setButtonDefaultLink(int keyEvent, String keyName, AbstractButton button, boolean onKeyReleased) {
        // The action-map key only has to match between the input map and the action map of the
        // same button, so reusing "theAction" for both buttons does not clash.
        String action = "theAction";
        KeyStroke keyEnter = KeyStroke.getKeyStroke(keyEvent, 0, onKeyReleased);
        AbstractAction myAction = new MyActionListener(keyName);

        button.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyEnter, action);
        button.getActionMap().put(action, myAction);
        button.addActionListener(myAction);
    }
    
    /**
     * Chooses its behaviour from the Name value set in the constructor, which is "ENTER" or "ESC"
     * as passed by setButtonDefaultLink. Any other name makes actionPerformed do nothing.
     */
    class MyActionListener extends AbstractAction {

        MyActionListener(String s) {
            super(s);
        }

        @java.lang.Override
        public void actionPerformed(ActionEvent e) {
            System.out.println(getValue("Name"));
            if (getValue("Name").equals("ENTER")) {
                keyEnter();
            } else if (getValue("Name").equals("ESC")) {
                keyEsc();
            }
        }

        private void keyEnter() {
            System.out.println("--key enter");
            doOkButtonActionPerformed();
        }

        private void keyEsc() {
            doCancelButtonActionPerformed();
        }
    }
    
    /** Creates new form StkQtyDialog */
    public StkQtyDialog(ApplicationHomeVariable applicationHomeVariable, BigDecimal takeQty) {
        // Makes the dialog modal with the shared shell frame as owner. The order of steps matters:
        // postInit needs the buttons created by initComponents and the home variable filled by
        // preInit.
        super(EpbSharedObjects.getShellFrame(), true);
        this.preInit(applicationHomeVariable);
        initComponents();
        postInit();
        // A null quantity leaves the field empty. Otherwise the value is shown in the shared
        // quantity format, for example 12.5 might appear as "12.50" depending on that format.
        this.takeQtyTextField.setText(takeQty == null? null: EpbSharedObjects.getQuantityFormat().format(takeQty));
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as true, so any way of leaving the dialog other than a valid OK is reported as
     * cancelled.
     */
    private boolean cancelled = true;
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Accepts anything the BigDecimal string constructor parses. For example, "12.5", "-3" and
     * "1E3" pass, while "", null, "abc", "1,000" and " 5" (with a space) fail. The parse result is
     * discarded because only validity is checked here.
     */
    private boolean checkValidNumber(String input){
        try{            
            if(input == null || input.length() == 0) return false;
            new BigDecimal(input);
            return true;
        }catch(Throwable t){
            return false;
        }
    }

    private void doCancelButtonActionPerformed() {
        // Resets the flag even if it was already true, so the result is cancelled no matter which
        // path reaches this method.
        cancelled = true;
        dispose();
    }

    private void doOkButtonActionPerformed() {
        System.out.println("-- do ok");
        
        // On invalid input, the message is looked up by charset, app code, class name and key,
        // with MSG_ID_1 as the default. The dialog stays open, with focus back in the field, so
        // the user can correct the value.
        if(!checkValidNumber(this.takeQtyTextField.getText())){
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", StkQtyDialog.MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            this.takeQtyTextField.requestFocusInWindow();
            return;
        }
        
        // Set before dispose so that the caller, which resumes once this modal dialog closes, sees
        // the confirmed state.
        cancelled = false;
        dispose();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        takeQtyLabel = new javax.swing.JLabel();
        takeQtyTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // The window's close button does not dispose the dialog directly; the listener below sends
        // it through the cancel handler instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        takeQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        takeQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        takeQtyLabel.setText("Take Qty:");

        takeQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK(Enter)");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel(Esc)");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // The inner panel places a 60-pixel label beside a 150-pixel field, with two 100-pixel
        // buttons on the row below, and the outer layout pins the panel to a width of 277.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(takeQtyLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(takeQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGap(116, 116, 116))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(takeQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(takeQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Treats closing the window like Cancel, so the cancelled flag stays true.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton triggerButton;
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel takeQtyLabel;
    public javax.swing.JTextField takeQtyTextField;
    // End of variables declaration//GEN-END:variables
    
}
