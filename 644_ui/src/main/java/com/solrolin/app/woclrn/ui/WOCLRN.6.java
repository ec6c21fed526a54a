package com.solrolin.app.woclrn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame that shows one Woclrmas header record in a scrolling top pane and its lines in a
 * tab in the bottom pane. Every header field is tied to componentBindingSource through
 * bindingGroup, so a field changes when the bean property it is bound to changes.
 */
public class WOCLRN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * One holder of home settings, shared by every converter below. The org-filtered name lookups
     * read the home org id from it each time they refresh their where clause, not once at build
     * time.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public javax.swing.JPanel basicInformationPanel;
    /**
     * The single bean that all header fields bind to. The navigation toolbar and the function menu
     * also read statusFlg from it, so replacing this object without rebinding leaves them showing
     * the old record.
     */
    private com.bririren.pst.entity.Woclrmas componentBindingSource;
    /**
     * Holds the editable flag that is passed on to the navigation toolbar's component
     * availability.
     */
    private BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel daddrNameLabel;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JTextField daddress4TextField;
    public javax.swing.JLabel dcityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcityNameTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField dcountryNameTextField;
    public javax.swing.JPanel delAddrInformationPanel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JTextField descriptionTextField;
    public javax.swing.JLabel dfaxLabel;
    public javax.swing.JTextField dfaxTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dphoneLabel;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JLabel dpostalcodeLabel;
    public javax.swing.JTextField dpostalcodeTextField;
    public javax.swing.JLabel dstateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JTextField dstateNameTextField;
    public javax.swing.JLabel dzoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField dzoneNameTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JButton getTotalButton;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JLabel invPostKeyLabel;
    public javax.swing.JTextField invPostKeyTextField;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JSplitPane masSplitPane;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel mpsDocIdLabel;
    public javax.swing.JTextField mpsDocIdTextField;
    public javax.swing.JLabel mpsItemRecKeyLabel;
    public javax.swing.JTextField mpsItemRecKeyTextField;
    public javax.swing.JLabel mpsRecKeyLabel;
    public javax.swing.JTextField mpsRecKeyTextField;
    public javax.swing.JButton mpsViewSourceButton;
    public javax.swing.JLabel planQtyLabel;
    public javax.swing.JTextField planQtyTextField;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel srcAppCodeLabel;
    public javax.swing.JTextField srcAppCodeTextField;
    public javax.swing.JLabel srcCustIdLabel;
    public javax.swing.JTextField srcCustIdTextField;
    public javax.swing.JTextField srcCustNameTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel srcItemRecKeyLabel;
    public javax.swing.JTextField srcItemRecKeyTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JLabel stkIdProdLabel;
    public javax.swing.JTextField stkIdProdNameTextField;
    public javax.swing.JTextField stkIdProdTextField;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JLabel storeIdLabel;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField storeNameTextField;
    public javax.swing.JLabel suppIdLabel;

    /**
     * Builds every component, wires its bindings and lays out the panels. Bindings are only
     * collected into bindingGroup here and do nothing until bind() runs at the end, so any new
     * binding must be added before that call.
     */
    private void initComponents() {
        // Created first because every binding step below adds to this group.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        // Created before any binding that names it as the source, so those bindings never see a
        // null source.
        componentBindingSource = new com.bririren.pst.entity.Woclrmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        masSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        woDocIdLabel = new javax.swing.JLabel();
        woDocIdTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        descriptionTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        statusFlgTextField = new javax.swing.JTextField();
        woTypeLabel = new javax.swing.JLabel();
        woTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        woDocIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        planQtyLabel = new javax.swing.JLabel();
        planQtyTextField = new javax.swing.JTextField();
        stkIdProdLabel = new javax.swing.JLabel();
        stkIdProdTextField = new javax.swing.JTextField();
        stkIdProdNameTextField = new javax.swing.JTextField();
        wotypeIdLabel = new javax.swing.JLabel();
        wotypeIdTextField = new javax.swing.JTextField();
        wotypeNameTextField = new javax.swing.JTextField();
        wotypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        delAddrInformationPanel = new javax.swing.JPanel();
        daddrNameLabel = new javax.swing.JLabel();
        daddrNameTextField = new javax.swing.JTextField();
        dcityIdLabel = new javax.swing.JLabel();
        daddress1Label = new javax.swing.JLabel();
        daddress1TextField = new javax.swing.JTextField();
        dstateIdLabel = new javax.swing.JLabel();
        daddress2Label = new javax.swing.JLabel();
        daddress2TextField = new javax.swing.JTextField();
        dcountryIdLabel = new javax.swing.JLabel();
        daddress3Label = new javax.swing.JLabel();
        daddress3TextField = new javax.swing.JTextField();
        dzoneIdLabel = new javax.swing.JLabel();
        daddress4Label = new javax.swing.JLabel();
        dpostalcodeTextField = new javax.swing.JTextField();
        dpostalcodeLabel = new javax.swing.JLabel();
        daddress4TextField = new javax.swing.JTextField();
        dfaxLabel = new javax.swing.JLabel();
        dfaxTextField = new javax.swing.JTextField();
        dphoneLabel = new javax.swing.JLabel();
        dphoneTextField = new javax.swing.JTextField();
        dcityNameTextField = new javax.swing.JTextField();
        dcityIdTextField = new javax.swing.JTextField();
        dcityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dstateIdTextField = new javax.swing.JTextField();
        dstateNameTextField = new javax.swing.JTextField();
        dstateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dcountryIdTextField = new javax.swing.JTextField();
        dcountryNameTextField = new javax.swing.JTextField();
        dcountryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneNameTextField = new javax.swing.JTextField();
        dzoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        supplierAddrLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        systemReferencePanel = new javax.swing.JPanel();
        mpsRecKeyLabel = new javax.swing.JLabel();
        mpsRecKeyTextField = new javax.swing.JTextField();
        woRecKeyLabel = new javax.swing.JLabel();
        woRecKeyTextField = new javax.swing.JTextField();
        mpsItemRecKeyLabel = new javax.swing.JLabel();
        mpsItemRecKeyTextField = new javax.swing.JTextField();
        srcAppCodeLabel = new javax.swing.JLabel();
        srcAppCodeTextField = new javax.swing.JTextField();
        srcRecKeyLabel = new javax.swing.JLabel();
        srcRecKeyTextField = new javax.swing.JTextField();
        srcItemRecKeyLabel = new javax.swing.JLabel();
        srcItemRecKeyTextField = new javax.swing.JTextField();
        srcCustIdLabel = new javax.swing.JLabel();
        srcCustIdTextField = new javax.swing.JTextField();
        srcDocIdLabel = new javax.swing.JLabel();
        srcDocIdTextField = new javax.swing.JTextField();
        viewSourceButton = new javax.swing.JButton();
        srcCustNameTextField = new javax.swing.JTextField();
        woViewSourceButton = new javax.swing.JButton();
        mpsDocIdLabel = new javax.swing.JLabel();
        mpsDocIdTextField = new javax.swing.JTextField();
        mpsViewSourceButton = new javax.swing.JButton();
        invPostKeyLabel = new javax.swing.JLabel();
        invPostKeyTextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        tabbedPane1 = new javax.swing.JTabbedPane();
        woclrlinePanel = new javax.swing.JPanel();
        woclrlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        woclrlineScrollPane = new javax.swing.JScrollPane();
        woclrlineTable = new javax.swing.JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        getTotalButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        // Swing will not hide or dispose the frame by itself. Closing goes only through
        // formInternalFrameClosing, so whatever that handler decides is the whole close behaviour.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WOCLRN");
        setName("JInternalFrame");
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Of all the frame events, only closing is handled. The other methods are empty because
        // the listener interface requires them.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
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

        // Two-way link from componentEditable.editable to the toolbar's component availability, so
        // a change on either side updates the other.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar gets the document status so it can reflect it; the same status is also
        // passed to functionMenu near the end of this method.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        masSplitPane.setBorder(null);
        // The header pane starts 206 pixels tall. The line tab takes the rest of the frame height.
        masSplitPane.setDividerLocation(206);
        masSplitPane.setDividerSize(4);
        masSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // Always shows a vertical bar, so the header panels keep the same width whether or not
        // they overflow.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Display only; the id is written into the bean by other code, not typed here.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Bound READ_WRITE although the field cannot be edited, so only programmatic text changes
        // flow back to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woDocIdLabel.setText("WO Doc Id:");
        woDocIdLabel.setName("woDocIdLabel");
        woDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        woDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Its component name matches docIdTextField's name, so a lookup by name cannot tell the
        // two apart.
        woDocIdTextField.setName("docIdTextField");
        woDocIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Editable and filled either by typing or by woDocIdLovButton at position 1. Both paths
        // reach the bean through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woDocId}"), woDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setEditable(false);
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField");
        // READ from the id text field, not from the bean, so the name follows whatever the id
        // field shows, including unsaved input. The converter turns the id into a project name;
        // nothing is written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The project-name lookup comes from the factory preset and adds no org filter here.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField");
        // Same pattern as the project name: the user name is looked up from the displayed user id
        // and is read only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        descriptionTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up the EpDept name for the typed deptId. The extra where-clause pair limits the
        // match to the home org, so a department id that exists only in another org shows no name.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // Called by the converter before each query, so the org id is current when the query
            // runs, not fixed when the frame was built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The names and values arrays are matched by position; their lengths must stay
                // equal.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // The "DEPT" list of values writes the chosen id into deptIdTextField, which then updates
        // the bean and triggers the name lookup above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee names are filtered to the home org in the same way as departments.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // suppId is editable and can also be filled by suppIdLovButton at position 1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setName("vslIdNameTextField");
        // Unlike the other name fields, the supplier name is bound READ_WRITE to the bean's
        // suppName and is editable. It is stored on the record rather than looked up, so a typed
        // name is saved as is.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // Fills the name field from the list's fourth value, so choosing a supplier sets both the
        // id and the stored name in one step.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField");
        // READ only: the status is shown as its system-constant text and is never written back
        // from this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Maps the stored status code through the MATRMAS STATUS_FLG constants, using the home
        // settings to pick the text.
        binding.setConverter(new SystemConstantConverter("MATRMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        woTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel");
        woTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Always disabled here, so woType is shown but only ever set by code. Its choices come
        // from MATRMAS WO_TYPE.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("MATRMAS");
        // Binds selectedItem, so the bean value must match one of the combo's items or the
        // selection shows blank.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woType}"), woTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The store name is taken from the store id text and filtered to the home org, like the
        // department lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The product name for stkId comes from the Stkmas name preset; it is read only and
        // follows the displayed id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies stkIdTextField's background, so it follows the look of a field
        // that is always read only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The text area scrolls inside remarkScrollPane; it is three rows high by default and the
        // layout below gives the pane 69 pixels.
        remarkScrollPane.setViewportView(remarkTextArea);

        woDocIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        woDocIdLovButton.setSpecifiedLovId("WOMAS3");
        woDocIdLovButton.setTextFieldForValueAtPosition1(woDocIdTextField);

        planQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        planQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        planQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel");
        planQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        planQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        planQtyTextField.setName("nameLangTextField");
        planQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Display only; planQty reaches the screen through the number converter below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${planQty}"), planQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Formats the number with the shared quantity format for this field. Text that the
        // converter cannot parse does not reach the bean.
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdProdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel");
        stkIdProdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdProdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkIdProd}"), stkIdProdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdProdNameTextField.setName("deptNameTextField");
        stkIdProdNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The produced stock name uses the same Stkmas name preset as stkId, but reads from the
        // stkIdProd field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkIdProdNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        wotypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        wotypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel");
        wotypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        wotypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        wotypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wotypeId}"), wotypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        wotypeNameTextField.setName("deptNameTextField");
        wotypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The description lookup for wotypeId comes from the Wotype description preset.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), wotypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // Selecting from "WOTYPE" fills wotypeIdTextField only; the description then follows
        // through the binding above.
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(woDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(woDocIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(descriptionTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE))
                                    .addComponent(docIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                            .addComponent(suppNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(wotypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(wotypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(wotypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkIdProdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkIdProdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdProdNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                                .addGap(25, 25, 25))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
                                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                                                    .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                                                    .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(planQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(planQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(woDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woDocIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(woTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(woTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkIdProdNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdProdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(stkIdProdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(planQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        delAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel");

        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddrNameTextField.setName("shipIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress1TextField.setName("shipAddress1TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress2TextField.setName("shipAddress3TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress3TextField.setName("shipCityIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dfaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dphoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dphoneTextField.setName("shipFaxTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The city name is read from the displayed city id, not from the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcityIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        // A city choice fills three fields at once: city at position 1, state at 2 and country at
        // 3. Each then writes its own bean property through its own binding.
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The current state id becomes the city list's parameter, which narrows city choices to
        // that state. If the state is blank, the parameter is blank as well.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dstateIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        // A state choice fills the state field and its country, without clearing the city that was
        // chosen before.
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The country id becomes the state list's parameter, so the chain runs country, then
        // state, then city.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcountryIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // Country is the top of the chain and takes no parameter.
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dzoneIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier id becomes this list's parameter, so the address choices follow the
        // supplier shown in the header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), supplierAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout delAddrInformationPanelLayout = new javax.swing.GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(supplierAddrLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierAddrLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel");

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        systemReferencePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel");

        mpsRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel");
        mpsRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mpsRecKeyTextField.setName("mpsRecKeyTextField");
        mpsRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woRecKeyLabel.setText("Wo Rec Key:");
        woRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel");
        woRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        woRecKeyTextField.setName("woRecKeyTextField");
        woRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woRecKey}"), woRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsItemRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel");
        mpsItemRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField");
        mpsItemRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcAppCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel");
        srcAppCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcAppCodeTextField.setName("woRecKeyTextField");
        srcAppCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAppCode}"), srcAppCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcRecKeyTextField.setName("woRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcItemRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel");
        srcItemRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcItemRecKeyTextField.setName("mpsRecKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcCustIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel");
        srcCustIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcCustIdTextField.setName("mpsRecKeyTextField");
        srcCustIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCustId}"), srcCustIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel");
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcDocIdTextField.setName("woRecKeyTextField");
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        viewSourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new java.awt.Dimension(80, 23));
        viewSourceButton.setMinimumSize(new java.awt.Dimension(80, 23));
        viewSourceButton.setPreferredSize(new java.awt.Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
        // The three view-source buttons only pass on to the do... methods; what each one opens is
        // decided there.
        viewSourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcCustNameTextField.setName("mpsRecKeyTextField");
        srcCustNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), srcCustNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Customer names for the source customer id are limited to the home org, in the same way
        // as the other org-filtered lookups.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        woViewSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woViewSourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        woViewSourceButton.setMaximumSize(new java.awt.Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new java.awt.Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new java.awt.Dimension(80, 23));
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel");
        mpsDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mpsDocIdTextField.setName("mpsRecKeyTextField");
        mpsDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsDocId}"), mpsDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsViewSourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setMaximumSize(new java.awt.Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new java.awt.Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new java.awt.Dimension(80, 23));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invPostKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invPostKeyLabel.setName("mpsItemRecKeyLabel");
        invPostKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invPostKeyTextField.setName("mpsItemRecKeyTextField");
        invPostKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout systemReferencePanelLayout = new javax.swing.GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srcItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addComponent(srcItemRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcAppCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mpsDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mpsDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(woRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsItemRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mpsViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(invPostKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addGap(25, 25, 25)))
            )
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Display only. The create and last-update dates are shown but not edited here.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 778, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(systemReferencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 714, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(systemReferencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The whole stack of header panels scrolls as one view; the five panels keep their
        // preferred heights and are separated by 2-pixel gaps.
        scrollPane.setViewportView(headerPanel);

        // Header on top, line tab below, matching the vertical split set earlier.
        masSplitPane.setTopComponent(scrollPane);

        tabbedPane1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane1.setName("tabbedPane");

        woclrlinePanel.setName("taxDetailPanel");
        woclrlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        woclrlinePanel.setRequestFocusEnabled(false);

        // Starts with no rows and no columns. The line table gets its real model from outside this
        // builder.
        woclrlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        woclrlineScrollPane.setViewportView(woclrlineTable);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        // Yellow background marks the total as a computed value that cannot be typed.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The sigma sign is the only label. The tooltip gives the meaning, and the 23-pixel size
        // with zero margins keeps the glyph inside the button.
        getTotalButton.setText("Σ");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        getTotalButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout woclrlinePanelLayout = new javax.swing.GroupLayout(woclrlinePanel);
        woclrlinePanel.setLayout(woclrlinePanelLayout);
        woclrlinePanelLayout.setHorizontalGroup(
            woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(woclrlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(woclrlineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, woclrlinePanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 590, Short.MAX_VALUE)
                        .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
            .addGroup(woclrlinePanelLayout.createSequentialGroup()
                .addComponent(woclrlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 759, Short.MAX_VALUE)
                .addGap(20, 20, 20))
        );
        woclrlinePanelLayout.setVerticalGroup(
            woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(woclrlinePanelLayout.createSequentialGroup()
                .addComponent(woclrlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(woclrlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        tabbedPane1.addTab("Line", woclrlinePanel);

        masSplitPane.setRightComponent(tabbedPane1);

        menuBar.setName("menuBar");
        // The function menu receives the same status as the toolbar, so both read one bean
        // property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(masSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(masSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Starts all collected bindings at once. Fields show bean values only after this call, and
        // a binding added later would need its own bind.
        bindingGroup.bind();
    }

    /**
     * Every close request ends here because of DO_NOTHING_ON_CLOSE. onlineDocumentHeaderModule
     * must be assigned before the user can close the frame.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
onlineDocumentHeaderModule.doExit();
    }

    /**
     * The total is recalculated only when the sigma button is pressed, so it can be out of date
     * after the lines change.
     */
    private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {
        calculateTotals();
    }

    private void viewSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void woViewSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }

    private void mpsViewSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }

}
