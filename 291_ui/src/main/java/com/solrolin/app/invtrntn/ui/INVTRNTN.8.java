package com.solrolin.app.invtrntn.ui;
import com.bririren.pst.entity.Invtrntline;
import com.bririren.pst.entity.InvtrntlineBatch;
import com.bririren.pst.entity.Invtrntmas;
import com.bririren.pst.entity.Invtrntref;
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

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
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
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingx.JXDatePicker;

public class INVTRNTN
        extends JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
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
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JPanel analysisPanel;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JPanel basicInformationPanel;
    private Invtrntmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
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
    public JButton getTotalButton;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public GeneralSystemConstantComboBox invtrnFlgConstantComboBox;
    public JLabel invtrnFlgLabel;
    public JPanel invtrnilinePanel;
    public EpbTableToolBar invtrntlineBatchEpbTableToolBar;
    private List<InvtrntlineBatch> invtrntlineBatchList;
    public JPanel invtrntlineBatchPanel;
    public JScrollPane invtrntlineBatchScrollPane;
    public JTabbedPane invtrntlineBatchTabbedPane;
    public JTable invtrntlineBatchTable;
    public EpbTableToolBar invtrntlineEpbTableToolBar;
    private List<Invtrntline> invtrntlineList;
    public JPanel invtrntlinePanel2;
    public JScrollPane invtrntlineScrollPane;
    public JSplitPane invtrntlineSplitPane;
    public JTable invtrntlineTable;
    public JSplitPane invtrntmasSplitPane;
    public EpbTableToolBar invtrntrefEpbTableToolBar;
    private List<Invtrntref> invtrntrefList;
    public JTable invtrntrefTable;
    public JPanel invtrntrefrefPanel;
    public JScrollPane invtrntrefrefScrollPane;
    public JLabel invtrntypeIdLabel;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public JTextField invtrntypeNameTextField;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JLabel jLabel4;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;

    private void initComponents() {

        // The binding group is created first because every binding made below is added to it, and
        // none of them takes effect until bind() is called at the end of this method.
        bindingGroup = new BindingGroup();
        // Holds the editable flag that the navigation toolbar reads through the first binding
        // below.
        componentEditable = new BooleanBean();
        // A blank header record that every header field binds to. A record loaded later has to be
        // put into this same object's properties, or the on-screen fields will stop following it.
        componentBindingSource = new Invtrntmas();
        // At design time the lists are fixed empty lists so the form builder never needs live
        // data; at run time they are observable lists, which table bindings can follow as rows are
        // added or removed.
        invtrntlineList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Invtrntline>());
        invtrntrefList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Invtrntref>());
        invtrntlineBatchList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<InvtrntlineBatch>());
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        invtrntmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        storeId1Label = new JLabel();
        storeId1TextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        vslIdLabel = new JLabel();
        deptIdLabel = new JLabel();
        projIdLabel = new JLabel();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        storeId1LovButton = new GeneralLovButton();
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
        vslIdTextField = new JTextField();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        projNameTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        store1NameTextField = new JTextField();
        storeId2Label = new JLabel();
        storeId2TextField = new JTextField();
        store2NameTextField = new JTextField();
        storeId2LovButton = new GeneralLovButton();
        invtrntypeIdLabel = new JLabel();
        invtrntypeIdTextField = new JTextField();
        invtrntypeNameTextField = new JTextField();
        invtrntypeIdLovButton = new GeneralLovButton();
        invtrnFlgLabel = new JLabel();
        invtrnFlgConstantComboBox = new GeneralSystemConstantComboBox();
        analysisPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId2Label = new JLabel();
        anaId3Label = new JLabel();
        anaId4Label = new JLabel();
        anaId5Label = new JLabel();
        anaId6Label = new JLabel();
        anaId7Label = new JLabel();
        anaId8Label = new JLabel();
        anaId9Label = new JLabel();
        anaId10Label = new JLabel();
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
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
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
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        tabbedPane = new JTabbedPane();
        invtrnilinePanel = new JPanel();
        invtrntlineSplitPane = new JSplitPane();
        invtrntlinePanel2 = new JPanel();
        invtrntlineEpbTableToolBar = new EpbTableToolBar();
        invtrntlineScrollPane = new JScrollPane();
        invtrntlineTable = new JTable();
        getTotalButton = new JButton();
        totalVolumnTextField = new JTextField();
        totalVolumnLabel = new JLabel();
        totalWeightTextField = new JTextField();
        totalWeightLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalStkQtyLabel = new JLabel();
        totalAmtTextField = new JTextField();
        totalAmtLabel = new JLabel();
        totalRetailNetTextField = new JTextField();
        totalRetailNetLabel = new JLabel();
        invtrntlineBatchTabbedPane = new JTabbedPane();
        invtrntlineBatchPanel = new JPanel();
        invtrntlineBatchEpbTableToolBar = new EpbTableToolBar();
        invtrntlineBatchScrollPane = new JScrollPane();
        invtrntlineBatchTable = new JTable();
        invtrntrefrefPanel = new JPanel();
        invtrntrefEpbTableToolBar = new EpbTableToolBar();
        invtrntrefrefScrollPane = new JScrollPane();
        invtrntrefTable = new JTable();
        qcmasPanel = new JPanel();
        qcmasEpbTableToolBar = new EpbTableToolBar();
        qcmasScrollPane = new JScrollPane();
        qcmasTable = new JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // With DO_NOTHING_ON_CLOSE the frame stays open when the close box is clicked. Closing is
        // left to formInternalFrameClosing, which hands the exit to the document header module.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("INVTRNTN");
        setName("JInternalFrame"); // NOI18N
        // Only the closing event is used. The other listener methods are left empty on purpose,
        // because InternalFrameListener requires all seven.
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

        // READ_WRITE binding from the editable flag to the toolbar's
        // specifiedComponentAvailability, so that flag and toolbar availability stay in step in
        // both directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar receives the header's statusFlg, giving it the current document status. The
        // same property also feeds the status text field and the function menu, so all three show
        // one value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invtrntmasSplitPane.setBorder(null);
        // The divider starts 181 pixels from the top, which gives the header scroll pane that
        // height above the line tabs.
        invtrntmasSplitPane.setDividerLocation(181);
        invtrntmasSplitPane.setDividerSize(4);
        invtrntmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scroll bar is always shown, so the viewport width does not jump when the
        // header panels grow taller than the visible area.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(600, 508));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Document ID is bound READ_WRITE but the field is not editable, so in practice the value
        // only flows from the record to the screen.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("docIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Shows statusFlg through the system constant table INVTRNTMAS / STATUS_FLG instead of as
        // the raw stored code. The field is read-only, so only the record-to-screen direction is
        // used.
        binding.setConverter(new SystemConstantConverter("INVTRNTMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        storeId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        storeId1Label.setText("Store ID1:");
        storeId1Label.setMaximumSize(new Dimension(120, 23));
        storeId1Label.setMinimumSize(new Dimension(120, 23));
        storeId1Label.setName("storeId1Label"); // NOI18N
        storeId1Label.setPreferredSize(new Dimension(120, 23));

        storeId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeId1TextField.setName("storeId1TextField"); // NOI18N
        storeId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId1}"), storeId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel:");
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new Dimension(120, 23));
        ourRefLabel.setMinimumSize(new Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // The LOV button writes the picked value into storeId1TextField. That field is bound to
        // storeId1, so the pick reaches the record.
        storeId1LovButton.setSpecifiedLovId("STOREVIEWINPUT");
        storeId1LovButton.setTextFieldForValueAtPosition1(storeId1TextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // The user name is looked up from the user ID text field, not from the record. It
        // refreshes whenever the ID text changes, and the lookup is done by the EpUser_Name post
        // query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        // The remark area is bound to remark. The next binding copies ref4TextField's background
        // onto the area, so the two always show the same colour.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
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

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslIdTextField.setName("campaignIdTextField"); // NOI18N
        vslIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new Dimension(120, 23));
        markingLabel.setMinimumSize(new Dimension(120, 23));
        markingLabel.setName("campaignIdLabel"); // NOI18N
        markingLabel.setPreferredSize(new Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingTextField.setName("campaignIdTextField"); // NOI18N
        markingTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("campaignIdTextField"); // NOI18N
        projNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The project name follows the project ID text field through the Projmas_Name post query.
        // Nothing here limits that lookup to an organisation.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name is looked up in EpDept by deptId. The override adds an orgId filter
        // with the current home org, so the same department ID under another organisation does not
        // match.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // This is called again for each lookup, so the home org ID is read fresh each time
            // instead of being fixed when the form is built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee name lookup in EpEmp, filtered to the home org in the same way as department.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslNameTextField.setName("campaignIdTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The vessel name comes from the Vessel_Name post query with no extra org filter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingNameTextField.setName("campaignIdTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Marking name lookup in Marking, filtered to the home org.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        store1NameTextField.setEditable(false);
        store1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        store1NameTextField.setName("campaignIdTextField"); // NOI18N
        store1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), store1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The store 1 name is looked up in Storemas and filtered to the home org, so a store ID
        // that exists only in another org shows no name.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        storeId2Label.setText("Store ID2:");
        storeId2Label.setMaximumSize(new Dimension(120, 23));
        storeId2Label.setMinimumSize(new Dimension(120, 23));
        storeId2Label.setName("invmoveIdLabel"); // NOI18N
        storeId2Label.setPreferredSize(new Dimension(120, 23));

        storeId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeId2TextField.setName("invmoveIdTextField"); // NOI18N
        storeId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId2}"), storeId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        store2NameTextField.setEditable(false);
        store2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        store2NameTextField.setName("campaignIdTextField"); // NOI18N
        store2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), store2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Store 2 uses the same Storemas lookup and org filter as store 1. Its LOV, however, uses
        // the STOREMASLOC list, not STOREVIEWINPUT.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // This LOV list is not the one used for store 1, so the two store fields can offer
        // different choices.
        storeId2LovButton.setSpecifiedLovId("STOREMASLOC");
        storeId2LovButton.setTextFieldForValueAtPosition1(storeId2TextField);

        invtrntypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtrntypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invtrntypeIdLabel.setText("Invtrntype Id:");
        invtrntypeIdLabel.setName("vslIdLabel"); // NOI18N
        invtrntypeIdLabel.setPreferredSize(new Dimension(120, 23));

        invtrntypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invtrntypeIdTextField.setName("campaignIdTextField"); // NOI18N
        invtrntypeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invtrntypeId}"), invtrntypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invtrntypeNameTextField.setEditable(false);
        invtrntypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invtrntypeNameTextField.setName("campaignIdTextField"); // NOI18N
        invtrntypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, invtrntypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), invtrntypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Transaction type name lookup in Invtrntype by invtrntypeId, filtered to the home org.
        binding.setConverter(new PostQueryConverter("Invtrntype", "invtrntypeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        invtrntypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        invtrntypeIdLovButton.setSpecifiedLovId("INVTRNTYPE");
        invtrntypeIdLovButton.setTextFieldForValueAtPosition1(invtrntypeIdTextField);

        invtrnFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtrnFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invtrnFlgLabel.setText("Invtrn Flg:");
        invtrnFlgLabel.setMaximumSize(new Dimension(120, 23));
        invtrnFlgLabel.setMinimumSize(new Dimension(120, 23));
        invtrnFlgLabel.setName("invtrnFlgLabel"); // NOI18N
        invtrnFlgLabel.setPreferredSize(new Dimension(120, 23));

        // The combo box is disabled, so invtrnFlg can only be shown here, never chosen. Its
        // entries come from the INVTRNTMAS / INVTRN_FLG system constants.
        invtrnFlgConstantComboBox.setEnabled(false);
        invtrnFlgConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invtrnFlgConstantComboBox.setSpecifiedColName("INVTRN_FLG");
        invtrnFlgConstantComboBox.setSpecifiedTableName("INVTRNTMAS");
        // Binds to selectedItem, so the stored invtrnFlg value has to match one of the combo box's
        // constant items for anything to be selected.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invtrnFlg}"), invtrnFlgConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The horizontal layout has a remark row, indented 124 pixels to clear the 120-pixel label
        // column plus a gap, and two column blocks. The left block holds ID/store/reference rows,
        // the right block holds status/user/employee/project/department/flag rows.
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(649, Short.MAX_VALUE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(storeId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(storeId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(store1NameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(storeId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(storeId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(store2NameTextField, 0, 126, Short.MAX_VALUE)))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(storeId1LovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId2LovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(invtrntypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invtrntypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invtrntypeNameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(invtrntypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(100, 100, 100))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(82, 82, 82)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(userNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                .addComponent(empNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                .addComponent(projNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                .addComponent(deptNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()))))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(170, 170, 170)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(170, 170, 170)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(175, 175, 175)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(177, 177, 177)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(invtrnFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invtrnFlgConstantComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()))));
        // The vertical layout has seven 23-pixel rows 2 pixels apart, then the remark row. Items
        // that share a row are centred in it, so left and right column items line up.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(invtrntypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrntypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrntypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrntypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(storeId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(store1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(storeId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(store2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrnFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrnFlgConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        analysisPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Aanlysis Id1:");
        anaId1Label.setMaximumSize(new Dimension(120, 23));
        anaId1Label.setMinimumSize(new Dimension(120, 23));
        anaId1Label.setName("anaId1Label"); // NOI18N
        anaId1Label.setPreferredSize(new Dimension(120, 23));

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Aanlysis Id2:");
        anaId2Label.setMaximumSize(new Dimension(120, 23));
        anaId2Label.setMinimumSize(new Dimension(120, 23));
        anaId2Label.setName("anaId2Label"); // NOI18N
        anaId2Label.setPreferredSize(new Dimension(120, 23));
        anaId2Label.setRequestFocusEnabled(false);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Aanlysis Id3:");
        anaId3Label.setMaximumSize(new Dimension(120, 23));
        anaId3Label.setMinimumSize(new Dimension(120, 23));
        anaId3Label.setName("anaId3Label"); // NOI18N
        anaId3Label.setPreferredSize(new Dimension(120, 23));
        anaId3Label.setRequestFocusEnabled(false);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Aanlysis Id4:");
        anaId4Label.setMaximumSize(new Dimension(120, 23));
        anaId4Label.setMinimumSize(new Dimension(120, 23));
        anaId4Label.setName("anaId4Label"); // NOI18N
        anaId4Label.setPreferredSize(new Dimension(120, 23));
        anaId4Label.setRequestFocusEnabled(false);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Aanlysis Id5:");
        anaId5Label.setMaximumSize(new Dimension(120, 23));
        anaId5Label.setMinimumSize(new Dimension(120, 23));
        anaId5Label.setName("anaId5Label"); // NOI18N
        anaId5Label.setPreferredSize(new Dimension(120, 23));
        anaId5Label.setRequestFocusEnabled(false);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Aanlysis Id6:");
        anaId6Label.setMaximumSize(new Dimension(120, 23));
        anaId6Label.setMinimumSize(new Dimension(120, 23));
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Aanlysis Id7:");
        anaId7Label.setMaximumSize(new Dimension(120, 23));
        anaId7Label.setMinimumSize(new Dimension(120, 23));
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Aanlysis Id8:");
        anaId8Label.setMaximumSize(new Dimension(120, 23));
        anaId8Label.setMinimumSize(new Dimension(120, 23));
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Aanlysis Id9:");
        anaId9Label.setMaximumSize(new Dimension(120, 23));
        anaId9Label.setMinimumSize(new Dimension(120, 23));
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Aanlysis Id10:");
        anaId10Label.setMaximumSize(new Dimension(120, 23));
        anaId10Label.setMinimumSize(new Dimension(120, 23));
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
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
        // The analysis name fields use READ bindings, so they only follow the ID text and never
        // write back to it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Each analysis converter returns its own LOV button, which decides which analysis code
        // list is searched. The button and text field numbers must match, for example
        // ana3NameTextField goes with anaId3LovButton.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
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
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // GLANAID01 to GLANAID10 tell each analysis LOV button which analysis list to use, one per
        // anaId field.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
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
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        // Analysis IDs 1 to 5 sit in the left column and 6 to 10 in the right, 18 pixels apart.
        // Row n on the left pairs with row n+5 on the right in the vertical layout.
        analysisPanelLayout.setHorizontalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ana1NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addComponent(ana2NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addComponent(ana3NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addComponent(ana4NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisPanelLayout.createSequentialGroup()
                .addComponent(ana5NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(anaId10TextField, 0, 0, Short.MAX_VALUE)
                .addComponent(anaId6TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addComponent(anaId7TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addComponent(anaId8TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addComponent(anaId9TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ana6NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana7NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana8NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana9NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana10NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        // Five centred rows, each holding anaId k and anaId k+5 with their names and LOV buttons.
        analysisPanelLayout.setVerticalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana9NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana10NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        referencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // jLabel1 and jLabel2 have no text. They only keep a 23-pixel slot so the reference
        // columns line up with the LOV button column in the other panels.
        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new Dimension(120, 23));
        jLabel1.setMinimumSize(new Dimension(120, 23));
        jLabel1.setName("ref2Label"); // NOI18N
        jLabel1.setPreferredSize(new Dimension(120, 23));

        jLabel2.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new Dimension(120, 23));
        jLabel2.setMinimumSize(new Dimension(120, 23));
        jLabel2.setName("ref2Label"); // NOI18N
        jLabel2.setPreferredSize(new Dimension(120, 23));

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        referencePanelLayout.setVerticalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The create and last-update date pickers are not editable. The values are still bound
        // READ_WRITE, but only the record sets them.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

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
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // jLabel3 and jLabel4 are empty 23-pixel spacers, used the same way as jLabel1 and
        // jLabel2.
        jLabel3.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setMaximumSize(new Dimension(120, 23));
        jLabel3.setMinimumSize(new Dimension(120, 23));
        jLabel3.setName("ref2Label"); // NOI18N
        jLabel3.setPreferredSize(new Dimension(120, 23));

        jLabel4.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel4.setMaximumSize(new Dimension(120, 23));
        jLabel4.setMinimumSize(new Dimension(120, 23));
        jLabel4.setName("ref2Label"); // NOI18N
        jLabel4.setPreferredSize(new Dimension(120, 23));

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(invPostKeyTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        // The TRAILING group puts the rows at the bottom: invPostKey on top, then
        // recKey/timeStamp, create, and last update.
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The 0–773 gap sets a minimum width for the panel. The panels inside stretch to fill
        // whatever width is available.
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 773, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(analysisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(referencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)))
                .addGap(0, 0, 0)))
        );
        // The four header panels are stacked at preferred height, 2 pixels apart. The 0–535 gap
        // sets the panel's minimum height.
        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 535, Short.MAX_VALUE)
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
                .addGap(0, 0, 0)))
        );

        // The stacked header panels are shown inside the scroll pane, so they can be scrolled when
        // the split pane divider makes the top area smaller.
        scrollPane.setViewportView(lowerPanel);

        invtrntmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        invtrnilinePanel.setName("invtrnilinePanel"); // NOI18N
        invtrnilinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invtrnilinePanel.setRequestFocusEnabled(false);

        invtrntlineSplitPane.setBorder(null);
        // Inside the Line tab, the line table gets the top 180 pixels and the batch tab gets the
        // rest.
        invtrntlineSplitPane.setDividerLocation(180);
        invtrntlineSplitPane.setDividerSize(4);
        invtrntlineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Empty models are placeholders. Columns and rows must be provided by table bindings set
        // up elsewhere.
        invtrntlineTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        invtrntlineScrollPane.setViewportView(invtrntlineTable);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The button shows the Greek capital sigma (Σ), which is why its tooltip says "Total"
        // instead of a text label.
        getTotalButton.setText("\u03a3");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // A click calls getTotalButtonActionPerformed, which recalculates the totals shown in the
        // yellow fields below.
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        // The total fields are yellow, read-only and right-aligned. They have no binding, so they
        // only change when something sets them directly.
        totalVolumnTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalVolumnTextField.setEditable(false);
        totalVolumnTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalVolumnLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalVolumnLabel.setText("Volumn:");

        totalWeightTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalWeightTextField.setEditable(false);
        totalWeightTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalWeightTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalWeightLabel.setText("Weight:");

        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        GroupLayout invtrntlinePanel2Layout = new GroupLayout(invtrntlinePanel2);
        invtrntlinePanel2.setLayout(invtrntlinePanel2Layout);
        // The totals sit right-aligned below the table: qty, amount, weight and volume on one row,
        // retail net on a second row, and the sigma button at the far right.
        invtrntlinePanel2Layout.setHorizontalGroup(
                invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
                .addComponent(invtrntlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, invtrntlinePanel2Layout.createSequentialGroup()
                .addContainerGap(45, Short.MAX_VALUE)
                .addGroup(invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(invtrntlinePanel2Layout.createSequentialGroup()
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addGroup(invtrntlinePanel2Layout.createSequentialGroup()
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalWeightLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalWeightTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalVolumnLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalVolumnTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        invtrntlinePanel2Layout.setVerticalGroup(
                invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invtrntlinePanel2Layout.createSequentialGroup()
                .addComponent(invtrntlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invtrntlineScrollPane, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalVolumnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalVolumnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalWeightTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalWeightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // For this vertical split pane, setLeftComponent places the line panel on top and
        // setRightComponent places the batch tabs underneath.
        invtrntlineSplitPane.setLeftComponent(invtrntlinePanel2);

        invtrntlineBatchTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        invtrntlineBatchPanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtrntlineBatchPanel.setName("taxDetailPanel"); // NOI18N
        invtrntlineBatchPanel.setPreferredSize(new java.awt.Dimension(761, 240));

        invtrntlineBatchTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        invtrntlineBatchScrollPane.setViewportView(invtrntlineBatchTable);

        GroupLayout invtrntlineBatchPanelLayout = new GroupLayout(invtrntlineBatchPanel);
        invtrntlineBatchPanel.setLayout(invtrntlineBatchPanelLayout);
        invtrntlineBatchPanelLayout.setHorizontalGroup(
                invtrntlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addComponent(invtrntlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invtrntlineBatchPanelLayout.setVerticalGroup(
                invtrntlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invtrntlineBatchPanelLayout.createSequentialGroup()
                .addComponent(invtrntlineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrntlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE))
        );

        // The batch table sits in its own tab pane under the line table, so batch rows show next
        // to the line they belong to.
        invtrntlineBatchTabbedPane.addTab("invtrntlineBatch", invtrntlineBatchPanel);

        invtrntlineSplitPane.setRightComponent(invtrntlineBatchTabbedPane);

        GroupLayout invtrnilinePanelLayout = new GroupLayout(invtrnilinePanel);
        invtrnilinePanel.setLayout(invtrnilinePanelLayout);
        invtrnilinePanelLayout.setHorizontalGroup(
                invtrnilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineSplitPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invtrnilinePanelLayout.setVerticalGroup(
                invtrnilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineSplitPane, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
        );

        // Tab order is Line, Ref, QC Status, Assortment. Code that selects a tab by index depends
        // on this order.
        tabbedPane.addTab("Line", invtrnilinePanel);

        invtrntrefTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        invtrntrefrefScrollPane.setViewportView(invtrntrefTable);

        GroupLayout invtrntrefrefPanelLayout = new GroupLayout(invtrntrefrefPanel);
        invtrntrefrefPanel.setLayout(invtrntrefrefPanelLayout);
        invtrntrefrefPanelLayout.setHorizontalGroup(
                invtrntrefrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(invtrntrefrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invtrntrefrefPanelLayout.setVerticalGroup(
                invtrntrefrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invtrntrefrefPanelLayout.createSequentialGroup()
                .addComponent(invtrntrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrntrefrefScrollPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", invtrntrefrefPanel);

        qcmasTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        qcmasScrollPane.setViewportView(qcmasTable);

        GroupLayout qcmasPanelLayout = new GroupLayout(qcmasPanel);
        qcmasPanel.setLayout(qcmasPanelLayout);
        qcmasPanelLayout.setHorizontalGroup(
                qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(qcmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(qcmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        qcmasPanelLayout.setVerticalGroup(
                qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(qcmasPanelLayout.createSequentialGroup()
                .addComponent(qcmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(qcmasScrollPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE))
        );

        tabbedPane.addTab("QC Status ", qcmasPanel);

        assortmentTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        assortmentScrollPane.setViewportView(assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
                assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
                assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        // In the vertical outer split pane, the header scroll pane is on top and the detail tabs
        // are underneath.
        invtrntmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu also follows the header statusFlg, so the menu and the navigation
        // toolbar always see the same document status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(invtrntmasSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrntmasSplitPane, GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE))
        );

        // Turns on every binding added above at once. A binding created after this line would not
        // be active until it is bound separately.
        bindingGroup.bind();
    }

    /**
     * Handles the close box. The exit is passed to the document header module, and the frame stays
     * open unless that module closes it.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Passes true to calculateTotals, so this is the recalculation run when the user clicks the
     * sigma button.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals(true);
    }
}
