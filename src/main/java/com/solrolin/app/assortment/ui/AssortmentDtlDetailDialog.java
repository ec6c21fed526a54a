/*
 * Shows one AssortmentDtl record in a Swing window and keeps its fields in step with that record
 * through read-write bindings, with sortNum and assortNum converted between numbers and text. The
 * constructor runs initComponents, which builds every control and binding against a blank record,
 * and then postInit, which sets up the stkattr2 lookup button, registers the editable controls,
 * moves each panel into its task pane, applies lazy binding and attaches the stkattr2 verifier.
 * The superclass reaches the shared state through the getFactual accessors: the bound record, the
 * editability controller, the binding group and the navigation toolbar. prepare must receive an
 * Assortment as its referencing instance, because it passes that header's stkattr2Id to the lookup
 * button so the stkattr2 choices follow the header.
 */
package com.solrolin.app.assortment.ui;

import com.solrolin.epbaba.AbstractDetailEpbApplication;
import com.solrolin.epbbns.bean.BooleanBean;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.AssortmentDtl;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Detail dialog for one AssortmentDtl record, opened from an Assortment header. It binds the
 * record's fields to text fields and date pickers, and pages between records through the record
 * navigation toolbar.
 */
public class AssortmentDtlDetailDialog extends AbstractDetailEpbApplication {

    /**
     * Collects the controls whose editability follows the record state. It is filled in postInit
     * and handed out by getFactualComponentAvailabilityController. The audit fields are never
     * added, so they keep the read-only or disabled state that initComponents gives them.
     */
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    /**
     * The entity that all ten bindings in bindingGroup use as their source. initComponents starts
     * it as a blank AssortmentDtl, so the bindings have a non-null source from construction
     * onward.
     */
    private AssortmentDtl componentBindingSource;
    /**
     * Sits above the scroll pane in the content pane layout and is returned by
     * getFactualRecordNavigationToolBar.
     */
    public RecordNavigationToolBar recordNavigationToolBar;
    /**
     * Holds the basic and log task panes, in that order, and is the view of scrollPane.
     */
    public JXTaskPaneContainer taskPaneContainer;
    public JXTaskPane basicInformationTaskPane;
    public JPanel basicInformationPanel;
    public JLabel nameLabel;
    public JTextField nameTextField;
    public JXTaskPane logInformationTaskPane;
    public JPanel logInformationPanel;

    /**
     * Wraps taskPaneContainer, so content taller than the window can be scrolled instead of being
     * cut off.
     */
    public JScrollPane scrollPane;
    /**
     * The audit controls with the suffix 1 are bound to createDate, lastupdate, createUserId and
     * lastupdateUserId of the bound record.
     */
    public JXDatePicker lastupdateDatePicker1;
    public JXDatePicker creatDateDatePicker1;
    public JLabel lastupdateLabel1;
    public JTextField lastupdateUserIdTextField1;
    public JLabel lastupdateUserIdLabel1;
    public JLabel creatDateLabel1;
    public JTextField creatUserIdTextField1;
    public JLabel creatUserIdLabel1;
    /**
     * redKeyTextField shows the record's recKey and timeStampTextField shows its timeStamp. Both
     * are set to non-editable in initComponents.
     */
    public JTextField redKeyTextField;
    public JLabel redKeyLabel;
    public JTextField timeStampTextField;
    public JLabel timeStampLabel;
    /**
     * Lookup button for stkattr2. Its LOV id is fixed in initComponents, its charset, location and
     * organisation are set in postInit, and its parameter id is set in prepare, so the list it
     * offers depends on all three steps.
     */
    public  GeneralLovButton stkattr2LovButton;
    public  JLabel stkattr2Label;
    public JTextField stkattr2TextField;
    public JLabel sortNumLabel;
    public JTextField sortNumTextField;
    public JLabel assortNumLabel;
    public JTextField assortNumTextField;

    /**
     * Holds the ten READ_WRITE bindings built in initComponents. postInit applies lazy binding
     * behaviour to the whole group at once.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Returns whichever record is currently held: the blank one from initComponents until
     * setFactualComponentBindingSource replaces it.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return this.componentBindingSource;
    }

    @Override
    public void setFactualComponentBindingSource(Object object) {
        // The cast fails with ClassCastException for any object that is not an AssortmentDtl. Note
        // that the bindings built in initComponents still point at the instance created there.
        this.componentBindingSource = (AssortmentDtl)object;
    }

    /**
     * Returns the controller that postInit fills with the five basic-information controls.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return this.componentEditable;
    }

    /**
     * Returns the single group created in initComponents, so each caller gets the same set of
     * bindings.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return this.bindingGroup;
    }

    @Override
    public RecordNavigationToolBar getFactualRecordNavigationToolBar() {
        return this.recordNavigationToolBar;
    }

    /**
     * This dialog sends out no columns; the two arrays are empty and of equal length.
     */
    @Override
    protected String[] getFactualSendOutColumnNames() {
        return new String[]{};
    }

    @Override
    protected Object[] getFactualSendOutColumnValues() {
        return new Object[]{};
    }

    /**
     * Finishes set-up after initComponents. It reads fields that initComponents creates, so
     * running it before initComponents would fail with a NullPointerException on the first field
     * it touches.
     */
    @Override
    public void postInit() {
        // The lookup button is scoped to the home charset, location and organisation of the
        // running application before it is used.
        this.stkattr2LovButton.setCharset(super.applicationHomeVariable.getHomeCharset());
        this.stkattr2LovButton.setSpecifiedLocId(super.applicationHomeVariable.getHomeLocId());
        this.stkattr2LovButton.setSpecifiedOrgId(super.applicationHomeVariable.getHomeOrgId());
        // Only these five basic controls are registered. The audit fields are left out, so their
        // read-only or disabled state is never switched through componentEditable.
        this.componentEditable.addComponent(this.nameTextField);
        this.componentEditable.addComponent(this.stkattr2TextField);
        this.componentEditable.addComponent(this.stkattr2LovButton);
        this.componentEditable.addComponent(this.sortNumTextField);
        this.componentEditable.addComponent(this.assortNumTextField);
        
        // The components must be registered with componentEditable before the superclass postInit
        // runs, so they follow the record navigation state. A field added after this call would
        // not be switched between editable and read-only.
        super.postInit();

        
        // The panels are moved into their task panes only here, after initComponents has already
        // added them straight to taskPaneContainer. Adding a component to a new parent removes it
        // from the old one, so each panel ends up shown once, inside its pane.
        this.basicInformationTaskPane.add(this.basicInformationPanel);
        this.logInformationTaskPane.add(this.logInformationPanel);

        // The panel copies the task pane's background so it does not show as a differently
        // coloured block inside the pane.
        this.basicInformationPanel.setBackground(this.basicInformationTaskPane.getBackground());
        this.logInformationPanel.setBackground(this.logInformationTaskPane.getBackground());
 
        // Lazy binding behaviour is applied after all bindings have been added to bindingGroup in
        // initComponents; a binding added later would not get this behaviour.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, this.bindingGroup);
        // The verifiers are attached last, once the lookup button has its charset, location,
        // organisation and LOV id.
        setupInputVerifiers();
    }

    /**
     * Receives the entity class, the record list, the starting index, the toolbar state and the
     * header record. The superclass gets all of them unchanged before the header is read.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void prepare(Class controlledEntityClass, List controlledEntityInstances, int initialPosition, RecordNavigationToolBar.RecordNavigationToolBarActionState initialActionState, Object referencingEntityInstance) {
        // The superclass must run first because it assigns referencingEntityInstance, which the
        // next line reads.
        super.prepare(controlledEntityClass, controlledEntityInstances, initialPosition, initialActionState, referencingEntityInstance);

        // The referencing entity is cast to Assortment, so this dialog only works when opened from
        // an Assortment header; a null or other referencing instance fails here with an exception.
        // The header's stkattr2Id narrows the lookup so only values under that attribute are
        // offered.
        String stkattr2Id = ((Assortment)this.referencingEntityInstance).getStkattr2Id();
        // The parameter id is set on every prepare call, so a dialog prepared again for a
        // different header takes that header's stkattr2Id. The value is passed on exactly as
        // returned, null included.
        this.stkattr2LovButton.setSpecifiedParaId(stkattr2Id);
    }

    /**
     * Checks stkattr2TextField against the list that stkattr2LovButton offers, so a value typed
     * outside the lookup list is rejected.
     */
    private void setupInputVerifiers() {
        // The verifier is attached during construction, while the button's parameter id is set
        // later, in prepare.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
    }
    
    /**
     * The order matters: postInit uses the components and the binding group that initComponents
     * creates.
     */
    public AssortmentDtlDetailDialog() {
        this.initComponents();
        this.postInit();
    }

    /**
     * Builds every component and its binding. Each field is created before the bindings that
     * reference it.
     */
    private void initComponents() {
        // bindingGroup and componentBindingSource must exist before any createAutoBinding call
        // below, because each binding captures them.
        this.bindingGroup = new BindingGroup();
        // Starts with no controls. postInit adds the ones it manages.
        this.componentEditable = new BooleanBean();
        // A placeholder record, so every binding created below has a non-null source object.
        this.componentBindingSource = new AssortmentDtl();
        this.recordNavigationToolBar = new RecordNavigationToolBar();
        this.scrollPane = new javax.swing.JScrollPane();
        this.taskPaneContainer = new JXTaskPaneContainer();
        this.basicInformationTaskPane = new JXTaskPane();
        this.logInformationTaskPane = new JXTaskPane();
        this.basicInformationPanel = new JPanel();
        stkattr2Label = new JLabel();
        stkattr2TextField = new JTextField();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        sortNumTextField = new JTextField();
        sortNumLabel = new JLabel();
        stkattr2LovButton = new GeneralLovButton();
        assortNumLabel = new JLabel();
        assortNumTextField = new JTextField();
        this.logInformationPanel = new JPanel();
        this.creatDateDatePicker1 = new JXDatePicker();
        this.creatDateLabel1 = new JLabel();
        this.lastupdateLabel1 = new JLabel();
        this.lastupdateDatePicker1 = new JXDatePicker();
        this.lastupdateUserIdLabel1 = new JLabel();
        this.lastupdateUserIdTextField1 = new JTextField();
        this.creatUserIdLabel1 = new JLabel();
        this.creatUserIdTextField1 = new JTextField();
        this.redKeyLabel = new JLabel();
        this.redKeyTextField = new JTextField();
        this.timeStampLabel = new JLabel();
        this.timeStampTextField = new JTextField();

        // Disposing on close frees this window each time it closes; a new instance is built for
        // each opening.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setTitle("Detail");
        // The platform's window system picks where the window first appears, instead of placing it
        // at the top-left corner of the screen.
        this.setLocationByPlatform(true);
        this.recordNavigationToolBar.setName("recordNavigationToolBar");

        // A 1-pixel empty border on each side replaces the default border of the scroll pane.
        this.scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.scrollPane.setName("scrollPane");

        this.taskPaneContainer.setName("taskPaneContainer");

        // The pane header is left out of keyboard focus traversal. In the Font constructor, style
        // 1 is Font.BOLD and style 0 is Font.PLAIN: labels and pane titles in this dialog use 1,
        // and fields use 0.
        this.basicInformationTaskPane.setFocusable(false);
        this.basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.basicInformationTaskPane.setName("basicInformationTaskPane");
        this.basicInformationTaskPane.setTitle("Basic ");
        // The basic pane is added first and the log pane second, which gives their top-to-bottom
        // order in the container.
        this.taskPaneContainer.add(this.basicInformationTaskPane);

        // The log pane starts collapsed, so the audit fields stay hidden until the user expands
        // it.
        this.logInformationTaskPane.setCollapsed(true);
        this.logInformationTaskPane.setFocusable(false);
        this.logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.logInformationTaskPane.setName("logInformationTaskPane");
        this.logInformationTaskPane.setTitle("Log ");
        this.taskPaneContainer.add(this.logInformationTaskPane);

        this.basicInformationPanel.setName("basicInformationPanel");

        stkattr2Label.setFont(new Font("SansSerif", 1, 12));
        // Trailing alignment puts the label text against the edge next to the field that follows
        // it.
        stkattr2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2Label.setText("Stkattr2:");
        // Equal minimum, maximum and preferred sizes fix each label at 120 by 23. The panel layout
        // keeps 120 for the stkattr2 and name labels but gives the sortNum and assortNum labels a
        // fixed 95.
        stkattr2Label.setMaximumSize(new Dimension(120, 23));
        stkattr2Label.setMinimumSize(new Dimension(120, 23));
        stkattr2Label.setName("stkattr2Label");
        stkattr2Label.setPreferredSize(new Dimension(120, 23));

        // The field starts read-only and is editable only through componentEditable. Its value
        // normally comes from stkattr2LovButton, which writes into it as value position 1.
        stkattr2TextField.setEditable(false);
        stkattr2TextField.setFont(new Font("SansSerif", 0, 12));
        stkattr2TextField.setName("stkattr2TextField");
        // The preferred width of 150 is only a starting point. The panel layout gives this field a
        // default width of 156 and lets it grow to fill the row.
        stkattr2TextField.setPreferredSize(new Dimension(150, 23));

        // With READ_WRITE, text typed into the field is written to stkattr2 of
        // componentBindingSource, and a change to that property updates the field. The binding
        // captures the instance held when this line runs.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"), stkattr2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Only bindings added to the group become part of what getFactualBindingGroup hands out
        // and what postInit makes lazy.
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new Dimension(120, 23));
        nameLabel.setMinimumSize(new Dimension(120, 23));
        nameLabel.setName("nameLabel");
        nameLabel.setPreferredSize(new Dimension(120, 23));

        // Starts read-only, like stkattr2TextField. After postInit its state follows
        // componentEditable.
        nameTextField.setEditable(false);
        nameTextField.setFont(new Font("SansSerif", 0, 12));
        nameTextField.setName("nameTextField");
        nameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        sortNumTextField.setEditable(false);
        sortNumTextField.setFont(new Font("SansSerif", 0, 12));
        // Numbers are right-aligned, here and in assortNumTextField.
        sortNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        sortNumTextField.setName("nameTextField");
        sortNumTextField.setPreferredSize(new Dimension(150, 23));

        // The converter is set before addBinding, so the binding enters the group already
        // converting between number and text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${sortNum}"), sortNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter turns the numeric sortNum into text and parses it back in LineNumber
        // format. Without it the read-write binding could not write typed text into a numeric
        // property.
        binding.setConverter(new NumberToStringConvertor(sortNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        sortNumLabel.setFont(new Font("SansSerif", 1, 12));
        sortNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sortNumLabel.setText("Sort Num:");
        sortNumLabel.setMaximumSize(new Dimension(120, 23));
        sortNumLabel.setMinimumSize(new Dimension(120, 23));
        sortNumLabel.setName("nameLabel");
        sortNumLabel.setPreferredSize(new Dimension(120, 23));

        // The icon is loaded from the classpath. If the resource is missing, getResource returns
        // null and building the ImageIcon throws during construction.
        stkattr2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assortment/ui/resources/zoom.png")));
        // Disabled at creation. It is enabled only while componentEditable marks the record
        // editable.
        stkattr2LovButton.setEnabled(false);
        // This LOV id selects the list the button shows. The parameter id it is filtered by is set
        // per header in prepare.
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        // The picked value goes into the text field, and from there the READ_WRITE binding carries
        // it into stkattr2 of the bound record.
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        assortNumLabel.setFont(new Font("SansSerif", 1, 12));
        assortNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assortNumLabel.setText("Assort Num:");
        assortNumLabel.setMaximumSize(new Dimension(120, 23));
        assortNumLabel.setMinimumSize(new Dimension(120, 23));
        assortNumLabel.setName("shrinkRateLabel");
        assortNumLabel.setPreferredSize(new Dimension(120, 23));

        // Unlike the other basic fields, this one is not set to non-editable here. Its
        // availability is left to componentEditable alone.
        assortNumTextField.setFont(new Font("SansSerif", 0, 12));
        assortNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        assortNumTextField.setName("nameLangTextField");
        assortNumTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${assortNum}"), assortNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Uses the same LineNumber conversion as sortNum.
        binding.setConverter(new NumberToStringConvertor(assortNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // Lays out two columns of label-field pairs: stkattr2 and name on the left, sortNum and
        // assortNum on the right. The lookup button sits between the columns on the first row.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The left labels are fixed at 120 and their fields start at 156 and grow. After a 2-pixel
        // gap, the right group holds the 23-pixel button, an 18-pixel gap and the 95-pixel sortNum
        // label, 136 pixels in all. assortNumLabel is trailing-aligned to the same right edge, and
        // the 158-pixel growable fields follow after a related gap.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(stkattr2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkattr2TextField, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(sortNumLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                    .addComponent(assortNumLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(sortNumTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                    .addComponent(assortNumTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)))
        );
        // Two rows, each 23 pixels high with its members centred, are separated by 2 pixels, so
        // the panel content is 23 + 2 + 23 = 48 pixels tall.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sortNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sortNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assortNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assortNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // This temporary add is undone in postInit, when the panel is re-added to its task pane.
        this.taskPaneContainer.add(this.basicInformationPanel);

        this.logInformationPanel.setName("logInformationPanel");

        this.creatDateDatePicker1.setFont(new Font("SansSerif", 0, 12));
        // The audit fields are shown for reference. They are read-only or disabled, even though
        // their bindings are read-write.
        this.creatDateDatePicker1.setEditable(false);
        this.creatDateDatePicker1.setName("creatDateDatePicker");
        this.creatDateDatePicker1.setPreferredSize(new Dimension(150, 23));

        // Binds the picker's date property rather than text, so createDate travels both ways as a
        // date value without a converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), this.creatDateDatePicker1, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.creatDateLabel1.setFont(new Font("SansSerif", 1, 12));
        this.creatDateLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatDateLabel1.setText("Create date:");
        this.creatDateLabel1.setMaximumSize(new Dimension(120, 23));
        this.creatDateLabel1.setMinimumSize(new Dimension(120, 23));
        this.creatDateLabel1.setName("creatDateLabel");
        this.creatDateLabel1.setPreferredSize(new Dimension(120, 23));

        this.lastupdateLabel1.setFont(new Font("SansSerif", 1, 12));
        this.lastupdateLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateLabel1.setText("Last update date:");
        this.lastupdateLabel1.setMaximumSize(new Dimension(120, 23));
        this.lastupdateLabel1.setMinimumSize(new Dimension(120, 23));
        this.lastupdateLabel1.setName("lastupdateLabel");
        this.lastupdateLabel1.setPreferredSize(new Dimension(120, 23));

        this.lastupdateDatePicker1.setFont(new Font("SansSerif", 0, 12));
        this.lastupdateDatePicker1.setEditable(false);
        this.lastupdateDatePicker1.setName("lastupdateDatePicker");
        this.lastupdateDatePicker1.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), this.lastupdateDatePicker1, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.lastupdateUserIdLabel1.setFont(new Font("SansSerif", 1, 12));
        this.lastupdateUserIdLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateUserIdLabel1.setText("Last update by:");
        this.lastupdateUserIdLabel1.setMaximumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel1.setMinimumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel1.setName("lastupdateUserIdLabel");
        this.lastupdateUserIdLabel1.setPreferredSize(new Dimension(120, 23));

        this.lastupdateUserIdTextField1.setFont(new Font("SansSerif", 0, 12));
        // setEnabled(false) greys the field out and takes it out of focus and text selection. The
        // record key and time stamp fields use setEditable(false) instead, which blocks typing but
        // still lets the text be selected and copied.
        this.lastupdateUserIdTextField1.setEnabled(false);
        this.lastupdateUserIdTextField1.setName("lastupdateUserIdTextField");
        this.lastupdateUserIdTextField1.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), this.lastupdateUserIdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.creatUserIdLabel1.setFont(new Font("SansSerif", 1, 12));
        this.creatUserIdLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatUserIdLabel1.setText("Creator:");
        this.creatUserIdLabel1.setMaximumSize(new Dimension(120, 23));
        this.creatUserIdLabel1.setMinimumSize(new Dimension(120, 23));
        this.creatUserIdLabel1.setName("creatUserIdLabel");
        this.creatUserIdLabel1.setPreferredSize(new Dimension(120, 23));

        this.creatUserIdTextField1.setFont(new Font("SansSerif", 0, 12));
        // Disabled in the same way as the last update user field.
        this.creatUserIdTextField1.setEnabled(false);
        this.creatUserIdTextField1.setName("creatUserIdTextField");
        this.creatUserIdTextField1.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), this.creatUserIdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.redKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.redKeyLabel.setText("REC_KEY:");
        this.redKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.redKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.redKeyLabel.setName("redKeyLabe");
        this.redKeyLabel.setPreferredSize(new Dimension(120, 23));

        // Non-editable but still enabled, so the key can be selected and copied but not changed by
        // typing.
        this.redKeyTextField.setEditable(false);
        this.redKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.redKeyTextField.setName("redKeyTextField");
        this.redKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), this.redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        this.timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.timeStampLabel.setText("Time stamp:");
        this.timeStampLabel.setMaximumSize(new Dimension(120, 23));
        this.timeStampLabel.setMinimumSize(new Dimension(120, 23));
        this.timeStampLabel.setName("timeStampLabel");
        this.timeStampLabel.setPreferredSize(new Dimension(120, 23));

        // Handled like the record key field: readable and selectable, but not editable by typing.
        this.timeStampTextField.setEditable(false);
        this.timeStampTextField.setFont(new Font("SansSerif", 0, 12));
        this.timeStampTextField.setName("timeStampTextField");
        this.timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), this.timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Lays out three rows of two label-field pairs: key and time stamp, create date and
        // creator, then last update date and last update user.
        GroupLayout logInformationPanelLayout = new GroupLayout(this.logInformationPanel);
        this.logInformationPanel.setLayout(logInformationPanelLayout);
        // The label columns are fixed at 120. The left field column starts at 257 and the right at
        // 255, and both grow. There are 18 pixels between the pairs and none at the right end, so
        // the minimum comes to 120 + 257 + 18 + 120 + 255 = 770 pixels plus the two related gaps.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker1, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker1, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField1, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField1, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // Rows are 23 pixels high with 2-pixel gaps. In the last row, lastupdateLabel1 sits in a
        // sequential group after its own 2-pixel gap, which makes that row 25 pixels tall and
        // places the label 2 pixels below the centred controls beside it, so the panel totals 23 +
        // 2 + 23 + 2 + 25 = 75 pixels.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(lastupdateUserIdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateUserIdLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateDatePicker1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lastupdateLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );

        // Like basicInformationPanel, this panel is added straight to the container for now, and
        // postInit moves it into logInformationTaskPane.
        this.taskPaneContainer.add(this.logInformationPanel);

        // The container becomes the scroll pane's view, so expanding the log pane scrolls the
        // content instead of clipping it.
        this.scrollPane.setViewportView(this.taskPaneContainer);

        // The content pane holds only the navigation toolbar and the scroll pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both the toolbar and the scroll pane span the full width, starting at 800 and growing
        // with the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.recordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred height, and after a 2-pixel gap the scroll pane takes
        // all remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.recordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
        );

        // pack sizes the window from the preferred sizes in the layout, with a scroll area of
        // about 800 by 623.
        this.pack();
    }

}
