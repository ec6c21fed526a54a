/*
 * Shows a modal dialog in which the user types or picks an employee id, which the caller then
 * reads through getEmpId once the dialog has closed. The constructor runs three steps in order.
 * preInit fills the private ApplicationHomeVariable. initComponents builds the widgets and binds a
 * read-only name field to the typed id. postInit localizes the title, scopes the lookup button to
 * the home charset, location and org, and maps Enter and Escape to OK and Cancel. OK keeps the
 * dialog open until the id passes the lookup list check, and Cancel clears the result; each
 * handler catches Throwable, logs it and shows it to the user.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Because the dialog is modal, setVisible(true) blocks the caller until OK, Cancel or the window's
 * close button disposes it; only after that is getEmpId meaningful.
 */
public class SelectEmployeeDialog extends JDialog implements Translatable {

    public static final String MSG_ID_1 = "Select Employee";
    public static final String MSG_ID_2 = "Emp Id not valid";

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Fills this.applicationHomeVariable before any widget exists. A null argument makes it
     * initialize from the shared session org, location, charset and user; otherwise the argument's
     * content is copied in and the home app code is then replaced with getAppCode. A failure is
     * logged and shown, and construction goes on with whatever the bean then holds.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            /** ensuring applicationHomeVariable is not null */
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Must run after initComponents, because it uses empIdLovButton and mainPanel, which are null
     * until then. The title read from the message table replaces the fixed title set in
     * initComponents, and its key and default text match MSG_ID_1.
     */
    private void postInit() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", "Select Employee", null);
            setTitle(epMsg.getMsg());
            // These three settings take the charset, location and org for the lookup from
            // applicationHomeVariable rather than from the shared session values.
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter trigger OK while focus is anywhere
            // inside mainPanel, including the id text field; the Escape registration below does
            // the same for Cancel.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doOkButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Checks the typed text against the lookup button's result list. For example, if the field
     * holds an id that is not in that list, the MSG_ID_2 message is shown, the method returns, and
     * the dialog stays open with empId unchanged. Only an id that passes is stored before dispose,
     * which unblocks the caller of setVisible.
     */
    private void doOkButtonActionPerformed() {
        try {

            String validatingFieldValue = empIdTextField.getText();
            AbstractLov abstractLov = empIdLovButton.getLov();
            if (!abstractLov.validateFromResultList(validatingFieldValue)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", "Emp Id not valid", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            empId = validatingFieldValue;
            dispose();
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCancelButtonActionPerformed() {
        try {

            // Clearing empId before dispose means the caller reads null after Cancel or Escape.
            empId = null;
            dispose();
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Holds this dialog's session context. It is final and created at its declaration, so it
     * already exists when the constructor calls preInit.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Remains null unless OK succeeds. Closing with the window button also leaves it null, because
     * DISPOSE_ON_CLOSE does not go through doCancelButtonActionPerformed.
     */
    private String empId = null;

    /** Creates new form SelectEmployeeDialog */
    public SelectEmployeeDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The shared shell frame becomes the owner, and true makes the dialog modal.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Meant to be read after setVisible(true) returns. It gives null after Cancel, Escape or a
     * window close.
     */
    public String getEmpId() {
        return empId;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Select Employee");

        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        empIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        empIdLabel.setText("Emp Id:");

        empIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // Sets up a READ_WRITE auto binding from the id field's text to the read-only name field.
        // The PostQueryConverter, built with the EpEmp, empId and name arguments, supplies the
        // name field's text from the id.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            // Adds orgId, set to the home org, as an extra where-clause column pair. The value is
            // read from applicationHomeVariable on each call, not captured when the converter is
            // built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // The lookup id EMP selects which list the button offers, and empIdTextField is wired as
        // the field that receives the value at position 1.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        okButton.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(empIdLabel)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // bind() activates the binding group; until it runs, typing in the id field does not
        // update the name field.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
        
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Test entry point: it sets the shared org, location and user and passes null, so preInit
        // builds the context from these shared values. Because the dialog is modal, the println
        // runs only after the dialog closes, and it prints null unless OK succeeded.
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        SelectEmployeeDialog selectEmployeeDialog = new SelectEmployeeDialog(null);
        selectEmployeeDialog.setLocationRelativeTo(null);
        selectEmployeeDialog.setVisible(true);
        System.out.println(selectEmployeeDialog.getEmpId());

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private JLabel empIdLabel;
    private GeneralLovButton empIdLovButton;
    private JTextField empIdTextField;
    private JTextField empNameTextField;
    private JPanel mainPanel;
    private JButton okButton;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
