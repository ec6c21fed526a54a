/*
 * Modal Swing dialog for viewing and editing one Mlbillline detail line that belongs to a parent
 * record, built on ItemLevelDetailDialogTemplate. The constructor calls preInit, then
 * initComponents, then postInit. initComponents creates the widgets and fills bindingGroup with
 * Beans Binding links. Each input is tied to a property of the single componentBindingSource bean
 * and to the editable flag of componentEditable. postInit pairs the Basic and Log task panes with
 * their panels. The overridden getFactual methods expose the toolbar, the flag bean, the binding
 * source, the binding group and a fixed application code. getFactualNewEntityInstance builds a
 * blank line keyed from the parent, with a negative clock-based record key and the home currency
 * preset.
 */
package com.solrolin.app.mlbilln.ui;

import com.bririren.pst.entity.Mlbillline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * All record data shown on screen lives in componentBindingSource. All switching between edit and
 * read-only flows from componentEditable's editable property through bindings. A new input added
 * here therefore needs a value binding and an editable (or enabled) binding, both added to
 * bindingGroup, to behave like its neighbours. Component fields are declared at the bottom and are
 * assigned only inside initComponents.
 */
public class MlbilllineDialog extends ItemLevelDetailDialogTemplate {
    
    /**
     * The list, parent instance, start position and the editable and createNew flags go straight
     * to the template constructor. applicationHomeVariable is passed only to preInit. The three
     * calls after super must keep their order. preInit receives the home variable before
     * initComponents creates bindings whose source path starts at this dialog's
     * applicationHomeVariable property. postInit dereferences task panes and panels that only
     * initComponents assigns.
     */
    public MlbilllineDialog(java.util.List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // Java requires the super call first, so the template receives its arguments before any
        // component or bean of this dialog exists. At this point every field declared below is
        // still null.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);

        preInit(applicationHomeVariable);
        // Assigns every component field, componentBindingSource, componentEditable and
        // bindingGroup. Until it returns they are all null, so nothing that reads them may run
        // earlier in the constructor.
        initComponents();
        // Runs the override further down, which first lets the template finish its own
        // post-initialisation and then assembles the two task panes with their panels.
        postInit();
    }
    
    /**
     * Returns the constant application code MLBILL on every call. It depends neither on the record
     * being edited nor on the home variable, so changing the literal is the one place that alters
     * it for this dialog.
     */
    @Override
    public String getFactualAppCode() {
        return "MLBILL";
    }

    /**
     * Returns the navigation toolbar that initComponents places above the form. It returns null if
     * called before initComponents has run, because the field is assigned only there.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return this.detailRecordNavigationToolBar;
    }

    /**
     * Returns the BooleanBean whose editable property is bound to the editable property of every
     * text field on the basic panel. It is also bound to the enabled property of its combo boxes,
     * text areas and lookup buttons. Setting that one property therefore switches the whole basic
     * panel between edit and read-only. The log panel fields have no such binding and are fixed
     * non-editable, so they stay read-only in both modes.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return this.componentEditable;
    }

    /**
     * Returns the one Mlbillline bean that every value binding in initComponents uses as its
     * source. It is created with new in initComponents, so it starts out as a different object
     * from any entry of the list given to the constructor. Once the group is bound, edits in the
     * form are written into this object.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return this.componentBindingSource;
    }

    /**
     * Returns the group that holds every binding built in initComponents. Binding or unbinding
     * this group switches all widget-to-bean links at once, including the ones that carry charset
     * and organisation id to the lookup controls.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return this.bindingGroup;
    }

    /**
     * Builds a new, unsaved line for the current parent. The key string that
     * EpbBeansUtility.parseRecKey extracts from parentEntityInstance is converted to a BigInteger
     * twice and stored as both the main and the master key. The record key is derived from the
     * clock, and the purchase currency is preset to the home organisation's currency. The returned
     * object is distinct from componentBindingSource; nothing here copies it into the form.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Mlbillline msg = new Mlbillline();
        // The parsed key goes through the BigInteger(String) constructor, so it must be a base-10
        // integer string. A null string makes that constructor throw NullPointerException, and any
        // other text throws NumberFormatException. In either case the exception leaves this method
        // before anything is returned.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // The same parse is repeated, so mainRecKey and masRecKey receive equal values held in
        // separate BigInteger objects. For example, a parent key string of 1234 gives 1234 for
        // both.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        msg.setMainRecKey(mainRecKey);
        msg.setMasRecKey(masRecKey);
        // The record key is the epoch-millisecond clock negated and wrapped in a BigDecimal. A
        // clock reading of 1700000000000 gives -1700000000000. Any clock reading after the epoch
        // therefore yields a value below zero, and negating a positive long cannot overflow. Two
        // calls within the same millisecond produce the same key.
        msg.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        
        // applicationHomeVariable here is a field this class reads but does not declare, so it is
        // inherited. It must be non-null when a new record is requested, otherwise this call
        // throws NullPointerException before the currency is set.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        // purCurrId is the property the currency combo box's selectedItem is bound to, so a new
        // line opens with the home currency selected rather than an empty choice.
        msg.setPurCurrId(currId);      
        return msg;
    }    
    
    /**
     * Calls the template's postInit first, then pairs each task pane with its panel through
     * EpbApplicationUtility.assembleTaskPaneAndPanel: once for Basic and once for Log.
     * initComponents added those panels directly to the task pane container. Because the
     * constructor calls this only after initComponents, all four arguments are non-null here; an
     * earlier call would pass nulls.
     */
    @Override
    public void postInit() {
        // Kept first so that whatever the template prepares in its own post-initialisation is in
        // place before the panes of this dialog are assembled.
        super.postInit();
        
        EpbApplicationUtility.assembleTaskPaneAndPanel(mlbilllineBasicTaskPane, mlbilllineBasicPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(mlbilllineLogInformationTaskPane, mlbilllineLogInformationPanel);        

        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is constructed before any property is set or any binding is made. Later
        // bindings refer to components configured further down; remarkTextArea's background
        // binding, for instance, uses chgIdTextField before that field's own setup. The bean and
        // the flag come first for the same reason: nearly every binding below uses one of them as
        // its source.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // A blank entity that serves only as the binding source. The widgets read and write its
        // properties, so this object, not the list entries, is what the form edits directly.
        componentBindingSource = new com.bririren.pst.entity.Mlbillline();
        detailRecordNavigationToolBar = new com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar();
        mlbilllinePanel = new javax.swing.JPanel();
        mlbilllineScrollPane = new javax.swing.JScrollPane();
        mlbilllineTaskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        mlbilllineBasicTaskPane = new org.jdesktop.swingx.JXTaskPane();
        mlbilllineLogInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        mlbilllineBasicPanel = new javax.swing.JPanel();
        itemRefLabel = new javax.swing.JLabel();
        itemRefTextField = new javax.swing.JTextField();
        netPriceLabel = new javax.swing.JLabel();
        purPriceLabel = new javax.swing.JLabel();
        remarkLabel = new javax.swing.JLabel();
        purPriceTextField = new javax.swing.JTextField();
        netPriceTextField = new javax.swing.JTextField();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        itemNoLabel = new javax.swing.JLabel();
        itemNoTextField = new javax.swing.JTextField();
        chgFlgLabel = new javax.swing.JLabel();
        accTypeSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        chgIdTextField = new javax.swing.JTextField();
        chgIdLabel = new javax.swing.JLabel();
        accIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        chgDescLabel = new javax.swing.JLabel();
        currIdLabel = new javax.swing.JLabel();
        currencyComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        uomQtyTextField = new javax.swing.JTextField();
        uomQtyLabel = new javax.swing.JLabel();
        purAccIdLabel = new javax.swing.JLabel();
        purAccIdTextField = new javax.swing.JTextField();
        purAccNameTextField = new javax.swing.JTextField();
        purAccIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        descriptionScrollPane = new javax.swing.JScrollPane();
        chgDescTextArea = new javax.swing.JTextArea();
        uomComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        mlbilllineLogInformationPanel = new javax.swing.JPanel();
        creatDateLabel1 = new javax.swing.JLabel();
        creatDateDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel1 = new javax.swing.JLabel();
        creatUserIdTextField1 = new javax.swing.JTextField();
        lastupdateLabel1 = new javax.swing.JLabel();
        lastupdateDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel1 = new javax.swing.JLabel();
        lastupdateUserIdTextField1 = new javax.swing.JTextField();
        mlbilllineMasRecKeyLabel = new javax.swing.JLabel();
        mlbilllineMasRecKeyTextField = new javax.swing.JTextField();
        mlbilllineRecKeyLabel = new javax.swing.JLabel();
        mlbilllineRecKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        mlbilllineMainRecKeyLabel = new javax.swing.JLabel();
        mlbilllineMainRecKeyTextField = new javax.swing.JTextField();
        lastupdateLabel2 = new javax.swing.JLabel();

        // With DO_NOTHING_ON_CLOSE, Swing neither hides nor disposes the dialog on a close
        // request. The listener added just below turns that request into a call to
        // formWindowClosing, and so into doExit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Vouline");
        // Modal, so while this dialog is showing, input to the application's other windows is
        // blocked until it is hidden.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mlbilllinePanel.setName("mlbilllinePanel"); // NOI18N

        mlbilllineScrollPane.setBorder(null);
        mlbilllineScrollPane.setName("mlbilllineScrollPane"); // NOI18N

        mlbilllineTaskPaneContainer.setName("mlbilllineTaskPaneContainer"); // NOI18N

        // Non-focusable, so keyboard focus traversal passes over the task pane itself and moves
        // between the input components.
        mlbilllineBasicTaskPane.setFocusable(false);
        mlbilllineBasicTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        mlbilllineBasicTaskPane.setName("basicInformationTaskPane"); // NOI18N
        mlbilllineBasicTaskPane.setTitle("Basic");
        mlbilllineTaskPaneContainer.add(mlbilllineBasicTaskPane);

        // Only the Log pane is set to start collapsed; the Basic pane keeps the task pane's
        // default state.
        mlbilllineLogInformationTaskPane.setCollapsed(true);
        mlbilllineLogInformationTaskPane.setFocusable(false);
        mlbilllineLogInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        mlbilllineLogInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        mlbilllineLogInformationTaskPane.setTitle("Log");
        mlbilllineTaskPaneContainer.add(mlbilllineLogInformationTaskPane);

        mlbilllineBasicPanel.setName("basicInformationPanel"); // NOI18N

        itemRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        itemRefLabel.setText("Item Ref:");
        itemRefLabel.setName("itemRefLabel"); // NOI18N

        itemRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        itemRefTextField.setName("itemRefTextField"); // NOI18N
        // Every input below follows this pattern. One READ_WRITE binding carries a bean property,
        // here itemRef, to and from the widget. A second one ties the widget's editable property
        // to componentEditable.editable. The local variable binding is reused, so each binding is
        // added to the group before the next assignment replaces it; skipping an addBinding call
        // would lose that link.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${itemRef}"), itemRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), itemRefTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceLabel.setText("Net price:");
        netPriceLabel.setName("crLabel"); // NOI18N

        purPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purPriceLabel.setText("Pur price:");
        purPriceLabel.setName("purPriceLabel"); // NOI18N

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        purPriceTextField.setName("purPriceTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purPrice}"), purPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The UnitPrice converter turns the numeric purPrice into text and back. The text field
        // itself is handed to the converter as well.
        binding.setConverter(new NumberToStringConvertor(purPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), purPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        netPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        netPriceTextField.setName("netPriceTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${netPrice}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Net price uses the same UnitPrice format and the same converter setup as the purchase
        // price above it.
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The text area takes its background colour from chgIdTextField, so the multi-line field
        // is painted like the single-line inputs. The link is READ_WRITE, so once bound a
        // background change on either component is pushed to the other.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        // Text areas are bound through enabled rather than editable, so in read-only mode the area
        // is disabled instead of merely refusing keystrokes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        itemNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        itemNoLabel.setText("Item NO:");
        itemNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        itemNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        itemNoLabel.setName("itemNoLabel"); // NOI18N
        itemNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        itemNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        itemNoTextField.setName("docIdTextField"); // NOI18N
        itemNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${itemNo}"), itemNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // itemNo is converted with the LineNumber format, unlike the price and quantity fields,
        // which use their own formats.
        binding.setConverter(new NumberToStringConvertor(itemNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), itemNoTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        chgFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgFlgLabel.setText("Charge flag:");
        chgFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgFlgLabel.setName("chgFlgLabel"); // NOI18N
        chgFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        accTypeSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The combo box is told the table MLBILLLINE and the column CHG_FLG, and its selected item
        // is read from and written to chgFlg on the bean.
        accTypeSystemConstantComboBox.setSpecifiedColName("CHG_FLG");
        accTypeSystemConstantComboBox.setSpecifiedTableName("MLBILLLINE");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgFlg}"), accTypeSystemConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), accTypeSystemConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        chgIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        chgIdTextField.setName("chgIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgId}"), chgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), chgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        chgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgIdLabel.setText("Charge ID:");
        chgIdLabel.setName("chgIdLabel"); // NOI18N

        // The icon is loaded from the classpath with getResource. If that resource is absent,
        // getResource returns null and the ImageIcon(URL) constructor throws NullPointerException,
        // which stops the dialog's construction.
        accIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlbilln/ui/resources/zoom.png")));
        // Configured with LOV id MLCHG. Its charset comes from the home variable and its enabled
        // state from componentEditable. Unlike purAccIdLovButton, no organisation id is bound to
        // this button.
        accIdLovButton.setSpecifiedLovId("MLCHG");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        // ObjectProperty.create() yields the source object itself. The button therefore receives
        // the chgIdTextField component, not the field's text, as textFieldForValueAtPosition1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        chgDescLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        chgDescLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgDescLabel.setText("Description:");
        chgDescLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgDescLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgDescLabel.setName("descriptionLabel"); // NOI18N
        chgDescLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");
        currIdLabel.setName("currIdLabel"); // NOI18N

        currencyComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Bound to purCurrId, the same property getFactualNewEntityInstance presets with the home
        // currency.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purCurrId}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        // specifiedOrgId follows the home organisation id read from this dialog's
        // applicationHomeVariable, the same id used to look up the home currency for new lines.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRateTextField.setName("currRateTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purCurrRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // If purCurrRate is null, or the binding cannot read the path, the field shows 1 instead
        // of staying blank. For example, a line whose rate is null displays 1 in CurrencyRate
        // format.
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        uomQtyTextField.setName("uomQtyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomQty}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // uomQty is converted with the Quantity format.
        binding.setConverter(new NumberToStringConvertor(uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQtyLabel.setText("Uom qty:");
        uomQtyLabel.setName("uomQtyLabel"); // NOI18N

        purAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purAccIdLabel.setText("Pur A/C:");
        purAccIdLabel.setName("currIdLabel"); // NOI18N

        purAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purAccIdTextField.setName("purAccIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purAccId}"), purAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), purAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        purAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purAccNameTextField.setName("purAccIdTextField"); // NOI18N
        // This binding is READ only. The name field is recomputed from purAccIdTextField's text
        // through the Supplier_Name post-query converter whenever that text changes. Typing in the
        // name field never flows back to the id field. The name has no binding to
        // componentBindingSource, so it is display only and is not stored on the record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Supplier_Name));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), purAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        purAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlbilln/ui/resources/zoom.png")));
        // Configured with LOV id SUPPLIER. Through the bindings below it also gets the home
        // charset, the editable flag and the home organisation id.
        purAccIdLovButton.setSpecifiedLovId("SUPPLIER");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), purAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), purAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), purAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);
        // As with accIdLovButton, the button receives the purAccIdTextField component itself as
        // textFieldForValueAtPosition1, not its current text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purAccIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), purAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setFont(new java.awt.Font("SansSerif", 0, 12));

        chgDescTextArea.setColumns(20);
        chgDescTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        chgDescTextArea.setRows(2);
        // Same three-binding pattern as remarkTextArea: the text goes to chgDesc, the background
        // is shared with chgIdTextField, and enabled follows componentEditable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgDesc}"), chgDescTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), chgDescTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), chgDescTextArea, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(chgDescTextArea);

        // uomComboBox has no table or column set in this class. Its selected item maps to uom on
        // the bean and its charset to the home charset.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The horizontal layout uses columns separated by fixed 2-pixel gaps. Left to right:
        // 120-pixel labels, the left field column, the 23-pixel lookup buttons, a second 120-pixel
        // label column, then the right fields. The remarks area is offset by a 122-pixel gap,
        // which is the 120-pixel label width plus the 2-pixel gap. It therefore starts at the same
        // x as the left field column and stretches to the right edge.
        javax.swing.GroupLayout mlbilllineBasicPanelLayout = new javax.swing.GroupLayout(mlbilllineBasicPanel);
        mlbilllineBasicPanel.setLayout(mlbilllineBasicPanelLayout);
        mlbilllineBasicPanelLayout.setHorizontalGroup(
            mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                        .addGap(122, 122, 122)
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 658, Short.MAX_VALUE))
                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(chgDescLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purAccIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgFlgLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemNoLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(accTypeSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                            .addComponent(chgIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                            .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                                .addComponent(purAccIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purAccNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(accIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purAccIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(itemRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(purPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(purPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(itemRefTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(currencyComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                                                .addComponent(uomComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                .addGap(0, 0, 0))
                                            .addComponent(currRateTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)))))
                            .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                                .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The purchase price row is pushed down by 25
        // pixels (23 + 2), so it sits one row below net price, beside the 73-pixel description
        // area. The item ref and currency rows sit beside item no and charge flag, and the
        // unit-of-measure row shares a line with charge id.
        mlbilllineBasicPanelLayout.setVerticalGroup(
            mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(itemNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(chgFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(accTypeSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(itemRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currencyComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purAccIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purAccNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purAccIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purAccIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(chgDescLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mlbilllineBasicPanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(purPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(purPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineBasicPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The basic panel is added straight to the task pane container after the two task panes.
        // postInit later pairs it with mlbilllineBasicTaskPane.
        mlbilllineTaskPaneContainer.add(mlbilllineBasicPanel);

        mlbilllineLogInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel1.setText("   Create date:");
        creatDateLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel1.setName("creatDateLabel"); // NOI18N
        creatDateLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        // Log fields are set non-editable here and, unlike the basic fields, get no
        // componentEditable binding, so they stay read-only whatever the edit mode. Their value
        // bindings are still READ_WRITE against the bean.
        creatDateDatePicker1.setEditable(false);
        creatDateDatePicker1.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker1.setPreferredSize(new java.awt.Dimension(150, 23));
        // The date picker's date property carries createDate; the last update picker below does
        // the same for lastupdate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker1, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel1.setText("Creator:");
        creatUserIdLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel1.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField1.setEditable(false);
        creatUserIdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField1.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField1.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel1.setText("    Last update date:");
        lastupdateLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel1.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker1.setEditable(false);
        lastupdateDatePicker1.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker1.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker1, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel1.setText("Last update by:");
        lastupdateUserIdLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel1.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField1.setEditable(false);
        lastupdateUserIdTextField1.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField1.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField1.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mlbilllineMasRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mlbilllineMasRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlbilllineMasRecKeyLabel.setText("Mas rec key:");
        mlbilllineMasRecKeyLabel.setName("timeStampLabel"); // NOI18N

        mlbilllineMasRecKeyTextField.setEditable(false);
        mlbilllineMasRecKeyTextField.setName("timeStampTextField"); // NOI18N
        // The key and time stamp fields bind straight to text with no converter, unlike the
        // numeric inputs on the basic panel, which each set a NumberToStringConvertor.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), mlbilllineMasRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mlbilllineRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mlbilllineRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlbilllineRecKeyLabel.setText("Rec key:");

        mlbilllineRecKeyTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), mlbilllineRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");

        timeStampTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mlbilllineMainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mlbilllineMainRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlbilllineMainRecKeyLabel.setText("Main rec key:");

        mlbilllineMainRecKeyTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mlbilllineMainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // This label is given no text. In the log layout it is a 23-pixel spacer column between
        // the left and right halves, placed in the rec key row.
        lastupdateLabel2.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel2.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel2.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel2.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel2.setPreferredSize(new java.awt.Dimension(120, 23));

        // The log panel has two label and field halves: 120-pixel labels with stretching fields of
        // 246 and 247 pixels. The halves are separated by 2 + 23 + 18 pixels, that is, gap, spacer
        // label and gap.
        javax.swing.GroupLayout mlbilllineLogInformationPanelLayout = new javax.swing.GroupLayout(mlbilllineLogInformationPanel);
        mlbilllineLogInformationPanel.setLayout(mlbilllineLogInformationPanelLayout);
        mlbilllineLogInformationPanelLayout.setHorizontalGroup(
            mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlbilllineLogInformationPanelLayout.createSequentialGroup()
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineMainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(mlbilllineRecKeyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(mlbilllineMainRecKeyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(lastupdateLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineMasRecKeyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                    .addComponent(mlbilllineMasRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)))
        );
        // Four 23-pixel rows with 2-pixel gaps: main and master keys, then rec key and time stamp,
        // then creation date and creator, then last update date and updater.
        mlbilllineLogInformationPanelLayout.setVerticalGroup(
            mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlbilllineLogInformationPanelLayout.createSequentialGroup()
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mlbilllineMainRecKeyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineMainRecKeyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineMasRecKeyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineMasRecKeyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineRecKeyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbilllineRecKeyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlbilllineLogInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Added directly to the container like the basic panel; postInit pairs it with
        // mlbilllineLogInformationTaskPane, which was set to start collapsed.
        mlbilllineTaskPaneContainer.add(mlbilllineLogInformationPanel);

        // The whole task pane container scrolls as one unit inside mlbilllineScrollPane, whose
        // border was removed earlier.
        mlbilllineScrollPane.setViewportView(mlbilllineTaskPaneContainer);

        // The scroll pane fills mlbilllinePanel. Its default size is 800 by 623 pixels, and it can
        // grow without upper limit in both directions.
        javax.swing.GroupLayout mlbilllinePanelLayout = new javax.swing.GroupLayout(mlbilllinePanel);
        mlbilllinePanel.setLayout(mlbilllinePanelLayout);
        mlbilllinePanelLayout.setHorizontalGroup(
            mlbilllinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlbilllineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        mlbilllinePanelLayout.setVerticalGroup(
            mlbilllinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlbilllineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
        );

        // The content pane puts the navigation toolbar across the top at its preferred height,
        // then a 2-pixel gap. mlbilllinePanel takes all the remaining height, and both components
        // span the full width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlbilllinePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mlbilllinePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * This is the only reaction to the close request that initComponents sets up. It passes null
     * to the inherited doExit in place of an event object.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.doExit(null);
    }//GEN-LAST:event_formWindowClosing
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epblovext.ui.GeneralLovButton accIdLovButton;
    /**
     * Bound to chgFlg and limited, through its settings, to table MLBILLLINE and column CHG_FLG.
     * Like most component fields here it is public, so outside code can reach and reconfigure it
     * directly.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox accTypeSystemConstantComboBox;
    public javax.swing.JLabel chgDescLabel;
    public javax.swing.JTextArea chgDescTextArea;
    public javax.swing.JLabel chgFlgLabel;
    public javax.swing.JLabel chgIdLabel;
    public javax.swing.JTextField chgIdTextField;
    /**
     * The bean every value binding reads from and writes to. It is private and returned through
     * getFactualComponentBindingSource.
     */
    private com.bririren.pst.entity.Mlbillline componentBindingSource;
    /**
     * Its editable property drives the editable or enabled state of every basic-panel input. It is
     * returned through getFactualComponentAvailabilityController.
     */
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker1;
    public javax.swing.JLabel creatDateLabel1;
    public javax.swing.JLabel creatUserIdLabel1;
    public javax.swing.JTextField creatUserIdTextField1;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public com.solrolin.epbrui.CurrencyComboBox currencyComboBox;
    public javax.swing.JScrollPane descriptionScrollPane;
    /**
     * Placed above the form at its preferred height and returned through
     * getFactualDetailRecordNavigationToolBar.
     */
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public javax.swing.JLabel itemNoLabel;
    public javax.swing.JTextField itemNoTextField;
    public javax.swing.JLabel itemRefLabel;
    public javax.swing.JTextField itemRefTextField;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker1;
    public javax.swing.JLabel lastupdateLabel1;
    public javax.swing.JLabel lastupdateLabel2;
    public javax.swing.JLabel lastupdateUserIdLabel1;
    public javax.swing.JTextField lastupdateUserIdTextField1;
    public javax.swing.JPanel mlbilllineBasicPanel;
    public org.jdesktop.swingx.JXTaskPane mlbilllineBasicTaskPane;
    public javax.swing.JPanel mlbilllineLogInformationPanel;
    public org.jdesktop.swingx.JXTaskPane mlbilllineLogInformationTaskPane;
    public javax.swing.JLabel mlbilllineMainRecKeyLabel;
    public javax.swing.JTextField mlbilllineMainRecKeyTextField;
    public javax.swing.JLabel mlbilllineMasRecKeyLabel;
    public javax.swing.JTextField mlbilllineMasRecKeyTextField;
    public javax.swing.JPanel mlbilllinePanel;
    public javax.swing.JLabel mlbilllineRecKeyLabel;
    public javax.swing.JTextField mlbilllineRecKeyTextField;
    public javax.swing.JScrollPane mlbilllineScrollPane;
    public org.jdesktop.swingx.JXTaskPaneContainer mlbilllineTaskPaneContainer;
    public javax.swing.JLabel netPriceLabel;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JLabel purAccIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton purAccIdLovButton;
    public javax.swing.JTextField purAccIdTextField;
    /**
     * Shows the result of the Supplier_Name converter applied to purAccIdTextField's text. It is
     * not bound to any bean property.
     */
    public javax.swing.JTextField purAccNameTextField;
    public javax.swing.JLabel purPriceLabel;
    public javax.swing.JTextField purPriceTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox uomComboBox;
    public javax.swing.JLabel uomQtyLabel;
    public javax.swing.JTextField uomQtyTextField;
    /**
     * Collects every binding created in initComponents and is returned through
     * getFactualBindingGroup.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
