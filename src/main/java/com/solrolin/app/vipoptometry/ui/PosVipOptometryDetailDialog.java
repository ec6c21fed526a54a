/*
 * Shows and edits one PosVipOptometry record in a window of five collapsible task panes: basic
 * data, glasses, suggested glasses, contact lenses and log. The constructor runs initComponents,
 * which creates the components and puts every READ_WRITE binding into one BindingGroup. It then
 * runs postInit, which scopes the lookup buttons, registers input components with
 * componentEditable, runs the base initialisation and attaches verifiers and triggers. The
 * triggers fill the employee name from EP_EMP and member details from POS_VIP_MAS. Card number,
 * gender, phones, address, postal code and shop name come from converter bindings on the member id
 * or shop id text.
 */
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
import com.bririren.pst.entity.PosVipOptometry;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbrui.SharedOrganizationComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.awt.Component;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * The class is final, so no subclass can change its component set or its trigger wiring. As an
 * AbstractDetailEpbApplication, it gives the base class its record, editable flag, binding group
 * and navigation toolbar through the getFactual and setFactual overrides near the end of the
 * class.
 */
public final class PosVipOptometryDetailDialog extends AbstractDetailEpbApplication {
    /**
     * The one editable flag for the dialog. initComponents creates it and postInit registers the
     * input components with it. getFactualComponentAvailabilityController returns this same
     * instance, so the base class acts on exactly the components registered in postInit.
     */
    private BooleanBean componentEditable;
    /**
     * The one BindingGroup for the dialog. Every binding built in initComponents is added to it.
     * postInit passes it to applyLazyBindingBehaviour, setupTriggers searches it through
     * findBinding and turnOffUiTriggers, and getFactualBindingGroup exposes it. A binding that is
     * created but never added to this group takes part in none of that.
     */
    private BindingGroup bindingGroup;
    /**
     * The component fields are public and are assigned in initComponents. The constructor calls
     * initComponents before postInit, which dereferences many of them. Calling postInit any
     * earlier would end in a NullPointerException, which postInit's own catch would log and show.
     */
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JLabel sCshiftLabel;
    public JLabel sHCLabel;
    public JLabel sOldcdLabel;
    public JLabel sRAddLabel;
    public JLabel sRArLabel;
    public JLabel sRAxisLabel;
    public JLabel sRBaseLabel;
    public JLabel sRBifLabel1;
    public JLabel sRCvLabel;
    public JLabel sRCylLabel;
    public JLabel sRHetLabel;
    public JLabel sRNvLabel;
    public JLabel sROlLabel;
    public JLabel sRPhLabel;
    public JLabel sRPrismLabel;
    public JLabel sRSpdLabel;
    public JLabel sRSphLabel;
    public JLabel sRef1Label;
    public JLabel sRef2Label;
    public JLabel sRef3Label;
    public JLabel sRef4Label;
    /**
     * Bound to the record's SRef4 and shown with the tooltip Remark. In the glasses pane it sits
     * in the reference row between Ref2 and Cshift, not after Ref3.
     */
    public JTextField sRef4TextField;
    public JLabel sVCLabel;
    /**
     * Bound to the record's SVC. It is the value beside the V C label on the last row of the
     * glasses pane, and shares that row with sHCTextField.
     */
    public JTextField sVCTextField;
    public JScrollPane scrollPane;
    public JSeparator separator;
    public JSeparator separator2;
    public JSeparator separatorC;
    public JSeparator separatorC2;
    /**
     * Shows the organisation of the record. initComponents disables it and binds two of its
     * properties. selectedItem follows the record's orgId, and specifiedOrgId follows the dialog's
     * home organisation id.
     */
    public SharedOrganizationComboBox sharedOrganizationComboBox;
    public JLabel shopIdLabel;
    /**
     * Lookup button whose list id is POSSHOP. A chosen value is written into shopIdTextField, and
     * setupInputVerifiers checks a typed shop id against this button's list.
     */
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    /**
     * Non-editable, and not registered with componentEditable in postInit. Its text comes only
     * from the converter binding on shopIdTextField's text, so this field has no property on the
     * record.
     */
    public JTextField shopNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    /**
     * Bound to the record's treatmentDate through the picker's date property. initComponents sets
     * the picker non-editable, and postInit still registers it with componentEditable.
     */
    public JXDatePicker treatmentDateDatePicker;
    public JLabel treatmentDateLabel;
    /**
     * Lists values for the TYPE column of POS_VIP_OPTOMETRY and is bound to the record's type
     * through selectedItem. postInit sets only its charset; it receives no location or
     * organisation.
     */
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
    public JLabel vipIdLabel;
    /**
     * Lookup button whose list id is POSVIPMAS; it fills vipIdTextField. postInit scopes it to the
     * home charset, location and organisation.
     */
    public GeneralLovButton vipIdLovButton;
    /**
     * The central field of the basic pane. It is the target of the binding to the record's vipId
     * and the source of six converter bindings. setupTriggers attaches the member-information
     * listener to a binding it finds for this field.
     */
    public JTextField vipIdTextField;
    public JLabel vipPhone1Label;
    /**
     * Non-editable and not registered with componentEditable. Two routes write its text: the
     * converter binding from vipIdTextField, and the direct setText in bringUpVipInformation.
     */
    public JTextField vipPhone1TextField;
    public JLabel vipPhone2Label;
    public JTextField vipPhone2TextField;
    public JLabel xRAddLabel;
    public JLabel xRArLabel;
    public JLabel xRAxisLabel;
    public JLabel xRBaseLabel;
    public JLabel xRCvLabel;
    public JLabel xRCylLabel;
    public JLabel xRFpdLabel;
    public JLabel xRHetLabel;
    public JLabel xRNvLabel;
    public JLabel xROlLabel;
    public JLabel xRPhLabel;
    public JLabel xRPrismLabel;
    public JLabel xRSpdLabel;
    public JLabel xRSphLabel;
    /**
     * Content of the Basic task pane. initComponents adds it straight to taskPaneContainer after
     * laying it out, and postInit then pairs it with basicInformationTaskPane through
     * assembleTaskPaneAndPanel.
     */
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * Left-eye contact lens material Axis, bound to CLAxis. In the layout it sits in the L row
     * below cRAxisTextField, in the Axis column.
     */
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
    /**
     * Content of the Contact Lenses pane. It holds the material rows, the before-fitting block
     * bound to CBf properties and the after-fitting block bound to CAf properties.
     */
    public JPanel contactLensesPanel;
    public JXTaskPane contactLensesTaskPane;
    /**
     * Lookup button whose list id is EMP. It writes only into empIdTextField; the employee-name
     * listener then fills the name next to it.
     */
    public GeneralLovButton empIdLovButton;
    /**
     * Bound to the record's empId. It carries an input verifier against empIdLovButton and the
     * employee-name listener. bringUpVipInformation also writes it when a member record is found.
     */
    public JTextField empIdTextField;
    /**
     * Bound READ_WRITE to the record's empName, so a name that getEmpName writes here is carried
     * into that property. postInit registers it with componentEditable beside the id field.
     */
    public JTextField empNameTextField;
    public JPanel glassesPanel;
    public JPanel glassesSugPanel;
    public JXTaskPane glassesSugTaskPane;
    public JXTaskPane glassesTaskPane;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    /**
     * Bound to the record's name. bringUpVipInformation overwrites it with the member's name, and
     * the layout places it directly to the right of vipIdTextField.
     */
    public JTextField nameTextField;
    public JXDatePicker nextTreatmentDateDatePicker;
    /**
     * Non-editable and bound to the record's posRefNo. It is the last component that postInit
     * registers with componentEditable.
     */
    public JTextField posRefNoTextField;
    public JTextField refNoTextField;
    /**
     * Three-row text area for the record's remark. Its background is also bound to
     * cRef2TextField's background.
     */
    public JTextArea remarkTextArea;
    public JTextField sCshiftTextField;
    public JTextField sHCTextField;
    public JTextField sLAddTextField;
    /**
     * Fields whose names end in 1 belong to the suggestion pane and bind to XL and XR properties.
     * The exception is sRCvTextField1, which the contact lens pane uses for CRCv.
     */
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
    /**
     * Bound to SOldcd and shown with the tooltip old glasses CD. It sits in the reference row of
     * the glasses pane, after Cshift.
     */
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

    /**
     * Called from the constructor after initComponents and setSize. The steps run in a fixed order
     * inside one try block, so an exception at any step skips every step after it. For example, if
     * the lookup button set-up fails, nothing is registered with componentEditable and no trigger
     * is attached.
     */
    @Override
    public void postInit() {
        // Any Throwable from the steps below reaches the catch at the end of the method, which
        // logs and shows it without rethrowing. The dialog is therefore still constructed when
        // set-up fails part way.
        try {
            // The lookup buttons and the type combo use the home charset, location and
            // organisation, so the values they offer match the session's home context.
            this.empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // The three lookup buttons each receive the same charset, location and organisation
            // values. Each value is read here from applicationHomeVariable, a field this class
            // inherits from its base class.
            this.empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            // The employee button is scoped to the home organisation. getEmpName uses the same
            // value as its ORG_ID filter, so the name is looked up in the organisation whose list
            // the button offers.
            this.empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The shop lookup button gets the same charset, location and organisation as the
            // employee button.
            this.shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The member lookup button is scoped in the same way as the other two.
            // bringUpVipInformation, however, queries POS_VIP_MAS by VIP_ID alone. A member id
            // typed by hand is tied to this button's list only through the input verifier on
            // vipIdTextField.
            this.vipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.vipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.vipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Unlike the lookup buttons, the type combo receives only the home charset here.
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
            // The four contact lens reference fields are registered here. In the layout,
            // cRef1TextField and cRef2TextField share the Ref2 column: cRef2 sits in the R row and
            // cRef1 in the L row.
            this.componentEditable.addComponent(this.cRef1TextField);
            this.componentEditable.addComponent(this.cRef2TextField);
            this.componentEditable.addComponent(this.cRef3TextField);
            this.componentEditable.addComponent(this.cRef4TextField);
            // The employee lookup button is registered together with the text field it fills.
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            // Registration concerns the editable state only. getEmpName writes this field through
            // setText, which a JTextField accepts whether or not it is editable.
            this.componentEditable.addComponent(this.empNameTextField);
            this.componentEditable.addComponent(this.refNoTextField);
            // The remark text area itself is registered, not remarkScrollPane, the scroll pane
            // that holds it.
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
            // sRCvTextField1 is the contact lens Cv field bound to CRCv. It is registered here
            // among the glasses fields, although it appears in the contact lens pane.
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
            // initComponents disables the organisation combo, yet it is registered here like the
            // input fields.
            this.componentEditable.addComponent(this.sharedOrganizationComboBox);
            // The shop lookup button is registered together with shopIdTextField.
            // shopNameTextField, which shows the shop name beside them, is not registered.
            this.componentEditable.addComponent(this.shopIdLovButton);
            this.componentEditable.addComponent(this.shopIdTextField);
            // Both date pickers of the basic pane are registered. The creation and last-update
            // pickers of the log pane are not.
            this.componentEditable.addComponent(this.treatmentDateDatePicker);
            this.componentEditable.addComponent(this.nextTreatmentDateDatePicker);
            // The type combo is registered; the gender combo, which only shows member data, is
            // not.
            this.componentEditable.addComponent(this.typeComboBox);
            // The member lookup button and vipIdTextField are registered together, so the button
            // and the field it fills get the same editable treatment.
            this.componentEditable.addComponent(this.vipIdLovButton);
            this.componentEditable.addComponent(this.vipIdTextField);
            // From here to sRSphTextField1 the suggestion pane fields are registered, the L row
            // first and then the R row.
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
            // The R row of the suggestion pane. Its Cv field is sRCvTextField2, registered a few
            // lines down, not sRCvTextField1.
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
            // The member name field is registered, although bringUpVipInformation also fills it
            // from the member record.
            this.componentEditable.addComponent(this.nameTextField);
            // The last registration. This list leaves out the log pane fields (record key,
            // creation and last-update dates and users, time stamp), the shop name, and the
            // member-derived display fields.
            this.componentEditable.addComponent(this.posRefNoTextField);
            // super.postInit runs only after all editable components are registered, so the base
            // class sees the full set when it first applies the editable state.
            super.postInit();
            
            
            // Each task pane is assembled with its content panel only after the base
            // initialisation has run.
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.basicInformationTaskPane, this.basicInformationPanel);
            // The Contact Lenses pane is paired with its panel, by the same call used for each of
            // the five panes.
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.contactLensesTaskPane, this.contactLensesPanel);
            // The Glasses pane is paired with glassesPanel.
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.glassesTaskPane, this.glassesPanel);
            // The suggestion pane is paired with glassesSugPanel, the grid bound to XR and XL
            // properties.
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.glassesSugTaskPane, this.glassesSugPanel);
            // The Log pane is paired last, with the panel that holds record key, time stamp,
            // creation and last-update data.
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.logInformationTaskPane, this.logInformationPanel);            
            // Lazy binding is applied to the whole binding group before the triggers are attached.
            // setupTriggers looks up bindings in this group and needs them to exist.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, this.bindingGroup);
                       
            // Input verifiers come before triggers, so an id that fails list validation is
            // rejected before any lookup is wired to it.
            this.setupInputVerifiers();
            // setupTriggers runs last, after lazy binding behaviour and the input verifiers are in
            // place. The name lookups are therefore attached only when every earlier step has
            // succeeded.
            this.setupTriggers();
        } catch (Throwable t) {
            // Logs through java.util.logging at the level taken from EpbGlobalSetting. The message
            // is the exception's own message, which can be null, and the throwable is passed along
            // for its stack trace.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // After logging, the same throwable is shown to the user. Nothing is rethrown to the
            // constructor.
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Adds list validation to the three id fields only; the name and display fields beside them
     * get no verifier. It is called from postInit, just before setupTriggers.
     */
    private void setupInputVerifiers() {
        // Each id field is checked against the value list of its paired lookup button, so a typed
        // id must be a value that button could return.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        // A typed shop id is checked against shopIdLovButton's list, which is the POSSHOP list
        // that button opens.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.shopIdTextField, this.shopIdLovButton);
        // A typed member id is checked against vipIdLovButton's list, which postInit scoped to the
        // home location and organisation.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.vipIdTextField, this.vipIdLovButton);
    }

    /**
     * Attaches two listeners: one to a binding found for empIdTextField, one to a binding found
     * for vipIdTextField. In bindingGroup, empIdTextField appears only in its binding to the
     * record's empId. If findBinding returned null, the addBindingListener call would throw,
     * postInit's catch would report it, and the listener after it would not be attached.
     */
    private void setupTriggers() {


        // Recomputes the employee name whenever the employee id field changes, whether typed or
        // set in code. UI triggers on this field are switched off around the update and switched
        // back on afterwards. Without that, writing the name could fire further binding listeners
        // and start a chain of triggers.
        EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Only targetChanged is overridden. The binding and event arguments go unused, because
            // getEmpName rereads the field's current text.
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // The returned map holds the listeners that were detached, so turnOnUiTriggers can
                // restore exactly those. Keep the off and on calls paired, or the listeners stay
                // detached for the rest of the dialog's life.
                final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(PosVipOptometryDetailDialog.this.bindingGroup, PosVipOptometryDetailDialog.this.empIdTextField);
                // The employee lookup runs while this field's triggers are off. Its write to the
                // name field therefore cannot loop back into this listener.
                PosVipOptometryDetailDialog.this.getEmpName();
                // This line is reached even when the lookup fails, because getEmpName catches
                // every Throwable and returns normally.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

         // Fills member details from the member master record when the member id changes. Triggers
         // are suspended here too, because bringUpVipInformation itself writes empIdTextField.
         // With triggers still active, that write would run the employee id listener as well as
         // the explicit getEmpName call at the end.
         EpbApplicationUtility.findBinding(this.vipIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // As in the employee listener, the event arguments go unused; bringUpVipInformation
            // reads vipIdTextField's text itself.
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // If bringUpVipInformation throws, it catches and reports the error itself, so
                // control always comes back here and turnOnUiTriggers still runs.
                final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(PosVipOptometryDetailDialog.this.bindingGroup, PosVipOptometryDetailDialog.this.vipIdTextField);
                PosVipOptometryDetailDialog.this.bringUpVipInformation();
                // Reattaches exactly the listeners recorded in the map returned by the
                // turnOffUiTriggers call above.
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
        // The whole lookup runs inside this try. A database error or a failed cast is logged and
        // shown by the catch below.
        try {
            // The text is read when the method runs, so a value just written by the LOV button or
            // by bringUpVipInformation is the one looked up.
            String globalEmpId = this.empIdTextField.getText();
            // Null and the empty string are both treated as no employee. A value made only of
            // spaces is not empty and still goes to the query.
            if (globalEmpId == null || "".equals(globalEmpId)) {
                // setText(null) empties the field. This field is the target of a READ_WRITE
                // binding to empName, so the record's empName is updated from the emptied text as
                // well.
                this.empNameTextField.setText(null);
            } else {
                // The query is parameterised with the typed id and the home organisation id, in
                // that order, to match the two placeholders.
                EpEmp globalEmpEpEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(globalEmpId, applicationHomeVariable.getHomeOrgId()));
                if (globalEmpEpEmp != null) {
                    // If the employee's name is null, setText empties the field, the same outcome
                    // as the empty-id branch. The new text also reaches the record's empName
                    // through the binding.
                    this.empNameTextField.setText(globalEmpEpEmp.getName());
                }
            }
        } catch (Throwable t) {
            // Lookup errors are reported but not rethrown, so a failed lookup never breaks the
            // listener that called it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // The error is shown to the user after it has been logged, and the method then returns
            // normally to the listener that called it.
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies contact and ownership fields from the member master record into the form. It does
     * nothing when the id is empty or no record exists, so fields already filled by the user are
     * not wiped in either case. Unlike the employee lookup, this query has no organisation filter.
     */
    private void bringUpVipInformation() {
        // Every step is inside this try. If a query or a setText throws, the catch reports it and
        // the remaining copies are skipped, so the form can be left partly filled.
        try {
            // The member id is read from the field when the method runs, after the LOV or the user
            // has changed it.
            String globalVipId = this.vipIdTextField.getText();
            // length() == 0 covers the same case as the empty-string check in getEmpName.
            if (globalVipId == null || globalVipId.length() == 0) {
                // Returning here leaves the member-derived fields, the employee and the shop as
                // they were. getEmpName is not called on this path.
                return;
            }
            // The lookup is by member id alone. A missing record ends the method silently, with no
            // message to the user.
            PosVipMas globalPosVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(globalVipId));
            if (globalPosVipMas == null) {
                // A missing record also skips the final getEmpName call, so the employee name is
                // not refreshed on this path.
                return;
            }
            // These setText calls overwrite whatever the user had entered. The member's employee
            // id in particular always replaces the current value, even when it is null.
            this.cardNoTextField.setText(globalPosVipMas.getCardNo());
            // Only address1 of the member record is copied. The address converter binding reads
            // the same address1 column.
            this.addressTextField.setText(globalPosVipMas.getAddress1());
            // The gender is selected by value. If the stored value is not among the combo items,
            // the selection is left as Swing's selection rules decide.
            this.genderComboBox.setSelectedItem(globalPosVipMas.getGender());
            // The postal code and then both phone numbers are copied from the member record by
            // direct setText calls.
            this.postalcodeTextField.setText(globalPosVipMas.getPostalcode());
            this.vipPhone1TextField.setText(globalPosVipMas.getVipPhone1());
            this.vipPhone2TextField.setText(globalPosVipMas.getVipPhone2());
            // Writing empIdTextField also feeds its READ_WRITE binding, so the member's employee
            // id reaches the record's empId.
            this.empIdTextField.setText(globalPosVipMas.getEmpId());
            // The member name goes into nameTextField and, through that field's binding, into the
            // record's name.
            this.nameTextField.setText(globalPosVipMas.getName());
            // The shop id is taken from the member only when the form has none yet, so a shop
            // chosen before the member is kept.
            String sId = this.shopIdTextField.getText();
            if (sId == null || "".equals(sId)) {
                // Writing the shop id also changes the text that the shop-name converter binding
                // reads, so the shop name is derived again from this value.
                this.shopIdTextField.setText(globalPosVipMas.getShopId());
            }
            // Called explicitly because triggers on this dialog are off during this method.
            // Setting empIdTextField above therefore does not refresh the employee name by itself.
            this.getEmpName();
        } catch (Throwable t) {
            // Logged at the level from EpbGlobalSetting, the same as the other two handlers in
            // this class.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The form is bound to one PosVipOptometry; the base class swaps it as the user moves between
     * records.
     */
    @Override
    protected Object getFactualComponentBindingSource() {
        // Returns the typed PosVipOptometry field; the base class receives it as Object.
        return componentBindingSource;
    }

    @Override
    protected void setFactualComponentBindingSource(Object bindingSource) {
        // The cast throws ClassCastException for an object that is not a PosVipOptometry. Only the
        // field is replaced here. The bindings built in initComponents were given the object held
        // at that time as their source, so moving them to a new record is not done by this
        // assignment.
        this.componentBindingSource = (PosVipOptometry) bindingSource;
    }

    @Override
    protected BooleanBean getFactualComponentAvailabilityController() {
        // Returns the same BooleanBean that postInit filled with components.
        return componentEditable;
    }

    @Override
    protected BindingGroup getFactualBindingGroup() {
        // Returns the group that holds every binding built in initComponents, including the
        // converter and background bindings.
        return bindingGroup;
    }

    @Override
    protected RecordNavigationToolBar getFactualRecordNavigationToolBar() {
        // Returns the public toolbar field that initComponents creates and the content layout
        // places above the scroll pane.
        return recordNavigationToolBar;
    }

    /** Creates new form PosVipOptometryDetailDialog */
    public PosVipOptometryDetailDialog() {
        // The components must exist before postInit, which reads every field. The size is set in
        // between, so the fixed 950 by 650 layout is in place before the task panes are assembled.
        this.initComponents();
        // pack() at the end of initComponents has already sized the window to its preferred size.
        // This call replaces that size with 950 by 650 pixels.
        this.setSize(950, 650);
        // postInit catches and reports its own errors, so the constructor completes even when
        // set-up fails.
        this.postInit();
    }
    public JLabel addressLabel;
    public JTextField addressTextField;
    public JLabel cRAxisLabel;
    public JLabel cRCenterLabel;
    public JLabel cRComfortLabel;
    public JLabel cRCompactnessLabel;
    public JLabel cRConjunctivaLabel;
    public JLabel cRCorneaLabel;
    public JLabel cRCoverdegreeLabel;
    public JLabel cRCvLabel;
    public JLabel cRCylLabel;
    public JLabel cRDiaLabel;
    public JLabel cRDiopterLabel;
    public JLabel cREyelidLabel;
    public JLabel cRHLabel;
    public JLabel cRLacrimalLabel;
    public JLabel cRPushconditionLabel;
    public JLabel cRSphLabel;
    public JLabel cRVLabel;
    public JLabel cRWlsfLabel;
    public JLabel cRWlssLabel;
    public JLabel cRef2Label;
    public JLabel cRef3Label;
    public JLabel cRef4Label;
    public JLabel cardNoLabel;
    public JTextField cardNoTextField;
    public JLabel checkAfterFgLabel;
    public JLabel checkBeforeFgLabel;
    /**
     * The private record object that most bindings use as their source. initComponents starts it
     * as an empty PosVipOptometry, and setFactualComponentBindingSource replaces the field.
     */
    private PosVipOptometry componentBindingSource;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel empIdLabel;
    /**
     * Disabled combo that shows the member's gender. Its converter binding and
     * bringUpVipInformation both set its selection.
     */
    public GeneralSystemConstantComboBox genderComboBox;
    public JLabel genderLabel;
    public JLabel l2Label;
    public JLabel l3Label;
    public JLabel l4Label;
    public JLabel l4Label1;
    public JLabel l4Label2;
    public JLabel lLabel;
    public JLabel lLabelSug;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel nextTreatmentDateLabel;
    public JLabel optometryMatLabel;
    public JLabel orgIdLabel;
    public JLabel posRefNoLabel;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public JLabel r2Label;
    public JLabel r3Label;
    public JLabel r4Label;
    public JLabel r4Label1;
    public JLabel r4Label2;
    public JLabel rLabel;
    public JLabel rLabelSug;
    /**
     * The navigation toolbar at the top of the content pane, given to the base class by
     * getFactualRecordNavigationToolBar.
     */
    public RecordNavigationToolBar recordNavigationToolBar;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel refNoLabel;

    /**
     * Builds every component, adds all bindings to one BindingGroup and lays out the panels.
     * bindingGroup, componentEditable and componentBindingSource are created first because every
     * createAutoBinding call below takes componentBindingSource or a component as its source, and
     * each binding is added to bindingGroup.
     */
    private void initComponents() {
        // Created first, because every binding below is added to this group.
        bindingGroup = new BindingGroup();
        // The flag exists from this point on, but components are registered with it only in
        // postInit.
        componentEditable = new BooleanBean();
        // An empty record, so that the bindings below have a non-null source object from the
        // start. Each binding keeps a reference to this object.
        componentBindingSource = new PosVipOptometry();
        // The toolbar that the content pane layout at the end of this method places above the
        // scroll pane.
        recordNavigationToolBar = new RecordNavigationToolBar();
        // Its viewport later receives taskPaneContainer, so the stacked panes scroll as one block.
        scrollPane = new JScrollPane();
        // Receives the five task panes and the five panels in the order they are added below.
        taskPaneContainer = new JXTaskPaneContainer();
        // The five task panes are created here. Their titles, collapsed state and fonts are set
        // further down.
        basicInformationTaskPane = new JXTaskPane();
        glassesTaskPane = new JXTaskPane();
        glassesSugTaskPane = new JXTaskPane();
        contactLensesTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        // The panels are created in pane order: basic here, then glasses, suggestion, contact
        // lenses and log further down.
        basicInformationPanel = new JPanel();
        refNoLabel = new JLabel();
        refNoTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        treatmentDateDatePicker = new JXDatePicker();
        treatmentDateLabel = new JLabel();
        empIdLovButton = new GeneralLovButton();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        nameTextField = new JTextField();
        orgIdLabel = new JLabel();
        // Its specifiedOrgId property is bound further down to the dialog's home organisation id,
        // and its selectedItem to the record's orgId.
        sharedOrganizationComboBox = new SharedOrganizationComboBox();
        vipIdLovButton = new GeneralLovButton();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        shopNameTextField = new JTextField();
        shopIdLovButton = new GeneralLovButton();
        // GeneralSystemConstantComboBox is used for both the type combo and the gender combo; each
        // is set up with a table name and a column name.
        typeComboBox = new GeneralSystemConstantComboBox();
        typeLabel = new JLabel();
        cardNoLabel = new JLabel();
        cardNoTextField = new JTextField();
        genderLabel = new JLabel();
        genderComboBox = new GeneralSystemConstantComboBox();
        vipPhone1Label = new JLabel();
        vipPhone1TextField = new JTextField();
        vipPhone2Label = new JLabel();
        vipPhone2TextField = new JTextField();
        addressLabel = new JLabel();
        addressTextField = new JTextField();
        postalcodeLabel = new JLabel();
        postalcodeTextField = new JTextField();
        remarkLabel = new JLabel();
        // The remark text area is wrapped in this scroll pane, and the layout places the scroll
        // pane.
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        nextTreatmentDateLabel = new JLabel();
        nextTreatmentDateDatePicker = new JXDatePicker();
        posRefNoLabel = new JLabel();
        posRefNoTextField = new JTextField();
        // Glasses pane components follow, each column with a heading label and then its R and L
        // fields.
        glassesPanel = new JPanel();
        sRSphLabel = new JLabel();
        sRSphTextField = new JTextField();
        sLSphTextField = new JTextField();
        sRCylLabel = new JLabel();
        sRCylTextField = new JTextField();
        sLCylTextField = new JTextField();
        sRAxisLabel = new JLabel();
        sRAxisTextField = new JTextField();
        sLAxisTextField = new JTextField();
        sRAddLabel = new JLabel();
        sRAddTextField = new JTextField();
        sLAddTextField = new JTextField();
        sRPrismLabel = new JLabel();
        sRPrismTextField = new JTextField();
        sLPrismTextField = new JTextField();
        sRBaseLabel = new JLabel();
        sRBaseTextField = new JTextField();
        sLBaseTextField = new JTextField();
        sROlLabel = new JLabel();
        sROlTextField = new JTextField();
        sLOlTextField = new JTextField();
        sRArLabel = new JLabel();
        sRArTextField = new JTextField();
        sLArTextField = new JTextField();
        sRNvLabel = new JLabel();
        sRNvTextField = new JTextField();
        sLNvTextField = new JTextField();
        sRPhLabel = new JLabel();
        sRPhTextField = new JTextField();
        sLPhTextField = new JTextField();
        sRHetLabel = new JLabel();
        sRHetTextField = new JTextField();
        sLHetTextField = new JTextField();
        sRef1Label = new JLabel();
        sRef1TextField = new JTextField();
        sRef2Label = new JLabel();
        sRef2TextField = new JTextField();
        sRef3Label = new JLabel();
        sRef3TextField = new JTextField();
        sRef4Label = new JLabel();
        sRef4TextField = new JTextField();
        sLCvTextField = new JTextField();
        sRCvLabel = new JLabel();
        sRCvTextField = new JTextField();
        sRBifLabel1 = new JLabel();
        sRSpdLabel = new JLabel();
        sRFpdTextField = new JTextField();
        sRSpdTextField = new JTextField();
        sLFpdTextField = new JTextField();
        sLSpdTextField = new JTextField();
        sVCLabel = new JLabel();
        sCshiftLabel = new JLabel();
        sCshiftTextField = new JTextField();
        sVCTextField = new JTextField();
        sHCLabel = new JLabel();
        sOldcdLabel = new JLabel();
        sHCTextField = new JTextField();
        sOldcdTextField = new JTextField();
        rLabel = new JLabel();
        lLabel = new JLabel();
        separator = new JSeparator();
        separator2 = new JSeparator();
        // Suggestion pane components follow. Their headings use the xR prefix, and their fields
        // reuse the glasses names with a trailing 1.
        glassesSugPanel = new JPanel();
        xRSphLabel = new JLabel();
        sRSphTextField1 = new JTextField();
        sLSphTextField1 = new JTextField();
        xRCylLabel = new JLabel();
        sRCylTextField1 = new JTextField();
        sLCylTextField1 = new JTextField();
        xRAxisLabel = new JLabel();
        sRAxisTextField1 = new JTextField();
        sLAxisTextField1 = new JTextField();
        xRAddLabel = new JLabel();
        sRAddTextField1 = new JTextField();
        sLAddTextField1 = new JTextField();
        xRPrismLabel = new JLabel();
        sRPrismTextField1 = new JTextField();
        sLPrismTextField1 = new JTextField();
        xRBaseLabel = new JLabel();
        sRBaseTextField1 = new JTextField();
        sLBaseTextField1 = new JTextField();
        xROlLabel = new JLabel();
        sROlTextField1 = new JTextField();
        sLOlTextField1 = new JTextField();
        xRArLabel = new JLabel();
        sRArTextField1 = new JTextField();
        sLArTextField1 = new JTextField();
        xRNvLabel = new JLabel();
        sRNvTextField1 = new JTextField();
        sLNvTextField1 = new JTextField();
        xRPhLabel = new JLabel();
        sRPhTextField1 = new JTextField();
        sLPhTextField1 = new JTextField();
        xRHetLabel = new JLabel();
        sRHetTextField1 = new JTextField();
        sLHetTextField1 = new JTextField();
        sLCvTextField1 = new JTextField();
        xRCvLabel = new JLabel();
        sRCvTextField2 = new JTextField();
        xRSpdLabel = new JLabel();
        xRFpdLabel = new JLabel();
        sRFpdTextField1 = new JTextField();
        sRSpdTextField1 = new JTextField();
        sLFpdTextField1 = new JTextField();
        sLSpdTextField1 = new JTextField();
        rLabelSug = new JLabel();
        lLabelSug = new JLabel();
        // Contact lens components follow, grouped by heading label and R and L fields, with
        // sRCvTextField1 among them.
        contactLensesPanel = new JPanel();
        cREyelidLabel = new JLabel();
        cREyelidTextField = new JTextField();
        l3Label = new JLabel();
        cLEyelidTextField = new JTextField();
        cRConjunctivaLabel = new JLabel();
        cRConjunctivaTextField = new JTextField();
        cLConjunctivaTextField = new JTextField();
        cRCorneaLabel = new JLabel();
        cRCorneaTextField = new JTextField();
        cLCorneaTextField = new JTextField();
        cRLacrimalLabel = new JLabel();
        cRLacrimalTextField = new JTextField();
        cLLacrimalTextField = new JTextField();
        cRHLabel = new JLabel();
        cRHTextField = new JTextField();
        cLHTextField = new JTextField();
        cRVLabel = new JLabel();
        cRVTextField = new JTextField();
        cLVTextField = new JTextField();
        cRDiaLabel = new JLabel();
        cRDiaTextField = new JTextField();
        cLDiaTextField = new JTextField();
        cRef2TextField = new JTextField();
        cRef1TextField = new JTextField();
        cRef2Label = new JLabel();
        optometryMatLabel = new JLabel();
        cLSphTextField = new JTextField();
        cLCylTextField = new JTextField();
        cLCvTextField = new JTextField();
        cLAxisTextField = new JTextField();
        cRAxisLabel = new JLabel();
        cRCylLabel = new JLabel();
        cRSphLabel = new JLabel();
        cRCvLabel = new JLabel();
        cRSphTextField = new JTextField();
        cRCylTextField = new JTextField();
        cRAxisTextField = new JTextField();
        // sRCvTextField1 is created among the contact lens components, which is the pane it
        // appears in.
        sRCvTextField1 = new JTextField();
        checkBeforeFgLabel = new JLabel();
        checkAfterFgLabel = new JLabel();
        cLPushconditionTextField = new JTextField();
        cLCompactnessTextField = new JTextField();
        cLDiopterTextField = new JTextField();
        cLCoverdegreeTextField = new JTextField();
        cLCenterTextField = new JTextField();
        cLWlsfTextField = new JTextField();
        cLWlssTextField = new JTextField();
        cLComfortTextField = new JTextField();
        cRWlsfLabel = new JLabel();
        cRWlsfTextField = new JTextField();
        cRWlssLabel = new JLabel();
        cRWlssTextField = new JTextField();
        cRComfortLabel = new JLabel();
        cRComfortTextField = new JTextField();
        cRPushconditionLabel = new JLabel();
        cRCompactnessLabel = new JLabel();
        cRDiopterLabel = new JLabel();
        cRCoverdegreeLabel = new JLabel();
        cRCenterLabel = new JLabel();
        cRPushconditionTextField = new JTextField();
        cRCompactnessTextField = new JTextField();
        cRDiopterTextField = new JTextField();
        cRCenterTextField = new JTextField();
        cRCoverdegreeTextField = new JTextField();
        cRef3Label = new JLabel();
        cRef3TextField = new JTextField();
        cRef4Label = new JLabel();
        cRef4TextField = new JTextField();
        r2Label = new JLabel();
        l2Label = new JLabel();
        r3Label = new JLabel();
        l4Label = new JLabel();
        r4Label = new JLabel();
        l4Label1 = new JLabel();
        r4Label1 = new JLabel();
        separatorC = new JSeparator();
        separatorC2 = new JSeparator();
        r4Label2 = new JLabel();
        l4Label2 = new JLabel();
        // Log pane components follow: record key, time stamp, and the creation and last-update
        // dates and users.
        logInformationPanel = new JPanel();
        creatDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        // The last component created. Property set-up, bindings and layouts follow.
        timeStampTextField = new JTextField();

        // Closing the window disposes it and releases its components rather than only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The window title shown in the title bar.
        setTitle("Detail");
        // The platform chooses the window's position, instead of the window opening at the
        // top-left corner of the screen.
        setLocationByPlatform(true);

        // setName gives the component a name readable through getName. The NOI18N marker tells
        // NetBeans tooling that the literal is not a translatable string; the same marker recurs
        // on the setName calls below.
        recordNavigationToolBar.setName("recordNavigationToolBar"); // NOI18N

        // An empty border with a 1-pixel inset on each side replaces the scroll pane's default
        // border.
        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        // Named like the other containers, for getName lookups.
        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The pane does not take keyboard focus, so Tab passes over it to the fields. All five
        // panes get the same setting.
        basicInformationTaskPane.setFocusable(false);
        // Font style 1 is Font.BOLD at 12 points. Style 0, used for the text fields, is
        // Font.PLAIN.
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic ");
        // The five task panes are added to taskPaneContainer in display order: Basic, Glasses,
        // Glasses(Suggestion), Contact Lenses, Log. All but Basic start collapsed.
        taskPaneContainer.add(basicInformationTaskPane);

        // Starts collapsed, so only the Basic pane is open when the window first appears.
        glassesTaskPane.setCollapsed(true);
        glassesTaskPane.setFocusable(false);
        glassesTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        glassesTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // The glasses pane shows the SR and SL fields.
        glassesTaskPane.setTitle("Glasses");
        taskPaneContainer.add(glassesTaskPane);

        glassesSugTaskPane.setCollapsed(true);
        glassesSugTaskPane.setFocusable(false);
        glassesSugTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        glassesSugTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // Title of the suggestion pane, whose fields bind to XR and XL properties.
        glassesSugTaskPane.setTitle("Glasses(Suggestion)");
        taskPaneContainer.add(glassesSugTaskPane);

        contactLensesTaskPane.setCollapsed(true);
        contactLensesTaskPane.setFocusable(false);
        contactLensesTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        contactLensesTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // The contact lens pane shows the CR, CL, CBf and CAf fields.
        contactLensesTaskPane.setTitle("Contact Lenses");
        taskPaneContainer.add(contactLensesTaskPane);

        // The Log pane's title is set before its collapsed state; the order of these setters does
        // not change the result.
        logInformationTaskPane.setTitle("Log ");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        // Added last, so the Log pane is at the bottom of the stack.
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        refNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // TRAILING aligns the label text toward the field that follows it, which is the right edge
        // in a left-to-right layout.
        refNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        // Minimum, maximum and preferred sizes are all 120 by 23, so the label keeps one size. The
        // layout also fixes it at 120 wide and 23 high.
        refNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refNoLabel.setName("redKeyLabe"); // NOI18N
        refNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Non-editable from the start; the Ref No is shown, not typed.
        refNoTextField.setEditable(false);
        refNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refNoTextField.setName("redKeyTextField"); // NOI18N
        // The preferred size is 150 by 23, but the horizontal layout gives the field a 200-pixel
        // default width that can grow, and a fixed height of 23.
        refNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This single Binding variable is reassigned for every binding below. Each instance has to
        // reach bindingGroup.addBinding before the next assignment, or it is never bound.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refNo}"), refNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The binding joins the group here; createAutoBinding alone does not add it to any group.
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("redKeyLabe"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("redKeyTextField"); // NOI18N
        // The layout fixes this field at 80 pixels wide, not at its preferred 150.
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This is the only binding in bindingGroup that involves empIdTextField, so it is the one
        // setupTriggers can find for the employee-name listener.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("redKeyTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // READ_WRITE binding between the record's empName and the name field. Text that getEmpName
        // sets flows through it into the record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empName}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The treatment date picker starts non-editable.
        treatmentDateDatePicker.setEditable(false);
        treatmentDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        treatmentDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        treatmentDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the picker's date property, a java.util.Date, to the record's treatmentDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${treatmentDate}"), treatmentDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        treatmentDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // RIGHT aligns to the right edge whatever the component orientation, unlike the TRAILING
        // used by most labels here. In a left-to-right layout the two look the same.
        treatmentDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        treatmentDateLabel.setText("Treatment Date:");
        treatmentDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        treatmentDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        treatmentDateLabel.setName("sortNumLabel"); // NOI18N
        treatmentDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The EMP LOV fills empIdTextField only. empNameTextField is bound separately to the
        // record's empName.
        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/vipoptometry/ui/resources/zoom.png"))); // NOI18N
        // EMP names the value list the button opens. setupInputVerifiers checks typed ids against
        // this same button.
        empIdLovButton.setSpecifiedLovId("EMP");
        // The value at position 1 of the chosen row goes into empIdTextField.
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        vipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setName("vipIdLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipIdTextField.setName("nameTextField"); // NOI18N

        // Ties vipIdTextField to the record's vipId. The same field is the source of six converter
        // bindings below, so a change to it reaches both the record and the derived display
        // fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vipId}"), vipIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("redKeyTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The record's name; bringUpVipInformation writes the member's name here.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        orgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        orgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        orgIdLabel.setText("Organization ID:");
        orgIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        orgIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        orgIdLabel.setName("orgIdLabel"); // NOI18N
        orgIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sharedOrganizationComboBox.setEnabled(false);
        sharedOrganizationComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Minimum, maximum and preferred are 150 by 23, matching the fixed 150-pixel width the
        // layout gives the combo.
        sharedOrganizationComboBox.setMaximumSize(new java.awt.Dimension(150, 23));
        sharedOrganizationComboBox.setMinimumSize(new java.awt.Dimension(150, 23));
        sharedOrganizationComboBox.setPreferredSize(new java.awt.Dimension(150, 23));

        // The organization combo shows the record's orgId through selectedItem. The combo is
        // disabled, so the user cannot change it from this form.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${orgId}"), sharedOrganizationComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // This binding's source is the dialog itself, not the record. The combo's specifiedOrgId
        // follows applicationHomeVariable.homeOrgId of this application, while its selected value
        // still comes from the record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), sharedOrganizationComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        // The source of this binding is the dialog itself, so the binding reads
        // applicationHomeVariable.homeOrgId through the dialog's own property path.
        bindingGroup.addBinding(binding);

        // The LOV button fills vipIdTextField. Every field bound to vipIdTextField's text above
        // then re-queries from that one change: card no, gender, phones, address and postal code.
        vipIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/vipoptometry/ui/resources/zoom.png"))); // NOI18N
        // POSVIPMAS names the member list. The vipIdTextField verifier uses this same button.
        vipIdLovButton.setSpecifiedLovId("POSVIPMAS");
        // The chosen member id goes into vipIdTextField, which the member-information listener
        // watches.
        vipIdLovButton.setTextFieldForValueAtPosition1(vipIdTextField);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop ID:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("nameLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // The label does not take focus when clicked. Several of the basic pane labels make the
        // same call.
        shopIdLabel.setRequestFocusEnabled(false);

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField.setName("nameTextField"); // NOI18N

        // The shop id is read from and written to the record's shopId. Its text also feeds the
        // shop-name converter below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopId}"), shopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The shop name cannot be typed; its text comes from the converter binding.
        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopNameTextField.setName("nameTextField"); // NOI18N

        // shopNameTextField is not bound to the record. Its text is derived from the current text
        // of shopIdTextField, so typing or picking a shop id refreshes the name. The
        // PosShopMas_ShopName post-query converter turns the id into the name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter comes from PostQueryFactory for the PosShopMas_ShopName case. It turns the
        // shop id text into the shop's name.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);

        // The LOV button writes the chosen value into shopIdTextField. That text change then
        // drives the shop name lookup above.
        shopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/vipoptometry/ui/resources/zoom.png"))); // NOI18N
        // POSSHOP names the shop list shown by the button.
        shopIdLovButton.setSpecifiedLovId("POSSHOP");
        // The value at position 1 of the chosen row goes into shopIdTextField.
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        typeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The column TYPE and the table POS_VIP_OPTOMETRY together select which system constants
        // the combo lists.
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("POS_VIP_OPTOMETRY");

        // The combo's selectedItem is bound to the record's type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${type}"), typeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        typeLabel.setText("Type:");
        typeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        typeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        typeLabel.setName("sortNumLabel"); // NOI18N
        typeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cardNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cardNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cardNoLabel.setText("Card No:");
        cardNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cardNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cardNoLabel.setName("nameLabel"); // NOI18N
        cardNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        cardNoLabel.setRequestFocusEnabled(false);

        // The card number is read-only and changes when vipIdTextField changes.
        cardNoTextField.setEditable(false);
        cardNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cardNoTextField.setName("nameTextField"); // NOI18N

        // The card number is derived from the text in vipIdTextField, not from the record.
        // PostQueryConverter looks up PosVipMas by vipId and returns its cardNo column.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cardNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The PostQueryConverter arguments are entity PosVipMas, key property vipId and result
        // property cardNo. The converter maps the member id text to that member's card number.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosVipMas", "vipId", "cardNo") {
            // Both additional where-clause arrays are empty, so vipId is the only lookup
            // condition.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                });
            }
        });
        bindingGroup.addBinding(binding);

        genderLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        genderLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        genderLabel.setText("Gender:");
        genderLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        genderLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        genderLabel.setName("sortNumLabel"); // NOI18N
        genderLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Disabled; its selection comes from the member record.
        genderComboBox.setEnabled(false);
        genderComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The column GENDER and the table POS_VIP_MAS select the constants the gender combo lists.
        genderComboBox.setSpecifiedColName("GENDER");
        genderComboBox.setSpecifiedTableName("POS_VIP_MAS");

        // Gender follows the same vipId lookup into PosVipMas, this time taking its gender column.
        // The result goes to the combo's selectedItem. The combo is disabled, so this value is
        // display only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), genderComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosVipMas", "vipId", "gender") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                });
            }
        });
        // Added to the same group as the record bindings, so the gender binding is bound together
        // with them.
        bindingGroup.addBinding(binding);

        vipPhone1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipPhone1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone1Label.setText("Vip Phone1:");
        vipPhone1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setName("nameLabel"); // NOI18N
        vipPhone1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setRequestFocusEnabled(false);

        // Phone 1 is read-only in the form.
        vipPhone1TextField.setEditable(false);
        vipPhone1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipPhone1TextField.setName("nameTextField"); // NOI18N

        // Phone 1 is derived from vipIdTextField through PosVipMas.vipPhone1. It is not stored
        // through this form's record binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vipPhone1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Result column vipPhone1 of PosVipMas, for the member id held in vipIdTextField.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosVipMas", "vipId", "vipPhone1") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                });
            }
        });
        bindingGroup.addBinding(binding);

        vipPhone2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipPhone2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone2Label.setText("Vip Phone2:");
        vipPhone2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setName("nameLabel"); // NOI18N
        vipPhone2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setRequestFocusEnabled(false);

        // Phone 2 is read-only in the form as well.
        vipPhone2TextField.setEditable(false);
        vipPhone2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipPhone2TextField.setName("nameTextField"); // NOI18N

        // Phone 2 is derived from vipIdTextField through PosVipMas.vipPhone2, in the same way as
        // phone 1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vipPhone2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosVipMas", "vipId", "vipPhone2") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                });
            }
        });
        bindingGroup.addBinding(binding);

        addressLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addressLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        addressLabel.setText("Address:");
        addressLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        addressLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        addressLabel.setName("addressLabel"); // NOI18N
        addressLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The address is read-only and comes from the member record.
        addressTextField.setEditable(false);
        addressTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addressTextField.setName("addressTextField"); // NOI18N

        // The address shows PosVipMas.address1 for the VIP id in vipIdTextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), addressTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosVipMas", "vipId", "address1") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                });
            }
        });
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The postal code is read-only.
        postalcodeTextField.setEditable(false);
        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        // The preferred size is 150 by 23, but the layout lets the field stretch from its default
        // width.
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The postal code shows PosVipMas.postalcode for the VIP id in vipIdTextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosVipMas", "vipId", "postalcode") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                });
            }
        });
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // 20 columns and 3 rows set the area's preferred size. The layout fixes its scroll pane at
        // 69 pixels high, which is 3 rows of the form's 23-pixel row height.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // The remark text is read from and written to the record's remark property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The remark binding is READ_WRITE, so edits made in the area reach the record's remark.
        bindingGroup.addBinding(binding);

        // The remark area's background follows cRef2TextField's background through a binding.
        // Changing that text field's background repaints the remark area too.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cRef2TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        // Added to the same group as the data bindings, so this background binding is bound and
        // unbound together with them.
        bindingGroup.addBinding(binding);

        // The area becomes the scroll pane's view; the layout places the scroll pane, not the
        // area.
        remarkScrollPane.setViewportView(remarkTextArea);

        nextTreatmentDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nextTreatmentDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        nextTreatmentDateLabel.setText("Next Treatment Date:");
        // The tooltip repeats the label text, which helps if a narrow label cuts the text off.
        nextTreatmentDateLabel.setToolTipText("Next Treatment Date");
        nextTreatmentDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nextTreatmentDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nextTreatmentDateLabel.setName("nextTreatmentDateLabel"); // NOI18N
        nextTreatmentDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The next treatment date picker starts non-editable, like the treatment date picker.
        nextTreatmentDateDatePicker.setEditable(false);
        nextTreatmentDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        nextTreatmentDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        nextTreatmentDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the picker's date to the record's nextTreatmentDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${nextTreatmentDate}"), nextTreatmentDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        posRefNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        posRefNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posRefNoLabel.setText("Pos Ref No:");
        posRefNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        posRefNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        posRefNoLabel.setName("redKeyLabe"); // NOI18N
        posRefNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The POS reference number is shown read-only.
        posRefNoTextField.setEditable(false);
        posRefNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        posRefNoTextField.setName("redKeyTextField"); // NOI18N
        posRefNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the field to the record's posRefNo.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${posRefNo}"), posRefNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Basic panel rows are 23 pixels high with 2 pixel gaps, in two columns. Left: ref no,
        // VIP, shop, employee, card no, POS ref no. Right: organization, type, treatment date,
        // postal code, phones, next treatment date. Gender, address and remark span below.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        // GroupLayout needs to be set as the panel's layout manager; the groups below are then
        // defined on it.
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Worked width of the left column: 120 for the label, a related gap, 80 for the id field,
        // 2, 118 for the name field, 2, and 23 for the button, which is 345 pixels plus the gap.
        // The right column starts 18 pixels further on, and the panel keeps a 25-pixel right
        // margin.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(shopNameTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refNoTextField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cardNoTextField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(posRefNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(posRefNoTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(orgIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(treatmentDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(sharedOrganizationComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(treatmentDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipPhone2TextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                                    .addComponent(vipPhone1TextField)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(postalcodeTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(nextTreatmentDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nextTreatmentDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(addressLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addressTextField)))
                .addGap(25, 25, 25))
        );
        // Vertical order decides which left and right fields share a row. For example, orgId sits
        // beside refNo, and postalcode sits beside empId. Moving one component here without its
        // partner breaks the pairing.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(orgIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sharedOrganizationComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(treatmentDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(treatmentDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(posRefNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posRefNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nextTreatmentDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nextTreatmentDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(addressLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // linkSize gives the address label and text field the same vertical size, so they stay one
        // row height together.
        basicInformationPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] {addressLabel, addressTextField});

        // With each row at its 23-pixel height, the panel is 269 pixels tall: eight rows of 23 is
        // 184, eight 2-pixel gaps add 16, and the 69-pixel remark row makes 269.
        taskPaneContainer.add(basicInformationPanel);

        glassesPanel.setName("logInformationPanel"); // NOI18N

        sRSphLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The headings are centred over their 60-pixel columns.
        sRSphLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRSphLabel.setText("Sph");
        // A raised etched border outlines each heading cell, so the edges show even though the
        // cells touch.
        sRSphLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // The 120 by 23 sizes are overridden by the layout, which fixes each heading at 60 by 23.
        sRSphLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRSphLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRSphLabel.setName("redKeyLabe"); // NOI18N
        sRSphLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The R row value for Sph, read-only. It fills the first grid column, which starts 23
        // pixels from the panel's left edge, right after rLabel.
        sRSphTextField.setEditable(false);
        sRSphTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRSphTextField.setName("redKeyTextField"); // NOI18N
        sRSphTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Glasses fields bind to record properties named with an SR or SL prefix, for the right
        // and left rows. All of them are set non-editable, so this section only displays stored
        // values.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRSph}"), sRSphTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLSphTextField.setEditable(false);
        sLSphTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLSphTextField.setName("timeStampTextField"); // NOI18N
        sLSphTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLSph goes to the L row under the Sph heading, directly below sRSphTextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLSph}"), sLSphTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRCylLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRCylLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRCylLabel.setText("Cyl");
        sRCylLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRCylLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRCylLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRCylLabel.setName("creatDateLabel"); // NOI18N
        sRCylLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRCylTextField.setEditable(false);
        sRCylTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRCylTextField.setName("redKeyTextField"); // NOI18N
        sRCylTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRCyl fills the R row in the second column, which starts at 83 pixels, 23 + 60.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRCyl}"), sRCylTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLCylTextField.setEditable(false);
        sLCylTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLCylTextField.setName("creatUserIdTextField"); // NOI18N
        sLCylTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLCyl fills the L row under Cyl.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLCyl}"), sLCylTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRAxisLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRAxisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRAxisLabel.setText("Axis");
        sRAxisLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRAxisLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRAxisLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRAxisLabel.setName("lastupdateLabel"); // NOI18N
        sRAxisLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRAxisTextField.setEditable(false);
        sRAxisTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRAxisTextField.setName("redKeyTextField"); // NOI18N
        sRAxisTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRAxis goes in the third column, at 143 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRAxis}"), sRAxisTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLAxisTextField.setEditable(false);
        sLAxisTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLAxisTextField.setName("lastupdateUserIdTextField"); // NOI18N
        sLAxisTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLAxis fills the L row under Axis.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLAxis}"), sLAxisTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRAddLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRAddLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRAddLabel.setText("Add");
        sRAddLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRAddLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRAddLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRAddLabel.setName("lastupdateLabel"); // NOI18N
        sRAddLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRAddTextField.setEditable(false);
        sRAddTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRAddTextField.setName("redKeyTextField"); // NOI18N
        sRAddTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRAdd is created fourth, but the layout puts it in the tenth column, at 563 pixels, 23 +
        // 9 × 60.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRAdd}"), sRAddTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLAddTextField.setEditable(false);
        sLAddTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLAddTextField.setName("redKeyTextField"); // NOI18N
        sLAddTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLAdd fills the L row under Add.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLAdd}"), sLAddTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRPrismLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRPrismLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRPrismLabel.setText("Prism");
        sRPrismLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRPrismLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRPrismLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRPrismLabel.setName("lastupdateLabel"); // NOI18N
        sRPrismLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRPrismTextField.setEditable(false);
        sRPrismTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRPrismTextField.setName("redKeyTextField"); // NOI18N
        sRPrismTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRPrism goes in the sixth column, at 323 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRPrism}"), sRPrismTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLPrismTextField.setEditable(false);
        sLPrismTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLPrismTextField.setName("redKeyTextField"); // NOI18N
        sLPrismTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLPrism fills the L row under Prism.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLPrism}"), sLPrismTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRBaseLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRBaseLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRBaseLabel.setText("Base");
        sRBaseLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRBaseLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRBaseLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRBaseLabel.setName("lastupdateLabel"); // NOI18N
        sRBaseLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRBaseTextField.setEditable(false);
        sRBaseTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRBaseTextField.setName("redKeyTextField"); // NOI18N
        sRBaseTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRBase goes in the seventh column, at 383 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRBase}"), sRBaseTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLBaseTextField.setEditable(false);
        sLBaseTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLBaseTextField.setName("redKeyTextField"); // NOI18N
        sLBaseTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLBase fills the L row under Base.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLBase}"), sLBaseTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sROlLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sROlLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sROlLabel.setText("Ol");
        sROlLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sROlLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sROlLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sROlLabel.setName("lastupdateLabel"); // NOI18N
        sROlLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sROlTextField.setEditable(false);
        sROlTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sROlTextField.setName("redKeyTextField"); // NOI18N
        sROlTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SROl goes in the eighth column, at 443 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SROl}"), sROlTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLOlTextField.setEditable(false);
        sLOlTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLOlTextField.setName("redKeyTextField"); // NOI18N
        sLOlTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLOl fills the L row under Ol.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLOl}"), sLOlTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRArLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRArLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRArLabel.setText("Ar");
        sRArLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRArLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRArLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRArLabel.setName("lastupdateLabel"); // NOI18N
        sRArLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRArTextField.setEditable(false);
        sRArTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRArTextField.setName("redKeyTextField"); // NOI18N
        sRArTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRAr goes in the ninth column, at 503 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRAr}"), sRArTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLArTextField.setEditable(false);
        sLArTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLArTextField.setName("redKeyTextField"); // NOI18N
        sLArTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLAr fills the L row under Ar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLAr}"), sLArTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRNvLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRNvLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRNvLabel.setText("Nv");
        sRNvLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRNvLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRNvLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRNvLabel.setName("lastupdateLabel"); // NOI18N
        sRNvLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRNvTextField.setEditable(false);
        sRNvTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRNvTextField.setName("redKeyTextField"); // NOI18N
        sRNvTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRNv is created late, but the layout puts it in the fourth column, at 203 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRNv}"), sRNvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLNvTextField.setEditable(false);
        sLNvTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLNvTextField.setName("redKeyTextField"); // NOI18N
        sLNvTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLNv fills the L row under Nv.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLNv}"), sLNvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRPhLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRPhLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRPhLabel.setText("Ph");
        sRPhLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRPhLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRPhLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRPhLabel.setName("lastupdateLabel"); // NOI18N
        sRPhLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRPhTextField.setEditable(false);
        sRPhTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRPhTextField.setName("redKeyTextField"); // NOI18N
        sRPhTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRPh goes in the thirteenth column, at 743 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRPh}"), sRPhTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLPhTextField.setEditable(false);
        sLPhTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLPhTextField.setName("redKeyTextField"); // NOI18N
        sLPhTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLPh fills the L row under Ph.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLPh}"), sLPhTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRHetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRHetLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRHetLabel.setText("Het");
        sRHetLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRHetLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRHetLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRHetLabel.setName("lastupdateLabel"); // NOI18N
        sRHetLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRHetTextField.setEditable(false);
        sRHetTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRHetTextField.setName("redKeyTextField"); // NOI18N
        sRHetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRHet fills the last column, at 803 pixels. That column ends at 863, which is 23 + 14 ×
        // 60.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRHet}"), sRHetTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLHetTextField.setEditable(false);
        sLHetTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLHetTextField.setName("redKeyTextField"); // NOI18N
        sLHetTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLHet fills the L row under Het.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLHet}"), sLHetTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRef1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The reference row labels are 60 pixels wide in the layout, and each is followed by a
        // 75-pixel field; the Ref3 field is 80.
        sRef1Label.setText("Ref1:");
        sRef1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        sRef1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        sRef1Label.setName("lastupdateLabel"); // NOI18N
        sRef1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        sRef1TextField.setEditable(false);
        sRef1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The Ref1 field carries the tooltip Doctor.
        sRef1TextField.setToolTipText("Doctor");
        sRef1TextField.setName("redKeyTextField"); // NOI18N
        sRef1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRef1 is the first value of the reference row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRef1}"), sRef1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRef2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sRef2Label.setText("Ref2:");
        sRef2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        sRef2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        sRef2Label.setName("lastupdateLabel"); // NOI18N
        sRef2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        sRef2TextField.setEditable(false);
        sRef2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The Ref2 field carries the tooltip Optomety source, spelled as shown.
        sRef2TextField.setToolTipText("Optomety source");
        sRef2TextField.setName("redKeyTextField"); // NOI18N
        sRef2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRef2 comes second in the reference row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRef2}"), sRef2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRef3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sRef3Label.setText("Ref3:");
        sRef3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        sRef3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        sRef3Label.setName("lastupdateLabel"); // NOI18N
        sRef3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        sRef3TextField.setEditable(false);
        sRef3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The Ref3 field carries the tooltip Suggest FG.
        sRef3TextField.setToolTipText("Suggest FG");
        sRef3TextField.setName("redKeyTextField"); // NOI18N
        sRef3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRef3 is placed last in the reference row, after Oldcd, and its field is 80 pixels wide.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRef3}"), sRef3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRef4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sRef4Label.setText("Ref4:");
        sRef4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        sRef4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        sRef4Label.setName("lastupdateLabel"); // NOI18N
        sRef4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        sRef4TextField.setEditable(false);
        sRef4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRef4TextField.setToolTipText("Remark");
        sRef4TextField.setName("redKeyTextField"); // NOI18N
        sRef4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRef4 sits third in the reference row, before Cshift and Oldcd.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRef4}"), sRef4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLCvTextField.setEditable(false);
        sLCvTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLCvTextField.setName("redKeyTextField"); // NOI18N
        sLCvTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLCv fills the L row under Cv.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLCv}"), sLCvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRCvLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRCvLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRCvLabel.setText("Cv");
        sRCvLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRCvLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRCvLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRCvLabel.setName("lastupdateLabel"); // NOI18N
        sRCvLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRCvTextField.setEditable(false);
        sRCvTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRCvTextField.setName("redKeyTextField"); // NOI18N
        sRCvTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRCv goes in the fifth column, at 263 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRCv}"), sRCvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // sRBifLabel1 carries the Fpd heading and sits in the Fpd column of the grid.
        sRBifLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRBifLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRBifLabel1.setText("Fpd");
        sRBifLabel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRBifLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        sRBifLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        sRBifLabel1.setName("lastupdateLabel"); // NOI18N
        sRBifLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        sRSpdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sRSpdLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sRSpdLabel.setText("Spd");
        sRSpdLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sRSpdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sRSpdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sRSpdLabel.setName("lastupdateLabel"); // NOI18N
        sRSpdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRFpdTextField.setEditable(false);
        sRFpdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRFpdTextField.setName("redKeyTextField"); // NOI18N
        sRFpdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRFpd goes in the eleventh column, at 623 pixels, under the Fpd heading.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRFpd}"), sRFpdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRSpdTextField.setEditable(false);
        sRSpdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRSpdTextField.setName("redKeyTextField"); // NOI18N
        sRSpdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRSpd goes in the twelfth column, at 683 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SRSpd}"), sRSpdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLFpdTextField.setEditable(false);
        sLFpdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLFpdTextField.setName("redKeyTextField"); // NOI18N
        sLFpdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLFpd fills the L row under Fpd.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLFpd}"), sLFpdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLSpdTextField.setEditable(false);
        sLSpdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLSpdTextField.setName("redKeyTextField"); // NOI18N
        sLSpdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SLSpd fills the L row under Spd.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SLSpd}"), sLSpdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sVCLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sVCLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sVCLabel.setText("V C:");
        sVCLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sVCLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sVCLabel.setName("lastupdateLabel"); // NOI18N
        sVCLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sCshiftLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sCshiftLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sCshiftLabel.setText("Cshift:");
        sCshiftLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sCshiftLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sCshiftLabel.setName("lastupdateLabel"); // NOI18N
        sCshiftLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sCshiftTextField.setEditable(false);
        sCshiftTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The Cshift field carries the tooltip Center shift.
        sCshiftTextField.setToolTipText("Center shift");
        sCshiftTextField.setName("redKeyTextField"); // NOI18N
        sCshiftTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SCshift sits fourth in the reference row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SCshift}"), sCshiftTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sVCTextField.setEditable(false);
        sVCTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sVCTextField.setName("redKeyTextField"); // NOI18N
        sVCTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SVC and SHC form the last row of the glasses pane, below the second separator.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SVC}"), sVCTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sHCLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sHCLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sHCLabel.setText("H C:");
        sHCLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sHCLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sHCLabel.setName("lastupdateLabel"); // NOI18N
        sHCLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sOldcdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sOldcdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sOldcdLabel.setText("Oldcd:");
        sOldcdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sOldcdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sOldcdLabel.setName("lastupdateLabel"); // NOI18N
        sOldcdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sHCTextField.setEditable(false);
        sHCTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sHCTextField.setName("redKeyTextField"); // NOI18N
        sHCTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SHC follows SVC on that last row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SHC}"), sHCTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sOldcdTextField.setEditable(false);
        sOldcdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sOldcdTextField.setToolTipText("old glasses CD");
        sOldcdTextField.setName("redKeyTextField"); // NOI18N
        sOldcdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SOldcd sits fifth in the reference row, just before Ref3.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${SOldcd}"), sOldcdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        rLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        rLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rLabel.setText("R");
        rLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // The 145-pixel sizes are overridden by the layout, which fixes rLabel at 23 pixels wide
        // so the grid starts right after it.
        rLabel.setMaximumSize(new java.awt.Dimension(145, 23));
        rLabel.setMinimumSize(new java.awt.Dimension(145, 23));
        rLabel.setName(""); // NOI18N
        rLabel.setPreferredSize(new java.awt.Dimension(145, 23));

        lLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lLabel.setText("L");
        lLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // lLabel is also fixed at 23 pixels wide by the layout, and sits beside the L row.
        lLabel.setMaximumSize(new java.awt.Dimension(145, 23));
        lLabel.setMinimumSize(new java.awt.Dimension(145, 23));
        lLabel.setName(""); // NOI18N
        lLabel.setPreferredSize(new java.awt.Dimension(145, 23));

        // The glasses grid has 14 columns, each 60 pixels wide with no gap. The label row and both
        // value rows must list the columns in the same order: Sph, Cyl, Axis, Nv, Cv, Prism, Base,
        // Ol, Ar, Add, Fpd, Spd, Ph, Het. Otherwise values drift under the wrong heading. Worked
        // width: 14 × 60 = 840, which matches the 840-pixel separators.
        GroupLayout glassesPanelLayout = new GroupLayout(glassesPanel);
        // GroupLayout is set as the glasses panel's layout manager before the groups are defined.
        glassesPanel.setLayout(glassesPanelLayout);
        // The R, L and heading rows are three sequential groups in one parallel group, so they
        // line up column by column. The separators start after a container gap.
        glassesPanelLayout.setHorizontalGroup(
            glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(glassesPanelLayout.createSequentialGroup()
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(sVCLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sVCTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sHCLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sHCTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(sRef1Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef1TextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef2Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef2TextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef4Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef4TextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sCshiftLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sCshiftTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sOldcdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sOldcdTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef3Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(rLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sRSphLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBifLabel1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sLSphTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCylTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAxisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLNvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPrismTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLBaseTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLOlTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLArTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAddTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLFpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLSpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPhTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLHetTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sRSphTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRFpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(separator, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE)
                            .addComponent(separator2, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // The rows stack as headings, then R values beside rLabel, then L values beside lLabel,
        // with no gaps. A 3-pixel separator comes before the reference row and another before the
        // V C / H C row.
        glassesPanelLayout.setVerticalGroup(
            glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, glassesPanelLayout.createSequentialGroup()
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRSphLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBifLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRFpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sLSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLNvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPrismTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLBaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLOlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLArTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAddTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLFpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLSpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPhTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLHetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRef1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sCshiftLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sCshiftTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sOldcdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sOldcdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sVCLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sVCTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sHCLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sHCTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The panel's laid-out height is 129 pixels: the heading, R and L rows give 69, each
        // separator with its 2-pixel gaps adds 7, and the reference row and the V C row add 23
        // each.
        taskPaneContainer.add(glassesPanel);

        glassesSugPanel.setName("logInformationPanel"); // NOI18N

        xRSphLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRSphLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRSphLabel.setText("Sph");
        xRSphLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRSphLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRSphLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRSphLabel.setName("redKeyLabe"); // NOI18N
        xRSphLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The suggestion R row value for Sph. The grid starts 20 pixels from the left, after
        // rLabelSug.
        sRSphTextField1.setEditable(false);
        sRSphTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRSphTextField1.setName("redKeyTextField"); // NOI18N
        sRSphTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // The suggestion section binds to properties with an XR or XL prefix, and reuses the
        // right/left naming of the glasses fields with a trailing 1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRSph}"), sRSphTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLSphTextField1.setEditable(false);
        sLSphTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLSphTextField1.setName("timeStampTextField"); // NOI18N
        sLSphTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLSph goes to the L row under the suggestion Sph heading.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLSph}"), sLSphTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRCylLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRCylLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRCylLabel.setText("Cyl");
        xRCylLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRCylLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRCylLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRCylLabel.setName("creatDateLabel"); // NOI18N
        xRCylLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRCylTextField1.setEditable(false);
        sRCylTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRCylTextField1.setName("redKeyTextField"); // NOI18N
        sRCylTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRCyl goes in the second column, at 80 pixels, 20 + 60.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRCyl}"), sRCylTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLCylTextField1.setEditable(false);
        sLCylTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLCylTextField1.setName("creatUserIdTextField"); // NOI18N
        sLCylTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLCyl fills the L row under Cyl.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLCyl}"), sLCylTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRAxisLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRAxisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRAxisLabel.setText("Axis");
        xRAxisLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRAxisLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRAxisLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRAxisLabel.setName("lastupdateLabel"); // NOI18N
        xRAxisLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRAxisTextField1.setEditable(false);
        sRAxisTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRAxisTextField1.setName("redKeyTextField"); // NOI18N
        sRAxisTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRAxis goes in the third column, at 140 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRAxis}"), sRAxisTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLAxisTextField1.setEditable(false);
        sLAxisTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLAxisTextField1.setName("lastupdateUserIdTextField"); // NOI18N
        sLAxisTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLAxis fills the L row under Axis.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLAxis}"), sLAxisTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRAddLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRAddLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRAddLabel.setText("Add");
        xRAddLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRAddLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRAddLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRAddLabel.setName("lastupdateLabel"); // NOI18N
        xRAddLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRAddTextField1.setEditable(false);
        sRAddTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRAddTextField1.setName("redKeyTextField"); // NOI18N
        sRAddTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRAdd goes in the tenth column, at 560 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRAdd}"), sRAddTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLAddTextField1.setEditable(false);
        sLAddTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLAddTextField1.setName("redKeyTextField"); // NOI18N
        sLAddTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLAdd fills the L row under Add.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLAdd}"), sLAddTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRPrismLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRPrismLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRPrismLabel.setText("Prism");
        xRPrismLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRPrismLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRPrismLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRPrismLabel.setName("lastupdateLabel"); // NOI18N
        xRPrismLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRPrismTextField1.setEditable(false);
        sRPrismTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRPrismTextField1.setName("redKeyTextField"); // NOI18N
        sRPrismTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRPrism goes in the sixth column, at 320 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRPrism}"), sRPrismTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLPrismTextField1.setEditable(false);
        sLPrismTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLPrismTextField1.setName("redKeyTextField"); // NOI18N
        sLPrismTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLPrism fills the L row under Prism.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLPrism}"), sLPrismTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRBaseLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRBaseLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRBaseLabel.setText("Base");
        xRBaseLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRBaseLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRBaseLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRBaseLabel.setName("lastupdateLabel"); // NOI18N
        xRBaseLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRBaseTextField1.setEditable(false);
        sRBaseTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRBaseTextField1.setName("redKeyTextField"); // NOI18N
        sRBaseTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRBase goes in the seventh column, at 380 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRBase}"), sRBaseTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLBaseTextField1.setEditable(false);
        sLBaseTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLBaseTextField1.setName("redKeyTextField"); // NOI18N
        sLBaseTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLBase fills the L row under Base.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLBase}"), sLBaseTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xROlLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xROlLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xROlLabel.setText("Ol");
        xROlLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xROlLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xROlLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xROlLabel.setName("lastupdateLabel"); // NOI18N
        xROlLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sROlTextField1.setEditable(false);
        sROlTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sROlTextField1.setName("redKeyTextField"); // NOI18N
        sROlTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XROl goes in the eighth column, at 440 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XROl}"), sROlTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLOlTextField1.setEditable(false);
        sLOlTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLOlTextField1.setName("redKeyTextField"); // NOI18N
        sLOlTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLOl fills the L row under Ol.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLOl}"), sLOlTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRArLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRArLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRArLabel.setText("Ar");
        xRArLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRArLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRArLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRArLabel.setName("lastupdateLabel"); // NOI18N
        xRArLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRArTextField1.setEditable(false);
        sRArTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRArTextField1.setName("redKeyTextField"); // NOI18N
        sRArTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRAr goes in the ninth column, at 500 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRAr}"), sRArTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLArTextField1.setEditable(false);
        sLArTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLArTextField1.setName("redKeyTextField"); // NOI18N
        sLArTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLAr fills the L row under Ar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLAr}"), sLArTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRNvLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRNvLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRNvLabel.setText("Nv");
        xRNvLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRNvLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRNvLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRNvLabel.setName("lastupdateLabel"); // NOI18N
        xRNvLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRNvTextField1.setEditable(false);
        sRNvTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRNvTextField1.setName("redKeyTextField"); // NOI18N
        sRNvTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRNv goes in the fourth column, at 200 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRNv}"), sRNvTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLNvTextField1.setEditable(false);
        sLNvTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLNvTextField1.setName("redKeyTextField"); // NOI18N
        sLNvTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLNv fills the L row under Nv.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLNv}"), sLNvTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRPhLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRPhLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRPhLabel.setText("Ph");
        xRPhLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRPhLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRPhLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRPhLabel.setName("lastupdateLabel"); // NOI18N
        xRPhLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRPhTextField1.setEditable(false);
        sRPhTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRPhTextField1.setName("redKeyTextField"); // NOI18N
        sRPhTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRPh goes in the thirteenth column, at 740 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRPh}"), sRPhTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLPhTextField1.setEditable(false);
        sLPhTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLPhTextField1.setName("redKeyTextField"); // NOI18N
        sLPhTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLPh fills the L row under Ph.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLPh}"), sLPhTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRHetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRHetLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRHetLabel.setText("Het");
        xRHetLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRHetLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRHetLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRHetLabel.setName("lastupdateLabel"); // NOI18N
        xRHetLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRHetTextField1.setEditable(false);
        sRHetTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRHetTextField1.setName("redKeyTextField"); // NOI18N
        sRHetTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRHet fills the last column, at 800 pixels. The grid ends at 860, which is 20 + 14 × 60.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRHet}"), sRHetTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLHetTextField1.setEditable(false);
        sLHetTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLHetTextField1.setName("redKeyTextField"); // NOI18N
        sLHetTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLHet fills the L row under Het.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLHet}"), sLHetTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLCvTextField1.setEditable(false);
        sLCvTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLCvTextField1.setName("redKeyTextField"); // NOI18N
        sLCvTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLCv fills the L row under the suggestion Cv heading.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLCv}"), sLCvTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRCvLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRCvLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRCvLabel.setText("Cv");
        xRCvLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRCvLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRCvLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRCvLabel.setName("lastupdateLabel"); // NOI18N
        xRCvLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRCvTextField2.setEditable(false);
        sRCvTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRCvTextField2.setName("redKeyTextField"); // NOI18N
        sRCvTextField2.setPreferredSize(new java.awt.Dimension(150, 23));

        // The right Cv suggestion value is held in sRCvTextField2, because sRCvTextField1 is used
        // in the contact lens section.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRCv}"), sRCvTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        xRSpdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRSpdLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRSpdLabel.setText("Spd");
        xRSpdLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRSpdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRSpdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRSpdLabel.setName("lastupdateLabel"); // NOI18N
        xRSpdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Unlike the glasses pane, the suggestion pane names its Fpd heading xRFpdLabel.
        xRFpdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        xRFpdLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        xRFpdLabel.setText("Fpd");
        xRFpdLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        xRFpdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        xRFpdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        xRFpdLabel.setName("lastupdateLabel"); // NOI18N
        xRFpdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sRFpdTextField1.setEditable(false);
        sRFpdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRFpdTextField1.setName("redKeyTextField"); // NOI18N
        sRFpdTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRFpd goes in the eleventh column, at 620 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRFpd}"), sRFpdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRSpdTextField1.setEditable(false);
        sRSpdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRSpdTextField1.setName("redKeyTextField"); // NOI18N
        sRSpdTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XRSpd goes in the twelfth column, at 680 pixels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XRSpd}"), sRSpdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLFpdTextField1.setEditable(false);
        sLFpdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLFpdTextField1.setName("redKeyTextField"); // NOI18N
        sLFpdTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLFpd fills the L row under Fpd.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLFpd}"), sLFpdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLSpdTextField1.setEditable(false);
        sLSpdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sLSpdTextField1.setName("redKeyTextField"); // NOI18N
        sLSpdTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // XLSpd fills the L row under Spd.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${XLSpd}"), sLSpdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        rLabelSug.setFont(new java.awt.Font("SansSerif", 1, 12));
        rLabelSug.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rLabelSug.setText("R");
        rLabelSug.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // The layout overrides the 145-pixel sizes and fixes rLabelSug at 20 pixels wide.
        rLabelSug.setMaximumSize(new java.awt.Dimension(145, 23));
        rLabelSug.setMinimumSize(new java.awt.Dimension(145, 23));
        rLabelSug.setName("timeStampLabel"); // NOI18N
        rLabelSug.setPreferredSize(new java.awt.Dimension(145, 23));

        lLabelSug.setFont(new java.awt.Font("SansSerif", 1, 12));
        lLabelSug.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lLabelSug.setText("L");
        lLabelSug.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lLabelSug.setMaximumSize(new java.awt.Dimension(145, 23));
        lLabelSug.setMinimumSize(new java.awt.Dimension(145, 23));
        lLabelSug.setName("timeStampLabel"); // NOI18N
        lLabelSug.setPreferredSize(new java.awt.Dimension(145, 23));

        // The suggestion grid uses the same 14 columns of 60 pixels as the glasses grid. Its R and
        // L labels are 20 pixels wide instead of 23.
        GroupLayout glassesSugPanelLayout = new GroupLayout(glassesSugPanel);
        // The suggestion panel gets its own GroupLayout, and the groups below are defined on it.
        glassesSugPanel.setLayout(glassesSugPanelLayout);
        glassesSugPanelLayout.setHorizontalGroup(
            glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(glassesSugPanelLayout.createSequentialGroup()
                .addGroup(glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lLabelSug, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(glassesSugPanelLayout.createSequentialGroup()
                        .addComponent(rLabelSug, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(glassesSugPanelLayout.createSequentialGroup()
                                .addComponent(xRSphLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRCylLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRAxisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRNvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRCvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRPrismLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRBaseLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xROlLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRArLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRAddLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRFpdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRSpdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRPhLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRHetLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesSugPanelLayout.createSequentialGroup()
                                .addComponent(sLSphTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCylTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAxisTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLNvTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCvTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPrismTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLBaseTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLOlTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLArTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAddTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLFpdTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLSpdTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPhTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLHetTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesSugPanelLayout.createSequentialGroup()
                                .addComponent(sRSphTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvTextField2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRFpdTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        // The suggestion grid has three rows with no gaps: the headings, the R row beside
        // rLabelSug and the L row beside lLabelSug, 69 pixels in all. It has no reference or V C
        // rows.
        glassesSugPanelLayout.setVerticalGroup(
            glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, glassesSugPanelLayout.createSequentialGroup()
                .addGroup(glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(xRSphLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRCylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRAxisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRNvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRCvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRPrismLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRBaseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xROlLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRArLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRAddLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRFpdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRSpdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRPhLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRHetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRCylTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSphTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rLabelSug, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRFpdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesSugPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sLSphTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLabelSug, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCylTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAxisTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLNvTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCvTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPrismTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLBaseTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLOlTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLArTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAddTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLFpdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLSpdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPhTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLHetTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The suggestion panel is added to the container after the glasses panel; postInit pairs
        // it with glassesSugTaskPane.
        taskPaneContainer.add(glassesSugPanel);

        contactLensesPanel.setName("logInformationPanel"); // NOI18N

        cREyelidLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cREyelidLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cREyelidLabel.setText("Eyelid");
        cREyelidLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cREyelidLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cREyelidLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cREyelidLabel.setName("redKeyLabe"); // NOI18N
        cREyelidLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The before-fitting R row value for Eyelid, read-only like every field of this pane.
        cREyelidTextField.setEditable(false);
        cREyelidTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cREyelidTextField.setName("redKeyTextField"); // NOI18N
        cREyelidTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Before-fitting contact lens checks bind to properties with a CBfR or CBfL prefix.
        // After-fitting values use CAfR or CAfL, and the lens material rows use CR or CL.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfREyelid}"), cREyelidTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        l3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        l3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l3Label.setText("L");
        l3Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        l3Label.setMaximumSize(new java.awt.Dimension(145, 23));
        l3Label.setMinimumSize(new java.awt.Dimension(145, 23));
        l3Label.setName("timeStampLabel"); // NOI18N
        l3Label.setPreferredSize(new java.awt.Dimension(145, 23));

        cLEyelidTextField.setEditable(false);
        cLEyelidTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLEyelidTextField.setName("timeStampTextField"); // NOI18N
        cLEyelidTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLEyelid fills the before-fitting L row under Eyelid, beside l3Label.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLEyelid}"), cLEyelidTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRConjunctivaLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRConjunctivaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRConjunctivaLabel.setText("Conjunctiva");
        cRConjunctivaLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRConjunctivaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRConjunctivaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRConjunctivaLabel.setName("creatDateLabel"); // NOI18N
        cRConjunctivaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRConjunctivaTextField.setEditable(false);
        cRConjunctivaTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRConjunctivaTextField.setName("redKeyTextField"); // NOI18N
        cRConjunctivaTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfRConjunctiva goes in the second before-fitting column, right after Eyelid.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfRConjunctiva}"), cRConjunctivaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLConjunctivaTextField.setEditable(false);
        cLConjunctivaTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLConjunctivaTextField.setName("creatUserIdTextField"); // NOI18N
        cLConjunctivaTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLConjunctiva fills the L row under Conjunctiva.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLConjunctiva}"), cLConjunctivaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRCorneaLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRCorneaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRCorneaLabel.setText("Cornea");
        cRCorneaLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRCorneaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRCorneaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRCorneaLabel.setName("lastupdateLabel"); // NOI18N
        cRCorneaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRCorneaTextField.setEditable(false);
        cRCorneaTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRCorneaTextField.setName("redKeyTextField"); // NOI18N
        cRCorneaTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfRCornea goes in the third before-fitting column.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfRCornea}"), cRCorneaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCorneaTextField.setEditable(false);
        cLCorneaTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLCorneaTextField.setName("lastupdateUserIdTextField"); // NOI18N
        cLCorneaTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLCornea fills the L row under Cornea.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLCornea}"), cLCorneaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRLacrimalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRLacrimalLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRLacrimalLabel.setText("Lacrimal");
        cRLacrimalLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRLacrimalLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRLacrimalLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRLacrimalLabel.setName("lastupdateLabel"); // NOI18N
        cRLacrimalLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRLacrimalTextField.setEditable(false);
        cRLacrimalTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRLacrimalTextField.setName("redKeyTextField"); // NOI18N
        cRLacrimalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfRLacrimal goes in the fourth before-fitting column.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfRLacrimal}"), cRLacrimalTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLLacrimalTextField.setEditable(false);
        cLLacrimalTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLLacrimalTextField.setName("redKeyTextField"); // NOI18N
        cLLacrimalTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLLacrimal fills the L row under Lacrimal.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLLacrimal}"), cLLacrimalTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRHLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRHLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRHLabel.setText("H");
        cRHLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRHLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRHLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRHLabel.setName("lastupdateLabel"); // NOI18N
        cRHLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRHTextField.setEditable(false);
        cRHTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRHTextField.setName("redKeyTextField"); // NOI18N
        cRHTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfRH starts the second before-fitting block, headed H, V, Dia and Ref2. A 30-pixel gap
        // places it after the R and L labels.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfRH}"), cRHTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLHTextField.setEditable(false);
        cLHTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLHTextField.setName("redKeyTextField"); // NOI18N
        cLHTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLH fills that block's L row under H.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLH}"), cLHTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRVLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRVLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRVLabel.setText("V");
        cRVLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRVLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRVLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRVLabel.setName("lastupdateLabel"); // NOI18N
        cRVLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRVTextField.setEditable(false);
        cRVTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRVTextField.setName("redKeyTextField"); // NOI18N
        cRVTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfRV goes in the second column of the H block.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfRV}"), cRVTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLVTextField.setEditable(false);
        cLVTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLVTextField.setName("redKeyTextField"); // NOI18N
        cLVTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLV fills the L row under V.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLV}"), cLVTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRDiaLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRDiaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRDiaLabel.setText("Dia");
        cRDiaLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRDiaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRDiaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRDiaLabel.setName("lastupdateLabel"); // NOI18N
        cRDiaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRDiaTextField.setEditable(false);
        cRDiaTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRDiaTextField.setName("redKeyTextField"); // NOI18N
        cRDiaTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfRDia goes in the third column of the H block.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfRDia}"), cRDiaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLDiaTextField.setEditable(false);
        cLDiaTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLDiaTextField.setName("redKeyTextField"); // NOI18N
        cLDiaTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CBfLDia fills the L row under Dia.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CBfLDia}"), cLDiaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef2TextField.setEditable(false);
        cRef2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRef2TextField.setName("redKeyTextField"); // NOI18N
        cRef2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRef2 fills the R row under the Ref2 heading of the H block.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRef2}"), cRef2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef1TextField.setEditable(false);
        cRef1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRef1TextField.setName("redKeyTextField"); // NOI18N
        cRef1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRef1 is placed in the L row under that same Ref2 heading, below cRef2TextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRef1}"), cRef1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRef2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRef2Label.setText("Ref2");
        cRef2Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRef2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        cRef2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        cRef2Label.setName("lastupdateLabel"); // NOI18N
        cRef2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        optometryMatLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The material heading is left-aligned, unlike the centred column headings.
        optometryMatLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        optometryMatLabel.setText("Optometry Material");
        optometryMatLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optometryMatLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optometryMatLabel.setName("redKeyLabe"); // NOI18N
        optometryMatLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cLSphTextField.setEditable(false);
        cLSphTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLSphTextField.setName("timeStampTextField"); // NOI18N
        cLSphTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CLSph fills the material L row under Sph, beside l2Label.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CLSph}"), cLSphTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCylTextField.setEditable(false);
        cLCylTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLCylTextField.setName("creatUserIdTextField"); // NOI18N
        cLCylTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CLCyl fills the material L row under Cyl.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CLCyl}"), cLCylTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCvTextField.setEditable(false);
        cLCvTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLCvTextField.setName("redKeyTextField"); // NOI18N
        cLCvTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CLCv fills the material L row under Cv.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CLCv}"), cLCvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLAxisTextField.setEditable(false);
        cLAxisTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLAxisTextField.setName("lastupdateUserIdTextField"); // NOI18N
        cLAxisTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CLAxis fills the material L row under Axis.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CLAxis}"), cLAxisTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRAxisLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRAxisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRAxisLabel.setText("Axis");
        cRAxisLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRAxisLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRAxisLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRAxisLabel.setName("lastupdateLabel"); // NOI18N
        cRAxisLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRCylLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRCylLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRCylLabel.setText("Cyl");
        cRCylLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRCylLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRCylLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRCylLabel.setName("creatDateLabel"); // NOI18N
        cRCylLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRSphLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRSphLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRSphLabel.setText("Sph");
        cRSphLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRSphLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRSphLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRSphLabel.setName("redKeyLabe"); // NOI18N
        cRSphLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRCvLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRCvLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRCvLabel.setText("Cv");
        cRCvLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRCvLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRCvLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRCvLabel.setName("lastupdateLabel"); // NOI18N
        cRCvLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRSphTextField.setEditable(false);
        cRSphTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRSphTextField.setName("redKeyTextField"); // NOI18N
        cRSphTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRSph fills the material R row under Sph, beside r2Label.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRSph}"), cRSphTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRCylTextField.setEditable(false);
        cRCylTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRCylTextField.setName("redKeyTextField"); // NOI18N
        cRCylTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRCyl fills the material R row under Cyl.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRCyl}"), cRCylTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRAxisTextField.setEditable(false);
        cRAxisTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRAxisTextField.setName("redKeyTextField"); // NOI18N
        cRAxisTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRAxis fills the material R row under Axis, followed by the CRCv field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRAxis}"), cRAxisTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRCvTextField1.setEditable(false);
        sRCvTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        sRCvTextField1.setName("redKeyTextField"); // NOI18N
        sRCvTextField1.setPreferredSize(new java.awt.Dimension(150, 23));

        // sRCvTextField1 holds the right-eye contact lens Cv value (CRCv), even though it shares
        // its naming with the glasses fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRCv}"), sRCvTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        checkBeforeFgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // This label heads the block bound to the CBf properties.
        checkBeforeFgLabel.setText("Check Before FG");
        checkBeforeFgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        checkBeforeFgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        checkBeforeFgLabel.setName("redKeyLabe"); // NOI18N
        checkBeforeFgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        checkAfterFgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // This label heads the block bound to the CAf properties.
        checkAfterFgLabel.setText("Check After FG");
        checkAfterFgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        checkAfterFgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        checkAfterFgLabel.setName("redKeyLabe"); // NOI18N
        checkAfterFgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cLPushconditionTextField.setEditable(false);
        cLPushconditionTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLPushconditionTextField.setName("redKeyTextField"); // NOI18N
        cLPushconditionTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLPushcondition fills the after-fitting L row under Pushcondition, the last column of
        // the Coverdegree group.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLPushcondition}"), cLPushconditionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCompactnessTextField.setEditable(false);
        cLCompactnessTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLCompactnessTextField.setName("redKeyTextField"); // NOI18N
        cLCompactnessTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLCompactness fills the L row under Compactness.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLCompactness}"), cLCompactnessTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLDiopterTextField.setEditable(false);
        cLDiopterTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLDiopterTextField.setName("redKeyTextField"); // NOI18N
        cLDiopterTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLDiopter fills the L row under Diopter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLDiopter}"), cLDiopterTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCoverdegreeTextField.setEditable(false);
        cLCoverdegreeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLCoverdegreeTextField.setName("redKeyTextField"); // NOI18N
        cLCoverdegreeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLCoverdegree fills the L row under Coverdegree, the first column of that group.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLCoverdegree}"), cLCoverdegreeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCenterTextField.setEditable(false);
        cLCenterTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLCenterTextField.setName("redKeyTextField"); // NOI18N
        cLCenterTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLCenter fills the L row under Center, the last column of the Wlsf group.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLCenter}"), cLCenterTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLWlsfTextField.setEditable(false);
        cLWlsfTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLWlsfTextField.setName("timeStampTextField"); // NOI18N
        cLWlsfTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLWlsf fills the L row under Wlsf.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLWlsf}"), cLWlsfTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLWlssTextField.setEditable(false);
        cLWlssTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLWlssTextField.setName("creatUserIdTextField"); // NOI18N
        cLWlssTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLWlss fills the L row under Wlss.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLWlss}"), cLWlssTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLComfortTextField.setEditable(false);
        cLComfortTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cLComfortTextField.setName("lastupdateUserIdTextField"); // NOI18N
        cLComfortTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfLComfort fills the L row under Comfort.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfLComfort}"), cLComfortTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRWlsfLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRWlsfLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRWlsfLabel.setText("Wlsf");
        cRWlsfLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRWlsfLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRWlsfLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRWlsfLabel.setName("redKeyLabe"); // NOI18N
        cRWlsfLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRWlsfTextField.setEditable(false);
        cRWlsfTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRWlsfTextField.setName("redKeyTextField"); // NOI18N
        cRWlsfTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRWlsf fills the after-fitting R row under Wlsf, beside r4Label1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRWlsf}"), cRWlsfTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRWlssLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRWlssLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRWlssLabel.setText("Wlss");
        cRWlssLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRWlssLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRWlssLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRWlssLabel.setName("creatDateLabel"); // NOI18N
        cRWlssLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRWlssTextField.setEditable(false);
        cRWlssTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRWlssTextField.setName("redKeyTextField"); // NOI18N
        cRWlssTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRWlss fills the R row under Wlss.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRWlss}"), cRWlssTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRComfortLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRComfortLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRComfortLabel.setText("Comfort");
        cRComfortLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRComfortLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRComfortLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRComfortLabel.setName("lastupdateLabel"); // NOI18N
        cRComfortLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRComfortTextField.setEditable(false);
        cRComfortTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRComfortTextField.setName("redKeyTextField"); // NOI18N
        cRComfortTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRComfort fills the R row under Comfort.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRComfort}"), cRComfortTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRPushconditionLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRPushconditionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRPushconditionLabel.setText("Pushcondition");
        cRPushconditionLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRPushconditionLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRPushconditionLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRPushconditionLabel.setName("lastupdateLabel"); // NOI18N
        cRPushconditionLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRCompactnessLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRCompactnessLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRCompactnessLabel.setText("Compactness");
        cRCompactnessLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRCompactnessLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRCompactnessLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRCompactnessLabel.setName("lastupdateLabel"); // NOI18N
        cRCompactnessLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRDiopterLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRDiopterLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRDiopterLabel.setText("Diopter");
        cRDiopterLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRDiopterLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRDiopterLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRDiopterLabel.setName("lastupdateLabel"); // NOI18N
        cRDiopterLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRCoverdegreeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRCoverdegreeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRCoverdegreeLabel.setText("Coverdegree");
        cRCoverdegreeLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRCoverdegreeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRCoverdegreeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRCoverdegreeLabel.setName("lastupdateLabel"); // NOI18N
        cRCoverdegreeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRCenterLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRCenterLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cRCenterLabel.setText("Center");
        cRCenterLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        cRCenterLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cRCenterLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cRCenterLabel.setName("lastupdateLabel"); // NOI18N
        cRCenterLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cRPushconditionTextField.setEditable(false);
        cRPushconditionTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRPushconditionTextField.setName("redKeyTextField"); // NOI18N
        cRPushconditionTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRPushcondition fills the R row under Pushcondition, beside r4Label2's row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRPushcondition}"), cRPushconditionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRCompactnessTextField.setEditable(false);
        cRCompactnessTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRCompactnessTextField.setName("redKeyTextField"); // NOI18N
        cRCompactnessTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRCompactness fills the R row under Compactness.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRCompactness}"), cRCompactnessTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRDiopterTextField.setEditable(false);
        cRDiopterTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRDiopterTextField.setName("redKeyTextField"); // NOI18N
        cRDiopterTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRDiopter fills the R row under Diopter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRDiopter}"), cRDiopterTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRCenterTextField.setEditable(false);
        cRCenterTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRCenterTextField.setName("redKeyTextField"); // NOI18N
        cRCenterTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRCenter fills the R row under Center.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRCenter}"), cRCenterTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRCoverdegreeTextField.setEditable(false);
        cRCoverdegreeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRCoverdegreeTextField.setName("redKeyTextField"); // NOI18N
        cRCoverdegreeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CAfRCoverdegree fills the R row under Coverdegree.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CAfRCoverdegree}"), cRCoverdegreeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRef3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cRef3Label.setText("Ref3:");
        cRef3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        cRef3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        cRef3Label.setName("lastupdateLabel"); // NOI18N
        cRef3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        cRef3TextField.setEditable(false);
        cRef3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRef3TextField.setName("redKeyTextField"); // NOI18N
        cRef3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRef3 sits on the last row of the contact lens pane, after the Ref3 label.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRef3}"), cRef3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        cRef4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label text starts with a space, as shown.
        cRef4Label.setText(" Ref4:");
        cRef4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        cRef4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        cRef4Label.setName("lastupdateLabel"); // NOI18N
        cRef4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        cRef4TextField.setEditable(false);
        cRef4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cRef4TextField.setName("redKeyTextField"); // NOI18N
        cRef4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // CRef4 follows CRef3 on that last row, after an 18-pixel gap and the Ref4 label.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${CRef4}"), cRef4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        r2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        r2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        r2Label.setText("R");
        r2Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // Each R and L label of this pane has 145-pixel sizes, but the layout fixes it at 30
        // pixels wide.
        r2Label.setMaximumSize(new java.awt.Dimension(145, 23));
        r2Label.setMinimumSize(new java.awt.Dimension(145, 23));
        r2Label.setName("timeStampLabel"); // NOI18N
        r2Label.setPreferredSize(new java.awt.Dimension(145, 23));

        l2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        l2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l2Label.setText("L");
        l2Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        l2Label.setMaximumSize(new java.awt.Dimension(145, 23));
        l2Label.setMinimumSize(new java.awt.Dimension(145, 23));
        l2Label.setName("timeStampLabel"); // NOI18N
        l2Label.setPreferredSize(new java.awt.Dimension(145, 23));

        r3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        r3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        r3Label.setText("R");
        r3Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        r3Label.setMaximumSize(new java.awt.Dimension(145, 23));
        r3Label.setMinimumSize(new java.awt.Dimension(145, 23));
        r3Label.setName("timeStampLabel"); // NOI18N
        r3Label.setPreferredSize(new java.awt.Dimension(145, 23));

        l4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        l4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l4Label.setText("L");
        l4Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        l4Label.setMaximumSize(new java.awt.Dimension(145, 23));
        l4Label.setMinimumSize(new java.awt.Dimension(145, 23));
        l4Label.setName("timeStampLabel"); // NOI18N
        l4Label.setPreferredSize(new java.awt.Dimension(145, 23));

        r4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        r4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        r4Label.setText("R");
        r4Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        r4Label.setMaximumSize(new java.awt.Dimension(145, 23));
        r4Label.setMinimumSize(new java.awt.Dimension(145, 23));
        r4Label.setName("timeStampLabel"); // NOI18N
        r4Label.setPreferredSize(new java.awt.Dimension(145, 23));

        l4Label1.setFont(new java.awt.Font("SansSerif", 1, 12));
        l4Label1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l4Label1.setText("L");
        l4Label1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        l4Label1.setMaximumSize(new java.awt.Dimension(145, 23));
        l4Label1.setMinimumSize(new java.awt.Dimension(145, 23));
        l4Label1.setName("timeStampLabel"); // NOI18N
        l4Label1.setPreferredSize(new java.awt.Dimension(145, 23));

        r4Label1.setFont(new java.awt.Font("SansSerif", 1, 12));
        r4Label1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        r4Label1.setText("R");
        r4Label1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        r4Label1.setMaximumSize(new java.awt.Dimension(145, 23));
        r4Label1.setMinimumSize(new java.awt.Dimension(145, 23));
        r4Label1.setName("timeStampLabel"); // NOI18N
        r4Label1.setPreferredSize(new java.awt.Dimension(145, 23));

        r4Label2.setFont(new java.awt.Font("SansSerif", 1, 12));
        r4Label2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        r4Label2.setText("R");
        r4Label2.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        r4Label2.setMaximumSize(new java.awt.Dimension(145, 23));
        r4Label2.setMinimumSize(new java.awt.Dimension(145, 23));
        r4Label2.setName("timeStampLabel"); // NOI18N
        r4Label2.setPreferredSize(new java.awt.Dimension(145, 23));

        l4Label2.setFont(new java.awt.Font("SansSerif", 1, 12));
        l4Label2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l4Label2.setText("L");
        l4Label2.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        l4Label2.setMaximumSize(new java.awt.Dimension(145, 23));
        l4Label2.setMinimumSize(new java.awt.Dimension(145, 23));
        l4Label2.setName("timeStampLabel"); // NOI18N
        l4Label2.setPreferredSize(new java.awt.Dimension(145, 23));

        // The contact lens columns are 150 pixels wide, and the R/L labels are 30. Each heading
        // row is followed by its R row and then its L row. The Wlsf, Wlss, Comfort and Center
        // group and the Coverdegree, Diopter, Compactness and Pushcondition group are each aligned
        // through nested parallel groups, so editing one column needs the matching label and both
        // text fields moved together.
        GroupLayout contactLensesPanelLayout = new GroupLayout(contactLensesPanel);
        // The contact lens panel gets its own GroupLayout, set as its layout manager before the
        // groups are defined.
        contactLensesPanel.setLayout(contactLensesPanelLayout);
        // Each block is 630 pixels wide: a 30-pixel R/L label and four 150-pixel columns. The
        // Ref3/Ref4 row is 120 + 100 + 18 + 100 + 100, which is 438 pixels plus two related gaps.
        // The separators have a 751-pixel default width that can grow.
        contactLensesPanelLayout.setHorizontalGroup(
            contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, contactLensesPanelLayout.createSequentialGroup()
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(separatorC2, GroupLayout.DEFAULT_SIZE, 751, Short.MAX_VALUE)
                    .addComponent(separatorC, GroupLayout.DEFAULT_SIZE, 751, Short.MAX_VALUE)
                    .addComponent(optometryMatLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkBeforeFgLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkAfterFgLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addComponent(cRef3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cRef3TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(cRef4Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cRef4TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(r4Label2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(l4Label2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .addComponent(r4Label1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addComponent(l4Label1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cRCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRCoverdegreeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cLCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(cLDiopterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRDiopterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRDiopterLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(cLCompactnessTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRCompactnessTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRCompactnessLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(cLPushconditionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRPushconditionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRPushconditionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(cLWlsfTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cRWlsfTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRWlsfLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cRWlssTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRComfortTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRCenterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cRWlssLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRComfortLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRCenterLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cLWlssTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cLComfortTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cLCenterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(cRHTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cLHTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cLVTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cLDiaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRef1TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRVTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRDiaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRef2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(r4Label, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l4Label, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l3Label, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(l2Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(r2Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addComponent(r3Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(cRHLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cRSphLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cRSphTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cLSphTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cREyelidLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cREyelidTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cLEyelidTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRCorneaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRLacrimalTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRCylLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRAxisLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRCvLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRCylTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRAxisTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvTextField1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cLCylTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRConjunctivaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cRCorneaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRLacrimalLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cLAxisTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cLCvTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cLConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRVLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cRDiaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cLCorneaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cRef2Label, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cLLacrimalTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))))
                .addContainerGap())
        );
        // Vertical sections in order: material heading with Sph/Cyl/Axis/Cv, separator, the "Check
        // Before FG" block, a second separator, then the "Check After FG" block and the Ref3/Ref4
        // row.
        contactLensesPanelLayout.setVerticalGroup(
            contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                .addComponent(optometryMatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cRSphLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cRCvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cRAxisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cRCylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(r2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cLCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separatorC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(checkBeforeFgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRCorneaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRConjunctivaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cREyelidLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRLacrimalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cREyelidTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCorneaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRLacrimalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(r3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cLEyelidTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCorneaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLLacrimalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRef2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRHLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRVLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRVTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRHTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(r4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(l4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLHTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLVTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLDiaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separatorC2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(checkAfterFgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRComfortLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlssLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlsfLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCenterLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(r4Label1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlsfTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlssTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRComfortTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCenterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cLComfortTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLWlssTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLWlsfTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCenterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l4Label1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRCoverdegreeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiopterLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCompactnessLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRPushconditionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(r4Label2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiopterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCompactnessTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRPushconditionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(l4Label2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLDiopterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCompactnessTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLPushconditionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRef3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The contact lens panel is added after the suggestion panel and is paired with its pane
        // in postInit.
        taskPaneContainer.add(contactLensesPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label text starts with spaces, as shown.
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The log pickers are non-editable and are not registered with componentEditable.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the picker to the record's createDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(145, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(145, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(145, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows the record's createUserId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the picker to the record's lastupdate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(145, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(145, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(145, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows the record's lastupdateUserId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label reads REC_KEY, while its field is bound to the record's recKey.
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The REC_KEY field shows the record's recKey.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(145, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(145, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(145, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows the record's timeStamp as text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        // The log panel gets its own GroupLayout.
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Four columns: 120-pixel labels, 224-pixel default fields, an 18-pixel gap, 145-pixel
        // labels, 221-pixel default fields, then a 25-pixel margin. That adds up to 753 pixels
        // plus two related gaps.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // lastupdateLabel is placed 2 pixels lower than the other log components in its row
        // through its own sequential group.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );

        // The log panel is added last, matching the Log pane's place at the bottom.
        taskPaneContainer.add(logInformationPanel);

        // The container becomes the scroll pane's view, so the five panes and their panels scroll
        // together.
        scrollPane.setViewportView(taskPaneContainer);

        // The toolbar keeps its preferred height, and the scroll pane takes the rest with a
        // 666-pixel default. Both stretch horizontally from an 800-pixel default.
        GroupLayout layout = new GroupLayout(getContentPane());
        // The content pane's own layout holds only two components: the toolbar and the scroll
        // pane.
        getContentPane().setLayout(layout);
        // Both components share an 800-pixel default width and may grow to any width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(recordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred height, and a 2-pixel gap separates it from the scroll
        // pane.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(recordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 666, Short.MAX_VALUE))
        );

        // pack sizes the window to these preferred sizes. It is called after all layouts are set,
        // so the sizes are known when it runs.
        pack();
    }
}
