/*
 * Shows one payment line of a point-of-sale document in a detail window and lets only its
 * payment-method id be chosen again. The constructor builds every component and binding against a
 * single Pospay bean, then postInit wires the lookup button, the editability controller, the
 * triggers and the input check. When the record toolbar moves, the handler reads the parent POSMAS
 * row and locks the payment-method controls if that row is missing or flagged 'D'. When the
 * payment-method id field changes, a trigger looks up the method's name in POS_PAY_METHOD for the
 * current organisation and writes it into the name field. All other fields only display data: the
 * money and line fields are one-way bindings, and the rest start read-only.
 */
package com.solrolin.app.shopposa.ui;

import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbaba.AbstractOnlineDetailEpbApplication;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.event.RecordNavigationToolBarEvent;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * The hooks below give the base class the objects this dialog built: the bound Pospay bean, the
 * editability bean, the binding group and the record toolbar.
 */
public final class PospayDetailDialog extends AbstractOnlineDetailEpbApplication {       
    
    /**
     * The same text is passed as the fallback to the message lookup in
     * recordNavigationToolBarEventReceived, under the string key "MSG_ID_1". If this text is
     * edited, that fallback string should be edited to match.
     */
    public static final String MSG_ID_1 = "You can not edit pm id due to document is closed.";    

       
    
    /**
     * Returns the fixed application code for this dialog. The same kind of value, read from
     * applicationHomeVariable, is also part of the message lookup key.
     */
    @Override
    public String getAppCode() {
        return "SHOPPOSA";
    }
    
    /**
     * Returns the Pospay bean that nearly every binding in bindingGroup uses as its source. The
     * one exception is the binding that copies the shop id into the lookup button.
     */
    @Override
    protected Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }
    
    /**
     * Returns the bean whose editable property drives the record toolbar's enabled state. The
     * payment-method id field and its lookup button are registered with this bean in postInit.
     */
    @Override
    protected BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }
    
    /**
     * The argument is cast to Pospay, so passing any other type throws ClassCastException. Only
     * the field is replaced here.
     */
    @Override
    protected void setFactualComponentBindingSource(Object argSource) {
        componentBindingSource = (Pospay) argSource;
    }
    
    /**
     * Gives the base class the group that holds every binding created in initComponents.
     * setupTriggers also searches this group by component.
     */
    @Override
    protected BindingGroup getFactualBindingGroup() {
        return this.bindingGroup;
    }
    
    /**
     * Returns the toolbar whose events arrive in recordNavigationToolBarEventReceived.
     */
    @Override
    protected RecordNavigationToolBar getFactualRecordNavigationToolBar() {
        return this.recordNavigationToolBar;
    }
       
    /**
     * Runs once from the constructor, after initComponents. Every field used here must already
     * exist. The order matters: the lookup context and the panels are set up first, then the base
     * class runs, and only then are lazy binding, triggers, verifiers and UI properties applied to
     * the finished binding group.
     */
    @Override
    public void postInit () {    
        // These three calls replace the empty loc and org ids that initComponents gave the lookup
        // button with the shared session values. The charset is set here too, before any lookup
        // can run.
        this.pmIdLovButton.setCharset(EpbSharedObjects.getCharset());
        this.pmIdLovButton.setSpecifiedLocId(EpbSharedObjects.getLocId());
        this.pmIdLovButton.setSpecifiedOrgId(EpbSharedObjects.getOrgId());        
        // Both payment-method controls are registered with the availability bean. They are the
        // only components registered in this class; every other field stays read-only.
        this.componentEditable.addComponent(pmIdTextField);        
        this.componentEditable.addComponent(pmIdLovButton);
        // Swing allows a component only one parent, so adding the panel to the task pane moves it
        // out of taskPaneContainer, where initComponents had placed it directly.
        this.basicInformationTaskPane.add(basicInformationPanel);
        this.logInformationTaskPane.add(logInformationPanel);
        // Gives each panel the background colour of the task pane that now holds it.
        this.basicInformationPanel.setBackground(basicInformationTaskPane.getBackground());
        this.logInformationPanel.setBackground(logInformationTaskPane.getBackground());
        // The base initialisation runs only after the panels and the lookup setup above are in
        // place.
        super.postInit();
        // Applied to the same group that holds every binding built in initComponents, so it covers
        // all of them.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, this.bindingGroup);
        // Must run after initComponents has added the pmId binding to bindingGroup, because
        // setupTriggers finds its listener target by searching that group.
        setupTriggers();
        setupInputVerifiers();
        // Applies UI properties keyed to the current home user. It runs last, after all components
        // and bindings are set up.
        EpbApplicationUtility.applyUiProperties(
                super.applicationHomeVariable.getHomeUserId(), this);
    }   
    
    /**
     * Sets up the input verifiers.
     */
    private void setupInputVerifiers() {
        // Pairs the id field with its lookup button, so typed input is checked against the list
        // the button serves. That list is "POSPM2", filtered by the shop id bound into the button.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.pmIdTextField, this.pmIdLovButton);
    }
    
    /**
     * Sets up the triggers for the UI components.
     */
    private void setupTriggers() {
        // The listener is attached to the binding that links pmIdTextField to the bean's pmId. It
        // fires whenever the field's text changes, whether the user typed it or the lookup button
        // wrote it.
        try {
            // If no binding is found for the field, the call fails and falls into the catch below.
            // The dialog then has no name-lookup trigger.
            EpbApplicationUtility.findBinding(pmIdTextField, bindingGroup)
                    .addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // While the name is being filled in, the UI triggers tied to pmIdTextField in
                    // bindingGroup are switched off, so the writes the lookup causes do not run
                    // these triggers again. The returned map records which listeners were removed.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                            EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pmIdTextField);
                    // Uses the field's current text, not the bean value, so the name matches
                    // exactly what is shown in the field.
                    getPmName(pmIdTextField.getText());                    
                    // Puts the listeners back from the saved map. getPmName handles its own
                    // exceptions, so this line is reached even when the lookup fails.
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        } catch (Throwable ex) {
            // Any failure while setting up the trigger is logged at the global level and shown to
            // the user. Construction then continues without the trigger.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
    }
    
    /**
     * The base class handles the navigation first. The docId below is read from
     * componentBindingSource after that handling.
     */
    @Override
    public void recordNavigationToolBarEventReceived(
            RecordNavigationToolBarEvent argEvent) {
        super.recordNavigationToolBarEventReceived(argEvent);
                
        // The document id is taken from the line's own bean and is used to find its header row.
        String docId = componentBindingSource.getDocId();
        // Loads at most one POSMAS row through a parameterised query. The result is null when no
        // header matches the document id.
        Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult
                (Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(new Object[] {docId}));
        // A missing header is treated the same as a header whose status flag is 'D': both lock the
        // payment-method controls. For example, status 'D' with the field currently editable turns
        // off editing, disables the button and shows the message once.
        if (posmas == null || posmas.getStatusFlg().equals(new Character('D'))) {
            // The message appears only when the field goes from editable to read-only. If the user
            // then moves to another closed document, the field is already read-only, so nothing is
            // shown again.
            if (pmIdTextField.isEditable()) {
                pmIdTextField.setEditable(false);
                pmIdLovButton.setEnabled(false); 
                // Looks up the message by home charset, home app code, this class's simple name
                // and the "MSG_ID_1" key. The literal text is used when no stored message is
                // found.
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                         applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                              "MSG_ID_1", "You can not edit pm id due to document is closed.");
                
                EpbSimpleMessenger.showSimpleMessage(epMsg);
            }
        }
    }
    
    /**
     * Get payment mode name.
     */
    private void getPmName(String pmId) {
        try {
            // The query is limited to the session's organisation, so the same id in another
            // organisation is not found. For example, an id with a row under the current org sets
            // that row's name, and an id stored only under a different org clears the name.
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult
                    (PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{pmId, EpbSharedObjects.getOrgId()}));
            if (posPayMethod == null) {
                // Setting null clears the text. Because nameTextField is bound READ_WRITE to the
                // bean's name, the cleared value can also reach the bean.
                nameTextField.setText(null);                
            } else {
                // The name is written through the text field rather than the bean directly. The
                // READ_WRITE binding on ${name} then carries it back to componentBindingSource.
                nameTextField.setText(posPayMethod.getName());
            }
        } catch (Throwable ex) {
            // If the query fails, the name field keeps its previous text. The error is logged and
            // shown, and the exception is not passed on to the trigger.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
     
    /** Creates new form PospayDetailDialog */
    public PospayDetailDialog() {
        // Must come first, because postInit dereferences the fields that initComponents creates.
        initComponents();
        postInit();
    }

    
    
    /**
     * Creates the components, sets their fixed sizes and fonts, adds every bean binding to
     * bindingGroup, and lays out two panels inside collapsible task panes within a scroll pane
     * under the record toolbar. The bindings are only added to the group here; none of them is
     * bound in this method.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every binding created below is added to this group, which the base class and
        // setupTriggers later search.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The bean behind editability. Its editable property is bound to the toolbar's enabled
        // state below.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // A fresh, empty Pospay that serves as the source of every entity binding created below.
        componentBindingSource = new com.bririren.pst.entity.Pospay();
        recordNavigationToolBar = new com.solrolin.epbrnt.ui.RecordNavigationToolBar();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        basicInformationPanel = new javax.swing.JPanel();
        pmIdLabel = new javax.swing.JLabel();
        pmIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        docDateLabel = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        currIdLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        payCurrMoneyLabel = new javax.swing.JLabel();
        payCurrMoneyTextField = new javax.swing.JTextField();
        payMoneyLabel = new javax.swing.JLabel();
        payMoneyTextField = new javax.swing.JTextField();
        payReceiveLabel = new javax.swing.JLabel();
        payReceiveTextField = new javax.swing.JTextField();
        lineNoLabel = new javax.swing.JLabel();
        lineNoTextField = new javax.swing.JTextField();
        payChangeLabel = new javax.swing.JLabel();
        payChangeTextField = new javax.swing.JTextField();
        pmIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        posNoTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        posNoLabel = new javax.swing.JLabel();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();

        // Closing the window disposes it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);

        recordNavigationToolBar.setName("recordNavigationToolBar"); // NOI18N

        // Toolbar enablement follows componentEditable.editable. Because the binding is
        // READ_WRITE, a change on either side is copied to the other.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), recordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Neither task pane takes keyboard focus, so tabbing goes straight to the fields inside
        // them.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        taskPaneContainer.add(basicInformationTaskPane);

        // The log section starts collapsed. Only the basic section is open when the dialog is
        // first shown.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N
        // The 148 px height fits the six layout rows built below: six rows of 23 px plus five 2 px
        // gaps gives 138 + 10 = 148.
        basicInformationPanel.setPreferredSize(new java.awt.Dimension(580, 148));

        pmIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        pmIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pmIdLabel.setText("PM ID:");
        pmIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        pmIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        pmIdLabel.setName("pmIdLabel"); // NOI18N
        pmIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Starts read-only. Editing of this field is governed only through componentEditable and
        // the closed-document check.
        pmIdTextField.setEditable(false);
        pmIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        pmIdTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        pmIdTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        pmIdTextField.setName("pmIdTextField"); // NOI18N
        pmIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // This READ_WRITE pmId binding is the one that setupTriggers finds for pmIdTextField and
        // hangs the name-lookup trigger on.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pmId}"), pmIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Never editable by the user. Its text comes from getPmName or from the bean's name.
        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        nameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // READ_WRITE, so text written by getPmName flows back into the bean's name property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // Binds the picker's date property, not text, to the bean's docDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("taxRateLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        docIdTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        docIdTextField.setName("taxRateTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The document id shown here is the same value that recordNavigationToolBarEventReceived
        // uses to look up the POSMAS header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The combo box is disabled from the start, so the currency can be viewed but not changed.
        currIdComboBox.setEnabled(false);
        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Links the bean's payCurrId to the combo's selectedItem rather than to any text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payCurrId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setEditable(false);
        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Shows payCurrRate as plain text without a converter, unlike the money fields below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payCurrRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payCurrMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payCurrMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payCurrMoneyLabel.setText("Pay Curr Money:");
        payCurrMoneyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        payCurrMoneyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        payCurrMoneyLabel.setName("taxRateLabel"); // NOI18N
        payCurrMoneyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        payCurrMoneyTextField.setEditable(false);
        payCurrMoneyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payCurrMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payCurrMoneyTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        payCurrMoneyTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        payCurrMoneyTextField.setName("taxRateTextField"); // NOI18N
        payCurrMoneyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // READ only: the Amount converter formats payCurrMoney for display, and nothing typed in
        // this field goes back to the bean. The same pattern is used for payMoney, payReceive and
        // payChange.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payCurrMoney}"), payCurrMoneyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(payCurrMoneyTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        payMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payMoneyLabel.setText("Pay Money:");
        payMoneyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        payMoneyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        payMoneyLabel.setName("taxRateLabel"); // NOI18N
        payMoneyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        payMoneyTextField.setEditable(false);
        payMoneyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payMoneyTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        payMoneyTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        payMoneyTextField.setName("taxRateTextField"); // NOI18N
        payMoneyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payMoney}"), payMoneyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(payMoneyTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        payReceiveLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payReceiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payReceiveLabel.setText("Pay Receive:");
        payReceiveLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        payReceiveLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        payReceiveLabel.setName("taxRateLabel"); // NOI18N
        payReceiveLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        payReceiveTextField.setEditable(false);
        payReceiveTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payReceiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payReceiveTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        payReceiveTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        payReceiveTextField.setName("taxRateTextField"); // NOI18N
        payReceiveTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payReceive}"), payReceiveTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(payReceiveTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineNoLabel.setText("Line:");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("taxRateLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineNoTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        lineNoTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        lineNoTextField.setName("taxRateTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The line number uses the LineNumber format rather than Amount. The binding is read-only
        // like the money fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineNo}"), lineNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(lineNoTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        payChangeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payChangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payChangeLabel.setText("Pay Change:");
        payChangeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        payChangeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        payChangeLabel.setName("taxRateLabel"); // NOI18N
        payChangeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        payChangeTextField.setEditable(false);
        payChangeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payChangeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payChangeTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        payChangeTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        payChangeTextField.setName("taxRateTextField"); // NOI18N
        payChangeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payChange}"), payChangeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(payChangeTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath resource next to this class. If the resource is
        // missing, getResource returns null.
        pmIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/shopposa/ui/resources/zoom.png"))); // NOI18N
        // The button starts disabled to match the read-only id field.
        pmIdLovButton.setEnabled(false);
        // The empty loc and org ids are placeholders; postInit replaces them with the shared
        // session values.
        pmIdLovButton.setSpecifiedLocId("");
        // Fixes which value list the button serves. The same button is passed to the
        // validate-from-list function in setupInputVerifiers.
        pmIdLovButton.setSpecifiedLovId("POSPM2");
        pmIdLovButton.setSpecifiedOrgId("");
        // A value chosen from the list is written into pmIdTextField. That text change fires the
        // pmId trigger and so the name lookup.
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);

        // Copies the displayed shop id into the button's parameter id. This is the only binding
        // whose source is a component rather than the Pospay bean, so the list follows the shop of
        // the current line.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), pmIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("taxRateLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        shopIdTextField.setEditable(false);
        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        shopIdTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        shopIdTextField.setName("taxRateTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The shop id reaches this field from the bean, and from here it is passed on to the
        // lookup button through the binding above.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopId}"), shopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        jLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        jLabel1.setName("taxRateLabel"); // NOI18N
        jLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        posNoTextField.setEditable(false);
        posNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        posNoTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        posNoTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        posNoTextField.setName("taxRateTextField"); // NOI18N
        posNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The POS number is bound READ_WRITE, but the field is read-only, so in practice it is
        // only displayed.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${posNo}"), posNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopNameTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        shopNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        shopNameTextField.setName("taxRateTextField"); // NOI18N
        shopNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopName}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        posNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        posNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoLabel.setText("Pos No:");
        posNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        posNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        posNoLabel.setName("taxRateLabel"); // NOI18N
        posNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Horizontal layout: a 120 px label column, then the field column, then an 18 px gap and a
        // right block of label/field pairs of 120 + 150. The id row is 80 + 2 + name + 2 + 23 px
        // button, where the name starts at 149 and is the only part that grows. The currency row
        // is 80 + 2 + 68 = 150, so it lines up with the 150 px fields under it.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(payChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(payChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(pmIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(pmIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(payCurrMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(posNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(posNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))))
        );
        // Vertical layout: three shared 23 px rows with 2 px gaps, followed by two stacks side by
        // side. The right stack holds doc id, doc date and line; the left stack holds pay money,
        // receive and change. Each stack is 3 × 23 + 2 × 2 = 73 px, so the total is 3 × 23 + 3 × 2
        // + 73 = 148.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pmIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(posNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
        );

        // This placement is temporary; postInit moves the panel into basicInformationTaskPane.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        createDateDatePicker.setMaximumSize(new java.awt.Dimension(150, 23));
        createDateDatePicker.setMinimumSize(new java.awt.Dimension(150, 23));
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // The audit fields below are all bound READ_WRITE, but every one of them is set
        // non-editable, so they only display bean values.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        createUserIdTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        createUserIdTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateDatePicker.setMaximumSize(new java.awt.Dimension(150, 23));
        lastupdateDatePicker.setMinimumSize(new java.awt.Dimension(150, 23));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        lastupdateUserIdTextField.setMinimumSize(new java.awt.Dimension(150, 23));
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

        // The field shows the bean's recKey property.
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Two label/field column pairs separated by an 18 px gap. The field columns start at about
        // 243–244 px and stretch with the window, and a fixed 25 px margin sits on the right.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Three centred rows of 23 px with 2 px gaps, giving a panel height of 3 × 23 + 2 × 2 = 73
        // px.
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
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Like the basic panel, this one is placed here first and then moved into its task pane by
        // postInit.
        taskPaneContainer.add(logInformationPanel);

        // The scroll pane wraps the whole task pane container, so both sections scroll together.
        scrollPane.setViewportView(taskPaneContainer);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The toolbar and the scroll pane share the full width, starting at 800 px and growing
        // with the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(recordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred height; below it, after a 2 px gap, the scroll pane
        // starts at 621 px and takes up any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(recordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE))
        );
        // Sizes the window to the preferred sizes set above. It runs last, after every component
        // has been added.
        pack();
    }//GEN-END:initComponents
           
    
    
    
    /**
     * These component fields are public, so code outside this class can reach them directly. Only
     * the binding group and the two beans below are private.
     */
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;    
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel jLabel1;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JTextField nameTextField;
    public JLabel payChangeLabel;
    public JTextField payChangeTextField;
    public JLabel payCurrMoneyLabel;
    public JTextField payCurrMoneyTextField;
    public JLabel payMoneyLabel;
    public JTextField payMoneyTextField;
    public JLabel payReceiveLabel;
    public JTextField payReceiveTextField;
    public JLabel pmIdLabel;
    /**
     * Filled with the session charset, loc and org in postInit. Its parameter id follows
     * shopIdTextField through a binding.
     */
    public GeneralLovButton pmIdLovButton;
    /**
     * The only field the user can edit. It is registered with componentEditable and is made
     * read-only again when the document header is missing or closed.
     */
    public JTextField pmIdTextField;
    public JLabel posNoLabel;
    public JTextField posNoTextField;
    /**
     * Created first in initComponents. Every binding in this dialog is added to it.
     */
    private BindingGroup bindingGroup;
    public RecordNavigationToolBar recordNavigationToolBar;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JScrollPane scrollPane;
    public JLabel shopIdLabel;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    /**
     * Its editable flag mirrors the record toolbar's enabled state in both directions.
     */
    private BooleanBean componentEditable;
    /**
     * Starts as the empty bean made in initComponents and can be replaced through
     * setFactualComponentBindingSource. recordNavigationToolBarEventReceived reads its docId.
     */
    private Pospay componentBindingSource;
}
