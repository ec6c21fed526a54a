/*
 * Shows one PosMcHead record in a Swing dialog built on the item-level detail template, with a
 * navigation toolbar above a scroll pane holding two collapsible task panes. The constructor runs
 * preInit, initComponents and postInit in that order. initComponents builds each component and
 * binds it to a property of the shared componentBindingSource through one BindingGroup. postInit
 * registers the editable inputs, joins panes to panels, applies lazy binding and attaches the
 * discount trigger before handing over to the template. The getFactual methods hand the app code,
 * toolbar, editability controller, binding source, binding group and new child records to the
 * template.
 */
package com.solrolin.app.posrdiscn.ui;

import com.bririren.pst.entity.PosMcHead;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Supplies the template's abstract hooks with this dialog's own components, and builds a
 * single-record form for the header with a basic section and a log section.
 */
public class PosMcHeadDialog extends ItemLevelDetailDialogTemplate {
    
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * Blank PosMcHead that every entity binding in initComponents reads from and writes to;
     * getFactualComponentBindingSource returns this same object to the template.
     */
    private PosMcHead componentBindingSource;
    /**
     * Holds the five user-editable inputs registered in postInit and is returned as the
     * availability controller, so discNumTextField and the log fields are never added to it.
     */
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    
    public JLabel discAmtLabel;
    public JTextField discAmtTextField;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    /**
     * Read-only companion to discChrTextField; the trigger in setupTriggers writes the computed
     * net discount here, and its READ_WRITE binding carries that text to the discNum property.
     */
    public JTextField discNumTextField;
    public GeneralSystemConstantComboBox eachFlgComboBox;
    public JLabel eachFlgLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    /**
     * Collects every binding created in initComponents; setupTriggers finds the discChr binding in
     * it, so it must be filled before postInit runs.
     */
    private BindingGroup bindingGroup;

    @Override
    public String getFactualAppCode() {
        // Fixed application code handed to the template; the same literal is returned on every
        // call.
        return "POSRDISCN";
    }

    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        // Returns the toolbar created in initComponents, so the value is null if the template asks
        // before the constructor reaches that call.
        return detailRecordNavigationToolBar;
    }

    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        // Returns the BooleanBean that postInit fills with the editable inputs; null until
        // initComponents has run.
        return componentEditable;
    }

    @Override
    public Object getFactualComponentBindingSource() {
        // Returns the blank PosMcHead the bindings point at, not any record from the entity list.
        return componentBindingSource;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        // Returns the group holding all bindings made in initComponents; postInit also passes it
        // to applyLazyBindingBehaviour and setupTriggers.
        return bindingGroup;
    }

    @Override
    public Object getFactualNewEntityInstance() {
        // Builds a new child record under parentEntityInstance: both parent keys come from the
        // parent's rec key, and its own key is a temporary negative number.
        PosMcHead posMcHead = new PosMcHead();
        // Both keys are parsed from the same rec key string of the parent; the BigInteger
        // constructor throws NumberFormatException unless that string is a decimal integer, e.g.
        // "123" gives 123 for mainRecKey and masRecKey alike.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        posMcHead.setMainRecKey(mainRecKey);
        posMcHead.setMasRecKey(masRecKey);
        // Negating the current millisecond count gives a negative temporary key, e.g. 1000 ms
        // becomes -1000; two records created in the same millisecond would receive equal keys.
        posMcHead.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        return posMcHead;
    }

    @Override
    public void postInit() {
        // Reads the inherited applicationHomeVariable, which the constructor hands to preInit
        // before this method runs, so the combo gets the home charset before the template
        // continues.
        eachFlgComboBox.setCharset(applicationHomeVariable.getHomeCharset());
        // Only these five inputs are put under the editability controller; the discount number and
        // all log fields stay read-only through setEditable(false) instead.
        componentEditable.addComponent(discAmtTextField);
        componentEditable.addComponent(discChrTextField);
        componentEditable.addComponent(eachFlgComboBox);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(totalAmtTextField);
        
        // Joins each task pane with the panel that initComponents added directly to the container,
        // one call for the basic section and one for the log section.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        
        // Lazy binding is applied to the finished binding group before triggers are attached, so
        // setupTriggers works on the bindings as they stand after this call.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        setupTriggers();
        // The template's own postInit runs last, after components, panes, bindings and triggers
        // are all in place.
        super.postInit();
    }

    /**
     * Attaches the one UI trigger of this dialog: a change in the discount text recomputes the net
     * discount number shown beside it.
     */
    private void setupTriggers() {
        // findBinding looks up the binding whose target is discChrTextField; the listener reacts
        // when that target changes, not when the bean's discChr is set.
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Suspends UI triggers for discChrTextField and keeps the returned
                // binding-to-listener mapping, which turnOnUiTriggers needs below to restore
                // exactly those listeners.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                // The net discount is computed straight from the raw field text, since the discChr
                // binding has no converter.
                BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                // Setting the text makes the READ_WRITE discNum binding, with its LineNumber
                // converter, carry the value back to the discNum property.
                discNumTextField.setText(discNum.toString());
                // Restores the listeners suspended above; this call must follow the update,
                // otherwise the triggers stay off.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
    }
    
    /** Creates new form PosMcHeadDialog
     * @param entityInstanceList
     * @param parentEntityInstance
     * @param initPosition
     * @param editable
     * @param createNew
     * @param applicationHomeVariable
     */
    public PosMcHeadDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the record list, parent, start position and the editable and
        // create-new flags before any component exists.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit must come first because postInit reads the applicationHomeVariable passed here,
        // and postInit needs every field created by initComponents.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }


    private void initComponents() {
        
        // The group and the binding source are created before any component, because every binding
        // below refers to them.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new PosMcHead();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        eachFlgLabel = new JLabel();
        eachFlgComboBox = new GeneralSystemConstantComboBox();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        discAmtLabel = new JLabel();
        discAmtTextField = new JTextField();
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

        // Closing is routed through the window listener below to doExit instead of letting Swing
        // hide or dispose the dialog.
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

        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic ");
        taskPaneContainer.add(basicInformationTaskPane);

        // The log section starts collapsed, so only the basic section is open when the dialog
        // first shows.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log ");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        eachFlgLabel.setFont(new Font("SansSerif", 1, 12));
        eachFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        eachFlgLabel.setText("Type:");
        eachFlgLabel.setMaximumSize(new Dimension(120, 23));
        eachFlgLabel.setMinimumSize(new Dimension(120, 23));
        eachFlgLabel.setName("eachFlgLabel"); // NOI18N
        eachFlgLabel.setPreferredSize(new Dimension(120, 23));

        eachFlgComboBox.setFont(new Font("SansSerif", 0, 12));
        // The combo is given the table and column names whose constants it should list; its
        // selected item is bound to eachFlg below.
        eachFlgComboBox.setSpecifiedColName("EACH_FLG");
        eachFlgComboBox.setSpecifiedTableName("POS_MC_HEAD");

        // Two-way binding between the eachFlg property and the combo's selected item; no converter
        // is set, so the item is passed as it is.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${eachFlg}"), eachFlgComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");
        totalAmtLabel.setMaximumSize(new Dimension(120, 23));
        totalAmtLabel.setMinimumSize(new Dimension(120, 23));
        totalAmtLabel.setName("totalAmtLabel"); // NOI18N
        totalAmtLabel.setPreferredSize(new Dimension(120, 23));

        totalAmtTextField.setFont(new Font("SansSerif", 0, 12));
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtTextField.setName("totalAmtTextField"); // NOI18N
        totalAmtTextField.setPreferredSize(new Dimension(80, 23));

        // totalAmt is shown as text through the LineTotal format; a null source value is shown as
        // "0", e.g. a new record with no total displays 0.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${totalAmt}"), totalAmtTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setConverter(new NumberToStringConvertor(totalAmtTextField, NumberToStringConvertor.SupportedFormat.LineTotal));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Disc Chr:");
        discChrLabel.setMaximumSize(new Dimension(120, 23));
        discChrLabel.setMinimumSize(new Dimension(120, 23));
        discChrLabel.setName("discChrLabel"); // NOI18N
        discChrLabel.setPreferredSize(new Dimension(120, 23));

        discChrTextField.setFont(new Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrTextField.setName("discChrTextField"); // NOI18N
        discChrTextField.setPreferredSize(new Dimension(80, 23));

        // discChr is bound as plain text with no converter and no null value, so whatever is typed
        // is stored unchanged, which is what the trigger reads.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Shown but not typed into; the value comes only from the trigger or from the bound
        // discNum property.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumTextField.setToolTipText("Discount Num");
        discNumTextField.setMaximumSize(new Dimension(80, 23));
        discNumTextField.setMinimumSize(new Dimension(80, 23));
        discNumTextField.setName("discNumTextField"); // NOI18N
        discNumTextField.setPreferredSize(new Dimension(80, 23));

        // discNum uses the LineNumber format and falls back to "0" when the source value is null.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("          Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Remark text is bound two-way to the remark property without a converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area's background follows totalAmtTextField's background, so it takes the
        // same colour as that field whenever the field's background changes.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, totalAmtTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        discAmtLabel.setFont(new Font("SansSerif", 1, 12));
        discAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discAmtLabel.setText("Disc Amt:");
        discAmtLabel.setMaximumSize(new Dimension(120, 23));
        discAmtLabel.setMinimumSize(new Dimension(120, 23));
        discAmtLabel.setName("custStkIdLabel"); // NOI18N
        discAmtLabel.setPreferredSize(new Dimension(120, 23));

        discAmtTextField.setFont(new Font("SansSerif", 0, 12));
        discAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discAmtTextField.setName("custStkIdTextField"); // NOI18N
        discAmtTextField.setPreferredSize(new Dimension(80, 23));

        // discAmt is formatted with the Amount format and shows "0" when the source value is null.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discAmt}"), discAmtTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setConverter(new NumberToStringConvertor(discAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Two label columns of 120 and two input columns: the second row splits its 150 width into
        // discChr 80, a 2 gap and discNum 68, so 80 + 2 + 68 = 150 lines up with
        // totalAmtTextField; the remark pane spans 442.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(eachFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(eachFlgComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 442, GroupLayout.PREFERRED_SIZE))));
        // Rows are 23 high with 2-pixel gaps; the remark pane is 69 high, three rows of 23,
        // matching the text area's three rows.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(eachFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(eachFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));

        // The panel is added to the container here and joined to its task pane later by
        // assembleTaskPaneAndPanel in postInit.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        // Log fields are read-only in the UI although their bindings are READ_WRITE, so values
        // only flow from the record into them.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // createDate and lastupdate are bound to the pickers' date property directly, without
        // converters.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(145, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(145, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(145, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new Font("SansSerif", 0, 12));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(145, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(145, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new Font("SansSerif", 1, 12));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 12));
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        // The rec key is shown through a plain text binding with no converter, so a record from
        // getFactualNewEntityInstance shows its negative key here.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(145, 23));
        timeStampLabel.setMinimumSize(new Dimension(145, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(145, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Horizontal plan per row: label 120, input 150, an 18 gap, then label 120 and input 150.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))));
        // Three rows of 23 with 2-pixel gaps; lastupdateLabel sits in its own sequential group
        // after an extra 2 gap, so it is laid out 2 pixels lower than the other parts of that row.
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
                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))));

        taskPaneContainer.add(logInformationPanel);

        // The scroll pane shows the whole task pane container, so both sections scroll together
        // when the dialog is smaller than its content.
        scrollPane.setViewportView(taskPaneContainer);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Toolbar and scroll pane both start at 800 wide and can stretch up to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        // The toolbar keeps its preferred height on top, then a 2-pixel gap, and the scroll pane
        // takes the remaining height from a 623 default.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)));

        // Sizes the dialog to the preferred sizes set by the layouts above.
        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        // Every close request from the window manager goes through the template's doExit, passed
        // null here.
        doExit(null);
    }

}
