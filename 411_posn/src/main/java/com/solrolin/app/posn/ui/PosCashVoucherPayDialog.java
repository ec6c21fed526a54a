/*
 * Collects a cash voucher ID and a pay amount against a read-only total, and checks the amount
 * before the dialog accepts it. The constructor fills the home variables from the global POS
 * setting and the shared session objects, builds the generated form, then applies UI properties
 * and passes the OK and Cancel buttons to the PosDialog trigger setup. doCheckForOK skips
 * validation for two transaction types held in the global POS master record. For any other type it
 * runs checkPayAmt, which parses both amounts as BigDecimal and shows a looked-up message for the
 * first rule broken. The entered voucher ID and pay amount are read back as raw text through two
 * getters.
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
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * The EpbApplication methods below report the app code, take parameters and home variables from
 * outside, and return the dialog itself as the view.
 */
public class PosCashVoucherPayDialog extends PosDialog  implements EpbApplication{
    public final static String MSG_ID_1 = "You must input Cash Voucher Id!";
    /**
     * checkPayAmt passes MSG_ID_3 to MSG_ID_5 to EpbCommonQueryUtility.getMessage, together with
     * an id string equal to the constant's name.
     */
    public final static String MSG_ID_3 = "You must input Pay Amt!";
    public final static String MSG_ID_4 = "Pay Amt is invaild!";
    public final static String MSG_ID_5 = "Total amt can not less than pay amt!";
    public final static String MSG_ID_6 = "Total Amt is invaild!";
    /**
     * For Application Life Cycle and Security
     */
    @Override
    public String getAppCode() {
        // This is the same code that preInit places in the home variables, and every message
        // lookup in checkPayAmt uses it as its application argument.
        return "POSN";
    }
    /**
     * The map is final, so setParameters hands it to EpbApplicationUtility as the destination
     * instead of replacing the reference.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * preInit fills this object before the form is built. overWriteApplicationHomeVariable can
     * later pass it to EpbApplicationUtility together with a caller's object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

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
        // Gives no output map. The entered values are read through getPpCardId and getPayAmt
        // instead.
        return null;    }

    /**
     * Creates new form PosCashVoucherPayDialog
     */
    public PosCashVoucherPayDialog() {
        super("Cash Voucher Pay");
        // preInit runs first so the home variables are filled before the form exists. postInit
        // later reads the home user ID from them.
        preInit();
        initComponents();

        // This runs after initComponents, which sets DISPOSE_ON_CLOSE, so this setting wins and
        // the window's close control does not dispose the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // initComponents has already called pack, so the final size is known when the dialog is
        // centred on the screen.
        setLocationRelativeTo(null);

        postInit();
    }

    /**
     * Do it before initComponents()
     */
    private void preInit() {

        // Organisation and location come from the global POS setting. Charset and user ID come
        // from the shared session objects.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Do it after initComponents()
     */
    private void postInit() {
        // This needs the components created by initComponents, which is why it sits in postInit
        // rather than preInit.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
    }

    /**
     * Setup Trigger for all focusable component
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // Called after the two button setups, once every component exists.
        super.addKeyListenerForAllFocusableComponent();
    }

    @Override
    public boolean doCheckForOK() {
        // For transaction types E and J the amounts are not checked at all and the dialog is
        // accepted. Every other type must pass checkPayAmt.
        if(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J")){
            return true;
        }else{
            if(!checkPayAmt()){
                return false;
            }
            return true;
        }
    }

    /**
     * Checks run in a fixed order: pay text present, total parses, pay parses and is above zero,
     * pay not above total. The first failure shows one message and returns false. A Throwable
     * anywhere in the body, including during a message lookup, also returns false, but shows no
     * message.
     */
    private boolean checkPayAmt(){
        try{
            String totalAmtString = totalAmtTextField.getText();
            String payAmtString = payAmtTextField.getText();
            // Only an empty pay field is caught here. Text of only spaces goes on, fails to parse,
            // and is refused below as an invalid Pay Amt.
            if(payAmtString == null || "".equals(payAmtString)){
                // The lookup takes the charset, the app code, the simple name of PosPpDialog, the
                // id string and the constant's text. The returned message and title are shown in a
                // simple message box.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset()
                                                        , "POSN"
                                                        , PosPpDialog.class.getSimpleName()
                                                        , "MSG_ID_3"
                                                        , PosCashVoucherPayDialog.MSG_ID_3
                                                        , null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
            }

            // A parse failure leaves a value at -1, and the checks compare against -1. So -1 works
            // as the "not a number" marker for both fields. Any other negative total, or zero,
            // gets past these checks.
            BigDecimal unvalidNum = new BigDecimal("-1");
            BigDecimal totalAmt = unvalidNum;
            try{
                // The user cannot type in the total field, so its text comes from code. An empty
                // total does not parse and is treated as the marker.
                totalAmt = new BigDecimal(totalAmtString);
            }catch(Throwable t){}
            if(totalAmt.compareTo(unvalidNum) == 0){ 
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset()
                                                        , "POSN"
                                                        , PosPpDialog.class.getSimpleName()
                                                        , "MSG_ID_5"
                                                        , PosCashVoucherPayDialog.MSG_ID_5
                                                        , null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
            }

            BigDecimal payAmt = unvalidNum;
            try{
                payAmt = new BigDecimal(payAmtString);
            }catch(Throwable t){}
            // A Pay Amt that does not parse, such as "abc" or "1,000", stays at -1 and is refused.
            // Pay Amt text of "-1" is also refused, because it cannot be told apart from the
            // marker, and so is any other Pay Amt of zero or below.
            if(payAmt.compareTo(unvalidNum) == 0 || payAmt.signum() <= 0){ 
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset()
                                                        , "POSN"
                                                        , PosPpDialog.class.getSimpleName()
                                                        , "MSG_ID_4"
                                                        , PosCashVoucherPayDialog.MSG_ID_4
                                                        , null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
            }

            // compareTo ignores scale, so a pay of 100.00 against a total of 100 is accepted,
            // while a pay of 120 against 100 gives 1 and is refused. A total that passed earlier
            // at zero or below refuses every positive pay here. For example, a total of -5 with a
            // pay of 1 is refused.
            if(payAmt.compareTo(totalAmt)>0){ 
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset()
                                                        , "POSN"
                                                        , PosPpDialog.class.getSimpleName()
                                                        , "MSG_ID_5"
                                                        , PosCashVoucherPayDialog.MSG_ID_5
                                                        , null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
            }
            // Reached only when all four checks pass.
            return true;
        }catch(Throwable t){} 
        // Reached only when the try block throws. No message is shown on this path.
        return false;
    } 
     
    /**
     * Returns the voucher ID text as typed, untrimmed. This is the field bound to the cardNo
     * property of the binding source.
     */
    public String getPpCardId(){
        return voucherIdTextField.getText();
    }
    /**
     * Returns raw text, not the parsed BigDecimal, so a caller must parse it again. checkPayAmt
     * only vouches for it when doCheckForOK returned true for a type other than E or J.
     */
    public String getPayAmt(){
        return payAmtTextField.getText();
    }
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group collects the voucher ID binding. It becomes active only when bind() is called
        // near the end, after every component is built.
        bindingGroup = new BindingGroup();

        // A new, empty Posmas record that serves only as the binding source for the voucher ID
        // field.
        componentBindingSource = new com.bririren.pst.entity.Posmas();
        topPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        voucherIdLabel = new javax.swing.JLabel();
        voucherIdTextField = new javax.swing.JTextField();
        dualLabel2 = new javax.swing.JLabel();
        centrePanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        payAmtLabel = new javax.swing.JLabel();
        payAmtTextField = new javax.swing.JTextField();
        dualLabel4 = new javax.swing.JLabel();
        bottomPanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel8 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        topPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        topPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        voucherIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        voucherIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        voucherIdLabel.setText("Voucher ID:");
        voucherIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setName("voucherIdLabel"); // NOI18N
        voucherIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        voucherIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        // READ_WRITE keeps the field text and the record's cardNo property in step in both
        // directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cardNo}"), voucherIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dualLabel2.setName("dualLabel1"); // NOI18N

        javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        // The text-less dualLabel spacers, with a preferred width of 374, set the preferred width
        // of each panel. The label and field row places 100 and 160 pixel widths between its gaps.
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(voucherIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(100, 100, 100))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(3, 3, 3)
                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(voucherIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29)
                .addComponent(dualLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        centrePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        centrePanel.setName("centrePanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");
        totalAmtLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        totalAmtLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        totalAmtLabel.setName("posNoLabel"); // NOI18N
        totalAmtLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The user cannot type a total, so code must set it through this public field before
        // checking. An empty total fails checkPayAmt.
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        payAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        payAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payAmtLabel.setText("Pay Amt:");
        payAmtLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        payAmtLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        payAmtLabel.setName("posNoLabel"); // NOI18N
        payAmtLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        payAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        javax.swing.GroupLayout centrePanelLayout = new javax.swing.GroupLayout(centrePanel);
        centrePanel.setLayout(centrePanelLayout);
        // Both rows use the same 100 and 160 widths and the same leading gaps as the voucher row,
        // so labels and fields line up across the panels.
        centrePanelLayout.setHorizontalGroup(
            centrePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
            .addGroup(centrePanelLayout.createSequentialGroup()
                .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(centrePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(centrePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(payAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(100, Short.MAX_VALUE))
        );
        centrePanelLayout.setVerticalGroup(
            centrePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(centrePanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(3, 3, 3)
                .addGroup(centrePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(centrePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(payAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        bottomPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        bottomPanel.setName("criteriaPanel"); // NOI18N

        dualLabel7.setName("dualLabel1"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        // The button texts name the Enter and Esc keys. Both buttons are handed to the PosDialog
        // trigger setup in setupTriggers.
        okButton.setText("Submit (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Cancel(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout bottomPanelLayout = new javax.swing.GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addGap(80, 80, 80)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(38, Short.MAX_VALUE))
        );
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addGap(3, 3, 3)
                .addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel8))
        );

        // The centre and bottom panels sit in a non-resizable parallel group and so share one
        // width. The top panel may stretch.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(topPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(bottomPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(centrePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        // Panels stack top to bottom with 2 pixel gaps. The top panel is held at a fixed height of
        // 32, while the other two take their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(centrePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(bottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Activates the voucher ID binding only after all components and layouts are in place.
        bindingGroup.bind();

        // Sizes the dialog to the layouts' preferred sizes. The constructor centres it afterwards.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed

    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed

    }//GEN-LAST:event_exitButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel bottomPanel;
    public javax.swing.JPanel centrePanel;
    /**
     * Owned by this dialog and never exposed, unlike the public Swing fields.
     */
    private com.bririren.pst.entity.Posmas componentBindingSource;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel payAmtLabel;
    /**
     * checkPayAmt parses this text and getPayAmt returns it unparsed.
     */
    public javax.swing.JTextField payAmtTextField;
    public javax.swing.JPanel topPanel;
    public javax.swing.JLabel totalAmtLabel;
    /**
     * checkPayAmt parses this text and compares the pay amount against it.
     */
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel voucherIdLabel;
    /**
     * Bound to cardNo of componentBindingSource and read back through getPpCardId.
     */
    public javax.swing.JTextField voucherIdTextField;
    /**
     * Holds the single voucher ID binding created in initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
