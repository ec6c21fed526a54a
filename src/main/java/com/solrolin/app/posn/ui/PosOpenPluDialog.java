/*
 * Shows a small modal-style form where a cashier types an identifier, name, list price and
 * quantity for an open PLU, then checks those entries and exposes the parsed values in public
 * fields. The constructor runs three steps in a fixed order: preInit fills the home variables from
 * the global POS setting and shared objects, initComponents builds the Swing form, and postInit
 * applies per-user UI properties and hands the buttons to the PosDialog trigger setup.
 * doCheckForOK reads the four text fields top to bottom, stops at the first bad entry with a
 * looked-up message, and otherwise leaves pluId, pluName, listPrice and qty filled for the caller
 * to read.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Implements EpbApplication so the framework can treat the dialog as an application; getOutputs
 * returns null, so results reach callers only through the public fields below.
 */
public class PosOpenPluDialog extends PosDialog implements EpbApplication {
    
    /**
     * Set by doCheckForOK to the trimmed field text. It is reliable only after that method returns
     * true, because a failed check leaves earlier fields filled from this attempt and later fields
     * holding whatever they had before.
     */
    public String pluId;
    public String pluName;
    /**
     * Holds the entered price after EpbPosLogicEx.getRoundPrice; doCheckForOK accepts zero but
     * rejects negative values.
     */
    public BigDecimal listPrice;
    /**
     * Holds the entered quantity after EpbPosLogicEx.getRoundQty; doCheckForOK requires it to be
     * strictly greater than zero.
     */
    public BigDecimal qty;
    
    /**
     * doCheckForOK passes the key names such as "MSG_ID_1" and its own copy of these texts as
     * string literals rather than reading these constants, so changing a text here has to be
     * matched there.
     */
    public static final String MSG_ID_1 = "Please input open plu id!";
    public static final String MSG_ID_2 = "Please input open plu name!";
    public static final String MSG_ID_3 = "Please input price!";
    public static final String MSG_ID_4 = "Please input quantity!";

    /**
     * This code becomes the home app code in preInit and is therefore the application code used
     * for every message lookup in doCheckForOK.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the dialog's own final instance instead of replacing it, so code holding
        // that instance keeps seeing the current values.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Same copy-in approach as above, applied to the final parameter map.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so the framework displays this window directly.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is produced; callers read pluId, pluName, listPrice and qty after a
        // successful check.
        return null;
    }

    /**
     * Call order matters: preInit must set the user id before postInit applies per-user UI
     * properties, and initComponents must create the buttons before setupTriggers passes them on.
     */
    public PosOpenPluDialog() {
        super("Open Plu");
        
        this.preInit();
        this.initComponents();
        // Runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there; the window's
        // close control no longer disposes the dialog.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Called after pack has fixed the size; a null argument centers the dialog on the screen.
        this.setLocationRelativeTo(null);
        this.postInit();
    }

    private void postInit() {
        // Depends on the home user id that preInit stored from EpbSharedObjects.
        EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
        this.setupTriggers();
    }

    private void preInit() {
        // Requires EpbPosGloabl.epbPoslogic and its setting to exist before the dialog is
        // constructed; otherwise the constructor fails with a NullPointerException.
        this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        // The charset and, below, the app code become the lookup keys that doCheckForOK passes to
        // EpbCommonQueryUtility.getMessage.
        this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }
    
    private void setupTriggers() {
        // Hands over the buttons created in initComponents; they are null before that method runs.
        super.setupTriggersForOkButton(this.okButton);
        super.setupTriggersForExitButton(this.exitButton);
        // Runs last so every focusable component already exists and receives the key listener.
        super.addKeyListenerForAllFocusableComponent();
    }
    
    @Override
    public boolean doCheckForOK() {
        try {
            // Trimming makes whitespace-only input such as "   " count as empty.
            if (this.pluIdTextField.getText().trim().equals("")) {
                // The lookup is keyed by charset, app code, the simple class name
                // "PosOpenPluDialog" and the message key, with the English text passed along; the
                // result supplies both the message and its title.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_1", "Please input open plu id!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                 this.pluIdTextField.requestFocus();
                 return false;
            } else {
                // Stores the trimmed text, so "  A1 " becomes "A1".
                this.pluId = this.pluIdTextField.getText().trim();
            }
            if (this.pluNameTextField.getText().trim().equals("")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_2", "Please input open plu name!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                 this.pluNameTextField.requestFocus();
                 return false;
            } else {
                this.pluName = this.pluNameTextField.getText().trim();
            }
            if (this.listPriceTextField.getText().trim().equals("")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_3", "Please input price!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                 this.listPriceTextField.requestFocus();
                 return false;
            } else {
                try {
                    // new BigDecimal throws NumberFormatException for text such as "abc" or
                    // "1,50"; that exception, and any exception from getRoundPrice, is handled by
                    // the catch below.
                    this.listPrice = EpbPosLogicEx.getRoundPrice((new BigDecimal(this.listPriceTextField.getText().trim())));
                } catch (Exception ex) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_3", "Please input price!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                     this.listPriceTextField.requestFocus();
                     // Selection starts at 0; the end value is the field's pixel width minus one,
                     // which Swing limits to the text length, so the typed text is selected and
                     // the next keystroke replaces it.
                     this.listPriceTextField.setSelectionStart(0);
                     this.listPriceTextField.setSelectionEnd(this.listPriceTextField.getWidth()-1);
                     return false;
                }
                // Rejects only values below zero: "-0.01" fails, while "0" passes and gives a zero
                // price.
                if (this.listPrice.compareTo(BigDecimal.ZERO)==-1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_3", "Please input price!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                     this.listPriceTextField.requestFocus();
                     this.listPriceTextField.setSelectionStart(0);
                     this.listPriceTextField.setSelectionEnd(this.listPriceTextField.getWidth()-1);
                     return false;
                }
            }
            if (this.qtyTextField.getText().trim().equals("")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_4", "Please input quantity!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                 this.qtyTextField.requestFocus();
                 return false;
            } else {
                try {
                    // Parses and rounds the same way as the price, but with the quantity rounding
                    // rule.
                    this.qty = EpbPosLogicEx.getRoundQty((new BigDecimal(this.qtyTextField.getText().trim())));
                } catch (Exception ex) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_4", "Please input quantity!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                     this.qtyTextField.requestFocus();
                     this.qtyTextField.setSelectionStart(0);
                     this.qtyTextField.setSelectionEnd(this.qtyTextField.getWidth()-1);
                     return false;
                }
                // The test runs on the rounded value, so zero is rejected, and so is any small
                // positive entry that getRoundQty rounds down to zero.
                if (this.qty.compareTo(BigDecimal.ZERO)<=0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosOpenPluDialog.class.getSimpleName(), "MSG_ID_4", "Please input quantity!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                     this.qtyTextField.requestFocus();
                     this.qtyTextField.setSelectionStart(0);
                     this.qtyTextField.setSelectionEnd(this.qtyTextField.getWidth()-1);
                     return false;
                }
            }
            // Reached only when all four public fields hold values from this attempt.
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosOpenPluDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Instance field initializers run before the constructor body that follows super(), so preInit
     * can already write to both objects even though they are declared below the constructor.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // //GEN-BEGIN:initComponents
    private void initComponents() {

        // dualLabel1 and dualLabel2 never get text here; the layout uses them as full-width
        // fillers, the first 0 pixels tall at the top and the second stretching to take spare
        // height at the bottom.
        dualLabel1 = new JLabel();
        pluIdLabel = new JLabel();
        pluIdTextField = new JTextField();
        pluNameLabel = new JLabel();
        pluNameTextField = new JTextField();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        qtyLabel = new JLabel();
        qtyTextField = new JTextField();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();

        // Overridden by the DO_NOTHING_ON_CLOSE that the constructor sets after this method
        // returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Font style 1 is Font.BOLD; all labels and text fields use an 18-point bold font.
        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        pluIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pluIdLabel.setText("Plu Id:");
        pluIdLabel.setInheritsPopupMenu(false);
        // The layout gives each label a fixed size of 100 by 30, so these 120 by 46 size hints do
        // not decide the label's final size.
        pluIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        pluIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        pluIdLabel.setName("pluIdLabel"); // NOI18N
        pluIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        pluIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        pluNameLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        pluNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pluNameLabel.setText("Name:");
        pluNameLabel.setInheritsPopupMenu(false);
        pluNameLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        pluNameLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        pluNameLabel.setName("posNoLabel"); // NOI18N
        pluNameLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        pluNameTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        listPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        listPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");
        listPriceLabel.setInheritsPopupMenu(false);
        listPriceLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        listPriceLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        listPriceLabel.setName("posNoLabel"); // NOI18N
        listPriceLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        listPriceTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        // Right-aligns the price, like the quantity field below, so numbers line up on the right.
        listPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        qtyLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        qtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qtyLabel.setText("Quantity:");
        qtyLabel.setInheritsPopupMenu(false);
        qtyLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        qtyLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        qtyLabel.setName("posNoLabel"); // NOI18N
        qtyLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        qtyTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        qtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // The "(Enter)" and "(Esc)" in the button captions describe key use; the key handling is
        // whatever PosDialog's trigger setup attaches.
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The handler this calls has an empty body, so clicking the button does only what
        // setupTriggersForOkButton attaches.
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // Horizontally, the labels sit in a 100-pixel column and the fields in a 150-pixel column;
        // the buttons start after a 36-pixel gap; both filler labels prefer 274 pixels of width
        // and stretch with the window.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(pluNameLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(pluNameTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
        );
        // Vertically, the top filler is 0 pixels tall, then an 18-pixel gap, four 30-pixel rows
        // split by unrelated-component gaps, a 25-pixel button row, another 18-pixel gap, and
        // finally the bottom filler, which takes up any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pluNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluNameLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE))
        );

        // Sizes the window to the layout's preferred size; the constructor centers it afterward.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Left empty; the OK action comes from the trigger setup in setupTriggers.
     */
    private void okButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_okButtonActionPerformed
    }// GEN-LAST:event_okButtonActionPerformed

    /**
     * Left empty; the exit action comes from setupTriggersForExitButton.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_exitButtonActionPerformed
    }// GEN-LAST:event_exitButtonActionPerformed
   
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JLabel listPriceLabel;
    /**
     * The four text fields are public, and doCheckForOK reads them as its only input.
     */
    public JTextField listPriceTextField;
    public JButton okButton;
    public JLabel pluIdLabel;
    public JTextField pluIdTextField;
    public JLabel pluNameLabel;
    public JTextField pluNameTextField;
    public JLabel qtyLabel;
    public JTextField qtyTextField;
    // End of variables declaration//GEN-END:variables
}
