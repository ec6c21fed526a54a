/*
 * Builds a modal Swing dialog that shows one Mldline record from a list and lets the user edit its
 * item number, ship amount and remark, with its key and time-stamp fields shown read-only. The
 * constructor hands the list, parent record, start position and edit/create flags to
 * ItemLevelDetailDialogTemplate, then runs preInit, initComponents and postInit in that order.
 * initComponents creates every component and wires them through one BindingGroup, so that an
 * Mldline instance feeds the text fields and a BooleanBean drives whether the editable ones accept
 * input. The getFactual accessors return these shared objects, the navigation toolbar and the
 * "MLD" code. getFactualNewEntityInstance makes blank records whose key fields are seeded from the
 * parent record.
 */
package com.solrolin.app.mldn.ui;

import com.bririren.pst.entity.Mldline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class MldlineDetailDialog extends ItemLevelDetailDialogTemplate {

    /**
     * The one Mldline instance that every data binding in initComponents reads from and writes to,
     * so the fields show whatever values this object holds.
     */
    private Mldline componentBindingSource;
    /**
     * Its editable property is bound to the editable or enabled state of the item number, ship
     * amount and remark inputs, so one change to this bean switches all three together.
     */
    private BooleanBean componentEditable;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel itemNoLabel;
    public JTextField itemNoTextField;
    public JLabel mlbilllineMainRecKeyLabel;
    public JTextField mlbilllineMainRecKeyTextField;
    public JPanel mldlineBasicPanel;
    public JXTaskPane mldlineBasicTaskPane;
    public JPanel mldlineLogInformationPanel;
    public JXTaskPane mldlineLogInformationTaskPane;
    public JLabel mldlineMasRecKeyLabel;
    public JTextField mldlineMasRecKeyTextField;
    public JPanel mldlinePanel;
    public JLabel mldlineRecKeyLabel;
    public JTextField mldlineRecKeyTextField;
    public JScrollPane mldlineScrollPane;
    public JXTaskPaneContainer mldlineTaskPaneContainer;
    public JLabel refRecKeyLabel;
    public JTextField refRecKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel shipAmtLabel;
    public JTextField shipAmtTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    /**
     * Collects every binding made in initComponents; getFactualBindingGroup returns this same
     * group.
     */
    private BindingGroup bindingGroup;

    public String getFactualAppCode() {
        return "MLD";
    }

    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    public Object getFactualNewEntityInstance() {
        // A new line gets its key fields set before it is returned, while its other fields are
        // left as the Mldline constructor sets them.
        Mldline entityInstance = new Mldline();
        /*
         * To initialize any field which is a part of the primary key.
         */
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // mainRecKey and masRecKey get the same value, because both are parsed from
        // parentEntityInstance, the parent record given to the constructor and kept by the
        // template.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        entityInstance.setMainRecKey(mainRecKey);
        entityInstance.setMasRecKey(masRecKey);
        // The record key is the current clock time in milliseconds made negative, so a clock
        // reading of 1000 gives a key of -1000; it is negative whenever the clock reading is
        // positive.
        entityInstance.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));

        return entityInstance;
    }

    @Override
    public void postInit() {
        // The template's postInit runs before the task panes are assembled, so this dialog's extra
        // step comes after whatever the template sets up.
        super.postInit();
        // Pairs each task pane with the panel that initComponents built for it; both must already
        // exist, which is why postInit is called only after initComponents.
        EpbApplicationUtility.assembleTaskPaneAndPanel(mldlineBasicTaskPane, mldlineBasicPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(mldlineLogInformationTaskPane, mldlineLogInformationPanel);
    }

    
    /** Creates new form MldlineDetailDialog */
    public MldlineDetailDialog(List entityInstanceList, Object parentEntityInstance, int initPosition,
            boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the record list, the parent record, the start index and the
        // edit/create flags before any component of this dialog exists.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit gets the application home variable before the components are built, and postInit
        // must follow initComponents because it uses the task panes and panels created there.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Creates the components, binds each data field to componentBindingSource and the editable
     * inputs to componentEditable, then lays out the two task panes inside a scroll pane beneath
     * the navigation toolbar.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        // A blank placeholder record, so the bindings below have a non-null source when they are
        // created.
        componentBindingSource =
                new Mldline();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        mldlinePanel = new JPanel();
        mldlineScrollPane = new JScrollPane();
        mldlineTaskPaneContainer = new JXTaskPaneContainer();
        mldlineBasicTaskPane = new JXTaskPane();
        mldlineLogInformationTaskPane = new JXTaskPane();
        mldlineBasicPanel = new JPanel();
        itemNoLabel = new JLabel();
        itemNoTextField = new JTextField();
        shipAmtLabel = new JLabel();
        shipAmtTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        mldlineLogInformationPanel = new JPanel();
        mldlineMasRecKeyLabel = new JLabel();
        mldlineMasRecKeyTextField = new JTextField();
        mldlineRecKeyLabel = new JLabel();
        mldlineRecKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        mlbilllineMainRecKeyLabel = new JLabel();
        mlbilllineMainRecKeyTextField = new JTextField();
        refRecKeyLabel = new JLabel();
        refRecKeyTextField = new JTextField();

        // The window does not close by itself; the listener below sends every close request
        // through doExit instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Vouline");
        // Modal, so the dialog blocks input to its owner window while it is showing.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mldlinePanel.setName("mldlinePanel"); // NOI18N

        mldlineScrollPane.setBorder(null);
        mldlineScrollPane.setName("mldlineScrollPane"); // NOI18N

        mldlineTaskPaneContainer.setName("mldlineTaskPaneContainer"); // NOI18N

        mldlineBasicTaskPane.setFocusable(false);
        mldlineBasicTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        mldlineBasicTaskPane.setName("basicInformationTaskPane"); // NOI18N
        mldlineBasicTaskPane.setTitle("Basic"); // NOI18N
        mldlineTaskPaneContainer.add(mldlineBasicTaskPane);

        // The Log pane starts collapsed, so only the Basic pane is open when the dialog first
        // appears.
        mldlineLogInformationTaskPane.setCollapsed(true);
        mldlineLogInformationTaskPane.setFocusable(false);
        mldlineLogInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        mldlineLogInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        mldlineLogInformationTaskPane.setTitle("Log");
        mldlineTaskPaneContainer.add(mldlineLogInformationTaskPane);

        mldlineBasicPanel.setName("basicInformationPanel"); // NOI18N

        itemNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemNoLabel.setText("Item NO:");
        itemNoLabel.setMaximumSize(new Dimension(120, 23));
        itemNoLabel.setMinimumSize(new Dimension(120, 23));
        itemNoLabel.setName("itemNoLabel"); // NOI18N
        itemNoLabel.setPreferredSize(new Dimension(120, 23));

        itemNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        itemNoTextField.setName("docIdTextField"); // NOI18N
        itemNoTextField.setPreferredSize(new Dimension(120, 23));

        // The item number is read from the record into the text field, and edits typed into the
        // field are written back to the record.
        Binding binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${itemNo}"),
                itemNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The field accepts typing only while componentEditable reports editable as true.
        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), itemNoTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);


        shipAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shipAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shipAmtLabel.setText("Ship amount:");
        shipAmtLabel.setName("shipAmtLabel"); // NOI18N

        shipAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shipAmtTextField.setName("shipAmtTextField"); // NOI18N

        // READ_WRITE binding for shipAmt: the converter set on the next line turns the number into
        // text for display and turns the typed text back into a number for the record.
        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource,
                ELProperty.create("${shipAmt}"), shipAmtTextField, BeanProperty.create("text"));
                // The converter is given the text field itself and formats values with the Amount
                // format.
                binding.setConverter(new NumberToStringConvertor(shipAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), shipAmtTextField, BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${remark}"),
                remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);


        // The remark area copies whatever background the item number field has, so the two inputs
        // look alike.
        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, itemNoTextField,
                ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The flag here drives enabled rather than editable, so while it is false the remark area
        // cannot be edited and cannot take focus.
        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable,
                ELProperty.create("${editable}"), remarkTextArea, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);


        // The text area sits inside a scroll pane, so remarks longer than its three rows can still
        // be scrolled.
        remarkScrollPane.setViewportView(remarkTextArea);

        GroupLayout mldlineBasicPanelLayout = new GroupLayout(mldlineBasicPanel);
        mldlineBasicPanel.setLayout(mldlineBasicPanelLayout);
        // Two rows: first, a 120-wide item label, a 2 px gap, the item field, an 18 px gap, a
        // 120-wide ship label, a 2 px gap and the ship field, with both fields starting at 259 and
        // growing; second, the remark label over the same 120 and the remark pane stretched across
        // the full field width from 658.
        mldlineBasicPanelLayout.setHorizontalGroup(mldlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mldlineBasicPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(mldlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(itemNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(mldlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mldlineBasicPanelLayout.createSequentialGroup().addComponent(itemNoTextField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).addGap(18, 18, 18).addComponent(shipAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(shipAmtTextField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)).addGroup(mldlineBasicPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 658, Short.MAX_VALUE)))));
        // Each row of the first line is 23 high; after a 2 px gap the remark pane is 69 high,
        // which is three times 23, while its label keeps the single 23 row height.
        mldlineBasicPanelLayout.setVerticalGroup(mldlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mldlineBasicPanelLayout.createSequentialGroup().addGroup(mldlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(itemNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(itemNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shipAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shipAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(mldlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));

        // The panel is added to the container here and then paired with its task pane in postInit.
        mldlineTaskPaneContainer.add(mldlineBasicPanel);

        mldlineLogInformationPanel.setName("logInformationPanel"); // NOI18N

        mldlineMasRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mldlineMasRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mldlineMasRecKeyLabel.setText("Mas rec key:");
        mldlineMasRecKeyLabel.setName("timeStampLabel"); // NOI18N

        // This and the other Log fields are set read-only and are not bound to componentEditable,
        // so they stay read-only whatever the edit flag says; their bindings only carry record
        // values into the display.
        mldlineMasRecKeyTextField.setEditable(false);
        mldlineMasRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mldlineMasRecKeyTextField.setName("timeStampTextField"); // NOI18N

        // masRecKey is filled by getFactualNewEntityInstance for new lines, so this field shows
        // the parent's record key.
        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${masRecKey}"),
                mldlineMasRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);


        mldlineRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mldlineRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mldlineRecKeyLabel.setText("Rec key:");

        mldlineRecKeyTextField.setEditable(false);
        mldlineRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // For a new line this shows the negative key that getFactualNewEntityInstance sets.
        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${recKey}"),
                mldlineRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);


        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${timeStamp}"),
                timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);


        mlbilllineMainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mlbilllineMainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mlbilllineMainRecKeyLabel.setText("Main rec key:");

        mlbilllineMainRecKeyTextField.setEditable(false);
        mlbilllineMainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${mainRecKey}"),
                mlbilllineMainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);


        refRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refRecKeyLabel.setText("Ref rec key:");
        refRecKeyLabel.setName("shipAmtLabel"); // NOI18N

        refRecKeyTextField.setEditable(false);
        refRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refRecKeyTextField.setName("shipAmtTextField"); // NOI18N

        binding =
                Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                componentBindingSource, 
                ELProperty.create("${refRecKey}"),
                refRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);


        GroupLayout mldlineLogInformationPanelLayout = new GroupLayout(mldlineLogInformationPanel);
        mldlineLogInformationPanel.setLayout(mldlineLogInformationPanelLayout);
        // Four columns: 120-wide labels for main, ref and rec key, a 2 px gap, their fields
        // starting at 259 and growing, an 18 px gap, 120-wide labels for time stamp and mas key, a
        // 2 px gap and their fields starting at 259 and growing.
        mldlineLogInformationPanelLayout.setHorizontalGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mldlineLogInformationPanelLayout.createSequentialGroup().addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mlbilllineMainRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(refRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(mldlineRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mldlineRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).addComponent(mlbilllineMainRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).addComponent(refRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(mldlineMasRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE).addComponent(mldlineMasRecKeyTextField, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)).addGap(0, 0, 0)));
        // Three 23-high rows with 2 px gaps: ref key alone, then main key beside mas key, then rec
        // key beside time stamp.
        mldlineLogInformationPanelLayout.setVerticalGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mldlineLogInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mlbilllineMainRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mlbilllineMainRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mldlineMasRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mldlineMasRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(mldlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mldlineRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mldlineRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        mldlineTaskPaneContainer.add(mldlineLogInformationPanel);

        // The task pane container scrolls as a whole, so when both panes are expanded the content
        // can grow past the dialog height.
        mldlineScrollPane.setViewportView(mldlineTaskPaneContainer);

        GroupLayout mldlinePanelLayout = new GroupLayout(mldlinePanel);
        mldlinePanel.setLayout(mldlinePanelLayout);
        // The outer panel holds only the scroll pane, which starts at 800 by 623 and grows in both
        // directions.
        mldlinePanelLayout.setHorizontalGroup(mldlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mldlineScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        mldlinePanelLayout.setVerticalGroup(mldlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mldlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel and the navigation toolbar share the full width; the toolbar starts at 800
        // wide.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mldlinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        // The toolbar sits at its preferred height above a 2 px gap, and the panel takes all
        // remaining height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(mldlinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));


    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Every close request from the window system ends here and is passed to doExit with a null
        // argument.
        doExit(null);
    }//GEN-LAST:event_formWindowClosing

}
