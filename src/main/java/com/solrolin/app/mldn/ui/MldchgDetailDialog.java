/*
 * Swing detail dialog for one Mldchg charge row that belongs to a parent record. It lays out a
 * basic panel and a log panel, binds each widget to the Mldchg held in componentBindingSource, and
 * hands its binding group, editable flag, toolbar and binding source to
 * ItemLevelDetailDialogTemplate through the getFactual overrides. The constructor runs the
 * template constructor, then preInit with the home variable, then initComponents to build widgets
 * and bindings, then postInit to place the panels in their task panes. One BooleanBean,
 * componentEditable, drives the editable or enabled property of every input in the basic panel,
 * while the three log fields stay read-only. New rows come from getFactualNewEntityInstance, and
 * supplier and customer IDs feed one-way lookups that fill the matching name fields.
 */
package com.solrolin.app.mldn.ui;

import com.bririren.pst.entity.Mldchg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Concrete item-level dialog for Mldchg rows. Each getFactual method returns a field that
 * initComponents creates, so every one of them returns null until the constructor has run
 * initComponents.
 */
public class MldchgDetailDialog extends ItemLevelDetailDialogTemplate {

    @Override
    public String getFactualAppCode() {
        // Fixed application code handed to the template for this dialog; it is the same for every
        // record and does not depend on the parent or the home variable.
        return "MLD";
    }

    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        // Returns the toolbar that initComponents places above the scroll pane, so the template's
        // record navigation drives the widget the user actually sees.
        return detailRecordNavigationToolBar;
    }

    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        // Returns the single BooleanBean whose editable property is bound to the editable or
        // enabled property of every basic-panel input. Setting that one property switches all of
        // them at once. The REC_KEY, time stamp and Mas Rec Key fields are not bound to it and
        // stay read-only either way.
        return componentEditable;
    }

    @Override
    public Object getFactualComponentBindingSource() {
        // Returns the Mldchg instance that every entity binding in initComponents reads from and
        // writes to. Each binding was created against this exact object, so the widgets follow
        // changes to its properties, and a different Mldchg instance would not be shown by them.
        return componentBindingSource;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        // Returns the group that holds every binding created in initComponents. initComponents
        // only adds bindings to it and never calls bind on it, so the bindings take effect only
        // once the holder of this group binds it.
        return bindingGroup;
    }

    @Override
    public Object getFactualNewEntityInstance() {
        // Builds the row used for a new charge under parentEntityInstance: both parent keys, a
        // temporary record key and a default currency are filled in, and every other property is
        // left as the Mldchg constructor sets it.
        Mldchg chg = new Mldchg();
        // The parent's record key comes back from parseRecKey as a string and is turned into a
        // BigInteger. A string that is not a decimal integer makes the BigInteger constructor
        // throw NumberFormatException, so the parent must carry a numeric key.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // The same parent key is parsed a second time for masRecKey, so mainRecKey and masRecKey
        // always hold equal values. For example, a parent key of "1001" gives mainRecKey = 1001
        // and masRecKey = 1001.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        chg.setMainRecKey(mainRecKey);
        chg.setMasRecKey(masRecKey);
        // The record key is the current time in milliseconds negated and wrapped in a BigDecimal.
        // For example, a clock reading of 1234567 gives a key of -1234567, and this negative value
        // is what the REC_KEY field in the log panel shows for the new row.
        chg.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
        // Defaults the purchase currency to the home currency of the home organisation.
        // currencyComboBox1 is bound to currIdP, so this value is pre-selected when the new row is
        // displayed.
        chg.setCurrIdP(EpbCommonQueryUtility.getHomeCurrId(getApplicationHomeVariable().getHomeOrgId()));
        return chg;
    }

    @Override
    public void postInit() {
        // The template's own postInit runs first, so its setup is complete before this dialog adds
        // its panel arrangement on top.
        super.postInit();
        // initComponents adds both panels straight to taskPaneContainer, next to the task panes
        // rather than inside them. These two calls pair each panel with its own pane. They need
        // the panes and panels that initComponents creates, which is why postInit can only run
        // after initComponents.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
    }

    /**
     * Creates new form <CODE>MldchgDetailDialog</CODE>.
     *
     * @param itemEntityInstanceList item entity instance list
     * @param parentEntityInstance parent entity instance
     * @param itemEntityInstanceListPosition position
     * @param editable editable
     * @param createNew createNew
     * @param applicationHomeVariable applicationHomeVariable
     */
    public MldchgDetailDialog(List itemEntityInstanceList, Object parentEntityInstance, int itemEntityInstanceListPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template constructor receives the list, parent, position and the editable and
        // create-new flags before anything in this class is built. The parent it keeps is what
        // getFactualNewEntityInstance later reads.
        super(itemEntityInstanceList, parentEntityInstance, itemEntityInstanceListPosition, editable, createNew);
        // The home variable is passed to preInit before initComponents runs. initComponents calls
        // getApplicationHomeVariable() while building the supplier and customer name lookups, and
        // it binds several widgets to applicationHomeVariable properties.
        preInit(applicationHomeVariable);
        // Creates every widget and binding. The fields returned by the getFactual methods are null
        // until this call returns.
        initComponents();
        // Runs last because it places the panels built by initComponents into their task panes.
        postInit();
    }

    private void departmentLovButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group is created before anything else because every binding below is added to it.
        bindingGroup = new BindingGroup();

        // The editable flag that all basic-panel inputs follow.
        componentEditable = new BooleanBean();
        // A fresh, empty Mldchg serves as the binding source. The entity bindings below all point
        // at this object and not at the list entries passed to the constructor.
        componentBindingSource = new com.bririren.pst.entity.Mldchg();
        detailRecordNavigationToolBar = new com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        basicInformationPanel = new javax.swing.JPanel();
        chgNoLabel = new javax.swing.JLabel();
        chgNoTextField = new javax.swing.JTextField();
        chgIdLabel = new javax.swing.JLabel();
        chgIdTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        chgFlgLabel = new javax.swing.JLabel();
        chgDescLabel = new javax.swing.JLabel();
        chgDescTextField = new javax.swing.JTextField();
        chgAmtSLabel = new javax.swing.JLabel();
        chgAmtSTextField = new javax.swing.JTextField();
        chgAmtPLabel = new javax.swing.JLabel();
        chgAmtPTextField = new javax.swing.JTextField();
        currIdPLabel = new javax.swing.JLabel();
        chgRatePTextField = new javax.swing.JTextField();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        itemRefLabel = new javax.swing.JLabel();
        itemRefTextField = new javax.swing.JTextField();
        chgFlgComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        suppNameTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        generalLovButton1 = new com.solrolin.epblovext.ui.GeneralLovButton();
        generalLovButton2 = new com.solrolin.epblovext.ui.GeneralLovButton();
        currencyComboBox1 = new com.solrolin.epbrui.CurrencyComboBox();
        logInformationPanel = new javax.swing.JPanel();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        masRecKeyLabel = new javax.swing.JLabel();
        masRecKeyTextField = new javax.swing.JTextField();

        // Closing the dialog disposes it and releases its window resources instead of only hiding
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);

        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // A non-focusable pane header is left out of keyboard focus traversal, so tabbing moves
        // between the input fields.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        taskPaneContainer.add(basicInformationTaskPane);

        // The log pane starts collapsed, so only the basic information is visible when the dialog
        // opens.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        chgNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgNoLabel.setText("Chg NO:");
        // Every label in this dialog is pinned at 120 by 23 through its minimum, maximum and
        // preferred sizes. The GroupLayout also gives labels 120 pixels, so the label columns line
        // up exactly.
        chgNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgNoLabel.setName("creatDateLabel"); // NOI18N
        chgNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        chgNoTextField.setName("redKeyTextField"); // NOI18N
        chgNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Two-way binding: typing in the field writes chgNo on the entity, and changes to chgNo on
        // the entity redraw the field. Each text input below follows the same pattern with its own
        // property.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgNo}"), chgNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Each input gets a second binding from componentEditable.editable to its own editable
        // property, so the shared flag locks or unlocks it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgNoTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgIdLabel.setText("Chg ID:");
        chgIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgIdLabel.setName("redKeyLabe"); // NOI18N
        chgIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        chgIdTextField.setName("redKeyTextField"); // NOI18N
        chgIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgId}"), chgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgIdTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // The remark text area is bound two-way to the remark property, in the same way as the
        // single-line fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background is bound to chgIdTextField's background, so the multi-line
        // area takes on whatever colour the Chg ID field currently has.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), remarkTextArea, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // The text area sits in its own scroll pane, so remarks longer than the three visible rows
        // can still be scrolled.
        remarkScrollPane.setViewportView(remarkTextArea);

        chgFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgFlgLabel.setText("Chg flag:");
        chgFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgFlgLabel.setName("creatDateLabel"); // NOI18N
        chgFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgDescLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgDescLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgDescLabel.setText("Description:");
        chgDescLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgDescLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgDescLabel.setName("creatDateLabel"); // NOI18N
        chgDescLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgDescTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        chgDescTextField.setName("redKeyTextField"); // NOI18N
        chgDescTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgDesc}"), chgDescTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgDescTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgAmtSLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgAmtSLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgAmtSLabel.setText("Sales Amount:");
        chgAmtSLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgAmtSLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgAmtSLabel.setName("creatDateLabel"); // NOI18N
        chgAmtSLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgAmtSTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Amount fields are right-aligned so that figures line up by their last digit.
        chgAmtSTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        chgAmtSTextField.setName("redKeyTextField"); // NOI18N
        chgAmtSTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgAmtS}"), chgAmtSTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // When chgAmtS is null, the field shows "0" instead of staying empty. The unreadable value
        // gives the same "0" when the property cannot be read at all.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The converter formats the amount for display and turns typed text back into a number,
        // using the Amount format. It is given the text field as well as the format.
        binding.setConverter(new NumberToStringConvertor(chgAmtSTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgAmtSTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgAmtPLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgAmtPLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgAmtPLabel.setText("Purchase Amount:");
        chgAmtPLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgAmtPLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgAmtPLabel.setName("creatDateLabel"); // NOI18N
        chgAmtPLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgAmtPTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        chgAmtPTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        chgAmtPTextField.setName("redKeyTextField"); // NOI18N
        chgAmtPTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgAmtP}"), chgAmtPTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Same null and unreadable handling as the sales amount: a null chgAmtP shows as "0".
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The purchase amount uses the same Amount format as the sales amount.
        binding.setConverter(new NumberToStringConvertor(chgAmtPTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgAmtPTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        currIdPLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currIdPLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdPLabel.setText("Currency:");
        currIdPLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdPLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdPLabel.setName("creatDateLabel"); // NOI18N
        currIdPLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgRatePTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        chgRatePTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        chgRatePTextField.setName("redKeyTextField"); // NOI18N
        chgRatePTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This field is bound to the entity's currRateP property and uses the CurrencyRate format.
        // Unlike the two amount fields it sets no null or unreadable value, so a null rate is
        // handled only by the binding's own defaults and the converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRateP}"), chgRatePTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(chgRatePTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgRatePTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier ID:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("creatDateLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("redKeyTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), suppIdTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Customer ID:");
        custIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setName("creatDateLabel"); // NOI18N
        custIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        custIdTextField.setName("redKeyTextField"); // NOI18N
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custId}"), custIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), custIdTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        itemRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        itemRefLabel.setText("Item ref:");
        itemRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        itemRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        itemRefLabel.setName("creatDateLabel"); // NOI18N
        itemRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        itemRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        itemRefTextField.setName("redKeyTextField"); // NOI18N
        itemRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${itemRef}"), itemRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), itemRefTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgFlgComboBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // The combo is told to list the system constants for column CHG_FLG of table MLDCHG. Its
        // selected item is then bound two-way to chgFlg just below.
        chgFlgComboBox.setSpecifiedColName("CHG_FLG");
        chgFlgComboBox.setSpecifiedTableName("MLDCHG");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgFlg}"), chgFlgComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The combo's charset comes from this dialog's applicationHomeVariable.homeCharset. The
        // binding is created on this dialog itself, so the home variable must be reachable through
        // that property when the group is bound.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), chgFlgComboBox, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        // Combos and LOV buttons follow the shared flag through enabled rather than editable. When
        // they are disabled they cannot be changed at all.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), chgFlgComboBox, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setName("redKeyTextField"); // NOI18N
        suppNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // One-way READ binding from the supplier ID field's text to the supplier name field. Each
        // time the ID text changes, the converter runs the Supplier_Name post-query and shows the
        // result. Nothing typed into the name field is ever written back to the ID or to the
        // entity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The orgId parameter is read once here, while the form is being built, and is kept in the
        // array. A later change to the home organisation does not reach this lookup.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Supplier_Name, new String[]{"orgId"}, new Object[]{this.getApplicationHomeVariable().getHomeOrgId()}));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), suppNameTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        custNameTextField.setName("redKeyTextField"); // NOI18N
        custNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Same one-way lookup for customers: the customer ID text is turned into a customer name
        // through the Customer_Name post-query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The home organisation is likewise fixed as the customer lookup's orgId when the form is
        // built.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Customer_Name,new String [] {"orgId"},new Object[] {this.getApplicationHomeVariable().getHomeOrgId()}));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), custNameTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath resource under this package's resources folder.
        generalLovButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mldn/ui/resources/zoom.png"))); // NOI18N

        // The LOV button takes its charset from the home variable, in the same way as the flag
        // combo.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), generalLovButton1, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The LOV button's organisation follows the home organisation ID through a two-way binding
        // on this dialog.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);
        // ObjectProperty.create() yields the source object itself, so the button receives the
        // supplier ID text field as its position-1 target, not that field's text. This is how a
        // value picked in the LOV lands in suppIdTextField, which in turn triggers the
        // supplier-name lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), generalLovButton1, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        generalLovButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mldn/ui/resources/zoom.png"))); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), generalLovButton2, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The second LOV button is wired exactly like the first, but for the customer side.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);
        // The second button's position-1 target is the customer ID text field. A customer picked
        // there refreshes custNameTextField through the Customer_Name lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), generalLovButton2, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        currencyComboBox1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        // The currency combo's selection is bound two-way to currIdP, which
        // getFactualNewEntityInstance pre-fills with the home currency for new rows.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currIdP}"), currencyComboBox1, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), currencyComboBox1, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The currency combo is scoped to the home organisation ID.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currencyComboBox1, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The horizontal layout has two label-and-field blocks. Each has a 120-pixel label column,
        // a 2-pixel gap and a field column, and the blocks are separated by an 18-pixel gap. The
        // remark row spans both blocks, and a narrow column on the far right holds the two
        // 23-pixel LOV buttons. The supplier ID field is indented by 122 pixels, which is 120 for
        // the label plus 2 for the gap, so it starts exactly where the other right-hand fields
        // start even though its label sits in a separate branch.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(itemRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdPLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgAmtSLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(currencyComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(chgRatePTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE))
                            .addComponent(chgAmtSTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemRefTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(chgAmtPLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(chgDescLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(chgFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(chgAmtPTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(chgDescTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(custNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                                    .addComponent(chgFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(122, 122, 122)
                                .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(suppNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(generalLovButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(generalLovButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );
        // The vertical layout has rows that are 23 pixels high with 2-pixel gaps. The rows are Chg
        // NO with Chg flag, Chg ID with Description, sales with purchase amount, currency and rate
        // with supplier, customer with item ref, and then remarks. The remark pane's 69 pixels
        // equals three rows of 23, which matches the text area's three rows. generalLovButton1 is
        // placed at an offset of 75 (3 × 23 + 3 × 2), which puts it on the fourth row beside the
        // supplier fields. generalLovButton2 sits directly in the fifth row's group, beside the
        // customer fields.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(chgNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(chgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgDescTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgDescLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(chgAmtSTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgAmtSLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgAmtPTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgAmtPLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(currIdPLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgRatePTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(generalLovButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(75, 75, 75)
                .addComponent(generalLovButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The basic panel goes into the container directly. postInit then pairs it with its task
        // pane.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The log fields are made non-editable here and are never bound to componentEditable. They
        // therefore stay read-only in edit mode too, even though their entity bindings are
        // READ_WRITE.
        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows recKey. For a row from getFactualNewEntityInstance, this is the negated time
        // value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows the entity's timeStamp property as text, read-only like the other log fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        masRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows masRecKey, which a new row copies from the parent's record key.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The log panel lays out the REC_KEY and Mas Rec Key labels and fields in one column.
        // After an 18-pixel gap, the time stamp label and field follow, with a 25-pixel gap on the
        // far right.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                .addGap(25, 25, 25))
        );
        // In the vertical layout the Mas Rec Key row comes first, above the row that holds both
        // REC_KEY and the time stamp.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The log panel is also added to the container directly. postInit then pairs it with the
        // log task pane.
        taskPaneContainer.add(logInformationPanel);

        // The task pane container sits inside the outer scroll pane, so the whole form can be
        // scrolled when the expanded panes outgrow the dialog.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane stacks the navigation toolbar above the scroll pane. Both stretch
        // horizontally, from a default width of 800 for the scroll pane and 790 for the toolbar.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The toolbar keeps its preferred height. After a 2-pixel gap, the scroll pane takes the
        // rest of the height, starting from 623.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
        );

        // The dialog is sized to the preferred sizes of its layouts, so the default widths and
        // heights above decide its initial size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JLabel chgAmtPLabel;
    public javax.swing.JTextField chgAmtPTextField;
    public javax.swing.JLabel chgAmtSLabel;
    public javax.swing.JTextField chgAmtSTextField;
    public javax.swing.JLabel chgDescLabel;
    public javax.swing.JTextField chgDescTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox chgFlgComboBox;
    public javax.swing.JLabel chgFlgLabel;
    public javax.swing.JLabel chgIdLabel;
    public javax.swing.JTextField chgIdTextField;
    public javax.swing.JLabel chgNoLabel;
    public javax.swing.JTextField chgNoTextField;
    public javax.swing.JTextField chgRatePTextField;
    /**
     * The entity behind the basic and log panels. It is private and is exposed only through
     * getFactualComponentBindingSource.
     */
    private com.bririren.pst.entity.Mldchg componentBindingSource;
    /**
     * The shared editable flag. It is private and is exposed only through
     * getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    public javax.swing.JLabel currIdPLabel;
    /**
     * The currency selector, bound to currIdP and scoped to the home organisation.
     */
    public com.solrolin.epbrui.CurrencyComboBox currencyComboBox1;
    public javax.swing.JLabel custIdLabel;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custNameTextField;
    /**
     * The navigation toolbar that the template reaches through
     * getFactualDetailRecordNavigationToolBar.
     */
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * The LOV button that fills suppIdTextField.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton generalLovButton1;
    /**
     * The LOV button that fills custIdTextField.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton generalLovButton2;
    public javax.swing.JLabel itemRefLabel;
    public javax.swing.JTextField itemRefTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public javax.swing.JLabel masRecKeyLabel;
    public javax.swing.JTextField masRecKeyTextField;
    public javax.swing.JLabel redKeyLabel;
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel suppIdLabel;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    /**
     * The holder of every binding in this dialog, handed out unbound through
     * getFactualBindingGroup.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
