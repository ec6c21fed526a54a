/*
 * Displays and edits one Daycloseline detail line in a Swing dialog built on
 * ItemLevelDetailDialogTemplate. A Basic pane holds the line, shop, payment, sale and document
 * fields, and a collapsed Log pane holds the keys and audit data. The constructor runs preInit,
 * initComponents and postInit in that order. initComponents creates each component and binds it
 * READ_WRITE to a property of one shared Daycloseline, and postInit configures the two account
 * lookup buttons, registers the editable components and installs validation. Only the pay and sale
 * account id fields are left editable, and their name fields follow the id text through an
 * org-filtered lookup converter.
 */
package com.solrolin.app.dayclosen.ui;

import com.bririren.pst.entity.Daycloseline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * The public component fields below stay null until initComponents assigns them. The constructor
 * runs initComponents before postInit, so postInit can rely on them.
 */
public class DaycloselineDialog
        extends ItemLevelDetailDialogTemplate {

    /**
     * Each component field is assigned once, in initComponents. Most text fields are bound to the
     * componentBindingSource property that matches their prefix. The exceptions are amtTextField,
     * which is bound to payMoney, and the two account name fields, which are bound to the text of
     * their id fields instead.
     */
    public JLabel amtLabel;
    public JTextField amtTextField;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel payAccIdLabel;
    public JTextField payAccIdTextField;
    /**
     * Lookup button for payAccIdTextField. It uses list id ACCMAS and gets the home charset,
     * location and organisation from postInit. It is registered with componentEditable together
     * with its text field.
     */
    public GeneralLovButton payAccLovButton;
    public JTextField payAccNameTextField;
    public JLabel payCurrIdLabel;
    public JTextField payCurrIdTextField;
    /**
     * Has no label of its own. It sits in the pay currency row beside payCurrIdTextField and shows
     * payCurrRate in the CurrencyRate number format.
     */
    public JTextField payCurrRateTextField;
    public JLabel pmIdLabel;
    public JTextField pmIdTextField;
    public JTextField pmNameTextField;
    public JLabel posDocIdLabel;
    public JTextField posDocIdTextField;
    public JLabel posNoLabel;
    public JTextField posNoTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel saleAccIdLabel;
    public JTextField saleAccIdTextField;
    public GeneralLovButton saleAccLovButton;
    public JTextField saleAccNameTextField;
    public JScrollPane scrollPane;
    public JLabel shopIdLabel;
    /**
     * Shows the entity's shopId in the row labelled Shop Id:, as an 80-pixel field followed by the
     * stretchable shopNameTextField.
     */
    public JTextField shopIdTextField1;
    public JTextField shopNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    /**
     * Display only: it is disabled in initComponents and not added to componentEditable here. It
     * reflects transType through the YesNoAndBoolean converter.
     */
    public JCheckBox transTypeCheckBox;
    public JLabel transTypeLabel;
    /**
     * Collects every binding created in initComponents. It is returned by getFactualBindingGroup
     * and passed to applyLazyBindingBehaviour in postInit; no call in this class binds it
     * directly.
     */
    private BindingGroup bindingGroup;
    public static final String PARAMETER_NRCOLMAS = "DAYCLOSEMAS";
    /**
     * Availability controller for the components that may be edited. postInit registers four with
     * it: both account id fields and both lookup buttons. The template reaches it through
     * getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    /**
     * A single blank Daycloseline created in initComponents that is the source side of every
     * entity binding. The two account name fields are bound to text fields instead, so they reach
     * it only through the id field they follow.
     */
    private Daycloseline componentBindingSource;

    /**
     * Supplies the template with the fixed application code DAYCLOSEN, the same string for every
     * instance of this dialog.
     */
    @Override
    public String getFactualAppCode() {

        return "DAYCLOSEN";
    }

    /**
     * Returns the toolbar created in initComponents and placed across the top of the content pane.
     * It is null if called before initComponents has run.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {

        return this.detailRecordNavigationToolBar;
    }

    /**
     * Exposes componentEditable, whose registered members are the two account id fields and the
     * two lookup buttons added in postInit.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {

        return this.componentEditable;
    }

    /**
     * Returns the shared Daycloseline that every entity binding in initComponents reads and
     * writes. It is typed as Object to match the template's method signature.
     */
    @Override
    public Object getFactualComponentBindingSource() {

        return this.componentBindingSource;
    }

    /**
     * Returns the group holding all bindings built in initComponents, including the two chained
     * account-name bindings whose source is a text field rather than the entity.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {

        return bindingGroup;
    }

    /**
     * Builds a new Daycloseline for a line under parentEntityInstance. The parent's rec key, taken
     * by EpbBeansUtility.parseRecKey and turned into a BigInteger, is stored as both mainRecKey
     * and masRecKey. recKey gets a negative time-based value, and lineNo is derived from
     * entityInstanceList. If the parsed key text is not an integer, the BigInteger constructor
     * throws NumberFormatException and no entity is returned.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Daycloseline daycloseline = new Daycloseline();
        // Both keys come from the same call on the same parent record, so mainRecKey and masRecKey
        // always hold the same number.
        BigInteger parentForiegnKey1 = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger parentForiegnKey2 = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        daycloseline.setMainRecKey(parentForiegnKey1);
        daycloseline.setMasRecKey(parentForiegnKey2);
        // Negating the millisecond clock gives a negative key: a clock reading of 1234567 becomes
        // -1234567. This key is a BigDecimal, while the two parent keys above are BigInteger.
        daycloseline.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // The line number comes from the utility applied to the list of lines already held by the
        // dialog, so it depends on which entities are present when this method runs.
        daycloseline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        return daycloseline;
    }

    /**
     * Runs after initComponents, since every component it touches is null before that. It copies
     * the home charset, location and organisation into both lookup buttons and registers the
     * editable components. It then attaches each task pane to its panel and hands the binding
     * group to applyLazyBindingBehaviour. Finally it calls the template's postInit and installs
     * the input verifiers.
     */
    @Override
    public void postInit() {
        // Each lookup button receives the same three values from applicationHomeVariable, the
        // inherited field whose value the constructor passes to preInit before initComponents and
        // this method run.
        this.saleAccLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
        this.saleAccLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
        this.saleAccLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
        this.payAccLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
        this.payAccLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
        this.payAccLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

        // Only these four components are registered. They match the two text fields that
        // initComponents leaves editable; every other text field there is made non-editable, and
        // the check box is disabled.
        this.componentEditable.addComponent(saleAccIdTextField);
        this.componentEditable.addComponent(saleAccLovButton);
        this.componentEditable.addComponent(payAccLovButton);
        this.componentEditable.addComponent(payAccIdTextField);

        // The panels were added to taskPaneContainer directly in initComponents. Here each panel
        // is passed to the utility together with the task pane that carries its title, Basic or
        // Log.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // Receives this dialog and the complete binding group, after every binding has already
        // been added in initComponents.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

        // The template's own postInit is called only after the buttons, editable set and panes are
        // configured. The verifiers are installed after it returns.
        super.postInit();
        setupInputVerifiers();
    }

    /**
     * Sets up the validation of field data
     * integrity for input verifiers.
     */
    private void setupInputVerifiers() {
        // Pairs each account id field with the lookup button linked to it through
        // setTextFieldForValueAtPosition1 in initComponents, so a field and its button always
        // share the ACCMAS list.
        EpbFunctionProvider.provideValidateFromListFunctionFor(payAccIdTextField, payAccLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(saleAccIdTextField, saleAccLovButton);
    }

    /**
     * Takes the entity list, parent record, starting position and the editable and create-new
     * flags for the template, plus the home settings. The order is required: preInit receives
     * applicationHomeVariable, initComponents creates every component and the bound Daycloseline,
     * and postInit uses both. Calling postInit before initComponents would dereference null
     * fields.
     */
    public DaycloselineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // These three shared objects are created before any component. Every binding below names
        // componentBindingSource and is added to bindingGroup, and postInit registers components
        // with componentEditable.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Daycloseline();

        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        pmIdLabel = new JLabel();
        pmIdTextField = new JTextField();
        pmNameTextField = new JTextField();
        payAccIdLabel = new JLabel();
        payAccIdTextField = new JTextField();
        payAccNameTextField = new JTextField();
        payAccLovButton = new GeneralLovButton();
        amtLabel = new JLabel();
        amtTextField = new JTextField();
        payCurrIdLabel = new JLabel();
        payCurrIdTextField = new JTextField();
        transTypeLabel = new JLabel();
        transTypeCheckBox = new JCheckBox();
        shopIdLabel = new JLabel();
        shopIdTextField1 = new JTextField();
        shopNameTextField = new JTextField();
        posNoLabel = new JLabel();
        posNoTextField = new JTextField();
        payCurrRateTextField = new JTextField();
        posDocIdLabel = new JLabel();
        posDocIdTextField = new JTextField();
        saleAccIdLabel = new JLabel();
        saleAccIdTextField = new JTextField();
        saleAccNameTextField = new JTextField();
        saleAccLovButton = new GeneralLovButton();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        logInformationPanel = new JPanel();
        recKeyTextField = new JTextField();
        mainRecKeyLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        mainRecKeyTextField = new JTextField();
        recKeyLabel = new JLabel();
        createDateLabel = new JLabel();
        lastupdateLabel = new JLabel();
        createUserIdLabel = new JLabel();
        lastupdateUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
        lastupdateUserIdTextField = new JTextField();
        lastupdateDatePicker = new JXDatePicker();
        createDateDatePicker = new JXDatePicker();

        // DO_NOTHING_ON_CLOSE keeps the window open when its close box is pressed. The listener
        // below routes that event to formWindowClosing, which calls the template's doExit instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title is the fixed text Detail, and the platform chooses where the window first
        // appears.
        setTitle("Detail");
        setLocationByPlatform(true);
        addWindowListener(new java.awt.event.WindowAdapter() {

            // Passes the window-closing event on to formWindowClosing, which is defined at the end
            // of this class.
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A one-pixel empty border keeps the scroll pane from drawing a visible frame around the
        // task panes.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane");

        taskPaneContainer.setName("taskPaneContainer");

        // Font style 1 is bold, so both pane titles render in bold SansSerif 12. The Basic pane is
        // left expanded.
        basicInformationTaskPane.setTitle("Basic");
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane");
        taskPaneContainer.add(basicInformationTaskPane);

        logInformationTaskPane.setTitle("Log");
        // Starts collapsed, so the key and audit fields stay hidden until the user opens the Log
        // pane.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel");

        // Labels use style 1 (bold) and fields style 0 (plain). Most labels are fixed at 120 by
        // 23, matching the 120-wide label columns in the layout below.
        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel");
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only display of lineNo. As with most fields here, the user cannot type into it, so
        // its READ_WRITE binding in practice only pushes entity values into it.
        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setName("lineNoTextField");
        lineNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // A READ_WRITE auto binding links the entity's lineNo to the field text, converted by
        // NumberToStringConvertor in LineNumber format. The same binding variable is reused for
        // each binding that follows, and each one is added to bindingGroup right after it is
        // built.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineNo}"), lineNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        pmIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        pmIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pmIdLabel.setText("Pm Id:");

        pmIdTextField.setEditable(false);
        pmIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // pmId and pmName are both bound straight to entity properties, unlike the account names,
        // which are derived from the id text through a converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pmId}"), pmIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pmNameTextField.setEditable(false);
        pmNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pmName}"), pmNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payAccIdLabel.setText("Pay Acc Id:");

        // Unlike its neighbours, this field is not made non-editable, so the user can type an
        // account id. postInit adds it to componentEditable and installs list validation for it.
        payAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payAccId}"), payAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payAccNameTextField.setEditable(false);
        payAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Chained binding: the source is payAccIdTextField's text rather than the entity, so when
        // the id text changes the converter produces the text for payAccNameTextField. The
        // converter is built with Accmas, accId and accName. This binding touches no property of
        // componentBindingSource.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, payAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), payAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {

            // Narrows the converter's where clause to orgId equal to the home organisation. The
            // value is read from applicationHomeVariable each time this method runs, not fixed
            // when the binding is created.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{DaycloselineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        // getResource returns null if zoom.png is absent from the classpath. The ImageIcon URL
        // constructor then throws, so the dialog cannot be built without that resource.
        payAccLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png")));
        // Both lookup buttons use list id ACCMAS. This one is linked to payAccIdTextField as its
        // position-1 field, and that field's text drives the account name binding above.
        payAccLovButton.setSpecifiedLovId("ACCMAS");
        payAccLovButton.setTextFieldForValueAtPosition1(payAccIdTextField);

        amtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        amtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label reads Pay Money while the components are named amt; the field is bound to the
        // payMoney property.
        amtLabel.setText("Pay Money:");

        amtTextField.setEditable(false);
        amtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        amtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        // Amounts are right-aligned and formatted with the Amount format of
        // NumberToStringConvertor. The field is non-editable, so the value always comes from the
        // entity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payMoney}"), amtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(amtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        payCurrIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payCurrIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payCurrIdLabel.setText("Pay Curr Id:");

        payCurrIdTextField.setEditable(false);
        payCurrIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // payCurrId is shown as plain text with no converter, in an 80-pixel field followed by the
        // rate field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payCurrId}"), payCurrIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transTypeLabel.setText("Trans Type:");
        transTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transTypeLabel.setName("transTypeLabel");
        transTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Disabled rather than made non-editable, because a check box has no editable flag. It
        // only displays transType.
        transTypeCheckBox.setEnabled(false);
        transTypeCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        transTypeCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        transTypeCheckBox.setName("transTypeCheckBox");
        transTypeCheckBox.setOpaque(false);
        transTypeCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        // Binds transType to the selected state through YesNoAndBoolean. setSourceNullValue(false)
        // and setSourceUnreadableValue(false) make a null transType, or a source that cannot be
        // read, show an unchecked box instead of leaving the state undefined.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transType}"), transTypeCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("lineNoLabel");
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        shopIdTextField1.setEditable(false);
        shopIdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField1.setName("lineNoTextField");
        shopIdTextField1.setPreferredSize(new java.awt.Dimension(120, 23));

        // shopId is shown read-only with no converter, in the second row beside the document date.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopId}"), shopIdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        posNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        posNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoLabel.setText("Pos No:");
        posNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        posNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        posNoLabel.setName("lineNoLabel");
        posNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        posNoTextField.setEditable(false);
        posNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        posNoTextField.setName("lineNoTextField");
        posNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // posNo is bound as plain text and shown in the third row's right column, beside the pm
        // fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${posNo}"), posNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payCurrRateTextField.setEditable(false);
        payCurrRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payCurrRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        // payCurrRate is bound with the CurrencyRate format of NumberToStringConvertor. It is
        // right-aligned to match the amount field below it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${payCurrRate}"), payCurrRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(amtTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        posDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        posDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posDocIdLabel.setText("Pos Doc Id:");
        posDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        posDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        posDocIdLabel.setName("lineNoLabel");
        posDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        posDocIdTextField.setEditable(false);
        posDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        posDocIdTextField.setName("lineNoTextField");
        posDocIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // posDocId is bound as plain text and shown in the fourth row's right column, beside the
        // pay currency and rate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${posDocId}"), posDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saleAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        saleAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saleAccIdLabel.setText("Sale Acc Id:");

        // Editable like payAccIdTextField, with the same registration and validation wiring
        // applied in postInit.
        saleAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${saleAccId}"), saleAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saleAccNameTextField.setEditable(false);
        saleAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Same chained lookup as for the pay account: the sale account name follows the text of
        // saleAccIdTextField, with the where clause narrowed by the home organisation.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, saleAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saleAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {

            // Re-reads the home org id on each call, the same way the pay account converter does.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{DaycloselineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        // Shares the zoom icon and the ACCMAS list with payAccLovButton but is linked to
        // saleAccIdTextField.
        saleAccLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png")));
        saleAccLovButton.setSpecifiedLovId("ACCMAS");
        saleAccLovButton.setTextFieldForValueAtPosition1(saleAccIdTextField);

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // docId is bound as plain text and is read-only, shown in the first row's right column
        // beside the line number.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The picker is non-editable and bound through its date property, so docDate shows
        // whatever the entity holds.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setName("docDateDatePicker");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // Horizontally the panel is two label-and-field columns separated by an 18-pixel gap. The
        // left labels (line, shop, pm, pay currency, amount, pay account) and the right labels
        // (document id, document date, pos no, pos doc id, trans type, sale account) are each 120
        // wide. Id fields are 80 wide with a 2-pixel gap before their stretchable name field. Each
        // lookup button is 23 wide after another 2-pixel gap.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(amtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(shopIdTextField1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(shopNameTextField, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(payCurrIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(payCurrRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 5, Short.MAX_VALUE))
                                    .addComponent(pmNameTextField, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(payAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(payAccNameTextField, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE))
                            .addComponent(amtTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(payAccLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(posNoTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                                .addGap(25, 25, 25))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(posDocIdTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                                .addGap(25, 25, 25))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(transTypeCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(saleAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(saleAccNameTextField, GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(saleAccLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))))
        );
        // Vertically the panel has six rows of 23-pixel components with 2-pixel gaps, 6 × 23 + 5 ×
        // 2 = 148 pixels in all. The rows pair line no with document id, shop with document date,
        // pm with pos no, pay currency and rate with pos doc id, and amount with trans type; the
        // last row puts the sale account beside the pay account. Each row is a CENTER-aligned
        // parallel group, so labels and fields share one midline.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payCurrIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(amtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transTypeCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(saleAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleAccLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAccLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The basic panel is added straight to the container after its task pane. The link between
        // pane and panel is made later, in postInit.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField");
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Every log field is read-only and bound READ_WRITE to the matching key or audit property
        // of componentBindingSource, with no converter on the key fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel");
        mainRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel");
        masRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        masRecKeyTextField.setName("timeStampTextField");
        masRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField");
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText(" Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe");
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel");
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField");
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Both log date pickers are non-editable and bound through their date property, lastupdate
        // here and createDate below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker");
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // Horizontally the log panel has a left half and a right half. The left half has 120-wide
        // labels for the main and master keys and the two dates. The right half has 145-wide
        // labels for creator, last updater and rec key. Fields start at 234 pixels and stretch,
        // with an 18-pixel gap between the halves and 25 pixels at the right edge.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                            .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                            .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                            .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Four rows of 23 pixels with 2-pixel gaps make 4 × 23 + 3 × 2 = 98 pixels. The rows are
        // main rec key alone, master key beside rec key, create date beside creator, and last
        // update date beside last updater.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Added after the basic panel, so it follows it in the container. postInit then joins it
        // to the Log pane.
        taskPaneContainer.add(logInformationPanel);

        // The container with both panes becomes the scroll pane's view, so a window smaller than
        // the content scrolls instead of clipping fields.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane puts the toolbar and scroll pane in one parallel group, both spanning
        // the full width from a default of 781 pixels. The toolbar sits at the top at its
        // preferred height plus a 2-pixel gap. The scroll pane starts 27 pixels down with a
        // default height of 623, giving 27 + 623 = 650 when the toolbar's height plus 2 is at most
        // 27.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );

        // pack sizes the dialog to these preferred sizes, about 781 by 650 plus window decorations
        // when the toolbar fits inside the 27-pixel band.
        pack();
    }

    /**
     * Handles the close-box event by calling the template's doExit with a null argument; the event
     * object itself is not used.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doExit(null);
    }
    // </editor-fold>
}
