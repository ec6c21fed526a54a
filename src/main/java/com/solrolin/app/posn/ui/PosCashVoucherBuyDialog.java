/*
 * Collects a cash voucher id and a payment amount and validates them on OK. The constructor runs
 * preInit to set the home variables from the POS settings, initComponents to build the fields and
 * bind the voucher field to a Posmas cardNo, then postInit for UI properties and key triggers.
 * doCheckForOK reads the public fields refFlg2 and lineType, which nothing in this class assigns.
 * It leaves the trimmed voucher id in ref2 and, for type C lines, the parsed amount in buyAmt,
 * while getOutputs gives null.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;

public class PosCashVoucherBuyDialog extends PosDialog implements
        EpbApplication {

    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(
                applicationHomeVariable, this.applicationHomeVariable);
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

    /**
     * preInit must come before initComponents, and postInit must come after it, since postInit
     * hands okButton and exitButton to the trigger setup and those are null until initComponents
     * creates them.
     */
    public PosCashVoucherBuyDialog() {
        super("Buy Cash Voucher");
        preInit();
        initComponents();

        // This overrides the DISPOSE_ON_CLOSE set in initComponents, so the window's close control
        // does not dispose the dialog.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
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
        EpbApplicationUtility.applyUiProperties(
                applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();

        voucherTextField.setSelectionStart(0);
    }

    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Returns true only for text that BigDecimal can parse to a value above zero. Null or empty
     * text shows MSG_ID_4, and anything else shows MSG_ID_5. Both messages are looked up under
     * PosPpcardDialog's simple name, with the matching English text passed as the last string
     * argument.
     */
    private boolean checkPayAmt() {
        try {
            String payAmtString = payTextField.getText();
            if (payAmtString == null || "".equals(payAmtString)) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPpcardDialog.class.getSimpleName(), "MSG_ID_4", "You must input Amt!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // -1 marks unparsable text: if parsing throws, payAmt stays -1 and falls into the
            // invalid branch. For example, '12.50' passes, while '0', '-5', ' 7' (leading space)
            // and '1,200' (comma) all show MSG_ID_5.
            BigDecimal unvalidNum = new BigDecimal("-1");
            BigDecimal payAmt = unvalidNum;
            try {
                payAmt = new BigDecimal(payAmtString);
            } catch (Throwable ex1) {
            }
            if (payAmt.compareTo(BigDecimal.ZERO) > 0) {
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPpcardDialog.class.getSimpleName(), "MSG_ID_5", "Amt is invaild!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }
    public static final String MSG_ID_1 = "You must input Voucher ID!";
    public static final String MSG_ID_4 = "You must input Amt!";
    public static final String MSG_ID_5 = "Amt is invaild!";

    /**
     * The voucher id is required only when refFlg2 is 'Y'. The amount check and the buyAmt update
     * apply only when, in addition, lineType is 'C' and the id is non-empty. Every other passing
     * case returns true and leaves buyAmt as it was, which is null until first set.
     */
    @Override
    public boolean doCheckForOK() {
        // ref2 is overwritten on every OK attempt, even one that then fails validation.
        ref2 = voucherTextField.getText().trim();
        if (ref2.equals("") && refFlg2.equals("Y")) {
            // This lookup uses the home charset and app code under PosSerialNoDialog's simple
            // name, whereas checkPayAmt uses the shared charset and a fixed "POSN".
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosSerialNoDialog.class.getSimpleName(), "MSG_ID_1", "You must input Voucher ID!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // refFlg2 must be non-null by now, since equals is called on it. A null lineType counts as
        // "S", so only an explicit "C" triggers the amount check. For example, refFlg2 'Y',
        // lineType 'C', voucher 'V01' and pay '50' give ref2 'V01' and buyAmt 50. With lineType
        // null, the same input returns true and buyAmt is unchanged.
        if (refFlg2.equals("Y")
                && ("C".equals(lineType == null ? "S" : lineType)
                && !ref2.equals(""))) {

            boolean isPass = checkPayAmt();

            if (!isPass) {
                return false;
            }

            // This runs only after checkPayAmt passed, so the text already parses as a positive
            // BigDecimal here.
            buyAmt = payTextField.getText() == null || payTextField.getText().equals("") ? new BigDecimal("-1") : new BigDecimal(payTextField.getText().replaceAll(",", ""));
        }
        return true;
    }

    @Override
    public boolean doCheckForExit() {
        // Leaving the dialog is never blocked by validation.
        return true;
    }
    /**
     * "Y" makes the voucher id mandatory. It must be non-null before doCheckForOK runs.
     */
    public String refFlg2;
    public String ref2;
    public String oriRef2 = "";
    public String lineType;
    /**
     * This stays null until an OK on a type C line with a voucher id succeeds.
     */
    public BigDecimal buyAmt;
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A fresh Posmas whose cardNo is kept in sync both ways with the voucher field. doCheckForOK
     * reads the field text directly, not this object.
     */
    private Posmas componentBindingSource;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel payLabel;
    public javax.swing.JTextField payTextField;
    public javax.swing.JLabel voucherIdLabel;
    public javax.swing.JTextField voucherTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentBindingSource = new com.bririren.pst.entity.Posmas();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        voucherIdLabel = new javax.swing.JLabel();
        voucherTextField = new javax.swing.JTextField();
        payLabel = new javax.swing.JLabel();
        payTextField = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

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

        voucherIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        // 11 is SwingConstants.TRAILING, so in left-to-right layouts the label text sits against
        // its field.
        voucherIdLabel.setHorizontalAlignment(11);
        voucherIdLabel.setText("Voucher ID:");
        voucherIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setName("posNoLabel"); // NOI18N
        voucherIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        voucherTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // A READ_WRITE binding between Posmas cardNo and the voucher text. bind() at the end of
        // this method performs the first sync, after both endpoints exist.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cardNo}"), voucherTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        payLabel.setHorizontalAlignment(11);
        payLabel.setText("Pay:");
        payLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        payLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        payLabel.setName("posNoLabel"); // NOI18N
        payLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        payTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // The rows are a 120-wide label with a 200-wide voucher field, then a 120-wide Pay label
        // beside a column that holds the pay field above the 100-wide OK and Exit buttons.
        // Everything sits between dualLabel1 and dualLabel2.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(voucherTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(96, 96, 96))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(payTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(34, 34, 34))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(voucherTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(payLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
        );

        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * A null amount clears the pay field. Otherwise BigDecimal.toString is used, which can give
     * exponent form, such as "1E+3" for new BigDecimal("1E+3"). checkPayAmt still accepts that
     * form because BigDecimal parses it back.
     */
    public void setPayAmt(BigDecimal amt) {
        payTextField.setText(amt == null ? null : amt.toString());
    }
}
