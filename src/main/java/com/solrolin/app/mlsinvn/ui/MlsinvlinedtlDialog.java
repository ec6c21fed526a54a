/*
 * Shows one Mlsinvlinedtl detail record in a modal Swing dialog built on
 * ItemLevelDetailDialogTemplate. A navigation toolbar sits above a scrolling task-pane container
 * with a Basic pane and a collapsed Log pane. The constructor passes the record list, parent
 * record and start position to the template, then runs preInit, initComponents and postInit in
 * that order, because postInit assembles task panes that initComponents creates. Every input is
 * tied through one BindingGroup to componentBindingSource, and the reference inputs also follow
 * componentEditable. The getFactual methods expose these shared objects to the template, and
 * getFactualNewEntityInstance builds a blank record keyed to the parent.
 */
package com.solrolin.app.mlsinvn.ui;

import com.bririren.pst.entity.Mlsinvlinedtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Supplies the concrete widgets, binding objects and new-record factory through the getFactual
 * methods. It reads parentEntityInstance, which comes from the template, when creating new
 * records.
 */
public class MlsinvlinedtlDialog extends ItemLevelDetailDialogTemplate {

    /**
     * The template receives the list, parent, position and flags before any widget exists. preInit
     * gets applicationHomeVariable next, still before widgets are built. initComponents then
     * creates every field the getFactual methods return, and postInit runs last because it works
     * on task panes and panels that only exist once initComponents has finished. Moving postInit
     * earlier would hand it null components.
     */
    public MlsinvlinedtlDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Fixed code string reported to the template for this dialog; it is the same whatever record
     * is shown.
     */
    public String getFactualAppCode() {
        return "MLSINV";
    }

    /**
     * This getter and the other getFactual getters return fields that are assigned only in
     * initComponents, so a call made before the constructor reaches initComponents sees null.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * One BooleanBean drives the editable flag of the three reference text fields and the enabled
     * flag of the remark area. Changing its editable value therefore switches all four together
     * through the bindings.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the record instance that every value binding reads from and writes to; it starts as
     * an empty Mlsinvlinedtl made in initComponents.
     */
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the group holding every binding created in initComponents, both the value bindings
     * and the editability bindings.
     */
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds a new unsaved detail record tied to the current parent. mainRecKey is copied from the
     * parent's own mainRecKey property, and masRecKey is derived from the parent's record key.
     * Neither value is checked here, so a parent whose mainRecKey property is not a BigInteger
     * fails with ClassCastException.
     */
    public Object getFactualNewEntityInstance() {
        Mlsinvlinedtl mlbisinvlinedtl = new Mlsinvlinedtl();
        
        // Read by a cast; if parse returns null the cast still succeeds and the new record gets a
        // null mainRecKey.
        BigInteger mainRecKey = (BigInteger) EpbBeansUtility.parse(parentEntityInstance, "mainRecKey");
        // The parent's record key is obtained through parseRecKey and turned into a BigInteger, so
        // a key that cannot be converted makes this method throw before any property is set.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        
        mlbisinvlinedtl.setMainRecKey(mainRecKey);
        mlbisinvlinedtl.setMasRecKey(masRecKey);
        
        // temporary negative key for a record not yet saved
        mlbisinvlinedtl.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
        
        // The returned record holds only mainRecKey, masRecKey and the record key; every other
        // property keeps its default. The record key is the epoch-millisecond clock negated, so a
        // reading of 5000 would give -5000.
        return mlbisinvlinedtl;
    }

    /**
     * Runs the template's postInit first, then pairs each content panel with its task pane: the
     * basic panel with the Basic pane and the log panel with the Log pane. It relies on
     * initComponents having created all four components, which the constructor ensures by calling
     * it first.
     */
    @Override
    public void postInit() {
        super.postInit();
        // initComponents adds both panels to the task-pane container on their own, beside the
        // panes; these calls are made only after both panes and panels exist.
        EpbApplicationUtility.assembleTaskPaneAndPanel(mlsinvlineBasicTaskPane, mlsinvlineBasicPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(mlsinvlineLogInformationTaskPane, mlsinvlineLogInformationPanel);
    }
    
    // Variables declaration - do not modify                     
    public BooleanBean componentEditable;
    /**
     * Created first in initComponents so that each binding can be added to it as soon as it is
     * built.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    /**
     * Blank record created in initComponents and used as the source bean of every value binding.
     * It is private and reached from outside only through getFactualComponentBindingSource.
     */
    private com.bririren.pst.entity.Mlsinvlinedtl componentBindingSource;
    /**
     * Placed above the main panel in the content pane and exposed to the template through its
     * getter.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * The Log-pane pickers and text fields are set non-editable in initComponents and have no
     * editability binding, so componentEditable never changes them.
     */
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    /**
     * Holds the reference inputs and the remark area, laid out with GroupLayout in initComponents.
     */
    public JPanel mlsinvlineBasicPanel;
    /**
     * Starts expanded, unlike the Log pane.
     */
    public JXTaskPane mlsinvlineBasicTaskPane;
    public JPanel mlsinvlineLogInformationPanel;
    /**
     * Starts collapsed, so only the Basic section is open when the dialog first appears.
     */
    public JXTaskPane mlsinvlineLogInformationTaskPane;
    public JLabel mlsinvlineMainRecKeyLabel;
    public JTextField mlsinvlineMainRecKeyTextField;
    public JLabel mlsinvlineMasRecKeyLabel;
    public JTextField mlsinvlineMasRecKeyTextField;
    /**
     * Top-level panel that wraps the scroll pane; it fills the content pane below the toolbar.
     */
    public JPanel mlsinvlinePanel;
    public JLabel mlsinvlineRecKeyLabel;
    public JTextField mlsinvlineRecKeyTextField;
    public JLabel mlsinvlineRefRecKey1Label;
    public JTextField mlsinvlineRefRecKey1TextField;
    public JLabel mlsinvlineRefRecKeyLabel;
    public JTextField mlsinvlineRefRecKeyTextField;
    /**
     * Borderless scroll pane around the task-pane container, letting the sections scroll when they
     * are taller than the dialog.
     */
    public JScrollPane mlsinvlineScrollPane;
    /**
     * Receives, in this order, the Basic pane, the Log pane, the basic panel and the log panel.
     */
    public JXTaskPaneContainer mlsinvlineTaskPaneContainer;
    public JLabel refChgRecKeyLabel;
    public JTextField refChgRecKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    /**
     * Remark editor whose enabled state, not its editable state, follows componentEditable.
     */
    public JTextArea remarkTextArea;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    // End of variables declaration                   

    private void initComponents() {
        // Must exist before any binding below is added to it.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The bindings below are made against these exact instances. Assigning a new object to
        // either field later would leave the bindings attached to the old one.
        componentEditable = new BooleanBean();
        componentBindingSource = new Mlsinvlinedtl();
        
        // Creating all components up front lets the later binding and layout steps refer to any of
        // them, whatever order they are configured in.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        mlsinvlinePanel = new javax.swing.JPanel();
        mlsinvlineScrollPane = new javax.swing.JScrollPane();
        mlsinvlineTaskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        mlsinvlineBasicTaskPane = new org.jdesktop.swingx.JXTaskPane();
        mlsinvlineLogInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        mlsinvlineBasicPanel = new javax.swing.JPanel();
        refChgRecKeyLabel = new javax.swing.JLabel();
        refChgRecKeyTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        mlsinvlineRefRecKeyTextField = new javax.swing.JTextField();
        mlsinvlineRefRecKeyLabel = new javax.swing.JLabel();
        mlsinvlineRefRecKey1Label = new javax.swing.JLabel();
        mlsinvlineRefRecKey1TextField = new javax.swing.JTextField();
        mlsinvlineLogInformationPanel = new javax.swing.JPanel();
        creatDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        mlsinvlineMainRecKeyLabel = new javax.swing.JLabel();
        mlsinvlineMainRecKeyTextField = new javax.swing.JTextField();
        mlsinvlineRecKeyLabel = new javax.swing.JLabel();
        mlsinvlineRecKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        mlsinvlineMasRecKeyLabel = new javax.swing.JLabel();
        mlsinvlineMasRecKeyTextField = new javax.swing.JTextField();

        // The close button does nothing by itself here. The listener below sends it to
        // formWindowClosing, which calls doExit, so the template's exit handling runs instead of
        // the window closing directly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Voulineana");
        // Modal, so setVisible(true) does not return to the caller until the dialog is hidden.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mlsinvlinePanel.setName("mlsinvlinePanel"); // NOI18N

        mlsinvlineScrollPane.setBorder(null);
        mlsinvlineScrollPane.setName("mlsinvlineScrollPane"); // NOI18N

        mlsinvlineTaskPaneContainer.setName("mlsinvlineTaskPaneContainer"); // NOI18N

        // Task-pane headers are kept out of keyboard focus traversal, so tabbing moves between the
        // inputs.
        mlsinvlineBasicTaskPane.setFocusable(false);
        // Style 1 is Font.BOLD. Bold 12-point SansSerif is used for both pane titles and every
        // label, and style 0 (plain) for the inputs.
        mlsinvlineBasicTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineBasicTaskPane.setName("basicInformationTaskPane"); // NOI18N
        mlsinvlineBasicTaskPane.setTitle("Basic");
        mlsinvlineTaskPaneContainer.add(mlsinvlineBasicTaskPane);

        // Collapsed at start, so the Log section stays hidden until the user opens it.
        mlsinvlineLogInformationTaskPane.setCollapsed(true);
        mlsinvlineLogInformationTaskPane.setFocusable(false);
        mlsinvlineLogInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineLogInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        mlsinvlineLogInformationTaskPane.setTitle("Log");
        mlsinvlineTaskPaneContainer.add(mlsinvlineLogInformationTaskPane);

        mlsinvlineBasicPanel.setName("morePanel"); // NOI18N

        refChgRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refChgRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refChgRecKeyLabel.setText("Ref chg rec key:");

        refChgRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // Two-way link between the record's refChgRecKey and the field text. The plain text
        // property is used, so the record follows the field as its text changes, and a change in
        // the record updates the field.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refChgRecKey}"), refChgRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // componentEditable's editable value drives the field's editable flag; the same pairing is
        // repeated below for refRecKey and refRecKey1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), refChgRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        // Fixing minimum, preferred and maximum at 120 by 23 matches the 120-wide label column and
        // 23-pixel row height used in the layout.
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Three rows lines up with the 69-pixel height the layout gives remarkScrollPane below,
        // three times the 23-pixel row height.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Copies the background of refChgRecKeyTextField onto the remark area so the two match.
        // Because the binding is READ_WRITE, a background set on the remark area is also written
        // back to that text field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, refChgRecKeyTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        // Binds enabled rather than editable. When componentEditable is false, the remark area is
        // disabled as a whole: it is shown greyed and cannot take focus, while the text fields
        // stay focusable but read-only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The layout places the scroll pane, not the text area itself.
        remarkScrollPane.setViewportView(remarkTextArea);

        mlsinvlineRefRecKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refRecKey}"), mlsinvlineRefRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), mlsinvlineRefRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        mlsinvlineRefRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineRefRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineRefRecKeyLabel.setText("Ref rec key:");
        mlsinvlineRefRecKeyLabel.setName("recKeyLabel"); // NOI18N

        mlsinvlineRefRecKey1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineRefRecKey1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineRefRecKey1Label.setText("Ref rec key1:");
        mlsinvlineRefRecKey1Label.setName("recKeyLabel"); // NOI18N

        mlsinvlineRefRecKey1TextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refRecKey1}"), mlsinvlineRefRecKey1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), mlsinvlineRefRecKey1TextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // Horizontal plan of the Basic panel. The remark row is 120 + 2 + 442 = 564 pixels wide.
        // Ref rec key1 and Ref chg rec key share one non-resizable column of 120 + 2 + 150 = 272
        // pixels. An 18-pixel gap follows, then the 120-wide Ref rec key label and its 150-wide
        // field, separated by the platform's related gap.
        javax.swing.GroupLayout mlsinvlineBasicPanelLayout = new javax.swing.GroupLayout(mlsinvlineBasicPanel);
        mlsinvlineBasicPanel.setLayout(mlsinvlineBasicPanelLayout);
        mlsinvlineBasicPanelLayout.setHorizontalGroup(
            mlsinvlineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 442, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mlsinvlineBasicPanelLayout.createSequentialGroup()
                        .addComponent(mlsinvlineRefRecKey1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(mlsinvlineRefRecKey1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mlsinvlineBasicPanelLayout.createSequentialGroup()
                        .addComponent(refChgRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(refChgRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(mlsinvlineRefRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mlsinvlineRefRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // Vertical plan: rows 23 high with 2-pixel gaps. The first row pairs Ref chg rec key with
        // Ref rec key, the second holds Ref rec key1 alone, and the third puts the 23-high Remarks
        // label at the top of the 69-high scroll pane. That totals 23 + 2 + 23 + 2 + 69 = 119
        // pixels.
        mlsinvlineBasicPanelLayout.setVerticalGroup(
            mlsinvlineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(refChgRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refChgRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRefRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRefRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(mlsinvlineRefRecKey1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRefRecKey1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        mlsinvlineRefRecKeyLabel.getAccessibleContext().setAccessibleName("");

        // Added after both task panes, so in the container it follows the Log pane; postInit later
        // pairs it with the Basic pane.
        mlsinvlineTaskPaneContainer.add(mlsinvlineBasicPanel);

        mlsinvlineLogInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Like the other Log-pane inputs, this picker is fixed non-editable and gets no
        // componentEditable binding, so it stays read-only whatever the editable state. Its
        // READ_WRITE value binding still shows the record's value.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        // Bound to the picker's date property, so the record's createDate appears as the selected
        // date.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The creator, last-update user, key and time-stamp fields all show record values through
        // the text property of non-editable fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mlsinvlineMainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineMainRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineMainRecKeyLabel.setText("Main rec key:");
        mlsinvlineMainRecKeyLabel.setName("timeStampLabel"); // NOI18N

        mlsinvlineMainRecKeyTextField.setEditable(false);
        mlsinvlineMainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        // Shows the record's mainRecKey, which getFactualNewEntityInstance copies from the parent
        // for new records.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mlsinvlineMainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mlsinvlineRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineRecKeyLabel.setText("Rec key:");

        mlsinvlineRecKeyTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), mlsinvlineRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");

        timeStampTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mlsinvlineMasRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineMasRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineMasRecKeyLabel.setText("Mas rec key:");
        mlsinvlineMasRecKeyLabel.setName("timeStampLabel"); // NOI18N

        mlsinvlineMasRecKeyTextField.setEditable(false);
        mlsinvlineMasRecKeyTextField.setName("timeStampTextField"); // NOI18N
        // Shows masRecKey, which new records take from the parent's record key.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), mlsinvlineMasRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log layout across: a 120-pixel label column, 2-pixel gap, 150-pixel field column, an
        // 18-pixel gap, then a second 120 and 150 pair, 120 + 2 + 150 + 18 + 120 + 2 + 150 = 562
        // pixels. On the right, Creator, Last update by and Time stamp form one group and Mas rec
        // key a separate sequence, both using the same widths so they line up.
        javax.swing.GroupLayout mlsinvlineLogInformationPanelLayout = new javax.swing.GroupLayout(mlsinvlineLogInformationPanel);
        mlsinvlineLogInformationPanel.setLayout(mlsinvlineLogInformationPanelLayout);
        mlsinvlineLogInformationPanelLayout.setHorizontalGroup(
            mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineLogInformationPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMainRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mlsinvlineLogInformationPanelLayout.createSequentialGroup()
                        .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(creatUserIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeStampLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mlsinvlineLogInformationPanelLayout.createSequentialGroup()
                        .addComponent(mlsinvlineMasRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(mlsinvlineMasRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        // Log layout down: four 23-high rows with 2-pixel gaps, 4 × 23 + 3 × 2 = 98 pixels. The
        // rows are Main and Mas rec key, Rec key and Time stamp, Create date and Creator, and Last
        // update date and Last update by.
        mlsinvlineLogInformationPanelLayout.setVerticalGroup(
            mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineLogInformationPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(mlsinvlineMainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMainRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMasRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMasRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(mlsinvlineRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // Last component added to the container, after the basic panel.
        mlsinvlineTaskPaneContainer.add(mlsinvlineLogInformationPanel);

        // The scroll pane views the whole container, so both task panes and both panels scroll
        // together.
        mlsinvlineScrollPane.setViewportView(mlsinvlineTaskPaneContainer);

        javax.swing.GroupLayout mlsinvlinePanelLayout = new javax.swing.GroupLayout(mlsinvlinePanel);
        mlsinvlinePanel.setLayout(mlsinvlinePanelLayout);
        // The scroll pane prefers 800 pixels wide and can grow to Short.MAX_VALUE, so extra dialog
        // width goes to it.
        mlsinvlinePanelLayout.setHorizontalGroup(
            mlsinvlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // Preferred height is 623 pixels, and it can also grow, taking any extra height.
        mlsinvlinePanelLayout.setVerticalGroup(
            mlsinvlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
        );

        // Content pane layout: the toolbar spans the full width at its preferred height, and after
        // a 2-pixel gap the main panel takes all remaining height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlinePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mlsinvlinePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Reached through the window listener when the user closes the window. It calls doExit with a
     * null argument; the WindowEvent itself is not passed on.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doExit(null);
    }

}
