package com.solrolin.app.vipoptometry.ui;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbaba.AbstractDetailEpbApplication;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;

public final class PosVipOptometryDetailDialog extends AbstractDetailEpbApplication {
    private BooleanBean componentEditable;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JTextField cLAxisTextField;
    public JTextField cLCenterTextField;
    public JTextField cLComfortTextField;
    public JTextField cLCompactnessTextField;
    public JTextField cLConjunctivaTextField;
    public JTextField cLCorneaTextField;
    public JTextField cLCoverdegreeTextField;
    public JTextField cLCvTextField;
    public JTextField cLCylTextField;
    public JTextField cLDiaTextField;
    public JTextField cLDiopterTextField;
    public JTextField cLEyelidTextField;
    public JTextField cLHTextField;
    public JTextField cLLacrimalTextField;
    public JTextField cLPushconditionTextField;
    public JTextField cLSphTextField;
    public JTextField cLVTextField;
    public JTextField cLWlsfTextField;
    public JTextField cLWlssTextField;
    public JTextField cRAxisTextField;
    public JTextField cRCenterTextField;
    public JTextField cRComfortTextField;
    public JTextField cRCompactnessTextField;
    public JTextField cRConjunctivaTextField;
    public JTextField cRCorneaTextField;
    public JTextField cRCoverdegreeTextField;
    public JTextField cRCylTextField;
    public JTextField cRDiaTextField;
    public JTextField cRDiopterTextField;
    public JTextField cREyelidTextField;
    public JTextField cRHTextField;
    public JTextField cRLacrimalTextField;
    public JTextField cRPushconditionTextField;
    public JTextField cRSphTextField;
    public JTextField cRVTextField;
    public JTextField cRWlsfTextField;
    public JTextField cRWlssTextField;
    public JTextField cRef1TextField;
    public JTextField cRef2TextField;
    public JTextField cRef3TextField;
    public JTextField cRef4TextField;
    public JPanel contactLensesPanel;
    public JXTaskPane contactLensesTaskPane;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JPanel glassesPanel;
    public JPanel glassesSugPanel;
    public JXTaskPane glassesSugTaskPane;
    public JXTaskPane glassesTaskPane;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JTextField nameTextField;
    public JXDatePicker nextTreatmentDateDatePicker;
    public JTextField posRefNoTextField;
    public JTextField refNoTextField;
    public JTextArea remarkTextArea;
    public JTextField sCshiftTextField;
    public JTextField sHCTextField;
    public JTextField sLAddTextField;
    public JTextField sLAddTextField1;
    public JTextField sLArTextField;
    public JTextField sLArTextField1;
    public JTextField sLAxisTextField;
    public JTextField sLAxisTextField1;
    public JTextField sLBaseTextField;
    public JTextField sLBaseTextField1;
    public JTextField sLCvTextField;
    public JTextField sLCvTextField1;
    public JTextField sLCylTextField;
    public JTextField sLCylTextField1;
    public JTextField sLFpdTextField;
    public JTextField sLFpdTextField1;
    public JTextField sLHetTextField;
    public JTextField sLHetTextField1;
    public JTextField sLNvTextField;
    public JTextField sLNvTextField1;
    public JTextField sLOlTextField;
    public JTextField sLOlTextField1;
    public JTextField sLPhTextField;
    public JTextField sLPhTextField1;
    public JTextField sLPrismTextField;
    public JTextField sLPrismTextField1;
    public JTextField sLSpdTextField;
    public JTextField sLSpdTextField1;
    public JTextField sLSphTextField;
    public JTextField sLSphTextField1;
    public JTextField sOldcdTextField;
    public JTextField sRAddTextField;
    public JTextField sRAddTextField1;
    public JTextField sRArTextField;
    public JTextField sRArTextField1;
    public JTextField sRAxisTextField;
    public JTextField sRAxisTextField1;
    public JTextField sRBaseTextField;
    public JTextField sRBaseTextField1;
    public JTextField sRCvTextField;
    public JTextField sRCvTextField1;
    public JTextField sRCvTextField2;
    public JTextField sRCylTextField;
    public JTextField sRCylTextField1;
    public JTextField sRFpdTextField;
    public JTextField sRFpdTextField1;
    public JTextField sRHetTextField;
    public JTextField sRHetTextField1;
    public JTextField sRNvTextField;
    public JTextField sRNvTextField1;
    public JTextField sROlTextField;
    public JTextField sROlTextField1;
    public JTextField sRPhTextField;
    public JTextField sRPhTextField1;
    public JTextField sRPrismTextField;
    public JTextField sRPrismTextField1;
    public JTextField sRSpdTextField;
    public JTextField sRSpdTextField1;
    public JTextField sRSphTextField;
    public JTextField sRSphTextField1;
    public JTextField sRef1TextField;
    public JTextField sRef2TextField;
    public JTextField sRef3TextField;

    @Override
    public void postInit() {
        try {
            // The lookup buttons and the type combo use the home charset, location and
            // organisation, so the values they offer match the session's home context.
            this.empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.vipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.vipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.vipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.typeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            

            // Every field registered here follows the componentEditable flag, which is how the
            // dialog switches between view and edit modes. A new input field must be added here,
            // or it stays editable when the record is read-only. Read-only display fields such as
            // the card number and address are not registered, so they never become editable.
            this.componentEditable.addComponent(this.cLAxisTextField);
            this.componentEditable.addComponent(this.cLCenterTextField);
            this.componentEditable.addComponent(this.cLComfortTextField);
            this.componentEditable.addComponent(this.cLCompactnessTextField);
            this.componentEditable.addComponent(this.cLConjunctivaTextField);
            this.componentEditable.addComponent(this.cLCorneaTextField);
            this.componentEditable.addComponent(this.cLCoverdegreeTextField);
            this.componentEditable.addComponent(this.cLCvTextField);
            this.componentEditable.addComponent(this.cLCylTextField);
            this.componentEditable.addComponent(this.cLDiaTextField);
            this.componentEditable.addComponent(this.cLDiopterTextField);
            this.componentEditable.addComponent(this.cLEyelidTextField);
            this.componentEditable.addComponent(this.cLHTextField);
            this.componentEditable.addComponent(this.cLLacrimalTextField);
            this.componentEditable.addComponent(this.cLPushconditionTextField);
            this.componentEditable.addComponent(this.cLSphTextField);
            this.componentEditable.addComponent(this.cLVTextField);
            this.componentEditable.addComponent(this.cLWlsfTextField);
            this.componentEditable.addComponent(this.cLWlssTextField);
            
            this.componentEditable.addComponent(this.cRAxisTextField);
            this.componentEditable.addComponent(this.cRCenterTextField);
            this.componentEditable.addComponent(this.cRComfortTextField);
            this.componentEditable.addComponent(this.cRCompactnessTextField);
            this.componentEditable.addComponent(this.cRConjunctivaTextField);
            this.componentEditable.addComponent(this.cRCorneaTextField);
            this.componentEditable.addComponent(this.cRCoverdegreeTextField);
            this.componentEditable.addComponent(this.cRCylTextField);
            this.componentEditable.addComponent(this.cRDiaTextField);
            this.componentEditable.addComponent(this.cRDiopterTextField);
            this.componentEditable.addComponent(this.cREyelidTextField);
            this.componentEditable.addComponent(this.cRHTextField);
            this.componentEditable.addComponent(this.cRLacrimalTextField);
            this.componentEditable.addComponent(this.cRPushconditionTextField);
            this.componentEditable.addComponent(this.cRSphTextField);
            this.componentEditable.addComponent(this.cRVTextField);
            this.componentEditable.addComponent(this.cRWlsfTextField);
            this.componentEditable.addComponent(this.cRWlssTextField);
            this.componentEditable.addComponent(this.cRef1TextField);
            this.componentEditable.addComponent(this.cRef2TextField);
            this.componentEditable.addComponent(this.cRef3TextField);
            this.componentEditable.addComponent(this.cRef4TextField);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.empNameTextField);
            this.componentEditable.addComponent(this.refNoTextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.sCshiftTextField);
            this.componentEditable.addComponent(this.sHCTextField);
            this.componentEditable.addComponent(this.sLAddTextField);
            this.componentEditable.addComponent(this.sLArTextField);
            this.componentEditable.addComponent(this.sLAxisTextField);
            this.componentEditable.addComponent(this.sLBaseTextField);
            this.componentEditable.addComponent(this.sLCvTextField);
            this.componentEditable.addComponent(this.sLCylTextField);
            this.componentEditable.addComponent(this.sLFpdTextField);
            this.componentEditable.addComponent(this.sLHetTextField);
            this.componentEditable.addComponent(this.sLNvTextField);
            this.componentEditable.addComponent(this.sLOlTextField);
            this.componentEditable.addComponent(this.sLPhTextField);
            this.componentEditable.addComponent(this.sLPrismTextField);
            this.componentEditable.addComponent(this.sLSpdTextField);
            this.componentEditable.addComponent(this.sLSphTextField);
            this.componentEditable.addComponent(this.sOldcdTextField);
            this.componentEditable.addComponent(this.sRAddTextField);
            this.componentEditable.addComponent(this.sRArTextField);
            this.componentEditable.addComponent(this.sRAxisTextField);
            this.componentEditable.addComponent(this.sRBaseTextField);
            this.componentEditable.addComponent(this.sRCvTextField);
            this.componentEditable.addComponent(this.sRCvTextField1);
            this.componentEditable.addComponent(this.sRCylTextField);
            this.componentEditable.addComponent(this.sRFpdTextField);
            this.componentEditable.addComponent(this.sRHetTextField);
            this.componentEditable.addComponent(this.sRNvTextField);
            this.componentEditable.addComponent(this.sROlTextField);
            this.componentEditable.addComponent(this.sRPhTextField);
            this.componentEditable.addComponent(this.sRPrismTextField);
            this.componentEditable.addComponent(this.sRSpdTextField);
            this.componentEditable.addComponent(this.sRSphTextField);
            this.componentEditable.addComponent(this.sRef1TextField);
            this.componentEditable.addComponent(this.sRef2TextField);
            this.componentEditable.addComponent(this.sRef3TextField);
            this.componentEditable.addComponent(this.sRef4TextField);
            this.componentEditable.addComponent(this.sVCTextField);
            this.componentEditable.addComponent(this.sharedOrganizationComboBox);
            this.componentEditable.addComponent(this.shopIdLovButton);
            this.componentEditable.addComponent(this.shopIdTextField);
            this.componentEditable.addComponent(this.treatmentDateDatePicker);
            this.componentEditable.addComponent(this.nextTreatmentDateDatePicker);
            this.componentEditable.addComponent(this.typeComboBox);
            this.componentEditable.addComponent(this.vipIdLovButton);
            this.componentEditable.addComponent(this.vipIdTextField);
            this.componentEditable.addComponent(this.sLAddTextField1);
            this.componentEditable.addComponent(this.sLArTextField1);
            this.componentEditable.addComponent(this.sLAxisTextField1);
            this.componentEditable.addComponent(this.sLBaseTextField1);
            this.componentEditable.addComponent(this.sLCvTextField1);
            this.componentEditable.addComponent(this.sLCylTextField1);
            this.componentEditable.addComponent(this.sLFpdTextField1);
            this.componentEditable.addComponent(this.sLHetTextField1);
            this.componentEditable.addComponent(this.sLNvTextField1);
            this.componentEditable.addComponent(this.sLOlTextField1);
            this.componentEditable.addComponent(this.sLPhTextField1);
            this.componentEditable.addComponent(this.sLPrismTextField1);
            this.componentEditable.addComponent(this.sLSpdTextField1);
            this.componentEditable.addComponent(this.sLSphTextField1);
            this.componentEditable.addComponent(this.sRAddTextField1);
            this.componentEditable.addComponent(this.sRArTextField1);
            this.componentEditable.addComponent(this.sRAxisTextField1);
            this.componentEditable.addComponent(this.sRBaseTextField1);
            this.componentEditable.addComponent(this.sRCvTextField2);
            this.componentEditable.addComponent(this.sRCylTextField1);
            this.componentEditable.addComponent(this.sRFpdTextField1);
            this.componentEditable.addComponent(this.sRHetTextField1);
            this.componentEditable.addComponent(this.sRNvTextField1);
            this.componentEditable.addComponent(this.sROlTextField1);
            this.componentEditable.addComponent(this.sRPhTextField1);
            this.componentEditable.addComponent(this.sRPrismTextField1);
            this.componentEditable.addComponent(this.sRSpdTextField1);
            this.componentEditable.addComponent(this.sRSphTextField1);
            this.componentEditable.addComponent(this.nameTextField);
            this.componentEditable.addComponent(this.posRefNoTextField);
            // super.postInit runs only after all editable components are registered, so the base
            // class sees the full set when it first applies the editable state.
            super.postInit();
            
            
            // Each task pane is assembled with its content panel only after the base
            // initialisation has run.
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.basicInformationTaskPane, this.basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.contactLensesTaskPane, this.contactLensesPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.glassesTaskPane, this.glassesPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.glassesSugTaskPane, this.glassesSugPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.logInformationTaskPane, this.logInformationPanel);            
            // Lazy binding is applied to the whole binding group before the triggers are attached.
            // setupTriggers looks up bindings in this group and needs them to exist.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, this.bindingGroup);
                       
            // Input verifiers come before triggers, so an id that fails list validation is
            // rejected before any lookup is wired to it.
            this.setupInputVerifiers();
            this.setupTriggers();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupInputVerifiers() {
        // Each id field is checked against the value list of its paired lookup button, so a typed
        // id must be a value that button could return.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.shopIdTextField, this.shopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.vipIdTextField, this.vipIdLovButton);
    }

    private void setupTriggers() {


        // Recomputes the employee name whenever the employee id field changes, whether typed or
        // set in code. UI triggers on this field are switched off around the update and switched
        // back on afterwards. Without that, writing the name could fire further binding listeners
        // and start a chain of triggers.
        EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // The returned map holds the listeners that were detached, so turnOnUiTriggers can
                // restore exactly those. Keep the off and on calls paired, or the listeners stay
                // detached for the rest of the dialog's life.
                final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(PosVipOptometryDetailDialog.this.bindingGroup, PosVipOptometryDetailDialog.this.empIdTextField);
                // The employee lookup runs while this field's triggers are off. Its write to the
                // name field therefore cannot loop back into this listener.
                PosVipOptometryDetailDialog.this.getEmpName();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

         // Fills member details from the member master record when the member id changes. Triggers
         // are suspended here too, because bringUpVipInformation itself writes empIdTextField.
         // With triggers still active, that write would run the employee id listener as well as
         // the explicit getEmpName call at the end.
         EpbApplicationUtility.findBinding(this.vipIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // If bringUpVipInformation throws, it catches and reports the error itself, so
                // control always comes back here and turnOnUiTriggers still runs.
                final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(PosVipOptometryDetailDialog.this.bindingGroup, PosVipOptometryDetailDialog.this.vipIdTextField);
                PosVipOptometryDetailDialog.this.bringUpVipInformation();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
    }


    /**
     * Mirrors the employee id into the read-only name field. An empty or null id clears the name.
     * An id that matches no employee in the home organisation leaves the previous name unchanged
     * rather than clearing it. The lookup is scoped to the home organisation, so the same id in
     * another organisation never matches.
     */
    private void getEmpName() {
        try {
            String globalEmpId = this.empIdTextField.getText();
            // Null and the empty string are both treated as no employee. A value made only of
            // spaces is not empty and still goes to the query.
            if (globalEmpId == null || "".equals(globalEmpId)) {
                this.empNameTextField.setText(null);
            } else {
                // The query is parameterised with the typed id and the home organisation id, in
                // that order, to match the two placeholders.
                EpEmp globalEmpEpEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(globalEmpId, applicationHomeVariable.getHomeOrgId()));
                if (globalEmpEpEmp != null) {
                    this.empNameTextField.setText(globalEmpEpEmp.getName());
                }
            }
        } catch (Throwable t) {
            // Lookup errors are reported but not rethrown, so a failed lookup never breaks the
            // listener that called it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies contact and ownership fields from the member master record into the form. It does
     * nothing when the id is empty or no record exists, so fields already filled by the user are
     * not wiped in either case. Unlike the employee lookup, this query has no organisation filter.
     */
    private void bringUpVipInformation() {
        try {
            String globalVipId = this.vipIdTextField.getText();
            if (globalVipId == null || globalVipId.length() == 0) {
                return;
            }
            // The lookup is by member id alone. A missing record ends the method silently, with no
            // message to the user.
            PosVipMas globalPosVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(globalVipId));
            if (globalPosVipMas == null) {
                return;
            }
            // These setText calls overwrite whatever the user had entered. The member's employee
            // id in particular always replaces the current value, even when it is null.
            this.cardNoTextField.setText(globalPosVipMas.getCardNo());
            this.addressTextField.setText(globalPosVipMas.getAddress1());
            // The gender is selected by value. If the stored value is not among the combo items,
            // the selection is left as Swing's selection rules decide.
            this.genderComboBox.setSelectedItem(globalPosVipMas.getGender());
            this.postalcodeTextField.setText(globalPosVipMas.getPostalcode());
            this.vipPhone1TextField.setText(globalPosVipMas.getVipPhone1());
            this.vipPhone2TextField.setText(globalPosVipMas.getVipPhone2());
            this.empIdTextField.setText(globalPosVipMas.getEmpId());
            this.nameTextField.setText(globalPosVipMas.getName());
            // The shop id is taken from the member only when the form has none yet, so a shop
            // chosen before the member is kept.
            String sId = this.shopIdTextField.getText();
            if (sId == null || "".equals(sId)) {
                this.shopIdTextField.setText(globalPosVipMas.getShopId());
            }
            // Called explicitly because triggers on this dialog are off during this method.
            // Setting empIdTextField above therefore does not refresh the employee name by itself.
            this.getEmpName();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /** Creates new form PosVipOptometryDetailDialog */
    public PosVipOptometryDetailDialog() {
        // The components must exist before postInit, which reads every field. The size is set in
        // between, so the fixed 950 by 650 layout is in place before the task panes are assembled.
        this.initComponents();
        this.setSize(950, 650);
        this.postInit();
    }
}
