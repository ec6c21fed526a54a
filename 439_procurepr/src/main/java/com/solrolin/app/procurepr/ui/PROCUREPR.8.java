package com.solrolin.app.procurepr.ui;

import com.bririren.pst.entity.PrPool;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrui.CurrencyComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Internal frame for working through PR pool lines. The left side holds a search bar, the
 * consolidated list, a collapsible "Details" list and an edit form for one PrPool. The right side
 * holds price, history and quantity tables. Every field is public so other classes can reach the
 * widgets directly.
 */
public class PROCUREPR extends JInternalFrame implements EpbApplication {
    private PrPool componentBindingSourcePrPool;
    public JButton autoConfirmButton;
    public JButton confirmButton;
    public JLabel confirmUomQtyLabel;
    public JTextField confirmUomQtyTextField;
    public JXTaskPaneContainer confirmedItemsTaskPaneContainer;
    public JPanel consolidatedItemsPanel;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JPanel detailPanel;
    public JXTaskPane detailTaskPane;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public EpbTableToolBar extendedPurchasePriceBeanEpbTableToolBar;
    public JScrollPane extendedPurchasePriceBeanScrollPane;
    public JTable extendedPurchasePriceBeanTable;
    public JLabel historyInformationLabel;
    public JPanel historyPanel;
    public JSplitPane innerVerticalSplitPane;
    public EpbTableToolBar invStoreAttrEpbTableToolBar;
    public JScrollPane invStoreAttrScrollPane;
    public JTable invStoreAttrTable;
    public JPanel leftPanel;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel lowerLeftPanel;
    public JPanel mainPanel;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public EpbTableToolBar pomaslineEpbTableToolBar;
    public JScrollPane pomaslineScrollPane;
    public JTable pomaslineTable;
    public EpbTableToolBar prPoolEpbTableToolBar;
    public JScrollPane prPoolScrollPane;
    public JTable prPoolTable;
    public EpbTableToolBar prPoolViewEpbTableToolBar;
    public JScrollPane prPoolViewScrollPane;
    public JTable prPoolViewTable;
    public JLabel priceInformationLabel;
    public JPanel pricePanel;
    public JLabel quantityInformationLabel;
    public JPanel quantityPanel;
    public JPanel rightPanel;
    public JLabel searchLabel;
    public JPanel searchPanel;
    public JTextField searchTextField;
    public JButton splitButton;
    public JSplitPane splitPane;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JTextField uomTextField;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;
    public JButton viewLogButton;
    public JCheckBox wildcardCheckBox;
    private BindingGroup bindingGroup;

    /**
     * Builds and lays out every widget, then binds the form fields to
     * componentBindingSourcePrPool. It must run exactly once per frame, because each call makes
     * new widgets and a new BindingGroup.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        // All form bindings below point at this one instance. Assigning a different PrPool to the
        // field later will not move the bindings; the values have to be copied into this object
        // instead.
        componentBindingSourcePrPool = new PrPool();

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        leftPanel = new JPanel();
        searchPanel = new JPanel();
        dualLabel1 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        dualLabel2 = new JLabel();
        consolidatedItemsPanel = new JPanel();
        prPoolViewScrollPane = new JScrollPane();
        prPoolViewTable = new JTable();
        prPoolViewEpbTableToolBar = new EpbTableToolBar();
        confirmedItemsTaskPaneContainer = new JXTaskPaneContainer();
        detailTaskPane = new JXTaskPane();
        detailPanel = new JPanel();
        prPoolScrollPane = new JScrollPane();
        prPoolTable = new JTable();
        prPoolEpbTableToolBar = new EpbTableToolBar();
        lowerLeftPanel = new JPanel();
        dualLabel3 = new JLabel();
        pictureLabel = new JLabel();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        confirmUomQtyLabel = new JLabel();
        confirmUomQtyTextField = new JTextField();
        uomTextField = new JTextField();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        viewLogButton = new JButton();
        confirmButton = new JButton();
        autoConfirmButton = new JButton();
        dualLabel4 = new JLabel();
        splitButton = new JButton();
        rightPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        innerVerticalSplitPane = new JSplitPane();
        pricePanel = new JPanel();
        dualLabel5 = new JLabel();
        priceInformationLabel = new JLabel();
        extendedPurchasePriceBeanScrollPane = new JScrollPane();
        extendedPurchasePriceBeanTable = new JTable();
        extendedPurchasePriceBeanEpbTableToolBar = new EpbTableToolBar();
        historyPanel = new JPanel();
        dualLabel6 = new JLabel();
        historyInformationLabel = new JLabel();
        pomaslineScrollPane = new JScrollPane();
        pomaslineTable = new JTable();
        pomaslineEpbTableToolBar = new EpbTableToolBar();
        quantityPanel = new JPanel();
        dualLabel7 = new JLabel();
        quantityInformationLabel = new JLabel();
        invStoreAttrScrollPane = new JScrollPane();
        invStoreAttrTable = new JTable();
        invStoreAttrEpbTableToolBar = new EpbTableToolBar();

        setClosable(true);
        // Clicking close does not close the frame. The closing event goes to
        // formInternalFrameClosing, and only code reached from there can dispose of the frame.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PROCUREPR");
        setPreferredSize(new Dimension(800, 650));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        splitPane.setBorder(null);
        // A divider at 450 pixels matches the 450-pixel default width the left panel's children
        // ask for. Changing one without the other leaves a gap or clips the form.
        splitPane.setDividerLocation(450);
        splitPane.setPreferredSize(new Dimension(1214, 615));

        searchPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        searchPanel.setPreferredSize(new Dimension(100, 31));

        searchLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // Wildcard wrapping is on by default, so a new frame searches with wildcards until the
        // user clears the box.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new Dimension(23, 23));

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
                searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
                        .addGroup(searchPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(searchTextField, GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7))
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
        );
        searchPanelLayout.setVerticalGroup(
                searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(searchPanelLayout.createSequentialGroup()
                                .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                .addComponent(dualLabel1)
                                                .addGap(4, 4, 4)
                                                .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(4, 4, 4)
                                .addComponent(dualLabel2))
        );

        consolidatedItemsPanel.setPreferredSize(new Dimension(100, 223));

        // The table starts with no rows and no columns. Code that reads the columns before a real
        // model is installed sees zero of them.
        prPoolViewTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        prPoolViewScrollPane.setViewportView(prPoolViewTable);

        prPoolViewEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout consolidatedItemsPanelLayout = new GroupLayout(consolidatedItemsPanel);
        consolidatedItemsPanel.setLayout(consolidatedItemsPanelLayout);
        consolidatedItemsPanelLayout.setHorizontalGroup(
                consolidatedItemsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(consolidatedItemsPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(consolidatedItemsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(prPoolViewScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                                        .addComponent(prPoolViewEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                                .addGap(0, 0, 0))
        );
        consolidatedItemsPanelLayout.setVerticalGroup(
                consolidatedItemsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(consolidatedItemsPanelLayout.createSequentialGroup()
                                .addComponent(prPoolViewEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(prPoolViewScrollPane, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE))
        );

        confirmedItemsTaskPaneContainer.setBorder(null);

        detailTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        detailTaskPane.setTitle("Details");
        // The task pane is added first and detailPanel after it. The container stacks its children
        // in the order they are added, so the title sits above the panel.
        confirmedItemsTaskPaneContainer.add(detailTaskPane);

        // A minimum height of 0 lets the layout squeeze this panel completely out of view without
        // raising an error.
        detailPanel.setMinimumSize(new Dimension(0, 150));
        detailPanel.setPreferredSize(new Dimension(100, 150));

        // The same empty starting model as prPoolViewTable.
        prPoolTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        prPoolScrollPane.setViewportView(prPoolTable);

        prPoolEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(prPoolScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                                        .addComponent(prPoolEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                                .addGap(0, 0, 0))
        );
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addComponent(prPoolEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(prPoolScrollPane, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE))
        );

        confirmedItemsTaskPaneContainer.add(detailPanel);

        // The layout in leftPanel fixes this panel's height at 187, so this preferred height of
        // 137 is not what it ends up with.
        lowerLeftPanel.setPreferredSize(new Dimension(100, 137));

        pictureLabel.setBackground(new Color(255, 255, 255));
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        suppIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        // The component names set here differ from the field names. Anything that looks widgets up
        // with getName sees these strings, so renaming the fields does not change them.
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The name comes from suppIdLabel's naming pattern, not from this field's own name.
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new Dimension(150, 23));

        // READ_WRITE means typing in the field writes suppId back into the bound PrPool, and
        // changes to the bean refresh the text.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        suppNameTextField.setName("vslIdNameTextField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The icon must be on the classpath at this path. getResource returns null when it is
        // missing, and building the ImageIcon from null fails, so the whole frame fails to build.
        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurepr/ui/resources/zoom.png")));
        // The LOV button fills suppIdTextField from value position 1 and suppNameTextField from
        // position 4. Both fields are bound READ_WRITE, so picking a supplier also updates suppId
        // and suppName on the bound PrPool.
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        currIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // The combo's selectedItem is bound to currId. Whatever object the CurrencyComboBox holds
        // as its selection is what gets written to currId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Name-based lookups find this field as "docIdTextField", not as a currency-rate field.
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        // The converter turns currRate into text in the CurrencyRate format and parses the text
        // back when it is edited. Changing the format changes both the display and what is
        // accepted on input.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        confirmUomQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        confirmUomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        confirmUomQtyLabel.setText("Confirm Qty:");

        confirmUomQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        confirmUomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Confirm quantity is shown and parsed with the Quantity format.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${confirmUomQty}"), confirmUomQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(confirmUomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The field is read-only for the user, but the binding is still READ_WRITE. Setting its
        // text from code still writes uom into the bean.
        uomTextField.setEditable(false);
        uomTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${uom}"), uomTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        listPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        listPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${listPrice}"), listPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");

        discChrTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // discChr has no converter, so the bean's value and the field's text pass through
        // unchanged.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Read-only like uomTextField. Its binding still writes back when its text is set from
        // code.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // discNum is formatted with the LineNumber format, not a price or quantity format.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        netPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Net price uses the same UnitPrice format as list price, so the two fields show matching
        // precision.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        viewLogButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        viewLogButton.setText("View Log");
        viewLogButton.setMaximumSize(new Dimension(90, 23));
        viewLogButton.setMinimumSize(new Dimension(90, 23));
        viewLogButton.setPreferredSize(new Dimension(90, 23));
        viewLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewLogButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        confirmButton.setText("Confirm");
        // Confirm starts disabled. It stays that way until some other code enables it, so nothing
        // can be confirmed before a line is in place.
        confirmButton.setEnabled(false);
        confirmButton.setMaximumSize(new Dimension(80, 23));
        confirmButton.setMinimumSize(new Dimension(80, 23));
        confirmButton.setPreferredSize(new Dimension(80, 23));
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        autoConfirmButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        autoConfirmButton.setText("Auto Confirm");
        autoConfirmButton.setMaximumSize(new Dimension(90, 23));
        autoConfirmButton.setMinimumSize(new Dimension(90, 23));
        autoConfirmButton.setPreferredSize(new Dimension(90, 23));
        autoConfirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoConfirmButtonActionPerformed(evt);
            }
        });

        splitButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        splitButton.setText("Split");
        splitButton.setToolTipText("Split PR Line");
        splitButton.setMaximumSize(new Dimension(90, 23));
        splitButton.setMinimumSize(new Dimension(90, 23));
        splitButton.setPreferredSize(new Dimension(90, 23));
        splitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                splitButtonActionPerformed(evt);
            }
        });

        // The form's label and field widths here are fixed (80, 180 and 98 pixels). Only
        // suppNameTextField, currRateTextField and uomTextField stretch, and the picture keeps a
        // fixed 142 by 147 size on the left.
        GroupLayout lowerLeftPanelLayout = new GroupLayout(lowerLeftPanel);
        lowerLeftPanel.setLayout(lowerLeftPanelLayout);
        lowerLeftPanelLayout.setHorizontalGroup(
                lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(dualLabel4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(confirmUomQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(confirmUomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                                                .addGap(2, 2, 2)
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                                        .addComponent(currRateTextField, 0, 0, Short.MAX_VALUE)
                                                                        .addComponent(uomTextField, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE)))
                                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(listPriceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(discChrLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(netPriceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))))))
                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                .addComponent(splitButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(autoConfirmButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        lowerLeftPanelLayout.setVerticalGroup(
                lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(uomTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                                .addComponent(confirmUomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(confirmUomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(4, 4, 4)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(autoConfirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(splitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(dualLabel4))
        );

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
                leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(searchPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(lowerLeftPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(consolidatedItemsPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(confirmedItemsTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
        );
        // Only consolidatedItemsPanel can grow in height. The search bar, the Details container
        // and the 187-pixel form keep their sizes, so extra height all goes to the consolidated
        // list.
        leftPanelLayout.setVerticalGroup(
                leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(leftPanelLayout.createSequentialGroup()
                                .addComponent(searchPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(consolidatedItemsPanel, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
                                .addGap(0, 0, 0)
                                .addComponent(confirmedItemsTaskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(lowerLeftPanel, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE))
        );

        splitPane.setLeftComponent(leftPanel);

        rightPanel.setPreferredSize(new Dimension(550, 615));

        verticalSplitPane.setBorder(null);
        // The upper price and history area gets 250 pixels; the quantity panel below gets the
        // rest.
        verticalSplitPane.setDividerLocation(250);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        innerVerticalSplitPane.setBorder(null);
        // The price table gets 120 pixels; the history table below it gets the rest.
        innerVerticalSplitPane.setDividerLocation(120);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        pricePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        priceInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        priceInformationLabel.setText("Price Information");
        priceInformationLabel.setMaximumSize(new Dimension(150, 23));
        priceInformationLabel.setMinimumSize(new Dimension(150, 23));
        priceInformationLabel.setPreferredSize(new Dimension(150, 23));

        // The price table starts with an empty model.
        extendedPurchasePriceBeanTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        extendedPurchasePriceBeanScrollPane.setViewportView(extendedPurchasePriceBeanTable);

        extendedPurchasePriceBeanEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout pricePanelLayout = new GroupLayout(pricePanel);
        pricePanel.setLayout(pricePanelLayout);
        pricePanelLayout.setHorizontalGroup(
                pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(extendedPurchasePriceBeanScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addGroup(pricePanelLayout.createSequentialGroup()
                                .addComponent(priceInformationLabel, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(extendedPurchasePriceBeanEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
        );
        pricePanelLayout.setVerticalGroup(
                pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pricePanelLayout.createSequentialGroup()
                                .addComponent(dualLabel5)
                                .addGap(0, 0, 0)
                                .addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(priceInformationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(extendedPurchasePriceBeanEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(extendedPurchasePriceBeanScrollPane, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        innerVerticalSplitPane.setLeftComponent(pricePanel);

        historyPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        historyInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        historyInformationLabel.setText("History");
        historyInformationLabel.setMaximumSize(new Dimension(150, 23));
        historyInformationLabel.setMinimumSize(new Dimension(150, 23));
        historyInformationLabel.setPreferredSize(new Dimension(150, 23));

        // The history table starts with an empty model.
        pomaslineTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        pomaslineScrollPane.setViewportView(pomaslineTable);

        pomaslineEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout historyPanelLayout = new GroupLayout(historyPanel);
        historyPanel.setLayout(historyPanelLayout);
        historyPanelLayout.setHorizontalGroup(
                historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(pomaslineScrollPane, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
                        .addGroup(historyPanelLayout.createSequentialGroup()
                                .addComponent(historyInformationLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pomaslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))
        );
        historyPanelLayout.setVerticalGroup(
                historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(historyPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel6)
                                .addGap(0, 0, 0)
                                .addGroup(historyPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(historyInformationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pomaslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(pomaslineScrollPane, GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE))
        );

        innerVerticalSplitPane.setRightComponent(historyPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(innerVerticalSplitPane)
        );

        verticalSplitPane.setLeftComponent(upperPanel);

        quantityPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        quantityPanel.setPreferredSize(new Dimension(395, 200));

        quantityInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        quantityInformationLabel.setText("Quantity Information");
        quantityInformationLabel.setMaximumSize(new Dimension(150, 23));
        quantityInformationLabel.setMinimumSize(new Dimension(150, 23));
        quantityInformationLabel.setPreferredSize(new Dimension(150, 23));

        // The quantity table starts with an empty model.
        invStoreAttrTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invStoreAttrScrollPane.setViewportView(invStoreAttrTable);

        invStoreAttrEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout quantityPanelLayout = new GroupLayout(quantityPanel);
        quantityPanel.setLayout(quantityPanelLayout);
        quantityPanelLayout.setHorizontalGroup(
                quantityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(invStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addGroup(quantityPanelLayout.createSequentialGroup()
                                .addComponent(quantityInformationLabel, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(invStoreAttrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE))
        );
        quantityPanelLayout.setVerticalGroup(
                quantityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(quantityPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel7)
                                .addGap(0, 0, 0)
                                .addGroup(quantityPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(invStoreAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(quantityInformationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(invStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE))
        );

        verticalSplitPane.setRightComponent(quantityPanel);

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );
        rightPanelLayout.setVerticalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        splitPane.setRightComponent(rightPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // bind() runs after every binding has been added. A binding added to the group later is
        // not bound by this call.
        bindingGroup.bind();

        // pack() sizes the frame from its preferred sizes, starting from the 800 by 650 set above.
        // It therefore has to come after all the layouts are built.
        pack();
    }
}
