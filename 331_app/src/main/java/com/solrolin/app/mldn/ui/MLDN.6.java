package com.solrolin.app.mldn.ui;
import com.bririren.pst.entity.Mldmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for one Mldmas document: a scrollable header with basic, customer, consignee,
 * ship-to and log sections above, and Line, Charge and Detail tabs below. Every binding in it goes
 * into one BindingGroup, which is activated only at the end of initComponents.
 */
public class MLDN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * Final, so EL bindings on "applicationHomeVariable.homeOrgId" and the post-query filters
     * always read the same instance. Its home org id feeds both currency combo boxes and the Mlloc
     * and Marking name lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JTextField abwNoTextField;
    public JLabel awbNoLabel;
    public JPanel basicInformationPanel;
    public JLabel billIdLabel;
    public GeneralLovButton billIdLovButton;
    public JTextField billIdTextField;
    public JTextField billNameTextField;
    /**
     * One BooleanBean drives the editable or enabled state of every user input and of the
     * navigation toolbar. Flipping its editable flag locks or unlocks the whole header at once.
     */
    public BooleanBean componentEditable;
    public JPanel consAddrInformationPanel;
    public JLabel consAddress1Label;
    public JTextField consAddress1TextField;
    public JLabel consAddress2Label;
    public JTextField consAddress2TextField;
    public JLabel consAddress3Label;
    public JTextField consAddress3TextField;
    public JLabel consAddress4Label;
    public JTextField consAddress4TextField;
    public JLabel consCityIdLabel;
    public GeneralLovButton consCityIdLovButton;
    public JTextField consCityIdTextField;
    public JTextField consCityNameTextField;
    public JLabel consCountryIdLabel;
    public GeneralLovButton consCountryIdLovButton;
    public JTextField consCountryIdTextField;
    public JTextField consCountryNameTextField;
    public JLabel consEmailAddrLabel;
    public JTextField consEmailAddrTextField;
    public JLabel consFaxLabel;
    public JTextField consFaxTextField;
    public JLabel consIdLabel;
    public GeneralLovButton consIdLovButton;
    public JTextField consIdTextField;
    public JTextField consNameTextField;
    public JLabel consPhoneLabel;
    public JLabel consPhoneLabel1;
    public JTextField consPhoneTextField;
    public JLabel consPostalCodeLabel;
    public JTextField consPostalCodeTextField;
    public JLabel consStateIdLabel;
    public GeneralLovButton consStateIdLovButton;
    public JTextField consStateIdTextField;
    public JTextField consStateNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public JPanel custAddrInformationPanel;
    public JLabel custAddress1Label;
    public JTextField custAddress1TextField;
    public JLabel custAddress2Label;
    public JTextField custAddress2TextField;
    public JLabel custAddress3Label;
    public JTextField custAddress3TextField;
    public JLabel custAddress4Label;
    public JTextField custAddress4TextField;
    public JLabel custCityIdLabel;
    public GeneralLovButton custCityIdLovButton;
    public JTextField custCityIdTextField;
    public JTextField custCityNameTextField;
    public JLabel custCountryIdLabel;
    public GeneralLovButton custCountryIdLovButton;
    public JTextField custCountryIdTextField;
    public JTextField custCountryNameTextField;
    public JLabel custEmailAddrLabel;
    public JTextField custEmailAddrTextField;
    public JLabel custFaxLabel;
    public JTextField custFaxTextField;
    public JLabel custPhoneLabel;
    public JTextField custPhoneTextField;
    public JLabel custPostalCodeLabel;
    public JTextField custPostalCodeTextField;
    public JLabel custStateIdLabel;
    public GeneralLovButton custStateIdLovButton;
    public JTextField custStateIdTextField;
    public JTextField custStateNameTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel itemRefLabel;
    public JTextField itemRefTextField;
    public JLabel jLabel1;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public GeneralLovButton mlLocIdLovButton;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public JPanel mldchgPanel;
    public JScrollPane mldchgScrollPane;
    public JTable mldchgTable;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public JPanel mlddtlPanel;
    public JScrollPane mlddtlScrollPane;
    public JTable mlddtlTable;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JPanel mldlinePanel;
    public JScrollPane mldlineScrollPane;
    public JTable mldlineTable;
    public JSplitPane mldmasSplitPane;
    public JLabel mllocIdLabel;
    /**
     * The Mldmas bean that every header field reads from and writes to. A fresh instance is
     * created in initComponents, and the bindings track that instance.
     */
    private Mldmas componentBindingSource;

    /**
     * Builds and wires the whole UI. It creates every component first, then sets properties and
     * adds bindings, then builds the layouts, and calls bindingGroup.bind() as the very last step.
     * Binding earlier would sync only the bindings added so far.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        componentEditable = new BooleanBean();
        componentBindingSource = new Mldmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        mldmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        permitNoLabel = new JLabel();
        awbNoLabel = new JLabel();
        itemRefLabel = new JLabel();
        shipCurrIdLabel = new JLabel();
        remarkLabel = new JLabel();
        currIdLabel = new JLabel();
        currencyComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        permitNoTextField = new JTextField();
        abwNoTextField = new JTextField();
        itemRefTextField = new JTextField();
        transportIdLabel = new JLabel();
        vslIdLabel = new JLabel();
        userIdLabel = new JLabel();
        statusFlgLabel = new JLabel();
        mllocIdLabel = new JLabel();
        mllocIdTextField = new JTextField();
        mllocNameTextField = new JTextField();
        vslIdTextField = new JTextField();
        packAsLabel = new JLabel();
        vslIdLovButton = new GeneralLovButton();
        mlLocIdLovButton = new GeneralLovButton();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        transportIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        packAsTextField = new JTextField();
        statusFlgTextField = new JTextField();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        mlownerIdLabel = new JLabel();
        mlownerIdTextField = new JTextField();
        mlownerNameTextField = new JTextField();
        mlownerIdLovButton = new GeneralLovButton();
        shipcurrIdComboBox = new CurrencyComboBox();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        jLabel1 = new JLabel();
        custAddrInformationPanel = new JPanel();
        custAddress1Label = new JLabel();
        custAddress1TextField = new JTextField();
        custAddress2Label = new JLabel();
        custAddress2TextField = new JTextField();
        custAddress3Label = new JLabel();
        custAddress3TextField = new JTextField();
        custAddress4Label = new JLabel();
        custAddress4TextField = new JTextField();
        custCityIdLabel = new JLabel();
        custCityIdTextField = new JTextField();
        custStateIdLabel = new JLabel();
        custStateIdTextField = new JTextField();
        custStateNameTextField = new JTextField();
        custCountryIdLabel = new JLabel();
        custCountryIdTextField = new JTextField();
        custCountryNameTextField = new JTextField();
        custPostalCodeLabel = new JLabel();
        custPostalCodeTextField = new JTextField();
        custPhoneLabel = new JLabel();
        custPhoneTextField = new JTextField();
        custFaxLabel = new JLabel();
        custFaxTextField = new JTextField();
        custEmailAddrLabel = new JLabel();
        custEmailAddrTextField = new JTextField();
        custCityNameTextField = new JTextField();
        custCityIdLovButton = new GeneralLovButton();
        custCountryIdLovButton = new GeneralLovButton();
        custStateIdLovButton = new GeneralLovButton();
        billIdLabel = new JLabel();
        billIdTextField = new JTextField();
        billNameTextField = new JTextField();
        billIdLovButton = new GeneralLovButton();
        consAddrInformationPanel = new JPanel();
        consPhoneLabel = new JLabel();
        consFaxLabel = new JLabel();
        consCityIdLabel = new JLabel();
        consStateIdLabel = new JLabel();
        consCountryIdLabel = new JLabel();
        consIdLabel = new JLabel();
        consPhoneTextField = new JTextField();
        consFaxTextField = new JTextField();
        consCityIdTextField = new JTextField();
        consStateIdTextField = new JTextField();
        consCountryIdTextField = new JTextField();
        consIdTextField = new JTextField();
        consCityNameTextField = new JTextField();
        consStateNameTextField = new JTextField();
        consCountryNameTextField = new JTextField();
        consNameTextField = new JTextField();
        consCityIdLovButton = new GeneralLovButton();
        consIdLovButton = new GeneralLovButton();
        consAddress2Label = new JLabel();
        consAddress3Label = new JLabel();
        consAddress4Label = new JLabel();
        consEmailAddrLabel = new JLabel();
        consAddress1Label = new JLabel();
        consEmailAddrTextField = new JTextField();
        consPostalCodeLabel = new JLabel();
        consPostalCodeTextField = new JTextField();
        consAddress4TextField = new JTextField();
        consAddress3TextField = new JTextField();
        consAddress2TextField = new JTextField();
        consAddress1TextField = new JTextField();
        consPhoneLabel1 = new JLabel();
        consCountryIdLovButton = new GeneralLovButton();
        consStateIdLovButton = new GeneralLovButton();
        shipAddrInformationPanel = new JPanel();
        shipPhoneLabel = new JLabel();
        shipFaxLabel = new JLabel();
        shipCityIdLabel = new JLabel();
        shipStateIdLabel = new JLabel();
        shipCountryIdLabel = new JLabel();
        shipIdLabel = new JLabel();
        shipPhoneTextField = new JTextField();
        shipFaxTextField = new JTextField();
        shipCityIdTextField = new JTextField();
        shipStateIdTextField = new JTextField();
        shipCountryIdTextField = new JTextField();
        shipIdTextField = new JTextField();
        shipCityNameTextField = new JTextField();
        shipStateNameTextField = new JTextField();
        shipCountryNameTextField = new JTextField();
        shipNameTextField = new JTextField();
        shipCityIdLovButton = new GeneralLovButton();
        shipIdLovButton = new GeneralLovButton();
        shipAddress2Label = new JLabel();
        shipAddress3Label = new JLabel();
        shipAddress4Label = new JLabel();
        shipPostalCodeLabel = new JLabel();
        shipPostalCodeTextField = new JTextField();
        shipEmailAddrLabel = new JLabel();
        shipAddress1Label = new JLabel();
        shipEmailAddrTextField = new JTextField();
        shipAddress4TextField = new JTextField();
        shipAddress3TextField = new JTextField();
        shipAddress2TextField = new JTextField();
        shipAddress1TextField = new JTextField();
        shipPhoneLabel1 = new JLabel();
        shipPhoneLabel2 = new JLabel();
        shipStateIdLovButton = new GeneralLovButton();
        shipCountryIdLovButton = new GeneralLovButton();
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
        tabbedPane = new JTabbedPane();
        mldlinePanel = new JPanel();
        mldlineEpbTableToolBar = new EpbTableToolBar();
        mldlineScrollPane = new JScrollPane();
        mldlineTable = new JTable();
        totalPkgNumLabel = new JLabel();
        totalPkgNumTextField = new JTextField();
        totalPkgWtLabel = new JLabel();
        totalPkgWtTextField = new JTextField();
        totalShipAmtLabel = new JLabel();
        totalShipAmtTextField = new JTextField();
        mldchgPanel = new JPanel();
        mldchgEpbTableToolBar = new EpbTableToolBar();
        mldchgScrollPane = new JScrollPane();
        mldchgTable = new JTable();
        mlddtlPanel = new JPanel();
        mlddtlEpbTableToolBar = new EpbTableToolBar();
        mlddtlScrollPane = new JScrollPane();
        mlddtlTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // The close button does not dispose the frame by itself. Closing goes through
        // internalFrameClosing, which hands the exit to the document module.
        setDefaultCloseOperation(
            javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MLDN");
        // Of all the frame events, only closing is handled; the others are empty on purpose.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            @Override
            public void internalFrameOpened(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameClosing(
                    javax.swing.event.InternalFrameEvent evt) { formInternalFrameClosing(evt); }

            @Override
            public void internalFrameClosed(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameIconified(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameDeiconified(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameActivated(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameDeactivated(
                    javax.swing.event.InternalFrameEvent evt) { }
        });

        // When the editable flag changes, the navigation toolbar changes which of its components
        // are available.
        org.jdesktop.beansbinding.Binding binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), headerRecordNavigationToolBar,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedComponentAvailability"));

        bindingGroup.addBinding(binding);

        // The toolbar receives the document status flag so it can track the state of the current
        // document.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${statusFlg}"), headerRecordNavigationToolBar,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedDocumentStatusFlg"));

        bindingGroup.addBinding(binding);
        mldmasSplitPane.setBorder(null);
        // A 182 px divider gives the top pane to the header scroll pane. The tabs take the rest
        // below.
        mldmasSplitPane.setDividerLocation(182);
        mldmasSplitPane.setDividerSize(4);
        mldmasSplitPane.setOrientation(
            javax.swing.JSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        // The vertical bar is always shown, so the header width does not jump when its content
        // starts to overflow.
        scrollPane.setVerticalScrollBarPolicy(
            javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        headerPanel.setName(
            "headerPanel");     // NOI18N
        basicInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName(
            "basicInformationPanel");     // NOI18N
        docIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        docIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText(
            "Document ID:");     // NOI18N
        docIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        docIdLabel.setName(
            "docIdLabel");     // NOI18N
        docIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        // The document id is read-only and has no binding to componentEditable, so it stays
        // read-only even in edit mode.
        docIdTextField.setEditable(
            false);
        docIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        docIdTextField.setName(
            "docIdTextField");     // NOI18N
        docIdTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${docId}"), docIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        docDateLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        docDateLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText(
            "Document date:");     // NOI18N
        docDateLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        docDateLabel.setName(
            "docDateLabel");     // NOI18N
        docDateLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        docDateDatePicker.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        docDateDatePicker.setName(
            "docDateDatePicker");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${docDate}"), docDateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "date"));

        bindingGroup.addBinding(binding);

        // The date picker follows the shared editable flag, like the other inputs.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), docDateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        permitNoLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        permitNoLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        permitNoLabel.setText(
            "Permit NO:");     // NOI18N
        permitNoLabel.setName(
            "permitNoLabel");     // NOI18N
        permitNoLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        awbNoLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        awbNoLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        awbNoLabel.setText(
            "AWB NO:");     // NOI18N
        awbNoLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        awbNoLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        awbNoLabel.setName(
            "awbNoLabel");     // NOI18N
        awbNoLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        itemRefLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        itemRefLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        itemRefLabel.setText(
            "Item ref:");     // NOI18N
        itemRefLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        itemRefLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        itemRefLabel.setName(
            "itemRefLabel");     // NOI18N
        itemRefLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipCurrIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipCurrIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipCurrIdLabel.setText(
            "Ship Curr ID:");     // NOI18N
        shipCurrIdLabel.setName(
            "permitNoLabel");     // NOI18N
        shipCurrIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        remarkLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        remarkLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText(
            "Remarks:");     // NOI18N
        remarkLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        remarkLabel.setName(
            "remarkLabel");     // NOI18N
        remarkLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        currIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        currIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText(
            "Curr Id:");     // NOI18N
        currIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        currIdLabel.setName(
            "currIdLabel");     // NOI18N
        currIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        currencyComboBox.setFont(
            new java.awt.Font("SansSerif", 1, 12));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${currId}"), currencyComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "selectedItem"));

        bindingGroup.addBinding(binding);

        // A combo box has no editable property, so "enabled" is bound instead. This locks the
        // selection when the document is read-only.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), currencyComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "enabled"));

        bindingGroup.addBinding(binding);

        // The combo box receives the home org id through binding, so it follows
        // applicationHomeVariable rather than a fixed value.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                this,
                org.jdesktop.beansbinding.ELProperty
                    .create("${applicationHomeVariable.homeOrgId}"), currencyComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedOrgId"));

        bindingGroup.addBinding(binding);
        currRateTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        currRateTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName(
            "docIdTextField");     // NOI18N
        currRateTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${currRate}"), currRateTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // A null currRate on the bean shows as "1" instead of an empty field.
        binding.setSourceNullValue("1");
        // An unreadable source (for example, no bean path) also shows "1".
        binding.setSourceUnreadableValue("1");
        // The text is formatted and parsed with the CurrencyRate number format, in both
        // directions.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), currRateTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        permitNoTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        permitNoTextField.setName(
            "docIdTextField");     // NOI18N
        permitNoTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${permitNo}"), permitNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), permitNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        abwNoTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        abwNoTextField.setName(
            "docIdTextField");     // NOI18N
        abwNoTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${awbNo}"), abwNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), abwNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        itemRefTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        itemRefTextField.setName(
            "itemRefTextField");     // NOI18N
        itemRefTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${itemRef}"), itemRefTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), itemRefTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        transportIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        transportIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText(
            "Transport ID:");     // NOI18N
        transportIdLabel.setName(
            "transportIdLabel");     // NOI18N
        transportIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        vslIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        vslIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText(
            "Vessel ID:");     // NOI18N
        vslIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        vslIdLabel.setName(
            "vslIdLabel");     // NOI18N
        vslIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        userIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        userIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText(
            "User Id:");     // NOI18N
        userIdLabel.setName(
            "userIdLabel");     // NOI18N
        statusFlgLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        statusFlgLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText(
            "Status:");     // NOI18N
        statusFlgLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        statusFlgLabel.setName(
            "statusFlgLabel");     // NOI18N
        statusFlgLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        mllocIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        mllocIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        mllocIdLabel.setText(
            "Logistics loc ID:");     // NOI18N
        mllocIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        mllocIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        mllocIdLabel.setName(
            "mllocIdLabel");     // NOI18N
        mllocIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        mllocIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mllocIdTextField.setName(
            "mllocIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${mllocId}"), mllocIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), mllocIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        mllocNameTextField.setEditable(
            false);
        mllocNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mllocNameTextField.setName(
            "mllocNameTextField");     // NOI18N
        mllocNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // A derived name: READ only, from the id field's text to the name field. Typing an id
        // updates the name, but the name never writes back.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                mllocIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), mllocNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The lookup is on entity Mlloc, matching column mllocId and returning column name.
        binding.setConverter(new PostQueryConverter("Mlloc","mllocId","name"){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The names and values arrays are parallel, so they must keep the same length and
                // order.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        
        });
        bindingGroup.addBinding(binding);
        vslIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        vslIdTextField.setName(
            "vslIdTextField");     // NOI18N
        vslIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${vslId}"), vslIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), vslIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        packAsLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        packAsLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        packAsLabel.setText(
            "Pack As:");     // NOI18N
        packAsLabel.setName(
            "permitNoLabel");     // NOI18N
        packAsLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        vslIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The list of values "MLVESSEL" writes its first returned value into the vessel id field.
        vslIdLovButton.setSpecifiedLovId(
            "MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(
            vslIdTextField);

        // The vessel LOV takes the owner id text as its parameter. Changing the owner changes
        // which vessels the LOV offers.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                mlownerIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), vslIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        mlLocIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The MLLOC LOV fills the logistics location id, which then drives the location name
        // lookup above.
        mlLocIdLovButton.setSpecifiedLovId(
            "MLLOC");
        mlLocIdLovButton.setTextFieldForValueAtPosition1(
            mllocIdTextField);
        // The user id is display only and is bound to the bean's userId. The name beside it comes
        // from the EpUser_Name lookup.
        userIdTextField.setEditable(
            false);
        userIdTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        userIdTextField.setName(
            "userIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${userId}"), userIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        userNameTextField.setEditable(
            false);
        userNameTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        userNameTextField.setName(
            "userNameTextField");     // NOI18N

        // READ only: the user name follows the user id text and never writes back.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                userIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), userNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);
        remarkScrollPane.setName(
            "remarkScrollPane");     // NOI18N
        remarkTextArea.setColumns(
            20);
        remarkTextArea.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        remarkTextArea.setRows(
            3);
        remarkTextArea.setName(
            "remarkTextArea");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${remark}"), remarkTextArea,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        // The remark area copies the background of the pack-as field, so both look the same when
        // the editable state changes their colour.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                packAsTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${background}"), remarkTextArea,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "background"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), remarkTextArea,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        // The text area is put in a scroll pane so that text longer than 3 rows scrolls instead of
        // growing the layout.
        remarkScrollPane.setViewportView(remarkTextArea);
        transportIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        transportIdTextField.setName(
            "transportIdTextField");     // NOI18N
        transportIdTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${transportId}"), transportIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), transportIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        vslNameTextField.setEditable(
            false);
        vslNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        vslNameTextField.setName(
            "vslIdTextField");     // NOI18N
        vslNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                vslIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), vslNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The vessel name comes from the Vessel_Name post-query on the vessel id text.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);
        packAsTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        packAsTextField.setName(
            "transportIdTextField");     // NOI18N
        packAsTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${packAs}"), packAsTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), packAsTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        statusFlgTextField.setEditable(
            false);
        statusFlgTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        statusFlgTextField.setName(
            "itemRefTextField");     // NOI18N
        statusFlgTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${statusFlg}"), statusFlgTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The raw statusFlg is turned into display text through the system constants for table
        // MLDMAS, column STATUS_FLG, using the home variables.
        binding.setConverter(new SystemConstantConverter("MLDMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);
        transportNameTextField.setEditable(
            false);
        transportNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        transportNameTextField.setName(
            "mllocNameTextField");     // NOI18N
        transportNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                transportIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), transportNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The transport name is looked up from the transport id text with the Transport_Name
        // post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);
        transportIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        transportIdLovButton.setSpecifiedLovId(
            "TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(
            transportIdTextField);
        mlownerIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        mlownerIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        mlownerIdLabel.setText(
            "Contact ID:");     // NOI18N
        mlownerIdLabel.setName(
            "mlownerIdLabel");     // NOI18N
        mlownerIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mlownerIdTextField.setName(
            "mlownerIdTextField");     // NOI18N

        // The "Contact ID" field is stored in the bean's custId.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custId}"), mlownerIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), mlownerIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        mlownerNameTextField.setEditable(
            false);
        mlownerNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mlownerNameTextField.setName(
            "mlownerNameTextField");     // NOI18N

        // The contact name is shown straight from custName on the bean. It is READ only, so edits
        // here never reach the bean.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custName}"), mlownerNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        mlownerIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The MLOWNERCUST LOV fills the contact id.
        mlownerIdLovButton.setSpecifiedLovId(
            "MLOWNERCUST");
        mlownerIdLovButton.setTextFieldForValueAtPosition1(
            mlownerIdTextField);

        // The contact LOV takes the vessel id text as its parameter, mirroring the vessel LOV,
        // which takes the contact id.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                vslIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), mlownerIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        shipcurrIdComboBox.setFont(
            new java.awt.Font("SansSerif", 1, 12));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipCurrId}"), shipcurrIdComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "selectedItem"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipcurrIdComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "enabled"));

        bindingGroup.addBinding(binding);

        // The ship currency list gets the same home org id as the main currency combo box.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                this,
                org.jdesktop.beansbinding.ELProperty
                    .create("${applicationHomeVariable.homeOrgId}"), shipcurrIdComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedOrgId"));

        bindingGroup.addBinding(binding);
        markingLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        markingLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        markingLabel.setText(
            "Marking:");     // NOI18N
        markingLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        markingLabel.setName(
            "vslIdLabel");     // NOI18N
        markingLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        markingTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        markingTextField.setName(
            "vslIdTextField");     // NOI18N
        markingTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${marking}"), markingTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        markingNameTextField.setEditable(
            false);
        markingNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        markingNameTextField.setName(
            "vslIdTextField");     // NOI18N
        markingNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                markingTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), markingNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        // The marking name is looked up on entity Marking by column marking, limited to the home
        // org like the location lookup.
        binding.setConverter(new PostQueryConverter("Marking","marking","name"){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        
        });
        bindingGroup.addBinding(binding);
        markingLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The MARKING LOV fills the marking code, which then feeds the name lookup.
        markingLovButton.setSpecifiedLovId(
            "MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(
            markingTextField);
        jLabel1.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        jLabel1.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        jLabel1.setMaximumSize(
            new java.awt.Dimension(120, 23));
        jLabel1.setMinimumSize(
            new java.awt.Dimension(120, 23));
        jLabel1.setName(
            "itemRefLabel");     // NOI18N
        jLabel1.setPreferredSize(
            new java.awt.Dimension(120, 23));

        // Labels sit in a 120 px column, id fields are 80 px wide, names stretch, and LOV buttons
        // are 23 px squares. The right-hand column uses 95 px labels.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(
            basicInformationPanel);

        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                basicInformationPanelLayout.createSequentialGroup()
                    .addGroup(
                    basicInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                        basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(
                            basicInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(remarkLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(vslIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transportIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mllocIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(shipCurrIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mlownerIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(packAsLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                     .addGroup(
                                        basicInformationPanelLayout
                                            .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(packAsTextField,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                261, Short.MAX_VALUE)
                                            .addGroup(
                                                basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(
                                                        mlownerIdTextField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        80,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(
                                                        mlownerNameTextField,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        179, Short.MAX_VALUE))
                                            .addGroup(
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(
                                                        vslIdTextField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        80,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(
                                                        vslNameTextField,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        179, Short.MAX_VALUE))
                                            .addGroup(
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                basicInformationPanelLayout.createSequentialGroup()
                                                    .addGroup(
                                                        basicInformationPanelLayout.createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                            transportIdTextField,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                                            80,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                mllocIdTextField,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                                            80,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE))
                                                    .addGap(2, 2, 2)
                                                    .addGroup(
                                                        basicInformationPanelLayout.createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                            .addComponent(
                                                                mllocNameTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                179, Short.MAX_VALUE)
                                                           .addComponent(
                                                                 transportNameTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                179, Short.MAX_VALUE))))
                                                                .addGap(2, 2, 2)
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(
                                        basicInformationPanelLayout
                                                                                            .createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(
                                                        mlLocIdLovButton,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(
                        transportIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vslIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(mlownerIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                    basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(markingLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                   javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(markingTextField,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                           javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                                    .addComponent(
                                               markingNameTextField,
                                                       javax.swing.GroupLayout.DEFAULT_SIZE,
                                                 175, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(markingLovButton,
                              javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                         javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                                                .addGap(18, 18, 18)
                                                                                .addGroup(
                                                                                        basicInformationPanelLayout
                                                                                            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                        .addComponent(jLabel1,
                                          javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                  javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(itemRefLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(awbNoLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(permitNoLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                   javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(currIdLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                             .addComponent(userIdLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(docDateLabel,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                          javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                    .addGroup(
                                                        basicInformationPanelLayout.createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                               .addComponent(
                                                                        docDateDatePicker,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE, 150,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(
                                                                    statusFlgTextField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                150,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(
                                                                userIdTextField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                80,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(
                                                                permitNoTextField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                247, Short.MAX_VALUE)
                                                            .addComponent(
                                                                abwNoTextField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                247, Short.MAX_VALUE)
                                                            .addComponent(
                                                                itemRefTextField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                247, Short.MAX_VALUE)
                                                            .addGroup(
                                                                basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(
                                                                        currencyComboBox,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        80,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addGroup(
                                                                        basicInformationPanelLayout
                                                                            .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                            .addComponent(
                                                                                userNameTextField,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                165,
                                                                                Short.MAX_VALUE)
                                                                                                                                    .addComponent(
                                                                                                            currRateTextField,
                                                                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                        68,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)))))
                                                                    .addGroup(
                        basicInformationPanelLayout.createSequentialGroup()
                    .addGap(
                    124, 124, 124)
                    .addComponent(docIdTextField,javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                 javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(
                    526, Short.MAX_VALUE))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGap(124, 124, 124)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 646,
                        Short.MAX_VALUE))
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGap(124, 124, 124)
                    .addComponent(shipcurrIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap( 496, 496, 496)));


        // Each row is 23 px high with 2 px gaps between rows. The remark row is 69 px, which is
        // three 23 px rows.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                basicInformationPanelLayout.createSequentialGroup()
                    .addGroup(
                    basicInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(docDateDatePicker,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(docDateLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(docIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(docIdLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                            .addGroup(
                                        basicInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(vslIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vslIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(vslNameTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(vslIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(statusFlgLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(statusFlgTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(
                                        javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(userIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mlownerIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mlownerIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mlownerNameTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mlownerIdLovButton,
                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(userIdTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                .addGroup(
                    basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(currIdLabel,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                      javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyComboBox,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currRateTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(packAsLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(packAsTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                    .addGroup(
                                        basicInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(transportIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(transportIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(transportNameTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(transportIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(permitNoLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(permitNoTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(
                    basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(awbNoLabel,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                      javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mllocIdLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(mllocIdTextField,
                           javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                       javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mllocNameTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(mlLocIdLovButton,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(abwNoTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(shipCurrIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                         javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shipcurrIdComboBox,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefTextField,
                         javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(markingLabel,javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                           javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(markingTextField,javax.swing.GroupLayout.PREFERRED_SIZE,
                    23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(markingNameTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                     javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(markingLovButton,javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(jLabel1,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                                                    .addGroup(
                                            basicInformationPanelLayout.createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel,
                         javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(remarkScrollPane,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 69,
                    javax.swing.GroupLayout.PREFERRED_SIZE))));

        custAddrInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        custAddrInformationPanel.setName(
            "custAddrInformationPanel");     // NOI18N
        custAddress1Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress1Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress1Label.setText(
            "Address1:");     // NOI18N
        custAddress1Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress1Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress1Label.setName(
            "custAddress1Label");     // NOI18N
        custAddress1Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress1TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress1TextField.setName(
            "custAddress1TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress1}"), custAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custAddress2Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress2Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress2Label.setText(
            "Address2:");     // NOI18N
        custAddress2Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress2Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress2Label.setName(
            "custAddress2Label");     // NOI18N
        custAddress2Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress2TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress2TextField.setName(
            "custAddress2TextField");     // NOI18N
        custAddress2TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress2}"), custAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custAddress3Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress3Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress3Label.setText(
            "Address3:");     // NOI18N
        custAddress3Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress3Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress3Label.setName(
            "custAddress3Label");     // NOI18N
        custAddress3Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress3TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress3TextField.setName(
            "custAddress3TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress3}"), custAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custAddress4Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress4Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress4Label.setText(
            "Address4:");     // NOI18N
        custAddress4Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress4Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress4Label.setName(
            "custAddress4Label");     // NOI18N
        custAddress4Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress4TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress4TextField.setName(
            "custAddress4TextField");     // NOI18N
        custAddress4TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress4}"), custAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custCityIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custCityIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custCityIdLabel.setText(
            "City ID:");     // NOI18N
        custCityIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custCityIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custCityIdLabel.setName(
            "custCityIdLabel");     // NOI18N
        custCityIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custCityIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCityIdTextField.setName(
            "custCityIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custCityId}"), custCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custStateIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custStateIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custStateIdLabel.setText(
            "State ID:");     // NOI18N
        custStateIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custStateIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custStateIdLabel.setName(
            "custStateIdLabel");     // NOI18N
        custStateIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custStateIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custStateIdTextField.setName(
            "custStateIdTextField");     // NOI18N
        custStateIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custStateId}"), custStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custStateNameTextField.setEditable(
            false);
        custStateNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custStateNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        custStateNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The state name follows the state id text through the EpState_Name lookup.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                custStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custStateNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        custCountryIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custCountryIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custCountryIdLabel.setText(
            "Country ID:");     // NOI18N
        custCountryIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custCountryIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custCountryIdLabel.setName(
            "custCountryIdLabel");     // NOI18N
        custCountryIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custCountryIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCountryIdTextField.setName(
            "custCountryIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custCountryId}"), custCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custCountryNameTextField.setEditable(
            false);
        custCountryNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCountryNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        custCountryNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The country name follows the country id text through the EpCountry_Name lookup.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                custCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custCountryNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        custPostalCodeLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custPostalCodeLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custPostalCodeLabel.setText(
            "Postal code:");     // NOI18N
        custPostalCodeLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custPostalCodeLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custPostalCodeLabel.setName(
            "custPostalCodeLabel");     // NOI18N
        custPostalCodeLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custPostalCodeTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custPostalCodeTextField.setName(
            "custPostalCodeTextField");     // NOI18N
        custPostalCodeTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The bean property is custPostalcode, with a lower-case c.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custPostalcode}"), custPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custPhoneLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custPhoneLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custPhoneLabel.setText(
            "Phone:");     // NOI18N
        custPhoneLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custPhoneLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custPhoneLabel.setName(
            "custPhoneLabel");     // NOI18N
        custPhoneLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custPhoneTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custPhoneTextField.setName(
            "custPhoneTextField");     // NOI18N
        custPhoneTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custPhone}"), custPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custFaxLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custFaxLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custFaxLabel.setText(
            "Fax:");     // NOI18N
        custFaxLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custFaxLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custFaxLabel.setName(
            "custFaxLabel");     // NOI18N
        custFaxLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custFaxTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custFaxTextField.setName(
            "custFaxTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custFax}"), custFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custEmailAddrLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custEmailAddrLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custEmailAddrLabel.setText(
            "Email:");     // NOI18N
        custEmailAddrLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custEmailAddrLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custEmailAddrLabel.setName(
            "custEmailAddrLabel");     // NOI18N
        custEmailAddrLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custEmailAddrTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custEmailAddrTextField.setName(
            "custEmailAddrTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custEmailAddr}"), custEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custCityNameTextField.setEditable(
            false);
        custCityNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCityNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        custCityNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The city name follows the city id text through the EpCity_Name lookup.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                custCityIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custCityNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        custCityIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The CITY LOV returns three values: city into position 1, state into position 2, country
        // into position 3. One pick fills all three id fields.
        custCityIdLovButton.setSpecifiedLovId(
            "CITY");
        custCityIdLovButton.setTextFieldForValueAtPosition1(
            custCityIdTextField);
        custCityIdLovButton.setTextFieldForValueAtPosition2(
            custStateIdTextField);
        custCityIdLovButton.setTextFieldForValueAtPosition3(
            custCountryIdTextField);

        // The city LOV takes the current state id as its parameter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                custStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custCityIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        custCountryIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        custCountryIdLovButton.setSpecifiedLovId(
            "COUNTRY");
        custCountryIdLovButton.setTextFieldForValueAtPosition1(
            custCountryIdTextField);
        custStateIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The STATE LOV fills the state id and the country id.
        custStateIdLovButton.setSpecifiedLovId(
            "STATE");
        custStateIdLovButton.setTextFieldForValueAtPosition1(
            custStateIdTextField);
        custStateIdLovButton.setTextFieldForValueAtPosition2(
            custCountryIdTextField);

        // The state LOV takes the current country id as its parameter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                custCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custStateIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        // The state LOV button also forwards its action to custStateIdLovButtonActionPerformed.
        custStateIdLovButton.addActionListener(
            new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                custStateIdLovButtonActionPerformed(evt);
            }
        });
        billIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        billIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        billIdLabel.setText(
            "Bill ID:");     // NOI18N
        billIdLabel.setName(
            "permitNoLabel");     // NOI18N
        billIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        billIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        billIdTextField.setName(
            "docIdTextField");     // NOI18N
        billIdTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${billId}"), billIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), billIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        billNameTextField.setEditable(
            false);
        billNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        billNameTextField.setName(
            "custNameTextField");     // NOI18N

        // The bill name comes from the Mlowner_Name lookup on the bill id text.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                billIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), billNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);
        billIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The bill id is picked from the MLOWNER list of values.
        billIdLovButton.setSpecifiedLovId(
            "MLOWNER");
        billIdLovButton.setTextFieldForValueAtPosition1(
            billIdTextField);

        javax.swing.GroupLayout custAddrInformationPanelLayout = new javax.swing.GroupLayout(
            custAddrInformationPanel);

        custAddrInformationPanel.setLayout(custAddrInformationPanelLayout);
        custAddrInformationPanelLayout.setHorizontalGroup(custAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(
                                         custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                            custAddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE,
                    120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custAddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custAddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custPostalCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE,
                    120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custEmailAddrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custAddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                            2).addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                        custEmailAddrTextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                    241, Short.MAX_VALUE).addComponent(
                    custPostalCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(
                        custAddress4TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                    241, Short.MAX_VALUE).addComponent(
                        custAddress3TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                        241, Short.MAX_VALUE).addComponent(
                        custAddress2TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                        241, Short.MAX_VALUE).addComponent(
                        custAddress1TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                        241, Short.MAX_VALUE)).addGap(18, 18,
                            18).addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                            custAddrInformationPanelLayout.createSequentialGroup()
                                .addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.TRAILING)
                                                                             .addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(
                                        custPhoneLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(
                                        custCityIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(
                                        custStateIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(
                                        custCountryIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(custFaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                              javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING).addComponent(
                        custPhoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                        Short.MAX_VALUE).addComponent(custFaxTextField,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addGroup(
                            custAddrInformationPanelLayout.createSequentialGroup()
                                .addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                                                              .addComponent(
                                custCityIdTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                         .addComponent(
                                custStateIdTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                         .addComponent(
                                custCountryIdTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2,
                        2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                        custCityNameTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                        Short.MAX_VALUE).addComponent(custStateNameTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                            Short.MAX_VALUE).addComponent(custCountryNameTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                Short.MAX_VALUE))))).addGroup(
                custAddrInformationPanelLayout.createSequentialGroup().addComponent(
                    billIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2,
                        2).addComponent(billIdTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2,
                            2).addComponent(billNameTextField,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                            Short.MAX_VALUE))).addGap(2, 2,
                                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(billIdLovButton,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                    custCountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                    custStateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                    custCityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE))));

        custAddrInformationPanelLayout.setVerticalGroup(custAddrInformationPanelLayout
            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                            custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(custAddress1Label,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(custAddress1TextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(billIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE,
                    23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(billIdTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(billIdLovButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(billNameTextField,
                         javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(custAddrInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                            custAddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                custAddress2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(custAddrInformationPanelLayout.createSequentialGroup().addGap(25, 25, 25)
                        .addComponent(custCountryIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(custAddrInformationPanelLayout.createSequentialGroup().addGap(25, 25,
                    25).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                            custCountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                             custCountryNameTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                custCountryIdLovButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)))).addGap(2, 2,
                    2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                    custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                        custAddrInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                custStateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custStateIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custStateIdLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custAddress3TextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custAddress3Label,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
                    .Alignment.LEADING).addGroup(
                            custAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                                custAddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    custAddress4TextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(
                                custCityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(custCityIdTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custCityNameTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(custCityIdLovButton,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE))).addGap(2, 2,
                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(custFaxTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custFaxLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                custPostalCodeTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custPostalCodeLabel,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                    2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(custEmailAddrLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custEmailAddrTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custPhoneLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custPhoneTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))).addComponent(
                                            custStateIdLovButton,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE))));

        consAddrInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        consAddrInformationPanel.setName(
            "consAddrInformationPanel");     // NOI18N
        consPhoneLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consPhoneLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consPhoneLabel.setText(
            "Phone:");     // NOI18N
        consPhoneLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel.setName(
            "custPhoneLabel");     // NOI18N
        consPhoneLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consFaxLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consFaxLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consFaxLabel.setText(
            "Fax:");     // NOI18N
        consFaxLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consFaxLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consFaxLabel.setName(
            "custFaxLabel");     // NOI18N
        consFaxLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consCityIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consCityIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consCityIdLabel.setText(
            "City ID:");     // NOI18N
        consCityIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consCityIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consCityIdLabel.setName(
            "custCityIdLabel");     // NOI18N
        consCityIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consStateIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consStateIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consStateIdLabel.setText(
            "State ID:");     // NOI18N
        consStateIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consStateIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consStateIdLabel.setName(
            "custStateIdLabel");     // NOI18N
        consStateIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consCountryIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consCountryIdLabel.setText(
            "Country ID:");     // NOI18N
        consCountryIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLabel.setName(
            "custCountryIdLabel");     // NOI18N
        consCountryIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consIdLabel.setText(
            "Cons ID:");     // NOI18N
        consIdLabel.setName(
            "custIdLabel");     // NOI18N
        consPhoneTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consPhoneTextField.setName(
            "custPhoneTextField");     // NOI18N
        consPhoneTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consPhone}"), consPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        consFaxTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consFaxTextField.setName(
            "custFaxTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consFax}"), consFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        consCityIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCityIdTextField.setName(
            "custCityIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consCityId}"), consCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        consStateIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consStateIdTextField.setName(
            "custStateIdTextField");     // NOI18N
        consStateIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consStateId}"), consStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consCountryIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCountryIdTextField.setName(
            "custPostalCodeTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consCountryId}"), consCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consIdTextField.setName(
            "custIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consId}"), consIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consCityNameTextField.setEditable(
            false);
        consCityNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCityNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        consCityNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The consignee city, state and country names are each derived from their id fields
        // through the same lookups as the customer address.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consCityIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consCityNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        consStateNameTextField.setEditable(
            false);
        consStateNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consStateNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        consStateNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consStateNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        consCountryNameTextField.setEditable(
            false);
        consCountryNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCountryNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        consCountryNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consCountryNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        consNameTextField.setEditable(
            false);
        consNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consNameTextField.setName(
            "custNameTextField");     // NOI18N

        // The consignee name is bound to the bean's consName and passed through the Mlowner_Name
        // converter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consName}"), consNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);
        consCityIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // As for the customer address, the CITY LOV fills the consignee city, state and country
        // ids, with the state id as its parameter.
        consCityIdLovButton.setSpecifiedLovId(
            "CITY");
        consCityIdLovButton.setTextFieldForValueAtPosition1(
            consCityIdTextField);
        consCityIdLovButton.setTextFieldForValueAtPosition2(
            consStateIdTextField);
        consCityIdLovButton.setTextFieldForValueAtPosition3(
            consCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consCityIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);
        consIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        consIdLovButton.setSpecifiedLovId(
            "MLOWNER");
        consIdLovButton.setTextFieldForValueAtPosition1(
            consIdTextField);
        consAddress2Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress2Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress2Label.setText(
            "Address2:");     // NOI18N
        consAddress2Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress2Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress2Label.setName(
            "custAddress2Label");     // NOI18N
        consAddress2Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consAddress3Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress3Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress3Label.setText(
            "Address3:");     // NOI18N
        consAddress3Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress3Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress3Label.setName(
            "custAddress3Label");     // NOI18N
        consAddress3Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consAddress4Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress4Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress4Label.setText(
            "Address4:");     // NOI18N
        consAddress4Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress4Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress4Label.setName(
            "custAddress4Label");     // NOI18N
        consAddress4Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consEmailAddrLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consEmailAddrLabel.setText(
            "Email:");     // NOI18N
        consEmailAddrLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrLabel.setName(
            "custEmailAddrLabel");     // NOI18N
        consEmailAddrLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consAddress1Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress1Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress1Label.setText(
            "Address1:");     // NOI18N
        consAddress1Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress1Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress1Label.setName(
            "custAddress1Label");     // NOI18N
        consAddress1Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consEmailAddrTextField.setName(
            "custEmailAddrTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consEmailAddr}"), consEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consPostalCodeLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consPostalCodeLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consPostalCodeLabel.setText(
            "Postal code:");     // NOI18N
        consPostalCodeLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consPostalCodeLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consPostalCodeLabel.setName(
            "custPostalCodeLabel");     // NOI18N
        consPostalCodeLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consPostalCodeTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consPostalCodeTextField.setName(
            "custCountryIdTextField");     // NOI18N
        consPostalCodeTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consPostalcode}"), consPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress4TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress4TextField.setName(
            "custAddress4TextField");     // NOI18N
        consAddress4TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress4}"), consAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress3TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress3TextField.setName(
            "custAddress3TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress3}"), consAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress2TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress2TextField.setName(
            "custAddress2TextField");     // NOI18N
        consAddress2TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress2}"), consAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress1TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress1TextField.setName(
            "custAddress1TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress1}"), consAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consPhoneLabel1.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consPhoneLabel1.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consPhoneLabel1.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel1.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel1.setName(
            "custPhoneLabel");     // NOI18N
        consPhoneLabel1.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        consCountryIdLovButton.setSpecifiedLovId(
            "COUNTRY");
        consCountryIdLovButton.setTextFieldForValueAtPosition1(
            consCountryIdTextField);
        consStateIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The consignee STATE LOV fills the state and country ids and takes the country id as its
        // parameter.
        consStateIdLovButton.setSpecifiedLovId(
            "STATE");
        consStateIdLovButton.setTextFieldForValueAtPosition1(
            consStateIdTextField);
        consStateIdLovButton.setTextFieldForValueAtPosition2(
            consCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consStateIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout consAddrInformationPanelLayout = new javax.swing.GroupLayout(
            consAddrInformationPanel);

        consAddrInformationPanel.setLayout(consAddrInformationPanelLayout);
        consAddrInformationPanelLayout.setHorizontalGroup(
            consAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                javax.swing.GroupLayout.Alignment.TRAILING,
                consAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            consAddress2Label,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                consAddress3Label,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consAddress4Label,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consPostalCodeLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consEmailAddrLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consAddress1Label,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            consEmailAddrTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(consPostalCodeTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE).addComponent(consAddress4TextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                    Short.MAX_VALUE).addComponent(consAddress3TextField,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(consAddress2TextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(consAddress1TextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE)).addGap(18, 18,
                                    18).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consPhoneLabel,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consFaxLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consCityIdLabel,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consStateIdLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consCountryIdLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consIdLabel,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            consPhoneTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addGroup(
                                consAddrInformationPanelLayout.createSequentialGroup().addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    consIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consCountryIdTextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consStateIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consCityIdTextField,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            80,
                                            javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                2, 2, 2).addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    consCityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                    Short.MAX_VALUE).addComponent(consStateNameTextField,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                        Short.MAX_VALUE).addComponent(
                                            consCountryNameTextField,
                                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                            Short.MAX_VALUE).addComponent(consNameTextField,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                                Short.MAX_VALUE))).addComponent(
                                                    consFaxTextField,
                                                    javax.swing.GroupLayout.DEFAULT_SIZE,
                                                    242, Short.MAX_VALUE)).addGap(2, 2,
                                                        2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consIdLovButton,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                consCountryIdLovButton,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consStateIdLovButton,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consCityIdLovButton,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consPhoneLabel1,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE))));


        consAddrInformationPanelLayout.setVerticalGroup(
            consAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                consAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                            2).addGroup(consAddrInformationPanelLayout.createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                consAddress2Label,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                    consAddress2TextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(consCountryIdLabel,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(consCountryIdTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(consCountryNameTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(consCountryIdLovButton,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                    .addGroup(
                        consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(consStateIdLovButton,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consAddress3Label,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consAddress3TextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consStateIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consStateIdTextField,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consStateNameTextField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consAddress4Label,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consAddress4TextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consCityIdLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consCityIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(consCityNameTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(consCityIdLovButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(consPhoneLabel1,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consFaxTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consFaxLabel, javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consPostalCodeTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consPostalCodeLabel,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(consPhoneTextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consPhoneLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consEmailAddrTextField,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consEmailAddrLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))).addComponent(
                                                    consAddress1TextField,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    23,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(consAddress1Label,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE));

        shipAddrInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        shipAddrInformationPanel.setName(
            "shipAddrInformationPanel");     // NOI18N
        shipPhoneLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPhoneLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPhoneLabel.setText(
            "Phone:");     // NOI18N
        shipPhoneLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel.setName(
            "custPhoneLabel");     // NOI18N
        shipPhoneLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipFaxLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipFaxLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipFaxLabel.setText(
            "Fax:");     // NOI18N
        shipFaxLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipFaxLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipFaxLabel.setName(
            "custFaxLabel");     // NOI18N
        shipFaxLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipCityIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipCityIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipCityIdLabel.setText(
            "City ID:");     // NOI18N
        shipCityIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipCityIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipCityIdLabel.setName(
            "custCityIdLabel");     // NOI18N
        shipCityIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipStateIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipStateIdLabel.setText(
            "State ID:");     // NOI18N
        shipStateIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLabel.setName(
            "custStateIdLabel");     // NOI18N
        shipStateIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipCountryIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipCountryIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipCountryIdLabel.setText(
            "Country ID:");     // NOI18N
        shipCountryIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipCountryIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipCountryIdLabel.setName(
            "custCountryIdLabel");     // NOI18N
        shipCountryIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipIdLabel.setText(
            "Ship ID:");     // NOI18N
        shipIdLabel.setName(
            "custIdLabel");     // NOI18N
        shipPhoneTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipPhoneTextField.setName(
            "custPhoneTextField");     // NOI18N
        shipPhoneTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipPhone}"), shipPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipFaxTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipFaxTextField.setName(
            "custFaxTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipFax}"), shipFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipCityIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCityIdTextField.setName(
            "custCityIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipCityId}"), shipCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipStateIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipStateIdTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipStateIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipStateId}"), shipStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipCountryIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCountryIdTextField.setName(
            "custPostalCodeTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipCountryId}"), shipCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipIdTextField.setName(
            "custIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipId}"), shipIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipCityNameTextField.setEditable(
            false);
        shipCityNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCityNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipCityNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The ship-to city, state and country names are derived from their id fields like the
        // other address sections.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipCityIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipCityNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        shipStateNameTextField.setEditable(
            false);
        shipStateNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipStateNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipStateNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipStateNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        shipCountryNameTextField.setEditable(
            false);
        shipCountryNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCountryNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipCountryNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipCountryNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        shipNameTextField.setEditable(
            false);
        shipNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipNameTextField.setName(
            "custNameTextField");     // NOI18N

        // The ship-to name is bound to shipName with the Mlowner_Name converter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipName}"), shipNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);
        shipCityIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The ship-to CITY LOV fills the city, state and country ids, with the state id as its
        // parameter.
        shipCityIdLovButton.setSpecifiedLovId(
            "CITY");
        shipCityIdLovButton.setTextFieldForValueAtPosition1(
            shipCityIdTextField);
        shipCityIdLovButton.setTextFieldForValueAtPosition2(
            shipStateIdTextField);
        shipCityIdLovButton.setTextFieldForValueAtPosition3(
            shipCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipCityIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);
        shipIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        shipIdLovButton.setSpecifiedLovId(
            "MLOWNER");
        shipIdLovButton.setTextFieldForValueAtPosition1(
            shipIdTextField);
        shipAddress2Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress2Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress2Label.setText(
            "Address2:");     // NOI18N
        shipAddress2Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress2Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress2Label.setName(
            "custAddress2Label");     // NOI18N
        shipAddress2Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipAddress3Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress3Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress3Label.setText(
            "Address3:");     // NOI18N
        shipAddress3Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress3Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress3Label.setName(
            "custAddress3Label");     // NOI18N
        shipAddress3Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipAddress4Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress4Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress4Label.setText(
            "Address4:");     // NOI18N
        shipAddress4Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress4Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress4Label.setName(
            "custAddress4Label");     // NOI18N
        shipAddress4Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPostalCodeLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPostalCodeLabel.setText(
            "Postal code:");     // NOI18N
        shipPostalCodeLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeLabel.setName(
            "custPostalCodeLabel");     // NOI18N
        shipPostalCodeLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipPostalCodeTextField.setName(
            "custCountryIdTextField");     // NOI18N
        shipPostalCodeTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipPostalcode}"), shipPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipEmailAddrLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipEmailAddrLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipEmailAddrLabel.setText(
            "Email:");     // NOI18N
        shipEmailAddrLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipEmailAddrLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipEmailAddrLabel.setName(
            "custEmailAddrLabel");     // NOI18N
        shipEmailAddrLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipAddress1Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress1Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress1Label.setText(
            "Address1:");     // NOI18N
        shipAddress1Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress1Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress1Label.setName(
            "custAddress1Label");     // NOI18N
        shipAddress1Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipEmailAddrTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipEmailAddrTextField.setName(
            "custEmailAddrTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipEmailAddr}"), shipEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress4TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress4TextField.setName(
            "custAddress4TextField");     // NOI18N
        shipAddress4TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress4}"), shipAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress3TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress3TextField.setName(
            "custAddress3TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress3}"), shipAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress2TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress2TextField.setName(
            "custAddress2TextField");     // NOI18N
        shipAddress2TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress2}"), shipAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress1TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress1TextField.setName(
            "custAddress1TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress1}"), shipAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipPhoneLabel1.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPhoneLabel1.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPhoneLabel1.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel1.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel1.setName(
            "custPhoneLabel");     // NOI18N
        shipPhoneLabel1.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel2.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPhoneLabel2.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPhoneLabel2.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel2.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel2.setName(
            "custPhoneLabel");     // NOI18N
        shipPhoneLabel2.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The ship-to STATE LOV fills the state and country ids, with the country id as its
        // parameter.
        shipStateIdLovButton.setSpecifiedLovId(
            "STATE");
        shipStateIdLovButton.setTextFieldForValueAtPosition1(
            shipStateIdTextField);
        shipStateIdLovButton.setTextFieldForValueAtPosition2(
            shipCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipStateIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);
        shipCountryIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        shipCountryIdLovButton.setSpecifiedLovId(
            "COUNTRY");
        shipCountryIdLovButton.setTextFieldForValueAtPosition1(
            shipCountryIdTextField);

        javax.swing.GroupLayout shipAddrInformationPanelLayout = new javax.swing.GroupLayout(
            shipAddrInformationPanel);

        shipAddrInformationPanel.setLayout(shipAddrInformationPanelLayout);
        shipAddrInformationPanelLayout.setHorizontalGroup(shipAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                         shipAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            shipAddress2Label,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                shipAddress3Label,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipAddress4Label,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipPostalCodeLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipEmailAddrLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                shipAddress1Label,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            shipEmailAddrTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(shipPostalCodeTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE).addComponent(shipAddress4TextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                    Short.MAX_VALUE).addComponent(shipAddress3TextField,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(shipAddress2TextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(shipAddress1TextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE)).addGap(18, 18,
                                    18).addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipPhoneLabel,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipFaxLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipCityIdLabel,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipStateIdLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipCountryIdLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                shipIdLabel,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            shipPhoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addComponent(shipFaxTextField,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                                Short.MAX_VALUE).addGroup(
                                shipAddrInformationPanelLayout.createSequentialGroup().addGroup(
                            shipAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    shipCityIdTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipStateIdTextField,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipCountryIdTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            80,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                shipIdTextField,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                80,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                            shipAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    shipCityNameTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                    Short.MAX_VALUE).addComponent(shipStateNameTextField,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                        Short.MAX_VALUE).addComponent(
                                            shipCountryNameTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                            Short.MAX_VALUE).addComponent(shipNameTextField,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                160,
                                                Short.MAX_VALUE)))).addGap(2, 2,
                                                    2).addGroup(shipAddrInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING).addGroup(
                        shipAddrInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                shipPhoneLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipPhoneLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipCityIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipIdLovButton,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(
                                                shipStateIdLovButton,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipCountryIdLovButton,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
    .addGap(0, 0, 0)));
        shipAddrInformationPanelLayout.setVerticalGroup(shipAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment
            .LEADING).addGroup(shipAddrInformationPanelLayout.createSequentialGroup().addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipAddress1Label,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipAddress1TextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipNameTextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                            2).addGroup(shipAddrInformationPanelLayout.createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipAddress2Label,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                    shipAddress2TextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(
                shipCountryIdLabel,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                    .addComponent(
                shipCountryIdTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipCountryNameTextField,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(shipCountryIdLovButton,
javax.swing.GroupLayout.PREFERRED_SIZE,
    23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                        .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                    shipAddress3Label,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(shipAddress3TextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                       .addComponent(
                                                        shipStateIdLabel,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipStateIdTextField,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipStateNameTextField,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(shipStateIdLovButton,
javax.swing.GroupLayout.PREFERRED_SIZE,
    23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                            .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                    shipAddress4Label,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(shipAddress4TextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                       .addComponent(
                                                        shipCityIdLabel,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipCityIdTextField,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipCityNameTextField,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(shipCityIdLovButton,
javax.swing.GroupLayout.PREFERRED_SIZE,
    23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                                .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                                                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                        shipPhoneLabel1,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(shipFaxTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                     .addComponent(
                                                         shipFaxLabel,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipPostalCodeTextField,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipPostalCodeLabel,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipPhoneLabel2,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipPhoneTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipPhoneLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                shipEmailAddrTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipEmailAddrLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE))));

        logInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName(
            "logInformationPanel");     // NOI18N
        creatDateLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        creatDateLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText(
            "   Create date:");     // NOI18N
        creatDateLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        creatDateLabel.setName(
            "creatDateLabel");     // NOI18N
        creatDateLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        // The audit dates and user ids are display only and are not tied to componentEditable.
        creatDateDatePicker.setEditable(
            false);
        creatDateDatePicker.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        creatDateDatePicker.setName(
            "creatDateDatePicker");     // NOI18N
        creatDateDatePicker.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${createDate}"), creatDateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "date"));

        bindingGroup.addBinding(binding);
        creatUserIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        creatUserIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText(
            "Creator:");     // NOI18N
        creatUserIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName(
            "creatUserIdLabel");     // NOI18N
        creatUserIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        creatUserIdTextField.setEditable(
            false);
        creatUserIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        creatUserIdTextField.setName(
            "creatUserIdTextField");     // NOI18N
        creatUserIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${createUserId}"), creatUserIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        lastupdateLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        lastupdateLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText(
            "    Last update date:");     // NOI18N
        lastupdateLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        lastupdateLabel.setName(
            "lastupdateLabel");     // NOI18N
        lastupdateLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        lastupdateDatePicker.setEditable(
            false);
        lastupdateDatePicker.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        lastupdateDatePicker.setName(
            "lastupdateDatePicker");     // NOI18N
        lastupdateDatePicker.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${lastupdate}"), lastupdateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "date"));

        bindingGroup.addBinding(binding);
        lastupdateUserIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText(
            "Last update by:");     // NOI18N
        lastupdateUserIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName(
            "lastupdateUserIdLabel");     // NOI18N
        lastupdateUserIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        lastupdateUserIdTextField.setEditable(
            false);
        lastupdateUserIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        lastupdateUserIdTextField.setName(
            "lastupdateUserIdTextField");     // NOI18N
        lastupdateUserIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${lastupdateUserId}"), lastupdateUserIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        recKeyLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        recKeyLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText(
            "Rec Key:");     // NOI18N
        recKeyLabel.setName(
            "recKeyLabel");     // NOI18N
        // The record key and time stamp are shown read-only.
        recKeyTextField.setEditable(false);
            recKeyTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        recKeyTextField.setName(
            "recKeyTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${recKey}"), recKeyTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        timeStampLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        timeStampLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText(
            "Time Stamp:");     // NOI18N
        timeStampLabel.setName(
            "timeStampLabel");     // NOI18N
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        timeStampTextField.setName(
            "timeStampTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${timeStamp}"), timeStampTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(
            logInformationPanel);

        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(
                logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatDateLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(recKeyLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                    2).addGroup(logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(lastupdateDatePicker,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(creatDateDatePicker,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(recKeyTextField,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE)).addGap(18, 18,
                                    18).addGroup(logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatUserIdLabel,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                lastupdateUserIdLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                    2).addGroup(logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatUserIdTextField,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                        Short.MAX_VALUE).addComponent(lastupdateUserIdTextField,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addComponent(timeStampTextField,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                                Short.MAX_VALUE)).addGap(25, 25, 25)));

        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(
                logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(recKeyLabel,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(recKeyTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    timeStampTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                        2).addGroup(logInformationPanelLayout.createParallelGroup(
                                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                            creatDateLabel, javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                creatDateDatePicker,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                    creatUserIdLabel,
                                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                        creatUserIdTextField,
                                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        23,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                            2, 2, 2).addGroup(logInformationPanelLayout
                            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                lastupdateLabel, javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    lastupdateDatePicker,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        lastupdateUserIdLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            lastupdateUserIdTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE))));


        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(
            headerPanel);

        headerPanel.setLayout(headerPanelLayout);
        // The header stacks its five section panels vertically. Each one fills the full width, and
        // a trailing flexible gap takes any extra height.
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGap(0, 774,Short.MAX_VALUE).addGroup(headerPanelLayout.createParallelGroup(
            javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                headerPanelLayout.createSequentialGroup().addGap(0, 0,
                    0).addGroup(headerPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                        basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(custAddrInformationPanel,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).addComponent(consAddrInformationPanel,
                            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE).addComponent(shipAddrInformationPanel,
                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE).addComponent(logInformationPanel,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                    Short.MAX_VALUE)).addGap(0, 0,
                                        0))));
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGap(0, 814,Short.MAX_VALUE).addGroup(headerPanelLayout.createParallelGroup(
            javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                headerPanelLayout.createSequentialGroup().addGap(0, 0,
                    0).addComponent(basicInformationPanel,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2,2,2)
                    .addComponent(custAddrInformationPanel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2,2,2).addComponent(consAddrInformationPanel,
                javax.swing.GroupLayout.PREFERRED_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2,2,2).addComponent(shipAddrInformationPanel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(2,2,2).addComponent(logInformationPanel,javax.swing.GroupLayout.PREFERRED_SIZE,
                       javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0,Short.MAX_VALUE))));

        scrollPane.setViewportView(headerPanel);

        mldmasSplitPane.setTopComponent(scrollPane);
        tabbedPane.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        tabbedPane.setName(
            "tabbedPane");     // NOI18N
        mldlinePanel.setName(
            "taxDetailPanel");     // NOI18N
        mldlinePanel.setPreferredSize(
                        new java.awt.Dimension(761, 400));
        mldlinePanel.setRequestFocusEnabled(
            false);
        // The table starts with an empty model that has no columns.
        mldlineTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object[][] {},
                new String[] {

                }));
        mldlineScrollPane.setViewportView(
            mldlineTable);
        totalPkgNumLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgNumLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalPkgNumLabel.setText(
            "Total Pkg Num:");     // NOI18N
        // The totals are shown read-only on a yellow background. Nothing shown here fills them in.
        totalPkgNumTextField.setBackground(
            new java.awt.Color(255, 255, 0));
        totalPkgNumTextField.setEditable(
            false);
        totalPkgNumTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgNumTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalPkgWtLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgWtLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalPkgWtLabel.setText(
            "Total Pkg Wt:");     // NOI18N
        totalPkgWtTextField.setBackground(
            new java.awt.Color(255, 255, 0));
        totalPkgWtTextField.setEditable(
            false);
        totalPkgWtTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgWtTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalShipAmtLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalShipAmtLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalShipAmtLabel.setText(
            "Total Ship Amt:");     // NOI18N
        totalShipAmtTextField.setBackground(
            new java.awt.Color(255, 255, 0));
        totalShipAmtTextField.setEditable(
            false);
        totalShipAmtTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalShipAmtTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout mldlinePanelLayout = new javax.swing.GroupLayout(
            mldlinePanel);

        mldlinePanel.setLayout(mldlinePanelLayout);
        // The three total label/field pairs (100 px and 90 px) sit on one row under the line
        // table.
        mldlinePanelLayout.setHorizontalGroup(mldlinePanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                         mldlinePanelLayout.createSequentialGroup().addGroup(
                    mldlinePanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.TRAILING).addGroup(
                            mldlinePanelLayout.createSequentialGroup().addContainerGap().addComponent(
                                totalPkgNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                        totalPkgNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                totalPkgWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                        totalPkgWtTextField, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        90,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                                totalShipAmtLabel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                100,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                                        totalShipAmtTextField,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        90,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(
                        mldlinePanelLayout.createSequentialGroup().addGap(
                            0, 0, 0).addGroup(
                                mldlinePanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                        mldlineScrollPane,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, 785,
                                        Short.MAX_VALUE).addComponent(
                                            mldlineEpbTableToolBar,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.DEFAULT_SIZE, 785,
                                            Short.MAX_VALUE)))).addGap(0, 0,0)));

        mldlinePanelLayout.setVerticalGroup(mldlinePanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(mldlinePanelLayout.createSequentialGroup().addComponent(
                mldlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2,
                    2,2).addComponent(mldlineScrollPane,javax.swing.GroupLayout.DEFAULT_SIZE,361,
                        Short.MAX_VALUE).addGap(2, 2,2)
            .addGroup(
            mldlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(
                totalPkgNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalPkgNumTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(
                    mldlinePanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(totalShipAmtTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(totalShipAmtLabel,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(
            mldlinePanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                                                    totalPkgWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                        totalPkgWtTextField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        23,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)))));

        tabbedPane.addTab("Line", mldlinePanel);
        mldchgTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object[][] {},
                new String[] {

                }));
        mldchgScrollPane.setViewportView(
            mldchgTable);

        javax.swing.GroupLayout mldchgPanelLayout = new javax.swing.GroupLayout(
            mldchgPanel);

        mldchgPanel.setLayout(mldchgPanelLayout);
        mldchgPanelLayout.setHorizontalGroup(mldchgPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addComponent(mldchgEpbTableToolBar,
                                                          javax.swing.GroupLayout.DEFAULT_SIZE, 785,
                                                              Short.MAX_VALUE).addComponent(
                mldchgScrollPane, javax.swing.GroupLayout.Alignment.TRAILING,
                javax.swing.GroupLayout.DEFAULT_SIZE,785, Short.MAX_VALUE));
        mldchgPanelLayout.setVerticalGroup(mldchgPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(mldchgPanelLayout.createSequentialGroup().addComponent(
                mldchgEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0,
                    0,0).addComponent(mldchgScrollPane,javax.swing.GroupLayout.DEFAULT_SIZE,388,
                        Short.MAX_VALUE)));
        tabbedPane.addTab("Charge", mldchgPanel);
        mlddtlTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object[][] {},
                new String[] {

                }));
        mlddtlScrollPane.setViewportView(
            mlddtlTable);

        javax.swing.GroupLayout mlddtlPanelLayout = new javax.swing.GroupLayout(
            mlddtlPanel);

        mlddtlPanel.setLayout(mlddtlPanelLayout);
        mlddtlPanelLayout.setHorizontalGroup(mlddtlPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addComponent(mlddtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE,
                                             785,Short.MAX_VALUE).addComponent(mlddtlScrollPane,
                                                 javax.swing.GroupLayout.Alignment.TRAILING,
                                                 javax.swing.GroupLayout.DEFAULT_SIZE,785,
                                                     Short.MAX_VALUE));
        mlddtlPanelLayout.setVerticalGroup(mlddtlPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(mlddtlPanelLayout.createSequentialGroup().addComponent(
                mlddtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0,
                    0,0).addComponent(mlddtlScrollPane,javax.swing.GroupLayout.DEFAULT_SIZE,388,
                        Short.MAX_VALUE)));
        
        tabbedPane.addTab("Detail", mlddtlPanel);

        mldmasSplitPane.setRightComponent(tabbedPane);
        menuBar.setPreferredSize(new java.awt.Dimension(47, 23));
        // The function menu receives the document status flag, like the navigation toolbar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        menuBar.add(functionMenu);
                menuBar.add(generalFunctionMenu);
                setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());

        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(headerRecordNavigationToolBar,javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addGap(0, 0, 0).addComponent(mldmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE).addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(mldmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE)));

        // All bindings are activated together, after every component and binding exists.
        bindingGroup.bind();
    }

    /**
     * Handles the frame's close request, which arrives here because the default close operation is
     * DO_NOTHING_ON_CLOSE.
     */
    private void formInternalFrameClosing(
            javax.swing.event.InternalFrameEvent evt) {                                          
        // Exit is left to the document header module. The module must be assigned before the user
        // closes the frame.
        this.onlineDocumentHeaderModule.doExit();
    }                                         

    private void custStateIdLovButtonActionPerformed(
            java.awt.event.ActionEvent evt) {                                                     
    }                                                    

   /**
    * Any call to this method throws UnsupportedOperationException.
    */
   @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    
}
