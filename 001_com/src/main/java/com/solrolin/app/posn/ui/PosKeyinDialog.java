/*
 * Presents a "Key In" dialog with one text field and OK and Exit buttons. When its type is "A"
 * (the default), it checks the typed key against a VIP id given through setVip by looking up an
 * Evoucher through EpbPosLogicEx. The constructor fills the application home variable from the POS
 * settings and the shared session objects, builds the components, then hands the buttons to the
 * PosDialog triggers. The doCheckForOK and doCheckForExit overrides set the cancelled flag. A
 * caller therefore sets the type and VIP id before OK is checked, then reads isCancelled,
 * getEvoucher and getKeyIn.
 */
package com.solrolin.app.posn.ui;

import com.bririren.beans.Evoucher;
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
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * The EpbApplication methods below return the fixed code POSN, copy incoming home variables and
 * parameters into this dialog's own instances, expose the dialog itself as its view and report no
 * outputs.
 */
public class PosKeyinDialog extends PosDialog implements EpbApplication {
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
    public PosKeyinDialog() {
        // Field initializers run before this body, so applicationHomeVariable already exists when
        // preInit fills it; preInit must run before postInit, which reads the user id that preInit
        // stores.
        super("Key In");

        preInit();
        initComponents();
        // initComponents sets DISPOSE_ON_CLOSE; this later call replaces it, so the window's close
        // control no longer disposes the dialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // postInit runs last because the triggers it sets up need okButton and exitButton, which
        // initComponents creates.
        postInit();
    }

    private void preInit() {
        // Org and location come from the global POS settings, charset and user from the shared
        // session objects; the charset and app code are later used as keys to look up message text
        // in doCheckForOK.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // A failure while titling, styling or wiring triggers is logged and shown to the user
        // instead of being thrown out of the constructor, so the dialog is still built but may
        // lack its button triggers.
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupTriggers();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
    }

    /**
     * Checks whether the program is allowed to exit
     * @return flag
     */
    @Override
    public boolean doCheckForExit() {
        // Marks the dialog as cancelled and never blocks leaving; a later passing OK check sets
        // the flag back to false.
        cancelled = true;
        return true;
    }

    /**
     * Checks whether the transaction can be performed
     * @return flag
     */
    @Override
    public boolean doCheckForOK() {
        // Only type "A" validates; for any other type the key is not checked, evoucher keeps its
        // current value and the check passes.
        if ("A".equals(type)) {
            String key = keyField.getText();
            // Both the VIP id from setVip and the typed key must be non-null and non-empty; for
            // example, a VIP id with a blank key shows the message and returns false, leaving
            // cancelled unchanged.
            if (vipId == null || vipId.length() == 0 || key == null || key.length() == 0) {
                 // Message text is looked up by charset, app code, this class's simple name and
                 // the id "MSG_ID_1", with "valid Evoucher!" (the same text as the MSG_ID_1
                 // constant) as the default.
                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosKeyinDialog.class.getSimpleName(), "MSG_ID_1", "valid Evoucher!", null);    
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
            }
            // The lookup result is stored even when it is null, so after a failed lookup
            // getEvoucher returns null.
            evoucher = EpbPosLogicEx.getEvoucher(vipId, key);
            if (evoucher == null) {
                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosKeyinDialog.class.getSimpleName(), "MSG_ID_1", "valid Evoucher!", null);    
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        }

        // Reached only when validation passed or was skipped, which is what isCancelled reports
        // afterwards.
        cancelled = false;
        return true;
    }
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true so that a dialog left without a passing OK check reports cancellation.
     */
    private boolean cancelled = true;
    /**
     * Defaults to "A", so voucher validation is on unless setType supplies another value.
     */
    private String type = "A";
    private String vipId = null;
    private Evoucher evoucher = null;
    public static final String MSG_ID_1 = "valid Evoucher!";

    /**
     * Checks whether the action has been cancelled
     * @return flag
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public void setVip(String vipId) {
        this.vipId = vipId;
    }
    
    /**
     * Returns the field's current text, which can differ from the key checked in doCheckForOK if
     * the field is edited afterwards.
     */
    public String getKeyIn(){
        return this.keyField.getText();
    }
    
    public Evoucher getEvoucher(){
        return evoucher;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds two unnamed full-width labels, the key row 28 pixels from the top, and below it
        // the OK and Exit buttons aligned to the trailing edge with a 15-pixel gap after Exit.
        typebuttonGroup = new javax.swing.ButtonGroup();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        keyLabel = new javax.swing.JLabel();
        keyField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();

        // The constructor replaces this close operation with DO_NOTHING_ON_CLOSE right after
        // initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        keyLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        keyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        keyLabel.setText("Key:");
        keyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        keyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        keyLabel.setName("keyLabel"); // NOI18N
        keyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        keyField.setFont(new java.awt.Font("SansSerif", 0, 13));
        keyField.setMinimumSize(new java.awt.Dimension(6, 23));
        keyField.setName("keyField"); // NOI18N
        keyField.setPreferredSize(new java.awt.Dimension(6, 23));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        okButton.setText("Ok(Enter)");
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

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(keyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(keyField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 83, GroupLayout.PREFERRED_SIZE)
                            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addGap(15, 15, 15)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(117, 117, 117)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(28, 28, 28)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(keyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(keyField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGap(28, 28, 28)))
        );
        // Sizes the dialog to the layout's preferred sizes before the constructor centres it with
        // setLocationRelativeTo(null).
        pack();
    }//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private ButtonGroup typebuttonGroup;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JTextField keyField;
    public JLabel keyLabel;
    public JButton okButton;
}
