/*
 * Builds a Swing dialog, titled for business control of price or discount changes, that asks for
 * an employee id and an authorization code and checks the pair against the POS_SHOP_EMP row for
 * the current shop and org. The constructor runs preInit to fill the home variables from the POS
 * settings and shared objects, then initComponents to build the widgets and the binding that shows
 * the employee name for the typed id, then postInit to set up the lookup button and key triggers
 * and to prefill the id when the shop has a single supervisor. doCheckForOK returns true only for
 * a matching id and code and shows an error box otherwise, and getEmpId hands the typed id to
 * callers.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.PosShopEmp;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Serves both as the dialog and as its own EpbApplication, so the framework reads settings, view
 * and outputs from this one object.
 */
public class PosBusinessControlChgPriceOrDiscDialog extends PosDialog implements EpbApplication {


    public BigDecimal amount;
    public Boolean applyAll;
    public String type;
    public static final String MSG_ID_1 = "Please input amount!";
    
    
    /**
     * Also stored as the home app code in preInit, so the UI properties applied in postInit are
     * looked up under this code.
     */
    public String getAppCode() {
        return "POSN";
    }

    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
        // Hands the given variables and this dialog's own applicationHomeVariable to the utility;
        // the org id set there is what the name lookup filters on later.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Works on the private parameterMap, which is created with the dialog, so it can be called
        // at any time after construction.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }


    public Container getApplicationView() {
        // The dialog itself is the view, so callers embed or show this same instance.
        return this;
    }

    public Map<String, Object> getOutputs() {
        // No output map is built; callers read the result through doCheckForOK and getEmpId
        // instead.
        return null;
    }

    public PosBusinessControlChgPriceOrDiscDialog() {
        super("Business Control on change price or change discount");
        // Must come before initComponents: the name converter reads the home org id whenever it
        // queries. applicationHomeVariable is a field initializer, so it already exists here even
        // though it is declared further down.
        preInit();
        initComponents();
        // Runs after initComponents because that method sets DISPOSE_ON_CLOSE; this call overrides
        // it so the window close box does nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // Needs the components built by initComponents, since it configures EmpIdLovButton and
        // writes into EmpIdTextField.
        postInit();
    }

    private void preInit() {
        // The org and location come from the shared POS settings, not from parameters, so they are
        // fixed before any setParameters call.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {

        // The lookup button gets the same charset, location, org and shop as the home variables,
        // so its list is limited to the current shop.
        EmpIdLovButton.setCharset(applicationHomeVariable.getHomeCharset()) ;
        EmpIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        EmpIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        EmpIdLovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Installs the OK and Exit triggers and the key listeners only after every component
        // exists, so all focusable fields are covered.
        this.setupTriggers();
        
        
        try {

            String id = this.EmpIdTextField.getText();
            String epassword = new String(this.authCodeTextField.getPassword());
            // prefill the employee when the shop has exactly one supervisor
        List<Object> posShopEmps = EpbApplicationUtility.getEntityBeanResultList(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND SUPPERVISOR_FLG = ? " , Arrays.<Object>asList(
                EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,   EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, new Character('Y')), 10240);
        // A null result, no rows, or two or more supervisors leave the id blank for the user to
        // type or pick from the lookup button. With exactly one row its id is filled in and focus
        // jumps to the code field, so only the code remains to be typed.
        if(posShopEmps!=null && posShopEmps.size()==1){
            PosShopEmp posShopEmp = (PosShopEmp)posShopEmps.get(0);
            EmpIdTextField.setText(posShopEmp.getEmpId());
            authCodeTextField.requestFocus();
        }
    } catch (Exception ex) {

    }
    }

        private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();

    }

    /**
     * Returns true only when both fields are non-blank, a POS_SHOP_EMP row exists for this shop,
     * org and trimmed id, and its approve code equals the typed code exactly. Each of the three
     * failure paths shows the same error box and returns false.
     */
    public boolean doCheckForOK() {
        String empId = this.EmpIdTextField.getText();
        String code = new String(this.authCodeTextField.getPassword());
        // The blank test trims, so an id or code made only of spaces is rejected here before any
        // query runs.
        if(empId == null || empId.trim().equals("") || code == null || code.trim().equals("")){
            JOptionPane.showMessageDialog(this,
                    "Sale Authorization Failed!\nPlease check your empId and authorization code!",
                    "Sale Authorization Failed!", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The query matches any employee row of this shop and org by id; unlike the prefill query
        // it does not filter on the supervisor flag. The id is trimmed, so " E01 " finds E01.
        PosShopEmp posShopEmp = (PosShopEmp)EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND EMP_ID = ? " , Arrays.<Object>asList(
                EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,   EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, this.EmpIdTextField.getText().trim()));
        if(posShopEmp!=null){
            // A null approve code becomes "", which can never match, because a blank code was
            // already rejected above; such an employee can never pass.
            String approveCode = posShopEmp.getApproveCode()==null?"":posShopEmp.getApproveCode();
            // The typed code is compared untrimmed and case-sensitive, so "1234 " does not match a
            // stored "1234".
            if(approveCode.equals(code)){
                return true;
            }else{
                JOptionPane.showMessageDialog(this,
                    "Sale Authorization Failed!\nPlease check your empId and authorization code!",
                    "Sale Authorization Failed!", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }else{
            JOptionPane.showMessageDialog(this,
                    "Sale Authorization Failed!\nPlease check your empId and authorization code!",
                    "Sale Authorization Failed!", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    public String getEmpId(){
        // Returns the raw field text without trimming, so it can differ from the trimmed id that
        // doCheckForOK looked up.
        String empId = this.EmpIdTextField.getText();
        return empId;
    }
        
    /**
     * Filled only through setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Owned by this dialog and filled by preInit; the name converter reads its org id each time it
     * queries.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created before any binding is added; the bindings only start to sync when
        // bindingGroup.bind() runs at the end of this method.
        bindingGroup = new BindingGroup();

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

        // Overridden by the constructor right after this method returns.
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

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitBtnActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("EmpId:");

        EmpIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        EmpIdTextField.setName(""); // NOI18N
        EmpIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                EmpIdTextFieldActionPerformed(evt);
            }
        });

        EmpNameTextField.setEditable(false);
        EmpNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        EmpNameTextField.setName(""); // NOI18N

        // Each change to the id text is passed through the converter, which looks up the name and
        // writes it into the read-only name field. Typing E01, for example, fills the name field
        // with that employee's name.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, EmpIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), EmpNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {
                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    // The lookup adds an orgId condition, so names come only from the home org.
                    this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                    // The org value is read from the enclosing dialog when the lookup runs, not
                    // when it is built, so it reflects whatever preInit or
                    // overWriteApplicationHomeVariable last set.
                    this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{PosBusinessControlChgPriceOrDiscDialog.this.applicationHomeVariable.getHomeOrgId()});
                }

            });
            bindingGroup.addBinding(binding);

            EmpNameTextField.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    EmpNameTextFieldActionPerformed(evt);
                }
            });

            EmpIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
            // Selects the lookup list the button shows; the code and the location, org and shop
            // set in postInit together decide which employees appear.
            EmpIdLovButton.setSpecifiedLovId("EMPSHOPSUPER");
            // A picked value goes into the id field, which then updates the name field through the
            // binding above.
            EmpIdLovButton.setTextFieldForValueAtPosition1(EmpIdTextField);

            jLabel2.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            jLabel2.setText("Code:");

            // Vertical order is dualLabel1, the id row, the code row, the button row, then
            // dualLabel2. Only the name and code fields stretch across, and the two labels span
            // the full width.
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

            // Starts the bindings, so a prefilled id from postInit also fills in the name.
            bindingGroup.bind();

            // Sizes the window from the preferred sizes above; the constructor centres it only
            // after this, so the final size is used.
            pack();
        }// </editor-fold>//GEN-END:initComponents

    private void EmpIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_EmpIdTextFieldActionPerformed
        // TODO add your handling code here:
}//GEN-LAST:event_EmpIdTextFieldActionPerformed

    private void EmpNameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_EmpNameTextFieldActionPerformed
        // TODO add your handling code here:
}//GEN-LAST:event_EmpNameTextFieldActionPerformed

    private void okBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okBtnActionPerformed
            // TODO add your handling code here:
}//GEN-LAST:event_okBtnActionPerformed

    private void exitBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitBtnActionPerformed
    // TODO add your handling code here:
}//GEN-LAST:event_exitBtnActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epblovext.ui.GeneralLovButton EmpIdLovButton;
    public javax.swing.JTextField EmpIdTextField;
    public javax.swing.JTextField EmpNameTextField;
    /**
     * Kept private, and read through getPassword into a String only in doCheckForOK and postInit.
     */
    private javax.swing.JPasswordField authCodeTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JButton okButton;
    private javax.swing.ButtonGroup typebuttonGroup;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
