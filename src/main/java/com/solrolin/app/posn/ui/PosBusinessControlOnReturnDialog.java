/*
 * Asks for a shop supervisor's employee id and authorization code, and accepts only when both
 * match a supervisor row of POS_SHOP_EMP for the current shop and org. The constructor runs
 * preInit to fill the home variables from the POS settings, then initComponents to build the
 * widgets and bind the id field to the read-only name field, then postInit. postInit points the
 * lookup button at the same org, location and shop, and prefills the id when exactly one
 * supervisor exists. doCheckForOK does the database check and returns true or false, while
 * getOutputs gives null.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.PosShopEmp;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class PosBusinessControlOnReturnDialog extends PosDialog implements
        EpbApplication {

    public BigDecimal amount;
    public Boolean applyAll;
    public String type;

    @Override
    public String getAppCode() {
        // The same code is also stored as the home app code in preInit.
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
     * Order matters here. preInit comes first so the home org id read by the name converter is set
     * before initComponents binds. postInit comes last because it configures EmpIdLovButton and
     * the OK and Exit buttons, which stay null until initComponents creates them.
     */
    public PosBusinessControlOnReturnDialog() {
        super("Business Control on Return");
        preInit();
        initComponents();
        // This overrides the DISPOSE_ON_CLOSE set inside initComponents, so the window's close
        // control no longer disposes the dialog.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        postInit();
    }

    /**
     * Org and location come from the shared POS settings, and charset and user from the shared
     * session objects. These home values feed the name converter's org filter and the lookup
     * button's settings in postInit.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // The lookup button gets the same charset, location and org as the home variables, and the
        // shop id as its para id, matching the values the supervisor queries use.
        EmpIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        EmpIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        EmpIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        EmpIdLovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);

        // applyUiProperties reads the user id that preInit stored, so it can only run after
        // preInit.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        try {
            EmpIdTextField.getText();
            String code = new String(authCodeTextField.getPassword());
            // preselect the supervisor when the shop has exactly one
            List posShopEmps = EpbApplicationUtility.getEntityBeanResultList(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND SUPPERVISOR_FLG = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, Character.valueOf('Y')}), 10240);
            // A null result or any count other than one leaves the id field as it is. For example,
            // with two supervisors in the shop the cashier must type an id or use the lookup
            // button.
            if (posShopEmps != null && posShopEmps.size() == 1) {
                PosShopEmp posShopEmp = (PosShopEmp) posShopEmps.get(0);
                // Setting the text also pushes through the READ_WRITE binding, so the name field
                // fills in as well. Focus then goes straight to the code field.
                EmpIdTextField.setText(posShopEmp.getEmpId());
                authCodeTextField.requestFocus();
            }
        } catch (Exception e) {
        }
    }

    private void setupTriggers() {
        // setupTriggers hands the OK and Exit buttons to PosDialog's trigger setup and adds a key
        // listener to all focusable components, so it needs the buttons that initComponents
        // creates.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }
    public static final String MSG_ID_1 = "Please input amount!";

    /**
     * Blank input is rejected first. The method then looks up a supervisor row by shop, org,
     * trimmed id and flag 'Y', and accepts only if the typed code equals that row's approve code.
     * Every failure path shows the same message, so the user is not told whether the id or the
     * code was wrong.
     */
    @Override
    public boolean doCheckForOK() {
        String empId = EmpIdTextField.getText();
        String code = new String(authCodeTextField.getPassword());
        // Blankness is tested after trimming, so an id of only spaces fails here without any query
        // being run.
        if (empId == null || empId.trim().equals("") || code == null || code.trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Sale Authorization Failed!\nPlease check your empId and authorization code!", "Sale Authorization Failed!", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The id is trimmed for the query: ' 1001 ' is looked up as '1001'.
        PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND EMP_ID = ? AND SUPPERVISOR_FLG = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EmpIdTextField.getText().trim(), Character.valueOf('Y')}));
        if (posShopEmp != null) {
            // The code is compared exactly and untrimmed, so ' 42' does not match an approve code
            // of '42'. A null approve code never matches, because String.equals returns false for
            // null.
            if (code.equals(posShopEmp.getApproveCode())) {
                return true;
            } else {
                JOptionPane.showMessageDialog(this, "Sale Authorization Failed!\nPlease check your empId and authorization code!", "Sale Authorization Failed!", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        // This is reached when no supervisor row matches, for example for an existing employee
        // whose supervisor flag is not 'Y'.
        JOptionPane.showMessageDialog(this, "Sale Authorization Failed!\nPlease check your empId and authorization code!", "Sale Authorization Failed!", JOptionPane.ERROR_MESSAGE);
        return false;
    }
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public com.solrolin.epblovext.ui.GeneralLovButton EmpIdLovButton;
    public javax.swing.JTextField EmpIdTextField;
    public javax.swing.JTextField EmpNameTextField;
    private javax.swing.JPasswordField authCodeTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JButton okButton;
    private javax.swing.ButtonGroup typebuttonGroup;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The binding group collects the id-to-name binding and is bound only at the end of this
        // method, after every component exists.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        typebuttonGroup = new javax.swing.ButtonGroup();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        EmpIdTextField = new javax.swing.JTextField();
        EmpNameTextField = new javax.swing.JTextField();
        EmpIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        jLabel2 = new javax.swing.JLabel();
        authCodeTextField = new javax.swing.JPasswordField();

        // The constructor replaces this with DO_NOTHING_ON_CLOSE once this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK(Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okBtnActionPerformed(evt);
            }
        });
        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitBtnActionPerformed(evt);
            }
        });
        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 13));
        // 4 is SwingConstants.RIGHT, so the label text sits against its field.
        jLabel1.setHorizontalAlignment(4);
        jLabel1.setText("EmpId:");

        EmpIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        EmpIdTextField.setName(""); // NOI18N

        EmpNameTextField.setEditable(false);
        EmpNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        EmpNameTextField.setName(""); // NOI18N

        // This is a READ_WRITE binding from the id field's text to the name field's text. The
        // converter is built with EpEmp, empId and name, and produces the value shown in the
        // read-only name field.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, EmpIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), EmpNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text")); // NOI18N
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        EmpIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The lookup button writes its chosen value into EmpIdTextField, which in turn updates the
        // name through the binding above.
        EmpIdLovButton.setSpecifiedLovId("EMPSHOPSUPER");
        EmpIdLovButton.setTextFieldForValueAtPosition1(EmpIdTextField);

        jLabel2.setFont(new java.awt.Font("SansSerif", 1, 13));
        jLabel2.setHorizontalAlignment(4);
        jLabel2.setText("Code:");

        // The horizontal rows are EmpId (45-wide label, 80-wide id, stretchable name, 25-wide
        // button), Code (45-wide label, stretchable password) and the two 100-wide buttons. The
        // vertical group stacks them in that order between dualLabel1 and dualLabel2.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(EmpIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(EmpNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(EmpIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(authCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(24, 24, 24))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(EmpIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(EmpNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(EmpIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(authCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addComponent(dualLabel2))
        );
        // bind() runs after the binding and converter are fully set up, so the first sync sees
        // them complete. pack then sizes the dialog from the layout's preferred sizes.
        bindingGroup.bind();
        pack();
    }// </editor-fold>//GEN-END:initComponents

private void okBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okBtnActionPerformed
}//GEN-LAST:event_okBtnActionPerformed

private void exitBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitBtnActionPerformed
}//GEN-LAST:event_exitBtnActionPerformed
}
