package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Somas;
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
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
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

/**
 * Internal frame for one Somas document header. Its tabs hold lines, kit lines, references,
 * assortment, sales BOM and payment schedule tables. Header fields are bound to
 * componentBindingSource, and name fields are bound to their id fields. Lookup buttons write the
 * picked values into the id fields, and the chosen status drives the toolbar and the menus.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {
    /**
     * Created with the frame and never reassigned. Its home org id is read by the org filters of
     * the name lookups, by the status converter and by the currency and tax combos. It therefore
     * has to hold the right org before those bindings and lookups run.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Receives the close request through formInternalFrameClosing. It has to be non-null by the
     * time the frame can be closed.
     */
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
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public BackToBackFunctionMenu backToBackFunctionMenu;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel bookIdLabel;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public JTextField bookNameTextField;
    public JLabel campaignIdLabel;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public JTextField campaignNameTextField;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    /**
     * Every header binding is created against this one Somas instance in initComponents and keeps
     * a reference to it. Header values therefore have to be copied into this same object.
     * Assigning a different Somas to the field would leave all bindings on the old instance and
     * the screen would stop following it.
     */
    private Somas componentBindingSource;
    /**
     * The editable property of this bean drives the navigation toolbar's component availability
     * through the first binding in initComponents.
     */
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public JLabel consignmentFlgLabel;
    public JLabel consignmentStoreIdLabel;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public JTextField consignmentStoreNameTextField;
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
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JLabel custRefLabel;
    public JTextField custRefTextField;
    public GeneralLovButton custcontactLovButton;
    public GeneralLovButton customerAddrLovButton;
    public GeneralLovButton customerAddrLovButton1;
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
    public JLabel dattnToLabel;
    public JTextField dattnToTextField;
    public JLabel dcityIdLabel;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;

    /**
     * Builds every component, connects it to componentBindingSource or to another component, lays
     * out the panels, and activates all bindings in a single bind() call at the end. Each
     * component must exist before any binding or layout refers to it. The order in which bindings
     * are added has no effect until bind().
     */
    private void initComponents() {
        // The binding group and both source beans are created first because all later bindings
        // take them as source.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Somas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        somasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        validityLabel = new JLabel();
        validityTextField = new JTextField();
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
        custRefLabel = new JLabel();
        custRefTextField = new JTextField();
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
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        nameTextField = new JTextField();
        custIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        termNameTextField = new JTextField();
        termIdLovButton = new GeneralLovButton();
        dlyDateDatePicker = new JXDatePicker();
        dlyDateLabel = new JLabel();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        lumpsumDiscLabel = new JLabel();
        lumpsumDiscTextField = new JTextField();
        statusFlgTextField = new JTextField();
        taxIdComboBox = new OutputTaxComboBox();
        etdDateLabel = new JLabel();
        etdDatePicker = new JXDatePicker();
        etaDatePicker = new JXDatePicker();
        etaDateLabel = new JLabel();
        discChrLabel1 = new JLabel();
        consignmentFlgLabel = new JLabel();
        consignmentFlgCheckBox = new JCheckBox();
        depositAmtLabel = new JLabel();
        depositAmtTextField = new JTextField();
        customerAddrLovButton1 = new GeneralLovButton();
        reasonIdLabel = new JLabel();
        reasonIdTextField = new JTextField();
        reasonNameTextField = new JTextField();
        ttcompletFlgLabel = new JLabel();
        ttcompletFlgCheckBox = new JCheckBox();
        consignmentStoreIdLabel = new JLabel();
        consignmentStoreIdTextField = new JTextField();
        consignmentStoreNameTextField = new JTextField();
        consignmentStoreIdLovButton = new GeneralLovButton();
        empIdLabel2 = new JLabel();
        empIdTextField2 = new JTextField();
        empNameTextField2 = new JTextField();
        empIdLovButton2 = new GeneralLovButton();
        custcontactLovButton = new GeneralLovButton();
        moreInformationPanel = new JPanel();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        campaignIdTextField = new JTextField();
        campaignIdLabel = new JLabel();
        campaignNameTextField = new JTextField();
        campaignIdLovButton = new GeneralLovButton();
        saletypeIdTextField = new JTextField();
        saletypeIdLabel = new JLabel();
        saletypeNameTextField = new JTextField();
        saletypeIdLovButton = new GeneralLovButton();
        tradeIdTextField = new JTextField();
        tradeIdLabel = new JLabel();
        tradeNameTextField = new JTextField();
        tradeIdLovButton = new GeneralLovButton();
        transportIdTextField = new JTextField();
        transportIdLabel = new JLabel();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        salescat1IdLabel = new JLabel();
        salescat1IdTextField = new JTextField();
        salescat1IdLovButton = new GeneralLovButton();
        salescat1NameTextField = new JTextField();
        salescat2IdLabel = new JLabel();
        salescat2IdTextField = new JTextField();
        salescat2NameTextField = new JTextField();
        salescat2IdLovButton = new GeneralLovButton();
        vslIdLabel = new JLabel();
        vslIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        salescat3IdLabel = new JLabel();
        salescat3IdTextField = new JTextField();
        salescat3NameTextField = new JTextField();
        salescat3IdLovButton = new GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        bookIdLabel = new JLabel();
        bookIdTextField = new JTextField();
        bookNameTextField = new JTextField();
        bookIdLovButton = new GeneralLovButton();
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
        customerAddrLovButton = new GeneralLovButton();
        dattnToTextField = new JTextField();
        dattnToLabel = new JLabel();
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
        ref2Label = new JLabel();
        ref3Label = new JLabel();
        ref4Label = new JLabel();
        refScrollPane2 = new JScrollPane();
        ref2TextArea = new JTextArea();
        refScrollPane1 = new JScrollPane();
        ref1TextArea = new JTextArea();
        refScrollPane3 = new JScrollPane();
        ref3TextArea = new JTextArea();
        refScrollPane4 = new JScrollPane();
        ref4TextArea = new JTextArea();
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
        label3 = new JLabel();
        label4 = new JLabel();
        tabbedPane = new JTabbedPane();
        solinePanel = new JPanel();
        solineSplitPane = new JSplitPane();
        solinePanel2 = new JPanel();
        solineEpbTableToolBar = new EpbTableToolBar();
        innerSplitPane = new JSplitPane();
        solineScrollPane = new JScrollPane();
        solineTable = new JTable();
        solineInfoScrollPane = new JScrollPane();
        solineInfoTable = new JTable();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalLineTotalLabel = new JLabel();
        totalLineTotalTextField = new JTextField();
        totalLineTaxLabel = new JLabel();
        totalLineTaxTextField = new JTextField();
        totalLineNetLabel = new JLabel();
        totalLineNetTextField = new JTextField();
        getTotalButton = new JButton();
        totalRetailNetLabel = new JLabel();
        totalRetailNetTextField = new JTextField();
        pbPurgeInsufficientQtyButton = new JButton();
        transferButton = new JButton();
        solineSuppTabbedPane = new JTabbedPane();
        solineSuppPanel = new JPanel();
        solineSuppEpbTableToolBar = new EpbTableToolBar();
        solineSuppScrollPane = new JScrollPane();
        solineSuppTable = new JTable();
        solineBatchPanel = new JPanel();
        solineBatchEpbTableToolBar = new EpbTableToolBar();
        solineBatchScrollPane = new JScrollPane();
        solineBatchTable = new JTable();
        solineKitPanel = new JPanel();
        solineKitSplitPane = new JSplitPane();
        solineKitPanel2 = new JPanel();
        solineKitEpbTableToolBar = new EpbTableToolBar();
        pbTransferKitButton = new JButton();
        innerSplitPaneKit = new JSplitPane();
        solineKitScrollPane = new JScrollPane();
        solineKitTable = new JTable();
        solineInfoScrollPane1 = new JScrollPane();
        solineInfoKitTable = new JTable();
        solineSuppKitTabbedPane = new JTabbedPane();
        solineSuppKitPanel = new JPanel();
        solineSuppKitEpbTableToolBar = new EpbTableToolBar();
        solineSuppKitScrollPane = new JScrollPane();
        solineSuppKitTable = new JTable();
        sorefPanel = new JPanel();
        sorefEpbTableToolBar = new EpbTableToolBar();
        sorefScrollPane = new JScrollPane();
        sorefTable = new JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        solineSbomPanel = new JPanel();
        solineSbomEpbTableToolBar = new EpbTableToolBar();
        solineSbomScrollPane = new JScrollPane();
        solineSbomTable = new JTable();
        pbTransferSbomButton = new JButton();
        somasPaymentPanel = new JPanel();
        somasPaymentEpbTableToolBar = new EpbTableToolBar();
        somasPaymentScrollPane = new JScrollPane();
        somasPaymentTable = new JTable();
        totalPayCurrAmtLabel = new JLabel();
        totalPayCurrAmtTextField = new JTextField();
        totalPayAmtLabel = new JLabel();
        totalPayAmtTextField = new JTextField();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();
        backToBackFunctionMenu = new BackToBackFunctionMenu();
        this.setClosable(true);
        // With DO_NOTHING_ON_CLOSE, Swing neither hides nor disposes the frame when the close
        // button is pressed. It only raises internalFrameClosing. The frame stays open unless code
        // reacting to that event closes it.
        this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(true);
        this.setTitle("SON");
        this.setName("JInternalFrame");
        // Only the closing event is acted on. The other callbacks are empty because
        // InternalFrameListener requires all seven methods.
        this.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
                SON.this.formInternalFrameClosing(evt);
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
            }
        });
        // Toolbar availability follows componentEditable.editable. READ_WRITE means that if the
        // toolbar announces a change of specifiedComponentAvailability, the bean's editable value
        // is updated too.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The document status is passed to the toolbar here. The function, batch and back-to-back
        // menus receive the same statusFlg through their own bindings near the end.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        somasSplitPane.setBorder(null);
        // The top part of the vertical split shows the first 207 pixels of the scrolling header;
        // the tabs fill the rest.
        somasSplitPane.setDividerLocation(207);
        somasSplitPane.setDividerSize(4);
        somasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        // The vertical scroll bar is always shown, so the viewport width does not change when the
        // header grows past the visible height. Without it, the header panels would be laid out
        // again at a different width.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // 850 × 400 is only the scroll pane's own preferred size. The header inside is 1239 pixels
        // tall, so it always scrolls within the split pane's top part.
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));
        lowerPanel.setName("lowerPanel");
        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // The document id is shown only. The READ_WRITE binding below can only write back a value
        // set from code, because the user cannot type here.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        validityLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        validityLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        validityLabel.setText("Validity:");
        validityLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        validityLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        validityLabel.setName("validityLabel");
        validityLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        validityTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        validityTextField.setName("validityTextField");
        validityTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${validity}"), validityTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        // The picker's date property is a java.util.Date and no converter is set, so the bean
        // value is handed to the picker as it is. A null shows an empty picker.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel");
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ccToTextField.setName("docIdTextField");
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ccTo}"), ccToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel");
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        attnToTextField.setName("docIdTextField");
        attnToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attnTo}"), attnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        // READ only, so the project name follows the id field and never writes back into it. The
        // converter turns the id text into the name shown. The plain "text" property of a text
        // field syncs on every edit, so the converter runs again for each keystroke in
        // projIdTextField, not only when focus leaves it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        // getResource returns null when zoom.png is not on the class path. new ImageIcon then
        // throws a NullPointerException and the whole frame fails to build. Every lookup button
        // below loads the same icon this way.
        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        // The lookup id selects which list the button opens. The value at position 1 of the picked
        // row goes into projIdTextField, which then updates the bean and the project name through
        // the bindings above.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);
        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");
        // The user id is shown only. Its name next to it is resolved by the EpUser_Name converter
        // from this field's text.
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel");
        taxIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        taxRateTextField.setName("docIdTextField");
        taxRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, BeanProperty.create("text"));
        // TaxRate format for a field the user cannot edit. The text only changes when the bean's
        // taxRate changes.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        custRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setName("permitNoLabel");
        custRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        custRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custRefTextField.setName("docIdTextField");
        custRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Because the plain text property syncs on each edit, the bean's custRef is already up to
        // date when the focus listener below fires.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custRef}"), custRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Runs on every loss of focus, whether or not the reference changed. The Cust Ref and Our
        // Ref handlers differ only in the letter they pass: "C" here, "O" for Our Ref.
        custRefTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SON.this.custRefTextFieldFocusLost(evt);
            }
        });
        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel");
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("docIdTextField");
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ourRef}"), ourRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Same focus-loss hook as Cust Ref, passing "O" instead. The bean's ourRef is already
        // updated by the binding above when it fires.
        ourRefTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SON.this.ourRefTextFieldFocusLost(evt);
            }
        });
        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Anonymous subclass that adds orgId = home org id as an extra condition to the EpDept
        // name lookup by deptId. Only a department of the home org is matched. The org id is read
        // from applicationHomeVariable each time this method runs, not captured when the converter
        // is built, so a later change of home org is picked up.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        taxFlgCheckBox.setToolTipText("Tax Flg");
        // A null or unreadable flag shows as unchecked. YesNoAndBoolean converts between the
        // stored flag and the check box's boolean in both directions, so ticking the box writes
        // the flag back to the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFlg}"), taxFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Employee names are looked up in EpEmp by empId, restricted to the home org in the same
        // way as departments.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);
        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Customer Id:");
        custIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setName("vslIdLabel");
        custIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("vslIdTextField");
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custId}"), custIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        // Picking a customer fills the id from position 1 and the customer name from position 4.
        // The name field is editable and bound to the bean's name, so the picked name can still be
        // changed by hand afterwards.
        custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);
        custIdLovButton.setTextFieldForValueAtPosition4(nameTextField);
        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The selected currency is the bean's currId. The combo's list is set for an org through
        // the binding that follows.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The source path starts at this frame (applicationHomeVariable.homeOrgId). The value is
        // read through bean properties of SON, so the combo only gets its org id if
        // applicationHomeVariable is readable as a property of this class. With no unreadable
        // value set, an unreadable path leaves specifiedOrgId as it was.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // A null currRate is shown as "1" rather than an empty field. An unreadable source shows
        // "1" as well. The replacement is given to the text field as it is; only non-null rates go
        // through the CurrencyRate converter.
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        termIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        termIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        termIdLabel.setText("Term Id:");
        termIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        termIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        termIdLabel.setName("vslIdLabel");
        termIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        termIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${termId}"), termIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termNameTextField.setName("deptNameTextField");
        termNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, termIdTextField, ELProperty.create("${text}"), termNameTextField, BeanProperty.create("text"));
        // Term names are looked up in EpTerm by termId, with the same home-org condition as
        // departments and employees.
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        termIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);
        dlyDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dlyDateDatePicker.setName("dlyDateDatePicker");
        dlyDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dlyDate}"), dlyDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Delivery Date:");
        dlyDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel");
        dlyDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setName("vslIdLabel");
        discChrLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Discount fields are shown only. A null discChr is shown as "0%" and is not passed
        // through any converter.
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        discChrTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0%");
        binding.setSourceUnreadableValue("0%");
        bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        // With no null value set, a null discNum leaves the field empty. A non-null value is
        // formatted with the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        lumpsumDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lumpsumDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel");
        lumpsumDiscLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lumpsumDiscTextField.setEditable(false);
        lumpsumDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lumpsumDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField, BeanProperty.create("text"));
        // A null or unreadable lumpsumDisc shows as "0". Other values use the LineNumber format.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // READ only, so the translated status text is never written back as a status code.
        // SystemConstantConverter maps the stored STATUS_FLG of SOMAS to its display text, given
        // applicationHomeVariable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        taxIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The selected tax id is the bean's taxId. The rate shown beside it comes from the bean's
        // taxRate, not from the combo.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Same org id source as the currency combo, read from this frame through
        // applicationHomeVariable. The tax combo receives it only when bindingGroup.bind() runs.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), taxIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        etdDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        etdDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etdDateLabel.setText("ETD:");
        etdDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etdDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etdDateLabel.setName("docDateLabel");
        etdDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        etdDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        etdDatePicker.setName("dlyDateDatePicker");
        etdDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${etd}"), etdDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etaDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        etaDatePicker.setName("dlyDateDatePicker");
        etaDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${eta}"), etaDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        etaDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        etaDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etaDateLabel.setText("ETA:");
        etaDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etaDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etaDateLabel.setName("docDateLabel");
        etaDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        discChrLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel1.setName("vslIdLabel");
        discChrLabel1.setPreferredSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentFlgLabel.setText("Consignment flag:");
        consignmentFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setName("ctlAccFlgLabel");
        consignmentFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Display only. The disabled box cannot be clicked, so the flag changes only when the bean
        // does. A null flag shows as unchecked.
        consignmentFlgCheckBox.setEnabled(false);
        consignmentFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setName("ctlAccFlgCheckBox");
        consignmentFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${consignmentFlg}"), consignmentFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        depositAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        depositAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        depositAmtLabel.setText("Deposit Amt:");
        depositAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        depositAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        depositAmtLabel.setName("vslIdLabel");
        depositAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        depositAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        depositAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        depositAmtTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${depositAmt}"), depositAmtTextField, BeanProperty.create("text"));
        // Amount format. With no null value set, a null deposit leaves the field empty.
        binding.setConverter(new NumberToStringConvertor(depositAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        customerAddrLovButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        customerAddrLovButton1.setToolTipText("Address");
        customerAddrLovButton1.setSpecifiedLovId("CUSTOMERADDR");
        // The address lookup takes the customer id currently in custIdTextField as its parameter,
        // so what it lists depends on the header customer. No text field is given for a picked
        // value here, unlike the id lookups.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), customerAddrLovButton1, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        reasonIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        reasonIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        reasonIdLabel.setText("Reason Id:");
        reasonIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reasonIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reasonIdLabel.setName("vslIdLabel");
        reasonIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Reason id and reason name are both shown only. Both come straight from bean properties;
        // the name is not looked up from the id.
        reasonIdTextField.setEditable(false);
        reasonIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reasonIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reasonId}"), reasonIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        reasonNameTextField.setEditable(false);
        reasonNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reasonNameTextField.setName("deptNameTextField");
        reasonNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reasonName}"), reasonNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ttcompletFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ttcompletFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ttcompletFlgLabel.setText("TT Complet Flg:");
        ttcompletFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ttcompletFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ttcompletFlgLabel.setName("ctlAccFlgLabel");
        ttcompletFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Display only, like the consignment flag. A null or unreadable value shows as unchecked.
        ttcompletFlgCheckBox.setEnabled(false);
        ttcompletFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        ttcompletFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        ttcompletFlgCheckBox.setName("ctlAccFlgCheckBox");
        ttcompletFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ttCompletFlg}"), ttcompletFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        consignmentStoreIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentStoreIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentStoreIdLabel.setText("Consignment Store Id:");
        consignmentStoreIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentStoreIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentStoreIdLabel.setName("vslIdLabel");
        consignmentStoreIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // The store id field is not editable, so the id can only come from
        // consignmentStoreIdLovButton or from the bean.
        consignmentStoreIdTextField.setEditable(false);
        consignmentStoreIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        consignmentStoreIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${consignmentStoreId}"), consignmentStoreIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        consignmentStoreNameTextField.setEditable(false);
        consignmentStoreNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        consignmentStoreNameTextField.setName("deptNameTextField");
        consignmentStoreNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, consignmentStoreIdTextField, ELProperty.create("${text}"), consignmentStoreNameTextField, BeanProperty.create("text"));
        // Store names are looked up in Storemas by storeId, limited to the home org.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        consignmentStoreIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        consignmentStoreIdLovButton.setSpecifiedLovId("STOREMASCONS");
        consignmentStoreIdLovButton.setTextFieldForValueAtPosition1(consignmentStoreIdTextField);
        empIdLabel2.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel2.setText("Employee Id2:");
        empIdLabel2.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel2.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel2.setName("vslIdLabel");
        empIdLabel2.setPreferredSize(new java.awt.Dimension(120, 23));
        empIdTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField2.setName("vslIdTextField");
        empIdTextField2.setPreferredSize(new java.awt.Dimension(150, 23));
        // A second employee, with its own bean property empId2. It uses the same EMP lookup and
        // the same EpEmp name lookup as the first.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId2}"), empIdTextField2, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField2.setEditable(false);
        empNameTextField2.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField2.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField2, ELProperty.create("${text}"), empNameTextField2, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        empIdLovButton2.setSpecifiedLovId("EMP");
        empIdLovButton2.setTextFieldForValueAtPosition1(empIdTextField2);
        custcontactLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        custcontactLovButton.setToolTipText("Contact");
        custcontactLovButton.setSpecifiedLovId("CUSTCONTACT");
        // Picking a contact writes position 1 into the Attn To field. The customer id is the
        // lookup's parameter through the binding below.
        custcontactLovButton.setTextFieldForValueAtPosition1(attnToTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), custcontactLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Left labels are held at 120 and right labels at 125 by the layout's explicit sizes,
        // whatever preferred size each label sets. Id fields are 80, followed by a 2-pixel gap, a
        // stretching name field, another 2-pixel gap and a 23-pixel lookup button. An 18-pixel gap
        // separates the two halves.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(validityLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(depositAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(etdDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(custRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(custcontactLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(nameTextField)).addComponent(validityTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(taxRateTextField, 0, 0, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addComponent(taxFlgCheckBox))).addGap(0, 47, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(customerAddrLovButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(etaDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(depositAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(ttcompletFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(ttcompletFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(empIdLabel2, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(empIdTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(empNameTextField2).addGap(2, 2, 2)
                .addComponent(empIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(consignmentStoreIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(consignmentStoreIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(consignmentStoreNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(consignmentStoreIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(reasonIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(reasonIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(reasonNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(empNameTextField).addComponent(userNameTextField).addComponent(projNameTextField)
                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(statusFlgTextField, GroupLayout.Alignment.LEADING)
                .addComponent(docDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
                .addComponent(dlyDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE).addContainerGap())))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addContainerGap()))));
        // Fourteen rows of 23 pixels with 2-pixel gaps between them: 14 × 23 + 13 × 2 = 348. This
        // is the basic panel's share of the 1239 in the lowerPanel layout. Every row is
        // centre-aligned, so label, field and button heights must stay at 23 for the rows to line
        // up.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(customerAddrLovButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(custcontactLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(custRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(validityTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(validityLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(etdDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(etdDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(etaDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(etaDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(depositAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(depositAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(reasonIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(reasonIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(reasonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ttcompletFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(ttcompletFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(consignmentStoreIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(consignmentStoreIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(empIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(empIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        // Campaign, trade, transport, marking, vessel, sales categories, book and remarks. Each
        // coded field follows the same id, name and button pattern as the basic panel.
        moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel");
        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel");
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        markingTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${marking}"), markingTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remarks area's background mirrors the campaign id field's background. Any colour
        // change made on that field also shows here.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, campaignIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);
        campaignIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        campaignIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${campaignId}"), campaignIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        campaignIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        campaignIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        campaignIdLabel.setText("Campaign Id:");
        campaignIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        campaignIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        campaignIdLabel.setName("vslIdLabel");
        campaignIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        campaignNameTextField.setEditable(false);
        campaignNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        campaignNameTextField.setName("deptNameTextField");
        campaignNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Campaign names come from the Crmcampaign_Name lookup. READ only, so the name never
        // changes the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, campaignIdTextField, ELProperty.create("${text}"), campaignNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Crmcampaign_Name));
        bindingGroup.addBinding(binding);

        campaignIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        campaignIdLovButton.setSpecifiedLovId("CRMCAMPAIGN");
        campaignIdLovButton.setTextFieldForValueAtPosition1(campaignIdTextField);
        saletypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${saletypeId}"), saletypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saletypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        saletypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel");
        saletypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeNameTextField.setName("deptNameTextField");
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, saletypeIdTextField, ELProperty.create("${text}"), saletypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);

        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);
        tradeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${tradeId}"), tradeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        tradeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel");
        tradeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeNameTextField.setName("deptNameTextField");
        tradeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Trade names come from the Trade_Name lookup of the trade id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${text}"), tradeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);
        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transportId}"), transportIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transportIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel");
        transportIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportNameTextField.setName("deptNameTextField");
        transportNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, transportIdTextField, ELProperty.create("${text}"), transportNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);
        salescat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat1IdLabel.setText("Sales Cat1 Id:");
        salescat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setName("vslIdLabel");
        salescat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        salescat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat1Id}"), salescat1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        salescat1IdLovButton.setSpecifiedLovId("SALESCAT1");
        salescat1IdLovButton.setTextFieldForValueAtPosition1(salescat1IdTextField);
        salescat1NameTextField.setEditable(false);
        salescat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1NameTextField.setName("deptNameTextField");
        salescat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, salescat1IdTextField, ELProperty.create("${text}"), salescat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat1_Name));
        bindingGroup.addBinding(binding);

        salescat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat2IdLabel.setText("Sales Cat2 Id:");
        salescat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setName("vslIdLabel");
        salescat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        salescat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat2Id}"), salescat2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat2NameTextField.setEditable(false);
        salescat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2NameTextField.setName("deptNameTextField");
        salescat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, salescat2IdTextField, ELProperty.create("${text}"), salescat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat2_Name));
        bindingGroup.addBinding(binding);

        salescat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        salescat2IdLovButton.setSpecifiedLovId("SALESCAT2");
        salescat2IdLovButton.setTextFieldForValueAtPosition1(salescat2IdTextField);
        // The salescat1 id is the parameter of the salescat2 lookup. Changing category 1 changes
        // what the category 2 button offers, but leaves any salescat2 id already entered as it is.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, salescat1IdTextField, ELProperty.create("${text}"), salescat2IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel");
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vslId}"), vslIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("deptNameTextField");
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, vslIdTextField, ELProperty.create("${text}"), vslNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);
        salescat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat3IdLabel.setText("Sales Cat3 Id:");
        salescat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setName("vslIdLabel");
        salescat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        salescat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat3Id}"), salescat3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        salescat3NameTextField.setEditable(false);
        salescat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3NameTextField.setName("deptNameTextField");
        salescat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, salescat3IdTextField, ELProperty.create("${text}"), salescat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat3_Name));
        bindingGroup.addBinding(binding);

        salescat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        salescat3IdLovButton.setSpecifiedLovId("SALESCAT3");
        salescat3IdLovButton.setTextFieldForValueAtPosition1(salescat3IdTextField);
        // The salescat2 id is in turn the parameter of the salescat3 lookup, the same cascade one
        // level down.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, salescat2IdTextField, ELProperty.create("${text}"), salescat3IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("deptNameTextField");
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, markingTextField, ELProperty.create("${text}"), markingNameTextField, BeanProperty.create("text"));
        // Marking names are looked up in Marking by marking, limited to the home org like the
        // other org-filtered names.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);
        bookIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        bookIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bookIdLabel.setText("Book Id:");
        bookIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        bookIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        bookIdLabel.setName("shipFaxLabel");
        bookIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        bookIdTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${bookId}"), bookIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        bookNameTextField.setEditable(false);
        bookNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        bookNameTextField.setName("deptNameTextField");
        bookNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Book names come from the Sbookmas_Name lookup of the book id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, bookIdTextField, ELProperty.create("${text}"), bookNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Sbookmas_Name));
        bindingGroup.addBinding(binding);

        bookIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        bookIdLovButton.setSpecifiedLovId("SBOOKMAS");
        bookIdLovButton.setTextFieldForValueAtPosition1(bookIdTextField);
        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 658, Short.MAX_VALUE)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(campaignIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(campaignNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(salescat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(salescat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(salescat3NameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(salescat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(salescat2NameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(salescat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(salescat1NameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(saletypeNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(saletypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(bookIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(bookIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(bookNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(bookIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))));
        // Rows of 23 with 2-pixel gaps, and a 69-pixel remarks area (3 text rows of 23): 23 × 5 +
        // 2 × 5 + 69 = 194. markingLabel sits in a group parallel to the two-row salescat3/book
        // block. The marking field itself shares the salescat3 row, and the label is top-aligned
        // with that row.
        moreInformationPanelLayout.setVerticalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(campaignIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(campaignNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(campaignIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(saletypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(saletypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(salescat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(salescat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(salescat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(bookIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(bookIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(bookNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(bookIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));
        // Bill-to address, city, state, country, zone, postal code, phone and fax, each bound to
        // the bean's property of the same name without a d prefix.
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel");
        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel");
        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField");
        // The bill-to name is stored as the bean's addrName. The ship-to panel uses the d-prefixed
        // properties.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${addrName}"), addrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel");
        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address1Label.setName("shipAddress1Label");
        address1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        address1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address1TextField.setName("shipAddress1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label");
        stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address2Label.setName("shipAddress3Label");
        address2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label");
        countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address3Label.setName("shipCityIdLabel");
        address3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel");
        zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel");
        address4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField");
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel");
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel");
        faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField");
        faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel");
        phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField");
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The city name follows cityIdTextField. This binding is added before the id field's own
        // binding to the bean, which makes no difference because all bindings start together at
        // bind().
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        cityIdLovButton.setSpecifiedLovId("CITY");
        // Picking a city fills three fields at once: the city id (position 1), the state id
        // (position 2) and the country id (position 3). A city choice therefore overwrites
        // whatever state and country were typed before. Their name fields and bean properties
        // follow through their own bindings.
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        // The state id currently in the field is handed to the city lookup as its parameter, so
        // the list it opens depends on the state. An empty state field passes an empty parameter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), cityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField");
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stateIdTextField, ELProperty.create("${text}"), stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        stateIdLovButton.setSpecifiedLovId("STATE");
        // Picking a state fills the state id and also overwrites the country id (position 2). The
        // country id is in turn passed to this lookup as its parameter by the binding below.
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), stateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField");
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, countryIdTextField, ELProperty.create("${text}"), countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);
        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField");
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        // The right id-and-name pairs are 80 + 2 + 153 = 235, the same preferred width as the fax
        // and postal code fields in that column. The whole panel comes to 782 before its border.
        billAddrInformationPanelLayout.setHorizontalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)).addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        // Six rows of 23 with five gaps of 2: 148. Left and right columns pair up row by row: name
        // with city, address1 with state, address2 with country, address3 with zone, address4 with
        // postal code, and phone with fax.
        billAddrInformationPanelLayout.setVerticalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        // Ship-to copies of the bill-to fields, bound to the d-prefixed bean properties. They use
        // the same lookup ids as the bill-to fields but their own fields.
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel");
        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel");
        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");
        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        daddress4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        dfaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        dphoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // Same three-position fill as the bill-to city lookup, applied to the ship-to fields.
        // Picking a ship-to city overwrites dstateIdTextField and dcountryIdTextField.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The ship-to state id is the parameter of the ship-to city lookup. It is read from
        // dstateIdTextField, not from the bill-to state field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        // A ship-to state choice also overwrites the ship-to country id. The country id is this
        // lookup's parameter through the binding below.
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);
        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);
        // The ship-to address lookup also takes the header customer id as its parameter. As with
        // the basic panel's address button, no field for a picked value is set here.
        customerAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        customerAddrLovButton.setSpecifiedLovId("CUSTOMERADDR");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, ELProperty.create("${text}"), customerAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dattnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dattnToTextField.setName("validityTextField");
        dattnToTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Ship-to attention name, stored as the bean's dattnTo.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dattnTo}"), dattnToTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dattnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dattnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dattnToLabel.setText("Dattn To:");
        dattnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dattnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dattnToLabel.setName("validityLabel");
        dattnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        // The right id-and-name pairs are 80 + 2 + 158 = 240, the same as the fax and postal code
        // fields. customerAddrLovButton sits to the left of the city label, with an 18-pixel gap.
        delAddrInformationPanelLayout.setHorizontalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(daddrNameTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING,
                delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                .addGroup(GroupLayout.Alignment.LEADING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dattnToTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(customerAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18).addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        // The ship-to name row spans both columns. Below it, the left column has six rows and the
        // right only five, so the height is 23 + 2 + (6 × 23 + 5 × 2) = 173.
        delAddrInformationPanelLayout.setVerticalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(customerAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dattnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))));
        // Ten analysis ids, each with a read-only name resolved through its own lookup button.
        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel");
        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label");
        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        // Each analysis converter resolves the name for its id field against the button returned
        // here. Field and button must keep the same index (anaId1TextField with anaId1LovButton).
        // The ten converters below are otherwise identical, so a mismatched index would resolve a
        // name against another analysis list.
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label");
        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label");
        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label");
        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label");
        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label");
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label");
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label");
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label");
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label");
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // The two-digit suffix of each analysis id given to a button matches the field number.
        // Buttons are set up odd numbers first, which has no effect on behaviour.
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);
        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);
        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);
        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);
        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);
        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);
        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);
        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);
        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);
        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ui/resources/zoom.png")));
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Two blocks of five analysis rows side by side. Each block is a 120 label, a related gap,
        // an 80 id, 2, a name of 151 preferred, 2 and a 23 button. Components are listed out of
        // numeric order here, but the vertical layout decides which rows pair up.
        analysisInformationPanelLayout.setHorizontalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE).addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        // Rows pair 1 with 6 and 2 with 7. Then 3–5 run beside 8–10 as two stacks of three: 23 + 2
        // + 23 + 2 + (3 × 23 + 2 × 2) = 123.
        analysisInformationPanelLayout.setVerticalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0)));
        // Four reference areas the user cannot edit, bound to ref1 to ref4 of the bean.
        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel");
        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        refScrollPane2.setName("remarkScrollPane");
        // Not editable, yet bound READ_WRITE, so only text set from code can reach the bean's
        // ref2.
        ref2TextArea.setEditable(false);
        ref2TextArea.setColumns(16);
        ref2TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextArea.setRows(3);
        ref2TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // All four reference areas mirror the address1 field's background, so they change colour
        // together with it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref2TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        refScrollPane2.setViewportView(ref2TextArea);
        refScrollPane1.setName("remarkScrollPane");
        ref1TextArea.setEditable(false);
        ref1TextArea.setColumns(16);
        ref1TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextArea.setRows(3);
        ref1TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref1TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        refScrollPane1.setViewportView(ref1TextArea);
        refScrollPane3.setName("remarkScrollPane");
        ref3TextArea.setEditable(false);
        ref3TextArea.setColumns(16);
        ref3TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextArea.setRows(3);
        ref3TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref3TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        refScrollPane3.setViewportView(ref3TextArea);
        refScrollPane4.setName("remarkScrollPane");
        ref4TextArea.setEditable(false);
        ref4TextArea.setColumns(16);
        ref4TextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextArea.setRows(3);
        ref4TextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, address1TextField, ELProperty.create("${background}"), ref4TextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        refScrollPane4.setViewportView(ref4TextArea);
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane2, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(refScrollPane1, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane4, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(refScrollPane3, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(25, 25, 25)));
        // Two rows of 69-pixel text areas with a 2-pixel gap: 140. The 23-pixel labels are
        // top-aligned beside the areas.
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane3, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(refScrollPane1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(refScrollPane2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE).addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(refScrollPane4, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));
        // Record log: create and update date and user, record key and time stamp, all shown only.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");
        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel");
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // The create and update pickers cannot be edited. Their dates change only with the bean's
        // createDate and lastupdate.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");
        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");
        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // label3 and label4 have no text. They take 23 pixels at the end of each row, the same
        // width as the lookup buttons in the other panels.
        label3.setFont(new java.awt.Font("SansSerif", 1, 12));
        label3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label3.setMaximumSize(new java.awt.Dimension(120, 23));
        label3.setMinimumSize(new java.awt.Dimension(120, 23));
        label3.setName("ref3Label");
        label3.setPreferredSize(new java.awt.Dimension(120, 23));
        label4.setFont(new java.awt.Font("SansSerif", 1, 12));
        label4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label4.setMaximumSize(new java.awt.Dimension(120, 23));
        label4.setMinimumSize(new java.awt.Dimension(120, 23));
        label4.setName("ref3Label");
        label4.setPreferredSize(new java.awt.Dimension(120, 23));
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)).addGap(2, 2, 2).addComponent(label3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(creatUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                .addGap(2, 2, 2).addComponent(label4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)));
        // Three rows of 23 with two gaps of 2: 73. The record key and time stamp row comes first,
        // above the create and update rows.
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(label4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(label3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // 786 matches the bill-to panel's width: 120 + 2 + 235 + 18 + 145 + 2 + 235 + 2 + 23 =
        // 782, plus 4 for its etched border. This gap gives lowerPanel that width as a floor. All
        // seven panels below stretch to the full width of lowerPanel.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 786, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))));
        // 1239 is the sum of the stacked panels' heights. The parts are basic 348, more 194,
        // bill-to 148, ship-to 173, analysis 123, reference 140 and log 73, which make 1199. Six
        // 2-pixel gaps add 12. Each of the seven etched borders adds 4, for 28 more. That gives
        // 1239. This gap fixes the panel's minimum preferred height, so the header scrolls inside
        // scrollPane. Adding or removing a row changes the total and this number no longer
        // matches.
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1239, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
        // lowerPanel holds the seven header panels and scrolls in the top half of somasSplitPane.
        scrollPane.setViewportView(lowerPanel);
        somasSplitPane.setTopComponent(scrollPane);
        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");
        solinePanel.setName("taxDetailPanel");
        solinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        solinePanel.setRequestFocusEnabled(false);
        solineSplitPane.setBorder(null);
        // The lines tab splits vertically at 180. The line table with its toolbar and totals is
        // above, and the supplier and batch tabs are below.
        solineSplitPane.setDividerLocation(180);
        solineSplitPane.setDividerSize(4);
        solineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        innerSplitPane.setBorder(null);
        // The line table takes the first 600 pixels on the left and the line information table the
        // rest on the right.
        innerSplitPane.setDividerLocation(600);
        // The table starts with an empty model with no columns. Nothing shows in it until another
        // model is installed.
        solineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineScrollPane.setViewportView(solineTable);
        innerSplitPane.setLeftComponent(solineScrollPane);
        solineInfoTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineInfoScrollPane.setViewportView(solineInfoTable);
        innerSplitPane.setRightComponent(solineInfoScrollPane);
        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");
        totalStkQtyTextField.setEditable(false);
        // The totals are not editable and not bound to anything. They show only text that code
        // writes into them directly.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Grand Total:");
        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTaxLabel.setText("Tax:");
        totalLineTaxTextField.setEditable(false);
        totalLineTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalLineNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");
        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        getTotalButton.setText("Σ");
        getTotalButton.setToolTipText("Total");
        getTotalButton.setAutoscrolls(true);
        // With zero margins, the single glyph fits inside the fixed 23 × 23 button.
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The Σ button only triggers a total calculation.
        getTotalButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.getTotalButtonActionPerformed(evt);
            }
        });
        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        pbPurgeInsufficientQtyButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        pbPurgeInsufficientQtyButton.setText("Purge Insuff");
        pbPurgeInsufficientQtyButton.setToolTipText("Purge Insufficient Qty Items");
        pbPurgeInsufficientQtyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbPurgeInsufficientQtyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbPurgeInsufficientQtyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbPurgeInsufficientQtyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.pbPurgeInsufficientQtyButtonActionPerformed(evt);
            }
        });
        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer Batch");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.transferButtonActionPerformed(evt);
            }
        });
        GroupLayout solinePanel2Layout = new GroupLayout(solinePanel2);
        solinePanel2.setLayout(solinePanel2Layout);
        // The layout pins the transfer button at 118 and the purge button at 110. The 100-pixel
        // sizes set on those buttons above are therefore not what decides their width in this
        // panel.
        solinePanel2Layout.setHorizontalGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(innerSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                solinePanel2Layout.createSequentialGroup()
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solinePanel2Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.TRAILING,
                solinePanel2Layout.createSequentialGroup().addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(solinePanel2Layout.createSequentialGroup().addComponent(solineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2).addComponent(pbPurgeInsufficientQtyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // The line split pane is the only part that grows vertically, from a preferred 103 pixels.
        // The toolbar and both totals rows keep their own heights.
        solinePanel2Layout.setVerticalGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                solinePanel2Layout.createSequentialGroup()
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pbPurgeInsufficientQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(solinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        solineSplitPane.setLeftComponent(solinePanel2);
        solineSuppTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppPanel.setName("taxDetailPanel");
        solineSuppPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        solineSuppTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineSuppScrollPane.setViewportView(solineSuppTable);
        GroupLayout solineSuppPanelLayout = new GroupLayout(solineSuppPanel);
        solineSuppPanel.setLayout(solineSuppPanelLayout);
        solineSuppPanelLayout.setHorizontalGroup(solineSuppPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSuppEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(solineSuppScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE));
        solineSuppPanelLayout.setVerticalGroup(solineSuppPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineSuppPanelLayout.createSequentialGroup()
                .addComponent(solineSuppEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(solineSuppScrollPane, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)));
        // The tab titles are "solineSupp" and "Batch", at indices 0 and 1 of solineSuppTabbedPane,
        // in the order they are added.
        solineSuppTabbedPane.addTab("solineSupp", solineSuppPanel);
        solineBatchPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineBatchPanel.setName("taxDetailPanel");
        solineBatchPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        solineBatchTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineBatchScrollPane.setViewportView(solineBatchTable);
        GroupLayout solineBatchPanelLayout = new GroupLayout(solineBatchPanel);
        solineBatchPanel.setLayout(solineBatchPanelLayout);
        solineBatchPanelLayout.setHorizontalGroup(solineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE)
                .addGroup(solineBatchPanelLayout.createSequentialGroup()
                .addComponent(solineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 659, Short.MAX_VALUE).addGap(126, 126, 126)));
        solineBatchPanelLayout.setVerticalGroup(solineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineBatchPanelLayout.createSequentialGroup()
                .addComponent(solineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(solineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)));
        solineSuppTabbedPane.addTab("Batch", solineBatchPanel);
        solineSplitPane.setRightComponent(solineSuppTabbedPane);
        // Sets only the accessible name of the supplier and batch tabs. The visible titles stay as
        // added above.
        solineSuppTabbedPane.getAccessibleContext().setAccessibleName("Supp");
        GroupLayout solinePanelLayout = new GroupLayout(solinePanel);
        solinePanel.setLayout(solinePanelLayout);
        solinePanelLayout.setHorizontalGroup(solinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSplitPane));
        solinePanelLayout.setVerticalGroup(solinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSplitPane, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE));
        // Top-level tabs are added in the order Line, LineKit, Ref, Assortment, Sales BOM, Payment
        // Schedule. Their indices follow that order.
        tabbedPane.addTab("Line", solinePanel);
        solineKitPanel.setName("taxDetailPanel");
        solineKitPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        solineKitPanel.setRequestFocusEnabled(false);
        solineKitSplitPane.setBorder(null);
        solineKitSplitPane.setDividerLocation(180);
        solineKitSplitPane.setDividerSize(4);
        solineKitSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        pbTransferKitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        pbTransferKitButton.setText("Transfer");
        pbTransferKitButton.setToolTipText("Transfer from Kit");
        pbTransferKitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbTransferKitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbTransferKitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbTransferKitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.pbTransferKitButtonActionPerformed(evt);
            }
        });
        innerSplitPaneKit.setBorder(null);
        innerSplitPaneKit.setDividerLocation(600);
        solineKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineKitScrollPane.setViewportView(solineKitTable);
        innerSplitPaneKit.setLeftComponent(solineKitScrollPane);
        solineInfoKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineInfoScrollPane1.setViewportView(solineInfoKitTable);
        innerSplitPaneKit.setRightComponent(solineInfoScrollPane1);
        GroupLayout solineKitPanel2Layout = new GroupLayout(solineKitPanel2);
        solineKitPanel2.setLayout(solineKitPanel2Layout);
        // The kit transfer button is pinned at 90 pixels by the layout, regardless of the
        // 100-pixel sizes set on it above.
        solineKitPanel2Layout.setHorizontalGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineKitPanel2Layout.createSequentialGroup()
                .addGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(innerSplitPaneKit, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGroup(solineKitPanel2Layout.createSequentialGroup()
                .addComponent(solineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 691, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pbTransferKitButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)));
        solineKitPanel2Layout.setVerticalGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineKitPanel2Layout.createSequentialGroup()
                .addGroup(solineKitPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(pbTransferKitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(solineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0).addComponent(innerSplitPaneKit, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).addGap(0, 0, 0)));
        solineKitSplitPane.setLeftComponent(solineKitPanel2);
        solineSuppKitTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppKitPanel.setFont(new java.awt.Font("SansSerif", 1, 12));
        solineSuppKitPanel.setName("taxDetailPanel");
        solineSuppKitPanel.setPreferredSize(new java.awt.Dimension(761, 240));
        solineSuppKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineSuppKitScrollPane.setViewportView(solineSuppKitTable);
        GroupLayout solineSuppKitPanelLayout = new GroupLayout(solineSuppKitPanel);
        solineSuppKitPanel.setLayout(solineSuppKitPanelLayout);
        solineSuppKitPanelLayout.setHorizontalGroup(solineSuppKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSuppKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE)
                .addComponent(solineSuppKitScrollPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE));
        solineSuppKitPanelLayout.setVerticalGroup(solineSuppKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineSuppKitPanelLayout.createSequentialGroup()
                .addComponent(solineSuppKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(solineSuppKitScrollPane, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)));
        solineSuppKitTabbedPane.addTab("solineSuppKit", solineSuppKitPanel);
        solineKitSplitPane.setRightComponent(solineSuppKitTabbedPane);
        GroupLayout solineKitPanelLayout = new GroupLayout(solineKitPanel);
        solineKitPanel.setLayout(solineKitPanelLayout);
        solineKitPanelLayout.setHorizontalGroup(solineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineKitSplitPane));
        solineKitPanelLayout.setVerticalGroup(solineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineKitSplitPane, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE));
        tabbedPane.addTab("LineKit", solineKitPanel);
        sorefTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        sorefScrollPane.setViewportView(sorefTable);
        GroupLayout sorefPanelLayout = new GroupLayout(sorefPanel);
        sorefPanel.setLayout(sorefPanelLayout);
        sorefPanelLayout.setHorizontalGroup(sorefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(sorefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(sorefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        sorefPanelLayout.setVerticalGroup(sorefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sorefPanelLayout.createSequentialGroup().addComponent(sorefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(sorefScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("Ref", sorefPanel);
        assortmentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        assortmentScrollPane.setViewportView(assortmentTable);
        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE));
        assortmentPanelLayout.setVerticalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)));
        tabbedPane.addTab("Assortment", assortmentPanel);
        solineSbomTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        solineSbomScrollPane.setViewportView(solineSbomTable);
        pbTransferSbomButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        pbTransferSbomButton.setText("Transfer");
        pbTransferSbomButton.setToolTipText("Transfer from Sales Bom");
        pbTransferSbomButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbTransferSbomButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbTransferSbomButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbTransferSbomButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SON.this.pbTransferSbomButtonActionPerformed(evt);
            }
        });
        GroupLayout solineSbomPanelLayout = new GroupLayout(solineSbomPanel);
        solineSbomPanel.setLayout(solineSbomPanelLayout);
        // The sales BOM transfer button is pinned at 90 pixels, with 2-pixel gaps on either side
        // of it.
        solineSbomPanelLayout.setHorizontalGroup(solineSbomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(solineSbomScrollPane, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGroup(solineSbomPanelLayout.createSequentialGroup()
                .addComponent(solineSbomEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 693, Short.MAX_VALUE).addGap(2, 2, 2)
                .addComponent(pbTransferSbomButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)));
        solineSbomPanelLayout.setVerticalGroup(solineSbomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(solineSbomPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(solineSbomPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(pbTransferSbomButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(solineSbomEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(solineSbomScrollPane, GroupLayout.DEFAULT_SIZE, 461, Short.MAX_VALUE)));
        tabbedPane.addTab("Sales BOM", solineSbomPanel);
        somasPaymentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        somasPaymentScrollPane.setViewportView(somasPaymentTable);
        totalPayCurrAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayCurrAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPayCurrAmtLabel.setText("Total Curr Amt:");
        totalPayCurrAmtTextField.setEditable(false);
        totalPayCurrAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalPayCurrAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayCurrAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalPayAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPayAmtLabel.setText("Total Amt:");
        totalPayAmtTextField.setEditable(false);
        totalPayAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalPayAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPayAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        GroupLayout somasPaymentPanelLayout = new GroupLayout(somasPaymentPanel);
        somasPaymentPanel.setLayout(somasPaymentPanelLayout);
        // Payment totals are kept at the right edge: 130 + 100 + 110 + 100 = 440 pixels of labels
        // and fields. A leading gap of preferred 335 takes up the remaining width.
        somasPaymentPanelLayout.setHorizontalGroup(somasPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(somasPaymentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addComponent(somasPaymentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                somasPaymentPanelLayout.createSequentialGroup().addContainerGap(335, Short.MAX_VALUE)
                .addComponent(totalPayCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPayCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(totalPayAmtLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(totalPayAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)));
        somasPaymentPanelLayout.setVerticalGroup(somasPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(somasPaymentPanelLayout.createSequentialGroup()
                .addComponent(somasPaymentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(somasPaymentScrollPane, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(somasPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalPayCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalPayCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalPayAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalPayAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)));
        tabbedPane.addTab("Payment Schedule", somasPaymentPanel);
        somasSplitPane.setRightComponent(tabbedPane);
        menuBar.setName("menuBar");
        // The function, batch and back-to-back menus receive the document status.
        // generalFunctionMenu gets no status binding. Menus appear in the bar in the order they
        // are added.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), backToBackFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(backToBackFunctionMenu);
        // The menu bar belongs to this internal frame, not to the enclosing window.
        setJMenuBar(menuBar);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The navigation toolbar keeps its preferred height at the top. somasSplitPane takes all
        // remaining space, from a preferred 792 × 729.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
                .addComponent(somasSplitPane, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(somasSplitPane, GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE)));
        // Nothing set up above takes effect until this call. Each binding added to bindingGroup
        // stays inactive until here, so no field shows bean data before this point and no user
        // edit reaches the bean. A binding created after this line has to be bound on its own.
        bindingGroup.bind();
    }

    /**
     * This is the only reaction to the close button, because the frame itself does nothing on
     * close. onlineDocumentHeaderModule must be set before the user can click close, otherwise
     * this call throws a NullPointerException.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Recalculates the totals when the Σ button is pressed.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals(true, false);
    }

    /**
     * Sales BOM transfer, started from its tab's button.
     */
    private void pbTransferSbomButtonActionPerformed(ActionEvent evt) {
        doTransferSbom();
    }

    /**
     * Kit transfer, started from the LineKit tab's button.
     */
    private void pbTransferKitButtonActionPerformed(ActionEvent evt) {
        doTransferKit();
    }

    /**
     * Purge action of the lines tab, started from its button.
     */
    private void pbPurgeInsufficientQtyButtonActionPerformed(ActionEvent evt) {
        doPurgeInsufficientQty();
    }

    /**
     * Batch transfer action of the lines tab.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    /**
     * Called whenever Our Ref loses focus. "O" is the only difference from the Cust Ref handler.
     */
    private void ourRefTextFieldFocusLost(FocusEvent evt) {
        bringUpRelatedInformationForDocumentHead("O");
    }

    /**
     * Called whenever Cust Ref loses focus. "C" is the only difference from the Our Ref handler.
     */
    private void custRefTextFieldFocusLost(FocusEvent evt) {
        bringUpRelatedInformationForDocumentHead("C");
    }
}
