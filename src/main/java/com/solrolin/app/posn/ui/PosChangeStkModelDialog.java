/*
 * A point-of-sale dialog that asks for a stock model and returns it through the public field
 * stkModel. setStkModel pre-fills the text field, and doCheckForOK trims and stores the input only
 * when it is non-empty. There is no exit button: closing the window shows the localized "MSG_ID_3"
 * message and disposes the dialog, so stkModel is never assigned through that route. As in the
 * quantity dialog, the home variable is filled before initComponents so that postInit and the
 * message lookups can use it.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

public class PosChangeStkModelDialog extends PosDialog implements EpbApplication {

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
     * Trimmed stock model stored by a successful doCheckForOK; it keeps its previous value, null
     * by default, when the window is closed instead.
     */
    public String stkModel;
    public static final String MSG_ID_1 = "Please input stock model!";
    /**
     * Fallback text for a message key that this class itself never looks up.
     */
    public static final String MSG_ID_2 = "Stock model is null, please remember to delete the line!";
    public static final String MSG_ID_3 = "Stock model is null, add plu failed!";
    
    /** Creates new form PosChangeStkModelDialog */
    public PosChangeStkModelDialog() {
        super("Change Line Stk Model");
        preInit();
        initComponents();
        // Overrides the DISPOSE_ON_CLOSE from initComponents so that the window listener added in
        // postInit controls what closing does.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        postInit();
    }
    
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Closing the window does nothing by itself, so this listener reports the missing stock
        // model and disposes the dialog explicitly; without the dispose call the dialog would stay
        // open.
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);                
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(),
                                            PosChangeStkModelDialog.class.getSimpleName(), "MSG_ID_3", "Stock model is null, add plu failed!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                PosChangeStkModelDialog.this.dispose();                
            }
        });  
        setupTriggers();
    }

    private void setupTriggers() {
        // Only the OK trigger is installed; the window's close button is the only way to leave
        // without a valid stock model.
        super.setupTriggersForOkButton(okButton);
        super.addKeyListenerForAllFocusableComponent();
    }    

    public void setStkModel(String stkModel) {
        // Writes only the text field, not stkModel, so a pre-filled value still has to pass
        // doCheckForOK before it is returned.
        stkModelTextField.setText(stkModel);
    }

    @Override
    public boolean doCheckForOK() {
        // Trimming means an input of spaces only is rejected with the "MSG_ID_1" message and
        // leaves stkModel untouched.
        String input = stkModelTextField.getText().trim();
        if(input.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        PosChangeStkModelDialog.class.getSimpleName(), "MSG_ID_1", "Please input stock model!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        // Stored already trimmed, so surrounding spaces never reach callers that read stkModel.
        stkModel = input;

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

        typebuttonGroup = new javax.swing.ButtonGroup();
        dualLabel1 = new javax.swing.JLabel();
        stkModelTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // Generated default; replaced by the constructor's DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        stkModelTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        stkModelTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkModelTextField.setName(""); // NOI18N
        stkModelTextField.setPreferredSize(new java.awt.Dimension(80, 23));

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

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stkModelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(64, 64, 64)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(66, Short.MAX_VALUE))
        );
        // Stacks label, stock model field, OK button and label vertically; the field can grow from
        // a default height of 91 to fill spare space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(stkModelTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // TODO add your handling code here:
}//GEN-LAST:event_okButtonActionPerformed
    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton okButton;
    /**
     * The source for doCheckForOK and the target of setStkModel.
     */
    public javax.swing.JTextField stkModelTextField;
    private javax.swing.ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables

}
