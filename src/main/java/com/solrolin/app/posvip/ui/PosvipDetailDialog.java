/*
 * Shows one VIP member record (PosVipMas) in a Swing detail dialog built on
 * AbstractDetailEpbApplication. initComponents creates the labels, text fields and date pickers,
 * binds each editor READ_WRITE to a property of the single PosVipMas held in
 * componentBindingSource, and lays them out in four GroupLayout panels inside a scrollable task
 * pane container. postInit then registers the editable fields with the componentEditable
 * controller, moves each panel into its task pane and hides toolbar buttons the user lacks
 * privileges for. The getFactual overrides hand the binding source, controller, binding group,
 * toolbar and a fresh record to the base class.
 */
package com.solrolin.app.posvip.ui;

import com.bririren.pst.entity.PosVipMas;
import com.solrolin.app.posvip.importer.PosVipMasDefaultsApplier;
import com.solrolin.epbaba.AbstractDetailEpbApplication;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Detail dialog of the VIP master list (POSVIP): one PosVipMas record at a time, with its basic,
 * address, more and log information in task panes. The master opens it on the listed records.
 */
public class PosvipDetailDialog extends AbstractDetailEpbApplication {

    /**
     * postInit relies on the components created by initComponents, so this order must stay.
     */
    public PosvipDetailDialog() {
        // initComponents assigns every component field, the binding group, the controller and the
        // first PosVipMas. If postInit ran first, componentEditable would still be null and its
        // first addComponent call would throw NullPointerException before any panel reached its
        // task pane.
        initComponents();
        // postInit ends by calling super.postInit indirectly through its own body, so the base
        // class's post-initialization also happens inside this constructor, after all fields of
        // this class have been assigned by initComponents.
        postInit();
    }

    /**
     * Returns the field as it stands now: the PosVipMas created in initComponents, or whatever
     * setFactualComponentBindingSource stored later. The getter hands back the same reference and
     * makes no copy, so changes made through it reach the object the field holds.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Accepts Object to match the base signature but casts to PosVipMas, so an argument of any
     * other type throws ClassCastException here, while null passes the cast and leaves the field
     * null. Only the field is assigned; nothing in this method touches the bindings held in
     * bindingGroup.
     */
    @Override
    public void setFactualComponentBindingSource(Object o) {
        componentBindingSource = (PosVipMas) o;
    }

    /**
     * The controller returned here is the one postInit fills with 48 editors. Status, total
     * e-voucher, total point and the six log fields are never added to it in the shown code, so
     * anything switched through this controller does not reach those nine components.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the one group that all 57 editor bindings of initComponents were added to. postInit
     * passes the same instance to EpbApplicationUtility.applyLazyBindingBehaviour, so the base
     * class and that utility work on the same set of bindings.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * This is the toolbar laid out above the scroll pane in the content pane, and the same
     * instance whose newButton, editButton and deleteButton postInit may hide according to the
     * user's privileges.
     */
    @Override
    public RecordNavigationToolBar getFactualRecordNavigationToolBar() {
        return recordNavigationToolBar;
    }

    /**
     * Pairs by position with getFactualSendOutColumnValues. Both return empty arrays, so their
     * lengths match at zero and this dialog supplies no name and value pairs at all.
     */
    @Override
    protected String[] getFactualSendOutColumnNames() {
        return new String[]{};
    }

    /**
     * Must stay the same length as the names array: adding a column means putting its name there
     * and its value at the same index here, otherwise the pairs would be offset.
     */
    @Override
    protected Object[] getFactualSendOutColumnValues() {
        return new Object[]{};
    }

    /**
     * A new member starts with the home org and the defaults of the VIP master (status A, valid
     * and expiry dates, home shop...), as an imported one does.
     */
    @Override
    protected Object getFactualNewEntityInstance() {
        // A distinct PosVipMas is created on each call, so two new records made one after another
        // are separate objects and editing one does not change the other.
        PosVipMas posVipMas = new PosVipMas();
        // The org id is set before the defaults are applied, so the applier already receives a
        // record carrying the home org id of applicationHomeVariable.
        posVipMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        // A new applier is built per call around this dialog's applicationHomeVariable and changes
        // the record in place; the return value of applyDefaults, if any, is not used, and the
        // record returned below is the same object that was passed in.
        new PosVipMasDefaultsApplier(applicationHomeVariable).applyDefaults(posVipMas, null);
        return posVipMas;
    }

    /**
     * Registers the editable fields, moves the panels into their task panes and hides the toolbar
     * buttons the user has no privilege for (the master's NEW, UPDATE and DELETE privileges).
     */
    @Override
    public void postInit() {
        // The first block registers the 17 editors of the basic pane, from VIP ID through Customer
        // ID, in the row order of the panel. Status, total e-voucher and total point are left out,
        // so this controller never switches them and they keep the setEditable(false) given in
        // initComponents as far as it is concerned.
        componentEditable.addComponent(vipIdTextField);
        componentEditable.addComponent(cardNoTextField);
        componentEditable.addComponent(nameTextField);
        componentEditable.addComponent(christianNameTextField);
        componentEditable.addComponent(genderTextField);
        // The controller receives date pickers as well as text fields; both kinds were created
        // with setEditable(false) in initComponents, so registered pickers start read-only in the
        // same way as the text fields.
        componentEditable.addComponent(birthDateDatePicker);
        componentEditable.addComponent(classIdTextField);
        componentEditable.addComponent(familyVipIdTextField);
        componentEditable.addComponent(vipPhone1TextField);
        componentEditable.addComponent(vipPhone2TextField);
        componentEditable.addComponent(emailAddrTextField);
        componentEditable.addComponent(urlAddrTextField);
        componentEditable.addComponent(shopIdTextField);
        componentEditable.addComponent(empIdTextField);
        componentEditable.addComponent(validDateDatePicker);
        componentEditable.addComponent(expireDateDatePicker);
        componentEditable.addComponent(custIdTextField);
        // All 11 address editors follow in the row order of the address panel, left column then
        // right column for each row, ending with country, which has no right-hand partner in its
        // row.
        componentEditable.addComponent(address1TextField);
        componentEditable.addComponent(phoneTextField);
        componentEditable.addComponent(address2TextField);
        componentEditable.addComponent(faxTextField);
        componentEditable.addComponent(address3TextField);
        componentEditable.addComponent(postalcodeTextField);
        componentEditable.addComponent(address4TextField);
        componentEditable.addComponent(zoneIdTextField);
        componentEditable.addComponent(cityIdTextField);
        componentEditable.addComponent(stateIdTextField);
        componentEditable.addComponent(countryIdTextField);
        // The 20 editors of the more pane follow, including the two reference date pickers at the
        // end; together with the basic and address blocks this makes 48 registered components.
        componentEditable.addComponent(titleIdTextField);
        componentEditable.addComponent(sourceIdTextField);
        componentEditable.addComponent(occupationIdTextField);
        componentEditable.addComponent(professionIdTextField);
        componentEditable.addComponent(educationIdTextField);
        componentEditable.addComponent(incomeIdTextField);
        componentEditable.addComponent(marriageIdTextField);
        componentEditable.addComponent(childnumTextField);
        componentEditable.addComponent(self1IdTextField);
        componentEditable.addComponent(self2IdTextField);
        componentEditable.addComponent(self3IdTextField);
        componentEditable.addComponent(self4IdTextField);
        componentEditable.addComponent(self5IdTextField);
        componentEditable.addComponent(self6IdTextField);
        componentEditable.addComponent(self7IdTextField);
        componentEditable.addComponent(self8IdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(smsFlgTextField);
        componentEditable.addComponent(refDate1DatePicker);
        componentEditable.addComponent(refDate2DatePicker);
        // Runs after all 48 registrations, so whatever the base postInit does with
        // componentEditable already sees the complete list of editable fields.
        super.postInit();
        // JXTaskPane.add places each panel in the pane's content area. Because a Swing component
        // can have only one parent, this also removes each panel from taskPaneContainer, where
        // initComponents had added it directly, so the container ends with just the four task
        // panes.
        basicInformationTaskPane.add(basicInformationPanel);
        addressInformationTaskPane.add(addressInformationPanel);
        moreInformationTaskPane.add(moreInformationPanel);
        logInformationTaskPane.add(logInformationPanel);
        // Each opaque panel takes its task pane's background colour so it does not paint a
        // different colour over the pane. The colour is read once here; the panels do not follow a
        // later change of the panes' backgrounds.
        basicInformationPanel.setBackground(basicInformationTaskPane.getBackground());
        addressInformationPanel.setBackground(addressInformationTaskPane.getBackground());
        moreInformationPanel.setBackground(moreInformationTaskPane.getBackground());
        logInformationPanel.setBackground(logInformationTaskPane.getBackground());
        // Called after the panels are in their final task panes and after super.postInit, with the
        // same binding group that every editor binding was added to in initComponents.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

        // The three home values are read once and shared by the three privilege checks below,
        // which differ only in the privilege string passed to checkPrivilege.
        final String userId = this.applicationHomeVariable.getHomeUserId();
        final String locId = this.applicationHomeVariable.getHomeLocId();
        final String appCode = this.applicationHomeVariable.getHomeAppCode();
        // When checkPrivilege returns false for NEW, the New button is hidden rather than
        // disabled, so the user does not see it at all; with the privilege, its visibility is left
        // as the toolbar set it.
        if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "NEW")) {
            this.recordNavigationToolBar.newButton.setVisible(false);
        }
        // The Edit button is governed by the UPDATE privilege, not by a privilege named after the
        // button; a user without UPDATE keeps being able to browse records with the other toolbar
        // controls.
        if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "UPDATE")) {
            this.recordNavigationToolBar.editButton.setVisible(false);
        }
        // The three checks are independent: for example a user holding NEW and UPDATE but not
        // DELETE sees New and Edit while Delete is hidden. No button is made visible again in this
        // method, so visibility here only goes from shown to hidden.
        if (!EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "DELETE")) {
            this.recordNavigationToolBar.deleteButton.setVisible(false);
        }
    }

    /**
     * Builds the whole form in one pass. For each field a bold right-aligned label and a plain
     * editor are configured and a READ_WRITE binding from the editor to the matching PosVipMas
     * property is added to bindingGroup; each of the four sections ends with a GroupLayout for its
     * panel, after which the panel is added to taskPaneContainer. The content pane layout and
     * pack() come last.
     */
    private void initComponents() {

        // Created first because each binding below is added to this group as soon as it is built;
        // a later creation would leave the earlier calls to addBinding on a null reference.
        bindingGroup = new BindingGroup();

        // The controller starts empty here; postInit fills it with the editable fields after all
        // of them exist.
        componentEditable = new BooleanBean();
        // Every binding below is created against this instance, so it has to exist before the
        // first createAutoBinding call; a record passed later to setFactualComponentBindingSource
        // only replaces the field.
        componentBindingSource = new PosVipMas();
        // Created here but laid out only at the end of the method, in the content pane above the
        // scroll pane.
        recordNavigationToolBar = new RecordNavigationToolBar();
        scrollPane = new JScrollPane();
        // The container holds the four task panes in the order they are added below: basic,
        // address, more, log, which is also the top-to-bottom order on screen.
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        cardNoLabel = new JLabel();
        cardNoTextField = new JTextField();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        christianNameLabel = new JLabel();
        christianNameTextField = new JTextField();
        genderLabel = new JLabel();
        genderTextField = new JTextField();
        birthDateLabel = new JLabel();
        birthDateDatePicker = new JXDatePicker();
        classIdLabel = new JLabel();
        classIdTextField = new JTextField();
        familyVipIdLabel = new JLabel();
        familyVipIdTextField = new JTextField();
        vipPhone1Label = new JLabel();
        vipPhone1TextField = new JTextField();
        vipPhone2Label = new JLabel();
        vipPhone2TextField = new JTextField();
        emailAddrLabel = new JLabel();
        emailAddrTextField = new JTextField();
        urlAddrLabel = new JLabel();
        urlAddrTextField = new JTextField();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        validDateLabel = new JLabel();
        validDateDatePicker = new JXDatePicker();
        expireDateLabel = new JLabel();
        expireDateDatePicker = new JXDatePicker();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        totalEvoucherLabel = new JLabel();
        totalEvoucherTextField = new JTextField();
        grandTotalPointLabel = new JLabel();
        grandTotalPointTextField = new JTextField();
        addressInformationTaskPane = new JXTaskPane();
        addressInformationPanel = new JPanel();
        address1Label = new JLabel();
        address1TextField = new JTextField();
        phoneLabel = new JLabel();
        phoneTextField = new JTextField();
        address2Label = new JLabel();
        address2TextField = new JTextField();
        faxLabel = new JLabel();
        faxTextField = new JTextField();
        address3Label = new JLabel();
        address3TextField = new JTextField();
        postalcodeLabel = new JLabel();
        postalcodeTextField = new JTextField();
        address4Label = new JLabel();
        address4TextField = new JTextField();
        zoneIdLabel = new JLabel();
        zoneIdTextField = new JTextField();
        cityIdLabel = new JLabel();
        cityIdTextField = new JTextField();
        stateIdLabel = new JLabel();
        stateIdTextField = new JTextField();
        countryIdLabel = new JLabel();
        countryIdTextField = new JTextField();
        moreInformationTaskPane = new JXTaskPane();
        moreInformationPanel = new JPanel();
        titleIdLabel = new JLabel();
        titleIdTextField = new JTextField();
        sourceIdLabel = new JLabel();
        sourceIdTextField = new JTextField();
        occupationIdLabel = new JLabel();
        occupationIdTextField = new JTextField();
        professionIdLabel = new JLabel();
        professionIdTextField = new JTextField();
        educationIdLabel = new JLabel();
        educationIdTextField = new JTextField();
        incomeIdLabel = new JLabel();
        incomeIdTextField = new JTextField();
        marriageIdLabel = new JLabel();
        marriageIdTextField = new JTextField();
        childnumLabel = new JLabel();
        childnumTextField = new JTextField();
        self1IdLabel = new JLabel();
        self1IdTextField = new JTextField();
        self2IdLabel = new JLabel();
        self2IdTextField = new JTextField();
        self3IdLabel = new JLabel();
        self3IdTextField = new JTextField();
        self4IdLabel = new JLabel();
        self4IdTextField = new JTextField();
        self5IdLabel = new JLabel();
        self5IdTextField = new JTextField();
        self6IdLabel = new JLabel();
        self6IdTextField = new JTextField();
        self7IdLabel = new JLabel();
        self7IdTextField = new JTextField();
        self8IdLabel = new JLabel();
        self8IdTextField = new JTextField();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        smsFlgLabel = new JLabel();
        smsFlgTextField = new JTextField();
        refDate1Label = new JLabel();
        refDate1DatePicker = new JXDatePicker();
        refDate2Label = new JLabel();
        refDate2DatePicker = new JXDatePicker();
        logInformationTaskPane = new JXTaskPane();
        logInformationPanel = new JPanel();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();

        // Closing the dialog disposes it and releases its window resources instead of only hiding
        // it, so a closed dialog is not reused.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detail");
        // Placement is left to the platform's window manager rather than fixed coordinates or
        // centring on a parent.
        setLocationByPlatform(true);

        // Every widget gets a component name equal to its field name, so lookups by name match the
        // fields; the NOI18N markers keep these identifiers out of translation.
        recordNavigationToolBar.setName("recordNavigationToolBar"); // NOI18N

        // A 1-pixel empty border on each side replaces the scroll pane's default border around the
        // task panes.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Task panes are not focusable, so keyboard focus traversal skips the panes themselves and
        // moves between the editors inside them.
        basicInformationTaskPane.setFocusable(false);
        // Style 1 is Font.BOLD at 12 points; the editors below use style 0, Font.PLAIN, so headers
        // and labels stand out from the values.
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic ");
        // Adding the pane here fixes its place as the first of the four in the container.
        taskPaneContainer.add(basicInformationTaskPane);

        // Only the basic pane starts expanded; address, more and log start collapsed, so the first
        // view shows just the basic fields until the user opens another pane.
        addressInformationTaskPane.setCollapsed(true);
        addressInformationTaskPane.setFocusable(false);
        addressInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        addressInformationTaskPane.setName("addressInformationTaskPane"); // NOI18N
        addressInformationTaskPane.setTitle("Address ");
        taskPaneContainer.add(addressInformationTaskPane);

        moreInformationTaskPane.setCollapsed(true);
        moreInformationTaskPane.setFocusable(false);
        moreInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        moreInformationTaskPane.setName("moreInformationTaskPane"); // NOI18N
        moreInformationTaskPane.setTitle("More ");
        taskPaneContainer.add(moreInformationTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log ");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Left-column labels are fixed at 120 by 23 pixels, with minimum, preferred and maximum
        // all equal, which keeps the column width constant; right-column labels use 145 the same
        // way.
        vipIdLabel.setFont(new Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        vipIdLabel.setText("VIP ID:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("vipIdLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new Dimension(120, 23));

        // Every editor is created read-only. For the 48 editors registered in postInit, switching
        // editability is then left to componentEditable.
        vipIdTextField.setEditable(false);
        vipIdTextField.setFont(new Font("SansSerif", 0, 12));
        vipIdTextField.setName("vipIdTextField"); // NOI18N
        // The 150-pixel preferred width is not what the panel uses: the panel's horizontal group
        // gives each editor a default width of 230 and lets it grow up to Short.MAX_VALUE.
        vipIdTextField.setPreferredSize(new Dimension(150, 23));

        // READ_WRITE means the field shows the vipId property of componentBindingSource and writes
        // edits back into it. No bind() call appears in this method, so values flow only once the
        // group is bound elsewhere.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipId}"), vipIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cardNoLabel.setFont(new Font("SansSerif", 1, 12));
        cardNoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        cardNoLabel.setText("Card No:");
        cardNoLabel.setMaximumSize(new Dimension(145, 23));
        cardNoLabel.setMinimumSize(new Dimension(145, 23));
        cardNoLabel.setName("cardNoLabel"); // NOI18N
        cardNoLabel.setPreferredSize(new Dimension(145, 23));

        // Card No sits in the right column of the first row, beside VIP ID, matching the 145-pixel
        // right-label width used for its label.
        cardNoTextField.setEditable(false);
        cardNoTextField.setFont(new Font("SansSerif", 0, 12));
        cardNoTextField.setName("cardNoTextField"); // NOI18N
        cardNoTextField.setPreferredSize(new Dimension(150, 23));

        // The same local binding variable is reused for each property; only bindingGroup keeps
        // references to the earlier bindings, so dropping a line here removes that field's binding
        // entirely.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cardNo}"), cardNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new Dimension(120, 23));
        nameLabel.setMinimumSize(new Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new Dimension(120, 23));

        // Name and Christian Name form the second row of the basic pane, Name on the left and
        // Christian Name on the right.
        nameTextField.setEditable(false);
        nameTextField.setFont(new Font("SansSerif", 0, 12));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        christianNameLabel.setFont(new Font("SansSerif", 1, 12));
        christianNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        christianNameLabel.setText("Christian Name:");
        christianNameLabel.setMaximumSize(new Dimension(145, 23));
        christianNameLabel.setMinimumSize(new Dimension(145, 23));
        christianNameLabel.setName("christianNameLabel"); // NOI18N
        christianNameLabel.setPreferredSize(new Dimension(145, 23));

        christianNameTextField.setEditable(false);
        christianNameTextField.setFont(new Font("SansSerif", 0, 12));
        christianNameTextField.setName("christianNameTextField"); // NOI18N
        christianNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${christianName}"), christianNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        genderLabel.setFont(new Font("SansSerif", 1, 12));
        genderLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        genderLabel.setText("Gender:");
        genderLabel.setMaximumSize(new Dimension(120, 23));
        genderLabel.setMinimumSize(new Dimension(120, 23));
        genderLabel.setName("genderLabel"); // NOI18N
        genderLabel.setPreferredSize(new Dimension(120, 23));

        genderTextField.setEditable(false);
        genderTextField.setFont(new Font("SansSerif", 0, 12));
        genderTextField.setName("genderTextField"); // NOI18N
        genderTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${gender}"), genderTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Birth Date is a right-column label on the third row, beside Gender.
        birthDateLabel.setFont(new Font("SansSerif", 1, 12));
        birthDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        birthDateLabel.setText("Birth Date:");
        birthDateLabel.setMaximumSize(new Dimension(145, 23));
        birthDateLabel.setMinimumSize(new Dimension(145, 23));
        birthDateLabel.setName("birthDateLabel"); // NOI18N
        birthDateLabel.setPreferredSize(new Dimension(145, 23));

        // The picker starts read-only like the text fields; it is one of the registered editors,
        // so its editability afterwards follows componentEditable.
        birthDateDatePicker.setEditable(false);
        birthDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        birthDateDatePicker.setName("birthDateDatePicker"); // NOI18N
        birthDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // Date pickers bind their date property instead of text, so the birthDate value travels
        // through JXDatePicker's date without being formatted or parsed as text by the binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${birthDate}"), birthDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        classIdLabel.setFont(new Font("SansSerif", 1, 12));
        classIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        classIdLabel.setText("Class ID:");
        classIdLabel.setMaximumSize(new Dimension(120, 23));
        classIdLabel.setMinimumSize(new Dimension(120, 23));
        classIdLabel.setName("classIdLabel"); // NOI18N
        classIdLabel.setPreferredSize(new Dimension(120, 23));

        // Class ID and Family VIP ID form the fourth row of the basic pane.
        classIdTextField.setEditable(false);
        classIdTextField.setFont(new Font("SansSerif", 0, 12));
        classIdTextField.setName("classIdTextField"); // NOI18N
        classIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${classId}"), classIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        familyVipIdLabel.setFont(new Font("SansSerif", 1, 12));
        familyVipIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        familyVipIdLabel.setText("Family VIP ID:");
        familyVipIdLabel.setMaximumSize(new Dimension(145, 23));
        familyVipIdLabel.setMinimumSize(new Dimension(145, 23));
        familyVipIdLabel.setName("familyVipIdLabel"); // NOI18N
        familyVipIdLabel.setPreferredSize(new Dimension(145, 23));

        familyVipIdTextField.setEditable(false);
        familyVipIdTextField.setFont(new Font("SansSerif", 0, 12));
        familyVipIdTextField.setName("familyVipIdTextField"); // NOI18N
        familyVipIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${familyVipId}"), familyVipIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vipPhone1Label.setFont(new Font("SansSerif", 1, 12));
        vipPhone1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        vipPhone1Label.setText("Phone 1:");
        vipPhone1Label.setMaximumSize(new Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new Dimension(120, 23));
        vipPhone1Label.setName("vipPhone1Label"); // NOI18N
        vipPhone1Label.setPreferredSize(new Dimension(120, 23));

        vipPhone1TextField.setEditable(false);
        vipPhone1TextField.setFont(new Font("SansSerif", 0, 12));
        vipPhone1TextField.setName("vipPhone1TextField"); // NOI18N
        vipPhone1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipPhone1}"), vipPhone1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vipPhone2Label.setFont(new Font("SansSerif", 1, 12));
        vipPhone2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        vipPhone2Label.setText("Phone 2:");
        vipPhone2Label.setMaximumSize(new Dimension(145, 23));
        vipPhone2Label.setMinimumSize(new Dimension(145, 23));
        vipPhone2Label.setName("vipPhone2Label"); // NOI18N
        vipPhone2Label.setPreferredSize(new Dimension(145, 23));

        vipPhone2TextField.setEditable(false);
        vipPhone2TextField.setFont(new Font("SansSerif", 0, 12));
        vipPhone2TextField.setName("vipPhone2TextField"); // NOI18N
        vipPhone2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipPhone2}"), vipPhone2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        emailAddrLabel.setFont(new Font("SansSerif", 1, 12));
        emailAddrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        emailAddrLabel.setText("Email:");
        emailAddrLabel.setMaximumSize(new Dimension(120, 23));
        emailAddrLabel.setMinimumSize(new Dimension(120, 23));
        emailAddrLabel.setName("emailAddrLabel"); // NOI18N
        emailAddrLabel.setPreferredSize(new Dimension(120, 23));

        emailAddrTextField.setEditable(false);
        emailAddrTextField.setFont(new Font("SansSerif", 0, 12));
        emailAddrTextField.setName("emailAddrTextField"); // NOI18N
        emailAddrTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${emailAddr}"), emailAddrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        urlAddrLabel.setFont(new Font("SansSerif", 1, 12));
        urlAddrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        urlAddrLabel.setText("URL:");
        urlAddrLabel.setMaximumSize(new Dimension(145, 23));
        urlAddrLabel.setMinimumSize(new Dimension(145, 23));
        urlAddrLabel.setName("urlAddrLabel"); // NOI18N
        urlAddrLabel.setPreferredSize(new Dimension(145, 23));

        urlAddrTextField.setEditable(false);
        urlAddrTextField.setFont(new Font("SansSerif", 0, 12));
        urlAddrTextField.setName("urlAddrTextField"); // NOI18N
        urlAddrTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${urlAddr}"), urlAddrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopIdLabel.setFont(new Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        shopIdLabel.setText("Shop ID:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("shopIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new Dimension(120, 23));

        // Shop ID and Employee ID share the seventh row; both are registered and become editable
        // with the others.
        shopIdTextField.setEditable(false);
        shopIdTextField.setFont(new Font("SansSerif", 0, 12));
        shopIdTextField.setName("shopIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${shopId}"), shopIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        empIdLabel.setText("Employee ID:");
        empIdLabel.setMaximumSize(new Dimension(145, 23));
        empIdLabel.setMinimumSize(new Dimension(145, 23));
        empIdLabel.setName("empIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(145, 23));

        empIdTextField.setEditable(false);
        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("empIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        validDateLabel.setFont(new Font("SansSerif", 1, 12));
        validDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        validDateLabel.setText("Valid Date:");
        validDateLabel.setMaximumSize(new Dimension(120, 23));
        validDateLabel.setMinimumSize(new Dimension(120, 23));
        validDateLabel.setName("validDateLabel"); // NOI18N
        validDateLabel.setPreferredSize(new Dimension(120, 23));

        // Valid Date and Expire Date are the two date pickers of the eighth row and are bound
        // through their date property like Birth Date.
        validDateDatePicker.setEditable(false);
        validDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        validDateDatePicker.setName("validDateDatePicker"); // NOI18N
        validDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${validDate}"), validDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        expireDateLabel.setFont(new Font("SansSerif", 1, 12));
        expireDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        expireDateLabel.setText("Expire Date:");
        expireDateLabel.setMaximumSize(new Dimension(145, 23));
        expireDateLabel.setMinimumSize(new Dimension(145, 23));
        expireDateLabel.setName("expireDateLabel"); // NOI18N
        expireDateLabel.setPreferredSize(new Dimension(145, 23));

        expireDateDatePicker.setEditable(false);
        expireDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        expireDateDatePicker.setName("expireDateDatePicker"); // NOI18N
        expireDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${expireDate}"), expireDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        custIdLabel.setFont(new Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        custIdLabel.setText("Customer ID:");
        custIdLabel.setMaximumSize(new Dimension(120, 23));
        custIdLabel.setMinimumSize(new Dimension(120, 23));
        custIdLabel.setName("custIdLabel"); // NOI18N
        custIdLabel.setPreferredSize(new Dimension(120, 23));

        // Customer ID is the last basic field registered in postInit; the fields after it in this
        // pane are shown but not registered.
        custIdTextField.setEditable(false);
        custIdTextField.setFont(new Font("SansSerif", 0, 12));
        custIdTextField.setName("custIdTextField"); // NOI18N
        custIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custId}"), custIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Status sits beside Customer ID on the ninth row. It is bound READ_WRITE like the others
        // but is not registered in postInit, so componentEditable does not switch it.
        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(145, 23));
        statusFlgLabel.setMinimumSize(new Dimension(145, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(145, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("statusFlgTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Total e-voucher and, below it, total point form the tenth row and, like status, are
        // shown but left out of the registration in postInit.
        totalEvoucherLabel.setFont(new Font("SansSerif", 1, 12));
        totalEvoucherLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totalEvoucherLabel.setText("Total E-Voucher:");
        totalEvoucherLabel.setMaximumSize(new Dimension(120, 23));
        totalEvoucherLabel.setMinimumSize(new Dimension(120, 23));
        totalEvoucherLabel.setName("totalEvoucherLabel"); // NOI18N
        totalEvoucherLabel.setPreferredSize(new Dimension(120, 23));

        totalEvoucherTextField.setEditable(false);
        totalEvoucherTextField.setFont(new Font("SansSerif", 0, 12));
        totalEvoucherTextField.setName("totalEvoucherTextField"); // NOI18N
        totalEvoucherTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalEvoucher}"), totalEvoucherTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        grandTotalPointLabel.setFont(new Font("SansSerif", 1, 12));
        grandTotalPointLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        grandTotalPointLabel.setText("Total Point:");
        grandTotalPointLabel.setMaximumSize(new Dimension(145, 23));
        grandTotalPointLabel.setMinimumSize(new Dimension(145, 23));
        grandTotalPointLabel.setName("grandTotalPointLabel"); // NOI18N
        grandTotalPointLabel.setPreferredSize(new Dimension(145, 23));

        grandTotalPointTextField.setEditable(false);
        grandTotalPointTextField.setFont(new Font("SansSerif", 0, 12));
        grandTotalPointTextField.setName("grandTotalPointTextField"); // NOI18N
        grandTotalPointTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${grandTotalPoint}"), grandTotalPointTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The basic panel is a grid of four columns (left labels, left editors, right labels,
        // right editors) and ten rows, each row pairing two fields.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontally: left labels fixed at 120, a related gap, left editors at default 230
        // growing up to Short.MAX_VALUE, an 18-pixel gap, right labels at 145, a related gap,
        // right editors sized like the left ones, and 25 pixels at the end. Without the two
        // related gaps this gives 120 + 230 + 18 + 145 + 230 + 25 = 768 pixels of preferred width;
        // extra width is shared by the two editor columns.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(emailAddrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(validDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(totalEvoucherLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(vipIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(genderTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(classIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(vipPhone1TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(emailAddrTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(shopIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(validDateDatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(custIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(totalEvoucherTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(christianNameLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(birthDateLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(familyVipIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(urlAddrLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(grandTotalPointLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cardNoTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(christianNameTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(birthDateDatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(familyVipIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(vipPhone2TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(urlAddrTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(empIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(expireDateDatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(statusFlgTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(grandTotalPointTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(25, 25, 25)));
        // Vertically each row is a CENTER-aligned parallel group of four components at a fixed 23
        // pixels, rows separated by 2 pixels with no gap above the first or below the last, so ten
        // rows take 10 × 23 + 9 × 2 = 248 pixels. A component placed in the horizontal group must
        // also appear in a vertical group, or GroupLayout rejects it when laying out.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cardNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(christianNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(christianNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(genderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(birthDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(birthDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(familyVipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(familyVipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(emailAddrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(emailAddrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(urlAddrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(urlAddrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(validDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(validDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(expireDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(totalEvoucherLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalEvoucherTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(grandTotalPointLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(grandTotalPointTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        // postInit moves the panel into its task pane.
        taskPaneContainer.add(basicInformationPanel);

        // The address section follows the same label and editor pattern: left column for the four
        // address lines, city and country, right column for phone, fax, postal code, zone and
        // state.
        addressInformationPanel.setName("addressInformationPanel"); // NOI18N

        address1Label.setFont(new Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        address1Label.setText("Address 1:");
        address1Label.setMaximumSize(new Dimension(120, 23));
        address1Label.setMinimumSize(new Dimension(120, 23));
        address1Label.setName("address1Label"); // NOI18N
        address1Label.setPreferredSize(new Dimension(120, 23));

        address1TextField.setEditable(false);
        address1TextField.setFont(new Font("SansSerif", 0, 12));
        address1TextField.setName("address1TextField"); // NOI18N
        address1TextField.setPreferredSize(new Dimension(150, 23));

        // Address lines one to four fill the left column of the first four rows, each paired with
        // phone, fax, postal code and zone on the right.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new Dimension(145, 23));
        phoneLabel.setMinimumSize(new Dimension(145, 23));
        phoneLabel.setName("phoneLabel"); // NOI18N
        phoneLabel.setPreferredSize(new Dimension(145, 23));

        phoneTextField.setEditable(false);
        phoneTextField.setFont(new Font("SansSerif", 0, 12));
        phoneTextField.setName("phoneTextField"); // NOI18N
        phoneTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address2Label.setFont(new Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        address2Label.setText("Address 2:");
        address2Label.setMaximumSize(new Dimension(120, 23));
        address2Label.setMinimumSize(new Dimension(120, 23));
        address2Label.setName("address2Label"); // NOI18N
        address2Label.setPreferredSize(new Dimension(120, 23));

        address2TextField.setEditable(false);
        address2TextField.setFont(new Font("SansSerif", 0, 12));
        address2TextField.setName("address2TextField"); // NOI18N
        address2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new Dimension(145, 23));
        faxLabel.setMinimumSize(new Dimension(145, 23));
        faxLabel.setName("faxLabel"); // NOI18N
        faxLabel.setPreferredSize(new Dimension(145, 23));

        faxTextField.setEditable(false);
        faxTextField.setFont(new Font("SansSerif", 0, 12));
        faxTextField.setName("faxTextField"); // NOI18N
        faxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address3Label.setFont(new Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(SwingConstants.RIGHT);
        address3Label.setText("Address 3:");
        address3Label.setMaximumSize(new Dimension(120, 23));
        address3Label.setMinimumSize(new Dimension(120, 23));
        address3Label.setName("address3Label"); // NOI18N
        address3Label.setPreferredSize(new Dimension(120, 23));

        address3TextField.setEditable(false);
        address3TextField.setFont(new Font("SansSerif", 0, 12));
        address3TextField.setName("address3TextField"); // NOI18N
        address3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        postalcodeLabel.setText("Postal Code:");
        postalcodeLabel.setMaximumSize(new Dimension(145, 23));
        postalcodeLabel.setMinimumSize(new Dimension(145, 23));
        postalcodeLabel.setName("postalcodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new Dimension(145, 23));

        postalcodeTextField.setEditable(false);
        postalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        postalcodeTextField.setName("postalcodeTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));

        // Postal code is bound to the postalcode property, spelled as one word to match the
        // entity's property name used in the expression.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address4Label.setFont(new Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        address4Label.setText("Address 4:");
        address4Label.setMaximumSize(new Dimension(120, 23));
        address4Label.setMinimumSize(new Dimension(120, 23));
        address4Label.setName("address4Label"); // NOI18N
        address4Label.setPreferredSize(new Dimension(120, 23));

        address4TextField.setEditable(false);
        address4TextField.setFont(new Font("SansSerif", 0, 12));
        address4TextField.setName("address4TextField"); // NOI18N
        address4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        zoneIdLabel.setText("Zone ID:");
        zoneIdLabel.setMaximumSize(new Dimension(145, 23));
        zoneIdLabel.setMinimumSize(new Dimension(145, 23));
        zoneIdLabel.setName("zoneIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new Dimension(145, 23));

        zoneIdTextField.setEditable(false);
        zoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        zoneIdTextField.setName("zoneIdTextField"); // NOI18N
        zoneIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // City ID starts the fifth row of the address pane, with State ID to its right.
        cityIdLabel.setFont(new Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        cityIdLabel.setText("City ID:");
        cityIdLabel.setMaximumSize(new Dimension(120, 23));
        cityIdLabel.setMinimumSize(new Dimension(120, 23));
        cityIdLabel.setName("cityIdLabel"); // NOI18N
        cityIdLabel.setPreferredSize(new Dimension(120, 23));

        cityIdTextField.setEditable(false);
        cityIdTextField.setFont(new Font("SansSerif", 0, 12));
        cityIdTextField.setName("cityIdTextField"); // NOI18N
        cityIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        stateIdLabel.setText("State ID:");
        stateIdLabel.setMaximumSize(new Dimension(145, 23));
        stateIdLabel.setMinimumSize(new Dimension(145, 23));
        stateIdLabel.setName("stateIdLabel"); // NOI18N
        stateIdLabel.setPreferredSize(new Dimension(145, 23));

        stateIdTextField.setEditable(false);
        stateIdTextField.setFont(new Font("SansSerif", 0, 12));
        stateIdTextField.setName("stateIdTextField"); // NOI18N
        stateIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Country is the sixth left-column field and has no right-hand partner, so its row in the
        // vertical layout holds only its label and editor.
        countryIdLabel.setFont(new Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        countryIdLabel.setText("Country ID:");
        countryIdLabel.setMaximumSize(new Dimension(120, 23));
        countryIdLabel.setMinimumSize(new Dimension(120, 23));
        countryIdLabel.setName("countryIdLabel"); // NOI18N
        countryIdLabel.setPreferredSize(new Dimension(120, 23));

        countryIdTextField.setEditable(false);
        countryIdTextField.setFont(new Font("SansSerif", 0, 12));
        countryIdTextField.setName("countryIdTextField"); // NOI18N
        countryIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout addressInformationPanelLayout = new GroupLayout(addressInformationPanel);
        addressInformationPanel.setLayout(addressInformationPanelLayout);
        // The address grid uses the same column widths as the basic panel, so labels and editors
        // line up across panes; the left column has six labels and the right only five.
        addressInformationPanelLayout.setHorizontalGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(addressInformationPanelLayout.createSequentialGroup().addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(address1TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(address2TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(address3TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(address4TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(cityIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(countryIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(phoneTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(faxTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(postalcodeTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(zoneIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(stateIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(25, 25, 25)));
        // Six rows of 23 pixels with 2-pixel gaps give 6 × 23 + 5 × 2 = 148 pixels; the last row
        // contains only the country label and field.
        addressInformationPanelLayout.setVerticalGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(addressInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(addressInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        // postInit moves the panel into its task pane.
        taskPaneContainer.add(addressInformationPanel);

        // The more section holds the classification codes, the eight self fields, the reference
        // text and SMS flag, and two reference dates, again in two columns.
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        titleIdLabel.setFont(new Font("SansSerif", 1, 12));
        titleIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        titleIdLabel.setText("Title ID:");
        titleIdLabel.setMaximumSize(new Dimension(120, 23));
        titleIdLabel.setMinimumSize(new Dimension(120, 23));
        titleIdLabel.setName("titleIdLabel"); // NOI18N
        titleIdLabel.setPreferredSize(new Dimension(120, 23));

        titleIdTextField.setEditable(false);
        titleIdTextField.setFont(new Font("SansSerif", 0, 12));
        titleIdTextField.setName("titleIdTextField"); // NOI18N
        titleIdTextField.setPreferredSize(new Dimension(150, 23));

        // Title ID on the left and Source ID on the right make up the first row of the more pane.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${titleId}"), titleIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sourceIdLabel.setFont(new Font("SansSerif", 1, 12));
        sourceIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sourceIdLabel.setText("Source ID:");
        sourceIdLabel.setMaximumSize(new Dimension(145, 23));
        sourceIdLabel.setMinimumSize(new Dimension(145, 23));
        sourceIdLabel.setName("sourceIdLabel"); // NOI18N
        sourceIdLabel.setPreferredSize(new Dimension(145, 23));

        sourceIdTextField.setEditable(false);
        sourceIdTextField.setFont(new Font("SansSerif", 0, 12));
        sourceIdTextField.setName("sourceIdTextField"); // NOI18N
        sourceIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${sourceId}"), sourceIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        occupationIdLabel.setFont(new Font("SansSerif", 1, 12));
        occupationIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        occupationIdLabel.setText("Occupation ID:");
        occupationIdLabel.setMaximumSize(new Dimension(120, 23));
        occupationIdLabel.setMinimumSize(new Dimension(120, 23));
        occupationIdLabel.setName("occupationIdLabel"); // NOI18N
        occupationIdLabel.setPreferredSize(new Dimension(120, 23));

        occupationIdTextField.setEditable(false);
        occupationIdTextField.setFont(new Font("SansSerif", 0, 12));
        occupationIdTextField.setName("occupationIdTextField"); // NOI18N
        occupationIdTextField.setPreferredSize(new Dimension(150, 23));

        // Occupation and profession share the second row, education and income the third, marriage
        // and children the fourth.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${occupationId}"), occupationIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        professionIdLabel.setFont(new Font("SansSerif", 1, 12));
        professionIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        professionIdLabel.setText("Profession ID:");
        professionIdLabel.setMaximumSize(new Dimension(145, 23));
        professionIdLabel.setMinimumSize(new Dimension(145, 23));
        professionIdLabel.setName("professionIdLabel"); // NOI18N
        professionIdLabel.setPreferredSize(new Dimension(145, 23));

        professionIdTextField.setEditable(false);
        professionIdTextField.setFont(new Font("SansSerif", 0, 12));
        professionIdTextField.setName("professionIdTextField"); // NOI18N
        professionIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${professionId}"), professionIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        educationIdLabel.setFont(new Font("SansSerif", 1, 12));
        educationIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        educationIdLabel.setText("Education ID:");
        educationIdLabel.setMaximumSize(new Dimension(120, 23));
        educationIdLabel.setMinimumSize(new Dimension(120, 23));
        educationIdLabel.setName("educationIdLabel"); // NOI18N
        educationIdLabel.setPreferredSize(new Dimension(120, 23));

        educationIdTextField.setEditable(false);
        educationIdTextField.setFont(new Font("SansSerif", 0, 12));
        educationIdTextField.setName("educationIdTextField"); // NOI18N
        educationIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${educationId}"), educationIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        incomeIdLabel.setFont(new Font("SansSerif", 1, 12));
        incomeIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        incomeIdLabel.setText("Income ID:");
        incomeIdLabel.setMaximumSize(new Dimension(145, 23));
        incomeIdLabel.setMinimumSize(new Dimension(145, 23));
        incomeIdLabel.setName("incomeIdLabel"); // NOI18N
        incomeIdLabel.setPreferredSize(new Dimension(145, 23));

        incomeIdTextField.setEditable(false);
        incomeIdTextField.setFont(new Font("SansSerif", 0, 12));
        incomeIdTextField.setName("incomeIdTextField"); // NOI18N
        incomeIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${incomeId}"), incomeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        marriageIdLabel.setFont(new Font("SansSerif", 1, 12));
        marriageIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        marriageIdLabel.setText("Marriage ID:");
        marriageIdLabel.setMaximumSize(new Dimension(120, 23));
        marriageIdLabel.setMinimumSize(new Dimension(120, 23));
        marriageIdLabel.setName("marriageIdLabel"); // NOI18N
        marriageIdLabel.setPreferredSize(new Dimension(120, 23));

        marriageIdTextField.setEditable(false);
        marriageIdTextField.setFont(new Font("SansSerif", 0, 12));
        marriageIdTextField.setName("marriageIdTextField"); // NOI18N
        marriageIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${marriageId}"), marriageIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        childnumLabel.setFont(new Font("SansSerif", 1, 12));
        childnumLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        childnumLabel.setText("Children:");
        childnumLabel.setMaximumSize(new Dimension(145, 23));
        childnumLabel.setMinimumSize(new Dimension(145, 23));
        childnumLabel.setName("childnumLabel"); // NOI18N
        childnumLabel.setPreferredSize(new Dimension(145, 23));

        childnumTextField.setEditable(false);
        childnumTextField.setFont(new Font("SansSerif", 0, 12));
        childnumTextField.setName("childnumTextField"); // NOI18N
        childnumTextField.setPreferredSize(new Dimension(150, 23));

        // Children is bound to the childnum property through the text field's text, like the code
        // fields around it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${childnum}"), childnumTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self1IdLabel.setFont(new Font("SansSerif", 1, 12));
        self1IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self1IdLabel.setText("Self 1:");
        self1IdLabel.setMaximumSize(new Dimension(120, 23));
        self1IdLabel.setMinimumSize(new Dimension(120, 23));
        self1IdLabel.setName("self1IdLabel"); // NOI18N
        self1IdLabel.setPreferredSize(new Dimension(120, 23));

        self1IdTextField.setEditable(false);
        self1IdTextField.setFont(new Font("SansSerif", 0, 12));
        self1IdTextField.setName("self1IdTextField"); // NOI18N
        self1IdTextField.setPreferredSize(new Dimension(150, 23));

        // The eight self fields alternate columns: odd numbers on the left, even on the right,
        // paired in rows 1 and 2, 3 and 4, 5 and 6, 7 and 8.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self1Id}"), self1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self2IdLabel.setFont(new Font("SansSerif", 1, 12));
        self2IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self2IdLabel.setText("Self 2:");
        self2IdLabel.setMaximumSize(new Dimension(145, 23));
        self2IdLabel.setMinimumSize(new Dimension(145, 23));
        self2IdLabel.setName("self2IdLabel"); // NOI18N
        self2IdLabel.setPreferredSize(new Dimension(145, 23));

        self2IdTextField.setEditable(false);
        self2IdTextField.setFont(new Font("SansSerif", 0, 12));
        self2IdTextField.setName("self2IdTextField"); // NOI18N
        self2IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self2Id}"), self2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self3IdLabel.setFont(new Font("SansSerif", 1, 12));
        self3IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self3IdLabel.setText("Self 3:");
        self3IdLabel.setMaximumSize(new Dimension(120, 23));
        self3IdLabel.setMinimumSize(new Dimension(120, 23));
        self3IdLabel.setName("self3IdLabel"); // NOI18N
        self3IdLabel.setPreferredSize(new Dimension(120, 23));

        self3IdTextField.setEditable(false);
        self3IdTextField.setFont(new Font("SansSerif", 0, 12));
        self3IdTextField.setName("self3IdTextField"); // NOI18N
        self3IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self3Id}"), self3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self4IdLabel.setFont(new Font("SansSerif", 1, 12));
        self4IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self4IdLabel.setText("Self 4:");
        self4IdLabel.setMaximumSize(new Dimension(145, 23));
        self4IdLabel.setMinimumSize(new Dimension(145, 23));
        self4IdLabel.setName("self4IdLabel"); // NOI18N
        self4IdLabel.setPreferredSize(new Dimension(145, 23));

        self4IdTextField.setEditable(false);
        self4IdTextField.setFont(new Font("SansSerif", 0, 12));
        self4IdTextField.setName("self4IdTextField"); // NOI18N
        self4IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self4Id}"), self4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self5IdLabel.setFont(new Font("SansSerif", 1, 12));
        self5IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self5IdLabel.setText("Self 5:");
        self5IdLabel.setMaximumSize(new Dimension(120, 23));
        self5IdLabel.setMinimumSize(new Dimension(120, 23));
        self5IdLabel.setName("self5IdLabel"); // NOI18N
        self5IdLabel.setPreferredSize(new Dimension(120, 23));

        self5IdTextField.setEditable(false);
        self5IdTextField.setFont(new Font("SansSerif", 0, 12));
        self5IdTextField.setName("self5IdTextField"); // NOI18N
        self5IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self5Id}"), self5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self6IdLabel.setFont(new Font("SansSerif", 1, 12));
        self6IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self6IdLabel.setText("Self 6:");
        self6IdLabel.setMaximumSize(new Dimension(145, 23));
        self6IdLabel.setMinimumSize(new Dimension(145, 23));
        self6IdLabel.setName("self6IdLabel"); // NOI18N
        self6IdLabel.setPreferredSize(new Dimension(145, 23));

        self6IdTextField.setEditable(false);
        self6IdTextField.setFont(new Font("SansSerif", 0, 12));
        self6IdTextField.setName("self6IdTextField"); // NOI18N
        self6IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self6Id}"), self6IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self7IdLabel.setFont(new Font("SansSerif", 1, 12));
        self7IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self7IdLabel.setText("Self 7:");
        self7IdLabel.setMaximumSize(new Dimension(120, 23));
        self7IdLabel.setMinimumSize(new Dimension(120, 23));
        self7IdLabel.setName("self7IdLabel"); // NOI18N
        self7IdLabel.setPreferredSize(new Dimension(120, 23));

        self7IdTextField.setEditable(false);
        self7IdTextField.setFont(new Font("SansSerif", 0, 12));
        self7IdTextField.setName("self7IdTextField"); // NOI18N
        self7IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self7Id}"), self7IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self8IdLabel.setFont(new Font("SansSerif", 1, 12));
        self8IdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        self8IdLabel.setText("Self 8:");
        self8IdLabel.setMaximumSize(new Dimension(145, 23));
        self8IdLabel.setMinimumSize(new Dimension(145, 23));
        self8IdLabel.setName("self8IdLabel"); // NOI18N
        self8IdLabel.setPreferredSize(new Dimension(145, 23));

        self8IdTextField.setEditable(false);
        self8IdTextField.setFont(new Font("SansSerif", 0, 12));
        self8IdTextField.setName("self8IdTextField"); // NOI18N
        self8IdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${self8Id}"), self8IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        ref1Label.setText("Reference:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setEditable(false);
        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));

        // Reference and SMS form the ninth row of the more pane; both are registered in postInit
        // and become editable with the rest.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        smsFlgLabel.setFont(new Font("SansSerif", 1, 12));
        smsFlgLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        smsFlgLabel.setText("SMS:");
        smsFlgLabel.setMaximumSize(new Dimension(145, 23));
        smsFlgLabel.setMinimumSize(new Dimension(145, 23));
        smsFlgLabel.setName("smsFlgLabel"); // NOI18N
        smsFlgLabel.setPreferredSize(new Dimension(145, 23));

        smsFlgTextField.setEditable(false);
        smsFlgTextField.setFont(new Font("SansSerif", 0, 12));
        smsFlgTextField.setName("smsFlgTextField"); // NOI18N
        smsFlgTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${smsFlg}"), smsFlgTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refDate1Label.setFont(new Font("SansSerif", 1, 12));
        refDate1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        refDate1Label.setText("Reference Date 1:");
        refDate1Label.setMaximumSize(new Dimension(120, 23));
        refDate1Label.setMinimumSize(new Dimension(120, 23));
        refDate1Label.setName("refDate1Label"); // NOI18N
        refDate1Label.setPreferredSize(new Dimension(120, 23));

        refDate1DatePicker.setEditable(false);
        refDate1DatePicker.setFont(new Font("SansSerif", 0, 12));
        refDate1DatePicker.setName("refDate1DatePicker"); // NOI18N
        refDate1DatePicker.setPreferredSize(new Dimension(150, 23));

        // The two reference dates are pickers bound through their date property and fill the tenth
        // and last row.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refDate1}"), refDate1DatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        refDate2Label.setFont(new Font("SansSerif", 1, 12));
        refDate2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        refDate2Label.setText("Reference Date 2:");
        refDate2Label.setMaximumSize(new Dimension(145, 23));
        refDate2Label.setMinimumSize(new Dimension(145, 23));
        refDate2Label.setName("refDate2Label"); // NOI18N
        refDate2Label.setPreferredSize(new Dimension(145, 23));

        refDate2DatePicker.setEditable(false);
        refDate2DatePicker.setFont(new Font("SansSerif", 0, 12));
        refDate2DatePicker.setName("refDate2DatePicker"); // NOI18N
        refDate2DatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refDate2}"), refDate2DatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        // Same four-column grid as the basic panel: ten left components against ten right
        // components, with the same 120 and 145 label widths and 230 default editor widths.
        moreInformationPanelLayout.setHorizontalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createSequentialGroup().addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(titleIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(occupationIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(educationIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(marriageIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(self1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(self3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(self5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(self7IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(refDate1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(titleIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(occupationIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(educationIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(marriageIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self1IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self3IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self5IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self7IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(refDate1DatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sourceIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(professionIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(incomeIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(childnumLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(self4IdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(self6IdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(self8IdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(smsFlgLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(refDate2Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sourceIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(professionIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(incomeIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(childnumTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self2IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self4IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self6IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(self8IdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(smsFlgTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(refDate2DatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(25, 25, 25)));
        // Ten rows again give 10 × 23 + 9 × 2 = 248 pixels of height.
        moreInformationPanelLayout.setVerticalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(moreInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(titleIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(titleIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(sourceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(sourceIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(occupationIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(occupationIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(professionIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(professionIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(educationIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(educationIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(incomeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(incomeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(marriageIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(marriageIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(childnumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(childnumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(self1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(self3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(self5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(self7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(self8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(smsFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(smsFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(refDate1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refDate1DatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refDate2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refDate2DatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        // postInit moves the panel into its task pane.
        taskPaneContainer.add(moreInformationPanel);

        // The log section shows the record key, time stamp and the create and last-update audit
        // values; none of its editors are registered in postInit.
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        recKeyLabel.setText("REC_KEY:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("recKeyLabel"); // NOI18N
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        // The log fields stay read-only from initComponents as far as componentEditable is
        // concerned, since they are not among the 48 registered components.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new Dimension(150, 23));

        // The record key is still bound READ_WRITE, so the field displays recKey of the current
        // source object like the editable fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(145, 23));
        timeStampLabel.setMinimumSize(new Dimension(145, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(145, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        createDateLabel.setText("Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // Create date and last update date are pickers bound through their date property,
        // read-only from creation and not registered.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), createDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(145, 23));
        createUserIdLabel.setMinimumSize(new Dimension(145, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(145, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new Font("SansSerif", 0, 12));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(145, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Only three rows per column here: record key, create date and last update date on the
        // left, time stamp, creator and last update by on the right.
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(25, 25, 25)));
        // Three rows take 3 × 23 + 2 × 2 = 73 pixels.
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        // postInit moves the panel into its task pane.
        taskPaneContainer.add(logInformationPanel);

        // Only the container sits in the scroll pane, so the four task panes scroll together once
        // the expanded panes exceed the visible height.
        scrollPane.setViewportView(taskPaneContainer);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Toolbar and scroll pane share one column, each with a default width of 800 pixels and
        // free to grow with the dialog.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(recordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                );
        // The toolbar keeps its own preferred height, since -1 is GroupLayout.DEFAULT_SIZE; 2
        // pixels below it the scroll pane starts at 623 pixels and takes any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(recordNavigationToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
                );

        // pack() sizes the dialog to these preferred sizes: about 800 pixels wide and the
        // toolbar's height plus 2 plus 623 pixels tall, plus window decorations.
        pack();
    }

    /**
     * The single group that all 57 editor bindings belong to; it is created first in
     * initComponents and shared with the base class and applyLazyBindingBehaviour.
     */
    private BindingGroup bindingGroup;
    /**
     * Editability controller holding the 48 editors added in postInit; the base class receives it
     * through getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    /**
     * The record the editors display; the bindings were built against the instance held when
     * initComponents ran, and the setter replaces only this field.
     */
    private PosVipMas componentBindingSource;
    /**
     * postInit hides this toolbar's newButton, editButton and deleteButton when the matching
     * privilege is missing.
     */
    public RecordNavigationToolBar recordNavigationToolBar;
    public JScrollPane scrollPane;
    public JXTaskPaneContainer taskPaneContainer;
    /**
     * The only task pane that starts expanded; its content is the basic panel moved in by
     * postInit.
     */
    public JXTaskPane basicInformationTaskPane;
    /**
     * Built in initComponents with its own GroupLayout, briefly added to taskPaneContainer, then
     * moved into basicInformationTaskPane by postInit.
     */
    public JPanel basicInformationPanel;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    public JLabel cardNoLabel;
    public JTextField cardNoTextField;
    public JLabel nameLabel;
    public JTextField nameTextField;
    public JLabel christianNameLabel;
    public JTextField christianNameTextField;
    public JLabel genderLabel;
    public JTextField genderTextField;
    public JLabel birthDateLabel;
    public JXDatePicker birthDateDatePicker;
    public JLabel classIdLabel;
    public JTextField classIdTextField;
    public JLabel familyVipIdLabel;
    public JTextField familyVipIdTextField;
    public JLabel vipPhone1Label;
    public JTextField vipPhone1TextField;
    public JLabel vipPhone2Label;
    public JTextField vipPhone2TextField;
    public JLabel emailAddrLabel;
    public JTextField emailAddrTextField;
    public JLabel urlAddrLabel;
    public JTextField urlAddrTextField;
    public JLabel shopIdLabel;
    public JTextField shopIdTextField;
    public JLabel empIdLabel;
    public JTextField empIdTextField;
    public JLabel validDateLabel;
    public JXDatePicker validDateDatePicker;
    public JLabel expireDateLabel;
    public JXDatePicker expireDateDatePicker;
    public JLabel custIdLabel;
    public JTextField custIdTextField;
    /**
     * Shown and bound, but not registered with componentEditable, unlike most editors in this
     * pane.
     */
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel totalEvoucherLabel;
    public JTextField totalEvoucherTextField;
    public JLabel grandTotalPointLabel;
    public JTextField grandTotalPointTextField;
    /**
     * Starts collapsed; receives addressInformationPanel in postInit.
     */
    public JXTaskPane addressInformationTaskPane;
    public JPanel addressInformationPanel;
    public JLabel address1Label;
    public JTextField address1TextField;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public JLabel address4Label;
    public JTextField address4TextField;
    public JLabel zoneIdLabel;
    public JTextField zoneIdTextField;
    public JLabel cityIdLabel;
    public JTextField cityIdTextField;
    public JLabel stateIdLabel;
    public JTextField stateIdTextField;
    public JLabel countryIdLabel;
    public JTextField countryIdTextField;
    /**
     * Starts collapsed; receives moreInformationPanel in postInit.
     */
    public JXTaskPane moreInformationTaskPane;
    public JPanel moreInformationPanel;
    public JLabel titleIdLabel;
    public JTextField titleIdTextField;
    public JLabel sourceIdLabel;
    public JTextField sourceIdTextField;
    public JLabel occupationIdLabel;
    public JTextField occupationIdTextField;
    public JLabel professionIdLabel;
    public JTextField professionIdTextField;
    public JLabel educationIdLabel;
    public JTextField educationIdTextField;
    public JLabel incomeIdLabel;
    public JTextField incomeIdTextField;
    public JLabel marriageIdLabel;
    public JTextField marriageIdTextField;
    public JLabel childnumLabel;
    public JTextField childnumTextField;
    public JLabel self1IdLabel;
    public JTextField self1IdTextField;
    public JLabel self2IdLabel;
    public JTextField self2IdTextField;
    public JLabel self3IdLabel;
    public JTextField self3IdTextField;
    public JLabel self4IdLabel;
    public JTextField self4IdTextField;
    public JLabel self5IdLabel;
    public JTextField self5IdTextField;
    public JLabel self6IdLabel;
    public JTextField self6IdTextField;
    public JLabel self7IdLabel;
    public JTextField self7IdTextField;
    public JLabel self8IdLabel;
    public JTextField self8IdTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel smsFlgLabel;
    public JTextField smsFlgTextField;
    public JLabel refDate1Label;
    public JXDatePicker refDate1DatePicker;
    public JLabel refDate2Label;
    public JXDatePicker refDate2DatePicker;
    /**
     * Starts collapsed; receives logInformationPanel in postInit, whose six editors are all left
     * out of the registration.
     */
    public JXTaskPane logInformationTaskPane;
    public JPanel logInformationPanel;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel createDateLabel;
    public JXDatePicker createDateDatePicker;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel lastupdateLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateUserIdLabel;
    /**
     * Last of the log editors; like the other log fields it is bound but not registered with
     * componentEditable.
     */
    public JTextField lastupdateUserIdTextField;
}
