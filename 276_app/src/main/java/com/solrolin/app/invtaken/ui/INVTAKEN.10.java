package com.solrolin.app.invtaken.ui;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.Invtakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Inventory take window: form layout, data bindings and button handlers.
 */
public class INVTAKEN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * Supplies the home org id and context for the system-constant converter and the org-scoped
     * name lookups. It is created with the frame, so every anonymous converter below can read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Receives the close request in formInternalFrameClosing. It must be non-null by the time the
     * user can close the frame.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JPanel InvtakelineBinPanel;
    public JTextField ana10NameTextField;
    public JTextField ana1NameTextField;
    public JTextField ana2NameTextField;
    public JTextField ana3NameTextField;
    public JTextField ana4NameTextField;
    public JTextField ana5NameTextField;
    public JTextField ana6NameTextField;
    public JTextField ana7NameTextField;
    public JTextField ana8NameTextField;
    public JTextField ana9NameTextField;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JPanel analysisPanel;
    public JPanel basicInformationPanel;
    /**
     * The one header bean every header field binds to. Swapping the record means updating this
     * object's properties, not replacing the reference, or the bindings keep pointing at the old
     * bean.
     */
    private Invtakemas componentBindingSource;
    /**
     * Holds the editable flag that is bound to the navigation toolbar's component availability.
     */
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JLabel glana10FlgLabel;
    public JLabel glana1FlgLabe;
    public JLabel glana2FlgLabel;
    public JLabel glana3FlgLabel;
    public JLabel glana4FlgLabel;
    public JLabel glana5FlgLabel;
    public JLabel glana6FlgLabel;
    public JLabel glana7FlgLabel;
    public JLabel glana8FlgLabel;
    public JLabel glana9FlgLabel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public EpbTableToolBar invtakelineBinEpbTableToolBar;
    public JScrollPane invtakelineBinScrollPane;
    public JTable invtakelineBinTable;
    public EpbTableToolBar invtakelineDiffEpbTableToolBar;
    public JPanel invtakelineDiffPanel;
    public JScrollPane invtakelineDiffScrollPane;
    public JTable invtakelineDiffTable;
    public EpbTableToolBar invtakelineEpbTableToolBar;
    public JScrollPane invtakelineInfoScrollPane;
    public JTable invtakelineInfoTable;
    /**
     * Line list for the header. It is an observable list at run time, so bound tables see adds and
     * removes.
     */
    private java.util.List<Invtakeline> invtakelineList;
    public JPanel invtakelinePanel;
    public JScrollPane invtakelineScrollPane;
    public JPanel invtakelineStoreDiffPanel;
    public JTable invtakelineStoreDiffTable;
    public JPanel invtakelineStorePanel;
    public JTable invtakelineStoreTable;
    public JTable invtakelineTable;
    public JSplitPane invtakemasSplitPane;
    public EpbTableToolBar invtakemasStoreEpbTableToolBar;
    public JPanel invtakemasStorePanel;
    public JScrollPane invtakemasStoreScrollPane;
    public JTable invtakemasStoreTable;
    public JSplitPane invvaluelineSplitPane;
    public JSplitPane invvaluelineSplitPane1;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public EpbTableToolBar lineStoreDiffEpbTableToolBar;
    public JScrollPane lineStoreDiffScrollPane;
    public EpbTableToolBar lineStoreEpbTableToolBar;
    public JScrollPane lineStoreScrollPane;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JButton pbAdjDiffQtyButton;
    public JLabel ref1Label;

    /**
     * Builds the whole form. All bindings go into bindingGroup and are started together by the
     * single bind() call at the end.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Invtakemas();
        // The GUI builder gets an empty immutable list at design time. At run time the list is
        // observable, so list changes raise events; a plain ArrayList would not notify bound
        // views.
        invtakelineList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList());
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        invtakemasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        storeIdLabel = new JLabel();
        deptIdLabel = new JLabel();
        projIdLabel = new JLabel();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        projIdTextField = new JTextField();
        deptIdTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        storeIdTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        porjNameTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        takeMethodLabel = new JLabel();
        takeMethodComboBox = new GeneralSystemConstantComboBox();
        analysisPanel = new JPanel();
        glana1FlgLabe = new JLabel();
        glana6FlgLabel = new JLabel();
        glana2FlgLabel = new JLabel();
        glana4FlgLabel = new JLabel();
        glana7FlgLabel = new JLabel();
        glana3FlgLabel = new JLabel();
        glana8FlgLabel = new JLabel();
        glana9FlgLabel = new JLabel();
        glana5FlgLabel = new JLabel();
        glana10FlgLabel = new JLabel();
        anaId1TextField = new JTextField();
        anaId2TextField = new JTextField();
        anaId3TextField = new JTextField();
        anaId4TextField = new JTextField();
        anaId5TextField = new JTextField();
        anaId6TextField = new JTextField();
        anaId7TextField = new JTextField();
        anaId8TextField = new JTextField();
        anaId9TextField = new JTextField();
        anaId10TextField = new JTextField();
        ana3NameTextField = new JTextField();
        ana4NameTextField = new JTextField();
        ana2NameTextField = new JTextField();
        ana5NameTextField = new JTextField();
        ana1NameTextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        ana10NameTextField = new JTextField();
        ana9NameTextField = new JTextField();
        ana8NameTextField = new JTextField();
        ana7NameTextField = new JTextField();
        ana6NameTextField = new JTextField();
        anaId6LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        referencePanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        logInformationPanel = new JPanel();
        creatDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        invPostKeyLabel = new JLabel();
        invPostKeyTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        invtakelinePanel = new JPanel();
        invvaluelineSplitPane = new JSplitPane();
        voulinePanel2 = new JPanel();
        totalActValLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalDiffValLabel = new JLabel();
        totalActRetailAmtTextField = new JTextField();
        totalTagsAmtTextField = new JTextField();
        totalDiffRetailAmtLabel = new JLabel();
        totalDiffValTextField = new JTextField();
        totalTagsAmtLabel = new JLabel();
        innerSplitPane = new JSplitPane();
        invtakelineScrollPane = new JScrollPane();
        invtakelineTable = new JTable();
        invtakelineInfoScrollPane = new JScrollPane();
        invtakelineInfoTable = new JTable();
        totalDiffStkQtyTextField = new JTextField();
        totalDiffStkQtyLabel = new JLabel();
        totalActRetailAmtLabel = new JLabel();
        totalStkQtyLabel = new JLabel();
        totalActStkQtyTextField = new JTextField();
        totalDiffRetailAmtTextField = new JTextField();
        pbCopyButton = new JButton();
        totalActValTextField = new JTextField();
        totalActStkQtyLabel = new JLabel();
        invtakelineEpbTableToolBar = new EpbTableToolBar();
        storeTabbedPane = new JTabbedPane();
        invtakelineStorePanel = new JPanel();
        lineStoreEpbTableToolBar = new EpbTableToolBar();
        lineStoreScrollPane = new JScrollPane();
        invtakelineStoreTable = new JTable();
        InvtakelineBinPanel = new JPanel();
        invtakelineBinEpbTableToolBar = new EpbTableToolBar();
        invtakelineBinScrollPane = new JScrollPane();
        invtakelineBinTable = new JTable();
        invtakelineDiffPanel = new JPanel();
        invvaluelineSplitPane1 = new JSplitPane();
        voulinePanel3 = new JPanel();
        invtakelineDiffEpbTableToolBar = new EpbTableToolBar();
        invtakelineDiffScrollPane = new JScrollPane();
        invtakelineDiffTable = new JTable();
        pbAdjDiffQtyButton = new JButton();
        pbAutoAdjDiffQtyButton = new JButton();
        storeDiffTabbedPane = new JTabbedPane();
        invtakelineStoreDiffPanel = new JPanel();
        lineStoreDiffEpbTableToolBar = new EpbTableToolBar();
        lineStoreDiffScrollPane = new JScrollPane();
        invtakelineStoreDiffTable = new JTable();
        invtakemasStorePanel = new JPanel();
        invtakemasStoreEpbTableToolBar = new EpbTableToolBar();
        invtakemasStoreScrollPane = new JScrollPane();
        invtakemasStoreTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing does nothing on its own. The request goes through the listener to the module's
        // doExit, which decides whether and how the frame closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // The title text stays as set here unless other code changes it.
        setTitle("INVINN");
        setName("JInternalFrame");
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }

            // This is the only frame event with behaviour; the other callbacks are left empty on
            // purpose.
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // When the editable flag changes, the toolbar's component availability follows it.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar gets the header status flag so it can enable actions by document status. The
        // menu bar gets the same flag further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invtakemasSplitPane.setBorder(null);
        invtakemasSplitPane.setDividerLocation(131);
        invtakemasSplitPane.setDividerSize(4);
        invtakemasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(600, 485));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The document id is bound READ_WRITE but the field is not editable, so in practice it
        // only displays the value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("docIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Shows the status flag through a system-constant converter keyed on INVTAKEMAS and
        // STATUS_FLG, so the user sees the display text rather than the stored code.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The table and column names must match the system-constant entries. Otherwise the
        // converter has nothing to map the flag to.
        binding.setConverter(new SystemConstantConverter("INVTAKEMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // The date picker binds its "date" property, so the header's docDate must be a
        // Date-compatible value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("storeIdLabel"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Free-text reference written straight back to the header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        // Read-only display of the header user id. The name field below is driven from this
        // field's text, not from the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // One-way (READ) binding from the user id text to the name field. The converter looks the
        // id up to find a user name, so typing in the id never writes back into the name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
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
        // Multi-line remark, bound READ_WRITE to the header's remark.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies the ourRef field's background, so it takes on the same colouring
        // that the ourRef field is given.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ourRefTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The project id is editable and written to the header. Its name field and lookup button
        // hang off this text field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("campaignIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee:");
        empIdLabel.setName("startDateLabel"); // NOI18N

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("campaignIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("campaignIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // The lookup button fills projIdTextField (value position 1) from the PROJMAS list. That
        // change then reaches the header through the binding above.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        porjNameTextField.setEditable(false);
        porjNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        porjNameTextField.setName("campaignIdTextField"); // NOI18N
        porjNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The project name is derived from the id text through a Projmas name lookup. It is
        // one-way and read-only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), porjNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The department name is looked up from the id text. The override below adds an orgId
        // condition to the lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            // Called by the converter before it looks up a value. Names and values are parallel
            // arrays, so the single column "orgId" pairs with the single value, the home org id.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                // The home org id is read on each refresh, so a change in applicationHomeVariable
                // takes effect on the next lookup.
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Department picker. Its selection goes into deptIdTextField, which then refreshes the
        // name through the binding above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee name lookup against EpEmp, limited to the home org in the same way as the
        // department lookup.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Employee picker writes into empIdTextField.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setName("campaignIdTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Store name lookup against Storemas, limited to the home org.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // The store picker uses the STOREMASLOC list id and fills storeIdTextField.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        takeMethodLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        takeMethodLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        takeMethodLabel.setText("Take Method:");
        takeMethodLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        takeMethodLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        takeMethodLabel.setName("takeMethodLabel"); // NOI18N
        takeMethodLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The take method is shown but disabled, so the user cannot change it from this window.
        // The binding still pushes the bean's value into the combo.
        takeMethodComboBox.setEnabled(false);
        takeMethodComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo's entries come from the system constants for INVTAKEMAS.TAKE_METHOD, so these
        // names must match those constants.
        takeMethodComboBox.setSpecifiedColName("TAKE_METHOD");
        takeMethodComboBox.setSpecifiedTableName("INVTAKEMAS");
        // Binds selectedItem, so the value stored in the header must equal one of the combo's
        // items for it to show as selected.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${takeMethod}"), takeMethodComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Two label/field column pairs with an 18 px gap between them. The remark area spans both,
        // indented 124 px to line up with the fields.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(takeMethodLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                )
                                                                .addGap(2, 2, 2)
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                                                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                                                )
                                                        )
                                                )
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                )
                                        )
                                        .addComponent(takeMethodComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap()
                                        )
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(empIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(userIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(projIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                        .addGap(2, 2, 2)
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(userNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                                .addComponent(porjNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                        )
                                                        .addGap(2, 2, 2)
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                )
                                        )
                                )
                        )
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                                .addGap(25, 25, 25)
                        )
        );
        // Rows are 23 px high with 2 px gaps. The remark row is 69 px tall, about three text rows.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(porjNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(takeMethodLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(takeMethodComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );

        // Ten analysis codes, laid out as two columns of five (1-5 on the left, 6-10 on the
        // right).
        analysisPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel");

        glana1FlgLabe.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana1FlgLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        glana1FlgLabe.setText("Aanlysis Id1:");
        glana1FlgLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setName("glana1FlgLabe");
        glana1FlgLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        glana6FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana6FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana6FlgLabel.setText("Aanlysis Id6:");
        glana6FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setName("glana6FlgLabel");
        glana6FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana2FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana2FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana2FlgLabel.setText("Aanlysis Id2:");
        glana2FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setName("glana2FlgLabel");
        glana2FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setRequestFocusEnabled(false);

        glana4FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana4FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana4FlgLabel.setText("Aanlysis Id4:");
        glana4FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setName("glana4FlgLabel");
        glana4FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setRequestFocusEnabled(false);

        glana7FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana7FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana7FlgLabel.setText("Aanlysis Id7:");
        glana7FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setName("glana7FlgLabel");
        glana7FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana3FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana3FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana3FlgLabel.setText("Aanlysis Id3:");
        glana3FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setName("glana3FlgLabel");
        glana3FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setRequestFocusEnabled(false);

        glana8FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana8FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana8FlgLabel.setText("Aanlysis Id8:");
        glana8FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setName("glana8FlgLabel");
        glana8FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana9FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana9FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana9FlgLabel.setText("Aanlysis Id9:");
        glana9FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setName("glana9FlgLabel");
        glana9FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana5FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana5FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana5FlgLabel.setText("Aanlysis Id5:");
        glana5FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setName("glana5FlgLabel");
        glana5FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setRequestFocusEnabled(false);

        glana10FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana10FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana10FlgLabel.setText("Aanlysis Id10:");
        glana10FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setName("glana10FlgLabel");
        glana10FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Each analysis id is bound READ_WRITE to the matching anaIdN property. Its name field and
        // picker below use the same index N.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("accNameTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("accNameTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("accNameTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("accNameTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("accNameTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("accNameTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("accNameTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("accNameTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("accNameTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        // The analysis name is derived one-way from the id text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter asks which LOV button it belongs to. That button carries the analysis
        // category, so the lookup resolves the id within category 3.
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                // This must return the button with the same index as the field. A mismatched index
                // would resolve the name in another category.
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Ties button 1 to category GLANAID01. The names and the converters depend on this index
        // staying in step.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // The chosen value goes into anaId1TextField, which updates both the header and
        // ana1NameTextField.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana9NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Same pattern for the right-hand column: button N, GLANAIDnn and anaIdNTextField share
        // one index.
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        // Left block: labels, ids (80 px), names (174 px, growable), buttons (23 px). The right
        // block mirrors it.
        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, analysisPanelLayout.createSequentialGroup()
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(glana2FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana3FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana4FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana5FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana1FlgLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(analysisPanelLayout.createSequentialGroup()
                                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(ana1NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                        .addComponent(ana2NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                        .addComponent(ana3NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                        .addComponent(ana4NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                )
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                )
                                        )
                                        .addGroup(analysisPanelLayout.createSequentialGroup()
                                                .addComponent(ana5NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                                .addGap(18, 18, 18)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(glana9FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana8FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana10FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana7FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana6FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(anaId10TextField, 0, 0, Short.MAX_VALUE)
                                        .addComponent(anaId6TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                        .addComponent(anaId7TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                        .addComponent(anaId8TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                        .addComponent(anaId9TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(ana6NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana7NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana8NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana9NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana10NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );
        // Each row pairs analysis N with N+5, so 1 with 6 and so on up to 5 with 10.
        analysisPanelLayout.setVerticalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana6FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana1FlgLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana2FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana7FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana3FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana8FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana4FlgLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana9FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana9NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana5FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana10FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana10NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );

        referencePanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        // The four reference fields are plain READ_WRITE text bindings to ref1-ref4.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        // Left column holds ref1 and ref3, right column holds ref2 and ref4. The rows are laid out
        // in the vertical group.
        referencePanelLayout.setHorizontalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                )
                                .addGap(18, 18, 18)
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(referencePanelLayout.createSequentialGroup()
                                                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                        )
                                        .addGroup(referencePanelLayout.createSequentialGroup()
                                                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                        )
                                )
                                .addGap(25, 25, 25)
                        )
        );
        referencePanelLayout.setVerticalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(referencePanelLayout.createSequentialGroup()
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(0, 0, 0)
                        )
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Audit fields (creation and last-update date and user, record key, time stamp, post key)
        // are not editable here. They display the bean values even though they are bound
        // READ_WRITE.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        // The binding reads the header's createDate property. The picker itself is named
        // creatDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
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
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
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

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N
        // Shows the header's invPostKey in the log panel.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                                                .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(invPostKeyTextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                        )
                                        .addGroup(GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                )
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                                                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                                        .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                                )
                                        )
                                )
                                .addGap(18, 18, 18)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                                        .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                        .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                )
                                .addGap(25, 25, 25)
                        )
        );
        // The post key row is first, then record key and time stamp, then the creation and
        // last-update rows.
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(0, 0, 0)
                        )
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The 0..773 gap in the outer parallel group sets a minimum width for the sub-panels,
        // which stretch to the panel width.
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 773, Short.MAX_VALUE)
                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(lowerPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(analysisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(referencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        )
                                        .addGap(0, 0, 0)
                                )
                        )
        );

        // The four sub-panels stack at their preferred heights with 2 px gaps. The closing gap
        // takes any extra height.
        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 485, Short.MAX_VALUE)
                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(lowerPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(analysisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(referencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, Short.MAX_VALUE)
                                )
                        )
        );

        // The header panels sit in a scroll pane whose vertical bar is always shown. A short
        // window can still reach every field.
        scrollPane.setViewportView(lowerPanel);

        // The top of the main split is the header, and the bottom is the tab set. The 131 px
        // divider set earlier shows only the top of the header at first.
        invtakemasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        invtakelinePanel.setName("invtakelinePanel");
        invtakelinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invtakelinePanel.setRequestFocusEnabled(false);

        invvaluelineSplitPane.setBorder(null);
        // The line tab splits 180 px of line grid above the store/bin tabs.
        invvaluelineSplitPane.setDividerLocation(180);
        invvaluelineSplitPane.setDividerSize(4);
        invvaluelineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        totalActValLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActValLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalActValLabel.setText("Act Val:");

        totalStkQtyTextField.setEditable(false);
        // Yellow, bold, right-aligned and read-only marks the total fields. None of these totals
        // is bound here.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffValLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffValLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiffValLabel.setText("Diff Val:");

        totalActRetailAmtTextField.setEditable(false);
        totalActRetailAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalActRetailAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActRetailAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalTagsAmtTextField.setEditable(false);
        totalTagsAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalTagsAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalTagsAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffRetailAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffRetailAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiffRetailAmtLabel.setText("Diff Retail Amt:");
        totalDiffRetailAmtLabel.setToolTipText("Diff Retail Amt");

        totalDiffValTextField.setEditable(false);
        totalDiffValTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDiffValTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffValTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalTagsAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalTagsAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTagsAmtLabel.setText("Tags Amt:");
        totalTagsAmtLabel.setToolTipText("Diff Retail Amt");

        innerSplitPane.setBorder(null);
        // The line grid takes the left 600 px and the line info grid gets the rest.
        innerSplitPane.setDividerLocation(600);

        // The table starts with no rows and no columns. The model has to be replaced before lines
        // can show.
        invtakelineTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineScrollPane.setViewportView(invtakelineTable);

        innerSplitPane.setLeftComponent(invtakelineScrollPane);

        invtakelineInfoTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineInfoScrollPane.setViewportView(invtakelineInfoTable);

        innerSplitPane.setRightComponent(invtakelineInfoScrollPane);

        totalDiffStkQtyTextField.setEditable(false);
        totalDiffStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDiffStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiffStkQtyLabel.setText("Diff Stk Qty:");

        totalActRetailAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActRetailAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalActRetailAmtLabel.setText("Act Retail Amt:");
        totalActRetailAmtLabel.setToolTipText("Act Retail Amt");

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Stk Qty:");

        totalActStkQtyTextField.setEditable(false);
        totalActStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalActStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffRetailAmtTextField.setEditable(false);
        totalDiffRetailAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDiffRetailAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffRetailAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // The Copy button (tooltip: copy qty to act qty) calls the do-method through the handler
        // below.
        pbCopyButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        pbCopyButton.setText("Copy");
        pbCopyButton.setToolTipText("Copy qty to act qty");
        pbCopyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbCopyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbCopyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbCopyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbCopyButtonActionPerformed(evt);
            }
        });

        totalActValTextField.setEditable(false);
        totalActValTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalActValTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActValTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalActStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalActStkQtyLabel.setText("Act Stk Qty:");

        GroupLayout voulinePanel2Layout = new GroupLayout(voulinePanel2);
        voulinePanel2.setLayout(voulinePanel2Layout);
        // Toolbar and Copy button on top, the two line grids in the middle, and two rows of totals
        // at the bottom.
        voulinePanel2Layout.setHorizontalGroup(
                voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(innerSplitPane, 0, 0, Short.MAX_VALUE)
                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                .addComponent(invtakelineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 689, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pbCopyButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        )
                        .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalActStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(totalActStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalActRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalActRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalActValLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalTagsAmtLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalActValTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalDiffRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(totalDiffRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                        .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalTagsAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalDiffValLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(totalDiffValTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                        )
        );
        voulinePanel2Layout.setVerticalGroup(
                voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(invtakelineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pbCopyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(totalDiffValTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffValLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalTagsAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalTagsAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(totalDiffRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActValLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActValTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );

        invvaluelineSplitPane.setLeftComponent(voulinePanel2);

        storeTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        invtakelineStorePanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtakelineStorePanel.setName("taxDetailPanel"); // NOI18N
        invtakelineStorePanel.setPreferredSize(new java.awt.Dimension(761, 240));

        invtakelineStoreTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        lineStoreScrollPane.setViewportView(invtakelineStoreTable);

        GroupLayout invtakelineStorePanelLayout = new GroupLayout(invtakelineStorePanel);
        invtakelineStorePanel.setLayout(invtakelineStorePanelLayout);
        invtakelineStorePanelLayout.setHorizontalGroup(
                invtakelineStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lineStoreScrollPane, GroupLayout.DEFAULT_SIZE, 840, Short.MAX_VALUE)
                        .addComponent(lineStoreEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invtakelineStorePanelLayout.setVerticalGroup(
                invtakelineStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelineStorePanelLayout.createSequentialGroup()
                                .addComponent(lineStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(lineStoreScrollPane, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                        )
        );

        // The Line tab's lower area has Store and BIN sub-tabs, added in that order.
        storeTabbedPane.addTab("Store", invtakelineStorePanel);

        invtakelineBinTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineBinScrollPane.setViewportView(invtakelineBinTable);

        GroupLayout InvtakelineBinPanelLayout = new GroupLayout(InvtakelineBinPanel);
        InvtakelineBinPanel.setLayout(InvtakelineBinPanelLayout);
        InvtakelineBinPanelLayout.setHorizontalGroup(
                InvtakelineBinPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invtakelineBinEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                        .addComponent(invtakelineBinScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        InvtakelineBinPanelLayout.setVerticalGroup(
                InvtakelineBinPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(InvtakelineBinPanelLayout.createSequentialGroup()
                                .addComponent(invtakelineBinEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(invtakelineBinScrollPane, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                        )
        );

        storeTabbedPane.addTab("BIN", InvtakelineBinPanel);

        invvaluelineSplitPane.setRightComponent(storeTabbedPane);

        GroupLayout invtakelinePanelLayout = new GroupLayout(invtakelinePanel);
        invtakelinePanel.setLayout(invtakelinePanelLayout);
        invtakelinePanelLayout.setHorizontalGroup(
                invtakelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelinePanelLayout.createSequentialGroup()
                                .addComponent(invvaluelineSplitPane)
                                .addGap(0, 0, 0)
                        )
        );
        invtakelinePanelLayout.setVerticalGroup(
                invtakelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelinePanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(invvaluelineSplitPane, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
                                .addGap(0, 0, 0)
                        )
        );

        tabbedPane.addTab("Line", invtakelinePanel);

        // The Diff Items tab repeats the Line tab's structure: a diff grid above a store sub-tab.
        invtakelineDiffPanel.setName("invtakelinePanel");
        invtakelineDiffPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invtakelineDiffPanel.setRequestFocusEnabled(false);

        invvaluelineSplitPane1.setBorder(null);
        invvaluelineSplitPane1.setDividerLocation(180);
        invvaluelineSplitPane1.setDividerSize(4);
        invvaluelineSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        invtakelineDiffTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineDiffScrollPane.setViewportView(invtakelineDiffTable);

        // This button and Auto Adjust sit right of the diff toolbar at 110 px each, and call their
        // do-methods.
        pbAdjDiffQtyButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        pbAdjDiffQtyButton.setText("Adj Diff Qty");
        pbAdjDiffQtyButton.setToolTipText("");
        pbAdjDiffQtyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbAdjDiffQtyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbAdjDiffQtyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbAdjDiffQtyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbAdjDiffQtyButtonActionPerformed(evt);
            }
        });

        pbAutoAdjDiffQtyButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        pbAutoAdjDiffQtyButton.setText("Auto Adjust");
        pbAutoAdjDiffQtyButton.setToolTipText("Auto Adjust different quantity items");
        pbAutoAdjDiffQtyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbAutoAdjDiffQtyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbAutoAdjDiffQtyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbAutoAdjDiffQtyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbAutoAdjDiffQtyButtonActionPerformed(evt);
            }
        });

        GroupLayout voulinePanel3Layout = new GroupLayout(voulinePanel3);
        voulinePanel3.setLayout(voulinePanel3Layout);
        voulinePanel3Layout.setHorizontalGroup(
                voulinePanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invtakelineDiffScrollPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                        .addGroup(voulinePanel3Layout.createSequentialGroup()
                                .addComponent(invtakelineDiffEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pbAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(pbAutoAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                        )
        );
        voulinePanel3Layout.setVerticalGroup(
                voulinePanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(voulinePanel3Layout.createSequentialGroup()
                                .addGroup(voulinePanel3Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(pbAutoAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pbAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invtakelineDiffEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addComponent(invtakelineDiffScrollPane, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                                .addGap(0, 0, 0)
                        )
        );

        invvaluelineSplitPane1.setLeftComponent(voulinePanel3);

        storeDiffTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        invtakelineStoreDiffPanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtakelineStoreDiffPanel.setName("taxDetailPanel"); // NOI18N
        invtakelineStoreDiffPanel.setPreferredSize(new java.awt.Dimension(761, 240));

        invtakelineStoreDiffTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        lineStoreDiffScrollPane.setViewportView(invtakelineStoreDiffTable);

        GroupLayout invtakelineStoreDiffPanelLayout = new GroupLayout(invtakelineStoreDiffPanel);
        invtakelineStoreDiffPanel.setLayout(invtakelineStoreDiffPanelLayout);
        invtakelineStoreDiffPanelLayout.setHorizontalGroup(
                invtakelineStoreDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lineStoreDiffScrollPane, GroupLayout.DEFAULT_SIZE, 840, Short.MAX_VALUE)
                        .addComponent(lineStoreDiffEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invtakelineStoreDiffPanelLayout.setVerticalGroup(
                invtakelineStoreDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelineStoreDiffPanelLayout.createSequentialGroup()
                                .addComponent(lineStoreDiffEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(lineStoreDiffScrollPane, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                        )
        );

        storeDiffTabbedPane.addTab("Store", invtakelineStoreDiffPanel);

        invvaluelineSplitPane1.setRightComponent(storeDiffTabbedPane);

        GroupLayout invtakelineDiffPanelLayout = new GroupLayout(invtakelineDiffPanel);
        invtakelineDiffPanel.setLayout(invtakelineDiffPanelLayout);
        invtakelineDiffPanelLayout.setHorizontalGroup(
                invtakelineDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invvaluelineSplitPane1)
        );
        invtakelineDiffPanelLayout.setVerticalGroup(
                invtakelineDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invvaluelineSplitPane1, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
        );

        // Main tab order is Line, Diff Items, Store. Tab indexes follow this order.
        tabbedPane.addTab("Diff Items", invtakelineDiffPanel);

        invtakemasStoreTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakemasStoreScrollPane.setViewportView(invtakemasStoreTable);

        GroupLayout invtakemasStorePanelLayout = new GroupLayout(invtakemasStorePanel);
        invtakemasStorePanel.setLayout(invtakemasStorePanelLayout);
        invtakemasStorePanelLayout.setHorizontalGroup(
                invtakemasStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invtakemasStoreEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                        .addComponent(invtakemasStoreScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
        );
        invtakemasStorePanelLayout.setVerticalGroup(
                invtakemasStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakemasStorePanelLayout.createSequentialGroup()
                                .addComponent(invtakemasStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(invtakemasStoreScrollPane, GroupLayout.DEFAULT_SIZE, 489, Short.MAX_VALUE)
                        )
        );

        // The Store tab at header level shows one grid and its toolbar.
        tabbedPane.addTab("Store", invtakemasStorePanel);

        invtakemasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu also follows the header status flag, like the navigation toolbar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // The navigation toolbar keeps its preferred height, and the main split takes the
        // remaining height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                        .addComponent(invtakemasSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(invtakemasSplitPane, GroupLayout.DEFAULT_SIZE, 681, Short.MAX_VALUE)
                        )
        );

        // Starts every binding added above at once. A binding created after this call would need
        // its own bind() to take effect.
        bindingGroup.bind();
    }

    /**
     * Sends the close request to the module. With DO_NOTHING_ON_CLOSE, this is the only path by
     * which the frame closes.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Each button handler hands off to a do-method and drops the event, so that logic can also be
     * called without an ActionEvent.
     */
    private void pbCopyButtonActionPerformed(ActionEvent evt) {
        doPbCopyButtonActionPerformed();
    }

    private void pbAdjDiffQtyButtonActionPerformed(ActionEvent evt) {
        doPbAdjDiffQtyButtonActionPerformed();
    }

    private void pbAutoAdjDiffQtyButtonActionPerformed(ActionEvent evt) {
        doPbAutoAdjDiffQtyButtonActionPerformed();
    }
}
