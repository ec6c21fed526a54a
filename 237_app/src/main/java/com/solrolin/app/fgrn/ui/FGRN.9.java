package com.solrolin.app.fgrn.ui;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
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
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the FGRN document: a header record on top and tabbed detail tables below.
 * Almost every header field is bound to one Fgrmas bean, so the on-screen values and the bean stay
 * in step through the binding group rather than through explicit copy code.
 */
public class FGRN extends JInternalFrame implements EpbApplication {
    /**
     * One home-variable holder for the whole frame. The post-query converters and the status-flag
     * converter below all read it, so replacing it after initComponents would leave those
     * converters holding the old instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Carries the document header behaviour. The closing handler calls it without a null check, so
     * it must be assigned before the user can close the frame.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * Holds the editable flag that drives the navigation toolbar through a binding. Swap its
     * contents, not the object: the binding keeps the instance created in initComponents.
     */
    private BooleanBean componentEditable;
    /**
     * The single bean every header field reads from and writes to. Replacing this reference after
     * binding would not rebind the fields; they keep the bean they were bound to in
     * initComponents.
     */
    private Fgrmas componentBindingSource;

    public JPanel basicInformationPanel;
    public JButton clearBatchButton;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel daddrNameLabel;
    public JTextField daddrNameTextField;
    public JLabel daddress1Label;
    public JTextField daddress1TextField;
    public JLabel daddress2Label;
    public JTextField daddress2TextField;
    public JLabel daddress3Label;
    public JTextField daddress3TextField;
    public JLabel daddress4Label;
    public JTextField daddress4TextField;
    public JLabel dcityIdLabel;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JTextField descriptionTextField;
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dphoneLabel;
    public JTextField dphoneTextField;
    public JLabel dpostalcodeLabel;
    public JTextField dpostalcodeTextField;
    public JLabel dstateIdLabel;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public EpbTableToolBar fgrexpEpbTableToolBar;
    public JPanel fgrexpPanel;
    public JScrollPane fgrexpScrollPane;
    public JTable fgrexpTable;
    public EpbTableToolBar fgrlineBatchEpbTableToolBar;
    public JPanel fgrlineBatchPanel;
    public JScrollPane fgrlineBatchScrollPane;
    public JTabbedPane fgrlineBatchTabbedPane;
    public JTable fgrlineBatchTable;
    public EpbTableToolBar fgrlineEpbTableToolBar;
    public JPanel fgrlinePanel;
    public JPanel fgrlinePanel2;
    public JScrollPane fgrlineScrollPane;
    public JSplitPane fgrlineSplitPane;
    public JTable fgrlineTable;
    public JSplitPane fgrmasSplitPane;
    public EpbTableToolBar fgrrefEpbTableToolBar;
    public JPanel fgrrefPanel;
    public JScrollPane fgrrefScrollPane;
    public JTable fgrrefTable;
    public JLabel fgrtypeIdLabel;
    public GeneralLovButton fgrtypeIdLovButton;
    public JTextField fgrtypeIdTextField;
    public JTextField fgrtypeNameTextField;
    public EpbTableToolBar fgrwipEpbTableToolBar;
    public JScrollPane fgrwipScrollPane;
    public JTable fgrwipTable;
    public FunctionMenu functionMenu;
    public JButton genBatchButton;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTextField invPostKeyuTextField;
    public JLabel invPostkeyLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JTextField mpsDocIdTextField;
    public JLabel mpsItemRecKeyLabel;
    public JTextField mpsItemRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JButton mpsViewSourceButton;
    public JLabel optIdLabel;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public JTextField optNameTextField;
    public JLabel planQtyLabel;
    public JTextField planQtyTextField;
    public JLabel projIdLabel;
    public JTextField projIdTextField;
    public JTable qcmasTable;


    /**
     * Builds every component, binding and layout for the frame. All bindings go into bindingGroup
     * and only take effect once bindingGroup.bind() runs at the very end. Adding a binding after
     * that call does not bind it through this path.
     */
    private void initComponents() {
        // The group, the editable flag and the source bean are created first because almost every
        // binding below refers to one of them.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Fgrmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        fgrmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        woDocIdLabel = new JLabel();
        woDocIdTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        optIdLabel = new JLabel();
        optIdTextField = new JTextField();
        optNameTextField = new JTextField();
        optIdLovButton = new GeneralLovButton();
        statusFlgTextField = new JTextField();
        woTypeLabel = new JLabel();
        woTypeComboBox = new GeneralSystemConstantComboBox();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        fgrtypeIdLabel = new JLabel();
        fgrtypeIdTextField = new JTextField();
        fgrtypeNameTextField = new JTextField();
        fgrtypeIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        woDocIdLovButton = new GeneralLovButton();
        planQtyLabel = new JLabel();
        planQtyTextField = new JTextField();
        stkIdProdLabel = new JLabel();
        stkIdProdTextField = new JTextField();
        stkIdProdNameTextField = new JTextField();
        wotypeIdLabel = new JLabel();
        wotypeIdTextField = new JTextField();
        wotypeNameTextField = new JTextField();
        wotypeIdLovButton = new GeneralLovButton();
        delAddrInformationPanel = new JPanel();
        daddrNameLabel = new JLabel();
        daddrNameTextField = new JTextField();
        dcityIdLabel = new JLabel();
        daddress1Label = new JLabel();
        daddress1TextField = new JTextField();
        dstateIdLabel = new JLabel();
        daddress2Label = new JLabel();
        daddress2TextField = new JTextField();
        dcountryIdLabel = new JLabel();
        daddress3Label = new JLabel();
        daddress3TextField = new JTextField();
        dzoneIdLabel = new JLabel();
        daddress4Label = new JLabel();
        dpostalcodeTextField = new JTextField();
        dpostalcodeLabel = new JLabel();
        daddress4TextField = new JTextField();
        dfaxLabel = new JLabel();
        dfaxTextField = new JTextField();
        dphoneLabel = new JLabel();
        dphoneTextField = new JTextField();
        dcityNameTextField = new JTextField();
        dcityIdTextField = new JTextField();
        dcityIdLovButton = new GeneralLovButton();
        dstateIdTextField = new JTextField();
        dstateNameTextField = new JTextField();
        dstateIdLovButton = new GeneralLovButton();
        dcountryIdTextField = new JTextField();
        dcountryNameTextField = new JTextField();
        dcountryIdLovButton = new GeneralLovButton();
        dzoneIdTextField = new JTextField();
        dzoneNameTextField = new JTextField();
        dzoneIdLovButton = new GeneralLovButton();
        supplierAddrLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        systemReferencePanel = new JPanel();
        invPostkeyLabel = new JLabel();
        invPostKeyuTextField = new JTextField();
        mpsRecKeyLabel = new JLabel();
        mpsRecKeyTextField = new JTextField();
        woRecKeyLabel = new JLabel();
        woRecKeyTextField = new JTextField();
        mpsItemRecKeyLabel = new JLabel();
        mpsItemRecKeyTextField = new JTextField();
        srcAppCodeLabel = new JLabel();
        srcAppCodeTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcItemRecKeyLabel = new JLabel();
        srcItemRecKeyTextField = new JTextField();
        srcCustIdLabel = new JLabel();
        srcCustIdTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        viewSourceButton = new JButton();
        mpsDocIdLabel = new JLabel();
        mpsDocIdTextField = new JTextField();
        mpsViewSourceButton = new JButton();
        woViewSourceButton = new JButton();
        srcCustNameTextField = new JTextField();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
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
        tabbedPane1 = new JTabbedPane();
        fgrlinePanel = new JPanel();
        fgrlineSplitPane = new JSplitPane();
        fgrlinePanel2 = new JPanel();
        fgrlineEpbTableToolBar = new EpbTableToolBar();
        fgrlineScrollPane = new JScrollPane();
        fgrlineTable = new JTable();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        getTotalButton = new JButton();
        fgrlineBatchTabbedPane = new JTabbedPane();
        fgrlineBatchPanel = new JPanel();
        fgrlineBatchEpbTableToolBar = new EpbTableToolBar();
        fgrlineBatchScrollPane = new JScrollPane();
        fgrlineBatchTable = new JTable();
        clearBatchButton = new JButton();
        genBatchButton = new JButton();
        fgrrefPanel = new JPanel();
        fgrrefEpbTableToolBar = new EpbTableToolBar();
        fgrrefScrollPane = new JScrollPane();
        fgrrefTable = new JTable();
        qcmasPanel = new JPanel();
        qcmasEpbTableToolBar = new EpbTableToolBar();
        qcmasScrollPane = new JScrollPane();
        qcmasTable = new JTable();
        wipPanel = new JPanel();
        fgrwipEpbTableToolBar = new EpbTableToolBar();
        fgrwipScrollPane = new JScrollPane();
        fgrwipTable = new JTable();
        transferButton = new JButton();
        fgrexpPanel = new JPanel();
        fgrexpEpbTableToolBar = new EpbTableToolBar();
        fgrexpScrollPane = new JScrollPane();
        fgrexpTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing does nothing by default so the close request goes through
        // formInternalFrameClosing. The module then decides whether and how to exit. With another
        // close operation, the frame could disappear before that exit logic ran.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("FGRN");
        setName("JInternalFrame");
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event is handled. The other callbacks are required by
        // InternalFrameListener and are left empty.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                // Close requests are handed to the document module rather than closing the frame
                // directly.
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

        // The navigation toolbar enables or disables its buttons from the editable flag, so
        // toggling componentEditable changes which actions are offered.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar also gets the document status flag, so its available actions can depend on
        // the status of the record being shown.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        fgrmasSplitPane.setBorder(null);
        // The header area starts 231 pixels tall above the detail tabs. The user can drag the
        // 4-pixel divider.
        fgrmasSplitPane.setDividerLocation(231);
        fgrmasSplitPane.setDividerSize(4);
        fgrmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scroll bar is always shown. This keeps the header width from jumping when
        // the panel's height crosses the viewport height.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        // Preferred height 664 is taller than the 231-pixel top pane, so the header panel scrolls
        // inside scrollPane.
        headerPanel.setPreferredSize(new Dimension(768, 664));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id is bound READ_WRITE but not editable, so it only changes when the bean
        // changes.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        // Read-write binding: text typed here goes to Fgrmas.docId and changes in the bean show
        // here. The same pattern repeats for each plain field below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        // The date picker binds to the bean's docDate through the picker's date property, not
        // through text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woDocIdLabel.setText("WO Doc Id:");
        woDocIdLabel.setName("woDocIdLabel");
        woDocIdLabel.setPreferredSize(new Dimension(120, 23));

        woDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        woDocIdTextField.setName("docIdTextField");
        woDocIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woDocId}"), woDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        // Project id is display only. Its name field below is derived from it, not stored.
        projIdTextField.setEditable(false);
        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        // Derived field: the name is looked up from the id text each time that text changes. The
        // binding is READ only, so the looked-up name is never written back to the bean or to the
        // id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The factory converter turns a project id into a project name. An unknown or empty id
        // shows whatever that converter returns for no match.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        // Same derivation for the user name, driven by userIdTextField rather than by the bean
        // directly. Any change to the id field, typed or bound, refreshes the name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department names are looked up in EpDept by deptId, returning name, with an extra filter
        // on the home organisation.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name"){
            // Runs before a lookup to set the extra where-clause columns. The names array and the
            // values array pair up by position, so both must stay the same length, here one
            // element each.
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                // The organisation value is read from applicationHomeVariable at lookup time, not
                // copied when the converter is built.
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        // The LOV button opens list "DEPT" and writes the chosen value into the department id
        // field. The name then follows through the READ binding above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee names use the same org-filtered lookup pattern as departments, against EpEmp.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        // Supplier id is editable and bound straight to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField");
        // Unlike the other name fields, the supplier name is stored on the record (suppName) and
        // bound READ_WRITE, not looked up. It stays editable and keeps whatever value was saved.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // The supplier LOV fills two fields: value position 1 goes to the id and position 4 to the
        // stored name. Changing the LOV's column order would put the wrong columns into these
        // fields.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        optIdLabel.setFont(new Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optIdLabel.setText("Opt Id:");
        optIdLabel.setMaximumSize(new Dimension(120, 23));
        optIdLabel.setMinimumSize(new Dimension(120, 23));
        optIdLabel.setName("vslIdLabel");
        optIdLabel.setPreferredSize(new Dimension(120, 23));

        optIdTextField.setFont(new Font("SansSerif", 0, 12));
        optIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${optId}"), optIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", 0, 12));
        optNameTextField.setName("deptNameTextField");
        optNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, optIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), optNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The operation lookup reads the description column of Optmas, not a name column, filtered
        // by home organisation.
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        optIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        // The list id "WOOPT" differs from the table name used for the name lookup; both are kept
        // as they stand.
        optIdLovButton.setSpecifiedLovId("WOOPT");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // The status text is READ only from statusFlg, so this field can never change the status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Converts the stored status code into its display text using the system constants for
        // table FGRMAS, column STATUS_FLG.
        binding.setConverter(new SystemConstantConverter("FGRMAS","STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel");
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The combo box is disabled but still bound READ_WRITE. It shows woType and changes only
        // when the bean does.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        // The combo box draws its choices from the system constants of FGRMAS.WO_TYPE. The bound
        // woType value must be one of those for it to show as selected.
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("FGRMAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woType}"), woTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        // The store name follows storeIdTextField, filtered by home organisation like the other
        // org-scoped lookups.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Storemas is queried by storeId and returns name.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The stock name comes from the shared Stkmas name converter. The product stock field
        // further down uses the same converter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        fgrtypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        fgrtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fgrtypeIdLabel.setText("Type Id:");
        fgrtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        fgrtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        fgrtypeIdLabel.setName("vslIdLabel");
        fgrtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        fgrtypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        fgrtypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fgrtypeId}"), fgrtypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        fgrtypeNameTextField.setEditable(false);
        fgrtypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        fgrtypeNameTextField.setName("deptNameTextField");
        fgrtypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, fgrtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), fgrtypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The type description comes from the Fgrtype description converter, not a name column.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Fgrtype_Description));
        bindingGroup.addBinding(binding);

        fgrtypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        fgrtypeIdLovButton.setSpecifiedLovId("FGRTYPE");
        fgrtypeIdLovButton.setTextFieldForValueAtPosition1(fgrtypeIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        // Remarks bind to the bean as multi-line text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies its background from stkIdTextField. Whatever colour that field is
        // given, for example when its editable look changes, is mirrored here, so the two always
        // look alike.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The text area sits in a scroll pane so text beyond three rows scrolls instead of growing
        // the panel.
        remarkScrollPane.setViewportView(remarkTextArea);

        woDocIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        // The work-order LOV fills only the work-order document id; the record keys shown in the
        // system panel are not set by this button.
        woDocIdLovButton.setSpecifiedLovId("WOMAS");
        woDocIdLovButton.setTextFieldForValueAtPosition1(woDocIdTextField);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel");
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyTextField.setName("nameLangTextField");
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        // Plan quantity is a number in the bean shown as formatted text. Display only, so the
        // formatted text does not come back through typing.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${planQty}"), planQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter formats with the Quantity format and takes the field itself as an
        // argument.
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdProdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel");
        stkIdProdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkIdProd}"), stkIdProdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdNameTextField.setName("deptNameTextField");
        stkIdProdNameTextField.setPreferredSize(new Dimension(150, 23));
        // The product stock name follows the product stock id through the shared Stkmas name
        // converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkIdProdNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel");
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wotypeId}"), wotypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField");
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), wotypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The work-order type name is a description lookup keyed on the wotype id text.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        // Two-column grid: labels fixed at 120 pixels, id fields at 80 and name fields stretching,
        // with 2-pixel gaps and 23-pixel LOV buttons beside the ids. Keeping these widths equal
        // keeps rows aligned across both columns.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(woDocIdTextField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(woDocIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(wotypeNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(fgrtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(fgrtypeNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                    .addComponent(descriptionTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                    .addComponent(docIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                                            .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(fgrtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                                    .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(optNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdProdNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addGap(25, 25, 25))))
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Every row is 23 pixels high with 2-pixel gaps, and rows are centre-aligned so labels,
        // fields and buttons line up. The remark box is 69 pixels, three rows of 23.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdProdNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // Delivery address panel: free-text address lines on the left, coded city, state, country
        // and zone with looked-up names on the right.
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setName("shipIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        // The city name is looked up from the city id text and never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        // Choosing a city fills three fields at once: city id at position 1, state id at position
        // 2 and country id at position 3. The state and country names then refresh through their
        // own READ bindings.
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The current state id is passed to the city list as its parameter, so the offered cities
        // depend on the state already entered.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        // Choosing a state fills the state id and, from position 2, the country id.
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The country id is the parameter for the state list, narrowing it to states of that
        // country. Together with the city list this gives a country → state → city chain.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        // The country LOV takes no parameter, so it always lists every country it offers.
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        // The zone LOV sets only the zone id; the zone name follows through its lookup binding.
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        // Supplier address list; nothing is written into a text field by this button's setup here.
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier id is passed as the list parameter, so the addresses offered belong to the
        // supplier currently entered. With an empty supplier id, the list gets an empty parameter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), supplierAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        // Left half holds address lines at 120 + 224 pixels. The right half starts with 145-pixel
        // labels, and the supplier-address LOV sits in the label column of the city row.
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        // Six rows of 23 pixels with 2-pixel gaps. The city row also holds the supplier-address
        // button.
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Four free reference fields in a two-by-two grid, all plain read-write text on the bean.
        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // System reference panel: source and planning keys that are display only, plus three
        // view-source buttons.
        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        invPostkeyLabel.setFont(new Font("SansSerif", 1, 12));
        invPostkeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostkeyLabel.setText("Inv Post Key:");
        invPostkeyLabel.setMaximumSize(new Dimension(120, 23));
        invPostkeyLabel.setMinimumSize(new Dimension(120, 23));
        invPostkeyLabel.setName("invPostkeyLabel");
        invPostkeyLabel.setPreferredSize(new Dimension(120, 23));

        invPostKeyuTextField.setEditable(false);
        invPostKeyuTextField.setFont(new Font("SansSerif", 0, 12));
        invPostKeyuTextField.setName("invPostKeyuTextField");
        invPostKeyuTextField.setPreferredSize(new Dimension(150, 23));
        // Bound to invPostKey although the field name spells it differently; the bound property is
        // what matters.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyuTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel");
        mpsRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("mpsRecKeyTextField");
        mpsRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        woRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woRecKeyLabel.setText("Wo Rec Key:");
        woRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel");
        woRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        woRecKeyTextField.setName("woRecKeyTextField");
        woRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woRecKey}"), woRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel");
        mpsItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField");
        mpsItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel");
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("woRecKeyTextField");
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAppCode}"), srcAppCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("woRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel");
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("mpsRecKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcCustIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel");
        srcCustIdLabel.setPreferredSize(new Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustIdTextField.setName("mpsRecKeyTextField");
        srcCustIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCustId}"), srcCustIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel");
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("woRecKeyTextField");
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
        // Opens the source document of this record through doViewSourceButtonActionPerformed.
        viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        mpsDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel");
        mpsDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        mpsDocIdTextField.setName("mpsRecKeyTextField");
        mpsDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsDocId}"), mpsDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.setToolTipText("View Source");
        // Same kind of button for the planning document.
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        woViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        woViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        woViewSourceButton.setMaximumSize(new Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new Dimension(80, 23));
        woViewSourceButton.setToolTipText("View Source");
        // Same kind of button for the work order.
        woViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField");
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));
        // The source customer name is looked up from the source customer id text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), srcCustNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Customer lookup by custId, returning name, with an extra false argument and an org
        // filter. Note the binding strategy is READ_WRITE here, unlike most name lookups.
        binding.setConverter(new PostQueryConverter("Customer","custId","name", false){
                                public void refreshAdditionalWhereClauseColumnPairs(){
                            getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                            getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                        }
        });
        bindingGroup.addBinding(binding);

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        // Left block of source fields (120 + 197 pixels) followed by the view-source button. Right
        // block of planning and work-order keys (120 + 251 pixels) with their own buttons.
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcAppCodeTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostkeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(woRecKeyTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(mpsDocIdTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(invPostKeyuTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(woViewSourceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostkeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyuTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // Audit panel: creation and last-update stamps, record key and time stamp, all display
        // only.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // Dates are shown through non-editable pickers so they keep date formatting while staying
        // read only.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Header panel stacks the five section panels vertically with 2-pixel gaps. The widths
        // stretch to the scroll pane and the heights stay at preferred size.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 768, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(systemReferencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 715, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(systemReferencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header is wrapped in the scroll pane before that pane becomes the top half of the
        // split.
        scrollPane.setViewportView(headerPanel);

        fgrmasSplitPane.setTopComponent(scrollPane);

        tabbedPane1.setFont(new Font("SansSerif", 1, 12));
        tabbedPane1.setName("tabbedPane");

        fgrlinePanel.setName("taxDetailPanel");
        fgrlinePanel.setPreferredSize(new Dimension(761, 400));
        fgrlinePanel.setRequestFocusEnabled(false);

        fgrlineSplitPane.setBorder(null);
        // Lines take the top 180 pixels of the Line tab and batches get the rest.
        fgrlineSplitPane.setDividerLocation(180);
        fgrlineSplitPane.setDividerSize(4);
        fgrlineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // The table starts with no rows and no columns; it only becomes usable once a model with
        // columns replaces this one.
        fgrlineTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrlineScrollPane.setViewportView(fgrlineTable);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        // The total quantity is shown yellow and not editable. It changes only when
        // calculateTotals runs.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getTotalButton.setFont(new Font("Arial", 1, 12));
        // The button label is the Greek capital sigma, the summation sign.
        getTotalButton.setText("\u03a3");
        getTotalButton.setAutoscrolls(true);
        // Zero margin lets the single character fit inside the 23 by 23 button without clipping.
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // Totals are computed on demand through this button, not automatically on each line edit.
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        GroupLayout fgrlinePanel2Layout = new GroupLayout(fgrlinePanel2);
        fgrlinePanel2.setLayout(fgrlinePanel2Layout);
        // The leading container gap of at least 586 pixels pushes the quantity label, field and
        // total button to the right edge under the table.
        fgrlinePanel2Layout.setHorizontalGroup(
            fgrlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, fgrlinePanel2Layout.createSequentialGroup()
                .addContainerGap(586, Short.MAX_VALUE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        fgrlinePanel2Layout.setVerticalGroup(
            fgrlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, fgrlinePanel2Layout.createSequentialGroup()
                .addComponent(fgrlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(fgrlineScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(fgrlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // For a vertical split, the left component is the upper pane.
        fgrlineSplitPane.setLeftComponent(fgrlinePanel2);

        fgrlineBatchTabbedPane.setFont(new Font("SansSerif", 1, 12));

        fgrlineBatchPanel.setFont(new Font("SansSerif", 1, 12));
        fgrlineBatchPanel.setName("taxDetailPanel");
        fgrlineBatchPanel.setPreferredSize(new Dimension(761, 240));

        fgrlineBatchTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrlineBatchScrollPane.setViewportView(fgrlineBatchTable);

        clearBatchButton.setFont(new Font("SansSerif", 1, 12));
        clearBatchButton.setText("Clear Batch");
        clearBatchButton.setToolTipText(" Clear Batch");
        clearBatchButton.setMaximumSize(new Dimension(100, 23));
        clearBatchButton.setMinimumSize(new Dimension(100, 23));
        clearBatchButton.setPreferredSize(new Dimension(100, 23));
        // Clearing batches is delegated to doClearBatchButtonActionPerformed.
        clearBatchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearBatchButtonActionPerformed(evt);
            }
        });

        genBatchButton.setFont(new Font("SansSerif", 1, 12));
        genBatchButton.setText("Gen Batch");
        genBatchButton.setToolTipText("Generate Batch");
        genBatchButton.setMaximumSize(new Dimension(100, 23));
        genBatchButton.setMinimumSize(new Dimension(100, 23));
        genBatchButton.setPreferredSize(new Dimension(100, 23));
        // Batch generation is delegated to doGenBatchButtonActionPerformed.
        genBatchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genBatchButtonActionPerformed(evt);
            }
        });

        GroupLayout fgrlineBatchPanelLayout = new GroupLayout(fgrlineBatchPanel);
        fgrlineBatchPanel.setLayout(fgrlineBatchPanelLayout);
        // The batch toolbar stretches and the two 100-pixel buttons stay on its right, each with a
        // 2-pixel gap.
        fgrlineBatchPanelLayout.setHorizontalGroup(
            fgrlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE)
            .addGroup(fgrlineBatchPanelLayout.createSequentialGroup()
                .addComponent(fgrlineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(genBatchButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearBatchButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        fgrlineBatchPanelLayout.setVerticalGroup(
            fgrlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fgrlineBatchPanelLayout.createSequentialGroup()
                .addGroup(fgrlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(clearBatchButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genBatchButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrlineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(fgrlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        fgrlineBatchTabbedPane.addTab("Batch", fgrlineBatchPanel);

        // For a vertical split, the right component is the lower pane, holding the batch tab.
        fgrlineSplitPane.setRightComponent(fgrlineBatchTabbedPane);

        GroupLayout fgrlinePanelLayout = new GroupLayout(fgrlinePanel);
        fgrlinePanel.setLayout(fgrlinePanelLayout);
        fgrlinePanelLayout.setHorizontalGroup(
            fgrlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineSplitPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        fgrlinePanelLayout.setVerticalGroup(
            fgrlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineSplitPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
        );

        // Tab order as shown to the user: Line, Ref, QC Status, WIP, Exp.
        tabbedPane1.addTab("Line", fgrlinePanel);

        fgrrefTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrrefScrollPane.setViewportView(fgrrefTable);

        GroupLayout fgrrefPanelLayout = new GroupLayout(fgrrefPanel);
        fgrrefPanel.setLayout(fgrrefPanelLayout);
        fgrrefPanelLayout.setHorizontalGroup(
            fgrrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        fgrrefPanelLayout.setVerticalGroup(
            fgrrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fgrrefPanelLayout.createSequentialGroup()
                .addComponent(fgrrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(fgrrefScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane1.addTab("Ref", fgrrefPanel);

        qcmasTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        qcmasScrollPane.setViewportView(qcmasTable);

        GroupLayout qcmasPanelLayout = new GroupLayout(qcmasPanel);
        qcmasPanel.setLayout(qcmasPanelLayout);
        qcmasPanelLayout.setHorizontalGroup(
            qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(qcmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(qcmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        qcmasPanelLayout.setVerticalGroup(
            qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(qcmasPanelLayout.createSequentialGroup()
                .addComponent(qcmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(qcmasScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        // The tab title keeps its trailing space.
        tabbedPane1.addTab("QC Status ", qcmasPanel);

        fgrwipTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrwipScrollPane.setViewportView(fgrwipTable);

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer Wip");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        // Transfer of work in progress is delegated to doTransferButtonActionPerformed.
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        GroupLayout wipPanelLayout = new GroupLayout(wipPanel);
        wipPanel.setLayout(wipPanelLayout);
        wipPanelLayout.setHorizontalGroup(
            wipPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrwipEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrwipScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(wipPanelLayout.createSequentialGroup()
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        wipPanelLayout.setVerticalGroup(
            wipPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wipPanelLayout.createSequentialGroup()
                .addComponent(fgrwipEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(fgrwipScrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );

        tabbedPane1.addTab("WIP", wipPanel);

        fgrexpTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrexpScrollPane.setViewportView(fgrexpTable);

        GroupLayout fgrexpPanelLayout = new GroupLayout(fgrexpPanel);
        fgrexpPanel.setLayout(fgrexpPanelLayout);
        fgrexpPanelLayout.setHorizontalGroup(
            fgrexpPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrexpEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrexpScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        fgrexpPanelLayout.setVerticalGroup(
            fgrexpPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fgrexpPanelLayout.createSequentialGroup()
                .addComponent(fgrexpEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(fgrexpScrollPane, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane1.addTab("Exp", fgrexpPanel);

        fgrmasSplitPane.setRightComponent(tabbedPane1);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu gets the same status flag as the toolbar, so menu actions can depend
        // on document status too.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // The content pane puts the navigation toolbar on top at preferred height, with the split
        // pane filling the rest without gaps.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(fgrmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                    .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(fgrmasSplitPane, GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding collected above in one step. Fields show bean values from here
        // on, so this must stay the last binding step.
        bindingGroup.bind();
    }

    /**
     * Called for every close request, since the frame itself does nothing on close. Whether the
     * frame actually goes away depends on doExit.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt){
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Total quantity is recalculated only when the sigma button is pressed.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals();
    }

    /**
     * Thin handler; the transfer logic lives in doTransferButtonActionPerformed.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    /**
     * Thin handler for Clear Batch.
     */
    private void clearBatchButtonActionPerformed(ActionEvent evt) {
         doClearBatchButtonActionPerformed();
    }

    /**
     * Thin handler for Gen Batch.
     */
    private void genBatchButtonActionPerformed(ActionEvent evt) {
          doGenBatchButtonActionPerformed();
    }

    /**
     * Thin handler for viewing the source document.
     */
    private void viewSourceButtonActionPerformed(ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    /**
     * Thin handler for viewing the planning document.
     */
    private void mpsViewSourceButtonActionPerformed(ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }

    /**
     * Thin handler for viewing the work order.
     */
    private void woViewSourceButtonActionPerformed(ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }

}
