/*
 * Shows a modal dialog that asks for one number and keeps it for the caller after the window
 * closes. The constructor first fills the application context, then builds the components, then
 * sets the title, per-user UI properties, focus and the Enter and Escape keys. Because the dialog
 * is modal, setVisible(true) returns only once OK, Cancel, Escape or the window's close box has
 * disposed it. OK parses the field into a BigDecimal and clears the cancelled flag. Cancel, Escape
 * and closing the window set that flag, so callers should read isCancelled before trusting
 * getNumber.
 */
package com.solrolin.epbpvt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class NumberDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Returns the fixed code that preInit passes when it builds the context from shared objects.
     */
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * Fills applicationHomeVariable before any component exists. A given context is copied into
     * it, while null, as main passes, builds one from the shared organisation, location, charset
     * and user IDs plus getAppCode. The field is already created here because field initializers
     * run before the constructor body.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        try {
            if (ahv != null) {
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, 
                                                                        EpbSharedObjects.getOrgId(), 
                                                                        EpbSharedObjects.getLocId(), 
                                                                        EpbSharedObjects.getCharset(), 
                                                                        EpbSharedObjects.getUserId(), 
                                                                        getAppCode());
            }
        } catch (Throwable t) {
            // Failures are logged and shown but not rethrown, so the dialog is still built with
            // whatever context was set.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Must run after initComponents, because it touches numberTextField and mainPanel, which are
     * null before then. It also uses the context that preInit filled for the title and the
     * per-user UI properties.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Focus starts in the text field. The buttons are not focusable, so focus stays here
            // and the bindings below stay active, since they fire while any child of mainPanel has
            // focus.
            numberTextField.requestFocusInWindow();

            // Enter takes the same path as the OK button, so a typed number can be committed
            // without the mouse.
            mainPanel.registerKeyboardAction(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doOkButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // Escape takes the same path as Cancel and sets the cancelled flag.
            mainPanel.registerKeyboardAction(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

        }
    }

    /**
     * Commits only text that BigDecimal can parse after trimming. For example, " 12.50 " stores
     * 12.50 and closes the dialog. "abc" or an empty field shows a message, selects the whole text
     * for retyping and returns with the dialog still open.
     */
    private void doOkButtonActionPerformed() {
        try {
            BigDecimal number1;
            try {
                number1 = new BigDecimal(numberTextField.getText().trim());
            } catch (Throwable t) {
                EpbSimpleMessenger.showSimpleMessage("Please give a valid number");
                numberTextField.setSelectionStart(0);
                numberTextField.setSelectionEnd(numberTextField.getText().length());
                return;
            }
            // The parsed value is held in a local until parsing succeeds, so a failed entry never
            // overwrites number.
            this.number = number1;
            this.cancelled = false;
            // Disposing ends the modal wait, letting the caller's setVisible(true) return.
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shared by the Cancel button, Escape and the window's close event. It leaves number
     * untouched, so after a cancel getNumber still returns the default 0.
     */
    private void doCancelButtonActionPerformed() {
        try {
            this.cancelled = true;
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Context owned by this dialog; it is final, and preInit fills it in place rather than
     * replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * False until a cancel path runs; OK sets it false again.
     */
    private boolean cancelled = false;
    /**
     * Value that getNumber returns; it stays 0 unless OK parses an entry.
     */
    private BigDecimal number = new BigDecimal("0");

    /**
     * Builds a modal dialog owned by the given parent, which may be null as in main. The three
     * steps must keep this order: context first, then components, then the settings that need
     * both.
     */
    public NumberDialog(JDialog parentJDialog, ApplicationHomeVariable ahv) {
        super(parentJDialog, true);
        preInit(ahv);
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public BigDecimal getNumber() {
        return number;
    }

    /**
     * Lays out a label, a field and two buttons. dualLabel1 and dualLabel4 span the full width as
     * the top and bottom rows. dualLabel2 and dualLabel3 stretch on either side of the two
     * 80-pixel buttons, so the buttons stay between them as the dialog widens.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        numberTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        dualLabel3 = new javax.swing.JLabel();
        dualLabel4 = new javax.swing.JLabel();

        // Closing the window both disposes it and, through the listener, runs the cancel path, so
        // a closed dialog reports cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel");

        dualLabel1.setName("dualLabel1"); // NOI18N

        // In java.awt.Font, style 1 is bold and 0 is plain.
        numberLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        numberLabel.setText("Number:");
        numberLabel.setName("numberLabel"); // NOI18N

        numberTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        numberTextField.setName("numberTextField"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        // Not focusable, so clicking a button does not pull focus or the Enter binding away from
        // the text field.
        okButton.setFocusable(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        dualLabel3.setName("dualLabel3"); // NOI18N

        dualLabel4.setName("dualLabel4"); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                        .addComponent(numberLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(numberTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows are 23 pixels high, with 18-pixel gaps above the input row and below the button
        // row.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(numberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(numberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Sizes the dialog to the preferred sizes of the layout, starting from a 287-pixel-wide
        // panel.
        pack();
    }//GEN-END:initComponents

    /**
     * The button and window handlers only forward to the shared methods, which do not use the
     * event.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {

        doCancelButtonActionPerformed();

    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {

        doOkButtonActionPerformed();

    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {

        doCancelButtonActionPerformed();

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    /**
     * The components are public fields, so other code can reach and change them directly.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel numberLabel;
    public javax.swing.JTextField numberTextField;
    public javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables

    public static void main(String[] args) {

        // Passes a null parent and a null context, so preInit builds the context from shared
        // objects.
        NumberDialog numberDialog1 = new NumberDialog(null,null);
        numberDialog1.setVisible(true);

        // Runs only after the modal dialog has been disposed, then prints the flag and the number.
        System.out.println(numberDialog1.isCancelled());
        System.out.println(numberDialog1.getNumber());
    }

}
