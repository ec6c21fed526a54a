package com.solrolin.app.wpon.ui;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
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
import javax.swing.JCheckBox;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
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
import org.jdesktop.swingx.JXDatePicker;

public class WPON extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JLabel addrNameLabel;
    public JTextField addrNameTextField;
    public JLabel address1Label;
    public JTextField address1TextField;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel address4Label;
    public JTextField address4TextField;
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
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private Wpomas componentBindingSource;
    private BooleanBean componentEditable;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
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
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker dlyDateDatePicker;
    public JLabel dlyDateLabel;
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

    /**
     * Builds every widget of the form and wires it to the bound document header. The bindings are
     * only collected into bindingGroup here. None of them is live until the bind() call at the
     * very end, so new bindings must be added before that call.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Wpomas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        splitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        ccToLabel = new JLabel();
        ccToTextField = new JTextField();
        attnToLabel = new JLabel();
        attnToTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        taxIdLabel = new JLabel();
        taxRateTextField = new JTextField();
        suppRefLabel = new JLabel();
        suppRefTextField = new JTextField();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        taxFlgCheckBox = new JCheckBox();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        nameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        termNameTextField = new JTextField();
        termIdLovButton = new GeneralLovButton();
        dlyDateDatePicker = new JXDatePicker();
        dlyDateLabel = new JLabel();
        discChrTextField = new JTextField();
        discChrLabel = new JLabel();
        lumpsumDiscLabel = new JLabel();
        lumpsumDiscTextField = new JTextField();
        statusFlgTextField = new JTextField();
        discNumTextField = new JTextField();
        taxIdComboBox = new InputTaxComboBox();
        stkIdProdLabel = new JLabel();
        stkIdProdTextField = new JTextField();
        stkIdProdNameTextField = new JTextField();
        moreInformationPanel = new JPanel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        purtypeIdTextField = new JTextField();
        purtypeIdLabel = new JLabel();
        purtypeNameTextField = new JTextField();
        purtypeIdLovButton = new GeneralLovButton();
        tradeIdTextField = new JTextField();
        tradeIdLabel = new JLabel();
        tradeNameTextField = new JTextField();
        tradeIdLovButton = new GeneralLovButton();
        transportIdTextField = new JTextField();
        transportIdLabel = new JLabel();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        purcat1IdLabel = new JLabel();
        purcat1IdTextField = new JTextField();
        purcat1IdLovButton = new GeneralLovButton();
        purcat1NameTextField = new JTextField();
        purcat2IdLabel = new JLabel();
        purcat2IdTextField = new JTextField();
        purcat2NameTextField = new JTextField();
        purcat2IdLovButton = new GeneralLovButton();
        purcat3IdLabel = new JLabel();
        purcat3IdTextField = new JTextField();
        purcat3NameTextField = new JTextField();
        purcat3IdLovButton = new GeneralLovButton();
        billAddrInformationPanel = new JPanel();
        addrNameLabel = new JLabel();
        addrNameTextField = new JTextField();
        cityIdLabel = new JLabel();
        address1Label = new JLabel();
        address1TextField = new JTextField();
        stateIdLabel = new JLabel();
        address2Label = new JLabel();
        address2TextField = new JTextField();
        countryIdLabel = new JLabel();
        address3Label = new JLabel();
        address3TextField = new JTextField();
        zoneIdLabel = new JLabel();
        address4Label = new JLabel();
        postalcodeTextField = new JTextField();
        postalcodeLabel = new JLabel();
        address4TextField = new JTextField();
        faxLabel = new JLabel();
        faxTextField = new JTextField();
        phoneLabel = new JLabel();
        phoneTextField = new JTextField();
        cityNameTextField = new JTextField();
        cityIdTextField = new JTextField();
        cityIdLovButton = new GeneralLovButton();
        stateIdTextField = new JTextField();
        stateNameTextField = new JTextField();
        stateIdLovButton = new GeneralLovButton();
        countryIdTextField = new JTextField();
        countryNameTextField = new JTextField();
        countryIdLovButton = new GeneralLovButton();
        zoneIdTextField = new JTextField();
        zoneNameTextField = new JTextField();
        zoneIdLovButton = new GeneralLovButton();
        jLabel1 = new JLabel();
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
        jLabel2 = new JLabel();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new JTextField();
        anaName10TextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        referenceInformationPanel = new JPanel();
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
        srcCodeLabel = new JLabel();
        srcCodeTextField = new JTextField();
        srcDocLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        srcLocLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcReckeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcLineReckeyLabel = new JLabel();
        srcLineRecKeyTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        wpolinePanel = new JPanel();
        wpolineEpbTableToolBar = new EpbTableToolBar();
        wpolineScrollPane = new JScrollPane();
        wpolineTable = new JTable();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalLineTotalLabel = new JLabel();
        totalLineTotalTextField = new JTextField();
        totalLineTaxLabel = new JLabel();
        totalLineTaxTextField = new JTextField();
        totalLineNetLabel = new JLabel();
        totalLineNetTextField = new JTextField();
        getTotalButton = new JButton();
        wporefPanel = new JPanel();
        wporefEpbTableToolBar = new EpbTableToolBar();
        wporefScrollPane = new JScrollPane();
        wporefTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();
        setClosable(true);
        // Closing is handled in formInternalFrameClosing rather than by Swing. That handler hands
        // the exit to onlineDocumentHeaderModule, which must therefore be set before the user can
        // close the frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WPON");
        setName("JInternalFrame"); // NOI18N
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
        // Keeps the navigation toolbar's component availability in step with the editable flag
        // held in componentEditable.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The navigation toolbar gets the document status so its actions can depend on it. The
        // function menus and batch menu bind the same statusFlg further down.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        splitPane.setBorder(null);
        splitPane.setDividerLocation(206);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setName("scrollPane"); // NOI18N
        headerPanel.setPreferredSize(new Dimension(768, 1047));
        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N
        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));
        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new Font("SansSerif", 1, 12));
        ccToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel"); // NOI18N
        ccToLabel.setPreferredSize(new Dimension(120, 23));
        ccToTextField.setEditable(false);
        ccToTextField.setFont(new Font("SansSerif", 0, 12));
        ccToTextField.setName("docIdTextField"); // NOI18N
        ccToTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ccTo}"), ccToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attnToLabel.setFont(new Font("SansSerif", 1, 12));
        attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new Dimension(120, 23));
        attnToLabel.setMinimumSize(new Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new Dimension(120, 23));
        attnToTextField.setEditable(false);
        attnToTextField.setFont(new Font("SansSerif", 0, 12));
        attnToTextField.setName("docIdTextField"); // NOI18N
        attnToTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attnTo}"), attnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));
        projIdTextField.setEditable(false);
        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N
        // READ only: the name is looked up from the id text and never written back. Changing the
        // id field alone refreshes this display.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);
        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new Font("SansSerif", 1, 12));
        taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new Dimension(120, 23));
        taxIdLabel.setMinimumSize(new Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel"); // NOI18N
        taxIdLabel.setPreferredSize(new Dimension(120, 23));
        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField"); // NOI18N
        taxRateTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        suppRefLabel.setFont(new Font("SansSerif", 1, 12));
        suppRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppRefLabel.setText("Supp Ref:");
        suppRefLabel.setName("permitNoLabel"); // NOI18N
        suppRefLabel.setPreferredSize(new Dimension(120, 23));
        suppRefTextField.setEditable(false);
        suppRefTextField.setFont(new Font("SansSerif", 0, 12));
        suppRefTextField.setName("docIdTextField"); // NOI18N
        suppRefTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppRef}"), suppRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));
        ourRefTextField.setEditable(false);
        ourRefTextField.setFont(new Font("SansSerif", 0, 12));
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ourRef}"), ourRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));
        deptIdTextField.setEditable(false);
        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name lookup is narrowed by orgId as well as deptId, so the same id can
        // resolve per organisation. The org value is read from applicationHomeVariable each time
        // the pairs are refreshed, not captured once.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        taxFlgCheckBox.setToolTipText("Tax Flg");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFlg}"), taxFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable taxFlg shows as an unticked box rather than failing the binding.
        // YesNoAndBoolean converts between the stored yes/no value and the checkbox state.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));
        empIdTextField.setEditable(false);
        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Same orgId-scoped lookup as the department name, here for the employee name.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);
        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));
        suppIdTextField.setEditable(false);
        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setEditable(false);
        nameTextField.setFont(new Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField"); // NOI18N
        // The supplier name is bound straight to the record's name property rather than looked up.
        // The supplier list fills it through value position 4 below.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(nameTextField);
        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));
        currIdComboBox.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Binds through this frame's applicationHomeVariable, so the currency list is scoped to
        // the home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setEditable(false);
        currRateTextField.setFont(new Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        termIdLabel.setFont(new Font("SansSerif", 1, 12));
        termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        termIdLabel.setText("Term Id:");
        termIdLabel.setMaximumSize(new Dimension(120, 23));
        termIdLabel.setMinimumSize(new Dimension(120, 23));
        termIdLabel.setName("vslIdLabel"); // NOI18N
        termIdLabel.setPreferredSize(new Dimension(120, 23));
        termIdTextField.setEditable(false);
        termIdTextField.setFont(new Font("SansSerif", 0, 12));
        termIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${termId}"), termIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new Font("SansSerif", 0, 12));
        termNameTextField.setName("deptNameTextField"); // NOI18N
        termNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, termIdTextField, ELProperty.create("${text}"), termNameTextField, BeanProperty.create("text"));
        // Same orgId-scoped lookup as the department name, here for the term name.
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        termIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);
        dlyDateDatePicker.setEditable(false);
        dlyDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        dlyDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dlyDate}"), dlyDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateLabel.setText("Delivery Date:");
        dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel"); // NOI18N
        dlyDateLabel.setPreferredSize(new Dimension(120, 23));
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new Dimension(120, 23));
        discChrLabel.setMinimumSize(new Dimension(120, 23));
        discChrLabel.setName("vslIdLabel"); // NOI18N
        discChrLabel.setPreferredSize(new Dimension(120, 23));
        lumpsumDiscLabel.setFont(new Font("SansSerif", 1, 12));
        lumpsumDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel"); // NOI18N
        lumpsumDiscLabel.setPreferredSize(new Dimension(120, 23));
        lumpsumDiscTextField.setEditable(false);
        lumpsumDiscTextField.setFont(new Font("SansSerif", 0, 12));
        lumpsumDiscTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // READ only: statusFlg is shown as the text of the WPOMAS STATUS_FLG system constant,
        // never as the raw flag, and the text is not written back.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("WPOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        taxIdComboBox.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Scopes the tax list to the home org, the same way as the currency combo box.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), taxIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdProdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel"); // NOI18N
        stkIdProdLabel.setPreferredSize(new Dimension(120, 23));
        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkIdProd}"), stkIdProdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdNameTextField.setName("deptNameTextField"); // NOI18N
        stkIdProdNameTextField.setPreferredSize(new Dimension(150, 23));
        // Unlike most name fields this one is READ_WRITE. The name text can therefore flow back
        // into stkIdProdTextField through the converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, ELProperty.create("${text}"), stkIdProdNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdProdNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                    .addComponent(suppRefTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                    .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                    .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxFlgCheckBox)))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(projIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dlyDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(discChrLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(termNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                        .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                        .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))))
                            .addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addContainerGap())))))
        );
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
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N
        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));
        remarkScrollPane.setName("remarkScrollPane"); // NOI18N
        remarkTextArea.setEditable(false);
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remarks area takes its background from tradeIdTextField, so it is shaded the same
        // way as the other read-only fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);
        purtypeIdTextField.setEditable(false);
        purtypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        purtypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purtypeId}"), purtypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purtypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        purtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purtypeIdLabel.setText("Purtype Id:");
        purtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        purtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        purtypeIdLabel.setName("vslIdLabel"); // NOI18N
        purtypeIdLabel.setPreferredSize(new Dimension(120, 23));
        purtypeNameTextField.setEditable(false);
        purtypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        purtypeNameTextField.setName("deptNameTextField"); // NOI18N
        purtypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, purtypeIdTextField, ELProperty.create("${text}"), purtypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        bindingGroup.addBinding(binding);

        purtypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        purtypeIdLovButton.setTextFieldForValueAtPosition1(purtypeIdTextField);
        tradeIdTextField.setEditable(false);
        tradeIdTextField.setFont(new Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${tradeId}"), tradeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new Font("SansSerif", 1, 12));
        tradeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel"); // NOI18N
        tradeIdLabel.setPreferredSize(new Dimension(120, 23));
        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new Font("SansSerif", 0, 12));
        tradeNameTextField.setName("deptNameTextField"); // NOI18N
        tradeNameTextField.setPreferredSize(new Dimension(150, 23));
        // READ_WRITE, like the pur cat name bindings below. The display name can flow back into
        // its id field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${text}"), tradeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);
        transportIdTextField.setEditable(false);
        transportIdTextField.setFont(new Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transportId}"), transportIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new Font("SansSerif", 1, 12));
        transportIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new Dimension(120, 23));
        transportIdLabel.setMinimumSize(new Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel"); // NOI18N
        transportIdLabel.setPreferredSize(new Dimension(120, 23));
        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new Font("SansSerif", 0, 12));
        transportNameTextField.setName("deptNameTextField"); // NOI18N
        transportNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, transportIdTextField, ELProperty.create("${text}"), transportNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);
        purcat1IdLabel.setFont(new Font("SansSerif", 1, 12));
        purcat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat1IdLabel.setText("Pur Cat1 Id:");
        purcat1IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat1IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat1IdLabel.setName("vslIdLabel"); // NOI18N
        purcat1IdLabel.setPreferredSize(new Dimension(120, 23));
        purcat1IdTextField.setEditable(false);
        purcat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        purcat1IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purcat1Id}"), purcat1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        purcat1IdLovButton.setTextFieldForValueAtPosition1(purcat1IdTextField);
        purcat1NameTextField.setEditable(false);
        purcat1NameTextField.setFont(new Font("SansSerif", 0, 12));
        purcat1NameTextField.setName("deptNameTextField"); // NOI18N
        purcat1NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, ELProperty.create("${text}"), purcat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLabel.setFont(new Font("SansSerif", 1, 12));
        purcat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat2IdLabel.setText(" Pur Cat2 Id:");
        purcat2IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat2IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat2IdLabel.setName("vslIdLabel"); // NOI18N
        purcat2IdLabel.setPreferredSize(new Dimension(120, 23));
        purcat2IdTextField.setEditable(false);
        purcat2IdTextField.setFont(new Font("SansSerif", 0, 12));
        purcat2IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purcat2Id}"), purcat2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat2NameTextField.setEditable(false);
        purcat2NameTextField.setFont(new Font("SansSerif", 0, 12));
        purcat2NameTextField.setName("deptNameTextField"); // NOI18N
        purcat2NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, ELProperty.create("${text}"), purcat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        purcat2IdLovButton.setTextFieldForValueAtPosition1(purcat2IdTextField);
        // The parent category id feeds the pur cat 2 list as its parameter, so cat2 choices follow
        // cat1. Cat3 follows cat2 in the same way below.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, ELProperty.create("${text}"), purcat2IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        purcat3IdLabel.setFont(new Font("SansSerif", 1, 12));
        purcat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purcat3IdLabel.setText(" Pur Cat3 Id:");
        purcat3IdLabel.setMaximumSize(new Dimension(120, 23));
        purcat3IdLabel.setMinimumSize(new Dimension(120, 23));
        purcat3IdLabel.setName("vslIdLabel"); // NOI18N
        purcat3IdLabel.setPreferredSize(new Dimension(120, 23));
        purcat3IdTextField.setEditable(false);
        purcat3IdTextField.setFont(new Font("SansSerif", 0, 12));
        purcat3IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${purcat3Id}"), purcat3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat3NameTextField.setEditable(false);
        purcat3NameTextField.setFont(new Font("SansSerif", 0, 12));
        purcat3NameTextField.setName("deptNameTextField"); // NOI18N
        purcat3NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat3IdTextField, ELProperty.create("${text}"), purcat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        bindingGroup.addBinding(binding);

        purcat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        purcat3IdLovButton.setTextFieldForValueAtPosition1(purcat3IdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, ELProperty.create("${text}"), purcat3IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                    .addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N
        addrNameLabel.setFont(new Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        addrNameLabel.setText("Addr Name:");
        addrNameLabel.setName("custIdLabel"); // NOI18N
        addrNameTextField.setEditable(false);
        addrNameTextField.setFont(new Font("SansSerif", 0, 12));
        addrNameTextField.setName("shipIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${addrName}"), addrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N
        address1Label.setFont(new Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new Dimension(120, 23));
        address1Label.setMinimumSize(new Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new Dimension(120, 23));
        address1TextField.setEditable(false);
        address1TextField.setFont(new Font("SansSerif", 0, 12));
        address1TextField.setName("shipAddress1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new Dimension(120, 23));
        stateIdLabel.setMinimumSize(new Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new Dimension(120, 23));
        address2Label.setFont(new Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new Dimension(120, 23));
        address2Label.setMinimumSize(new Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new Dimension(120, 23));
        address2TextField.setEditable(false);
        address2TextField.setFont(new Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new Dimension(120, 23));
        countryIdLabel.setMinimumSize(new Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new Dimension(120, 23));
        address3Label.setFont(new Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new Dimension(120, 23));
        address3Label.setMinimumSize(new Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new Dimension(120, 23));
        address3TextField.setEditable(false);
        address3TextField.setFont(new Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new Dimension(120, 23));
        address4Label.setFont(new Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new Dimension(120, 23));
        address4Label.setMinimumSize(new Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new Dimension(120, 23));
        postalcodeTextField.setEditable(false);
        postalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new Dimension(120, 23));
        address4TextField.setEditable(false);
        address4TextField.setFont(new Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new Dimension(120, 23));
        faxLabel.setMinimumSize(new Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new Dimension(120, 23));
        faxTextField.setEditable(false);
        faxTextField.setFont(new Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new Dimension(120, 23));
        phoneLabel.setMinimumSize(new Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new Dimension(120, 23));
        phoneTextField.setEditable(false);
        phoneTextField.setFont(new Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setEditable(false);
        cityIdTextField.setFont(new Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        // The city list also fills the state and country ids at positions 2 and 3. The selected
        // state id is fed back in as the list parameter.
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), cityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setEditable(false);
        stateIdTextField.setFont(new Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stateIdTextField, ELProperty.create("${text}"), stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        // The state list also fills the country id, and is itself filtered by the current country
        // id.
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), stateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setEditable(false);
        countryIdTextField.setFont(new Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, countryIdTextField, ELProperty.create("${text}"), countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);
        zoneIdTextField.setEditable(false);
        zoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);
        jLabel1.setFont(new Font("SansSerif", 1, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setName("shipNameLabel"); // NOI18N
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(address1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N
        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N
        daddrNameTextField.setEditable(false);
        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setName("shipIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel"); // NOI18N
        daddress1Label.setFont(new Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label"); // NOI18N
        daddress1Label.setPreferredSize(new Dimension(120, 23));
        daddress1TextField.setEditable(false);
        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));
        daddress2Label.setFont(new Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label"); // NOI18N
        daddress2Label.setPreferredSize(new Dimension(120, 23));
        daddress2TextField.setEditable(false);
        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));
        daddress3Label.setFont(new Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel"); // NOI18N
        daddress3Label.setPreferredSize(new Dimension(120, 23));
        daddress3TextField.setEditable(false);
        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));
        daddress4Label.setFont(new Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        daddress4Label.setPreferredSize(new Dimension(120, 23));
        dpostalcodeTextField.setEditable(false);
        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));
        daddress4TextField.setEditable(false);
        daddress4TextField.setFont(new Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new Dimension(120, 23));
        dfaxTextField.setEditable(false);
        dfaxTextField.setFont(new Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new Dimension(120, 23));
        dphoneTextField.setEditable(false);
        dphoneTextField.setFont(new Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setEditable(false);
        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The delivery address repeats the billing city/state/country chain on the d-prefixed
        // fields.
        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setEditable(false);
        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setEditable(false);
        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);
        dzoneIdTextField.setEditable(false);
        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);
        jLabel2.setFont(new Font("SansSerif", 1, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setName("shipNameLabel"); // NOI18N
        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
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
                    .addComponent(dphoneTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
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
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N
        anaId1Label.setFont(new Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N
        anaId1TextField.setEditable(false);
        anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        // Each analysis name is resolved through its own LOV button. Returning the wrong button
        // would show names from another analysis code.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N
        anaId2TextField.setEditable(false);
        anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N
        anaId3TextField.setEditable(false);
        anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N
        anaId4TextField.setEditable(false);
        anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N
        anaId5TextField.setEditable(false);
        anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));
        anaId6TextField.setEditable(false);
        anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));
        anaId7TextField.setEditable(false);
        anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));
        anaId8TextField.setEditable(false);
        anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));
        anaId9TextField.setEditable(false);
        anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));
        anaId10TextField.setEditable(false);
        anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        // The GLANAID number in each code matches the digit of its anaId field, so the numbers
        // must stay paired when buttons are added or reordered.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);
        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);
        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);
        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);
        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);
        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);
        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);
        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);
        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);
        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wpon/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0))
        );
        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N
        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));
        ref2TextField.setEditable(false);
        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));
        ref3TextField.setEditable(false);
        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));
        ref4TextField.setEditable(false);
        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N
        creatDateLabel.setFont(new Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));
        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));
        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N
        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setName("recKeyLabel"); // NOI18N
        srcCodeTextField.setEditable(false);
        srcCodeTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocLabel.setText("Src Doc Id:");
        srcDocLabel.setName("recKeyLabel"); // NOI18N
        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocLabel.setFont(new Font("SansSerif", 1, 12));
        srcLocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocLabel.setText("Src Loc Id:");
        srcLocLabel.setName("recKeyLabel"); // NOI18N
        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcReckeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcReckeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcReckeyLabel.setText("Src Rec Key:");
        srcReckeyLabel.setName("recKeyLabel"); // NOI18N
        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLineReckeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcLineReckeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLineReckeyLabel.setText("Src Line Rec Key:");
        srcLineReckeyLabel.setName("recKeyLabel"); // NOI18N
        srcLineRecKeyTextField.setEditable(false);
        srcLineRecKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLineRecKey}"), srcLineRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcReckeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcCodeTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLineReckeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcLineRecKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLineReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLineRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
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
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        scrollPane.setViewportView(headerPanel);
        splitPane.setLeftComponent(scrollPane);
        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        // The line and reference tables start with an empty model. Their columns are not defined
        // here.
        wpolineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        wpolineScrollPane.setViewportView(wpolineTable);
        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineTotalLabel.setFont(new Font("SansSerif", 1, 12));
        totalLineTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Grand Total:");
        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new Color(255, 255, 0));
        totalLineTotalTextField.setFont(new Font("SansSerif", 1, 12));
        totalLineTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineTaxLabel.setFont(new Font("SansSerif", 1, 12));
        totalLineTaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineTaxLabel.setText("Tax:");
        totalLineTaxTextField.setEditable(false);
        totalLineTaxTextField.setBackground(new Color(255, 255, 0));
        totalLineTaxTextField.setFont(new Font("SansSerif", 1, 12));
        totalLineTaxTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineNetLabel.setFont(new Font("SansSerif", 1, 12));
        totalLineNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");
        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new Color(255, 255, 0));
        totalLineNetTextField.setFont(new Font("SansSerif", 1, 12));
        totalLineNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        getTotalButton.setFont(new Font("Arial", 1, 12));
        getTotalButton.setText("Σ");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });
        GroupLayout wpolinePanelLayout = new GroupLayout(wpolinePanel);
        wpolinePanel.setLayout(wpolinePanelLayout);
        wpolinePanelLayout.setHorizontalGroup(
            wpolinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wpolineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wpolineScrollPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, wpolinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        wpolinePanelLayout.setVerticalGroup(
            wpolinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wpolinePanelLayout.createSequentialGroup()
                .addComponent(wpolineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wpolineScrollPane, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(wpolinePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        tabbedPane.addTab("Line", wpolinePanel);

        wporefTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        wporefScrollPane.setViewportView(wporefTable);
        GroupLayout wporefPanelLayout = new GroupLayout(wporefPanel);
        wporefPanel.setLayout(wporefPanelLayout);
        wporefPanelLayout.setHorizontalGroup(
            wporefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wporefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wporefScrollPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wporefPanelLayout.setVerticalGroup(
            wporefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wporefPanelLayout.createSequentialGroup()
                .addComponent(wporefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wporefScrollPane, GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE)
                )
        );
        tabbedPane.addTab("Reference", wporefPanel);

        splitPane.setRightComponent(tabbedPane);
        menuBar.setName("menuBar"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);
        setJMenuBar(menuBar);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                )
        );
        // Activates every binding collected above. A binding added after this line does not take
        // effect.
        bindingGroup.bind();
    }

    /**
     * Delegates closing to the header module, which decides whether the frame may exit. This is
     * needed because the default close operation is DO_NOTHING_ON_CLOSE.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Recalculates the line totals shown in the yellow Qty/Net/Tax/Grand Total fields when the Σ
     * button is clicked.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals(true, false);
    }

}
