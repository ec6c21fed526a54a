package com.solrolin.app.mldmgt.ui;

import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Internal frame for the MLDMGT screen, with a query strip on top and a master table below. Its
 * detail tabs are Order in Despatch, Schedule and Attachment, next to Import Charges, Export
 * Charges, Billing and Billing Requisitions. Widgets are public fields so that code outside this
 * setup can reach them.
 */
public class MLDMGT extends JInternalFrame implements EpbApplication, ActionListener {

    public JPanel mainPanel;
    public JSplitPane verticalSplitPane;
    public JPanel queryPanel;
    public JLabel dualLabel1;

    public JButton queryButton;

    public JLabel dualLabel2;
    public JLabel vslIdLabel;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    public GeneralLovButton vslIdLovButton;
    public GeneralLovButton mlownerIdButton;
    public JTextField mlownerNameTextField;
    public JTextField mlownerIdTextField;
    public JLabel mlownerIdLabel;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JLabel awbNoLabel;
    public JTextField awbNoTextField;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel permitNoLabel;
    public JTextField permitNoTextField;

    public JSplitPane splitPane;
    public JSplitPane innerSplitPane;

    public JPanel upperPanel;
    public EpbTableToolBar mldmasEpbTableToolBar;
    public JScrollPane mldmasScrollPane;
    public JTable mldmasTable;

    public JTabbedPane lowerTabbedPane;

    public JPanel orderInDespatchPanel;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JScrollPane mldlineScrollPane;
    public JTable mldlineTable;

    public JPanel schedulePanel;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public JScrollPane mlddtlScrollPane;
    public JTable mlddtlTable;

    public JPanel attachmentPanel;
    public EpbTableToolBar epAttachEpbTableToolBar;
    public JScrollPane epAttachScrollPane;
    public JTable epAttachTable;
    public JButton openButton;

    public JTabbedPane tabbedPane;

    public JPanel impChargePanel;
    public EpbTableToolBar mlmaschgEpbTableToolBar;
    public JScrollPane mlmaschgScrollPane;
    public JTable mlmaschgTable;
    public JLabel totalSalesLabel;
    public JTextField totalSalesTextField;
    public JTextField totalCostTextField;
    public JLabel totalCostLabel;
    public JLabel profitLossLabel;
    public JTextField profitLossTextField;

    public JPanel expChargePanel;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public JScrollPane mldchgScrollPane;
    public JTable mldchgTable;
    public JLabel totalCostExpLabel;
    public JTextField totalCostExpTextField;
    public JLabel totalSalesExpLabel;
    public JTextField totalSalesExpTextField;
    public JLabel profitLossExpLabel;
    public JTextField profitLossExpTextField;

    public JPanel billingPanel;
    public JButton genInvButton;
    public JButton genSinvButton;
    public JLabel billIdLabe;
    public JTextField billIdTextField;
    public JTextField billNameTextField;
    public GeneralLovButton billIdLovButton;

    public JPanel billingRequisitionPanel;
    public JSplitPane verticalInnerSplitPane;
    public JPanel invPanel;
    public EpbTableToolBar mlbillmasEpbTableToolBar;
    public JScrollPane mlbillmasScrollPane;
    public JTable mlbillmasTable;
    public JLabel mlbillmasInfoLabel;
    public JPanel sinvPanel;
    public EpbTableToolBar mlsinvmasEpbTableToolBar;
    public JScrollPane mlsinvmasScrollPane;
    public JTable mlsinvmasTable;
    public JLabel mlsinvmasInfoLabel;

    private BindingGroup bindingGroup;

    /**
     * Builds every component, sets its appearance, wires the event handlers, creates the
     * name-lookup bindings, lays everything out, and finally binds and packs. The order matters:
     * components first, then bindings added to bindingGroup, then layouts, then bind, then pack.
     */
    private void initComponents() {

        // The group must exist before any component setup, because bindings are created and added
        // to it while the fields are being configured below.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        dualLabel1 = new JLabel();
        queryButton = new JButton();
        dualLabel2 = new JLabel();
        vslIdLabel = new JLabel();
        vslIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        mlownerIdButton = new GeneralLovButton();
        mlownerNameTextField = new JTextField();
        mlownerIdTextField = new JTextField();
        mlownerIdLabel = new JLabel();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        awbNoLabel = new JLabel();
        awbNoTextField = new JTextField();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        permitNoLabel = new JLabel();
        permitNoTextField = new JTextField();
        splitPane = new JSplitPane();
        innerSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        mldmasEpbTableToolBar = new EpbTableToolBar();
        mldmasScrollPane = new JScrollPane();
        mldmasTable = new JTable();
        lowerTabbedPane = new JTabbedPane();
        orderInDespatchPanel = new JPanel();
        mldlineEpbTableToolBar = new EpbTableToolBar();
        mldlineScrollPane = new JScrollPane();
        mldlineTable = new JTable();
        schedulePanel = new JPanel();
        mlddtlEpbTableToolBar = new EpbTableToolBar();
        mlddtlScrollPane = new JScrollPane();
        mlddtlTable = new JTable();
        attachmentPanel = new JPanel();
        epAttachEpbTableToolBar = new EpbTableToolBar();
        epAttachScrollPane = new JScrollPane();
        epAttachTable = new JTable();
        openButton = new JButton();
        tabbedPane = new JTabbedPane();
        impChargePanel = new JPanel();
        mlmaschgEpbTableToolBar = new EpbTableToolBar();
        mlmaschgScrollPane = new JScrollPane();
        mlmaschgTable = new JTable();
        totalSalesLabel = new JLabel();
        totalSalesTextField = new JTextField();
        totalCostTextField = new JTextField();
        totalCostLabel = new JLabel();
        profitLossLabel = new JLabel();
        profitLossTextField = new JTextField();
        expChargePanel = new JPanel();
        mldchgEpbTableToolBar = new EpbTableToolBar();
        mldchgScrollPane = new JScrollPane();
        mldchgTable = new JTable();
        totalCostExpLabel = new JLabel();
        totalCostExpTextField = new JTextField();
        totalSalesExpLabel = new JLabel();
        totalSalesExpTextField = new JTextField();
        profitLossExpLabel = new JLabel();
        profitLossExpTextField = new JTextField();
        billingPanel = new JPanel();
        genInvButton = new JButton();
        genSinvButton = new JButton();
        billIdLabe = new JLabel();
        billIdTextField = new JTextField();
        billNameTextField = new JTextField();
        billIdLovButton = new GeneralLovButton();
        billingRequisitionPanel = new JPanel();
        verticalInnerSplitPane = new JSplitPane();
        invPanel = new JPanel();
        mlbillmasEpbTableToolBar = new EpbTableToolBar();
        mlbillmasScrollPane = new JScrollPane();
        mlbillmasTable = new JTable();
        mlbillmasInfoLabel = new JLabel();
        sinvPanel = new JPanel();
        mlsinvmasEpbTableToolBar = new EpbTableToolBar();
        mlsinvmasScrollPane = new JScrollPane();
        mlsinvmasTable = new JTable();
        mlsinvmasInfoLabel = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MLDMGT");
        setToolTipText("");
        // This is the starting size used by pack below; the frame stays resizable afterwards.
        setPreferredSize(new Dimension(800, 650));
        // Of all the frame events, only closing is handled; the other callbacks are intentionally
        // empty because InternalFrameListener requires all seven.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                // Runs before the frame is closed, giving doFormInternalFrameClosing the chance to
                // act while the components still exist.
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

        verticalSplitPane.setBorder(null);
        // 62 equals queryPanel's preferred height, so the query strip opens fully visible and the
        // rest of the frame goes to the result panes. If rows are added to the query panel, both
        // this value and the preferred height below must grow.
        verticalSplitPane.setDividerLocation(62);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // The argument 0 is EtchedBorder.RAISED.
        queryPanel.setBorder(BorderFactory.createEtchedBorder(0));
        queryPanel.setName("queryPanel");
        queryPanel.setPreferredSize(new Dimension(784, 62));

        dualLabel1.setName("dualLabel1");

        // In the Font constructor the style 1 is Font.BOLD and 0 is Font.PLAIN. Labels and buttons
        // in this frame use bold, and input fields use plain.
        queryButton.setFont(new Font("Arial", 1, 12));
        // getResource returns null when the image is not on the classpath at this path, and
        // constructing an ImageIcon from a null URL throws. The resources folder must therefore
        // ship alongside this class.
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        // Maximum, minimum and preferred sizes are all 23x23, so the button keeps a square 23 px
        // size whatever the layout offers.
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2");

        vslIdLabel.setFont(new Font("SansSerif", 1, 12));
        // Labels are right-aligned so their text sits next to the field that follows, with each
        // label held at 80 px in the layout.
        vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel ID:");

        vslIdTextField.setFont(new Font("SansSerif", 0, 12));

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new Font("SansSerif", 0, 12));

        // This is a one-way (READ) binding: whenever vslIdTextField's text changes, it goes
        // through the Vessel_Name post-query converter and the result is written into
        // vslNameTextField. The name field is set non-editable, so this binding is its only source
        // of content. An empty or unknown ID gives whatever the converter returns for that input.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, vslIdTextField, ELProperty.create("${text}"), vslNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/zoom.png")));
        // Each lookup button names its list by ID. "MLVESSEL" here, "MLOWNERCUST" for the contact
        // and "MLOWNER" for the bill account are different lists, even though the contact and bill
        // name fields use the same name converter.
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        // Links this lookup button to vslIdTextField at position 1. Because vslNameTextField is
        // bound to that field, the name refreshes whenever the ID text changes.
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        mlownerIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/zoom.png")));
        mlownerIdButton.setSpecifiedLovId("MLOWNERCUST");
        mlownerIdButton.setTextFieldForValueAtPosition1(mlownerIdTextField);
        // The contact lookup button's specifiedParaId follows whatever is typed in the vessel ID
        // field, so the contact lookup depends on the current vessel. The strategy is READ_WRITE,
        // so a change made to specifiedParaId through the button is also written back into
        // vslIdTextField's text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, vslIdTextField, ELProperty.create("${text}"), mlownerIdButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        mlownerNameTextField.setEditable(false);
        mlownerNameTextField.setFont(new Font("SansSerif", 0, 12));
        // The contact name is read-only and derived from the contact ID through the Mlowner_Name
        // converter. Clearing the ID re-runs the converter on the empty text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, mlownerIdTextField, ELProperty.create("${text}"), mlownerNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);

        mlownerIdTextField.setFont(new Font("SansSerif", 0, 12));

        mlownerIdLabel.setFont(new Font("SansSerif", 1, 12));
        mlownerIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mlownerIdLabel.setText("Contact ID:");
        mlownerIdLabel.setToolTipText("Mlowner ID");

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel");

        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12));
        // The status choices are driven by the table name and column name pair set here and on the
        // next line. Both must be set for the combo box to know which constant list it represents.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("MLDMGT");

        awbNoLabel.setFont(new Font("SansSerif", 1, 12));
        awbNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        awbNoLabel.setText("Awb no:");

        awbNoTextField.setFont(new Font("SansSerif", 0, 12));

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");

        docIdTextField.setFont(new Font("SansSerif", 0, 12));

        permitNoLabel.setFont(new Font("SansSerif", 1, 12));
        permitNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        permitNoLabel.setText("Permit no:");

        permitNoTextField.setFont(new Font("SansSerif", 0, 12));

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        // Widths are fixed at their preferred sizes: labels 80 px, ID fields 80 px, name fields
        // 100 px, lookup buttons 23 px, and the right-hand fields 120 px. Only dualLabel1 and
        // dualLabel2 can stretch, up to Short.MAX_VALUE, so widening the frame does not widen the
        // inputs.
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(queryPanelLayout.createSequentialGroup()
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(queryPanelLayout.createSequentialGroup()
                                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryPanelLayout.createSequentialGroup()
                                .addComponent(mlownerIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mlownerIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(mlownerNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(mlownerIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(awbNoLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(awbNoTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(permitNoLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                                .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(62, 62, 62))
                            .addGroup(queryPanelLayout.createSequentialGroup()
                                .addComponent(permitNoTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(39, 39, 39))))))
        );
        // Vertical stack is dualLabel1, a 4 px gap, a 23 px row, a 2 px gap, a 23 px row, a 5 px
        // gap, and dualLabel2 at height 0. That is 4 + 23 + 2 + 23 + 5 = 57 px plus dualLabel1's
        // own height, which must fit within the 62 px divider.
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlownerIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlownerIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlownerNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlownerIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(awbNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(awbNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(permitNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(permitNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
        );

        // The top of the vertical split is the query strip; the bottom, set near the end, holds
        // all result and detail panes.
        verticalSplitPane.setLeftComponent(queryPanel);

        splitPane.setBorder(null);
        // The horizontal split gives 420 px on the left to the master table and its tabs, and the
        // rest to the charges and billing tabs. The 4 px divider keeps the gap thin.
        splitPane.setDividerLocation(420);
        splitPane.setDividerSize(4);

        innerSplitPane.setBorder(null);
        // 320 px of the left column goes to the master table; the order, schedule and attachment
        // tabs get the remainder below.
        innerSplitPane.setDividerLocation(320);
        innerSplitPane.setDividerSize(4);
        innerSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setBorder(BorderFactory.createEtchedBorder(0));
        upperPanel.setName("upperPanel");
        upperPanel.setPreferredSize(new Dimension(790, 400));

        // The model starts with no columns and no rows. The table shows nothing until a model with
        // columns is placed on it.
        mldmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table is placed in the scroll pane's viewport so that its header and scrolling are
        // handled by the scroll pane.
        mldmasScrollPane.setViewportView(mldmasTable);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mldmasScrollPane, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                    .addComponent(mldmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                )
            )
        );
        // The toolbar keeps its preferred height. Only the scroll pane grows vertically (from 291
        // px up to Short.MAX_VALUE), so extra height goes to table rows.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(mldmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mldmasScrollPane, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
            )
        );

        innerSplitPane.setLeftComponent(upperPanel);

        lowerTabbedPane.setFont(new Font("SansSerif", 1, 12));
        lowerTabbedPane.setName("tabbedPane");

        orderInDespatchPanel.setBorder(BorderFactory.createEtchedBorder(0));
        orderInDespatchPanel.setName("middlePanel");

        mldlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mldlineScrollPane.setViewportView(mldlineTable);

        GroupLayout orderInDespatchPanelLayout = new GroupLayout(orderInDespatchPanel);
        orderInDespatchPanel.setLayout(orderInDespatchPanelLayout);
        orderInDespatchPanelLayout.setHorizontalGroup(
            orderInDespatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(orderInDespatchPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(orderInDespatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mldlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                    .addComponent(mldlineEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                )
                .addGap(0, 0, 0))
        );
        orderInDespatchPanelLayout.setVerticalGroup(
            orderInDespatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(orderInDespatchPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mldlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mldlineScrollPane, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
        );

        // Tab order here sets the index order in lowerTabbedPane: Order in Despatch is 0, Schedule
        // is 1, Attachment is 2.
        lowerTabbedPane.addTab("Order in Despatch", orderInDespatchPanel);

        mlddtlTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlddtlScrollPane.setViewportView(mlddtlTable);

        GroupLayout schedulePanelLayout = new GroupLayout(schedulePanel);
        schedulePanel.setLayout(schedulePanelLayout);
        schedulePanelLayout.setHorizontalGroup(
            schedulePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlddtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
            .addComponent(mlddtlScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
        );
        schedulePanelLayout.setVerticalGroup(
            schedulePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(schedulePanelLayout.createSequentialGroup()
                .addComponent(mlddtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mlddtlScrollPane, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
            )
        );

        lowerTabbedPane.addTab("Schedule", schedulePanel);

        epAttachTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        epAttachScrollPane.setViewportView(epAttachTable);

        openButton.setFont(new Font("SansSerif", 1, 12));
        openButton.setText("Open");
        openButton.setMaximumSize(new Dimension(100, 23));
        openButton.setMinimumSize(new Dimension(100, 23));
        openButton.setPreferredSize(new Dimension(100, 23));
        openButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openButtonActionPerformed(evt);
            }
        });

        GroupLayout attachmentPanelLayout = new GroupLayout(attachmentPanel);
        attachmentPanel.setLayout(attachmentPanelLayout);
        // The attachment toolbar shares its row with the fixed 80 px Open button. The toolbar
        // stretches (327 px up to max) and the button stays right-aligned, with a 2 px margin.
        attachmentPanelLayout.setHorizontalGroup(
            attachmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(epAttachScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, attachmentPanelLayout.createSequentialGroup()
                .addComponent(epAttachEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 327, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(openButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        attachmentPanelLayout.setVerticalGroup(
            attachmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attachmentPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(attachmentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(openButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(epAttachEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(2, 2, 2)
                .addComponent(epAttachScrollPane, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
            )
        );

        lowerTabbedPane.addTab("Attachment", attachmentPanel);

        innerSplitPane.setRightComponent(lowerTabbedPane);

        splitPane.setLeftComponent(innerSplitPane);

        // The accessible parent is pointed at splitPane explicitly, so assistive tools see the
        // inner split as a child of the outer split.
        innerSplitPane.getAccessibleContext().setAccessibleParent(splitPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");

        impChargePanel.setBorder(BorderFactory.createEtchedBorder(0));
        impChargePanel.setName("middlePanel");

        mlmaschgTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlmaschgScrollPane.setViewportView(mlmaschgTable);

        totalSalesLabel.setFont(new Font("SansSerif", 1, 12));
        totalSalesLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalSalesLabel.setText("Sales:");
        totalSalesLabel.setToolTipText("Total Sales");

        // The total fields are painted yellow (RGB 255, 255, 0) and made non-editable, marking
        // them as display-only totals.
        totalSalesTextField.setBackground(new Color(255, 255, 0));
        totalSalesTextField.setEditable(false);
        totalSalesTextField.setFont(new Font("SansSerif", 1, 12));
        totalSalesTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCostTextField.setBackground(new Color(255, 255, 0));
        totalCostTextField.setEditable(false);
        totalCostTextField.setFont(new Font("SansSerif", 1, 12));
        totalCostTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCostLabel.setFont(new Font("SansSerif", 1, 12));
        totalCostLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCostLabel.setText("Cost:");
        totalCostLabel.setToolTipText("Total Cost");

        profitLossLabel.setFont(new Font("SansSerif", 1, 12));
        profitLossLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        profitLossLabel.setText("Profit/Loss:");
        profitLossLabel.setToolTipText("Profit/Loss");

        profitLossTextField.setBackground(new Color(255, 255, 0));
        profitLossTextField.setEditable(false);
        profitLossTextField.setFont(new Font("SansSerif", 1, 12));
        profitLossTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout impChargePanelLayout = new GroupLayout(impChargePanel);
        impChargePanel.setLayout(impChargePanelLayout);
        // The leading gap runs from 23 px up to Short.MAX_VALUE, so it absorbs extra width and
        // keeps the cost, sales and profit/loss totals pinned to the right edge under the table.
        impChargePanelLayout.setHorizontalGroup(
            impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(impChargePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mlmaschgScrollPane, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, impChargePanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 23, Short.MAX_VALUE)
                        .addComponent(totalCostLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalCostTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, impChargePanelLayout.createSequentialGroup()
                                .addComponent(profitLossLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2))
                            .addComponent(totalSalesLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(profitLossTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(mlmaschgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // The charges table takes all spare height (441 px up to max). The two 23 px total rows
        // stay fixed at the bottom: sales and cost on the first row, profit/loss on the second.
        impChargePanelLayout.setVerticalGroup(
            impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(impChargePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mlmaschgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mlmaschgScrollPane, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(profitLossTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(profitLossLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        tabbedPane.addTab("Import Charges", impChargePanel);

        // As with innerSplitPane, the accessible parent of the import charges panel is set to
        // splitPane instead of to the tabbed pane that actually holds it.
        impChargePanel.getAccessibleContext().setAccessibleParent(splitPane);

        mldchgTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mldchgScrollPane.setViewportView(mldchgTable);

        totalCostExpLabel.setFont(new Font("SansSerif", 1, 12));
        totalCostExpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCostExpLabel.setText("Cost:");
        totalCostExpLabel.setToolTipText("Total Cost");

        totalCostExpTextField.setBackground(new Color(255, 255, 0));
        totalCostExpTextField.setEditable(false);
        totalCostExpTextField.setFont(new Font("SansSerif", 1, 12));
        totalCostExpTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalSalesExpLabel.setFont(new Font("SansSerif", 1, 12));
        totalSalesExpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalSalesExpLabel.setText("Sales:");
        totalSalesExpLabel.setToolTipText("Total Sales");

        totalSalesExpTextField.setBackground(new Color(255, 255, 0));
        totalSalesExpTextField.setEditable(false);
        totalSalesExpTextField.setFont(new Font("SansSerif", 1, 12));
        totalSalesExpTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        profitLossExpLabel.setFont(new Font("SansSerif", 1, 12));
        profitLossExpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        profitLossExpLabel.setText("Profit/Loss:");
        profitLossExpLabel.setToolTipText("Profit/Loss");

        profitLossExpTextField.setBackground(new Color(255, 255, 0));
        profitLossExpTextField.setEditable(false);
        profitLossExpTextField.setFont(new Font("SansSerif", 1, 12));
        profitLossExpTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout expChargePanelLayout = new GroupLayout(expChargePanel);
        expChargePanel.setLayout(expChargePanelLayout);
        // This mirrors the import charges layout. Here addContainerGap supplies the stretchable
        // leading space, so the export totals are also pushed to the right.
        expChargePanelLayout.setHorizontalGroup(
            expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mldchgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addComponent(mldchgScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, expChargePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalCostExpLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCostExpTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, expChargePanelLayout.createSequentialGroup()
                        .addComponent(profitLossExpLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2))
                    .addComponent(totalSalesExpLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(profitLossExpTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesExpTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
        ));
        // Same vertical scheme as the import panel: toolbar, the stretching table (445 px up to
        // max), then two fixed 23 px total rows.
        expChargePanelLayout.setVerticalGroup(
            expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(expChargePanelLayout.createSequentialGroup()
                .addComponent(mldchgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mldchgScrollPane, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalSalesExpTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesExpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostExpTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostExpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(profitLossExpTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(profitLossExpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        tabbedPane.addTab("Export Charges", expChargePanel);

        genInvButton.setFont(new Font("SansSerif", 1, 12));
        genInvButton.setText("Genrate Billing Requisition");
        // The 100 px size set on the button is overridden by the 300 px width given in
        // billingPanel's layout, since GroupLayout uses the sizes passed to addComponent.
        genInvButton.setMaximumSize(new Dimension(100, 23));
        genInvButton.setMinimumSize(new Dimension(100, 23));
        genInvButton.setPreferredSize(new Dimension(100, 23));
        genInvButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genInvButtonActionPerformed(evt);
            }
        });

        genSinvButton.setFont(new Font("SansSerif", 1, 12));
        genSinvButton.setText("Genrate Supplier Invoice Requisition");
        genSinvButton.setMaximumSize(new Dimension(100, 23));
        genSinvButton.setMinimumSize(new Dimension(100, 23));
        genSinvButton.setPreferredSize(new Dimension(100, 23));
        genSinvButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genSinvButtonActionPerformed(evt);
            }
        });

        billIdLabe.setFont(new Font("SansSerif", 1, 12));
        billIdLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        billIdLabe.setText("Bill A/C:");
        billIdLabe.setToolTipText("Mlowner ID");

        billIdTextField.setFont(new Font("SansSerif", 0, 12));

        billNameTextField.setEditable(false);
        billNameTextField.setFont(new Font("SansSerif", 0, 12));

        // The bill account name is filled from billIdTextField through the same Mlowner_Name
        // converter used for the contact name, so both show a name looked up the same way. It is
        // one-way, so editing the name field never changes the ID.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, billIdTextField, ELProperty.create("${text}"), billNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);

        billIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/zoom.png")));
        billIdLovButton.setSpecifiedLovId("MLOWNER");
        billIdLovButton.setTextFieldForValueAtPosition1(billIdTextField);

        GroupLayout billingPanelLayout = new GroupLayout(billingPanel);
        billingPanel.setLayout(billingPanelLayout);
        // Both generate buttons are fixed at 300 px wide. The bill account row is 80 + 100 + 2 +
        // 100 + 2 + 23 = 307 px plus the related gap. Trailing space of at least 40 px takes up
        // the rest.
        billingPanelLayout.setHorizontalGroup(
            billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(genInvButton, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genSinvButton, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                    .addGroup(billingPanelLayout.createSequentialGroup()
                        .addComponent(billIdLabe, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(billIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(billNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(billIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        // addContainerGap(407, max) is the only stretchable piece, so the bill account row and the
        // two generate buttons stay anchored to the bottom of the Billing tab.
        billingPanelLayout.setVerticalGroup(
            billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, billingPanelLayout.createSequentialGroup()
                .addContainerGap(407, Short.MAX_VALUE)
                .addGroup(billingPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(billIdLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(billIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(billNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(billIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29)
                .addComponent(genInvButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(genSinvButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        tabbedPane.addTab("Billing", billingPanel);

        verticalInnerSplitPane.setBorder(null);
        // 300 px of the Billing Requisitions tab goes to customer billing requisitions on top;
        // supplier requisitions get the rest.
        verticalInnerSplitPane.setDividerLocation(300);
        verticalInnerSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        invPanel.setBorder(BorderFactory.createEtchedBorder(0));
        invPanel.setName("middlePanel");

        mlbillmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlbillmasScrollPane.setViewportView(mlbillmasTable);

        mlbillmasInfoLabel.setFont(new Font("SansSerif", 1, 12));
        mlbillmasInfoLabel.setText("Billing Requisition");
        mlbillmasInfoLabel.setMaximumSize(new Dimension(150, 23));
        mlbillmasInfoLabel.setMinimumSize(new Dimension(150, 23));
        mlbillmasInfoLabel.setPreferredSize(new Dimension(150, 23));

        GroupLayout invPanelLayout = new GroupLayout(invPanel);
        invPanel.setLayout(invPanelLayout);
        // The info label is fixed at 110 px here, although its size was set to 150 px above; the
        // layout value is the one used. The toolbar takes the remaining width beside it.
        invPanelLayout.setHorizontalGroup(
            invPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, invPanelLayout.createSequentialGroup()
                .addGroup(invPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(invPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(mlbillmasInfoLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mlbillmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                    .addComponent(mlbillmasScrollPane, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        invPanelLayout.setVerticalGroup(
            invPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(invPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlbillmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbillmasInfoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(2, 2, 2)
                .addComponent(mlbillmasScrollPane, GroupLayout.DEFAULT_SIZE, 269, Short.MAX_VALUE)
            )
        );

        verticalInnerSplitPane.setLeftComponent(invPanel);

        mlsinvmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlsinvmasScrollPane.setViewportView(mlsinvmasTable);

        mlsinvmasInfoLabel.setFont(new Font("SansSerif", 1, 12));
        mlsinvmasInfoLabel.setText("Supplier Billing Requisition");
        mlsinvmasInfoLabel.setMaximumSize(new Dimension(150, 23));
        mlsinvmasInfoLabel.setMinimumSize(new Dimension(150, 23));
        mlsinvmasInfoLabel.setPreferredSize(new Dimension(150, 23));

        GroupLayout sinvPanelLayout = new GroupLayout(sinvPanel);
        sinvPanel.setLayout(sinvPanelLayout);
        // The supplier info label gets 160 px, wider than the customer one at 110 px, and the
        // toolbar fills the remaining width.
        sinvPanelLayout.setHorizontalGroup(
            sinvPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, sinvPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(mlsinvmasInfoLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mlsinvmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
        ));
        sinvPanelLayout.setVerticalGroup(
            sinvPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(sinvPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlsinvmasInfoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(mlsinvmasScrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
            )
        );

        verticalInnerSplitPane.setRightComponent(sinvPanel);

        GroupLayout billingRequisitionPanelLayout = new GroupLayout(billingRequisitionPanel);
        billingRequisitionPanel.setLayout(billingRequisitionPanelLayout);
        // The split pane is added with no size arguments, so it uses its own minimum, preferred
        // and maximum sizes within this panel.
        billingRequisitionPanelLayout.setHorizontalGroup(
            billingRequisitionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingRequisitionPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalInnerSplitPane)
            )
        );
        billingRequisitionPanelLayout.setVerticalGroup(
            billingRequisitionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingRequisitionPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalInnerSplitPane)
        ));

        tabbedPane.addTab("Billing Requisitions", billingRequisitionPanel);

        splitPane.setRightComponent(tabbedPane);

        verticalSplitPane.setRightComponent(splitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The vertical split fills mainPanel in both directions with no margins. 790 by 621 px are
        // the starting sizes, and both grow to Short.MAX_VALUE.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            )
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The content pane holds only mainPanel, stretched in both directions, so all resizing is
        // passed down to the split panes.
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

        // Binding starts only here, after every binding has been added to the group. A binding
        // added after this call is not active unless it is bound on its own. Moving this call
        // earlier would leave the later name lookups and the contact lookup parameter unlinked.
        bindingGroup.bind();

        // pack sizes the frame from its preferred size of 800 by 650 and the layouts' preferred
        // sizes. It must come after all layouts are set and bindings are bound.
        pack();
    }

    /**
     * This handler only adapts the Swing event signature. The event object is ignored, and the
     * work is done by doQueryButtonActionPerformed.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        this.doQueryButtonActionPerformed();
    }

    /**
     * The closing event is passed on without its argument; doFormInternalFrameClosing receives no
     * event details.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        this.doFormInternalFrameClosing();
    }

    /**
     * The event is ignored and the call goes straight to doOpenButtonActionPerformed.
     */
    private void openButtonActionPerformed(ActionEvent evt) {
        this.doOpenButtonActionPerformed();
    }

    /**
     * Customer billing requisition generation is delegated to doGenInvButtonActionPerformed; the
     * event is not passed along.
     */
    private void genInvButtonActionPerformed(ActionEvent evt) {
        this.doGenInvButtonActionPerformed();
    }

    /**
     * Supplier invoice requisition generation is delegated to doGenSinvButtonActionPerformed; the
     * event is not passed along.
     */
    private void genSinvButtonActionPerformed(ActionEvent evt) {
        this.doGenSinvButtonActionPerformed();
    }

}
