/*
 * Builds a modal Swing dialog that shows and edits one line record of a parent record, on top of
 * ItemLevelDetailDialogTemplate. The constructor stores the home variable with preInit, builds
 * every control and binding in initComponents, and then moves the two panels into their task panes
 * in postInit. initComponents makes one placeholder Mlsinvline and one BooleanBean. Beans Binding
 * ties most entry controls' values to properties of the placeholder, and ties each entry control's
 * editable or enabled state to the flag. The getFactual methods hand the placeholder, the flag,
 * the binding group and the toolbar to the template, and closing the window goes through doExit.
 */
package com.solrolin.app.mlsinvn.ui;

import com.bririren.pst.entity.Mlsinvline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * This is a modal detail dialog for one Mlsinvline record of a parent entity. It binds each field
 * to the shared componentBindingSource and gates editing through componentEditable.
 */
public class MlsinvlineDialog extends ItemLevelDetailDialogTemplate {
    /**
     * The getFactual methods below are the hooks through which the template reaches this dialog's
     * own objects. All but the app code and the new entity return fields that initComponents
     * assigns, so they would return null if called from the template's constructor, which runs
     * before initComponents.
     */
    @Override

    public String getFactualAppCode() {
        // This app code is used by the template to identify the dialog's application.
        return "MLSINV";
    }

    /**
     * Returns the toolbar built in initComponents, which the content-pane layout places above the
     * scrollable task panes.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * This single flag is the source of every editable or enabled binding in initComponents.
     * Flipping its editable property therefore locks or unlocks all the entry controls together,
     * while the four log fields stay read-only either way.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return this.componentEditable;
    }

    /**
     * Returns the same instance that initComponents created and that every value binding captured
     * as its source. Because the bindings hold that reference, assigning a new object to the field
     * would leave them reading and writing the old one.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return this.componentBindingSource;
    }

    /**
     * Every binding made in initComponents sits in this group. Nothing in this class calls bind on
     * it, so the bindings take effect only once the caller of this method binds the group.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return this.bindingGroup;
    }

    /**
     * For example, if parseRecKey returns "1024" for the parent, both mainRecKey and masRecKey
     * become 1024. If currentTimeMillis returns 5000, recKey becomes BigDecimal -5000.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        // Only the three keys are set below. Every other property keeps whatever the Mlsinvline
        // constructor gives it.
        Mlsinvline mlsinvline = new Mlsinvline();
        // Both keys come from the same parent record, so the main key and the master key are
        // always equal on a new line. Each key is a separate BigInteger built from the parent's
        // parsed rec key, and the BigInteger constructor throws NumberFormatException if that
        // parsed text is not a plain integer.
        BigInteger mlsRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger mlsRecKey1 = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));

        mlsinvline.setMainRecKey(mlsRecKey);
        mlsinvline.setMasRecKey(mlsRecKey1);
        // negative temporary key until the record is saved
        mlsinvline.setRecKey(new BigDecimal((System.currentTimeMillis()) * -1));
        // The temporary key depends only on the clock. Two lines created within the same
        // millisecond would therefore get the same negative recKey.
        return mlsinvline;
    }

    @Override
    public void postInit() {
        // The template's own setup runs first, before the panels are placed in their task panes.
        super.postInit();
        // The panels are added to the task pane container directly in initComponents, and this
        // step moves each panel into its own collapsible task pane.
        EpbApplicationUtility.assembleTaskPaneAndPanel(mlsinvlineBasicTaskPane, mlsinvlineBasicPanel);
        // Each call pairs one task pane with one panel. A new panel added to the container in
        // initComponents needs its own call here, or it stays a bare child of
        // mlsinvlineTaskPaneContainer.
        EpbApplicationUtility.assembleTaskPaneAndPanel(mlsinvlineLogInformationTaskPane, mlsinvlineLogInformationPanel);
    }

    /**
     * Five arguments go straight to the template constructor, which by Java's rules runs before
     * any field of this class is assigned. applicationHomeVariable is the only argument handled
     * here, and it goes through preInit.
     */
    public MlsinvlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // The order matters here. preInit must store applicationHomeVariable before initComponents
        // creates the charset bindings, and postInit needs the panels that initComponents creates.
        this.preInit(applicationHomeVariable);
        // Until this call returns, the bound controls, the placeholder entity, the flag and the
        // binding group are all null.
        initComponents();
        this.postInit();
    }

    /**
     * The suppression covers the raw org.jdesktop Binding variable that is reused for every
     * binding below.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Each createAutoBinding below is collected in this group as soon as it is configured, and
        // the group is built before the layouts.
        bindingGroup = new BindingGroup();

        // The flag starts with whatever the BooleanBean constructor gives it. Eleven controls bind
        // their editable or enabled property to it: the remark and description areas, both combo
        // boxes, the LOV button, and the item number, charge ID, charge name, net price, item ref
        // and unit quantity fields.
        componentEditable = new BooleanBean();
        // This placeholder entity is the source for every field binding. It is the object whose
        // properties the template swaps or copies when records change.
        componentBindingSource = new Mlsinvline();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        // All components are created before any property or binding is set. This lets a binding
        // use a control that is configured later, as the remark area's background binding does
        // with chgIdTextField.
        mlsinvlinePanel = new JPanel();
        mlsinvlineScrollPane = new JScrollPane();
        mlsinvlineTaskPaneContainer = new JXTaskPaneContainer();
        mlsinvlineBasicTaskPane = new JXTaskPane();
        mlsinvlineLogInformationTaskPane = new JXTaskPane();
        mlsinvlineBasicPanel = new JPanel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        chgDescLabel = new JLabel();
        chgIdLabel = new JLabel();
        chgFlgLabel = new JLabel();
        itemNoLabel = new JLabel();
        remarkLabel = new JLabel();
        accTypeSystemConstantComboBox = new GeneralSystemConstantComboBox();
        itemNoTextField = new JTextField();
        descriptionScrollPane = new JScrollPane();
        chgDescTextArea = new JTextArea();
        chgIdTextField = new JTextField();
        accIdLovButton = new GeneralLovButton();
        uomLabel = new JLabel();
        uomQtyLabel = new JLabel();
        itemRefLabel = new JLabel();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        uomComboBox = new GeneralSystemConstantComboBox();
        itemRefTextField = new JTextField();
        uomQtyTextField = new JTextField();
        chgNameTextField = new JTextField();
        mlsinvlineLogInformationPanel = new JPanel();
        mlsinvlineMasRecKeyLabel = new JLabel();
        mlsinvlineMasRecKeyTextField = new JTextField();
        mlsinvlineRecKeyLabel = new JLabel();
        mlsinvlineRecKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        mlsinvlineMainRecKeyLabel = new JLabel();
        mlsinvlineMainRecKeyTextField = new JTextField();

        // Closing the window does nothing by itself. The close event is routed to doExit so that
        // the template's exit handling decides whether the dialog closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Vouline");
        // Because the dialog is modal, showing it blocks the caller until the dialog is hidden or
        // disposed.
        setModal(true);
        // The anonymous adapter overrides only windowClosing. Other window events fall through to
        // WindowAdapter's empty handlers.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override

            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mlsinvlinePanel.setName("mlsinvlinePanel"); // NOI18N

        // Removing the scroll pane's border lets the task pane container reach the edges of the
        // dialog without an extra frame.
        mlsinvlineScrollPane.setBorder(null);
        mlsinvlineScrollPane.setName("mlsinvlineScrollPane"); // NOI18N

        mlsinvlineTaskPaneContainer.setName("mlsinvlineTaskPaneContainer"); // NOI18N

        // With focus disabled on the task panes, tab traversal skips the pane headers and moves
        // between the fields inside.
        mlsinvlineBasicTaskPane.setFocusable(false);
        // Font style 1 is Font.BOLD and style 0 is Font.PLAIN. Pane titles and labels are bold,
        // and the entry fields and text areas use plain text.
        mlsinvlineBasicTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // Component names set with setName do not always match the field names. Here
        // mlsinvlineBasicTaskPane is named basicInformationTaskPane, so code that finds components
        // by name must use these strings.
        mlsinvlineBasicTaskPane.setName("basicInformationTaskPane"); // NOI18N
        mlsinvlineBasicTaskPane.setTitle("Basic");
        // The basic pane is added to the container before the log pane, so it appears above it.
        mlsinvlineTaskPaneContainer.add(mlsinvlineBasicTaskPane);

        // The log pane starts collapsed, because its fields are read-only keys and a time stamp.
        mlsinvlineLogInformationTaskPane.setCollapsed(true);
        mlsinvlineLogInformationTaskPane.setFocusable(false);
        mlsinvlineLogInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineLogInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        mlsinvlineLogInformationTaskPane.setTitle("Log");
        mlsinvlineTaskPaneContainer.add(mlsinvlineLogInformationTaskPane);

        mlsinvlineBasicPanel.setName("basicInformationPanel"); // NOI18N

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The 20 columns and 3 rows give the area its preferred size. The layout then fixes the
        // remark scroll pane at 69 pixels high.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        // The READ_WRITE strategy keeps the area's text and the placeholder's remark property in
        // step in both directions, so edits in the area flow back into the entity.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);
        // The remark area copies its background from chgIdTextField, so its colour follows the
        // charge ID field whenever that field's colour changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));

        bindingGroup.addBinding(binding);
        // Binding to editable keeps the remark text readable and selectable when the line is
        // locked, unlike the description area, which is disabled.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("editable"));

        bindingGroup.addBinding(binding);

        // The layout places remarkScrollPane, not the text area itself, so sizes in the layout
        // apply to the scroll pane.
        remarkScrollPane.setViewportView(remarkTextArea);

        chgDescLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgDescLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgDescLabel.setText("Description:");
        // The equal minimum, maximum and preferred sizes pin this label at 120 by 23 pixels. The
        // layout also asks for 120 pixels for each label in this column.
        chgDescLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgDescLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgDescLabel.setName("descriptionLabel"); // NOI18N
        chgDescLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        chgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgIdLabel.setText("Charge ID:");
        // This label has no fixed sizes of its own. Its 120-pixel width and 23-pixel height come
        // only from the layout.
        chgIdLabel.setName("chgIdLabel"); // NOI18N

        chgFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        chgFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        chgFlgLabel.setText("Charge flag:");
        chgFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        chgFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        chgFlgLabel.setName("chgFlgLabel"); // NOI18N
        chgFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        itemNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        itemNoLabel.setText("Item NO:");
        itemNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        itemNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        itemNoLabel.setName("itemNoLabel"); // NOI18N
        itemNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        accTypeSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The combo box choices come from the system constants for column CHG_FLG of table
        // MLSINVLINE, and the selected item is stored in chgFlg.
        accTypeSystemConstantComboBox.setSpecifiedColName("CHG_FLG");
        accTypeSystemConstantComboBox.setSpecifiedTableName("MLSINVLINE");
        // This binding has no converter, so the combo box's selected item is stored in chgFlg as
        // it is. The objects the box holds must therefore be of a type that chgFlg accepts.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgFlg}"), accTypeSystemConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));

        bindingGroup.addBinding(binding);
        // The charset for loading constant labels is taken from this dialog's
        // applicationHomeVariable, which is read through the binding. It must be set by preInit
        // before initComponents binds it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), accTypeSystemConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("charset"));

        bindingGroup.addBinding(binding);
        // The box is disabled rather than made read-only, because a JComboBox's editable property
        // controls typing into its text part, not choosing an item.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), accTypeSystemConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));

        bindingGroup.addBinding(binding);

        itemNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        itemNoTextField.setName("docIdTextField"); // NOI18N
        itemNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${itemNo}"), itemNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // itemNo is shown and parsed with the LineNumber format. The editable flag comes from a
        // separate binding below.
        binding.setConverter(new NumberToStringConvertor(this.itemNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));

        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), itemNoTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));

        bindingGroup.addBinding(binding);

        descriptionScrollPane.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        chgDescTextArea.setColumns(20);
        chgDescTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The layout fixes descriptionScrollPane at 73 pixels high, whatever the two rows of text
        // would ask for.
        chgDescTextArea.setRows(2);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgDesc}"), chgDescTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);
        // The description area takes its background from chgIdTextField in the same way as the
        // remark area.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), chgDescTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));

        bindingGroup.addBinding(binding);
        // The description area is tied to "enabled" rather than "editable", so when the line is
        // read-only it is greyed out instead of only locked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), chgDescTextArea, org.jdesktop.beansbinding.BeanProperty.create("enabled"));

        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(chgDescTextArea);

        // Besides the binding that writes chgId, this field is the source for four other bindings.
        // Two copy its background to the remark and description areas, one sets it as the LOV
        // button's target field, and one feeds its text to the name field's lookup.
        chgIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        chgIdTextField.setName("chgIdTextField");
        // A null chgId shows as empty text, because this binding sets no source null value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${chgId}"), chgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), chgIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));

        bindingGroup.addBinding(binding);

        // getResource returns null if the icon is not on the classpath, and the ImageIcon
        // constructor then throws NullPointerException while the dialog is being built.
        accIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png")));
        // The LOV id "MLCHG" selects which list of values the button offers.
        accIdLovButton.setSpecifiedLovId("MLCHG");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        // The LOV button is disabled while the line is locked, so no pick from the list can change
        // the charge ID.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The LOV button is handed chgIdTextField as the field that receives value 1 of the picked
        // row. A pick therefore fills chgIdTextField, which updates chgId through its own binding
        // and refreshes the name field through the READ binding below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, chgIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);

        // Like the charge ID label, the four labels in the right-hand column have no fixed sizes,
        // and the layout gives each one 120 pixels.
        uomLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        uomLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomLabel.setText("Uom:");
        uomLabel.setName("uomLabel"); // NOI18N

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        uomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQtyLabel.setText("Uom qty:");
        uomQtyLabel.setName("uomQtyLabel"); // NOI18N

        itemRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        itemRefLabel.setText("Item Ref:");
        itemRefLabel.setName("itemRefLabel"); // NOI18N

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        netPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceLabel.setText("Net price:");
        netPriceLabel.setName("crLabel"); // NOI18N

        netPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The net price and unit quantity fields are right-aligned as numbers, and the item number
        // field keeps the default alignment.
        netPriceTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceTextField.setName("netPriceTextField"); // NOI18N
        // netPrice is converted with the UnitPrice format of NumberToStringConvertor, which is
        // given the text field itself.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${netPrice}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // When netPrice is null or cannot be read, the field shows "0" instead of an empty string,
        // so the UnitPrice converter never receives a missing value.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(this.netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // The unit choices come from the UOM constants of MLSINVLINE. The combo box's charset is
        // bound to the home charset in the same way as the charge flag box.
        uomComboBox.setSpecifiedColName("UOM");
        uomComboBox.setSpecifiedTableName("MLSINVLINE");
        // As with chgFlg, no converter is set, so the selected item goes straight into uom.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));

        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("charset"));

        bindingGroup.addBinding(binding);
        // Like the charge flag box, this box is disabled rather than made read-only when the line
        // is locked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));

        bindingGroup.addBinding(binding);

        itemRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        itemRefTextField.setName("itemRefTextField"); // NOI18N
        // itemRef is plain text with no converter, so a null value shows as an empty field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${itemRef}"), itemRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), itemRefTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));

        bindingGroup.addBinding(binding);

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        uomQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQtyTextField.setName("uomQtyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomQty}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // uomQty is parsed with the Quantity format. Unlike netPrice, no null value is set here,
        // so a null quantity is left to the converter.
        binding.setConverter(new NumberToStringConvertor(this.uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));

        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        chgNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // This setName uses the same string as chgIdTextField, so a lookup by that name cannot
        // tell the two fields apart.
        chgNameTextField.setName("chgIdTextField");
        // This is a one-way READ binding from the charge ID field's text to the name field. The
        // post-query converter turns the charge ID into its Mlchg name, so the name field follows
        // whatever is typed or picked into the charge ID and never writes back to the entity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, chgIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), chgNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The READ strategy makes the converter work in one direction only, from charge ID text to
        // name. The name is looked up again each time the binding sees the charge ID text change.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlchg_Name));
        bindingGroup.addBinding(binding);
        // Even when this binding makes the name field editable, text typed into it goes nowhere,
        // because the binding above is READ only. The next change to the charge ID text overwrites
        // it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), chgNameTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        // Horizontally, the basic panel has a 120-pixel label column, a first field column, a
        // 43-pixel gap, a second label column and a second field column. The remark scroll pane
        // spans both field columns, and the 23-pixel LOV button sits at the far right.
        GroupLayout mlsinvlineBasicPanelLayout = new GroupLayout(mlsinvlineBasicPanel);
        mlsinvlineBasicPanel.setLayout(mlsinvlineBasicPanelLayout);
        mlsinvlineBasicPanelLayout.setHorizontalGroup(
            mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(chgFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(itemNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(remarkLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addComponent(chgDescLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                        .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(accTypeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionScrollPane, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                        .addGap(43, 43, 43)
                        .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chgIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                                    .addComponent(chgIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(chgNameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                                .addComponent(itemRefTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                            .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically, rows are 23 pixels high with 2-pixel gaps. The unit quantity, unit and net
        // price rows stack beside the description area, and 3 × 23 + 2 × 2 = 73 matches the height
        // of the description scroll pane, so both sides end level before the remark row.
        mlsinvlineBasicPanelLayout.setVerticalGroup(
            mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chgIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(chgFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(accTypeSystemConstantComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(itemRefLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(itemRefTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mlsinvlineBasicPanelLayout.createSequentialGroup()
                        .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(uomQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(chgDescLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineBasicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        mlsinvlineTaskPaneContainer.add(mlsinvlineBasicPanel);

        mlsinvlineLogInformationPanel.setName("logInformationPanel"); // NOI18N

        mlsinvlineMasRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineMasRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineMasRecKeyLabel.setText("Mas rec key:");
        mlsinvlineMasRecKeyLabel.setName("timeStampLabel"); // NOI18N

        // The log fields are fixed as non-editable and are not tied to componentEditable, so their
        // values only change through the entity.
        mlsinvlineMasRecKeyTextField.setEditable(false);
        mlsinvlineMasRecKeyTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), mlsinvlineMasRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);

        mlsinvlineRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineRecKeyLabel.setText("Rec key:");

        mlsinvlineRecKeyTextField.setEditable(false);
        // Displays the entity's recKey, including the negative temporary key given to a new line
        // before it is saved.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), mlsinvlineRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");

        timeStampTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);

        mlsinvlineMainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlineMainRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlsinvlineMainRecKeyLabel.setText("Main rec key:");

        mlsinvlineMainRecKeyTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mlsinvlineMainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));

        bindingGroup.addBinding(binding);

        // The log panel has two label and field pairs on each row. Rec key and main rec key are on
        // the left with fields at least 246 pixels wide, and time stamp and mas rec key are on the
        // right at 247 pixels, separated by an 18-pixel gap.
        GroupLayout mlsinvlineLogInformationPanelLayout = new GroupLayout(mlsinvlineLogInformationPanel);
        mlsinvlineLogInformationPanel.setLayout(mlsinvlineLogInformationPanelLayout);
        mlsinvlineLogInformationPanelLayout.setHorizontalGroup(
            mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineLogInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mlsinvlineRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMainRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mlsinvlineRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(mlsinvlineMainRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMasRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                    .addComponent(mlsinvlineMasRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // The first row holds the main and master keys and the second row holds the rec key and
        // the time stamp. Each row is 23 pixels high with a 2-pixel gap between them.
        mlsinvlineLogInformationPanelLayout.setVerticalGroup(
            mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlineLogInformationPanelLayout.createSequentialGroup()
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mlsinvlineMainRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMainRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMasRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineMasRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mlsinvlineLogInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mlsinvlineRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvlineRecKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        mlsinvlineTaskPaneContainer.add(mlsinvlineLogInformationPanel);

        // Because the task pane container sits in a scroll pane, expanding both panes beyond the
        // dialog's height makes the content scroll instead of being cut off.
        mlsinvlineScrollPane.setViewportView(mlsinvlineTaskPaneContainer);

        // The outer panel holds only the scroll pane. It asks for 800 by 623 pixels and may grow
        // without limit.
        GroupLayout mlsinvlinePanelLayout = new GroupLayout(mlsinvlinePanel);
        mlsinvlinePanel.setLayout(mlsinvlinePanelLayout);
        mlsinvlinePanelLayout.setHorizontalGroup(
            mlsinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        mlsinvlinePanelLayout.setVerticalGroup(
            mlsinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
        );

        // The toolbar sits at the top at its preferred height, with a 2-pixel gap below it, and
        // the panel takes the remaining height. Horizontally, both stretch to the dialog's width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mlsinvlinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Only the window listener set up in initComponents calls this method, because the default
     * close operation does nothing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {

        // Passes null because there is no triggering action for the exit.
        this.doExit(null);
    }

    /**
     * The widget fields are public, so other code can reach them directly. The binding source, the
     * editable flag and the binding group are private and are reached only through the getFactual
     * methods.
     */
    public GeneralSystemConstantComboBox accTypeSystemConstantComboBox;
    public GeneralLovButton accIdLovButton;
    public JLabel chgDescLabel;
    public JTextArea chgDescTextArea;
    public JLabel chgFlgLabel;
    public JLabel chgIdLabel;
    public JTextField chgIdTextField;
    public JTextField chgNameTextField;
    /**
     * The placeholder's property names are the ones used in the binding expressions, such as
     * chgId, netPrice, uomQty, recKey and timeStamp.
     */
    private Mlsinvline componentBindingSource;
    /**
     * This flag is reached from outside through getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    public JScrollPane descriptionScrollPane;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel itemNoLabel;
    public JTextField itemNoTextField;
    public JLabel itemRefLabel;
    public JTextField itemRefTextField;
    public JPanel mlsinvlineBasicPanel;
    public JXTaskPane mlsinvlineBasicTaskPane;
    public JPanel mlsinvlineLogInformationPanel;
    public JXTaskPane mlsinvlineLogInformationTaskPane;
    public JLabel mlsinvlineMainRecKeyLabel;
    public JTextField mlsinvlineMainRecKeyTextField;
    public JLabel mlsinvlineMasRecKeyLabel;
    public JTextField mlsinvlineMasRecKeyTextField;
    public JPanel mlsinvlinePanel;
    public JLabel mlsinvlineRecKeyLabel;
    public JTextField mlsinvlineRecKeyTextField;
    public JScrollPane mlsinvlineScrollPane;
    public JXTaskPaneContainer mlsinvlineTaskPaneContainer;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public GeneralSystemConstantComboBox uomComboBox;
    public JLabel uomLabel;
    public JLabel uomQtyLabel;
    public JTextField uomQtyTextField;
    /**
     * This group holds every binding made in initComponents, and getFactualBindingGroup returns
     * it.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration
}
