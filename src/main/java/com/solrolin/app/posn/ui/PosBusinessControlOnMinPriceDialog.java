/*
 * Shows a dialog where a shop supervisor authorizes a sale by entering an employee id and an
 * approval code. The constructor runs preInit, then builds the form, then runs postInit. preInit
 * fills the shared applicationHomeVariable from the global POS settings and the session objects.
 * postInit configures the lookup button from those values and prefills the employee id when the
 * shop has exactly one supervisor. doCheckForOK overrides the parent dialog's check: it finds the
 * entered employee in POS_SHOP_EMP for the current shop and organization with supervisor flag 'Y',
 * and accepts only when the typed code equals that row's approve code.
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

/**
 * Serves as an EpbApplication by returning itself as the view and "POSN" as the application code;
 * the rest of its behaviour comes from PosDialog.
 */
public class PosBusinessControlOnMinPriceDialog extends PosDialog implements EpbApplication {
    
    public BigDecimal amount;
    public Boolean applyAll;
    public String type;

    /**
     * The order matters. preInit must run first so the home variables hold org, location and app
     * code before anything reads them. postInit must follow initComponents because it uses
     * EmpIdLovButton and EmpIdTextField, which are null until the form is built.
     */
    public PosBusinessControlOnMinPriceDialog() {
        super("Business Control on Min Price");
        this.preInit();
        this.initComponents();
        // initComponents sets DISPOSE_ON_CLOSE, so this later call replaces it: the window's close
        // control does nothing, and the dialog ends only through the buttons and triggers.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // A null reference centres the dialog on the screen.
        this.setLocationRelativeTo(null);
        this.postInit();
        
       
                
    }
    
    /**
     * Instance field initializers run before the constructor body, so applicationHomeVariable
     * declared further down is already non-null here.
     */
    private void preInit() {
        this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }
    
    /**
     * Narrows the employee lookup to the current location, organization and shop, then applies the
     * user's saved UI settings, wires the triggers, and tries to preselect the supervisor.
     */
    private void postInit() {
        
        this.EmpIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
        this.EmpIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
        this.EmpIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
        // The shop id is passed as the lookup's extra parameter, alongside the org and location
        // ids read back from the home variables set in preInit.
        this.EmpIdLovButton.setSpecifiedParaId( EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        
        EpbApplicationUtility.applyUiProperties(
            this.applicationHomeVariable.getHomeUserId(),
            this);
     
        this.setupTriggers();
        
        try{
            // Fetches every supervisor row for this shop and organization; the flag is passed as
            // the character 'Y', the same value doCheckForOK uses.
            List<Object> posShopEmps = EpbApplicationUtility.getEntityBeanResultList(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND SUPPERVISOR_FLG = ? ", Arrays.<Object>asList(new Object[]{
                    EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,
                     EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                     'Y'}), 10240);
            // Prefills only when the result is unique. With one row the id is filled and focus
            // moves to the code field. With zero or several rows the field stays empty and the
            // user picks through the lookup button. A failed query also leaves it empty, and the
            // dialog still opens.
            if (posShopEmps!=null && posShopEmps.size()==1){
                PosShopEmp posShopEmp = (PosShopEmp) posShopEmps.get(0);
                this.EmpIdTextField.setText(posShopEmp.getEmpId());
                this.authCodeTextField.requestFocus();
            }
        }catch (Exception ex){}
        
            
     
    }
    
    /**
     * Delegates to PosDialog so the OK and Exit buttons and the key listeners on every focusable
     * component use the parent's handling.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(this.okButton);
        super.setupTriggersForExitButton(this.exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }
    
    @Override
    public boolean doCheckForOK() {
        String empId = this.EmpIdTextField.getText();
        // getPassword returns a char array, copied here into a String for comparison.
        String code = new String(authCodeTextField.getPassword());
        
        // Rejects empty or whitespace-only input before any database call; for example, an id of "
        // " fails here without a query.
        if (empId == null || empId.trim().equals("") ||
            code == null || code.trim().equals("") ) {
            JOptionPane.showMessageDialog(
                this,
                "Sale Authorization Failed!\nPlease check your empId and authorization code!",
                "Sale Authorization Failed!",
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        // Looks up the employee by the trimmed id, limited to supervisors of the current shop and
        // organization. The code is not trimmed, so " 123" does not match a stored "123".
        PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND EMP_ID = ? AND SUPPERVISOR_FLG = ? ", Arrays.<Object>asList(new Object[]{
                    EpbPosGloabl.epbPoslogic.epbPosSetting.shopId,
                     EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                     EmpIdTextField.getText().trim(),
                     'Y'}));
        
        // A null result means no supervisor row matched. Every failure path shows the same
        // message, so the user cannot tell a wrong id from a wrong code.
        if (posShopEmp != null) {
            // Comparison is exact and case-sensitive; a null approve code makes equals return
            // false, which leads to rejection.
            if (code.equals(posShopEmp.getApproveCode())) {
                return true;
            } else {
                JOptionPane.showMessageDialog(
                    this,
                    "Sale Authorization Failed!\nPlease check your empId and authorization code!",
                    "Sale Authorization Failed!",
                    JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else {
            JOptionPane.showMessageDialog(
                this,
                "Sale Authorization Failed!\nPlease check your empId and authorization code!",
                "Sale Authorization Failed!",
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        
    }
    /**
     * Holds entries copied in by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Shared by preInit, postInit, the name lookup converter and overWriteApplicationHomeVariable.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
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

    EmpNameTextField.setEditable(false);
    EmpNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
    EmpNameTextField.setName(""); // NOI18N

    // Mirrors the employee id text into the read-only name field. The converter looks the id up in
    // EpEmp by empId and shows its name, so typing an id fills the name beside it.
    org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, EmpIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), EmpNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
    binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {
      // Called when the lookup runs; it adds an orgId condition read from the home variables at
      // that moment, so the current organization applies rather than a value fixed at build time.
      public void refreshAdditionalWhereClauseColumnPairs() {
        this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
          "orgId"
        });
        this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
          PosBusinessControlOnMinPriceDialog.this.applicationHomeVariable.getHomeOrgId()
        });
      }
    });
    bindingGroup.addBinding(binding);

    EmpIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
    // The lookup writes the first value of the chosen row into EmpIdTextField, which in turn
    // drives the name binding above.
    EmpIdLovButton.setSpecifiedLovId("EMPSHOPSUPER");
    EmpIdLovButton.setTextFieldForValueAtPosition1(EmpIdTextField);

    jLabel2.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
    jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jLabel2.setText("Code:");

    // Lays out three rows: the employee id, name and lookup button; the code field; then OK and
    // Exit. Each row sits between dualLabel1 and dualLabel2.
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

    // Activates the name binding; before this call, edits to the id field do not reach the name
    // field.
    bindingGroup.bind();

    // Sizes the dialog to its components. This must happen before setLocationRelativeTo in the
    // constructor so the centring uses the final size.
    pack();
  }// </editor-fold>//GEN-END:initComponents

  private void okBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okBtnActionPerformed
      
  }//GEN-LAST:event_okBtnActionPerformed

  private void exitBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitBtnActionPerformed
      
  }//GEN-LAST:event_exitBtnActionPerformed

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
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
  // End of variables declaration//GEN-END:variables

    public void setParameters(Map<String, Object> map) {
         // Copies the caller's entries into this dialog's own map, not the caller's map instance.
         EpbApplicationUtility.copyParameters(map, this.parameterMap);
    }
    /**
     * Replaces the home variables with the caller's values. Called after construction, it does not
     * reach the lookup button settings already applied in postInit. The name converter's orgId,
     * read at query time, does pick up the new value.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable appadmHomeVar) {
        EpbApplicationUtility.copyApplicationHomeVariable(
            appadmHomeVar,
            this.applicationHomeVariable);
    }

    /**
     * The dialog itself is the container shown to the user.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Also stored as the home app code during preInit.
     */
    public String getAppCode() {
        return "POSN";
    }

    /**
     * The dialog exposes no outputs map, so callers receive null.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    
}
