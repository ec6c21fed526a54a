/*
 * Asks for an employee id and authorization code and checks them against the POS_SHOP_EMP rows of
 * the configured shop and org. The dialog also acts as an EpbApplication, and its home variables
 * are seeded from the POS settings and the shared session. Construction runs in a fixed order:
 * preInit fills the home variables, and initComponents builds and binds the widgets. postInit then
 * configures the employee lookup button from those variables, installs the OK and Exit triggers
 * and may prefill the id. doCheckForOK gives the verdict, and getApproveEmpId reports who
 * approved.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosShopEmp;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Font;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

public class PosBusinessControlEmpPwdDialog extends PosDialog implements EpbApplication {

      @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Hands the given variable and this dialog's own final instance to EpbApplicationUtility,
        // so the field itself is never replaced.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // The final parameterMap is likewise never replaced; the given map is passed to
        // copyParameters together with it.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns null; the approving employee is exposed through getApproveEmpId instead.
        return null;
    }

    /** Creates new form PosBusinessControlEmpPwdDialog */
    public PosBusinessControlEmpPwdDialog() {
        super("Business Control");
        preInit();
        initComponents();
        // Must stay after initComponents, which sets DISPOSE_ON_CLOSE; if the two were swapped,
        // the close button would dispose the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE); // ignore the window close button
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * Runs before initComponents and postInit. It can use applicationHomeVariable here because
     * final fields with initializers are assigned before the constructor body runs. Org and loc
     * come from the POS setting, while charset and user id come from the shared session.
     */
    private void preInit() {
        //override the home variables here
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Needs both earlier steps: the lookup button exists only after initComponents, and the
     * charset, loc and org it receives are the values preInit stored. Its parameter id is set to
     * the shop id.
     */
    private void postInit() {
        EmpIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        EmpIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        EmpIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        EmpIdLovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);

        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        try {
            // Looks up the employee rows of the current shop and org from the POS setting.
            List<Object> results = EpbApplicationUtility.getEntityBeanResultList(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}), 10240);
            // Only a single match prefills the form. With exactly one row, its employee id is
            // filled in and focus moves to the code field. Zero rows, several rows or a null
            // result leave the id empty for the user to type or pick.
            if (results != null && results.size() == 1) {
                PosShopEmp posShopEmp = (PosShopEmp) results.get(0);
                EmpIdTextField.setText(posShopEmp.getEmpId());
                authCodeTextField.requestFocus();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Uses the PosDialog helpers to attach triggers to the OK and Exit buttons and a key listener
     * to every focusable component; the button labels name Enter and Esc.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    @Override
    public boolean doCheckForOK() {
        // Both texts are fetched by key for this class name, the home charset and the home app
        // code, with the constant of the same name passed alongside. Every failure below shows
        // msg1 as the title and both texts as the body.
        EpMsg msg1 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
        EpMsg msg2 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
        String empId = EmpIdTextField.getText();
        String code = new String(authCodeTextField.getPassword());
        // Blank input is rejected before any query: an id or code that is empty or only spaces
        // fails at once.
        if (empId == null || empId.trim().equals("") || code == null || code.trim().equals("")) {
            JOptionPane.showMessageDialog(this, msg1.getMsg() + "\n" + msg2.getMsg(), msg1.getMsg(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The id is trimmed for the query, so " E01 " finds employee E01, but the code is compared
        // below exactly as typed.
        PosShopEmp shopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EmpIdTextField.getText().trim()}));
        if (shopEmp != null) {
            // A null approve code becomes the empty string; because a blank code was already
            // rejected, such an employee never passes.
            String dbCode = shopEmp.getApproveCode() == null ? "" : shopEmp.getApproveCode();
            // The match is exact and case-sensitive: a stored 1234 accepts 1234 but rejects "
            // 1234" or "1234 ".
            if (dbCode.equals(code)) {
                return true;
            }
            JOptionPane.showMessageDialog(this, msg1.getMsg() + "\n" + msg2.getMsg(), msg1.getMsg(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Reached when no row matches the shop, org and id; it shows the same message as a wrong
        // code, so the user cannot tell which check failed.
        JOptionPane.showMessageDialog(this, msg1.getMsg() + "\n" + msg2.getMsg(), msg1.getMsg(), JOptionPane.ERROR_MESSAGE);
        return false;
    }

    /**
     * The same dialog under the title of the operation to approve.
     */
    public PosBusinessControlEmpPwdDialog(String title) {
        // Builds the whole dialog through the no-argument constructor, then replaces the title
        // Business Control that was passed to PosDialog.
        this();
        setTitle(title);
    }

    /**
     * The employee who approved (the id entered, trimmed).
     */
    public String getApproveEmpId() {
        // Trims the id the same way as the query in doCheckForOK, so the returned id matches the
        // row that was checked; null stays null.
        String empId = getEmpId();
        return empId == null ? null : empId.trim();
    }

    /**
     * Returns the raw text, spaces included; use getApproveEmpId when the id is compared or
     * stored.
     */
    public String getEmpId(){
        String empId = EmpIdTextField.getText();
        return empId;
    }

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Passed to getMessage in doCheckForOK next to the keys of the same names.
     */
    public static final String MSG_ID_1 = "Sale Authorization Failed!";
    public static final String MSG_ID_2 = "Please check your empId and authorization code!";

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

        okButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        okButton.setText("OK(Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okBtnActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitBtnActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("SansSerif", Font.BOLD, 13));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("EmpId:");

        EmpIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        EmpIdTextField.setName("");

        EmpNameTextField.setEditable(false);
        EmpNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 13)); // NOI18N
        EmpNameTextField.setName("");

        // This READ_WRITE binding drives EmpNameTextField from the id field's text through a
        // PostQueryConverter built with EpEmp, empId and name. Its extra where clause pairs orgId
        // with the home org id, read each time the pairs are refreshed, so it uses the value
        // preInit stored.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, EmpIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), EmpNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        EmpIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Uses the SHOPEMP list of values and writes the chosen value at position 1 into the id
        // field, so a picked value also passes through the binding above.
        EmpIdLovButton.setSpecifiedLovId("SHOPEMP");
        EmpIdLovButton.setTextFieldForValueAtPosition1(EmpIdTextField);

        jLabel2.setFont(new Font("SansSerif", Font.BOLD, 13));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText("Code:");

        // Horizontally, the id row is a label of 45, an id field of 80, a stretching name field
        // and a lookup button of 25. The code row is a 45 label and a stretching password field.
        // OK and Exit are 100 wide with a flexible gap, and the two dual labels span the full
        // width at top and bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(EmpIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(EmpNameTextField)
                .addGap(2, 2, 2)
                .addComponent(EmpIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(authCodeTextField)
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

        // Activates the binding added above, so the name field follows the id field before the
        // dialog is packed.
        bindingGroup.bind();

        // pack sizes the dialog from the layout's preferred sizes; the constructor centers it
        // afterwards, because setLocationRelativeTo(null) comes after this call.
        pack();
    }

    private void okBtnActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void exitBtnActionPerformed(java.awt.event.ActionEvent evt) {
    }
    public com.solrolin.epblovext.ui.GeneralLovButton EmpIdLovButton;
    public javax.swing.JTextField EmpIdTextField;
    public javax.swing.JTextField EmpNameTextField;
    /**
     * Read with getPassword in doCheckForOK; unlike most widgets here, this field is private.
     */
    private javax.swing.JPasswordField authCodeTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JButton okButton;
    private javax.swing.ButtonGroup typebuttonGroup;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
