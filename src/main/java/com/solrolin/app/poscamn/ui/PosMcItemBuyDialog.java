/*
 * Provides a modal-style detail editor for one PosMcItemBuy row that belongs to a parent record,
 * built on ItemLevelDetailDialogTemplate. The constructor runs the template's preInit, then
 * initComponents, then postInit; initComponents creates every widget and adds its bindings to one
 * BindingGroup, and postInit configures the lookup buttons, registers editable widgets and then
 * lets the template finish its own setup. Entity properties flow into ID text fields, and each ID
 * field drives a read-only name field through a lookup converter. The category lookups are chained
 * so that each category's list is filtered by the ID in the previous category's field.
 */
package com.solrolin.app.poscamn.ui;

import com.bririren.pst.entity.PosMcItemBuy;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Detail dialog for a single PosMcItemBuy record. The template drives navigation, editing state
 * and saving through the getFactual hook methods below, and this class only supplies the widgets,
 * bindings and defaults. Most widget fields are public, so other code can reach them directly; the
 * three private fields at the end hold the binding plumbing that the template reaches through the
 * hooks.
 */
public class PosMcItemBuyDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Returns the fixed application code the template uses for this dialog; every instance reports
     * the same value, regardless of the record being shown.
     */
    public String getFactualAppCode() {
        return "POSCAMN";
    }

    /**
     * Hands the template the record navigation toolbar created in initComponents. It returns null
     * if called before initComponents has run, because the field is only assigned there.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Gives the template the BooleanBean that postInit fills with the editable widgets, so one
     * editable flag can switch all of them on or off together. Name fields and log fields are
     * never added to it, so they stay read-only whatever that flag says.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Exposes the PosMcItemBuy instance that every entity binding in initComponents reads from and
     * writes to. Replacing or updating what this object holds is how the template gets field
     * values into and out of the form.
     */
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the group holding every binding made in initComponents; postInit hands the same
     * group to applyLazyBindingBehaviour before the template's own postInit runs.
     */
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds the blank record used when a new row is added under the current parent. Both foreign
     * keys are copied from parentEntityInstance, the record key is set to a negative number
     * derived from the clock, and quantity and net price start at zero so the numeric fields never
     * show an empty value for a fresh row.
     */
    public Object getFactualNewEntityInstance() {
        PosMcItemBuy posMcItemBuy = new PosMcItemBuy();
        // Reads the parent's mainRecKey property through EpbBeansUtility and casts it; if that
        // property holds something other than a BigInteger the cast throws ClassCastException and
        // no new record is created.
        BigInteger mainRecKey = (BigInteger) EpbBeansUtility.parse(parentEntityInstance, "mainRecKey");
        // The parent's own record key becomes this row's masRecKey, so the new row points at the
        // parent that opened the dialog while mainRecKey carries the parent's main key.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        posMcItemBuy.setMainRecKey(mainRecKey);
        posMcItemBuy.setMasRecKey(masRecKey);
        // temporary negative key until the record is saved
        posMcItemBuy.setRecKey(new BigDecimal(System.currentTimeMillis() * -1l));
        // Zero is set through the String constructor, giving BigDecimal zero with scale 0. For
        // example, the quantity field then shows zero through its Quantity-format converter
        // instead of blank text.
        posMcItemBuy.setQty(new BigDecimal("0"));
        posMcItemBuy.setNetPrice(new BigDecimal("0"));
        return posMcItemBuy;
    }

    /**
     * Second half of construction, called by the constructor right after initComponents, so every
     * widget it touches already exists; calling it earlier would throw NullPointerException on the
     * first button. It reads the inherited applicationHomeVariable, which preInit received from
     * the constructor.
     */
    @Override
    public void postInit() {
        // Each of the eleven lookup buttons (brand, eight categories, stock and mcgrp) gets the
        // same three home settings: charset, location ID and organisation ID. A newly added lookup
        // button needs the same three calls, or it will query without the home location and
        // organisation.
        brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        cat8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        cat8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        cat8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        mcgrpIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        mcgrpIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        mcgrpIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The product-flag combo box only needs the home charset; unlike the lookup buttons it is
        // given no location or organisation here.
        pdtFlgComboBox.setCharset(applicationHomeVariable.getHomeCharset());
        // Registers twenty-six widgets with componentEditable: every ID text field, every lookup
        // button, the quantity, amount and remark inputs and the type combo box. Read-only name
        // fields and the log panel fields are left out, so toggling the editable flag never
        // unlocks them. A new input widget must be added here to follow the dialog's edit state.
        componentEditable.addComponent(brandIdLovButton);
        componentEditable.addComponent(brandIdTextField);
        componentEditable.addComponent(cat1IdTextField);
        componentEditable.addComponent(cat1LovButton);
        componentEditable.addComponent(cat2IdTextField);
        componentEditable.addComponent(cat2LovButton);
        componentEditable.addComponent(cat3IdTextField);
        componentEditable.addComponent(cat3LovButton);
        componentEditable.addComponent(cat4IdTextField);
        componentEditable.addComponent(cat4LovButton);
        componentEditable.addComponent(cat5IdTextField);
        componentEditable.addComponent(cat5LovButton);
        componentEditable.addComponent(cat6IdTextField);
        componentEditable.addComponent(cat6LovButton);
        componentEditable.addComponent(cat7IdTextField);
        componentEditable.addComponent(cat7LovButton);
        componentEditable.addComponent(cat8IdTextField);
        componentEditable.addComponent(cat8LovButton);
        componentEditable.addComponent(netPriceTextField);
        componentEditable.addComponent(mcgrpIdTextField);
        componentEditable.addComponent(mcgrpIdLovButton);
        componentEditable.addComponent(pdtFlgComboBox);
        componentEditable.addComponent(qtyTextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(stkIdLovButton);
        componentEditable.addComponent(stkIdTextField);
        // Pairs each task pane with its content panel through EpbApplicationUtility; both panels
        // were only added straight to the task pane container in initComponents.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // Hands the complete binding group to the lazy-binding helper. It runs after all bindings
        // were added in initComponents, so any binding created later would not be covered by this
        // call.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        // The template's own postInit runs only after the lookup buttons are configured, the
        // editable widgets are registered and the binding group has been passed on, so the
        // template starts with the finished component set.
        super.postInit();
        // Input verifiers are attached last, after the template has finished its own postInit.
        setupInputVerifiers();
    }

    /**
     * Links each lookup-backed ID field with its lookup button through EpbFunctionProvider, eleven
     * pairs in all: stock, brand, eight categories and mcgrp. Quantity, amount, remark and the
     * type combo get no list check here. Adding another lookup field means adding a pair here as
     * well as its button settings in postInit.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(brandIdTextField, brandIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat1IdTextField, cat1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat2IdTextField, cat2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat3IdTextField, cat3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat4IdTextField, cat4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat5IdTextField, cat5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat6IdTextField, cat6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat7IdTextField, cat7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat8IdTextField, cat8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(mcgrpIdTextField, mcgrpIdLovButton);
    }

    /**
     * The entity list, parent record, start position and the editable and createNew flags go
     * straight to the template; applicationHomeVariable is passed to preInit. The body order
     * matters: preInit first, initComponents to build widgets and bindings, then postInit, which
     * dereferences those widgets and the home settings.
     */
    public PosMcItemBuyDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Creates all widgets, sets their look, builds every binding into bindingGroup and lays out
     * two task-pane panels inside a scroll pane under the navigation toolbar. Bindings are only
     * added to the group here; the group is passed on in postInit. The method ends with pack so
     * the window takes the preferred sizes of the finished layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The group is created before any widget so every later binding can be added to it as it
        // is made.
        bindingGroup = new BindingGroup();

        // The binding source is a plain new PosMcItemBuy; all entity bindings below name
        // properties of this one object, so it must exist before the first binding is created.
        componentEditable = new BooleanBean();
        componentBindingSource = new PosMcItemBuy();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        brandIdLabel = new JLabel();
        stkIdLabel = new JLabel();
        cat1IdTextField = new JTextField();
        cat1IdLabel = new JLabel();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        brandIdTextField = new JTextField();
        brandNameTextField = new JTextField();
        brandIdLovButton = new GeneralLovButton();
        cat3IdLabel = new JLabel();
        cat5IdLabel = new JLabel();
        cat7IdLabel = new JLabel();
        qtyLabel = new JLabel();
        pdtFlgLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat4IdLabel = new JLabel();
        cat5IdTextField = new JTextField();
        cat5NameTextField = new JTextField();
        cat7IdTextField = new JTextField();
        cat7NameTextField = new JTextField();
        cat6IdLabel = new JLabel();
        cat8IdLabel = new JLabel();
        cat8IdTextField = new JTextField();
        cat8NameTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        qtyTextField = new JTextField();
        pdtFlgComboBox = new GeneralSystemConstantComboBox();
        cat1NameTextField4 = new JTextField();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        cat4IdTextField = new JTextField();
        cat6IdTextField = new JTextField();
        cat6NameTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat4NameTextField = new JTextField();
        cat7LovButton = new GeneralLovButton();
        cat5LovButton = new GeneralLovButton();
        cat3LovButton = new GeneralLovButton();
        cat1LovButton = new GeneralLovButton();
        cat8LovButton = new GeneralLovButton();
        cat6LovButton = new GeneralLovButton();
        cat4LovButton = new GeneralLovButton();
        cat2LovButton = new GeneralLovButton();
        mcgrpIdLabel = new JLabel();
        mcgrpIdTextField = new JTextField();
        mcgrpNameTextField = new JTextField();
        mcgrpIdLovButton = new GeneralLovButton();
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

        // The window manager's close action is disabled, so closing only happens through the
        // listener below and the template's doExit, not by Swing disposing the dialog directly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        // Routes the window-closing event to formWindowClosing, which calls doExit; this is the
        // only path a close-box click takes.
        addWindowListener(new WindowAdapter() {
                              public void windowClosing(WindowEvent evt) {
                                  formWindowClosing(evt);
                              }
                          });

        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The basic task pane starts expanded, since only the log pane below is collapsed; both
        // panes are non-focusable so keyboard focus moves through the fields rather than the pane
        // headers.
        basicInformationTaskPane.setTitle("Basic "); // NOI18N
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(basicInformationTaskPane);

        logInformationTaskPane.setTitle("Log "); // NOI18N
        // Log information starts collapsed, so the audit fields stay out of sight until the user
        // opens that pane.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        brandIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand ID:");
        brandIdLabel.setMaximumSize(new Dimension(120, 23));
        brandIdLabel.setMinimumSize(new Dimension(120, 23));
        brandIdLabel.setName("brandIdLabel"); // NOI18N
        brandIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        cat1IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new Dimension(80, 23));

        // Two-way link between the record's cat1Id property and the cat1 ID field: loading a
        // record fills the text, and typing writes back to the property. The same pattern repeats
        // for every editable ID field below, each with its own property name.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat1Id}"), cat1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat1IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 ID:");
        cat1IdLabel.setMaximumSize(new Dimension(120, 23));
        cat1IdLabel.setMinimumSize(new Dimension(120, 23));
        cat1IdLabel.setName("cat1IdLabel"); // NOI18N
        cat1IdLabel.setPreferredSize(new Dimension(120, 23));

        cat2IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 ID:");
        cat2IdLabel.setMaximumSize(new Dimension(120, 23));
        cat2IdLabel.setMinimumSize(new Dimension(120, 23));
        cat2IdLabel.setName("cat2IdLabel"); // NOI18N
        cat2IdLabel.setPreferredSize(new Dimension(120, 23));

        cat2IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat2IdTextField.setMaximumSize(new Dimension(80, 23));
        cat2IdTextField.setMinimumSize(new Dimension(80, 23));
        cat2IdTextField.setName("cat2IdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new Dimension(80, 23));

        // cat2Id is bound the same two-way way; unlike cat1, this field also has fixed minimum and
        // maximum sizes of 80 by 23, as do the cat4, cat6 and cat8 ID fields.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat2Id}"), cat2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("          Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // The remark text area writes straight to the record's remark property with no converter,
        // so its text is stored exactly as typed.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area's background is bound to the stock ID field's background, so any colour
        // change applied to the stock field, for instance by an editable-state toggle or a
        // verifier, is copied onto the remark area as well.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        brandIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N
        brandIdTextField.setPreferredSize(new Dimension(80, 23));

        // The brand ID field is bound two-way to the record's brandId; its text is the source for
        // the brand name binding that follows.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${brandId}"), brandIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(80, 23));

        // Brand name is filled one way only (READ): whenever the brand ID text changes, the
        // Stkbrand_Name lookup converter turns it into the display text. For example, typing B01
        // in the ID field passes B01 to the converter and its result appears in the non-editable
        // name field; the name never flows back into the ID.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, brandIdTextField, ELProperty.create("${text}"), brandNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        // The brand lookup button gets the shared zoom icon, list ID STKBRAND and the brand ID
        // field as the field linked to the first position of a chosen row. The same three settings
        // are repeated for every lookup button below with its own list ID and field.
        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat3IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 ID:");
        cat3IdLabel.setMaximumSize(new Dimension(120, 23));
        cat3IdLabel.setMinimumSize(new Dimension(120, 23));
        cat3IdLabel.setName("custStkIdLabel"); // NOI18N
        cat3IdLabel.setPreferredSize(new Dimension(120, 23));

        cat5IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 ID:");
        cat5IdLabel.setMaximumSize(new Dimension(120, 23));
        cat5IdLabel.setMinimumSize(new Dimension(120, 23));
        cat5IdLabel.setName("custStkIdLabel"); // NOI18N
        cat5IdLabel.setPreferredSize(new Dimension(120, 23));

        cat7IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 ID:");
        cat7IdLabel.setMaximumSize(new Dimension(120, 23));
        cat7IdLabel.setMinimumSize(new Dimension(120, 23));
        cat7IdLabel.setName("custStkIdLabel"); // NOI18N
        cat7IdLabel.setPreferredSize(new Dimension(120, 23));

        qtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        qtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        qtyLabel.setText("Qty:");
        qtyLabel.setMaximumSize(new Dimension(120, 23));
        qtyLabel.setMinimumSize(new Dimension(120, 23));
        qtyLabel.setName("custStkIdLabel"); // NOI18N
        qtyLabel.setPreferredSize(new Dimension(120, 23));

        pdtFlgLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        pdtFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pdtFlgLabel.setText("Type:");
        pdtFlgLabel.setMaximumSize(new Dimension(120, 23));
        pdtFlgLabel.setMinimumSize(new Dimension(120, 23));
        pdtFlgLabel.setName("custStkIdLabel"); // NOI18N
        pdtFlgLabel.setPreferredSize(new Dimension(120, 23));

        cat3IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat3IdTextField.setName("custIdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new Dimension(80, 23));

        // cat3Id is bound two-way like the other category IDs; the cat3 field's text is used twice
        // below, for the cat3 name and as the filter for the cat4 lookup.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat3Id}"), cat3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat3NameTextField.setName("custNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(72, 23));

        // Category names use READ_WRITE bindings from the ID field's text, unlike the brand name's
        // READ. The name field is non-editable, so the user cannot type into it and its text comes
        // from the Stkcat3_Name converter applied to the ID text. The cat1 to cat8 name bindings
        // all follow this pattern with their own lookup.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 ID:");
        cat4IdLabel.setMaximumSize(new Dimension(120, 23));
        cat4IdLabel.setMinimumSize(new Dimension(120, 23));
        cat4IdLabel.setName("customergroupIdLabel"); // NOI18N
        cat4IdLabel.setPreferredSize(new Dimension(120, 23));

        cat5IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat5IdTextField.setName("custIdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat5Id}"), cat5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat5NameTextField.setName("custNameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(72, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat5IdTextField, ELProperty.create("${text}"), cat5NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat7IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat7IdTextField.setName("custIdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat7Id}"), cat7IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat7NameTextField.setName("custNameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(72, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat7IdTextField, ELProperty.create("${text}"), cat7NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 ID:");
        cat6IdLabel.setMaximumSize(new Dimension(120, 23));
        cat6IdLabel.setMinimumSize(new Dimension(120, 23));
        cat6IdLabel.setName("customergroupIdLabel"); // NOI18N
        cat6IdLabel.setPreferredSize(new Dimension(120, 23));

        cat8IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 ID:");
        cat8IdLabel.setMaximumSize(new Dimension(120, 23));
        cat8IdLabel.setMinimumSize(new Dimension(120, 23));
        cat8IdLabel.setName("customergroupIdLabel"); // NOI18N
        cat8IdLabel.setPreferredSize(new Dimension(120, 23));

        cat8IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat8IdTextField.setMaximumSize(new Dimension(80, 23));
        cat8IdTextField.setMinimumSize(new Dimension(80, 23));
        cat8IdTextField.setName("customergroupIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat8Id}"), cat8IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat8NameTextField.setName("customergroupNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(72, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat8IdTextField, ELProperty.create("${text}"), cat8NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Amount:");
        netPriceLabel.setMaximumSize(new Dimension(120, 23));
        netPriceLabel.setMinimumSize(new Dimension(120, 23));
        netPriceLabel.setName("customergroupIdLabel"); // NOI18N
        netPriceLabel.setPreferredSize(new Dimension(120, 23));

        netPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Net price is stored on the record as a number but shown as text; the
        // NumberToStringConvertor with UnitPrice format does the conversion both ways, and it is
        // also given the text field itself. A new record starts at zero from
        // getFactualNewEntityInstance.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        qtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        qtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Quantity uses the same converter class as net price but with the Quantity format, so the
        // two fields can display different numeric formats even though both are BigDecimal values
        // on the record.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${qty}"), qtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(qtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        pdtFlgComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The combo box is tied to column PDT_FLG of table POS_MC_ITEM_BUY, and it receives the
        // home charset later in postInit.
        pdtFlgComboBox.setSpecifiedColName("PDT_FLG");
        pdtFlgComboBox.setSpecifiedTableName("POS_MC_ITEM_BUY");

        // The record's pdtFlg is bound to the combo's selectedItem rather than to text, so the
        // value written back is whatever item object the combo has selected.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${pdtFlg}"), pdtFlgComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        cat1NameTextField4.setEditable(false);
        cat1NameTextField4.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat1NameTextField4.setName("custNameTextField"); // NOI18N
        cat1NameTextField4.setPreferredSize(new Dimension(72, 23));

        // cat1's name lookup, same pattern as the other category names but using the Stkcat1_Name
        // converter; the target field keeps its name as declared.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat1NameTextField4, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        stkIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        stkIdTextField.setName("custIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(80, 23));

        // The stock ID is bound two-way to stkId; this field's text feeds the stock name lookup,
        // and its background also drives the remark area's background through the earlier binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        stkNameTextField.setName("custNameTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(72, 23));

        // Stock name is derived from the stock ID text through the Stkmas_Name converter, in a
        // READ_WRITE binding to a non-editable field, like the category names.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        // The stock lookup button is linked to the stock ID field and uses list ID STKMAS;
        // postInit later pairs the same two widgets for list validation.
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        cat4IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat4IdTextField.setMaximumSize(new Dimension(80, 23));
        cat4IdTextField.setMinimumSize(new Dimension(80, 23));
        cat4IdTextField.setName("customergroupIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat4Id}"), cat4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat6IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat6IdTextField.setMaximumSize(new Dimension(80, 23));
        cat6IdTextField.setMinimumSize(new Dimension(80, 23));
        cat6IdTextField.setName("customergroupIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat6Id}"), cat6IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat6NameTextField.setName("customergroupNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(72, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat6IdTextField, ELProperty.create("${text}"), cat6NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat2NameTextField.setName("orgNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cat4NameTextField.setName("orgNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(80, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat4IdTextField, ELProperty.create("${text}"), cat4NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat7LovButton.setSpecifiedLovId("STKCAT7");
        cat7LovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        // Chains the category lookups: the cat6 ID text is copied into cat7's specifiedParaId, so
        // the cat7 list is opened with the current cat6 value as its parameter. For example,
        // entering X in cat6 sets cat7LovButton's parameter to X before the cat7 list is used.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat6IdTextField, ELProperty.create("${text}"), cat7LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat5LovButton.setSpecifiedLovId("STKCAT5");
        cat5LovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        // Same chaining one level down: the cat4 ID text becomes the parameter of the cat5 lookup
        // button, so changing cat4 changes what the cat5 list is given.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat4IdTextField, ELProperty.create("${text}"), cat5LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat3LovButton.setSpecifiedLovId("STKCAT3");
        cat3LovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        // The cat2 ID text becomes the parameter for the cat3 lookup, continuing the chain where
        // each category is filtered by the one before it.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat3LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // cat1 is the head of the chain: its lookup button gets no specifiedParaId binding, so it
        // is opened without a parent category value.
        cat1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat1LovButton.setSpecifiedLovId("STKCAT1");
        cat1LovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat8LovButton.setSpecifiedLovId("STKCAT8");
        cat8LovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        // Last link in the chain: cat7's ID text feeds the cat8 lookup's parameter. Across this
        // method the links run cat1 to cat2, cat2 to cat3 and so on up to cat7 to cat8, one
        // binding each.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat7IdTextField, ELProperty.create("${text}"), cat8LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat6LovButton.setSpecifiedLovId("STKCAT6");
        cat6LovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        // cat5's ID text feeds the cat6 lookup's parameter; clearing cat5 passes an empty text to
        // cat6's button.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat5IdTextField, ELProperty.create("${text}"), cat6LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat4LovButton.setSpecifiedLovId("STKCAT4");
        cat4LovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        // cat3's ID text becomes the parameter of the cat4 lookup.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat4LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        cat2LovButton.setSpecifiedLovId("STKCAT2");
        cat2LovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        // cat1's ID text becomes the parameter of the cat2 lookup, the first step after the
        // chain's unfiltered head.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat2LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        mcgrpIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        mcgrpIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mcgrpIdLabel.setText("Mcgrp ID:");
        mcgrpIdLabel.setMaximumSize(new Dimension(120, 23));
        mcgrpIdLabel.setMinimumSize(new Dimension(120, 23));
        mcgrpIdLabel.setName("custStkIdLabel"); // NOI18N
        mcgrpIdLabel.setPreferredSize(new Dimension(120, 23));

        mcgrpIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        mcgrpIdTextField.setName("custIdTextField"); // NOI18N
        mcgrpIdTextField.setPreferredSize(new Dimension(80, 23));

        // The mcgrp ID field is bound two-way to the record's mcgrpId, like the other ID fields.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mcgrpId}"), mcgrpIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mcgrpNameTextField.setEditable(false);
        mcgrpNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        mcgrpNameTextField.setName("custNameTextField"); // NOI18N
        mcgrpNameTextField.setPreferredSize(new Dimension(72, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, mcgrpIdTextField, ELProperty.create("${text}"), mcgrpNameTextField, BeanProperty.create("text"));
        // Unlike the other name fields, which use converters from PostQueryFactory, the mcgrp name
        // uses an inline PostQueryConverter built with PosMcGrp, mcgrpId and name, subclassed so
        // that an organisation condition is added to its lookup.
        binding.setConverter(new PostQueryConverter("PosMcGrp", "mcgrpId", "name") {

            // Sets one extra where-clause pair: column orgId with the home organisation ID. The
            // value is read from the dialog's applicationHomeVariable each time this method is
            // invoked rather than captured when the converter is built, so the lookup uses
            // whatever home organisation the dialog holds at that moment.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{PosMcItemBuyDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        mcgrpIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/poscamn/ui/resources/zoom.png"))); // NOI18N
        // mcgrp lookup button, list ID POSMCGRP, linked to the mcgrp ID field; its home charset,
        // location and organisation are set in postInit.
        mcgrpIdLovButton.setSpecifiedLovId("POSMCGRP");
        mcgrpIdLovButton.setTextFieldForValueAtPosition1(mcgrpIdTextField);

        // The basic panel uses GroupLayout with two label-and-field columns separated by an
        // 18-pixel gap, with labels fixed at 120 pixels wide.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontally, the left column holds the stock, remark, quantity and cat1 labels, and the
        // right column holds the amount, cat8, cat6, cat4, cat2, brand and type labels. ID fields
        // are 80 wide with name fields growing from 155 on the left or 143 on the right, and
        // lookup buttons are 23 wide after a 2-pixel gap. The remark scroll pane sits 124 pixels
        // in and spans the width, while the cat3, cat5 and cat7 label-and-field pairs have their
        // own sequences padded by a 574-pixel container gap.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cat7NameTextField, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).addComponent(cat1NameTextField4, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).addComponent(cat3NameTextField, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).addComponent(cat5NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE))).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cat7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))).addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addComponent(mcgrpIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mcgrpIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(mcgrpNameTextField, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).addGap(2, 2, 2).addComponent(mcgrpIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(pdtFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(pdtFlgComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(brandNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat2NameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat4NameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat8NameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat6NameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cat4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))))).addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(124, 124, 124).addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 629, Short.MAX_VALUE).addGap(25, 25, 25)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap(574, Short.MAX_VALUE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap(574, Short.MAX_VALUE)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap(574, Short.MAX_VALUE)));
        // Vertically, rows are 23 high with 2-pixel gaps: stock beside brand, then cat1 beside
        // cat2, cat3 beside cat4, cat5 beside cat6, cat7 beside cat8, mcgrp beside type, and
        // quantity beside amount. The odd category lookup buttons are stacked below the stock
        // button and the even ones beside the cat2 to cat8 rows. The remark scroll pane comes last
        // at 69 pixels high, the height of three rows.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cat1NameTextField4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(mcgrpIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mcgrpIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mcgrpNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mcgrpIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(pdtFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(pdtFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(cat2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(cat1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));
        // The remark label's visible text carries leading spaces, so its accessible name is set
        // separately to the plain label text for screen readers.
        remarkLabel.getAccessibleContext().setAccessibleName("Remarks:");

        // The basic panel is added straight to the task pane container here; postInit later pairs
        // it with its task pane through assembleTaskPaneAndPanel.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The audit date pickers are set non-editable so the user cannot change the dates, and
        // these pickers are not registered with componentEditable, so the dialog's edit flag never
        // unlocks them.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // Creation date comes from the record's createDate property; it is a two-way binding but
        // the picker cannot be edited, so values only arrive from the record.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(145, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(145, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(145, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        // Creator ID is shown read-only from createUserId; the field is non-editable and is not
        // part of the editable set.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        // Last-update date is bound to the record's lastupdate property in the same read-only way
        // as the creation date.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(145, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        // Last-update user is bound to lastupdateUserId in a non-editable field.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        // Shows the record key, which for an unsaved row is the negative clock-based value set in
        // getFactualNewEntityInstance. Because the converter-free binding targets a text property,
        // the numeric key appears as text.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(145, 23));
        timeStampLabel.setMinimumSize(new Dimension(145, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(145, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        // The record's timeStamp is shown as text in a non-editable field, completing the six
        // audit values in the log panel.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The log panel has three rows: record key beside time stamp, creation date beside
        // creator, and last-update date beside last-update user. Left labels are 120 wide and
        // right labels 145, with value fields growing from about 230 pixels and a 25-pixel right
        // margin.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE).addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE).addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE).addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)).addGap(25, 25, 25)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGroup(logInformationPanelLayout.createSequentialGroup().addGap(2, 2, 2).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))));

        taskPaneContainer.add(logInformationPanel);

        // The task pane container is the scroll pane's view, so a long form scrolls instead of
        // stretching the window.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds only the navigation toolbar on top at its preferred height and,
        // after a 2-pixel gap, the scroll pane filling the rest; both start at 800 wide and the
        // scroll pane at 623 high.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE).addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)));

        // pack runs after every layout is set, so the dialog's starting size is computed from the
        // finished layouts' preferred sizes.
        pack();
    }

    /**
     * Close-box handler: passes null to the template's doExit, which then decides how the dialog
     * is closed.
     */
    private void formWindowClosing(WindowEvent evt) {
        doExit(null);
    }

    /**
     * Holds the editable widgets that postInit registers; returned to the template by
     * getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    /**
     * The single object all entity bindings point at; it starts as an empty PosMcItemBuy created
     * in initComponents.
     */
    private PosMcItemBuy componentBindingSource;
    /**
     * Every binding made in initComponents ends up here, and the same instance goes to the
     * lazy-binding helper and to the template.
     */
    private BindingGroup bindingGroup;
    /**
     * The widget fields are public and assigned only in initComponents, so any outside access
     * before construction finishes sees null.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JXTaskPane basicInformationTaskPane;
    public JPanel basicInformationPanel;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    public JLabel cat1IdLabel;
    public JTextField cat1IdTextField;
    public GeneralLovButton cat1LovButton;
    public JTextField cat1NameTextField4;
    public JLabel cat2IdLabel;
    public JTextField cat2IdTextField;
    public GeneralLovButton cat2LovButton;
    public JTextField cat2NameTextField;
    public JLabel cat3IdLabel;
    public JTextField cat3IdTextField;
    public GeneralLovButton cat3LovButton;
    public JTextField cat3NameTextField;
    public JLabel cat4IdLabel;
    public JTextField cat4IdTextField;
    public GeneralLovButton cat4LovButton;
    public JTextField cat4NameTextField;
    public JLabel cat5IdLabel;
    public JTextField cat5IdTextField;
    public GeneralLovButton cat5LovButton;
    public JTextField cat5NameTextField;
    public JLabel cat6IdLabel;
    public JTextField cat6IdTextField;
    public GeneralLovButton cat6LovButton;
    public JTextField cat6NameTextField;
    public JLabel cat7IdLabel;
    public JTextField cat7IdTextField;
    public GeneralLovButton cat7LovButton;
    public JTextField cat7NameTextField;
    public JLabel cat8IdLabel;
    public JTextField cat8IdTextField;
    public GeneralLovButton cat8LovButton;
    public JTextField cat8NameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public GeneralLovButton mcgrpIdLovButton;
    public JLabel mcgrpIdLabel;
    public JTextField mcgrpIdTextField;
    public JTextField mcgrpNameTextField;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public GeneralSystemConstantComboBox pdtFlgComboBox;
    public JLabel pdtFlgLabel;
    public JLabel qtyLabel;
    public JTextField qtyTextField;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public GeneralLovButton stkIdLovButton;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel lastupdateLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;

    // End of variables declaration
}
