/*
 * Shows one Assortment record in a Swing dialog, along with a table of its AssortmentDtl lines.
 * The constructor runs initComponents first, which builds the widgets and ties them through
 * bindingGroup to componentBindingSource and to the observable assortmentDtlList. It then runs
 * postInit, which registers the input components with componentEditable, calls super.postInit(),
 * moves each panel into its task pane, and adds table tweaks, lazy binding and list validation.
 * The getFactual overrides hand the base class the record, binding group, availability bean and
 * navigation toolbar, and setFactualComponentBindingSource lets it store a different Assortment.
 * setupTransferableMasterFunctionModules links the detail table and its toolbar to a module over
 * the AssortmentDtl list. getFactualNewEntityInstance builds a blank Assortment whose orgId
 * follows the ORG application setting.
 */
package com.solrolin.app.assortment.ui;

import com.solrolin.epbaba.AbstractComplexDetailEpbApplication;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbaba.module.TransferableMasterFunctionModule;
import com.solrolin.epbbns.bean.BooleanBean;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.AssortmentDtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Detail dialog for a single Assortment record, built on AbstractComplexDetailEpbApplication. The
 * header fields are bound to componentBindingSource, and the AssortmentDtl lines are bound to
 * assortmentDtlList. The base class reaches this dialog's state only through the overridden
 * getFactual and setFactual hooks below.
 */
public class AssortmentDetailDialog extends AbstractComplexDetailEpbApplication {
    

    /**
     * The group that receives every header auto-binding and the detail JTableBinding created in
     * initComponents. The same instance is given to the base class, to the transfer module and to
     * applyLazyBindingBehaviour, so all three work on one set of bindings. Replacing the field
     * after construction would leave them holding different groups.
     */
    private BindingGroup bindingGroup;
    /**
     * Observable wrapper around an ArrayList, so list changes reach the JTableBinding on
     * assortmentDtlTable. It starts empty, and it is the same list object passed to the transfer
     * module in setupTransferableMasterFunctionModules.
     */
    private List<AssortmentDtl> assortmentDtlList;
    /**
     * The Assortment that every header and log field is bound to. initComponents creates a blank
     * one, and the bindings made there receive that instance. Reassigning the field through
     * setFactualComponentBindingSource only changes the reference this class holds; it does not
     * change the object those bindings were given.
     */
    private Assortment componentBindingSource;
    /**
     * Collects the components that postInit registers with addComponent (the id, name,
     * organization, sort, stkattr2 and total fields, plus the list button). It is exposed to the
     * base class as the availability controller.
     */
    private BooleanBean componentEditable;

    /**
     * Returns the record currently held in componentBindingSource. Before anything is set, this is
     * the blank instance made in initComponents, not null.
     */
    @Override
    protected Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Stores the base class's chosen record. The cast throws ClassCastException for any object
     * that is not an Assortment, while a null argument passes the cast and is stored as null.
     */
    @Override
    protected void setFactualComponentBindingSource(Object bindingSource) {
        this.componentBindingSource = (Assortment) bindingSource;
    }

    /**
     * Gives the base class the BooleanBean that postInit fills with input components.
     */
    @Override
    protected BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Gives the base class the same BindingGroup that initComponents filled, so it sees all the
     * header and table bindings.
     */
    @Override
    protected BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Gives the base class the navigation toolbar created in initComponents and placed above the
     * scroll pane in the content pane layout.
     */
    @Override
    protected RecordNavigationToolBar getFactualRecordNavigationToolBar() {
        return recordNavigationToolBar;
    }

    /**
     * Builds the single transfer module for the detail lines and registers it. Everything it needs
     * (list, table, toolbar, binding group) must already exist, so it depends on initComponents
     * having run.
     */
    @Override
    protected void setupTransferableMasterFunctionModules() {
        // Positional arguments: the detail entity class, the shared list, the table and the
        // toolbar above it, AssortmentDtlDetailDialog as the dialog class for a line, and the
        // binding group. These are followed by four array pairs: empty, sortNum with Ordering.ASC,
        // empty again, and finally assortmentId paired with assortmentId. The sortNum entry puts
        // the ascending ordering on the lines' sortNum.
        TransferableMasterFunctionModule assortmentDtlTransferableMasterFunctionModule = new TransferableMasterFunctionModule(
                applicationHomeVariable,
                AssortmentDtl.class, assortmentDtlList,
                assortmentDtlTable, masterFileToolBar1,
                AssortmentDtlDetailDialog.class, bindingGroup,
                new String[]{}, new Object[]{},
                new String[]{"sortNum"}, new AbstractMasterEpbApplication.Ordering[]{AbstractMasterEpbApplication.Ordering.ASC},
                new String[]{}, new Object[]{},
                new String[]{"assortmentId"}, new String[]{"assortmentId"});
        // Hands the module to the base class. Without this call the module would be built but
        // never reach the base class's transfer-source handling.
        addTransferSourceListener(assortmentDtlTransferableMasterFunctionModule);
    }
    
    /**
     * Creates the blank Assortment offered for a new record, with orgId chosen from the ORG
     * application setting.
     */
    @Override
    protected Object getFactualNewEntityInstance() {
        Assortment assortment = new Assortment();
        // Reads the ORG setting for the current application home. The string comparisons below are
        // written constant-first, so a null result simply falls through both branches.
        String orgSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ORG");
        // For "A", the new record takes the user's home organization id. For example, a home org
        // of "HQ" gives orgId "HQ".
        if("A".equals(orgSet)){
            assortment.setOrgId(applicationHomeVariable.getHomeOrgId()); 
        }else if("B".equals(orgSet)){
            assortment.setOrgId("");
        }	    
        return assortment;
    }
    
    /**
     * Finishes setup after initComponents, which must already have run because every field used
     * here is created there. The component registrations happen before super.postInit(), so the
     * base class's own postInit can already see the full componentEditable set. Moving panels and
     * applying lazy binding come after it.
     */
    @Override
    public void postInit(){
        // Gives the stkattr2 list button the home charset, location id and organization id, so its
        // lookups use the current user's context.
        stkattr2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
        stkattr2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkattr2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());        
        // Registers seven input components; stkattr2NameTextField and the log fields are not
        // included. The list button is registered alongside its text field, so both are handled
        // together.
        componentEditable.addComponent(assortmentIdTextField);
        componentEditable.addComponent(nameTextField);
        componentEditable.addComponent(sharedOrganizationComboBox);
        componentEditable.addComponent(sortNumTextField);
        componentEditable.addComponent(stkattr2IdTextField);
        componentEditable.addComponent(stkattr2IdLovButton);
        componentEditable.addComponent(totalQtyTextField);
        // Runs the base class's postInit between the registrations above and the layout moves
        // below. Moving it earlier would run it before the components are registered.
        super.postInit();
        // initComponents added each of these panels straight to taskPaneContainer. A Swing
        // component can have only one parent, so adding it to its task pane here removes it from
        // the container and nests it inside the matching pane.
        basicInformationTaskPane.add(basicInformationPanel);
        stkattr1DetailTaskPane.add(assortmentDetailPanel);
        logInformationTaskPane.add(logInformationPanel);
        // Matches each panel's background to its task pane so no panel stands out from its pane's
        // color.
        basicInformationPanel.setBackground(basicInformationTaskPane.getBackground());
        assortmentDetailPanel.setBackground(stkattr1DetailTaskPane.getBackground());
        logInformationPanel.setBackground(logInformationTaskPane.getBackground());
        // Applies the shared column-control customization to the detail table, which
        // initComponents made visible through setColumnControlVisible(true).
        EpbApplicationUtility.setCustomizedColumnControl(assortmentDtlTable);
        // Switches off column selection, which initComponents had turned on. This call comes
        // later, so it overrides that setting.
        assortmentDtlTable.setColumnSelectionAllowed(false);
        // Applies lazy binding behaviour to this dialog and its binding group. It is placed after
        // initComponents has added every binding, so the whole group is covered.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        // Installs input verifiers last, after the list button has been configured above.
        setupInputVerifiers();
    }
    
    /**
     * Connects stkattr2IdTextField to stkattr2IdLovButton through
     * provideValidateFromListFunctionFor. This is the only field given such a function, and it is
     * also the only header text field left editable in initComponents.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2IdTextField, stkattr2IdLovButton);
    }

    /**
     * Builds the components and then finishes setup. The order is required: postInit dereferences
     * fields that only initComponents assigns, so reversing the two calls would throw a
     * NullPointerException.
     */
    public AssortmentDetailDialog() {
        initComponents();
        this.postInit();
    }    

    /**
     * GUI-builder method that creates every component, binding and layout and then packs the
     * dialog. Because the bindings capture the objects passed to them, the beans must be created
     * before the bindings that use them.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created first because every header binding and the table binding below are added to this
        // group.
        bindingGroup = new BindingGroup();

        // The availability bean starts empty and is filled only later, in postInit.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // A fresh, empty observable list that the JTableBinding below is built over.
        assortmentDtlList = ObservableCollections.observableList(new ArrayList<AssortmentDtl>());
        // Blank Assortment that all the header and log bindings below receive as their source.
        componentBindingSource = new com.bririren.pst.entity.Assortment();
        recordNavigationToolBar = new com.solrolin.epbrnt.ui.RecordNavigationToolBar();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        stkattr1DetailTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        basicInformationPanel = new javax.swing.JPanel();
        assortmentIdLabel = new javax.swing.JLabel();
        assortmentIdTextField = new javax.swing.JTextField();
        orgIdLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        sortNumLabel = new javax.swing.JLabel();
        sortNumTextField = new javax.swing.JTextField();
        sharedOrganizationComboBox = new com.solrolin.epbrui.SharedOrganizationComboBox();
        stkattr2IdLabel = new javax.swing.JLabel();
        stkattr2IdTextField = new javax.swing.JTextField();
        stkattr2NameTextField = new javax.swing.JTextField();
        stkattr2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        assortmentDetailPanel = new javax.swing.JPanel();
        scrollPane2 = new javax.swing.JScrollPane();
        assortmentDtlTable = new org.jdesktop.swingx.JXTable();
        masterFileToolBar1 = new com.solrolin.epbmft.ui.MasterFileToolBar();
        logInformationPanel = new javax.swing.JPanel();
        creatDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();

        // Closing the window disposes the dialog instead of hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detail");

        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Three task panes are stacked in the container: Basic starts expanded, while Assortment
        // Detail and Log start collapsed.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic ");
        // From here, each task pane is added to the container. The panels are added to it later as
        // well, until postInit moves each one into its pane.
        taskPaneContainer.add(basicInformationTaskPane);

        stkattr1DetailTaskPane.setTitle("Assortment Detail");
        stkattr1DetailTaskPane.setCollapsed(true);
        stkattr1DetailTaskPane.setFocusable(false);
        stkattr1DetailTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        taskPaneContainer.add(stkattr1DetailTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log ");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        assortmentIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        assortmentIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        assortmentIdLabel.setText("Assortment ID:");
        assortmentIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        assortmentIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        assortmentIdLabel.setName("assortmentIdLabel"); // NOI18N
        assortmentIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The id field starts non-editable, like most header fields here. stkattr2IdTextField is
        // the one exception.
        assortmentIdTextField.setEditable(false);
        assortmentIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        assortmentIdTextField.setName("assortmentIdTextField"); // NOI18N
        assortmentIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // Two-way binding from the record's assortmentId to the field's text. It is added to the
        // group but not bound at this point; the only binding this method binds directly is the
        // table binding.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${assortmentId}"), assortmentIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        orgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        orgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        orgIdLabel.setText("Organization ID:");
        orgIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        orgIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        orgIdLabel.setName("orgIdLabel"); // NOI18N
        orgIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Name is shown non-editable and bound two-way to ${name} below.
        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sortNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sortNumLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sortNumLabel.setText("Sort Num:");
        sortNumLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sortNumLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sortNumLabel.setName("sortNumLabel"); // NOI18N
        sortNumLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Trailing alignment right-justifies the number. The field is non-editable at creation.
        sortNumTextField.setEditable(false);
        sortNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        sortNumTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        sortNumTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        sortNumTextField.setName("sortNumTextField"); // NOI18N
        sortNumTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds sortNum to the text through NumberToStringConvertor with the LineNumber format.
        // The converter is also given the field itself.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${sortNum}"), sortNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(sortNumTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // The organization combo starts disabled.
        sharedOrganizationComboBox.setEnabled(false);
        sharedOrganizationComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The combo's selectedItem is bound two-way to the record's orgId, which
        // getFactualNewEntityInstance fills according to the ORG setting.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${orgId}"), sharedOrganizationComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The source here is the dialog itself, not the record. The path goes through its
        // applicationHomeVariable property and reads homeOrgId, which becomes the combo's
        // specifiedOrgId. So the combo gets the user's home organization from the dialog.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), sharedOrganizationComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        stkattr2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Stkattr2 Id:");
        stkattr2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setName("descriptionLabel"); // NOI18N
        stkattr2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Unlike the other header text fields, this one is never set non-editable, so stkattr2Id
        // can be typed directly. The validation from setupInputVerifiers applies to it.
        stkattr2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2IdTextField.setName("descriptionTextField"); // NOI18N
        stkattr2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Two-way binding from the record's stkattr2Id to this field's text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Display-only companion of the stkattr2 id. Its value is computed from the id field below
        // rather than bound to the record.
        stkattr2NameTextField.setEditable(false);
        stkattr2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2NameTextField.setName("optNameTextField"); // NOI18N
        stkattr2NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Binds field to field: the id field's text is the source and the name field's text is the
        // target. The conversion goes through the converter for SupportedPostQuery.Stkattr2_Name,
        // so the name is derived from the typed id and not stored on Assortment.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkattr2_Name));
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath. If the resource is missing, getResource returns
        // null and the ImageIcon constructor fails with a NullPointerException.
        stkattr2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assortment/ui/resources/zoom.png"))); // NOI18N
        // The button starts disabled and is registered in componentEditable in postInit, together
        // with its text field.
        stkattr2IdLovButton.setEnabled(false);
        // Selects the list this button shows by the id "STKATTR2".
        stkattr2IdLovButton.setSpecifiedLovId("STKATTR2");
        // The value at position 1 of a picked list row is written into stkattr2IdTextField. That
        // change then flows to stkattr2NameTextField through the field-to-field binding above.
        stkattr2IdLovButton.setTextFieldForValueAtPosition1(stkattr2IdTextField);

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalQtyLabel.setName("sortNumLabel"); // NOI18N
        totalQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        totalQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        totalQtyTextField.setName("sortNumTextField"); // NOI18N
        totalQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds totalQty two-way using the same LineNumber NumberToStringConvertor as sortNum. The
        // field is non-editable at creation.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalQty}"), totalQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(totalQtyTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // Lays out the Basic panel as three rows of two label/field pairs: id with organization,
        // name with stkattr2 (id, name and list button), and sort with total. The labels have a
        // fixed width of 120.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(assortmentIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)))
                            .addComponent(assortmentIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(sortNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sortNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(orgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sharedOrganizationComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkattr2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkattr2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkattr2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                                .addGap(2, 2, 2)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkattr2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        // Vertically, each row is 23 pixels high with its items center-aligned, and the rows are
        // separated by 2-pixel gaps.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(assortmentIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(assortmentIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(orgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sharedOrganizationComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(sortNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sortNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Added straight to the container for now; postInit later re-parents it into
        // basicInformationTaskPane.
        taskPaneContainer.add(basicInformationPanel);

        assortmentDetailPanel.setName("taxDetailPanel"); // NOI18N

        scrollPane2.setName("scrollPane2"); // NOI18N

        // Column control is shown, and column selection is turned on here but switched off again
        // in postInit.
        assortmentDtlTable.setColumnControlVisible(true);
        assortmentDtlTable.setColumnSelectionAllowed(true);
        assortmentDtlTable.setHorizontalScrollEnabled(true);
        assortmentDtlTable.setName("assortmentDtlTable"); // NOI18N

        // Two-way table binding over assortmentDtlList with 11 columns, each marked non-editable.
        // The columns are, in order: assortmentId, stkattr2, name, assortNum, sortNum, createDate,
        // createUserId, lastupdate, lastupdateUserId, recKey and timeStamp.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, assortmentDtlList, assortmentDtlTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${assortmentId}"));
        columnBinding.setColumnName("Assortment Id");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"));
        columnBinding.setColumnName("Stkattr2");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // The assortNum and sortNum columns are typed BigDecimal, and the renderers set after
        // binding rely on their positions.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${assortNum}"));
        columnBinding.setColumnName("Assort Num");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${sortNum}"));
        columnBinding.setColumnName("Sort Num");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${createDate}"));
        columnBinding.setColumnName("Create Date");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${createUserId}"));
        columnBinding.setColumnName("Create User Id");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"));
        columnBinding.setColumnName("Lastupdate");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"));
        columnBinding.setColumnName("Lastupdate User Id");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${recKey}"));
        columnBinding.setColumnName("Rec Key");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"));
        columnBinding.setColumnName("Time Stamp");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // The table binding is added to the group and then bound right away, so the table is wired
        // to the list before the dialog is packed.
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane2.setViewportView(assortmentDtlTable);
        // Only one column at a time can be selected in the column selection model.
        assortmentDtlTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Column indexes are zero-based, so index 3 is assortNum and index 4 is sortNum, and both
        // get the LineNumber number renderer. Adding or reordering a column binding above would
        // shift these renderers onto other columns.
        assortmentDtlTable.getColumnModel().getColumn(3).setCellRenderer(new com.solrolin.epbpqr.renderer.NumberToStringRenderer(com.solrolin.epbpqr.renderer.NumberToStringRenderer.SupportedFormat.LineNumber));
        assortmentDtlTable.getColumnModel().getColumn(4).setCellRenderer(new com.solrolin.epbpqr.renderer.NumberToStringRenderer(com.solrolin.epbpqr.renderer.NumberToStringRenderer.SupportedFormat.LineNumber));

        // The detail panel puts the master-file toolbar above the table's scroll pane with a
        // 2-pixel gap, and both stretch to the panel's width.
        javax.swing.GroupLayout assortmentDetailPanelLayout = new javax.swing.GroupLayout(assortmentDetailPanel);
        assortmentDetailPanel.setLayout(assortmentDetailPanelLayout);
        assortmentDetailPanelLayout.setHorizontalGroup(
            assortmentDetailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(masterFileToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
            .addComponent(scrollPane2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
        );
        assortmentDetailPanelLayout.setVerticalGroup(
            assortmentDetailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assortmentDetailPanelLayout.createSequentialGroup()
                .addComponent(masterFileToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE))
        );

        // Added straight to the container for now; postInit moves it into stkattr1DetailTaskPane.
        taskPaneContainer.add(assortmentDetailPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The create-date picker is non-editable, and its date is bound to the record's createDate
        // below.
        creatDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the record's createDate to the picker's date property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The creator field is disabled rather than made non-editable, as is the last-update-by
        // field further down.
        creatUserIdTextField.setEnabled(false);
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update dat:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the record's lastupdate to the second picker's date property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setEnabled(false);
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // recKey is bound to the text property and, unlike sortNum and totalQty, has no converter
        // set on its binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // timeStamp is bound two-way to a non-editable field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The Log panel has two label/field column pairs in three rows: key with time stamp,
        // create date with creator, and last update with last updated by. The field columns
        // stretch, starting at 257 and 255 pixels wide.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)))
        );
        // Rows are 23 pixels high with 2-pixel gaps. In the last row, the last-update label sits
        // in its own sequential group with a 2-pixel gap above it, while the other three items are
        // centered.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );

        // Added straight to the container for now; postInit moves it into logInformationTaskPane.
        taskPaneContainer.add(logInformationPanel);

        // The scroll pane wraps the whole task pane container, so the stacked sections scroll as
        // one unit.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds the navigation toolbar at its preferred height above the scroll
        // pane, which takes the remaining height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(recordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(recordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes of the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel assortmentDetailPanel;
    /**
     * The detail table. It is bound to assortmentDtlList, passed to the transfer module, and given
     * its column behaviour in both initComponents and postInit.
     */
    public org.jdesktop.swingx.JXTable assortmentDtlTable;
    public javax.swing.JLabel assortmentIdLabel;
    public javax.swing.JTextField assortmentIdTextField;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    /**
     * The toolbar above the detail table, which is passed to the transfer module together with the
     * table.
     */
    public com.solrolin.epbmft.ui.MasterFileToolBar masterFileToolBar1;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel orgIdLabel;
    /**
     * Created in initComponents and returned to the base class from
     * getFactualRecordNavigationToolBar.
     */
    public com.solrolin.epbrnt.ui.RecordNavigationToolBar recordNavigationToolBar;
    public javax.swing.JLabel redKeyLabel;
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JScrollPane scrollPane2;
    /**
     * Bound both to the record's orgId and to the dialog's home organization id, and registered in
     * componentEditable.
     */
    public com.solrolin.epbrui.SharedOrganizationComboBox sharedOrganizationComboBox;
    public javax.swing.JLabel sortNumLabel;
    public javax.swing.JTextField sortNumTextField;
    public org.jdesktop.swingx.JXTaskPane stkattr1DetailTaskPane;
    public javax.swing.JLabel stkattr2IdLabel;
    /**
     * List button for stkattr2 ids. It is configured in initComponents and postInit, and it is the
     * source list used by the validation set up in setupInputVerifiers.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr2IdLovButton;
    public javax.swing.JTextField stkattr2IdTextField;
    public javax.swing.JTextField stkattr2NameTextField;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    // End of variables declaration//GEN-END:variables

}
