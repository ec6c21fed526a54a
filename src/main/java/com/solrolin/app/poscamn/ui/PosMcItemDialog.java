/*
 * Builds a Swing dialog that shows and edits one PosMcItem record at a time, taken from the list
 * and parent record given to the constructor. The constructor runs preInit, initComponents and
 * postInit in that order. initComponents creates every widget and a Beans Binding from each widget
 * to the shared componentBindingSource bean. postInit then registers the data-entry widgets with
 * componentEditable and passes the filled binding group on before the inherited postInit runs. The
 * getFactual methods expose the app code, toolbar, controller, bean, binding group and new-record
 * defaults. Two task panes split the fields into basic data and read-only log data, and a close
 * request from the window is routed to doExit.
 */
package com.solrolin.app.poscamn.ui;

import com.bririren.pst.entity.PosMcItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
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
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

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
 * Extends ItemLevelDetailDialogTemplate, which receives the record list, parent record, start
 * position and the editable and create-new flags through the constructor. This subclass supplies
 * the concrete widgets, bindings and new-record defaults for PosMcItem rows.
 */
public class PosMcItemDialog extends ItemLevelDetailDialogTemplate {

    /**
     * The widget fields are public and are all assigned in initComponents, so each one is null
     * until the constructor has run that method.
     */
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * The single bean that every data binding in initComponents reads from and, being READ_WRITE,
     * writes back to. It starts as an empty PosMcItem created in initComponents and is returned by
     * getFactualComponentBindingSource.
     */
    private PosMcItem componentBindingSource;
    /**
     * Holds the widgets registered in postInit. Only the nine data-entry widgets are added to it;
     * the log fields never are, and they keep the non-editable setting given in initComponents.
     */
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JCheckBox headFlgCheckBox;
    public JLabel headFlgLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel priorityNoLabel;
    public JTextField priorityNoTextField;
    public JCheckBox ptsFlgCheckBox;
    public JLabel ptsFlgLabel;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel spaceLabel;
    public JLabel subMcIdLabel;
    public JTextField subMcIdTextField;
    public GeneralSystemConstantComboBox subType1ComboBox;
    public GeneralSystemConstantComboBox subTypeComboBox;
    public JLabel subTypeLabel;
    public JLabel subTypeLabel1;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    /**
     * Collects every binding made in initComponents, including the background binding between two
     * widgets. It is returned by getFactualBindingGroup and handed to applyLazyBindingBehaviour in
     * postInit.
     */
    private BindingGroup bindingGroup;

    /**
     * Returns a fixed application code string that does not depend on the record being shown.
     */
    public String getFactualAppCode() {
        return "POSCAMN";
    }

    /**
     * Returns the toolbar created in initComponents. Like the other getFactual getters here, it
     * gives null if called before the constructor has run initComponents.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * The availability controller returned here is componentEditable, which holds the widgets
     * registered in postInit.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the bean that all bindings in this dialog point at, typed as Object.
     */
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the group holding all bindings built in initComponents.
     */
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds the record used when a new line is added. Both parent key fields come from the parent
     * record's key. The record key is a negative number derived from the clock, and the line
     * number is worked out from the current list.
     */
    public Object getFactualNewEntityInstance() {
        PosMcItem posMcItem = new PosMcItem();
        
        // The result of parseRecKey goes to the BigInteger string constructor, so it must be a
        // plain decimal integer. A null result throws NullPointerException and any other text
        // throws NumberFormatException, and in either case no record is returned.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // The same parent key is parsed a second time, so mainRecKey and masRecKey always hold
        // equal values on a new record.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        posMcItem.setMainRecKey(mainRecKey);
        posMcItem.setMasRecKey(masRecKey);
        // The clock reading is negated in long arithmetic before the BigDecimal is built, so the
        // key is negative and exact. For example, a reading of 1000 milliseconds becomes a key of
        // -1000.
        posMcItem.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // The line number is computed from entityInstanceList, the list passed to the constructor,
        // so the value given to the new record depends on the rows already in that list.
        posMcItem.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        return posMcItem;
    }

    /**
     * Finishes setup once initComponents has created the widgets; calling it earlier would hit
     * null fields. The inherited postInit is called last, after the charsets, controller
     * registrations, task pane pairing and binding group handover are done.
     */
    @Override
    public void postInit() {
        // Both system-constant combo boxes take their charset from applicationHomeVariable. The
        // constructor passes that value to preInit before this method runs.
        subType1ComboBox.setCharset(applicationHomeVariable.getHomeCharset());
        subTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
        
        // Registers each data-entry widget with componentEditable. The creator, date, key and time
        // stamp fields are not registered here, so they are not among the widgets this controller
        // holds.
        componentEditable.addComponent(headFlgCheckBox);
	componentEditable.addComponent(lineNoTextField);
	componentEditable.addComponent(priorityNoTextField);
	componentEditable.addComponent(ptsFlgCheckBox);
	componentEditable.addComponent(netPriceTextField);
	componentEditable.addComponent(remarkTextArea);
	componentEditable.addComponent(subMcIdTextField);
        componentEditable.addComponent(subType1ComboBox);
        componentEditable.addComponent(subTypeComboBox);
        
	// Pairs each task pane with its content panel. initComponents added both panels straight to
	// the task pane container, and these calls run after that.
	EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
	EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        
	// The binding group is passed on only after initComponents has added every binding, so the
	// group is complete when it is handed over.
	EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
	super.postInit();
	
    }

    /**
     * The base constructor receives the list, parent, start position and flags first. preInit then
     * receives the home variable, initComponents builds the widgets and bindings, and postInit
     * runs last because it uses both. Reordering these calls would leave postInit working on null
     * fields.
     */
    public PosMcItemDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Creates the binding group, the controller and the bean first, because every binding below
     * refers to bindingGroup and componentBindingSource. It then configures each widget with fixed
     * fonts and 23-pixel rows, binds it, and builds the GroupLayouts for the two panels and the
     * content pane.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new PosMcItem();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        subMcIdLabel = new JLabel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        priorityNoLabel = new JLabel();
        priorityNoTextField = new JTextField();
        subTypeLabel = new JLabel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        subMcIdTextField = new JTextField();
        subTypeComboBox = new GeneralSystemConstantComboBox();
        headFlgLabel = new JLabel();
        headFlgCheckBox = new JCheckBox();
        spaceLabel = new JLabel();
        subTypeLabel1 = new JLabel();
        subType1ComboBox = new GeneralSystemConstantComboBox();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        ptsFlgLabel = new JLabel();
        ptsFlgCheckBox = new JCheckBox();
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

        // The close button does nothing by itself. The listener added below turns a close request
        // into formWindowClosing, which calls doExit, so closing always passes through doExit
        // instead of a plain dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The basic pane starts expanded, while the log pane below is set collapsed, so the log
        // fields stay hidden until the user opens that pane.
        basicInformationTaskPane.setTitle("Basic ");
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(basicInformationTaskPane);

        logInformationTaskPane.setTitle("Log ");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        subMcIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        subMcIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        subMcIdLabel.setText("Description:");
        subMcIdLabel.setMaximumSize(new Dimension(120, 23));
        subMcIdLabel.setMinimumSize(new Dimension(120, 23));
        subMcIdLabel.setName("subMcIdLabel"); // NOI18N
        subMcIdLabel.setPreferredSize(new Dimension(120, 23));

        lineNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        lineNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lineNoTextField.setName("lineNoTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new Dimension(80, 23));
        // Line numbers pass through a NumberToStringConvertor in LineNumber format that is also
        // given the text field itself. Because the binding is READ_WRITE, text typed into the
        // field is converted back and stored in the bean's lineNo.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        priorityNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        priorityNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        priorityNoLabel.setText("Priority No:");
        priorityNoLabel.setMaximumSize(new Dimension(120, 23));
        priorityNoLabel.setMinimumSize(new Dimension(120, 23));
        priorityNoLabel.setName("priorityNoLabel"); // NOI18N
        priorityNoLabel.setPreferredSize(new Dimension(120, 23));

        priorityNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        priorityNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        priorityNoTextField.setName("priorityNoTextField"); // NOI18N
        priorityNoTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${priorityNo}"), priorityNoTextField, BeanProperty.create("text"));
        // When the bean's priorityNo is null, the field shows "0" instead of empty text. No
        // converter is set on this binding, unlike the line number and net price bindings.
        binding.setSourceNullValue("0");
        bindingGroup.addBinding(binding);

        subTypeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        subTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        subTypeLabel.setText("Item Method:");
        subTypeLabel.setMaximumSize(new Dimension(120, 23));
        subTypeLabel.setMinimumSize(new Dimension(120, 23));
        subTypeLabel.setName("subTypeLabel"); // NOI18N
        subTypeLabel.setPreferredSize(new Dimension(120, 23));

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("          Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        // Remarks are bound straight to the text area's text with no converter, so the bean
        // receives exactly what is typed.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The source of this binding is the priority field's background rather than the bean, so
        // the remarks area takes on the same colour as the priority field. Because it is
        // READ_WRITE, a background set on the text area is also written back to the priority
        // field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, priorityNoTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        subMcIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        subMcIdTextField.setName("subMcIdTextField"); // NOI18N
        subMcIdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${subMcId}"), subMcIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The table and column names are set on the combo box before its selectedItem is bound to
        // the bean's subType.
        subTypeComboBox.setFont(new Font("SansSerif", 0, 12));
        subTypeComboBox.setSpecifiedColName("SUB_TYPE");
        subTypeComboBox.setSpecifiedTableName("POS_MC_ITEM");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${subType}"), subTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        headFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        headFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        headFlgLabel.setText("Apply Total Discount:");
        headFlgLabel.setMaximumSize(new Dimension(120, 23));
        headFlgLabel.setMinimumSize(new Dimension(120, 23));
        headFlgLabel.setName("priorityNoLabel"); // NOI18N
        headFlgLabel.setPreferredSize(new Dimension(120, 23));

        headFlgCheckBox.setToolTipText("Complete Flg");
        // YesNoAndBoolean converts between the value stored in headFlg and the check box's boolean
        // selected state.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${headFlg}"), headFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable headFlg puts false straight into the check box, so the box shows
        // unchecked instead of failing.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        spaceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        spaceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        spaceLabel.setMaximumSize(new Dimension(120, 23));
        spaceLabel.setMinimumSize(new Dimension(120, 23));
        spaceLabel.setName("priorityNoLabel"); // NOI18N
        spaceLabel.setPreferredSize(new Dimension(120, 23));

        subTypeLabel1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        subTypeLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        subTypeLabel1.setText("Detail Method:");
        subTypeLabel1.setMaximumSize(new Dimension(120, 23));
        subTypeLabel1.setMinimumSize(new Dimension(120, 23));
        subTypeLabel1.setName("subTypeLabel"); // NOI18N
        subTypeLabel1.setPreferredSize(new Dimension(120, 23));

        // Configured like subTypeComboBox but keyed to column SUB_TYPE1, and its selection is
        // bound to subType1.
        subType1ComboBox.setFont(new Font("SansSerif", 0, 12));
        subType1ComboBox.setSpecifiedColName("SUB_TYPE1");
        subType1ComboBox.setSpecifiedTableName("POS_MC_ITEM");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${subType1}"), subType1ComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Bundle Sales Amt:");
        netPriceLabel.setMaximumSize(new Dimension(120, 23));
        netPriceLabel.setMinimumSize(new Dimension(120, 23));
        netPriceLabel.setName("subTypeLabel"); // NOI18N
        netPriceLabel.setPreferredSize(new Dimension(120, 23));

        netPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceTextField.setName("priorityNoTextField"); // NOI18N
        netPriceTextField.setPreferredSize(new Dimension(80, 23));
        // Net price uses the UnitPrice format of the same converter, tied to this field. Edits are
        // converted back into the bean's netPrice.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        ptsFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ptsFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ptsFlgLabel.setText("Apply Points:");
        ptsFlgLabel.setMaximumSize(new Dimension(120, 23));
        ptsFlgLabel.setMinimumSize(new Dimension(120, 23));
        ptsFlgLabel.setName("priorityNoLabel"); // NOI18N
        ptsFlgLabel.setPreferredSize(new Dimension(120, 23));

        ptsFlgCheckBox.setToolTipText("Complete Flg");
        // Follows the same rules as headFlg: the value is converted through YesNoAndBoolean, and a
        // null or unreadable source shows unchecked.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ptsFlg}"), ptsFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        // The horizontal layout has a 120-pixel label column on the left for line no, priority,
        // apply total discount, apply points and remarks. Next to it sit their fields, with
        // spaceLabel as a stretchable filler. A second block pairs 120-pixel labels with
        // description, item method, detail method and bundle sales amount. The remarks scroll pane
        // spans both blocks, starts at 654 pixels and may grow without limit.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(headFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(priorityNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptsFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(priorityNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGap(0, 0, 0)
                                    .addComponent(spaceLabel, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
                                    .addGap(18, 18, 18))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(headFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addGap(236, 236, 236)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(ptsFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(subMcIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(subMcIdTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(subTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(subTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(subTypeLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(subType1ComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))))
                    .addGap(0, 0, 0))
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)))
        );
        // There are five rows separated by 2-pixel gaps: four 23-pixel rows, then the 69-pixel
        // remarks area. That gives a panel height of 4 × 23 + 69 + 4 × 2 = 169 pixels.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subMcIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subMcIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(spaceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(priorityNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(priorityNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(headFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(headFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(subTypeLabel1, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(subType1ComboBox, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(ptsFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptsFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
            )
        );

        // The panel is added to the container directly. postInit later passes it, together with
        // basicInformationTaskPane, to assembleTaskPaneAndPanel.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The date picker is set non-editable and is never registered with componentEditable. Its
        // binding is still READ_WRITE, so changes made to createDate in code still reach the bean.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        // The create date is bound to the picker's date property without a converter, so the
        // bean's createDate value is used directly.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        // For a record made by getFactualNewEntityInstance, this read-only field shows the
        // negative clock-based key until the record has a different recKey.
        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));
        // The record key is bound to the text property without a converter, so the field shows
        // whatever text form the binding produces for recKey.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The log panel has four columns: 120-pixel labels, then fields that start at 244 pixels
        // and stretch, an 18-pixel gap, 145-pixel labels, then fields that start at 243 pixels and
        // stretch.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
            )
        );
        // There are three rows, and the last update label is pushed down 2 pixels inside its row.
        // The height is therefore 0 + 23 + 2 + 23 + 2 + max(23, 2 + 23) = 75 pixels.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            )
        );

        // Like the basic panel, the log panel goes straight into the container and is paired with
        // logInformationTaskPane in postInit.
        taskPaneContainer.add(logInformationPanel);

        // Both panels live in one task pane container inside a scroll pane, so content taller than
        // the window scrolls instead of being cut off.
        scrollPane.setViewportView(taskPaneContainer);

        // The toolbar and the scroll pane each span the full width, starting at 800 pixels and
        // able to grow.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // The toolbar sits on top at its preferred height, followed by a 2-pixel gap. The scroll
        // pane fills the remaining height, with 623 pixels as its default.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
            )
        );

        // pack sizes the dialog from the layouts' preferred sizes. setLocationByPlatform, called
        // earlier, lets the platform choose where the window first appears.
        pack();
    }

    /**
     * Called only by the window listener registered in initComponents, because the default close
     * operation does nothing.
     */
    private void formWindowClosing(WindowEvent evt) {
        // The close event itself is not forwarded; doExit is called with null.
        doExit(null);
    }
}
