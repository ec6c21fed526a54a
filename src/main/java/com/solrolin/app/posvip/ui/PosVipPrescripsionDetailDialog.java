/*
 * Shows one PosVipPrescripsion record in a scrollable window with four task pane sections, titled
 * Basic, Contact Lenses, Glasses and Log. The constructor first runs initComponents, which creates
 * every widget and adds one READ_WRITE Beans Binding per data widget to bindingGroup, all sharing
 * componentBindingSource as their source. It then runs postInit, which registers the editable
 * widgets with the componentEditable BooleanBean, calls the inherited postInit, pairs each task
 * pane with its panel, and installs the employee id validator and trigger. When empIdTextField's
 * text changes, the trigger queries EP_EMP for that id within the home organisation and writes the
 * employee name into empNameTextField. The getFactual methods return the source entity, the
 * editable controller, the binding group, the toolbar, empty send-out arrays, and new entities
 * preset with the home org id.
 */
package com.solrolin.app.posvip.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosVipPrescripsion;
import com.solrolin.epbaba.AbstractDetailEpbApplication;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class PosVipPrescripsionDetailDialog extends AbstractDetailEpbApplication {

    /**
     * Every widget is a public field, so code outside the class can reach any label, field, pane
     * or panel directly. The names pair each xxxLabel with an xxxTextField or xxxDatePicker, and
     * initComponents places the two on the same layout row.
     */
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JLabel cDistLabel;
    public JTextField cDistTextField;
    public JLabel cLAxisLabel;
    public JTextField cLAxisTextField;
    public JLabel cLBcLabel;
    public JTextField cLBcTextField;
    public JLabel cLCylLabel;
    public JTextField cLCylTextField;
    public JLabel cLDiaLabel;
    public JTextField cLDiaTextField;
    public JLabel cLHLabel;
    public JTextField cLHTextField;
    public JLabel cLHvidLabel;
    public JTextField cLHvidTextField;
    public JLabel cLRxLabel;
    public JTextField cLRxTextField;
    public JLabel cLSphLabel;
    public JTextField cLSphTextField;
    public JLabel cLVLabel;
    public JTextField cLVTextField;
    public JLabel cNearLabel;
    public JTextField cNearTextField;
    public JLabel cRAxisLabel;
    public JTextField cRAxisTextField;
    public JLabel cRBcLabel;
    public JTextField cRBcTextField;
    public JLabel cRCylLabel;
    public JTextField cRCylTextField;
    public JLabel cRDiaLabel;
    public JTextField cRDiaTextField;
    public JLabel cRHLabel;
    public JTextField cRHTextField;
    public JLabel cRHvidLabel;
    public JTextField cRHvidTextField;
    public JLabel cRRxLabel;
    public JTextField cRRxTextField;
    public JLabel cRSphLabel;
    public JTextField cRSphTextField;
    public JLabel cRVLabel;
    public JTextField cRVTextField;
    public JLabel cRef1Label;
    public JTextField cRef1TextField;
    public JLabel cRef2Label;
    public JTextField cRef2TextField;
    public JLabel cRef3Label;
    public JTextField cRef3TextField;
    public JLabel cRef4Label;
    public JTextField cRef4TextField;
    /**
     * The single PosVipPrescripsion that every entity binding in initComponents uses as its
     * source. initComponents fills it with a fresh instance before creating those bindings.
     * setFactualComponentBindingSource can later store a different object in this field, but the
     * bindings keep the object they were created with.
     */
    private PosVipPrescripsion componentBindingSource;
    /**
     * BooleanBean that postInit fills with the widgets a user may edit. It is created in
     * initComponents, so postInit must run after initComponents. Otherwise the addComponent calls
     * throw NullPointerException, which postInit's catch then logs and shows.
     */
    private BooleanBean componentEditable;
    public JPanel contactLensesPanel;
    public JXTaskPane contactLensesTaskPane;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel empIdLabel;
    /**
     * Lookup button beside the employee fields. initComponents gives it an icon, the lookup id and
     * empIdTextField. postInit gives it the home charset, location and org id, registers it as
     * editable and passes it to the list validator.
     */
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    /**
     * Holds the employee name that getEmpName looks up. It is bound to the entity's empName
     * property, but it is not registered with componentEditable in postInit.
     */
    public JTextField empNameTextField;
    public JPanel glassesPanel;
    public JXTaskPane glassesTaskPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    /**
     * Toolbar returned by getFactualRecordNavigationToolBar; the content pane layout stretches it
     * across the top of the window, above scrollPane.
     */
    public RecordNavigationToolBar recordNavigationToolBar;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel refNoLabel;
    public JTextField refNoTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel sLAddLabel;
    public JTextField sLAddTextField;
    public JLabel sLAxisLabel;
    public JTextField sLAxisTextField;
    public JLabel sLBifLabel;
    public JTextField sLBifTextField;
    public JLabel sLCylLabel;
    public JTextField sLCylTextField;
    public JLabel sLDistLabel;
    public JTextField sLDistTextField;
    public JLabel sLMfLabel;
    public JTextField sLMfTextField;
    public JLabel sLNearLabel;
    public JTextField sLNearTextField;
    public JLabel sLPrismLabel;
    public JTextField sLPrismTextField;
    public JLabel sLSphLabel;
    public JTextField sLSphTextField;
    public JLabel sLSvLabel;
    public JTextField sLSvTextField;
    public JLabel sLVaLabel;
    public JTextField sLVaTextField;
    public JLabel sRAddLabel;
    public JTextField sRAddTextField;
    public JLabel sRAxisLabel;
    public JTextField sRAxisTextField;
    public JLabel sRBifLabel;
    public JTextField sRBifTextField;
    public JLabel sRCylLabel;
    public JTextField sRCylTextField;
    public JLabel sRDistLabel;
    public JTextField sRDistTextField;
    public JLabel sRMfLabel;
    public JTextField sRMfTextField;
    public JLabel sRNearLabel;
    public JTextField sRNearTextField;
    public JLabel sRPrismLabel;
    public JTextField sRPrismTextField;
    public JLabel sRSphLabel;
    public JTextField sRSphTextField;
    public JLabel sRSvLabel;
    public JTextField sRSvTextField;
    public JLabel sRVaLabel;
    public JTextField sRVaTextField;
    public JLabel sRef1Label;
    public JTextField sRef1TextField;
    public JLabel sRef2Label;
    public JTextField sRef2TextField;
    public JLabel sRef3Label;
    public JTextField sRef3TextField;
    public JLabel sRef4Label;
    public JTextField sRef4TextField;
    public JScrollPane scrollPane;
    /**
     * Holds the four task panes followed by the four panels, and is the view of scrollPane, so all
     * sections scroll together as one column.
     */
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JXDatePicker treatmentDateDatePicker;
    public JLabel treatmentDateLabel;
    /**
     * Collects every binding built in initComponents. initComponents adds bindings to the group
     * but never calls bind on it. postInit passes the group to applyLazyBindingBehaviour, and
     * setupTriggers searches it for the binding of empIdTextField.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Returns whatever entity componentBindingSource holds now. The return type is Object, so
     * callers must cast it to PosVipPrescripsion to use entity properties.
     */
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Casts and stores a new source entity. An object of any other class throws ClassCastException
     * here, while null passes the cast and is stored. The bindings made in initComponents still
     * refer to the instance that was in this field when they were created.
     */
    public void setFactualComponentBindingSource(Object theBindingSource) {
        this.componentBindingSource = (PosVipPrescripsion) theBindingSource;
    }

    /**
     * Returns the BooleanBean holding the 55 widgets registered in postInit. empNameTextField and
     * all log section fields are not among them.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the group with all bindings of this window. Besides the entity bindings, it holds
     * the extra binding that copies empIdTextField's background to remarkTextArea.
     */
    public org.jdesktop.beansbinding.BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Returns the toolbar created in initComponents; the field is public as well, so the same
     * instance is also reachable directly.
     */
    public com.solrolin.epbrnt.ui.RecordNavigationToolBar getFactualRecordNavigationToolBar() {
        return recordNavigationToolBar;
    }

    /**
     * No send-out columns are defined. Each call returns a new zero-length array, matching the
     * zero-length array from getFactualSendOutColumnValues, so names and values have the same
     * length.
     */
    protected String[] getFactualSendOutColumnNames() {
        return new String[0];
    }

    /**
     * Returns a new empty value array on each call, parallel to the empty column name array above.
     */
    protected Object[] getFactualSendOutColumnValues() {
        return new Object[0];
    }

    /**
     * Builds a blank PosVipPrescripsion whose only preset property is the org id from
     * applicationHomeVariable. Every other property keeps the entity class default, so a new
     * record starts tied to the home organisation and to nothing else.
     */
    protected Object getFactualNewEntityInstance() {
        final PosVipPrescripsion newPosVipPrescripsion = new PosVipPrescripsion();
        newPosVipPrescripsion.setOrgId(applicationHomeVariable.getHomeOrgId());
        return newPosVipPrescripsion;
    }

    /**
     * Completes setup in a set order: configure the lookup button, register editable widgets, run
     * the inherited postInit, pair panes with panels, copy two backgrounds, then apply lazy
     * binding, validators and the trigger. Any Throwable is logged and shown rather than thrown. A
     * failure partway through therefore skips the later steps, while the constructor still returns
     * normally.
     */
    @Override
    public void postInit() {
        try {
            // The lookup button gets the same home org id that getEmpName later uses in its query,
            // plus the home charset and location id. These values are set before the button is
            // registered and before the validator is built around it.
            this.empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            
            this.empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // Registers 55 widgets with componentEditable. They are five basic ones (ref no,
            // employee id, lookup button, treatment date, remarks), all 24 contact lens text
            // fields and all 26 glasses text fields. The name field and the log section are left
            // out.
            componentEditable.addComponent(refNoTextField);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(treatmentDateDatePicker);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(cRBcTextField);
            componentEditable.addComponent(cRDiaTextField);
            componentEditable.addComponent(cRRxTextField);
            componentEditable.addComponent(cRSphTextField);
            componentEditable.addComponent(cRCylTextField);
            componentEditable.addComponent(cRAxisTextField);
            componentEditable.addComponent(cRHTextField);
            componentEditable.addComponent(cRVTextField);
            componentEditable.addComponent(cRHvidTextField);
            componentEditable.addComponent(cLBcTextField);
            componentEditable.addComponent(cLDiaTextField);
            componentEditable.addComponent(cLRxTextField);
            componentEditable.addComponent(cLSphTextField);
            componentEditable.addComponent(cLCylTextField);
            componentEditable.addComponent(cLAxisTextField);
            componentEditable.addComponent(cLHTextField);
            componentEditable.addComponent(cLVTextField);
            componentEditable.addComponent(cLHvidTextField);
            componentEditable.addComponent(cDistTextField);
            componentEditable.addComponent(cNearTextField);
            componentEditable.addComponent(cRef1TextField);
            componentEditable.addComponent(cRef2TextField);
            componentEditable.addComponent(cRef3TextField);
            componentEditable.addComponent(cRef4TextField);
            componentEditable.addComponent(sRSphTextField);
            componentEditable.addComponent(sRCylTextField);
            componentEditable.addComponent(sRAxisTextField);
            componentEditable.addComponent(sRAddTextField);
            componentEditable.addComponent(sRPrismTextField);
            componentEditable.addComponent(sRVaTextField);
            componentEditable.addComponent(sRDistTextField);
            componentEditable.addComponent(sRNearTextField);
            componentEditable.addComponent(sRSvTextField);
            componentEditable.addComponent(sRBifTextField);
            componentEditable.addComponent(sRMfTextField);
            componentEditable.addComponent(sLSphTextField);
            componentEditable.addComponent(sLCylTextField);
            componentEditable.addComponent(sLAxisTextField);
            componentEditable.addComponent(sLAddTextField);
            componentEditable.addComponent(sLPrismTextField);
            componentEditable.addComponent(sLVaTextField);
            componentEditable.addComponent(sLDistTextField);
            componentEditable.addComponent(sLNearTextField);
            componentEditable.addComponent(sLSvTextField);
            componentEditable.addComponent(sLBifTextField);
            componentEditable.addComponent(sLMfTextField);
            componentEditable.addComponent(sRef1TextField);
            componentEditable.addComponent(sRef2TextField);
            componentEditable.addComponent(sRef3TextField);
            componentEditable.addComponent(sRef4TextField);
            
            // The inherited postInit runs only after every widget above is registered, so the
            // controller already holds the full set of 55 when that code executes.
            super.postInit();

            // Each pane is paired with the panel of the same section. The panels were added
            // straight to taskPaneContainer in initComponents, after the four panes.
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(contactLensesTaskPane, contactLensesPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(glassesTaskPane, glassesPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
            
            // Only the basic and log panels take their pane's background colour; the contact lens
            // and glasses panels keep their own.
            basicInformationPanel.setBackground(basicInformationTaskPane.getBackground());
            logInformationPanel.setBackground(logInformationTaskPane.getBackground());

            // Runs after the panels are assembled and before validation and triggers are
            // installed, and receives the group whose bindings initComponents added without
            // binding.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
            // The validator is installed before the trigger. Both rely on widgets and the binding
            // group that initComponents created.
            setupInputVerifiers();
            setupTriggers();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Adds a list-based check to empIdTextField, using empIdLovButton as the list. That button was
     * set up with the home charset, location and org id at the start of postInit.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
    }

    /**
     * Finds the binding tied to empIdTextField in bindingGroup and listens on its target side.
     * Each change to the text field's bound property reruns the employee name lookup.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent evnt) {
                        // Turns off the UI triggers of bindingGroup for empIdTextField around the
                        // lookup. The map of disabled listeners is handed back afterwards, so
                        // exactly those listeners are turned on again. getEmpName catches its own
                        // Throwable, so turnOnUiTriggers is still reached when the query fails.
                        Map<Binding, List<UiTriggerBindingListener>> disabledBindings = EpbApplicationUtility.turnOffUiTriggers(PosVipPrescripsionDetailDialog.this.bindingGroup, empIdTextField);
                        getEmpName();
                        EpbApplicationUtility.turnOnUiTriggers(disabledBindings);
                    }
                });
    }
    
    /**
     * Refreshes empNameTextField from empIdTextField. A null or empty id clears the name.
     * Otherwise EP_EMP is queried by id and home org id, and a returned EpEmp supplies the name.
     * If nothing is returned, the name field keeps its earlier text; for example, moving from a
     * found id to an unknown one leaves the old name visible.
     */
    private void getEmpName() {
        try {
            String empId = empIdTextField.getText();
            // Only null and "" count as no id. An id made of spaces is not empty, so it goes to
            // the query unchanged.
            if(empId == null || "".equals(empId)) {
                empNameTextField.setText(null);
            } else {
                // The id and the home org id fill the two placeholders in the order EMP_ID,
                // ORG_ID, as bind parameters rather than text joined into the SQL. The single
                // result is cast to EpEmp.
                EpEmp emp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] { empId, applicationHomeVariable.getHomeOrgId() }));
                // A null result means no employee matched that id in the home organisation, and
                // the name field is left untouched.
                if(emp != null) {
                    empNameTextField.setText(emp.getName());
                }
            }
        } catch (Throwable ex) {
            // Query and cast failures are logged and shown here, so they never propagate to the
            // trigger listener that called this method.
            Logger.getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Setup happens in two phases. initComponents must come first, because postInit reads fields
     * it creates, such as componentEditable, empIdLovButton and bindingGroup.
     */
    public PosVipPrescripsionDetailDialog() {
        initComponents();
        postInit();
    }

    /**
     * Builds the window. It creates the data objects and every widget, configures and binds the
     * widgets section by section, lays out four panels with GroupLayout, stacks them in
     * taskPaneContainer inside scrollPane, and packs the window. Font style 1 is bold and 0 is
     * plain. Sizes of -2 are GroupLayout.PREFERRED_SIZE, so addComponent(label, -2, 120, -2) holds
     * a label at exactly 120 pixels.
     */
    private void initComponents() {
        // The group, the controller and the entity are created before any widget. Each binding
        // below captures componentBindingSource as it stands at that moment, so the entity must
        // exist first.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // This fresh entity is the object that every entity binding below reads from and writes
        // to.
        componentBindingSource = new com.bririren.pst.entity.PosVipPrescripsion();
        recordNavigationToolBar = new com.solrolin.epbrnt.ui.RecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        contactLensesTaskPane = new JXTaskPane();
        glassesTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        refNoLabel = new JLabel();
        refNoTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        treatmentDateDatePicker = new JXDatePicker();
        treatmentDateLabel = new JLabel();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        contactLensesPanel = new JPanel();
        cRBcLabel = new JLabel();
        cRBcTextField = new JTextField();
        cLBcLabel = new JLabel();
        cLBcTextField = new JTextField();
        cRDiaLabel = new JLabel();
        cRDiaTextField = new JTextField();
        cLDiaLabel = new JLabel();
        cLDiaTextField = new JTextField();
        cRRxLabel = new JLabel();
        cRRxTextField = new JTextField();
        cLRxLabel = new JLabel();
        cLRxTextField = new JTextField();
        cRSphLabel = new JLabel();
        cRSphTextField = new JTextField();
        cLSphLabel = new JLabel();
        cLSphTextField = new JTextField();
        cRCylLabel = new JLabel();
        cRCylTextField = new JTextField();
        cLCylTextField = new JTextField();
        cLCylLabel = new JLabel();
        cRAxisLabel = new JLabel();
        cRAxisTextField = new JTextField();
        cLAxisLabel = new JLabel();
        cLAxisTextField = new JTextField();
        cRHLabel = new JLabel();
        cRHTextField = new JTextField();
        cLHLabel = new JLabel();
        cLHTextField = new JTextField();
        cRVLabel = new JLabel();
        cRVTextField = new JTextField();
        cLVLabel = new JLabel();
        cLVTextField = new JTextField();
        cRHvidLabel = new JLabel();
        cRHvidTextField = new JTextField();
        cLHvidLabel = new JLabel();
        cLHvidTextField = new JTextField();
        cDistLabel = new JLabel();
        cDistTextField = new JTextField();
        cNearTextField = new JTextField();
        cNearLabel = new JLabel();
        cRef1Label = new JLabel();
        cRef1TextField = new JTextField();
        cRef2Label = new JLabel();
        cRef2TextField = new JTextField();
        cRef3Label = new JLabel();
        cRef3TextField = new JTextField();
        cRef4Label = new JLabel();
        cRef4TextField = new JTextField();
        glassesPanel = new JPanel();
        sRSphLabel = new JLabel();
        sRSphTextField = new JTextField();
        sLSphLabel = new JLabel();
        sLSphTextField = new JTextField();
        sRCylLabel = new JLabel();
        sRCylTextField = new JTextField();
        sLCylLabel = new JLabel();
        sLCylTextField = new JTextField();
        sRAxisLabel = new JLabel();
        sRAxisTextField = new JTextField();
        sLAxisLabel = new JLabel();
        sLAxisTextField = new JTextField();
        sRAddLabel = new JLabel();
        sRAddTextField = new JTextField();
        sLAddLabel = new JLabel();
        sLAddTextField = new JTextField();
        sRPrismLabel = new JLabel();
        sRPrismTextField = new JTextField();
        sLPrismLabel = new JLabel();
        sLPrismTextField = new JTextField();
        sRVaLabel = new JLabel();
        sRVaTextField = new JTextField();
        sLVaLabel = new JLabel();
        sLVaTextField = new JTextField();
        sRDistLabel = new JLabel();
        sRDistTextField = new JTextField();
        sLDistLabel = new JLabel();
        sLDistTextField = new JTextField();
        sRNearLabel = new JLabel();
        sRNearTextField = new JTextField();
        sLNearLabel = new JLabel();
        sLNearTextField = new JTextField();
        sRSvLabel = new JLabel();
        sRSvTextField = new JTextField();
        sLSvLabel = new JLabel();
        sLSvTextField = new JTextField();
        sRBifLabel = new JLabel();
        sRBifTextField = new JTextField();
        sLBifLabel = new JLabel();
        sLBifTextField = new JTextField();
        sRMfLabel = new JLabel();
        sRMfTextField = new JTextField();
        sLMfLabel = new JLabel();
        sLMfTextField = new JTextField();
        sRef1Label = new JLabel();
        sRef1TextField = new JTextField();
        sRef2Label = new JLabel();
        sRef2TextField = new JTextField();
        sRef3Label = new JLabel();
        sRef3TextField = new JTextField();
        sRef4Label = new JLabel();
        sRef4TextField = new JTextField();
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
        timeStampTextField = new JTextField();

        // Closing the window disposes of it without ending the application, and the platform
        // chooses the window's first position on screen.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);

        recordNavigationToolBar.setName("recordNavigationToolBar"); // NOI18N

        // Gives the outer scroll pane a 1-pixel empty border. Its view, taskPaneContainer, is set
        // near the end of this method.
        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The basic pane keeps its default expanded state, while the three panes below are created
        // collapsed, so only the basic section is open at first.
        basicInformationTaskPane.setTitle("Basic ");
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // Panes are added in the order basic, contact lenses, glasses, log. Their panels are added
        // to the same container later in this method and paired with the panes in postInit.
        taskPaneContainer.add(basicInformationTaskPane);

        contactLensesTaskPane.setTitle("Contact Lenses");
        contactLensesTaskPane.setCollapsed(true);
        contactLensesTaskPane.setFocusable(false);
        contactLensesTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        contactLensesTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(contactLensesTaskPane);

        glassesTaskPane.setTitle("Glasses");
        glassesTaskPane.setCollapsed(true);
        glassesTaskPane.setFocusable(false);
        glassesTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        glassesTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(glassesTaskPane);

        logInformationTaskPane.setTitle("Log ");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Labels in this window share one style: bold 12-point SansSerif, right-aligned, 23 pixels
        // high, mostly 120 wide. The GroupLayout calls below set the width each label actually
        // gets.
        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("          Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The 20 columns and 3 rows only give a preferred size. The layout sets the scroll pane
        // around this area to 69 pixels high, with a width that grows from 612.
        remarkTextArea.setColumns(20);
        // Starts read-only, like every data widget created in this method. remarkTextArea is one
        // of the widgets that postInit registers with componentEditable.
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Binds the text area's text to the entity's remark property in both directions. The
        // entity is the source and the text area the target.
        Binding binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // A second READ_WRITE binding uses empIdTextField as its source and copies that field's
        // background colour into remarkTextArea. Whatever background the employee id field shows,
        // the remarks area follows.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // Puts the text area in its scroll pane, so text beyond the three visible rows can be
        // scrolled within the 69-pixel height.
        remarkScrollPane.setViewportView(remarkTextArea);

        refNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("redKeyLabe"); // NOI18N
        refNoLabel.setPreferredSize(new Dimension(120, 23));

        // The ref no field starts read-only and is bound to refNo. In the layout it is held at
        // exactly 150 pixels, the same as its preferred width.
        refNoTextField.setEditable(false);
        refNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        refNoTextField.setName("redKeyTextField"); // NOI18N
        refNoTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refNo}"), refNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("redKeyLabe"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        // Bound to empId. setupTriggers watches this field for changes, and empIdLovButton is
        // linked to it just below through setTextFieldForValueAtPosition1.
        empIdTextField.setEditable(false);
        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("redKeyTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Read-only, and not registered with componentEditable. It is bound READ_WRITE to empName,
        // and getEmpName writes the looked-up name into it.
        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("redKeyTextField"); // NOI18N
        empNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empName}"), empNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The picker's date property is bound, not text, so treatmentDate passes between entity
        // and picker as a Date value.
        treatmentDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        treatmentDateDatePicker.setEditable(false);
        treatmentDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        treatmentDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${treatmentDate}"), treatmentDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // RIGHT is used here where the other labels use TRAILING; with a left-to-right orientation
        // both put the text at the right edge.
        treatmentDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        treatmentDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        treatmentDateLabel.setText("Treatment Date:");
        treatmentDateLabel.setMaximumSize(new Dimension(120, 23));
        treatmentDateLabel.setMinimumSize(new Dimension(120, 23));
        treatmentDateLabel.setName("sortNumLabel"); // NOI18N
        treatmentDateLabel.setPreferredSize(new Dimension(120, 23));

        // Loads the icon from the classpath. If the resource is absent, getResource returns null
        // and the ImageIcon constructor throws. That would abort construction, because
        // initComponents has no catch.
        empIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // The lookup is configured with the id string EMP, and empIdTextField is linked as the
        // field for value position 1.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        // The basic section layout has three rows: ref no first; then employee id, name, lookup
        // button, treatment date label and picker; then remarks.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The employee row adds fixed widths of 120, 80, 2, 1, 23, 18 and 120 to the stretchable
        // name field (141) and date picker (223). With the trailing 25 gap it prefers 753 pixels
        // plus two related gaps. Extra width goes to the name field and the date picker.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(empIdLabel, -2, 120, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(empIdTextField, -2, 80, -2)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(1, 1, 1)
                        .addComponent(empIdLovButton, -2, 23, -2)
                        .addGap(18, 18, 18)
                        .addComponent(treatmentDateLabel, -2, 120, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(treatmentDateDatePicker, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(refNoLabel, -2, 120, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(refNoTextField, -2, 150, -2))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel, -2, 120, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Rows are 23 pixels high with 2-pixel gaps, except that the remark row takes the scroll
        // pane's 69 pixels. The panel therefore prefers 23 + 2 + 23 + 2 + 69 = 119 pixels of
        // height.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(refNoLabel, -2, 23, -2)
                    .addComponent(refNoTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(empIdLabel, -2, 23, -2)
                    .addComponent(empIdTextField, -2, 23, -2)
                    .addComponent(empNameTextField, -2, 23, -2)
                    .addComponent(treatmentDateLabel, -2, 23, -2)
                    .addComponent(treatmentDateDatePicker, -2, 23, -2)
                    .addComponent(empIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, -2, 23, -2)
                    .addComponent(remarkScrollPane, -2, 69, -2))
                .addGap(0, 0, 0))
        );

        // Adds the panel to the container itself, after all four panes; postInit later pairs it
        // with basicInformationTaskPane.
        taskPaneContainer.add(basicInformationPanel);

        contactLensesPanel.setName("logInformationPanel"); // NOI18N

        // The contact lens section holds cR and cL fields in pairs that share a row, then cDist
        // with cNear, then four full-width cRef rows. Each text field starts read-only and is
        // bound to the property named like it with a capital first letter, for example CRBc for
        // cRBcTextField.
        cRBcLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRBcLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRBcLabel.setText("C R Bc:");
        cRBcLabel.setMaximumSize(new Dimension(120, 23));
        cRBcLabel.setMinimumSize(new Dimension(120, 23));
        cRBcLabel.setName("redKeyLabe"); // NOI18N
        cRBcLabel.setPreferredSize(new Dimension(120, 23));

        cRBcTextField.setEditable(false);
        cRBcTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRBcTextField.setName("redKeyTextField"); // NOI18N
        cRBcTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRBc}"), cRBcTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLBcLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLBcLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLBcLabel.setText("C L Bc:");
        // The cL labels declare 145 by 23 sizes, but the layout passes 120 with PREFERRED_SIZE
        // limits. They are therefore drawn 120 pixels wide, the same as the cR labels.
        cLBcLabel.setMaximumSize(new Dimension(145, 23));
        cLBcLabel.setMinimumSize(new Dimension(145, 23));
        cLBcLabel.setName("timeStampLabel"); // NOI18N
        cLBcLabel.setPreferredSize(new Dimension(145, 23));

        cLBcTextField.setEditable(false);
        cLBcTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLBcTextField.setName("timeStampTextField"); // NOI18N
        cLBcTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLBc}"), cLBcTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRDiaLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRDiaLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRDiaLabel.setText("C R Dia:");
        cRDiaLabel.setMaximumSize(new Dimension(120, 23));
        cRDiaLabel.setMinimumSize(new Dimension(120, 23));
        cRDiaLabel.setName("creatDateLabel"); // NOI18N
        cRDiaLabel.setPreferredSize(new Dimension(120, 23));

        cRDiaTextField.setEditable(false);
        cRDiaTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRDiaTextField.setName("redKeyTextField"); // NOI18N
        cRDiaTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRDia}"), cRDiaTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLDiaLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLDiaLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLDiaLabel.setText("C L Dia:");
        cLDiaLabel.setMaximumSize(new Dimension(145, 23));
        cLDiaLabel.setMinimumSize(new Dimension(145, 23));
        cLDiaLabel.setName("creatUserIdLabel"); // NOI18N
        cLDiaLabel.setPreferredSize(new Dimension(145, 23));

        cLDiaTextField.setEditable(false);
        cLDiaTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLDiaTextField.setName("creatUserIdTextField"); // NOI18N
        cLDiaTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLDia}"), cLDiaTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRRxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRRxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRRxLabel.setText("C R Rx:");
        cRRxLabel.setMaximumSize(new Dimension(120, 23));
        cRRxLabel.setMinimumSize(new Dimension(120, 23));
        cRRxLabel.setName("lastupdateLabel"); // NOI18N
        cRRxLabel.setPreferredSize(new Dimension(120, 23));

        cRRxTextField.setEditable(false);
        cRRxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRRxTextField.setName("redKeyTextField"); // NOI18N
        cRRxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRRx}"), cRRxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLRxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLRxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLRxLabel.setText("C L Rx:");
        cLRxLabel.setMaximumSize(new Dimension(145, 23));
        cLRxLabel.setMinimumSize(new Dimension(145, 23));
        cLRxLabel.setName("lastupdateUserIdLabel"); // NOI18N
        cLRxLabel.setPreferredSize(new Dimension(145, 23));

        cLRxTextField.setEditable(false);
        cLRxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLRxTextField.setName("lastupdateUserIdTextField"); // NOI18N
        cLRxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLRx}"), cLRxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRSphLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRSphLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRSphLabel.setText("C R Sph:");
        cRSphLabel.setMaximumSize(new Dimension(120, 23));
        cRSphLabel.setMinimumSize(new Dimension(120, 23));
        cRSphLabel.setName("lastupdateLabel"); // NOI18N
        cRSphLabel.setPreferredSize(new Dimension(120, 23));

        cRSphTextField.setEditable(false);
        cRSphTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRSphTextField.setName("redKeyTextField"); // NOI18N
        cRSphTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRSph}"), cRSphTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLSphLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLSphLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLSphLabel.setText("C L Sph:");
        cLSphLabel.setMaximumSize(new Dimension(120, 23));
        cLSphLabel.setMinimumSize(new Dimension(120, 23));
        cLSphLabel.setName("lastupdateLabel"); // NOI18N
        cLSphLabel.setPreferredSize(new Dimension(120, 23));

        cLSphTextField.setEditable(false);
        cLSphTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLSphTextField.setName("redKeyTextField"); // NOI18N
        cLSphTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLSph}"), cLSphTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRCylLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRCylLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRCylLabel.setText("C R Cyl:");
        cRCylLabel.setMaximumSize(new Dimension(120, 23));
        cRCylLabel.setMinimumSize(new Dimension(120, 23));
        cRCylLabel.setName("lastupdateLabel"); // NOI18N
        cRCylLabel.setPreferredSize(new Dimension(120, 23));

        cRCylTextField.setEditable(false);
        cRCylTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRCylTextField.setName("redKeyTextField"); // NOI18N
        cRCylTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRCyl}"), cRCylTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // This text field is configured before its label. Creation order has no effect on where
        // widgets appear; only the GroupLayout groups below decide that.
        cLCylTextField.setEditable(false);
        cLCylTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLCylTextField.setName("redKeyTextField"); // NOI18N
        cLCylTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLCyl}"), cLCylTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLCylLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLCylLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLCylLabel.setText("C L Cyl:");
        cLCylLabel.setMaximumSize(new Dimension(120, 23));
        cLCylLabel.setMinimumSize(new Dimension(120, 23));
        cLCylLabel.setName("lastupdateLabel"); // NOI18N
        cLCylLabel.setPreferredSize(new Dimension(120, 23));

        cRAxisLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRAxisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRAxisLabel.setText("C R Axis:");
        cRAxisLabel.setMaximumSize(new Dimension(120, 23));
        cRAxisLabel.setMinimumSize(new Dimension(120, 23));
        cRAxisLabel.setName("lastupdateLabel"); // NOI18N
        cRAxisLabel.setPreferredSize(new Dimension(120, 23));

        cRAxisTextField.setEditable(false);
        cRAxisTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRAxisTextField.setName("redKeyTextField"); // NOI18N
        cRAxisTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRAxis}"), cRAxisTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLAxisLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLAxisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLAxisLabel.setText("C L Axis:");
        cLAxisLabel.setMaximumSize(new Dimension(120, 23));
        cLAxisLabel.setMinimumSize(new Dimension(120, 23));
        cLAxisLabel.setName("lastupdateLabel"); // NOI18N
        cLAxisLabel.setPreferredSize(new Dimension(120, 23));

        cLAxisTextField.setEditable(false);
        cLAxisTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLAxisTextField.setName("redKeyTextField"); // NOI18N
        cLAxisTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLAxis}"), cLAxisTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRHLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRHLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRHLabel.setText("C R H:");
        cRHLabel.setMaximumSize(new Dimension(120, 23));
        cRHLabel.setMinimumSize(new Dimension(120, 23));
        cRHLabel.setName("lastupdateLabel"); // NOI18N
        cRHLabel.setPreferredSize(new Dimension(120, 23));

        cRHTextField.setEditable(false);
        cRHTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRHTextField.setName("redKeyTextField"); // NOI18N
        cRHTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRH}"), cRHTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLHLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLHLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLHLabel.setText("C L H:");
        cLHLabel.setMaximumSize(new Dimension(120, 23));
        cLHLabel.setMinimumSize(new Dimension(120, 23));
        cLHLabel.setName("lastupdateLabel"); // NOI18N
        cLHLabel.setPreferredSize(new Dimension(120, 23));

        cLHTextField.setEditable(false);
        cLHTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLHTextField.setName("redKeyTextField"); // NOI18N
        cLHTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLH}"), cLHTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRVLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRVLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRVLabel.setText("C R V:");
        cRVLabel.setMaximumSize(new Dimension(120, 23));
        cRVLabel.setMinimumSize(new Dimension(120, 23));
        cRVLabel.setName("lastupdateLabel"); // NOI18N
        cRVLabel.setPreferredSize(new Dimension(120, 23));

        cRVTextField.setEditable(false);
        cRVTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRVTextField.setName("redKeyTextField"); // NOI18N
        cRVTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRV}"), cRVTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLVLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLVLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLVLabel.setText("C L V:");
        cLVLabel.setMaximumSize(new Dimension(120, 23));
        cLVLabel.setMinimumSize(new Dimension(120, 23));
        cLVLabel.setName("lastupdateLabel"); // NOI18N
        cLVLabel.setPreferredSize(new Dimension(120, 23));

        cLVTextField.setEditable(false);
        cLVTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLVTextField.setName("redKeyTextField"); // NOI18N
        cLVTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLV}"), cLVTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRHvidLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRHvidLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cRHvidLabel.setText("C R Hvid:");
        cRHvidLabel.setMaximumSize(new Dimension(120, 23));
        cRHvidLabel.setMinimumSize(new Dimension(120, 23));
        cRHvidLabel.setName("lastupdateLabel"); // NOI18N
        cRHvidLabel.setPreferredSize(new Dimension(120, 23));

        cRHvidTextField.setEditable(false);
        cRHvidTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRHvidTextField.setName("redKeyTextField"); // NOI18N
        cRHvidTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRHvid}"), cRHvidTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cLHvidLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cLHvidLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cLHvidLabel.setText("C L Hvid:");
        cLHvidLabel.setMaximumSize(new Dimension(120, 23));
        cLHvidLabel.setMinimumSize(new Dimension(120, 23));
        cLHvidLabel.setName("lastupdateLabel"); // NOI18N
        cLHvidLabel.setPreferredSize(new Dimension(120, 23));

        cLHvidTextField.setEditable(false);
        cLHvidTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cLHvidTextField.setName("redKeyTextField"); // NOI18N
        cLHvidTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CLHvid}"), cLHvidTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cDistLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cDistLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cDistLabel.setText("C Dist:");
        cDistLabel.setMaximumSize(new Dimension(120, 23));
        cDistLabel.setMinimumSize(new Dimension(120, 23));
        cDistLabel.setName("lastupdateLabel"); // NOI18N
        cDistLabel.setPreferredSize(new Dimension(120, 23));

        cDistTextField.setEditable(false);
        cDistTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cDistTextField.setName("redKeyTextField"); // NOI18N
        cDistTextField.setPreferredSize(new Dimension(150, 23));

        // cDist and cNear share one row in the layout, with cDist in the left columns and cNear in
        // the right.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CDist}"), cDistTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cNearTextField.setEditable(false);
        cNearTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cNearTextField.setName("redKeyTextField"); // NOI18N
        cNearTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CNear}"), cNearTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cNearLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cNearLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cNearLabel.setText("C Near:");
        cNearLabel.setMaximumSize(new Dimension(120, 23));
        cNearLabel.setMinimumSize(new Dimension(120, 23));
        cNearLabel.setName("lastupdateLabel"); // NOI18N
        cNearLabel.setPreferredSize(new Dimension(120, 23));

        cRef1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRef1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        cRef1Label.setText("C Ref1:");
        cRef1Label.setMaximumSize(new Dimension(120, 23));
        cRef1Label.setMinimumSize(new Dimension(120, 23));
        cRef1Label.setName("lastupdateLabel"); // NOI18N
        cRef1Label.setPreferredSize(new Dimension(120, 23));

        cRef1TextField.setEditable(false);
        cRef1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRef1TextField.setName("redKeyTextField"); // NOI18N
        cRef1TextField.setPreferredSize(new Dimension(150, 23));

        // The four cRef fields each take a whole row. In the horizontal layout they sit across
        // both column pairs, starting at a preferred 612 pixels and free to grow.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRef1}"), cRef1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRef2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        cRef2Label.setText("C Ref2:");
        cRef2Label.setMaximumSize(new Dimension(120, 23));
        cRef2Label.setMinimumSize(new Dimension(120, 23));
        cRef2Label.setName("lastupdateLabel"); // NOI18N
        cRef2Label.setPreferredSize(new Dimension(120, 23));

        cRef2TextField.setEditable(false);
        cRef2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRef2TextField.setName("redKeyTextField"); // NOI18N
        cRef2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRef2}"), cRef2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRef3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        cRef3Label.setText("C Ref3:");
        cRef3Label.setMaximumSize(new Dimension(120, 23));
        cRef3Label.setMinimumSize(new Dimension(120, 23));
        cRef3Label.setName("lastupdateLabel"); // NOI18N
        cRef3Label.setPreferredSize(new Dimension(120, 23));

        cRef3TextField.setEditable(false);
        cRef3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRef3TextField.setName("redKeyTextField"); // NOI18N
        cRef3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRef3}"), cRef3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cRef4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cRef4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        cRef4Label.setText("C Ref4:");
        cRef4Label.setMaximumSize(new Dimension(120, 23));
        cRef4Label.setMinimumSize(new Dimension(120, 23));
        cRef4Label.setName("lastupdateLabel"); // NOI18N
        cRef4Label.setPreferredSize(new Dimension(120, 23));

        cRef4TextField.setEditable(false);
        cRef4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cRef4TextField.setName("redKeyTextField"); // NOI18N
        cRef4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${CRef4}"), cRef4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Contact lens layout: a 120-pixel label column, a text column preferring 230, a 25 gap, a
        // second label column at 120, and a text column preferring 233. All text columns can
        // stretch, and the cRef fields span the whole width from 612.
        GroupLayout contactLensesPanelLayout = new GroupLayout(contactLensesPanel);
        contactLensesPanel.setLayout(contactLensesPanelLayout);
        // The paired rows prefer 120 + 230 + 25 + 120 + 233 + 25 = 753 pixels plus two related
        // gaps. The cRef rows need 120 + 612 + 25 = 757 plus one gap, so extra width is shared by
        // the stretchable columns.
        contactLensesPanelLayout.setHorizontalGroup(
            contactLensesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cRef4Label, -2, 120, -2)
                    .addComponent(cRef3Label, -2, 120, -2)
                    .addComponent(cRef2Label, -2, 120, -2)
                    .addComponent(cRef1Label, -2, 120, -2)
                    .addComponent(cDistLabel, -2, 120, -2)
                    .addComponent(cRHvidLabel, -2, 120, -2)
                    .addComponent(cRVLabel, -2, 120, -2)
                    .addComponent(cRHLabel, -2, 120, -2)
                    .addComponent(cRAxisLabel, -2, 120, -2)
                    .addComponent(cRCylLabel, -2, 120, -2)
                    .addComponent(cRSphLabel, -2, 120, -2)
                    .addComponent(cRRxLabel, -2, 120, -2)
                    .addComponent(cRDiaLabel, -2, 120, -2)
                    .addComponent(cRBcLabel, -2, 120, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cDistTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRHvidTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRVTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRBcTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRDiaTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRRxTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRSphTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRCylTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRAxisTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .addComponent(cRHTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                        .addGap(25, 25, 25)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cNearLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLHvidLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLVLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLHLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLAxisLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLCylLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLSphLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLRxLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLDiaLabel, Alignment.TRAILING, -2, 120, -2)
                            .addComponent(cLBcLabel, Alignment.TRAILING, -2, 120, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cNearTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLHvidTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLVTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLBcTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLRxTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLDiaTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLCylTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLSphTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLAxisTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(cLHTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)))
                    .addComponent(cRef4TextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                    .addComponent(cRef3TextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                    .addComponent(cRef2TextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                    .addComponent(cRef1TextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // There are 14 rows of 23 pixels joined by 13 gaps of 2: nine cR/cL pairs, the cDist/cNear
        // row and four cRef rows. The preferred height is 14 × 23 + 13 × 2 = 348.
        contactLensesPanelLayout.setVerticalGroup(
            contactLensesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRBcLabel, -2, 23, -2)
                    .addComponent(cRBcTextField, -2, 23, -2)
                    .addComponent(cLBcTextField, -2, 23, -2)
                    .addComponent(cLBcLabel, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRDiaLabel, -2, 23, -2)
                    .addComponent(cLDiaLabel, -2, 23, -2)
                    .addComponent(cLDiaTextField, -2, 23, -2)
                    .addComponent(cRDiaTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRRxLabel, -2, 23, -2)
                    .addComponent(cRRxTextField, -2, 23, -2)
                    .addComponent(cLRxLabel, -2, 23, -2)
                    .addComponent(cLRxTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRSphLabel, -2, 23, -2)
                    .addComponent(cRSphTextField, -2, 23, -2)
                    .addComponent(cLSphLabel, -2, 23, -2)
                    .addComponent(cLSphTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRCylLabel, -2, 23, -2)
                    .addComponent(cLCylLabel, -2, 23, -2)
                    .addComponent(cLCylTextField, -2, 23, -2)
                    .addComponent(cRCylTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRAxisLabel, -2, 23, -2)
                    .addComponent(cLAxisLabel, -2, 23, -2)
                    .addComponent(cLAxisTextField, -2, 23, -2)
                    .addComponent(cRAxisTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRHLabel, -2, 23, -2)
                    .addComponent(cLHLabel, -2, 23, -2)
                    .addComponent(cLHTextField, -2, 23, -2)
                    .addComponent(cRHTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRVLabel, -2, 23, -2)
                    .addComponent(cRVTextField, -2, 23, -2)
                    .addComponent(cLVLabel, -2, 23, -2)
                    .addComponent(cLVTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRHvidLabel, -2, 23, -2)
                    .addComponent(cRHvidTextField, -2, 23, -2)
                    .addComponent(cLHvidLabel, -2, 23, -2)
                    .addComponent(cLHvidTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cDistLabel, -2, 23, -2)
                    .addComponent(cDistTextField, -2, 23, -2)
                    .addComponent(cNearLabel, -2, 23, -2)
                    .addComponent(cNearTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRef1Label, -2, 23, -2)
                    .addComponent(cRef1TextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRef2Label, -2, 23, -2)
                    .addComponent(cRef2TextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRef3Label, -2, 23, -2)
                    .addComponent(cRef3TextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cRef4Label, -2, 23, -2)
                    .addComponent(cRef4TextField, -2, 23, -2)))
        );

        // Adds the contact lens panel to the container after the basic panel; postInit pairs it
        // with contactLensesTaskPane.
        taskPaneContainer.add(contactLensesPanel);

        glassesPanel.setName("logInformationPanel"); // NOI18N

        // The glasses section follows the same pattern: sR and sL fields in pairs, then four sRef
        // rows. Each text field starts read-only and is bound to the property named like it with a
        // capital first letter, such as SRSph for sRSphTextField.
        sRSphLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRSphLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRSphLabel.setText("S R Sph:");
        sRSphLabel.setMaximumSize(new Dimension(120, 23));
        sRSphLabel.setMinimumSize(new Dimension(120, 23));
        sRSphLabel.setName("redKeyLabe"); // NOI18N
        sRSphLabel.setPreferredSize(new Dimension(120, 23));

        sRSphTextField.setEditable(false);
        sRSphTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRSphTextField.setName("redKeyTextField"); // NOI18N
        sRSphTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRSph}"), sRSphTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLSphLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLSphLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLSphLabel.setText("S L Sph:");
        // As in the contact lens section, these 145-pixel sL label sizes are replaced in the
        // layout by an explicit 120-pixel width.
        sLSphLabel.setMaximumSize(new Dimension(145, 23));
        sLSphLabel.setMinimumSize(new Dimension(145, 23));
        sLSphLabel.setName("timeStampLabel"); // NOI18N
        sLSphLabel.setPreferredSize(new Dimension(145, 23));

        sLSphTextField.setEditable(false);
        sLSphTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLSphTextField.setName("timeStampTextField"); // NOI18N
        sLSphTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLSph}"), sLSphTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRCylLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRCylLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRCylLabel.setText("S R Cyl:");
        sRCylLabel.setMaximumSize(new Dimension(120, 23));
        sRCylLabel.setMinimumSize(new Dimension(120, 23));
        sRCylLabel.setName("creatDateLabel"); // NOI18N
        sRCylLabel.setPreferredSize(new Dimension(120, 23));

        sRCylTextField.setEditable(false);
        sRCylTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRCylTextField.setName("redKeyTextField"); // NOI18N
        sRCylTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRCyl}"), sRCylTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLCylLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLCylLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLCylLabel.setText("S L Cyl:");
        sLCylLabel.setMaximumSize(new Dimension(145, 23));
        sLCylLabel.setMinimumSize(new Dimension(145, 23));
        sLCylLabel.setName("creatUserIdLabel"); // NOI18N
        sLCylLabel.setPreferredSize(new Dimension(145, 23));

        sLCylTextField.setEditable(false);
        sLCylTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLCylTextField.setName("creatUserIdTextField"); // NOI18N
        sLCylTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLCyl}"), sLCylTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRAxisLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRAxisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRAxisLabel.setText("S R Axis:");
        sRAxisLabel.setMaximumSize(new Dimension(120, 23));
        sRAxisLabel.setMinimumSize(new Dimension(120, 23));
        sRAxisLabel.setName("lastupdateLabel"); // NOI18N
        sRAxisLabel.setPreferredSize(new Dimension(120, 23));

        sRAxisTextField.setEditable(false);
        sRAxisTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRAxisTextField.setName("redKeyTextField"); // NOI18N
        sRAxisTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRAxis}"), sRAxisTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLAxisLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLAxisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLAxisLabel.setText("S L Axis:");
        sLAxisLabel.setMaximumSize(new Dimension(145, 23));
        sLAxisLabel.setMinimumSize(new Dimension(145, 23));
        sLAxisLabel.setName("lastupdateUserIdLabel"); // NOI18N
        sLAxisLabel.setPreferredSize(new Dimension(145, 23));

        sLAxisTextField.setEditable(false);
        sLAxisTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLAxisTextField.setName("lastupdateUserIdTextField"); // NOI18N
        sLAxisTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLAxis}"), sLAxisTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRAddLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRAddLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRAddLabel.setText("S R Add:");
        sRAddLabel.setMaximumSize(new Dimension(120, 23));
        sRAddLabel.setMinimumSize(new Dimension(120, 23));
        sRAddLabel.setName("lastupdateLabel"); // NOI18N
        sRAddLabel.setPreferredSize(new Dimension(120, 23));

        sRAddTextField.setEditable(false);
        sRAddTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRAddTextField.setName("redKeyTextField"); // NOI18N
        sRAddTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRAdd}"), sRAddTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLAddLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLAddLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLAddLabel.setText("S L Add:");
        sLAddLabel.setMaximumSize(new Dimension(120, 23));
        sLAddLabel.setMinimumSize(new Dimension(120, 23));
        sLAddLabel.setName("lastupdateLabel"); // NOI18N
        sLAddLabel.setPreferredSize(new Dimension(120, 23));

        sLAddTextField.setEditable(false);
        sLAddTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLAddTextField.setName("redKeyTextField"); // NOI18N
        sLAddTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLAdd}"), sLAddTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRPrismLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRPrismLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRPrismLabel.setText("S R Prism:");
        sRPrismLabel.setMaximumSize(new Dimension(120, 23));
        sRPrismLabel.setMinimumSize(new Dimension(120, 23));
        sRPrismLabel.setName("lastupdateLabel"); // NOI18N
        sRPrismLabel.setPreferredSize(new Dimension(120, 23));

        sRPrismTextField.setEditable(false);
        sRPrismTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRPrismTextField.setName("redKeyTextField"); // NOI18N
        sRPrismTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRPrism}"), sRPrismTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLPrismLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLPrismLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLPrismLabel.setText("S L Prism:");
        sLPrismLabel.setMaximumSize(new Dimension(120, 23));
        sLPrismLabel.setMinimumSize(new Dimension(120, 23));
        sLPrismLabel.setName("lastupdateLabel"); // NOI18N
        sLPrismLabel.setPreferredSize(new Dimension(120, 23));

        sLPrismTextField.setEditable(false);
        sLPrismTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLPrismTextField.setName("redKeyTextField"); // NOI18N
        sLPrismTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLPrism}"), sLPrismTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRVaLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRVaLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRVaLabel.setText("S R Va:");
        sRVaLabel.setMaximumSize(new Dimension(120, 23));
        sRVaLabel.setMinimumSize(new Dimension(120, 23));
        sRVaLabel.setName("lastupdateLabel"); // NOI18N
        sRVaLabel.setPreferredSize(new Dimension(120, 23));

        sRVaTextField.setEditable(false);
        sRVaTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRVaTextField.setName("redKeyTextField"); // NOI18N
        sRVaTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRVa}"), sRVaTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLVaLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLVaLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLVaLabel.setText("S L Va:");
        sLVaLabel.setMaximumSize(new Dimension(120, 23));
        sLVaLabel.setMinimumSize(new Dimension(120, 23));
        sLVaLabel.setName("lastupdateLabel"); // NOI18N
        sLVaLabel.setPreferredSize(new Dimension(120, 23));

        sLVaTextField.setEditable(false);
        sLVaTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLVaTextField.setName("redKeyTextField"); // NOI18N
        sLVaTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLVa}"), sLVaTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRDistLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRDistLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRDistLabel.setText("S R Dist:");
        sRDistLabel.setMaximumSize(new Dimension(120, 23));
        sRDistLabel.setMinimumSize(new Dimension(120, 23));
        sRDistLabel.setName("lastupdateLabel"); // NOI18N
        sRDistLabel.setPreferredSize(new Dimension(120, 23));

        sRDistTextField.setEditable(false);
        sRDistTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRDistTextField.setName("redKeyTextField"); // NOI18N
        sRDistTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRDist}"), sRDistTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLDistLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLDistLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLDistLabel.setText("S L Dist:");
        sLDistLabel.setMaximumSize(new Dimension(120, 23));
        sLDistLabel.setMinimumSize(new Dimension(120, 23));
        sLDistLabel.setName("lastupdateLabel"); // NOI18N
        sLDistLabel.setPreferredSize(new Dimension(120, 23));

        sLDistTextField.setEditable(false);
        sLDistTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLDistTextField.setName("redKeyTextField"); // NOI18N
        sLDistTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLDist}"), sLDistTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRNearLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRNearLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRNearLabel.setText("S R Near:");
        sRNearLabel.setMaximumSize(new Dimension(120, 23));
        sRNearLabel.setMinimumSize(new Dimension(120, 23));
        sRNearLabel.setName("lastupdateLabel"); // NOI18N
        sRNearLabel.setPreferredSize(new Dimension(120, 23));

        sRNearTextField.setEditable(false);
        sRNearTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRNearTextField.setName("redKeyTextField"); // NOI18N
        sRNearTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRNear}"), sRNearTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLNearLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLNearLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLNearLabel.setText("S L Near:");
        sLNearLabel.setMaximumSize(new Dimension(120, 23));
        sLNearLabel.setMinimumSize(new Dimension(120, 23));
        sLNearLabel.setName("lastupdateLabel"); // NOI18N
        sLNearLabel.setPreferredSize(new Dimension(120, 23));

        sLNearTextField.setEditable(false);
        sLNearTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLNearTextField.setName("redKeyTextField"); // NOI18N
        sLNearTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLNear}"), sLNearTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRSvLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRSvLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRSvLabel.setText("S R Sv:");
        sRSvLabel.setMaximumSize(new Dimension(120, 23));
        sRSvLabel.setMinimumSize(new Dimension(120, 23));
        sRSvLabel.setName("lastupdateLabel"); // NOI18N
        sRSvLabel.setPreferredSize(new Dimension(120, 23));

        sRSvTextField.setEditable(false);
        sRSvTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRSvTextField.setName("redKeyTextField"); // NOI18N
        sRSvTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRSv}"), sRSvTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLSvLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLSvLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLSvLabel.setText("S L Sv:");
        sLSvLabel.setMaximumSize(new Dimension(120, 23));
        sLSvLabel.setMinimumSize(new Dimension(120, 23));
        sLSvLabel.setName("lastupdateLabel"); // NOI18N
        sLSvLabel.setPreferredSize(new Dimension(120, 23));

        sLSvTextField.setEditable(false);
        sLSvTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLSvTextField.setName("redKeyTextField"); // NOI18N
        sLSvTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLSv}"), sLSvTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRBifLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRBifLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRBifLabel.setText("S R Bif:");
        sRBifLabel.setMaximumSize(new Dimension(120, 23));
        sRBifLabel.setMinimumSize(new Dimension(120, 23));
        sRBifLabel.setName("lastupdateLabel"); // NOI18N
        sRBifLabel.setPreferredSize(new Dimension(120, 23));

        sRBifTextField.setEditable(false);
        sRBifTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRBifTextField.setName("redKeyTextField"); // NOI18N
        sRBifTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRBif}"), sRBifTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLBifLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLBifLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLBifLabel.setText("S L Bif:");
        sLBifLabel.setMaximumSize(new Dimension(120, 23));
        sLBifLabel.setMinimumSize(new Dimension(120, 23));
        sLBifLabel.setName("lastupdateLabel"); // NOI18N
        sLBifLabel.setPreferredSize(new Dimension(120, 23));

        sLBifTextField.setEditable(false);
        sLBifTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLBifTextField.setName("redKeyTextField"); // NOI18N
        sLBifTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLBif}"), sLBifTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRMfLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRMfLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRMfLabel.setText("S R MF:");
        sRMfLabel.setMaximumSize(new Dimension(120, 23));
        sRMfLabel.setMinimumSize(new Dimension(120, 23));
        sRMfLabel.setName("lastupdateLabel"); // NOI18N
        sRMfLabel.setPreferredSize(new Dimension(120, 23));

        sRMfTextField.setEditable(false);
        sRMfTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRMfTextField.setName("redKeyTextField"); // NOI18N
        sRMfTextField.setPreferredSize(new Dimension(150, 23));

        // The Mf pair is bound like the other pairs, but it is laid out as its own row below the
        // two ten-row columns, not inside them.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRMf}"), sRMfTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sLMfLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sLMfLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sLMfLabel.setText("S L MF:");
        sLMfLabel.setMaximumSize(new Dimension(120, 23));
        sLMfLabel.setMinimumSize(new Dimension(120, 23));
        sLMfLabel.setName("lastupdateLabel"); // NOI18N
        sLMfLabel.setPreferredSize(new Dimension(120, 23));

        sLMfTextField.setEditable(false);
        sLMfTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sLMfTextField.setName("redKeyTextField"); // NOI18N
        sLMfTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SLMf}"), sLMfTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRef1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef1Label.setText("S Ref1:");
        sRef1Label.setMaximumSize(new Dimension(120, 23));
        sRef1Label.setMinimumSize(new Dimension(120, 23));
        sRef1Label.setName("lastupdateLabel"); // NOI18N
        sRef1Label.setPreferredSize(new Dimension(120, 23));

        sRef1TextField.setEditable(false);
        sRef1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRef1TextField.setName("redKeyTextField"); // NOI18N
        sRef1TextField.setPreferredSize(new Dimension(150, 23));

        // The four sRef fields are full-width rows. They sit in the same column group as the
        // nested pair rows and stretch from a preferred 612 pixels.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRef1}"), sRef1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRef2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef2Label.setText("S Ref2:");
        sRef2Label.setMaximumSize(new Dimension(120, 23));
        sRef2Label.setMinimumSize(new Dimension(120, 23));
        sRef2Label.setName("lastupdateLabel"); // NOI18N
        sRef2Label.setPreferredSize(new Dimension(120, 23));

        sRef2TextField.setEditable(false);
        sRef2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRef2TextField.setName("redKeyTextField"); // NOI18N
        sRef2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRef2}"), sRef2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRef3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef3Label.setText("S Ref3:");
        sRef3Label.setMaximumSize(new Dimension(120, 23));
        sRef3Label.setMinimumSize(new Dimension(120, 23));
        sRef3Label.setName("lastupdateLabel"); // NOI18N
        sRef3Label.setPreferredSize(new Dimension(120, 23));

        sRef3TextField.setEditable(false);
        sRef3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRef3TextField.setName("redKeyTextField"); // NOI18N
        sRef3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRef3}"), sRef3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sRef4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sRef4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef4Label.setText("S Ref4:");
        sRef4Label.setMaximumSize(new Dimension(120, 23));
        sRef4Label.setMinimumSize(new Dimension(120, 23));
        sRef4Label.setName("lastupdateLabel"); // NOI18N
        sRef4Label.setPreferredSize(new Dimension(120, 23));

        sRef4TextField.setEditable(false);
        sRef4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        sRef4TextField.setName("redKeyTextField"); // NOI18N
        sRef4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${SRef4}"), sRef4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Glasses layout: a left label column, then either a full-width sRef field or a nested row
        // made of sR text fields (235), an 18 gap, sL labels (120) and sL text fields (235).
        GroupLayout glassesPanelLayout = new GroupLayout(glassesPanel);
        glassesPanel.setLayout(glassesPanelLayout);
        // A pair row prefers 120 + 235 + 18 + 120 + 235 + 25 = 753 pixels plus two related gaps. A
        // sRef row prefers 120 + 612 + 25 = 757 plus one gap.
        glassesPanelLayout.setHorizontalGroup(
            glassesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(glassesPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(sRMfLabel, -2, 120, -2)
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(sRef4Label, -2, 120, -2)
                            .addComponent(sRef3Label, -2, 120, -2)
                            .addComponent(sRef2Label, -2, 120, -2)
                            .addComponent(sRef1Label, -2, 120, -2)
                            .addComponent(sRBifLabel, -2, 120, -2)
                            .addComponent(sRSvLabel, -2, 120, -2)
                            .addComponent(sRNearLabel, -2, 120, -2)
                            .addComponent(sRDistLabel, -2, 120, -2)
                            .addComponent(sRVaLabel, -2, 120, -2)
                            .addComponent(sRPrismLabel, -2, 120, -2)
                            .addComponent(sRAddLabel, -2, 120, -2)
                            .addComponent(sRAxisLabel, -2, 120, -2)
                            .addComponent(sRCylLabel, -2, 120, -2)
                            .addComponent(sRSphLabel, -2, 120, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(sRef4TextField, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                            .addComponent(sRef3TextField, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                            .addComponent(sRef2TextField, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                            .addComponent(sRef1TextField, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(sRBifTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRSvTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRNearTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRSphTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRCylTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRAxisTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRAddTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRPrismTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRVaTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRDistTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sRMfTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(sLMfLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLBifLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLSvLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLNearLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLDistLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLVaLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLPrismLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLAddLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLAxisLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLCylLabel, Alignment.TRAILING, -2, 120, -2)
                                    .addComponent(sLSphLabel, Alignment.TRAILING, -2, 120, -2))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(sLMfTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLBifTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLSvTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLNearTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLSphTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLAxisTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLCylTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLPrismTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLAddTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLVaTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                                    .addComponent(sLDistTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))))))
                .addGap(25, 25, 25))
        );
        // The sR and sL columns are two sequences of ten rows placed in parallel, each 10 × 23 + 9
        // × 2 = 248 high. The Mf row and the four sRef rows follow, each adding 2 + 23, for 248 +
        // 5 × 25 = 373 pixels.
        glassesPanelLayout.setVerticalGroup(
            glassesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(glassesPanelLayout.createSequentialGroup()
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRSphLabel, -2, 23, -2)
                            .addComponent(sRSphTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRCylLabel, -2, 23, -2)
                            .addComponent(sRCylTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRAxisLabel, -2, 23, -2)
                            .addComponent(sRAxisTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRAddLabel, -2, 23, -2)
                            .addComponent(sRAddTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRPrismLabel, -2, 23, -2)
                            .addComponent(sRPrismTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRVaLabel, -2, 23, -2)
                            .addComponent(sRVaTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRDistLabel, -2, 23, -2)
                            .addComponent(sRDistTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRNearLabel, -2, 23, -2)
                            .addComponent(sRNearTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRSvLabel, -2, 23, -2)
                            .addComponent(sRSvTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sRBifLabel, -2, 23, -2)
                            .addComponent(sRBifTextField, -2, 23, -2)))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLSphTextField, -2, 23, -2)
                            .addComponent(sLSphLabel, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLCylLabel, -2, 23, -2)
                            .addComponent(sLCylTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLAxisLabel, -2, 23, -2)
                            .addComponent(sLAxisTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLAddLabel, -2, 23, -2)
                            .addComponent(sLAddTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLPrismLabel, -2, 23, -2)
                            .addComponent(sLPrismTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLVaLabel, -2, 23, -2)
                            .addComponent(sLVaTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLDistLabel, -2, 23, -2)
                            .addComponent(sLDistTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLNearLabel, -2, 23, -2)
                            .addComponent(sLNearTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLSvLabel, -2, 23, -2)
                            .addComponent(sLSvTextField, -2, 23, -2))
                        .addGap(2, 2, 2)
                        .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(sLBifLabel, -2, 23, -2)
                            .addComponent(sLBifTextField, -2, 23, -2))))
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(sRMfLabel, -2, 23, -2)
                    .addComponent(sLMfLabel, -2, 23, -2)
                    .addComponent(sLMfTextField, -2, 23, -2)
                    .addComponent(sRMfTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(sRef1TextField, -2, 23, -2)
                    .addComponent(sRef1Label, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(sRef2TextField, -2, 23, -2)
                    .addComponent(sRef2Label, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(sRef3TextField, -2, 23, -2)
                    .addComponent(sRef3Label, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(sRef4TextField, -2, 23, -2)
                    .addComponent(sRef4Label, -2, 23, -2)))
        );

        // Adds the glasses panel as the third panel in the container; postInit pairs it with
        // glassesTaskPane.
        taskPaneContainer.add(glassesPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        // The log section shows record key, time stamp, create date and user, and last-update date
        // and user, in two label and value columns. All its fields are read-only, and none is
        // registered in postInit.
        creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // The create and last-update pickers bind their date property. The user ids, the record
        // key and the time stamp bind text.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(145, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(145, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(145, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(145, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        // Bound to recKey. The label shows the literal text REC_KEY.
        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(145, 23));
        timeStampLabel.setMinimumSize(new Dimension(145, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(145, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log layout widths: left labels 120, values preferring 224, an 18 gap, right labels held
        // at 145, values preferring 221, and a trailing 25. That totals 120 + 224 + 18 + 145 + 221
        // + 25 = 753 plus two related gaps.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(redKeyLabel, -2, 120, -2)
                    .addComponent(creatDateLabel, -2, 120, -2)
                    .addComponent(lastupdateLabel, -2, 120, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(timeStampLabel, -2, 145, -2)
                    .addComponent(creatUserIdLabel, -2, 145, -2)
                    .addComponent(lastupdateUserIdLabel, -2, 145, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Three rows. In the last row the date label is pushed 2 pixels down inside a sequence, so
        // that row is max(23, 2 + 23) = 25 high, and the panel prefers 23 + 2 + 23 + 2 + 25 = 75.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(redKeyLabel, -2, 23, -2)
                    .addComponent(redKeyTextField, -2, 23, -2)
                    .addComponent(timeStampTextField, -2, 23, -2)
                    .addComponent(timeStampLabel, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(creatDateLabel, -2, 23, -2)
                    .addComponent(creatDateDatePicker, -2, 23, -2)
                    .addComponent(creatUserIdLabel, -2, 23, -2)
                    .addComponent(creatUserIdTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(lastupdateUserIdTextField, -2, 23, -2)
                        .addComponent(lastupdateUserIdLabel, -2, 23, -2)
                        .addComponent(lastupdateDatePicker, -2, 23, -2))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lastupdateLabel, -2, 23, -2))))
        );

        // Adds the log panel last, so the container ends with the four panes followed by the four
        // panels; postInit pairs this one with logInformationTaskPane.
        taskPaneContainer.add(logInformationPanel);

        // The container becomes the scroll pane's view, so sections taller than the window scroll
        // together.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds the toolbar above the scroll pane. Both span the full width,
        // prefer 800 pixels and can grow.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(recordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred height. After a 2-pixel gap, the scroll pane prefers 623
        // pixels and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(recordNavigationToolBar, -2, GroupLayout.DEFAULT_SIZE, -2)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
        );

        // Sizes the window from the preferred sizes set above. This happens before postInit runs,
        // so the pane and panel pairing done there comes after this first sizing.
        pack();
    }
}
