package com.solrolin.app.scrnn.ui;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * This internal frame edits one Scrnmas header record together with its line, kit, reference, tax,
 * assortment and offset tables. Header fields are tied to componentBindingSource through beans
 * binding.
 */
public class SCRNN extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Several lookups and the currency combo read the home org id through this object, so it has
     * to exist before initComponents runs.
     */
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
    public JLabel amtSpellLabel;
    public JTextField amtSpellTextField;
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
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private Scrnmas componentBindingSource;
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public JLabel consignmentFlgLabel;
    public JLabel contAccIdLabel;
    public GeneralLovButton contAccIdLovButton;
    public JTextField contAccIdTextField;
    public JTextField contAccNameTextField;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public GeneralSystemConstantComboBox crnTypeComboBox;
    public JLabel crnTypeLabel;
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

    /**
     * Builds every component, binds each header field to componentBindingSource, and lays out the
     * panels. The bindings only become active in the last statement.
     */
    private void initComponents() {
        // The group must exist before any other step, because every binding in this method is
        // added to it and they are all activated together at the end.
        bindingGroup = new BindingGroup();
        // This bean drives the navigation toolbar's availability through the first binding below.
        // It is created ahead of that binding so the binding has a non-null source.
        componentEditable = new BooleanBean();
        // Every header binding is created against this particular Scrnmas instance. The fields
        // show whatever values this object holds when bindingGroup.bind() runs at the end of the
        // method.
        componentBindingSource = new Scrnmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        scrnmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        ccToLabel = new javax.swing.JLabel();
        ccToTextField = new javax.swing.JTextField();
        attnToLabel = new javax.swing.JLabel();
        attnToTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        taxIdLabel = new javax.swing.JLabel();
        taxRateTextField = new javax.swing.JTextField();
        suppRefLabel = new javax.swing.JLabel();
        suppRefTextField = new javax.swing.JTextField();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        taxFlgCheckBox = new javax.swing.JCheckBox();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        currIdLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        termIdLabel = new javax.swing.JLabel();
        termIdTextField = new javax.swing.JTextField();
        termNameTextField = new javax.swing.JTextField();
        termIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dlyDateLabel = new javax.swing.JLabel();
        discChrTextField = new javax.swing.JTextField();
        discChrLabel = new javax.swing.JLabel();
        lumpsumDiscLabel = new javax.swing.JLabel();
        lumpsumDiscTextField = new javax.swing.JTextField();
        statusFlgTextField = new javax.swing.JTextField();
        discNumTextField = new javax.swing.JTextField();
        consignmentFlgCheckBox = new javax.swing.JCheckBox();
        consignmentFlgLabel = new javax.swing.JLabel();
        crnTypeLabel = new javax.swing.JLabel();
        crnTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        contAccIdLabel = new javax.swing.JLabel();
        contAccIdTextField = new javax.swing.JTextField();
        contAccNameTextField = new javax.swing.JTextField();
        contAccIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        taxIdTextField = new javax.swing.JTextField();
        taxNameTextField = new javax.swing.JTextField();
        inputTaxIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transactionFlgLabel = new javax.swing.JLabel();
        transactionFlgCheckBox = new javax.swing.JCheckBox();
        taxInvNoLabel = new javax.swing.JLabel();
        taxInvNoTextField = new javax.swing.JTextField();
        amtSpellTextField = new javax.swing.JTextField();
        amtSpellLabel = new javax.swing.JLabel();
        refInvAmtLabel = new javax.swing.JLabel();
        refInvAmtTextField = new javax.swing.JTextField();
        refDateLabel = new javax.swing.JLabel();
        refDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        moreInformationPanel = new javax.swing.JPanel();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        purtypeIdTextField = new javax.swing.JTextField();
        purtypeIdLabel = new javax.swing.JLabel();
        purtypeNameTextField = new javax.swing.JTextField();
        purtypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        tradeIdTextField = new javax.swing.JTextField();
        tradeIdLabel = new javax.swing.JLabel();
        tradeNameTextField = new javax.swing.JTextField();
        tradeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transportIdTextField = new javax.swing.JTextField();
        transportIdLabel = new javax.swing.JLabel();
        transportNameTextField = new javax.swing.JTextField();
        transportIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat1IdLabel = new javax.swing.JLabel();
        purcat1IdTextField = new javax.swing.JTextField();
        purcat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat1NameTextField = new javax.swing.JTextField();
        purcat2IdLabel = new javax.swing.JLabel();
        purcat2IdTextField = new javax.swing.JTextField();
        purcat2NameTextField = new javax.swing.JTextField();
        purcat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslIdLabel = new javax.swing.JLabel();
        vslIdTextField = new javax.swing.JTextField();
        vslNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat3IdLabel = new javax.swing.JLabel();
        purcat3IdTextField = new javax.swing.JTextField();
        purcat3NameTextField = new javax.swing.JTextField();
        purcat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new javax.swing.JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        billAddrInformationPanel = new javax.swing.JPanel();
        addrNameLabel = new javax.swing.JLabel();
        addrNameTextField = new javax.swing.JTextField();
        cityIdLabel = new javax.swing.JLabel();
        address1Label = new javax.swing.JLabel();
        address1TextField = new javax.swing.JTextField();
        stateIdLabel = new javax.swing.JLabel();
        address2Label = new javax.swing.JLabel();
        address2TextField = new javax.swing.JTextField();
        countryIdLabel = new javax.swing.JLabel();
        address3Label = new javax.swing.JLabel();
        address3TextField = new javax.swing.JTextField();
        zoneIdLabel = new javax.swing.JLabel();
        address4Label = new javax.swing.JLabel();
        postalcodeTextField = new javax.swing.JTextField();
        postalcodeLabel = new javax.swing.JLabel();
        address4TextField = new javax.swing.JTextField();
        faxLabel = new javax.swing.JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneLabel = new javax.swing.JLabel();
        phoneTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new javax.swing.JTextField();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countryIdTextField = new javax.swing.JTextField();
        countryNameTextField = new javax.swing.JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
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
        analysisInformationPanel = new javax.swing.JPanel();
        anaId1Label = new javax.swing.JLabel();
        anaId1TextField = new javax.swing.JTextField();
        anaName1TextField = new javax.swing.JTextField();
        anaId2Label = new javax.swing.JLabel();
        anaId2TextField = new javax.swing.JTextField();
        anaName2TextField = new javax.swing.JTextField();
        anaId3Label = new javax.swing.JLabel();
        anaId3TextField = new javax.swing.JTextField();
        anaName3TextField = new javax.swing.JTextField();
        anaId4Label = new javax.swing.JLabel();
        anaId4TextField = new javax.swing.JTextField();
        anaName4TextField = new javax.swing.JTextField();
        anaId5Label = new javax.swing.JLabel();
        anaId5TextField = new javax.swing.JTextField();
        anaName5TextField = new javax.swing.JTextField();
        anaId6Label = new javax.swing.JLabel();
        anaId6TextField = new javax.swing.JTextField();
        anaName6TextField = new javax.swing.JTextField();
        anaId7Label = new javax.swing.JLabel();
        anaId7TextField = new javax.swing.JTextField();
        anaName7TextField = new javax.swing.JTextField();
        anaId8Label = new javax.swing.JLabel();
        anaId8TextField = new javax.swing.JTextField();
        anaName8TextField = new javax.swing.JTextField();
        anaId9Label = new javax.swing.JLabel();
        anaId9TextField = new javax.swing.JTextField();
        anaName9TextField = new javax.swing.JTextField();
        anaId10Label = new javax.swing.JLabel();
        anaId10TextField = new javax.swing.JTextField();
        anaName10TextField = new javax.swing.JTextField();
        anaId1LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId3LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId5LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId7LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId9LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId2LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId4LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId6LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId8LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId10LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        creatDateLabel = new javax.swing.JLabel();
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
        vouPostKeyLabel = new javax.swing.JLabel();
        vouPosyKeyTextField = new javax.swing.JTextField();
        tabbedPane = new javax.swing.JTabbedPane();
        scrnlinePanel = new javax.swing.JPanel();
        scrnlinePanel2 = new javax.swing.JPanel();
        scrnlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnlineScrollPane = new javax.swing.JScrollPane();
        scrnlineTable = new javax.swing.JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        totalLineTotalLabel = new javax.swing.JLabel();
        totalLineTotalTextField = new javax.swing.JTextField();
        totalLineTaxLabel = new javax.swing.JLabel();
        totalLineTaxTextField = new javax.swing.JTextField();
        totalLineNetLabel = new javax.swing.JLabel();
        totalLineNetTextField = new javax.swing.JTextField();
        getTotalButton = new javax.swing.JButton();
        totalRetailNetLabel = new javax.swing.JLabel();
        totalRetailNetTextField = new javax.swing.JTextField();
        scrnlineKitPanel = new javax.swing.JPanel();
        scrnlineKitEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnlineKitScrollPane = new javax.swing.JScrollPane();
        scrnlineKitTable = new javax.swing.JTable();
        scrnrefPanel = new javax.swing.JPanel();
        scrnrefEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnrefScrollPane = new javax.swing.JScrollPane();
        scrnrefTable = new javax.swing.JTable();
        scrntaxPanel = new javax.swing.JPanel();
        scrntaxEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrntaxScrollPane = new javax.swing.JScrollPane();
        scrntaxTable = new javax.swing.JTable();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        scrnclrPanel = new javax.swing.JPanel();
        scrnclrEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnclrScrollPane = new javax.swing.JScrollPane();
        scrnclrTable = new javax.swing.JTable();
        totalCurrAmtLabel = new javax.swing.JLabel();
        totalCurrAmtTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        transferButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        batchFunctionMenu = new com.solrolin.epbtls.internal.BatchFunctionMenu();

        setClosable(true);
        // Closing is not automatic. The frame stays open until the closing listener below runs
        // formInternalFrameClosing, which hands the exit over to the document module.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SCRNN");
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            // This is the only listener callback that does anything; the other six are empty. It
            // routes the close request to the header module's doExit.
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

        // The toolbar's specifiedComponentAvailability follows componentEditable.editable, so
        // switching the bean on or off enables or disables the record-navigation controls.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar also tracks the document's statusFlg, so its state changes whenever a record
        // with a different status is loaded into componentBindingSource.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        scrnmasSplitPane.setBorder(null);
        // The header area starts 281 pixels tall. The rest of the frame goes to the tabbed detail
        // tables below.
        scrnmasSplitPane.setDividerLocation(281);
        scrnmasSplitPane.setDividerSize(4);
        // A vertical split puts the header above the detail tabs.
        scrnmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header width does not jump when the
        // content height changes.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        headerPanel.setName("headerPanel");
        // The 1022 preferred height makes all seven header panels scrollable inside the 281-pixel
        // top pane.
        headerPanel.setPreferredSize(new java.awt.Dimension(600, 1022));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id is bound READ_WRITE but shown read-only, so only the loaded record sets
        // it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");

        // The document date picker is not editable. The date changes only when Scrnmas.docDate
        // changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel");
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ccToTextField.setName("docIdTextField");
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");

        // This is a one-way (READ) binding from the id field's text to the name field. Typing or
        // picking a project id refreshes the name, and the name never writes back to the id or to
        // Scrnmas.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter looks up the project name for the id text. An id that has no match leaves
        // the name as whatever the converter returns.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        // Picking a project in the LOV writes the id into projIdTextField. That in turn updates
        // Scrnmas.projId and refreshes projNameTextField.
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");

        // The user name is resolved from userIdTextField, not from Scrnmas directly. It therefore
        // updates only after the id binding above has filled that field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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
        taxRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField");
        taxRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRate}"), taxRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The tax rate is shown with the TaxRate format. The field is not editable, so the value
        // comes only from Scrnmas.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        suppRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppRefLabel.setText("Supp Ref:");
        suppRefLabel.setName("permitNoLabel");
        suppRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppRefTextField.setName("docIdTextField");
        suppRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppRef}"), suppRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel");
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("docIdTextField");
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name lookup is restricted to the home organisation. The same id in
        // another org will not resolve here.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name") {

            // This runs before each lookup, so the org id is read fresh from
            // applicationHomeVariable every time rather than being captured once at construction.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        taxFlgCheckBox.setToolTipText("Tax Flg");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxFlg}"), taxFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null or unreadable taxFlg shows as an unchecked box instead of failing the binding.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // YesNoAndBoolean converts between the stored flag value and the checkbox's boolean in
        // both directions.
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name lookup carries the same orgId restriction as the department lookup.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIEREDIT");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // The supplier LOV fills two fields: the id at position 1 and the supplier name at
        // position 4. The name field is bound READ_WRITE to Scrnmas.name, so the picked name is
        // stored.
        suppIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The currency list is scoped to the home org. The binding reads applicationHomeVariable
        // through this frame, which is why that field is final and set at declaration.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The currency rate is edited as text and converted back to a number with the CurrencyRate
        // format before it is written to Scrnmas.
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${termId}"), termIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termNameTextField.setName("deptNameTextField");
        termNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, termIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), termNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The term name lookup carries the same orgId restriction, using the home org id at the
        // moment of lookup.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpTerm", "termId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        termIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);

        dlyDateDatePicker.setEditable(false);
        dlyDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dlyDateDatePicker.setName("dlyDateDatePicker");
        dlyDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dlyDate}"), dlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Due Date:");
        dlyDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel");
        dlyDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${discChr}"), discChrTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A record with no discount shows the text "0%" instead of an empty field. The same
        // applies when the discChr property cannot be read.
        binding.setSourceNullValue("0%");
        binding.setSourceUnreadableValue("0%");
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setName("vslIdLabel");
        discChrLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lumpsumDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lumpsumDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel");
        lumpsumDiscLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lumpsumDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lumpsumDiscTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A null lumpsumDisc shows as "0". The value is then formatted with the LineNumber number
        // format.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The text is parsed and formatted by the converter. Input it cannot convert will not
        // reach Scrnmas.lumpsumDisc.
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        lumpsumDiscTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lumpsumDiscTextFieldActionPerformed(evt);
            }
        });

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // statusFlg is shown through the SCRNMAS.STATUS_FLG system constant, so the user sees the
        // constant's description rather than the raw code. The binding is READ only.
        binding.setConverter(new SystemConstantConverter("SCRNMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discNumTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${discNum}"), discNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // discNum is read-only and shown with the LineNumber format next to the discount text.
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        consignmentFlgCheckBox.setEnabled(false);
        consignmentFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setName("ctlAccFlgCheckBox");
        consignmentFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${consignmentFlg}"), consignmentFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // With a null consignmentFlg the box shows as unchecked. The box is disabled (line 885),
        // so in practice the binding is only read from Scrnmas.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        consignmentFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentFlgLabel.setText("Consignment flag:");
        consignmentFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setName("ctlAccFlgLabel");
        consignmentFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        crnTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        crnTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        crnTypeLabel.setText("Crn Type:");
        crnTypeLabel.setName("statusFlgLabel");

        crnTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo box choices come from the SCRNMAS.CRN_TYPE system constant. The table and
        // column names must match the ones the constant is stored under.
        crnTypeComboBox.setSpecifiedColName("CRN_TYPE");
        crnTypeComboBox.setSpecifiedTableName("SCRNMAS");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crnType}"), crnTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        contAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        contAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        contAccIdLabel.setText("Cont Acc Id:");
        contAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        contAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        contAccIdLabel.setName("projIdLabel");
        contAccIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        contAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        contAccIdTextField.setName("projIdTextField");
        contAccIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${contAccId}"), contAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        contAccNameTextField.setEditable(false);
        contAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        contAccNameTextField.setName("projNameTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, contAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), contAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The account name is resolved from the Accmas table by accId. It is limited to the home
        // org in the same way.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Accmas", "accId", "accName") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        contAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        contAccIdLovButton.setSpecifiedLovId("ACCMASCONT");
        contAccIdLovButton.setTextFieldForValueAtPosition1(contAccIdTextField);

        taxIdTextField.setEditable(false);
        taxIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxIdTextField.setName("parentCustIdTextField");
        taxIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxId}"), taxIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxNameTextField.setEditable(false);
        taxNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxNameTextField.setName("deptNameTextField");
        taxNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, taxIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), taxNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The tax name lookup is filtered by orgId. taxIdTextField is not editable, so its value
        // changes only through inputTaxIdLovButton or through Scrnmas.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpTax", "taxId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        inputTaxIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        inputTaxIdLovButton.setSpecifiedLovId("INPUTTAX");
        // The tax LOV is the only way to set taxIdTextField from the screen, because the field
        // itself is not editable.
        inputTaxIdLovButton.setTextFieldForValueAtPosition1(taxIdTextField);

        transactionFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transactionFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transactionFlgLabel.setText("Transaction flag:");
        transactionFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transactionFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transactionFlgLabel.setName("ctlAccFlgLabel");
        transactionFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        transactionFlgCheckBox.setEnabled(false);
        transactionFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        transactionFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        transactionFlgCheckBox.setName("ctlAccFlgCheckBox");
        transactionFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transactionFlg}"), transactionFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null transactionFlg shows as unchecked. The box is disabled, so the user cannot change
        // the value from this screen.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        taxInvNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxInvNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv No:");
        taxInvNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxInvNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxInvNoLabel.setName("validityLabel");
        taxInvNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taxInvNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxInvNoTextField.setName("validityTextField");
        taxInvNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxInvNo}"), taxInvNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        amtSpellTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        amtSpellTextField.setName("validityTextField");
        amtSpellTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amtSpell}"), amtSpellTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        amtSpellLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        amtSpellLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtSpellLabel.setText("Amt Spell:");
        amtSpellLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        amtSpellLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        amtSpellLabel.setName("validityLabel");
        amtSpellLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refInvAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refInvAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refInvAmtLabel.setText("Ref Inv Amt:");
        refInvAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refInvAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refInvAmtLabel.setName("validityLabel");
        refInvAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refInvAmtTextField.setEditable(false);
        refInvAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refInvAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refInvAmtTextField.setName("validityTextField");
        refInvAmtTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refInvAmt}"), refInvAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The reference invoice amount is shown with the Amount format and is read-only on screen.
        binding.setConverter(new NumberToStringConvertor(refInvAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        refDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDateLabel.setText("Ref Date:");
        refDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refDateLabel.setName("docDateLabel");
        refDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refDateDatePicker.setEditable(false);
        refDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        refDateDatePicker.setName("dlyDateDatePicker");
        refDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refDate}"), refDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(crnTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(crnTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxInvNoTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(contAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(contAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(contAccNameTextField))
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
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxFlgCheckBox))
                                    .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(suppRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(nameTextField))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(contAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(inputTaxIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(refInvAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refInvAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(128, 128, 128)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(termNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                            .addGap(2, 2, 2)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(empNameTextField)
                                                .addComponent(userNameTextField)
                                                .addComponent(projNameTextField)
                                                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(statusFlgTextField, GroupLayout.Alignment.LEADING)
                                            .addComponent(docDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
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
                                    .addContainerGap()))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(transactionFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(transactionFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(amtSpellTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(25, 25, 25))))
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
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(inputTaxIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(crnTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(crnTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(contAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transactionFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transactionFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refInvAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refInvAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        moreInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel");

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel");
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingTextField.setName("shipFaxTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area takes its background colour from tradeIdTextField, so the two fields
        // always look alike.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        purtypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purtypeIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purtypeId}"), purtypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purtypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purtypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purtypeIdLabel.setText("Purtype Id:");
        purtypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purtypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purtypeIdLabel.setName("vslIdLabel");
        purtypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purtypeNameTextField.setEditable(false);
        purtypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purtypeNameTextField.setName("deptNameTextField");
        purtypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purtypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        bindingGroup.addBinding(binding);

        purtypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        purtypeIdLovButton.setTextFieldForValueAtPosition1(purtypeIdTextField);

        tradeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${tradeId}"), tradeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), tradeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);

        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transportId}"), transportIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, transportIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), transportNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);

        purcat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purcat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat1IdLabel.setText("Pur Cat1 Id:");
        purcat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat1IdLabel.setName("vslIdLabel");
        purcat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat1IdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat1Id}"), purcat1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        purcat1IdLovButton.setTextFieldForValueAtPosition1(purcat1IdTextField);

        purcat1NameTextField.setEditable(false);
        purcat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat1NameTextField.setName("deptNameTextField");
        purcat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purcat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat2IdLabel.setText("Pur Cat2 Id:");
        purcat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat2IdLabel.setName("vslIdLabel");
        purcat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat2IdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat2Id}"), purcat2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat2NameTextField.setEditable(false);
        purcat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat2NameTextField.setName("deptNameTextField");
        purcat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        purcat2IdLovButton.setTextFieldForValueAtPosition1(purcat2IdTextField);

        // The Pur Cat2 LOV is parameterised by the current Pur Cat1 id. Clearing or changing Cat1
        // changes which Cat2 values can be picked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("deptNameTextField");
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        purcat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purcat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat3IdLabel.setText("   Pur Cat3 Id:");
        purcat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat3IdLabel.setName("vslIdLabel");
        purcat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat3IdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat3Id}"), purcat3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat3NameTextField.setEditable(false);
        purcat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat3NameTextField.setName("deptNameTextField");
        purcat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        bindingGroup.addBinding(binding);

        purcat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        purcat3IdLovButton.setTextFieldForValueAtPosition1(purcat3IdTextField);

        // The Pur Cat3 LOV is parameterised by the current Pur Cat2 id, which chains the three
        // categories together.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("deptNameTextField");
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The marking name lookup is filtered by the home org, like the other name lookups.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Marking", "marking", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(vslIdTextField, GroupLayout.Alignment.LEADING)
                                        .addComponent(transportIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(markingNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                                    .addComponent(vslNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                                    .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        billAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel");

        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel");

        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField");
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // Picking a city also fills the state (position 2) and country (position 3) fields,
        // overwriting any values typed there.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        // The city LOV is filtered by the state id currently in the field. An empty state leaves
        // the LOV parameter empty.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField");
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // Picking a state also fills the country field at position 2.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        // The state LOV is filtered by the country id currently in the field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField");
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField");
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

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
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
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

        delAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel");

        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // For the delivery address, picking a city fills the delivery state and country fields,
        // mirroring the billing address.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);

        // The delivery city LOV is filtered by the delivery state id, not the billing one.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);

        // The delivery state LOV is filtered by the delivery country id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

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
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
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
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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

        analysisInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel");

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label");

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The analysis name is resolved through the LOV button returned here. Each name field must
        // return its own numbered button, or it would resolve against the wrong analysis set.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        // The GLANAID number must match the anaId field number. The converter above takes its
        // analysis set from this button.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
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
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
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
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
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

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel");

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)))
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

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel");
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Creation and last-update details are read-only displays of the record's audit fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vouPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("timeStampLabel");

        vouPosyKeyTextField.setEditable(false);
        vouPosyKeyTextField.setName("timeStampTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPosyKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(124, 124, 124)
                        .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(vouPosyKeyTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPosyKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
            .addGap(0, 787, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1074, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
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
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );

        // The header panel scrolls inside scrollPane instead of being added to the split pane
        // directly.
        scrollPane.setViewportView(headerPanel);

        scrnmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");

        scrnlinePanel.setName("taxDetailPanel");
        scrnlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        scrnlinePanel.setRequestFocusEnabled(false);

        // The table starts with no rows and no columns. Its real model must be installed before
        // the Line tab shows any data.
        scrnlineTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnlineScrollPane.setViewportView(scrnlineTable);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalStkQtyTextField.setEditable(false);
        // The total fields are yellow and not editable. They are filled only by the totals
        // calculation, never by bindings.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Total:");

        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTaxLabel.setText("Tax:");

        totalLineTaxTextField.setEditable(false);
        totalLineTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");

        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        // The button label is the single Unicode summation sign. Its 23-pixel square size leaves
        // no room for a longer text.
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

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        GroupLayout scrnlinePanel2Layout = new GroupLayout(scrnlinePanel2);
        scrnlinePanel2.setLayout(scrnlinePanel2Layout);
        scrnlinePanel2Layout.setHorizontalGroup(
            scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
            .addComponent(scrnlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, scrnlinePanel2Layout.createSequentialGroup()
                .addContainerGap(86, Short.MAX_VALUE)
                .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(scrnlinePanel2Layout.createSequentialGroup()
                        .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(scrnlinePanel2Layout.createSequentialGroup()
                        .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        scrnlinePanel2Layout.setVerticalGroup(
            scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, scrnlinePanel2Layout.createSequentialGroup()
                .addComponent(scrnlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrnlineScrollPane, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout scrnlinePanelLayout = new GroupLayout(scrnlinePanel);
        scrnlinePanel.setLayout(scrnlinePanelLayout);
        scrnlinePanelLayout.setHorizontalGroup(
            scrnlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrnlinePanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        scrnlinePanelLayout.setVerticalGroup(
            scrnlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrnlinePanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The tab titles are fixed English strings in this order: Line, LineKit, Ref, Tax,
        // Assortment, Offset.
        tabbedPane.addTab("Line", scrnlinePanel);

        scrnlineKitPanel.setName("taxDetailPanel");
        scrnlineKitPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        scrnlineKitPanel.setRequestFocusEnabled(false);

        scrnlineKitTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnlineKitScrollPane.setViewportView(scrnlineKitTable);

        GroupLayout scrnlineKitPanelLayout = new GroupLayout(scrnlineKitPanel);
        scrnlineKitPanel.setLayout(scrnlineKitPanelLayout);
        scrnlineKitPanelLayout.setHorizontalGroup(
            scrnlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnlineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrnlineKitScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        scrnlineKitPanelLayout.setVerticalGroup(
            scrnlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnlineKitPanelLayout.createSequentialGroup()
                .addComponent(scrnlineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnlineKitScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("LineKit", scrnlineKitPanel);

        scrnrefTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnrefScrollPane.setViewportView(scrnrefTable);

        GroupLayout scrnrefPanelLayout = new GroupLayout(scrnrefPanel);
        scrnrefPanel.setLayout(scrnrefPanelLayout);
        scrnrefPanelLayout.setHorizontalGroup(
            scrnrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrnrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        scrnrefPanelLayout.setVerticalGroup(
            scrnrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnrefPanelLayout.createSequentialGroup()
                .addComponent(scrnrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnrefScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", scrnrefPanel);

        scrntaxTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrntaxScrollPane.setViewportView(scrntaxTable);

        GroupLayout scrntaxPanelLayout = new GroupLayout(scrntaxPanel);
        scrntaxPanel.setLayout(scrntaxPanelLayout);
        scrntaxPanelLayout.setHorizontalGroup(
            scrntaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrntaxEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrntaxScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        scrntaxPanelLayout.setVerticalGroup(
            scrntaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrntaxPanelLayout.createSequentialGroup()
                .addComponent(scrntaxEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrntaxScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Tax", scrntaxPanel);

        assortmentTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        assortmentScrollPane.setViewportView(assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
            assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        scrnclrTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnclrScrollPane.setViewportView(scrnclrTable);

        totalCurrAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCurrAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCurrAmtLabel.setText("Total Clr Curr Open Amt:");

        totalCurrAmtTextField.setEditable(false);
        totalCurrAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCurrAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCurrAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Clr Open Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer from open");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        GroupLayout scrnclrPanelLayout = new GroupLayout(scrnclrPanel);
        scrnclrPanel.setLayout(scrnclrPanelLayout);
        scrnclrPanelLayout.setHorizontalGroup(
            scrnclrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnclrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrnclrScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, scrnclrPanelLayout.createSequentialGroup()
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        scrnclrPanelLayout.setVerticalGroup(
            scrnclrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnclrPanelLayout.createSequentialGroup()
                .addComponent(scrnclrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnclrScrollPane, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(scrnclrPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Offset", scrnclrPanel);

        // setRightComponent puts the tabs in the bottom pane, because the split is vertical.
        scrnmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar");

        // The function menu receives the same statusFlg as the navigation toolbar. Both must
        // observe the same source, otherwise the menu and the toolbar could disagree about the
        // document's status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        menuBar.add(batchFunctionMenu);

        // The function, general and batch menus are added in this order, which is the order they
        // appear in the menu bar.
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
            .addComponent(scrnmasSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnmasSplitPane, GroupLayout.DEFAULT_SIZE, 626, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Every binding above only takes effect from this call onward. A binding added to
        // bindingGroup after this line stays inactive unless the group is bound again.
        bindingGroup.bind();
    }

    /**
     * The handler is empty. Pressing Enter in the lump-sum field has no effect beyond the
     * binding's own update.
     */
    private void lumpsumDiscTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        // onlineDocumentHeaderModule is never assigned in this method. It must be set before the
        // user can close the frame, otherwise this line throws a NullPointerException.
        this.onlineDocumentHeaderModule.doExit();
    }

    private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Recalculates the line totals on demand. The two flags are passed as given to
        // calculateTotals.
        calculateTotals(true, false);
    }

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Delegates to doTransferButtonActionPerformed, which brings in open items for the Offset
        // tab.
        doTransferButtonActionPerformed();
    }
}
