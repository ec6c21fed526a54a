package com.solrolin.app.rfqn.ui;
import com.bririren.pst.entity.Rfqmas;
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
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame that edits one Rfqmas header together with its line, distribution, kit, reference
 * and assortment tabs. Header fields are tied to componentBindingSource through one BindingGroup,
 * so a field shows the record only through its binding.
 */
public class RFQN extends JInternalFrame implements EpbApplication {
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
    private Rfqmas componentBindingSource;
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public JLabel consignmentFlgLabel;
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
    public JPanel distPanel;
    public JTabbedPane distTabbedPane;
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
    public JLabel faxLabel;

    private void initComponents() {
        // Every binding below reads componentEditable and componentBindingSource, so both objects
        // must exist before any binding is created.
        this.bindingGroup = new BindingGroup();
        this.componentEditable = new BooleanBean();
        // All header bindings point at this one Rfqmas instance; a binding created against a
        // different instance would not follow the record shown here.
        this.componentBindingSource = new Rfqmas();
        this.headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        this.rfqmasSplitPane = new JSplitPane();
        this.scrollPane = new JScrollPane();
        this.headerPanel = new JPanel();
        this.basicInformationPanel = new JPanel();
        this.docIdLabel = new JLabel();
        this.docIdTextField = new JTextField();
        this.statusFlgLabel = new JLabel();
        this.docDateLabel = new JLabel();
        this.docDateDatePicker = new JXDatePicker();
        this.ccToLabel = new JLabel();
        this.ccToTextField = new JTextField();
        this.attnToLabel = new JLabel();
        this.attnToTextField = new JTextField();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.projIdLovButton = new GeneralLovButton();
        this.userIdLabel = new JLabel();
        this.userIdTextField = new JTextField();
        this.userNameTextField = new JTextField();
        this.taxIdLabel = new JLabel();
        this.taxRateTextField = new JTextField();
        this.suppRefLabel = new JLabel();
        this.suppRefTextField = new JTextField();
        this.ourRefLabel = new JLabel();
        this.ourRefTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptIdTextField = new JTextField();
        this.deptNameTextField = new JTextField();
        this.deptIdLovButton = new GeneralLovButton();
        this.taxFlgCheckBox = new JCheckBox();
        this.empIdLabel = new JLabel();
        this.empIdTextField = new JTextField();
        this.empNameTextField = new JTextField();
        this.empIdLovButton = new GeneralLovButton();
        this.suppIdLabel = new JLabel();
        this.suppIdTextField = new JTextField();
        this.nameTextField = new JTextField();
        this.suppIdLovButton = new GeneralLovButton();
        this.currIdLabel = new JLabel();
        this.currIdComboBox = new CurrencyComboBox();
        this.currRateTextField = new JTextField();
        this.termIdLabel = new JLabel();
        this.termIdTextField = new JTextField();
        this.termNameTextField = new JTextField();
        this.termIdLovButton = new GeneralLovButton();
        this.dlyDateDatePicker = new JXDatePicker();
        this.dlyDateLabel = new JLabel();
        this.discChrTextField = new JTextField();
        this.discChrLabel = new JLabel();
        this.lumpsumDiscLabel = new JLabel();
        this.lumpsumDiscTextField = new JTextField();
        this.statusFlgTextField = new JTextField();
        this.discNumTextField = new JTextField();
        this.taxIdComboBox = new InputTaxComboBox();
        this.consignmentFlgLabel = new JLabel();
        this.consignmentFlgCheckBox = new JCheckBox();
        this.reasonIdLabel1 = new JLabel();
        this.reasonIdTextField = new JTextField();
        this.reasonNameTextField = new JTextField();
        this.moreInformationPanel = new JPanel();
        this.markingLabel = new JLabel();
        this.markingTextField = new JTextField();
        this.remarkLabel = new JLabel();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.purtypeIdTextField = new JTextField();
        this.purtypeIdLabel = new JLabel();
        this.purtypeNameTextField = new JTextField();
        this.purtypeIdLovButton = new GeneralLovButton();
        this.tradeIdTextField = new JTextField();
        this.tradeIdLabel = new JLabel();
        this.tradeNameTextField = new JTextField();
        this.tradeIdLovButton = new GeneralLovButton();
        this.transportIdTextField = new JTextField();
        this.transportIdLabel = new JLabel();
        this.transportNameTextField = new JTextField();
        this.transportIdLovButton = new GeneralLovButton();
        this.purcat1IdLabel = new JLabel();
        this.purcat1IdTextField = new JTextField();
        this.purcat1IdLovButton = new GeneralLovButton();
        this.purcat1NameTextField = new JTextField();
        this.purcat2IdLabel = new JLabel();
        this.purcat2IdTextField = new JTextField();
        this.purcat2NameTextField = new JTextField();
        this.purcat2IdLovButton = new GeneralLovButton();
        this.vslIdLabel = new JLabel();
        this.vslIdTextField = new JTextField();
        this.vslNameTextField = new JTextField();
        this.vslIdLovButton = new GeneralLovButton();
        this.purcat3IdLabel = new JLabel();
        this.purcat3IdTextField = new JTextField();
        this.purcat3NameTextField = new JTextField();
        this.purcat3IdLovButton = new GeneralLovButton();
        this.markingNameTextField = new JTextField();
        this.markingLovButton = new GeneralLovButton();
        this.billAddrInformationPanel = new JPanel();
        this.addrNameLabel = new JLabel();
        this.addrNameTextField = new JTextField();
        this.cityIdLabel = new JLabel();
        this.address1Label = new JLabel();
        this.address1TextField = new JTextField();
        this.stateIdLabel = new JLabel();
        this.address2Label = new JLabel();
        this.address2TextField = new JTextField();
        this.countryIdLabel = new JLabel();
        this.address3Label = new JLabel();
        this.address3TextField = new JTextField();
        this.zoneIdLabel = new JLabel();
        this.address4Label = new JLabel();
        this.postalcodeTextField = new JTextField();
        this.postalcodeLabel = new JLabel();
        this.address4TextField = new JTextField();
        this.faxLabel = new JLabel();
        this.faxTextField = new JTextField();
        this.phoneLabel = new JLabel();
        this.phoneTextField = new JTextField();
        this.cityNameTextField = new JTextField();
        this.cityIdTextField = new JTextField();
        this.cityIdLovButton = new GeneralLovButton();
        this.stateIdTextField = new JTextField();
        this.stateNameTextField = new JTextField();
        this.stateIdLovButton = new GeneralLovButton();
        this.countryIdTextField = new JTextField();
        this.countryNameTextField = new JTextField();
        this.countryIdLovButton = new GeneralLovButton();
        this.zoneIdTextField = new JTextField();
        this.zoneNameTextField = new JTextField();
        this.zoneIdLovButton = new GeneralLovButton();
        this.delAddrInformationPanel = new JPanel();
        this.daddrNameLabel = new JLabel();
        this.daddrNameTextField = new JTextField();
        this.dcityIdLabel = new JLabel();
        this.daddress1Label = new JLabel();
        this.daddress1TextField = new JTextField();
        this.dstateIdLabel = new JLabel();
        this.daddress2Label = new JLabel();
        this.daddress2TextField = new JTextField();
        this.dcountryIdLabel = new JLabel();
        this.daddress3Label = new JLabel();
        this.daddress3TextField = new JTextField();
        this.dzoneIdLabel = new JLabel();
        this.daddress4Label = new JLabel();
        this.dpostalcodeTextField = new JTextField();
        this.dpostalcodeLabel = new JLabel();
        this.daddress4TextField = new JTextField();
        this.dfaxLabel = new JLabel();
        this.dfaxTextField = new JTextField();
        this.dphoneLabel = new JLabel();
        this.dphoneTextField = new JTextField();
        this.dcityNameTextField = new JTextField();
        this.dcityIdTextField = new JTextField();
        this.dcityIdLovButton = new GeneralLovButton();
        this.dstateIdTextField = new JTextField();
        this.dstateNameTextField = new JTextField();
        this.dstateIdLovButton = new GeneralLovButton();
        this.dcountryIdTextField = new JTextField();
        this.dcountryNameTextField = new JTextField();
        this.dcountryIdLovButton = new GeneralLovButton();
        this.dzoneIdTextField = new JTextField();
        this.dzoneNameTextField = new JTextField();
        this.dzoneIdLovButton = new GeneralLovButton();
        this.locIdLovButton = new GeneralLovButton();
        this.analysisInformationPanel = new JPanel();
        this.anaId1Label = new JLabel();
        this.anaId1TextField = new JTextField();
        this.anaName1TextField = new JTextField();
        this.anaId2Label = new JLabel();
        this.anaId2TextField = new JTextField();
        this.anaName2TextField = new JTextField();
        this.anaId3Label = new JLabel();
        this.anaId3TextField = new JTextField();
        this.anaName3TextField = new JTextField();
        this.anaId4Label = new JLabel();
        this.anaId4TextField = new JTextField();
        this.anaName4TextField = new JTextField();
        this.anaId5Label = new JLabel();
        this.anaId5TextField = new JTextField();
        this.anaName5TextField = new JTextField();
        this.anaId6Label = new JLabel();
        this.anaId6TextField = new JTextField();
        this.anaName6TextField = new JTextField();
        this.anaId7Label = new JLabel();
        this.anaId7TextField = new JTextField();
        this.anaName7TextField = new JTextField();
        this.anaId8Label = new JLabel();
        this.anaId8TextField = new JTextField();
        this.anaName8TextField = new JTextField();
        this.anaId9Label = new JLabel();
        this.anaId9TextField = new JTextField();
        this.anaName9TextField = new JTextField();
        this.anaId10Label = new JLabel();
        this.anaId10TextField = new JTextField();
        this.anaName10TextField = new JTextField();
        this.anaId1LovButton = new AnalysisLovButton();
        this.anaId3LovButton = new AnalysisLovButton();
        this.anaId5LovButton = new AnalysisLovButton();
        this.anaId7LovButton = new AnalysisLovButton();
        this.anaId9LovButton = new AnalysisLovButton();
        this.anaId2LovButton = new AnalysisLovButton();
        this.anaId4LovButton = new AnalysisLovButton();
        this.anaId6LovButton = new AnalysisLovButton();
        this.anaId8LovButton = new AnalysisLovButton();
        this.anaId10LovButton = new AnalysisLovButton();
        this.referenceInformationPanel = new JPanel();
        this.ref1Label = new JLabel();
        this.ref1TextField = new JTextField();
        this.ref2Label = new JLabel();
        this.ref2TextField = new JTextField();
        this.ref3Label = new JLabel();
        this.ref3TextField = new JTextField();
        this.ref4Label = new JLabel();
        this.ref4TextField = new JTextField();
        this.logInformationPanel = new JPanel();
        this.creatDateLabel = new JLabel();
        this.creatDateDatePicker = new JXDatePicker();
        this.creatUserIdLabel = new JLabel();
        this.creatUserIdTextField = new JTextField();
        this.lastupdateLabel = new JLabel();
        this.lastupdateDatePicker = new JXDatePicker();
        this.lastupdateUserIdLabel = new JLabel();
        this.lastupdateUserIdTextField = new JTextField();
        this.recKeyLabel = new JLabel();
        this.recKeyTextField = new JTextField();
        this.timeStampLabel = new JLabel();
        this.timeStampTextField = new JTextField();
        this.locIdTextField = new JTextField();
        this.shipToLocIdLabel = new JLabel();
        this.tabbedPane = new JTabbedPane();
        this.rfqlinePanel = new JPanel();
        this.rfqlineSplitPane = new JSplitPane();
        this.rfqlinePanel2 = new JPanel();
        this.rfqlineEpbTableToolBar = new EpbTableToolBar();
        this.rfqlineScrollPane = new JScrollPane();
        this.rfqlineTable = new JTable();
        this.totalStkQtyLabel = new JLabel();
        this.totalStkQtyTextField = new JTextField();
        this.totalLineTotalLabel = new JLabel();
        this.totalLineTotalTextField = new JTextField();
        this.totalLineTaxLabel = new JLabel();
        this.totalLineTaxTextField = new JTextField();
        this.totalLineNetLabel = new JLabel();
        this.totalLineNetTextField = new JTextField();
        this.getTotalButton = new JButton();
        this.totalRetailNetLabel = new JLabel();
        this.totalRetailNetTextField = new JTextField();
        this.distTabbedPane = new JTabbedPane();
        this.distPanel = new JPanel();
        this.rfqlineDistEpbTableToolBar = new EpbTableToolBar();
        this.rfqlineDistScrollPane = new JScrollPane();
        this.rfqlineDistTable = new JTable();
        this.totalStkQtyLabel2 = new JLabel();
        this.totalStkQtyTextField2 = new JTextField();
        this.totalDistQtyLabel = new JLabel();
        this.totalDistQtyTextField = new JTextField();
        this.getDistTotalButton = new JButton();
        this.pbDistributeButton = new JButton();
        this.rfqlineKitPanel = new JPanel();
        this.rfqlineKitEpbTableToolBar = new EpbTableToolBar();
        this.rfqlineKitScrollPane = new JScrollPane();
        this.rfqlineKitTable = new JTable();
        this.rfqrefPanel = new JPanel();
        this.rfqrefEpbTableToolBar = new EpbTableToolBar();
        this.rfqrefScrollPane = new JScrollPane();
        this.rfqrefTable = new JTable();
        this.assortmentPanel = new JPanel();
        this.assortmentEpbTableToolBar = new EpbTableToolBar();
        this.assortmentScrollPane = new JScrollPane();
        this.assortmentTable = new JTable();
        this.menuBar = new JMenuBar();
        this.functionMenu = new FunctionMenu();
        this.generalFunctionMenu = new GeneralFunctionMenu();
        this.batchFunctionMenu = new BatchFunctionMenu();

        this.setClosable(true);
        // The frame does not close by itself; closing runs formInternalFrameClosing, which hands
        // exit handling to onlineDocumentHeaderModule.
        this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(true);
        this.setTitle("RFQN");
        this.setName("JInternalFrame"); // NOI18N
        // Only the closing event does anything; the other frame events are left empty.
        this.addInternalFrameListener(new InternalFrameListener() {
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
        // The navigation toolbar's component availability follows the editable flag, so edit mode
        // and the toolbar stay in step.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        this.bindingGroup.addBinding(binding);

        // The toolbar receives the record's status flag so it can react to the document status.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        this.bindingGroup.addBinding(binding);

        this.rfqmasSplitPane.setBorder(null);
        // The header area starts 206 pixels tall and the tabs take the rest of the vertical split.
        this.rfqmasSplitPane.setDividerLocation(206);
        this.rfqmasSplitPane.setDividerSize(4);
        this.rfqmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        this.scrollPane.setBorder(null);
        // The vertical scroll bar is always shown, so the header width does not jump when its
        // panels outgrow the view.
        this.scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        this.scrollPane.setPreferredSize(new Dimension(850, 400));

        this.headerPanel.setName("headerPanel"); // NOI18N

        this.basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        this.docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docIdLabel.setText("Document Id:");
        this.docIdLabel.setMaximumSize(new Dimension(120, 23));
        this.docIdLabel.setMinimumSize(new Dimension(120, 23));
        this.docIdLabel.setName("docIdLabel"); // NOI18N
        this.docIdLabel.setPreferredSize(new Dimension(120, 23));

        this.docIdTextField.setEditable(false);
        this.docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.docIdTextField.setName("docIdTextField"); // NOI18N
        this.docIdTextField.setPreferredSize(new Dimension(120, 23));

        // The document id is shown read-only, but the binding is two-way, so code that sets the
        // text also writes docId back.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${docId}"), this.docIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.statusFlgLabel.setText("Status:");
        this.statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        this.statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        this.docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docDateLabel.setText("Document Date:");
        this.docDateLabel.setMaximumSize(new Dimension(120, 23));
        this.docDateLabel.setMinimumSize(new Dimension(120, 23));
        this.docDateLabel.setName("docDateLabel"); // NOI18N
        this.docDateLabel.setPreferredSize(new Dimension(120, 23));

        this.docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${docDate}"), this.docDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.ccToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ccToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ccToLabel.setText("CC To:"); // NOI18N
        this.ccToLabel.setName("ccToLabel"); // NOI18N
        this.ccToLabel.setPreferredSize(new Dimension(120, 23));

        this.ccToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ccToTextField.setName("docIdTextField"); // NOI18N
        this.ccToTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ccTo}"), this.ccToTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.attnToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.attnToLabel.setText("Attn To:");
        this.attnToLabel.setMaximumSize(new Dimension(120, 23));
        this.attnToLabel.setMinimumSize(new Dimension(120, 23));
        this.attnToLabel.setName("attnToLabel"); // NOI18N
        this.attnToLabel.setPreferredSize(new Dimension(120, 23));

        this.attnToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.attnToTextField.setName("docIdTextField"); // NOI18N
        this.attnToTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${attnTo}"), this.attnToTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.projIdLabel.setText("Project Id:");
        this.projIdLabel.setMaximumSize(new Dimension(120, 23));
        this.projIdLabel.setMinimumSize(new Dimension(120, 23));
        this.projIdLabel.setName("projIdLabel"); // NOI18N
        this.projIdLabel.setPreferredSize(new Dimension(120, 23));

        this.projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.projIdTextField.setName("projIdTextField"); // NOI18N
        this.projIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${projId}"), this.projIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.projNameTextField.setEditable(false);
        this.projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.projNameTextField.setName("projNameTextField"); // NOI18N

        // One-way binding: the project name follows the project id text and is looked up by the
        // Projmas_Name post-query each time the id changes. An empty id gives whatever the
        // converter returns for it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.projIdTextField, ELProperty.create("${text}"), this.projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        this.bindingGroup.addBinding(binding);

        this.projIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.projIdLovButton.setSpecifiedLovId("PROJMAS");
        this.projIdLovButton.setTextFieldForValueAtPosition1(this.projIdTextField);

        this.userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.userIdLabel.setText("User Id:");
        this.userIdLabel.setName("userIdLabel"); // NOI18N

        this.userIdTextField.setEditable(false);
        this.userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.userIdTextField.setName("userIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${userId}"), this.userIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.userNameTextField.setEditable(false);
        this.userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name is derived from the user id text in the same way, so it changes whenever
        // userIdTextField changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.userIdTextField, ELProperty.create("${text}"), this.userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        this.bindingGroup.addBinding(binding);

        this.taxIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.taxIdLabel.setText("Tax Id:");
        this.taxIdLabel.setMaximumSize(new Dimension(120, 23));
        this.taxIdLabel.setMinimumSize(new Dimension(120, 23));
        this.taxIdLabel.setName("taxIdLabel"); // NOI18N
        this.taxIdLabel.setPreferredSize(new Dimension(120, 23));

        this.taxRateTextField.setEditable(false);
        this.taxRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.taxRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.taxRateTextField.setName("docIdTextField"); // NOI18N
        this.taxRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxRate}"), this.taxRateTextField, BeanProperty.create("text"));
        // Tax rate text is formatted and parsed with the TaxRate number format in both directions.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        this.bindingGroup.addBinding(binding);

        this.suppRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.suppRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.suppRefLabel.setText("Supp Ref:");
        this.suppRefLabel.setName("permitNoLabel"); // NOI18N
        this.suppRefLabel.setPreferredSize(new Dimension(120, 23));

        this.suppRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.suppRefTextField.setName("docIdTextField"); // NOI18N
        this.suppRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${suppRef}"), this.suppRefTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ourRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ourRefLabel.setText("Our Ref:");
        this.ourRefLabel.setName("permitNoLabel"); // NOI18N
        this.ourRefLabel.setPreferredSize(new Dimension(120, 23));

        this.ourRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ourRefTextField.setName("docIdTextField"); // NOI18N
        this.ourRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ourRef}"), this.ourRefTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.deptIdLabel.setText("Department Id:");
        this.deptIdLabel.setMaximumSize(new Dimension(120, 23));
        this.deptIdLabel.setMinimumSize(new Dimension(120, 23));
        this.deptIdLabel.setName("vslIdLabel"); // NOI18N
        this.deptIdLabel.setPreferredSize(new Dimension(120, 23));

        this.deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${deptId}"), this.deptIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.deptNameTextField.setEditable(false);
        this.deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.deptNameTextField.setName("deptNameTextField"); // NOI18N
        this.deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.deptIdTextField, ELProperty.create("${text}"), this.deptNameTextField, BeanProperty.create("text"));
        // Department names are looked up in EpDept by deptId and also filtered by orgId. The home
        // org is read each time the extra where clause is refreshed, so the current home org is
        // the one used.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.deptIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.deptIdLovButton.setSpecifiedLovId("DEPT");
        // The LOV writes its first value into the department id, and that in turn refreshes the
        // department name.
        this.deptIdLovButton.setTextFieldForValueAtPosition1(this.deptIdTextField);

        this.taxFlgCheckBox.setToolTipText("Tax Flg"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxFlg}"), this.taxFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable taxFlg shows as unchecked instead of failing the binding.
        // YesNoAndBoolean converts between the stored flag and the check state.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        this.bindingGroup.addBinding(binding);

        // The tax check box is enabled only while componentEditable is editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.taxFlgCheckBox, BeanProperty.create("enabled"));
        this.bindingGroup.addBinding(binding);

        this.empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.empIdLabel.setText("Employee Id:");
        this.empIdLabel.setMaximumSize(new Dimension(120, 23));
        this.empIdLabel.setMinimumSize(new Dimension(120, 23));
        this.empIdLabel.setName("vslIdLabel"); // NOI18N
        this.empIdLabel.setPreferredSize(new Dimension(120, 23));

        this.empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.empIdTextField.setName("vslIdTextField"); // NOI18N
        this.empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${empId}"), this.empIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.empNameTextField.setEditable(false);
        this.empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.empIdTextField, ELProperty.create("${text}"), this.empNameTextField, BeanProperty.create("text"));
        // Employee names come from EpEmp by empId, restricted to the home org in the same way as
        // departments.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.empIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.empIdLovButton.setSpecifiedLovId("EMP");
        this.empIdLovButton.setTextFieldForValueAtPosition1(this.empIdTextField);

        this.suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.suppIdLabel.setText("Supplier Id:");
        this.suppIdLabel.setMaximumSize(new Dimension(120, 23));
        this.suppIdLabel.setMinimumSize(new Dimension(120, 23));
        this.suppIdLabel.setName("vslIdLabel"); // NOI18N
        this.suppIdLabel.setPreferredSize(new Dimension(120, 23));

        this.suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.suppIdTextField.setName("vslIdTextField"); // NOI18N
        this.suppIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${suppId}"), this.suppIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.nameTextField.setName("vslIdNameTextField"); // NOI18N

        // nameTextField is bound straight to the record's name, not derived from the supplier id,
        // so it can be typed over.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${name}"), this.nameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.suppIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.suppIdLovButton.setSpecifiedLovId("SUPPLIEREDIT");
        this.suppIdLovButton.setTextFieldForValueAtPosition1(this.suppIdTextField);
        // Picking a supplier fills the id from LOV position 1 and the name from position 4.
        this.suppIdLovButton.setTextFieldForValueAtPosition4(this.nameTextField);

        this.currIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.currIdLabel.setText("Curr Id:");
        this.currIdLabel.setMaximumSize(new Dimension(120, 23));
        this.currIdLabel.setMinimumSize(new Dimension(120, 23));
        this.currIdLabel.setName("currIdLabel"); // NOI18N
        this.currIdLabel.setPreferredSize(new Dimension(120, 23));

        this.currIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // The currency selection is stored as the record's currId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${currId}"), this.currIdComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);

        // The combo box is given the home org id through an EL path on this frame, so its choices
        // are scoped to that org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), this.currIdComboBox, BeanProperty.create("specifiedOrgId"));
        this.bindingGroup.addBinding(binding);

        this.currRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.currRateTextField.setName("docIdTextField"); // NOI18N
        this.currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${currRate}"), this.currRateTextField, BeanProperty.create("text"));
        // Currency rate text uses the CurrencyRate number format.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        this.bindingGroup.addBinding(binding);

        this.termIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.termIdLabel.setText("Term Id:");
        this.termIdLabel.setMaximumSize(new Dimension(120, 23));
        this.termIdLabel.setMinimumSize(new Dimension(120, 23));
        this.termIdLabel.setName("vslIdLabel"); // NOI18N
        this.termIdLabel.setPreferredSize(new Dimension(120, 23));

        this.termIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.termIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${termId}"), this.termIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.termNameTextField.setEditable(false);
        this.termNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.termNameTextField.setName("deptNameTextField"); // NOI18N
        this.termNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.termIdTextField, ELProperty.create("${text}"), this.termNameTextField, BeanProperty.create("text"));
        // Term names come from EpTerm by termId and are filtered by home org.
        binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.termIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.termIdLovButton.setSpecifiedLovId("TERM");
        this.termIdLovButton.setTextFieldForValueAtPosition1(this.termIdTextField);

        this.dlyDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        this.dlyDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dlyDate}"), this.dlyDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.dlyDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dlyDateLabel.setText("Delivery Date:");
        this.dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        this.dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        this.dlyDateLabel.setName("docDateLabel"); // NOI18N
        this.dlyDateLabel.setPreferredSize(new Dimension(120, 23));

        this.discChrTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discChrTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discChr}"), this.discChrTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // The discount text is editable only while componentEditable is editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.discChrTextField, BeanProperty.create("editable"));
        this.bindingGroup.addBinding(binding);

        this.discChrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discChrLabel.setText("Discount:");
        this.discChrLabel.setMaximumSize(new Dimension(120, 23));
        this.discChrLabel.setMinimumSize(new Dimension(120, 23));
        this.discChrLabel.setName("vslIdLabel"); // NOI18N
        this.discChrLabel.setPreferredSize(new Dimension(120, 23));

        this.lumpsumDiscLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.lumpsumDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lumpsumDiscLabel.setText("Lumpsum Disc:");
        this.lumpsumDiscLabel.setMaximumSize(new Dimension(120, 23));
        this.lumpsumDiscLabel.setMinimumSize(new Dimension(120, 23));
        this.lumpsumDiscLabel.setName("vslIdLabel"); // NOI18N
        this.lumpsumDiscLabel.setPreferredSize(new Dimension(120, 23));

        this.lumpsumDiscTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.lumpsumDiscTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lumpsumDiscTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lumpsumDisc}"), this.lumpsumDiscTextField, BeanProperty.create("text"));
        // Lumpsum discount uses the LineNumber format and is editable only in edit mode, as the
        // next binding sets.
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentEditable, ELProperty.create("${editable}"), this.lumpsumDiscTextField, BeanProperty.create("editable"));
        this.bindingGroup.addBinding(binding);

        this.statusFlgTextField.setEditable(false);
        this.statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.statusFlgTextField.setName("userIdTextField"); // NOI18N

        // Status is display-only: the raw statusFlg is turned into text through the RFQMAS
        // STATUS_FLG system constant for the home variables.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("RFQMAS", "STATUS_FLG", applicationHomeVariable));
        this.bindingGroup.addBinding(binding);

        this.discNumTextField.setEditable(false);
        this.discNumTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discNumTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discNum}"), this.discNumTextField, BeanProperty.create("text"));
        // discNum is shown read-only with the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);

        this.taxIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // The tax id selection is stored as the record's taxId; the next binding scopes the
        // choices to the home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxId}"), this.taxIdComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), this.taxIdComboBox, BeanProperty.create("specifiedOrgId"));
        this.bindingGroup.addBinding(binding);

        this.consignmentFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.consignmentFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.consignmentFlgLabel.setText("Consignment flag:");
        this.consignmentFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.consignmentFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.consignmentFlgLabel.setName("ctlAccFlgLabel"); // NOI18N
        this.consignmentFlgLabel.setPreferredSize(new Dimension(120, 23));

        // The consignment box is always disabled here, so users never toggle it; it only reflects
        // the record.
        this.consignmentFlgCheckBox.setEnabled(false);
        this.consignmentFlgCheckBox.setMaximumSize(new Dimension(23, 23));
        this.consignmentFlgCheckBox.setMinimumSize(new Dimension(23, 23));
        this.consignmentFlgCheckBox.setName("ctlAccFlgCheckBox"); // NOI18N
        this.consignmentFlgCheckBox.setPreferredSize(new Dimension(23, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${consignmentFlg}"), this.consignmentFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable consignmentFlg shows unchecked.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        this.bindingGroup.addBinding(binding);

        this.reasonIdLabel1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.reasonIdLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        this.reasonIdLabel1.setText("Reason Id:");
        this.reasonIdLabel1.setMaximumSize(new Dimension(120, 23));
        this.reasonIdLabel1.setMinimumSize(new Dimension(120, 23));
        this.reasonIdLabel1.setName("vslIdLabel"); // NOI18N
        this.reasonIdLabel1.setPreferredSize(new Dimension(120, 23));

        this.reasonIdTextField.setEditable(false);
        this.reasonIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.reasonIdTextField.setName("deptIdTextField"); // NOI18N

        // Reason id and name are both plain record fields shown read-only; the name is not looked
        // up from the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${reasonId}"), this.reasonIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.reasonNameTextField.setEditable(false);
        this.reasonNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.reasonNameTextField.setName("deptNameTextField"); // NOI18N
        this.reasonNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${reasonName}"), this.reasonNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // Two label and field columns: the left holds ids, refs, currency and tax; the right holds
        // project, user, date, department, term, delivery, discount, employee and status.
        GroupLayout basicInformationPanelLayout = new GroupLayout(this.basicInformationPanel);
        this.basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.reasonIdLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.reasonIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.reasonNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE).addGap(43, 43, 43)
                .addComponent(this.lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.suppRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.ourRefTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE).addComponent(this.suppRefTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.ccToTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE).addComponent(this.attnToTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.nameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.taxRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(this.taxFlgCheckBox)))
                .addGap(2, 2, 2).addComponent(this.suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(this.consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
                .addComponent(this.consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.projIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.userIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.docDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.termIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dlyDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.discChrLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.empIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.statusFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(this.statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addContainerGap())
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.termNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addComponent(this.deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.empNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addComponent(this.userNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                .addComponent(this.projNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addComponent(this.deptNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                .addComponent(this.dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(80, 80, 80)))))));
        // Rows are 23 pixels high with 2-pixel gaps, and all items in a row are centred on one
        // another.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.suppRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.suppRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.reasonIdLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.reasonIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.reasonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))));

        this.moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        this.markingLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.markingLabel.setText("Marking:");
        this.markingLabel.setMaximumSize(new Dimension(120, 23));
        this.markingLabel.setMinimumSize(new Dimension(120, 23));
        this.markingLabel.setName("shipFaxLabel"); // NOI18N
        this.markingLabel.setPreferredSize(new Dimension(120, 23));

        this.markingTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.markingTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${marking}"), this.markingTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.remarkLabel.setText("Remarks:");
        this.remarkLabel.setMaximumSize(new Dimension(120, 23));
        this.remarkLabel.setMinimumSize(new Dimension(120, 23));
        this.remarkLabel.setName("remarkLabel"); // NOI18N
        this.remarkLabel.setPreferredSize(new Dimension(120, 23));

        this.remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        this.remarkTextArea.setColumns(20);
        this.remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.remarkTextArea.setRows(3);
        this.remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${remark}"), this.remarkTextArea, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // The remarks area takes its background colour from tradeIdTextField, so it looks the same
        // as the other fields in that panel when the look changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.tradeIdTextField, ELProperty.create("${background}"), this.remarkTextArea, BeanProperty.create("background"));
        this.bindingGroup.addBinding(binding);

        // The text area sits inside a scroll pane, so long remarks scroll instead of growing the
        // panel.
        this.remarkScrollPane.setViewportView(this.remarkTextArea);

        this.purtypeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purtypeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purtypeId}"), this.purtypeIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purtypeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purtypeIdLabel.setText("Purchase Type Id:");
        this.purtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        this.purtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        this.purtypeIdLabel.setName("vslIdLabel"); // NOI18N
        this.purtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        this.purtypeNameTextField.setEditable(false);
        this.purtypeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purtypeNameTextField.setName("deptNameTextField"); // NOI18N
        this.purtypeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.purtypeIdTextField, ELProperty.create("${text}"), this.purtypeNameTextField, BeanProperty.create("text"));
        // The purchase type name is derived from the id text through the Purtype_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        this.bindingGroup.addBinding(binding);

        this.purtypeIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        this.purtypeIdLovButton.setTextFieldForValueAtPosition1(this.purtypeIdTextField);

        this.tradeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.tradeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${tradeId}"), this.tradeIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.tradeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.tradeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.tradeIdLabel.setText("Trade Id:");
        this.tradeIdLabel.setMaximumSize(new Dimension(120, 23));
        this.tradeIdLabel.setMinimumSize(new Dimension(120, 23));
        this.tradeIdLabel.setName("vslIdLabel"); // NOI18N
        this.tradeIdLabel.setPreferredSize(new Dimension(120, 23));

        this.tradeNameTextField.setEditable(false);
        this.tradeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.tradeNameTextField.setName("deptNameTextField"); // NOI18N
        this.tradeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.tradeIdTextField, ELProperty.create("${text}"), this.tradeNameTextField, BeanProperty.create("text"));
        // Trade name follows trade id through the Trade_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        this.bindingGroup.addBinding(binding);

        this.tradeIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.tradeIdLovButton.setSpecifiedLovId("TRADE");
        this.tradeIdLovButton.setTextFieldForValueAtPosition1(this.tradeIdTextField);

        this.transportIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.transportIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${transportId}"), this.transportIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.transportIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.transportIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.transportIdLabel.setText("Transport Id:");
        this.transportIdLabel.setMaximumSize(new Dimension(120, 23));
        this.transportIdLabel.setMinimumSize(new Dimension(120, 23));
        this.transportIdLabel.setName("vslIdLabel"); // NOI18N
        this.transportIdLabel.setPreferredSize(new Dimension(120, 23));

        this.transportNameTextField.setEditable(false);
        this.transportNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.transportNameTextField.setName("deptNameTextField"); // NOI18N
        this.transportNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.transportIdTextField, ELProperty.create("${text}"), this.transportNameTextField, BeanProperty.create("text"));
        // Transport name follows transport id through the Transport_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        this.bindingGroup.addBinding(binding);

        this.transportIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        this.transportIdLovButton.setTextFieldForValueAtPosition1(this.transportIdTextField);

        this.purcat1IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purcat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purcat1IdLabel.setText("Purchase Cat1 Id:");
        this.purcat1IdLabel.setMaximumSize(new Dimension(120, 23));
        this.purcat1IdLabel.setMinimumSize(new Dimension(120, 23));
        this.purcat1IdLabel.setName("vslIdLabel"); // NOI18N
        this.purcat1IdLabel.setPreferredSize(new Dimension(120, 23));

        this.purcat1IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat1IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purcat1Id}"), this.purcat1IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purcat1IdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        this.purcat1IdLovButton.setTextFieldForValueAtPosition1(this.purcat1IdTextField);

        this.purcat1NameTextField.setEditable(false);
        this.purcat1NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat1NameTextField.setName("deptNameTextField"); // NOI18N
        this.purcat1NameTextField.setPreferredSize(new Dimension(150, 23));

        // Purchase category 1 name follows its id text through the Purcat1_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat1IdTextField, ELProperty.create("${text}"), this.purcat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        this.bindingGroup.addBinding(binding);

        this.purcat2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purcat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purcat2IdLabel.setText("Purchase Cat2 Id:");
        this.purcat2IdLabel.setMaximumSize(new Dimension(120, 23));
        this.purcat2IdLabel.setMinimumSize(new Dimension(120, 23));
        this.purcat2IdLabel.setName("vslIdLabel"); // NOI18N
        this.purcat2IdLabel.setPreferredSize(new Dimension(120, 23));

        this.purcat2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purcat2Id}"), this.purcat2IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purcat2NameTextField.setEditable(false);
        this.purcat2NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat2NameTextField.setName("deptNameTextField"); // NOI18N
        this.purcat2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat2IdTextField, ELProperty.create("${text}"), this.purcat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        this.bindingGroup.addBinding(binding);

        this.purcat2IdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        this.purcat2IdLovButton.setTextFieldForValueAtPosition1(this.purcat2IdTextField);

        // The category 2 LOV is given the current category 1 id as its parameter, so category 2
        // choices depend on category 1.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat1IdTextField, ELProperty.create("${text}"), this.purcat2IdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.vslIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.vslIdLabel.setText("Vessel Id:");
        this.vslIdLabel.setMaximumSize(new Dimension(120, 23));
        this.vslIdLabel.setMinimumSize(new Dimension(120, 23));
        this.vslIdLabel.setName("vslIdLabel"); // NOI18N
        this.vslIdLabel.setPreferredSize(new Dimension(120, 23));

        this.vslIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.vslIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${vslId}"), this.vslIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.vslNameTextField.setEditable(false);
        this.vslNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.vslNameTextField.setName("deptNameTextField"); // NOI18N
        this.vslNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.vslIdTextField, ELProperty.create("${text}"), this.vslNameTextField, BeanProperty.create("text"));
        // The vessel name is looked up through the Vessel_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        this.bindingGroup.addBinding(binding);

        this.vslIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        this.vslIdLovButton.setTextFieldForValueAtPosition1(this.vslIdTextField);

        this.purcat3IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.purcat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.purcat3IdLabel.setText("Purchase Cat3 Id:");
        this.purcat3IdLabel.setMaximumSize(new Dimension(120, 23));
        this.purcat3IdLabel.setMinimumSize(new Dimension(120, 23));
        this.purcat3IdLabel.setName("vslIdLabel"); // NOI18N
        this.purcat3IdLabel.setPreferredSize(new Dimension(120, 23));

        this.purcat3IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${purcat3Id}"), this.purcat3IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.purcat3NameTextField.setEditable(false);
        this.purcat3NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.purcat3NameTextField.setName("deptNameTextField"); // NOI18N
        this.purcat3NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat3IdTextField, ELProperty.create("${text}"), this.purcat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        this.bindingGroup.addBinding(binding);

        this.purcat3IdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        this.purcat3IdLovButton.setTextFieldForValueAtPosition1(this.purcat3IdTextField);

        // Likewise the category 3 LOV is driven by the category 2 id, making a 1, 2, 3 chain.
        // Changing a parent id changes what the child LOV offers.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.purcat2IdTextField, ELProperty.create("${text}"), this.purcat3IdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.markingNameTextField.setEditable(false);
        this.markingNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.markingNameTextField.setName("deptNameTextField"); // NOI18N
        this.markingNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.markingTextField, ELProperty.create("${text}"), this.markingNameTextField, BeanProperty.create("text"));
        // Marking names come from Marking by marking and are filtered by home org.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{RFQN.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.markingLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.markingLovButton.setSpecifiedLovId("MARKING");
        this.markingLovButton.setTextFieldForValueAtPosition1(this.markingTextField);

        // Left column: trade, transport, vessel, marking and remarks. Right column: purchase type
        // and categories 1 to 3.
        GroupLayout moreInformationPanelLayout = new GroupLayout(this.moreInformationPanel);
        this.moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(this.remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addComponent(this.tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.remarkScrollPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE).addGap(25, 25, 25))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.transportNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup().addComponent(this.tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.tradeNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(this.markingTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.vslIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.vslNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.markingNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addComponent(this.purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))));
        moreInformationPanelLayout.setVerticalGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))).addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        this.billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // Panel for the bill-to address block.
        this.billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        this.addrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.addrNameLabel.setText("Bill To:");
        this.addrNameLabel.setName("custIdLabel"); // NOI18N

        this.addrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.addrNameTextField.setToolTipText("Bill to address name");
        this.addrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${addrName}"), this.addrNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.cityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.cityIdLabel.setText("City Id:");
        this.cityIdLabel.setName("shipNameLabel"); // NOI18N

        this.address1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address1Label.setText("Address1:");
        this.address1Label.setMaximumSize(new Dimension(120, 23));
        this.address1Label.setMinimumSize(new Dimension(120, 23));
        this.address1Label.setName("shipAddress1Label"); // NOI18N
        this.address1Label.setPreferredSize(new Dimension(120, 23));

        this.address1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address1}"), this.address1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stateIdLabel.setText("State Id:");
        this.stateIdLabel.setMaximumSize(new Dimension(120, 23));
        this.stateIdLabel.setMinimumSize(new Dimension(120, 23));
        this.stateIdLabel.setName("shipAddress2Label"); // NOI18N
        this.stateIdLabel.setPreferredSize(new Dimension(120, 23));

        this.address2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address2Label.setText("Address2:");
        this.address2Label.setMaximumSize(new Dimension(120, 23));
        this.address2Label.setMinimumSize(new Dimension(120, 23));
        this.address2Label.setName("shipAddress3Label"); // NOI18N
        this.address2Label.setPreferredSize(new Dimension(120, 23));

        this.address2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address2}"), this.address2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.countryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.countryIdLabel.setText("Country Id:");
        this.countryIdLabel.setMaximumSize(new Dimension(120, 23));
        this.countryIdLabel.setMinimumSize(new Dimension(120, 23));
        this.countryIdLabel.setName("shipAddress4Label"); // NOI18N
        this.countryIdLabel.setPreferredSize(new Dimension(120, 23));

        this.address3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address3Label.setText("Address3:");
        this.address3Label.setMaximumSize(new Dimension(120, 23));
        this.address3Label.setMinimumSize(new Dimension(120, 23));
        this.address3Label.setName("shipCityIdLabel"); // NOI18N
        this.address3Label.setPreferredSize(new Dimension(120, 23));

        this.address3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address3}"), this.address3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.zoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.zoneIdLabel.setText("Zone Id:");
        this.zoneIdLabel.setMaximumSize(new Dimension(120, 23));
        this.zoneIdLabel.setMinimumSize(new Dimension(120, 23));
        this.zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        this.zoneIdLabel.setPreferredSize(new Dimension(120, 23));

        this.address4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.address4Label.setText("Address4:");
        this.address4Label.setMaximumSize(new Dimension(120, 23));
        this.address4Label.setMinimumSize(new Dimension(120, 23));
        this.address4Label.setName("shipCountryIdLabel"); // NOI18N
        this.address4Label.setPreferredSize(new Dimension(120, 23));

        this.postalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        this.postalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${postalcode}"), this.postalcodeTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.postalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.postalcodeLabel.setText("Postal code:");
        this.postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        this.postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        this.postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        this.postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        this.address4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.address4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${address4}"), this.address4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.faxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.faxLabel.setText("Fax:");
        this.faxLabel.setMaximumSize(new Dimension(120, 23));
        this.faxLabel.setMinimumSize(new Dimension(120, 23));
        this.faxLabel.setName("shipPhoneLabel"); // NOI18N
        this.faxLabel.setPreferredSize(new Dimension(120, 23));

        this.faxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.faxTextField.setName("shipPhoneTextField"); // NOI18N
        this.faxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${fax}"), this.faxTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.phoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.phoneLabel.setText("Phone:");
        this.phoneLabel.setMaximumSize(new Dimension(120, 23));
        this.phoneLabel.setMinimumSize(new Dimension(120, 23));
        this.phoneLabel.setName("shipFaxLabel"); // NOI18N
        this.phoneLabel.setPreferredSize(new Dimension(120, 23));

        this.phoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.phoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${phone}"), this.phoneTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.cityNameTextField.setEditable(false);
        this.cityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.cityNameTextField.setName("deptNameTextField"); // NOI18N
        this.cityNameTextField.setPreferredSize(new Dimension(150, 23));

        // City name follows city id through the EpCity_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.cityIdTextField, ELProperty.create("${text}"), this.cityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        this.bindingGroup.addBinding(binding);

        this.cityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.cityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${cityId}"), this.cityIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.cityIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.cityIdLovButton.setSpecifiedLovId("CITY");
        this.cityIdLovButton.setTextFieldForValueAtPosition1(this.cityIdTextField);
        // Choosing a city also fills state from LOV position 2 and country from position 3.
        this.cityIdLovButton.setTextFieldForValueAtPosition2(this.stateIdTextField);
        this.cityIdLovButton.setTextFieldForValueAtPosition3(this.countryIdTextField);

        // The city LOV is parameterised by the current state id, so cities are offered for that
        // state.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.stateIdTextField, ELProperty.create("${text}"), this.cityIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.stateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.stateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stateId}"), this.stateIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stateNameTextField.setEditable(false);
        this.stateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.stateNameTextField.setName("deptNameTextField"); // NOI18N
        this.stateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.stateIdTextField, ELProperty.create("${text}"), this.stateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        this.bindingGroup.addBinding(binding);

        this.stateIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.stateIdLovButton.setSpecifiedLovId("STATE");
        this.stateIdLovButton.setTextFieldForValueAtPosition1(this.stateIdTextField);
        // Choosing a state also fills the country from LOV position 2.
        this.stateIdLovButton.setTextFieldForValueAtPosition2(this.countryIdTextField);

        // The state LOV is parameterised by the current country id, giving the chain country,
        // state, city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.countryIdTextField, ELProperty.create("${text}"), this.stateIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.countryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.countryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${countryId}"), this.countryIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.countryNameTextField.setEditable(false);
        this.countryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.countryNameTextField.setName("deptNameTextField"); // NOI18N
        this.countryNameTextField.setPreferredSize(new Dimension(150, 23));

        // Country name follows country id through the EpCountry_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.countryIdTextField, ELProperty.create("${text}"), this.countryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        this.bindingGroup.addBinding(binding);

        this.countryIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.countryIdLovButton.setSpecifiedLovId("COUNTRY");
        this.countryIdLovButton.setTextFieldForValueAtPosition1(this.countryIdTextField);

        this.zoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.zoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${zoneId}"), this.zoneIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.zoneNameTextField.setEditable(false);
        this.zoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.zoneNameTextField.setName("deptNameTextField"); // NOI18N
        this.zoneNameTextField.setPreferredSize(new Dimension(150, 23));

        // Zone name follows zone id through the EpZone_Name post-query.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.zoneIdTextField, ELProperty.create("${text}"), this.zoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        this.bindingGroup.addBinding(binding);

        this.zoneIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.zoneIdLovButton.setSpecifiedLovId("ZONE");
        this.zoneIdLovButton.setTextFieldForValueAtPosition1(this.zoneIdTextField);

        GroupLayout billAddrInformationPanelLayout = new GroupLayout(this.billAddrInformationPanel);
        this.billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)).addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.zoneNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.countryNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.stateNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.cityNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addComponent(this.faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addComponent(this.postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        billAddrInformationPanelLayout.setVerticalGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(billAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        // Panel for the delivery address; it mirrors the bill-to panel using the d-prefixed record
        // fields.
        this.delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        this.daddrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddrNameLabel.setText("Ship To:");
        this.daddrNameLabel.setName("custIdLabel"); // NOI18N

        this.daddrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddrNameTextField.setToolTipText("Ship to address name");
        this.daddrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddrName}"), this.daddrNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dcityIdLabel.setText("City Id:");
        this.dcityIdLabel.setName("shipNameLabel"); // NOI18N

        this.daddress1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress1Label.setText("Address1:");
        this.daddress1Label.setMaximumSize(new Dimension(120, 23));
        this.daddress1Label.setMinimumSize(new Dimension(120, 23));
        this.daddress1Label.setName("shipAddress1Label"); // NOI18N
        this.daddress1Label.setPreferredSize(new Dimension(120, 23));

        this.daddress1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress1}"), this.daddress1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dstateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dstateIdLabel.setText("State Id:");
        this.dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        this.dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        this.dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        this.dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress2Label.setText("Address2:");
        this.daddress2Label.setMaximumSize(new Dimension(120, 23));
        this.daddress2Label.setMinimumSize(new Dimension(120, 23));
        this.daddress2Label.setName("shipAddress3Label"); // NOI18N
        this.daddress2Label.setPreferredSize(new Dimension(120, 23));

        this.daddress2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress2}"), this.daddress2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcountryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dcountryIdLabel.setText("Country Id:");
        this.dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        this.dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        this.dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        this.dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress3Label.setText("Address3:");
        this.daddress3Label.setMaximumSize(new Dimension(120, 23));
        this.daddress3Label.setMinimumSize(new Dimension(120, 23));
        this.daddress3Label.setName("shipCityIdLabel"); // NOI18N
        this.daddress3Label.setPreferredSize(new Dimension(120, 23));

        this.daddress3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress3}"), this.daddress3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dzoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dzoneIdLabel.setText("Zone Id:");
        this.dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        this.dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        this.dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        this.dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.daddress4Label.setText("Address4:");
        this.daddress4Label.setMaximumSize(new Dimension(120, 23));
        this.daddress4Label.setMinimumSize(new Dimension(120, 23));
        this.daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        this.daddress4Label.setPreferredSize(new Dimension(120, 23));

        this.dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        this.dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dpostalcode}"), this.dpostalcodeTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dpostalcodeLabel.setText("Postal code:");
        this.dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        this.dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        this.dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        this.dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        this.daddress4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${daddress4}"), this.daddress4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dfaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dfaxLabel.setText("Fax:");
        this.dfaxLabel.setMaximumSize(new Dimension(120, 23));
        this.dfaxLabel.setMinimumSize(new Dimension(120, 23));
        this.dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        this.dfaxLabel.setPreferredSize(new Dimension(120, 23));

        this.dfaxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        this.dfaxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dfax}"), this.dfaxTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dphoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.dphoneLabel.setText("Phone:");
        this.dphoneLabel.setMaximumSize(new Dimension(120, 23));
        this.dphoneLabel.setMinimumSize(new Dimension(120, 23));
        this.dphoneLabel.setName("shipFaxLabel"); // NOI18N
        this.dphoneLabel.setPreferredSize(new Dimension(120, 23));

        this.dphoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dphoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dphone}"), this.dphoneTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcityNameTextField.setEditable(false);
        this.dcityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcityNameTextField.setName("deptNameTextField"); // NOI18N
        this.dcityNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dcityIdTextField, ELProperty.create("${text}"), this.dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        this.bindingGroup.addBinding(binding);

        this.dcityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dcityId}"), this.dcityIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcityIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dcityIdLovButton.setSpecifiedLovId("CITY");
        this.dcityIdLovButton.setTextFieldForValueAtPosition1(this.dcityIdTextField);
        // The delivery city LOV fills delivery state and country, and the next binding filters it
        // by delivery state.
        this.dcityIdLovButton.setTextFieldForValueAtPosition2(this.dstateIdTextField);
        this.dcityIdLovButton.setTextFieldForValueAtPosition3(this.dcountryIdTextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.dstateIdTextField, ELProperty.create("${text}"), this.dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.dstateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dstateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dstateId}"), this.dstateIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dstateNameTextField.setEditable(false);
        this.dstateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dstateNameTextField.setName("deptNameTextField"); // NOI18N
        this.dstateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dstateIdTextField, ELProperty.create("${text}"), this.dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        this.bindingGroup.addBinding(binding);

        this.dstateIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dstateIdLovButton.setSpecifiedLovId("STATE");
        this.dstateIdLovButton.setTextFieldForValueAtPosition1(this.dstateIdTextField);
        this.dstateIdLovButton.setTextFieldForValueAtPosition2(this.dcountryIdTextField);

        // The delivery state LOV is filtered by delivery country.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.dcountryIdTextField, ELProperty.create("${text}"), this.dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.dcountryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcountryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dcountryId}"), this.dcountryIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dcountryNameTextField.setEditable(false);
        this.dcountryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        this.dcountryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dcountryIdTextField, ELProperty.create("${text}"), this.dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        this.bindingGroup.addBinding(binding);

        this.dcountryIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        this.dcountryIdLovButton.setTextFieldForValueAtPosition1(this.dcountryIdTextField);

        this.dzoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dzoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dzoneId}"), this.dzoneIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.dzoneNameTextField.setEditable(false);
        this.dzoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        this.dzoneNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.dzoneIdTextField, ELProperty.create("${text}"), this.dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        this.bindingGroup.addBinding(binding);

        this.dzoneIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.dzoneIdLovButton.setSpecifiedLovId("ZONE");
        this.dzoneIdLovButton.setTextFieldForValueAtPosition1(this.dzoneIdTextField);

        this.locIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        // The location LOV fills the location id from position 1 and the ship-to name from
        // position 4.
        this.locIdLovButton.setSpecifiedLovId("LOCFORORG");
        this.locIdLovButton.setTextFieldForValueAtPosition1(this.locIdTextField);
        this.locIdLovButton.setTextFieldForValueAtPosition4(this.daddrNameTextField);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(this.delAddrInformationPanel);
        this.delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(this.locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18).addComponent(this.dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dstateNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(this.dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.dcityNameTextField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                .addComponent(this.dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                .addComponent(this.dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        delAddrInformationPanelLayout.setVerticalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        this.analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        this.anaId1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId1Label.setText("Ana Id1:");
        this.anaId1Label.setName("anaId1Label"); // NOI18N

        this.anaId1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId1TextField.setName("anaId1TextField"); // NOI18N

        // Analysis ids 1 to 10 are plain record fields; each name beside them is derived.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId1}"), this.anaId1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName1TextField.setEditable(false);
        this.anaName1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName1TextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId1TextField, ELProperty.create("${text}"), this.anaName1TextField, BeanProperty.create("text"));
        // Each analysis name converter must return the LOV button with the same number, because
        // the lookup is done through that button.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId1LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId2Label.setText("Ana Id2:");
        this.anaId2Label.setName("anaId2Label"); // NOI18N

        this.anaId2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId2}"), this.anaId2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName2TextField.setEditable(false);
        this.anaName2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId2TextField, ELProperty.create("${text}"), this.anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId2LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId3Label.setText("Ana Id3:");
        this.anaId3Label.setName("anaId3Label"); // NOI18N

        this.anaId3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId3}"), this.anaId3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName3TextField.setEditable(false);
        this.anaName3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName3TextField.setName("anaName3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId3TextField, ELProperty.create("${text}"), this.anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId3LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId4Label.setText("Ana Id4:");
        this.anaId4Label.setName("anaId4Label"); // NOI18N

        this.anaId4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId4}"), this.anaId4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName4TextField.setEditable(false);
        this.anaName4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId4TextField, ELProperty.create("${text}"), this.anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId4LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId5Label.setText("Ana Id5:");
        this.anaId5Label.setName("anaId5Label"); // NOI18N

        this.anaId5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId5}"), this.anaId5TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName5TextField.setEditable(false);
        this.anaName5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId5TextField, ELProperty.create("${text}"), this.anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId5LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId6Label.setText("Ana Id6:");
        this.anaId6Label.setName("anaId6Label"); // NOI18N
        this.anaId6Label.setPreferredSize(new Dimension(120, 23));

        this.anaId6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId6}"), this.anaId6TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName6TextField.setEditable(false);
        this.anaName6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId6TextField, ELProperty.create("${text}"), this.anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId6LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId7Label.setText("Ana Id7:");
        this.anaId7Label.setName("anaId7Label"); // NOI18N
        this.anaId7Label.setPreferredSize(new Dimension(120, 23));

        this.anaId7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId7}"), this.anaId7TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName7TextField.setEditable(false);
        this.anaName7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId7TextField, ELProperty.create("${text}"), this.anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId7LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId8Label.setText("Ana Id8:");
        this.anaId8Label.setName("anaId8Label"); // NOI18N
        this.anaId8Label.setPreferredSize(new Dimension(120, 23));

        this.anaId8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId8}"), this.anaId8TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName8TextField.setEditable(false);
        this.anaName8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId8TextField, ELProperty.create("${text}"), this.anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId8LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId9Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId9Label.setText("Ana Id9:");
        this.anaId9Label.setName("anaId9Label"); // NOI18N
        this.anaId9Label.setPreferredSize(new Dimension(120, 23));

        this.anaId9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId9}"), this.anaId9TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName9TextField.setEditable(false);
        this.anaName9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId9TextField, ELProperty.create("${text}"), this.anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId9LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId10Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId10Label.setText("Ana Id10:");
        this.anaId10Label.setName("anaId10Label"); // NOI18N
        this.anaId10Label.setPreferredSize(new Dimension(120, 23));

        this.anaId10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId10}"), this.anaId10TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName10TextField.setEditable(false);
        this.anaName10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.anaId10TextField, ELProperty.create("${text}"), this.anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return RFQN.this.anaId10LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId1LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        // Each analysis LOV button is tied to the analysis code with its own number, from
        // GLANAID01 to GLANAID10. Buttons 1 to 10 must keep that pairing with their id fields.
        this.anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        this.anaId1LovButton.setTextFieldForValueAtPosition1(this.anaId1TextField);

        this.anaId3LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        this.anaId3LovButton.setTextFieldForValueAtPosition1(this.anaId3TextField);

        this.anaId5LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        this.anaId5LovButton.setTextFieldForValueAtPosition1(this.anaId5TextField);

        this.anaId7LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        this.anaId7LovButton.setTextFieldForValueAtPosition1(this.anaId7TextField);

        this.anaId9LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        this.anaId9LovButton.setTextFieldForValueAtPosition1(this.anaId9TextField);

        this.anaId2LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        this.anaId2LovButton.setTextFieldForValueAtPosition1(this.anaId2TextField);

        this.anaId4LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        this.anaId4LovButton.setTextFieldForValueAtPosition1(this.anaId4TextField);

        this.anaId6LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        this.anaId6LovButton.setTextFieldForValueAtPosition1(this.anaId6TextField);

        this.anaId8LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        this.anaId8LovButton.setTextFieldForValueAtPosition1(this.anaId8TextField);

        this.anaId10LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/rfqn/ui/resources/zoom.png")));
        this.anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        this.anaId10LovButton.setTextFieldForValueAtPosition1(this.anaId10TextField);

        GroupLayout analysisInformationPanelLayout = new GroupLayout(this.analysisInformationPanel);
        this.analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Analysis items 1 to 5 sit in the left column and 6 to 10 in the right.
        analysisInformationPanelLayout.setHorizontalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaName3TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName2TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName1TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName4TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName5TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaName6TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName7TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName10TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).addComponent(this.anaName8TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addComponent(this.anaName9TextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        analysisInformationPanelLayout.setVerticalGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0)));

        this.referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        this.ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref1Label.setText("Reference1:");
        this.ref1Label.setMaximumSize(new Dimension(120, 23));
        this.ref1Label.setMinimumSize(new Dimension(120, 23));
        this.ref1Label.setName("ref1Label"); // NOI18N
        this.ref1Label.setPreferredSize(new Dimension(120, 23));

        this.ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref1TextField.setName("ref1TextField"); // NOI18N
        this.ref1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref1}"), this.ref1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref2Label.setText("Reference2:");
        this.ref2Label.setMaximumSize(new Dimension(120, 23));
        this.ref2Label.setMinimumSize(new Dimension(120, 23));
        this.ref2Label.setName("ref2Label"); // NOI18N
        this.ref2Label.setPreferredSize(new Dimension(120, 23));

        this.ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref2TextField.setName("ref2TextField"); // NOI18N
        this.ref2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref2}"), this.ref2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref3Label.setText("Reference3:");
        this.ref3Label.setMaximumSize(new Dimension(120, 23));
        this.ref3Label.setMinimumSize(new Dimension(120, 23));
        this.ref3Label.setName("ref3Label"); // NOI18N
        this.ref3Label.setPreferredSize(new Dimension(120, 23));

        this.ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref3TextField.setName("ref3TextField"); // NOI18N
        this.ref3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref3}"), this.ref3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref4Label.setText("Reference4:");
        this.ref4Label.setMaximumSize(new Dimension(120, 23));
        this.ref4Label.setMinimumSize(new Dimension(120, 23));
        this.ref4Label.setName("ref4Label"); // NOI18N
        this.ref4Label.setPreferredSize(new Dimension(120, 23));

        this.ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.ref4TextField.setName("ref4TextField"); // NOI18N
        this.ref4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref4}"), this.ref4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(this.referenceInformationPanel);
        this.referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(this.ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addComponent(this.ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE).addComponent(this.ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addComponent(this.ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.ref4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGroup(referenceInformationPanelLayout.createSequentialGroup().addComponent(this.ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                .addGap(25, 25, 25)));
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        this.logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.logInformationPanel.setName("logInformationPanel"); // NOI18N

        this.creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatDateLabel.setText("   Create date:");
        this.creatDateLabel.setMaximumSize(new Dimension(120, 23));
        this.creatDateLabel.setMinimumSize(new Dimension(120, 23));
        this.creatDateLabel.setName("creatDateLabel"); // NOI18N
        this.creatDateLabel.setPreferredSize(new Dimension(120, 23));

        // The audit fields here, including create date, creator, last update, record key and time
        // stamp, are shown non-editable so users do not change them.
        this.creatDateDatePicker.setEditable(false);
        this.creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        this.creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${createDate}"), this.creatDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatUserIdLabel.setText("Creator:");
        this.creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        this.creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.creatUserIdTextField.setEditable(false);
        this.creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        this.creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${createUserId}"), this.creatUserIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateLabel.setText("    Last update date:");
        this.lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        this.lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateDatePicker.setEditable(false);
        this.lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        this.lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lastupdate}"), this.lastupdateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);

        this.lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateUserIdLabel.setText("Last update by:");
        this.lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        this.lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateUserIdTextField.setEditable(false);
        this.lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        this.lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lastupdateUserId}"), this.lastupdateUserIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.recKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.recKeyLabel.setText("Rec Key:");
        this.recKeyLabel.setName("recKeyLabel"); // NOI18N

        this.recKeyTextField.setEditable(false);
        this.recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key and time stamp are shown as text through two-way bindings.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${recKey}"), this.recKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.timeStampLabel.setText("Time Stamp:");
        this.timeStampLabel.setName("timeStampLabel"); // NOI18N

        this.timeStampTextField.setEditable(false);
        this.timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${timeStamp}"), this.timeStampTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // The location id is read-only and is filled only by locIdLovButton. It has no record
        // binding in this method.
        this.locIdTextField.setEditable(false);
        this.locIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        this.locIdTextField.setToolTipText("Ship to address Loc Id");
        this.locIdTextField.setName("shipIdTextField"); // NOI18N

        this.shipToLocIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.shipToLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.shipToLocIdLabel.setText("    Ship to Loc Id:");
        this.shipToLocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.shipToLocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.shipToLocIdLabel.setName("lastupdateLabel"); // NOI18N
        this.shipToLocIdLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout logInformationPanelLayout = new GroupLayout(this.logInformationPanel);
        this.logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(this.shipToLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE).addComponent(this.locIdTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                .addComponent(this.recKeyTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE).addComponent(this.lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE).addComponent(this.timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addComponent(this.timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)).addGap(25, 25, 25)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.shipToLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        GroupLayout headerPanelLayout = new GroupLayout(this.headerPanel);
        this.headerPanel.setLayout(headerPanelLayout);
        // The 768-pixel and 1022-pixel gaps in the header layout set only a minimum size. The
        // seven panels stack vertically at their preferred heights with 2-pixel gaps.
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 768, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))));
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1022, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(this.basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(this.logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0))));

        // The header panel is scrolled inside the top half of the main split.
        this.scrollPane.setViewportView(this.headerPanel);

        this.rfqmasSplitPane.setTopComponent(this.scrollPane);

        this.tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.tabbedPane.setName("tabbedPane"); // NOI18N

        this.rfqlinePanel.setName("taxDetailPanel"); // NOI18N
        this.rfqlinePanel.setPreferredSize(new Dimension(761, 400));
        this.rfqlinePanel.setRequestFocusEnabled(false);

        this.rfqlineSplitPane.setBorder(null);
        // The line table gets the top 180 pixels of the line tab, and the distribution tabs get
        // the rest.
        this.rfqlineSplitPane.setDividerLocation(180);
        this.rfqlineSplitPane.setDividerSize(4);
        this.rfqlineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Tables start with an empty model of no rows and no columns.
        this.rfqlineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqlineScrollPane.setViewportView(this.rfqlineTable);

        this.totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalStkQtyLabel.setText("Qty:");

        // Total fields have a yellow background and cannot be edited; they are filled only by the
        // total actions.
        this.totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        this.totalStkQtyTextField.setEditable(false);
        this.totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalLineTotalLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLineTotalLabel.setText("Total:");

        this.totalLineTotalTextField.setBackground(new Color(255, 255, 0));
        this.totalLineTotalTextField.setEditable(false);
        this.totalLineTotalTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalLineTaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLineTaxLabel.setText("Tax:");

        this.totalLineTaxTextField.setBackground(new Color(255, 255, 0));
        this.totalLineTaxTextField.setEditable(false);
        this.totalLineTaxTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineTaxTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalLineNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLineNetLabel.setText("Net:");

        this.totalLineNetTextField.setBackground(new Color(255, 255, 0));
        this.totalLineNetTextField.setEditable(false);
        this.totalLineNetTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalLineNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.getTotalButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        // The button shows the Greek capital sigma as its label.
        this.getTotalButton.setText("\u03a3");
        this.getTotalButton.setToolTipText("Total");
        this.getTotalButton.setAutoscrolls(true);
        this.getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        this.getTotalButton.setMaximumSize(new Dimension(23, 23));
        this.getTotalButton.setMinimumSize(new Dimension(23, 23));
        this.getTotalButton.setName("queryButton"); // NOI18N
        this.getTotalButton.setPreferredSize(new Dimension(23, 23));
        // The button calculates header line totals through getTotalButtonActionPerformed.
        this.getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        this.totalRetailNetLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setBackground(new Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout rfqlinePanel2Layout = new GroupLayout(this.rfqlinePanel2);
        this.rfqlinePanel2.setLayout(rfqlinePanel2Layout);
        rfqlinePanel2Layout.setHorizontalGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
                .addComponent(this.rfqlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                rfqlinePanel2Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(rfqlinePanel2Layout.createSequentialGroup().addComponent(this.totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addGroup(rfqlinePanel2Layout.createSequentialGroup().addComponent(this.totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2)
                .addComponent(this.getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)));
        rfqlinePanel2Layout.setVerticalGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                rfqlinePanel2Layout.createSequentialGroup().addComponent(this.rfqlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.rfqlineScrollPane, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(rfqlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        this.rfqlineSplitPane.setLeftComponent(this.rfqlinePanel2);

        this.distTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        this.rfqlineDistTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqlineDistScrollPane.setViewportView(this.rfqlineDistTable);

        this.totalStkQtyLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalStkQtyLabel2.setText("Stk Qty:");

        this.totalStkQtyTextField2.setBackground(new Color(255, 255, 0));
        this.totalStkQtyTextField2.setEditable(false);
        this.totalStkQtyTextField2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalStkQtyTextField2.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalDistQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalDistQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalDistQtyLabel.setText("Dist Qty:");

        this.totalDistQtyTextField.setBackground(new Color(255, 255, 0));
        this.totalDistQtyTextField.setEditable(false);
        this.totalDistQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        this.totalDistQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.getDistTotalButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        this.getDistTotalButton.setText("\u03a3");
        this.getDistTotalButton.setToolTipText("Total");
        this.getDistTotalButton.setAutoscrolls(true);
        this.getDistTotalButton.setMargin(new Insets(0, 0, 0, 0));
        this.getDistTotalButton.setMaximumSize(new Dimension(23, 23));
        this.getDistTotalButton.setMinimumSize(new Dimension(23, 23));
        this.getDistTotalButton.setName("queryButton"); // NOI18N
        this.getDistTotalButton.setPreferredSize(new Dimension(23, 23));
        // The button totals the distribution quantities.
        this.getDistTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getDistTotalButtonActionPerformed(evt);
            }
        });

        this.pbDistributeButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        this.pbDistributeButton.setText("Distribute");
        this.pbDistributeButton.setToolTipText("Distribute Evenly");
        this.pbDistributeButton.setAutoscrolls(true);
        this.pbDistributeButton.setMargin(new Insets(0, 0, 0, 0));
        this.pbDistributeButton.setMaximumSize(new Dimension(23, 23));
        this.pbDistributeButton.setMinimumSize(new Dimension(23, 23));
        this.pbDistributeButton.setName("queryButton"); // NOI18N
        this.pbDistributeButton.setPreferredSize(new Dimension(23, 23));
        // The button runs the distribute action for the current line.
        this.pbDistributeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbDistributeButtonActionPerformed(evt);
            }
        });

        GroupLayout distPanelLayout = new GroupLayout(this.distPanel);
        this.distPanel.setLayout(distPanelLayout);
        distPanelLayout.setHorizontalGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                distPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.totalStkQtyLabel2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalStkQtyTextField2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalDistQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.totalDistQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(this.getDistTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0))
                .addComponent(this.rfqlineDistScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE)
                .addGroup(distPanelLayout.createSequentialGroup()
                .addComponent(this.rfqlineDistEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pbDistributeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)));
        distPanelLayout.setVerticalGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(distPanelLayout.createSequentialGroup()
                .addGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqlineDistEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.pbDistributeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2).addComponent(this.rfqlineDistScrollPane, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).addGap(2, 2, 2)
                .addGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.totalStkQtyLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalStkQtyTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGroup(distPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.totalDistQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.totalDistQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.getDistTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, 0)));

        this.distTabbedPane.addTab("Dist", this.distPanel);

        this.rfqlineSplitPane.setRightComponent(this.distTabbedPane);

        GroupLayout rfqlinePanelLayout = new GroupLayout(this.rfqlinePanel);
        this.rfqlinePanel.setLayout(rfqlinePanelLayout);
        rfqlinePanelLayout.setHorizontalGroup(rfqlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqlinePanelLayout.createSequentialGroup().addComponent(this.rfqlineSplitPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addGap(0, 0, 0)));
        rfqlinePanelLayout.setVerticalGroup(rfqlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqlinePanelLayout.createSequentialGroup().addComponent(this.rfqlineSplitPane, GroupLayout.DEFAULT_SIZE, 391, Short.MAX_VALUE)
                .addGap(0, 0, 0)));

        this.tabbedPane.addTab("Line", this.rfqlinePanel);

        this.rfqlineKitPanel.setName("taxDetailPanel"); // NOI18N
        this.rfqlineKitPanel.setPreferredSize(new Dimension(761, 400));
        this.rfqlineKitPanel.setRequestFocusEnabled(false);

        this.rfqlineKitTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqlineKitScrollPane.setViewportView(this.rfqlineKitTable);

        GroupLayout rfqlineKitPanelLayout = new GroupLayout(this.rfqlineKitPanel);
        this.rfqlineKitPanel.setLayout(rfqlineKitPanelLayout);
        rfqlineKitPanelLayout.setHorizontalGroup(rfqlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqlineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addComponent(this.rfqlineKitScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE));
        rfqlineKitPanelLayout.setVerticalGroup(rfqlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqlineKitPanelLayout.createSequentialGroup()
                .addComponent(this.rfqlineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(this.rfqlineKitScrollPane, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE)));

        this.tabbedPane.addTab("LineKit", this.rfqlineKitPanel);

        this.rfqrefTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.rfqrefScrollPane.setViewportView(this.rfqrefTable);

        GroupLayout rfqrefPanelLayout = new GroupLayout(this.rfqrefPanel);
        this.rfqrefPanel.setLayout(rfqrefPanelLayout);
        rfqrefPanelLayout.setHorizontalGroup(rfqrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.rfqrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addComponent(this.rfqrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE));
        rfqrefPanelLayout.setVerticalGroup(rfqrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfqrefPanelLayout.createSequentialGroup().addComponent(this.rfqrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(this.rfqrefScrollPane, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE)));

        this.tabbedPane.addTab("Ref", this.rfqrefPanel);

        this.assortmentTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        this.assortmentScrollPane.setViewportView(this.assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(this.assortmentPanel);
        this.assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addComponent(this.assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE));
        assortmentPanelLayout.setVerticalGroup(assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(this.assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(this.assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE)));

        this.tabbedPane.addTab("Assortment", this.assortmentPanel);

        this.rfqmasSplitPane.setRightComponent(this.tabbedPane);

        this.menuBar.setName("menuBar"); // NOI18N

        // The function menu and batch menu both get the document status flag, so their actions
        // follow the record status.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        this.bindingGroup.addBinding(binding);

        this.menuBar.add(this.functionMenu);
        this.menuBar.add(this.generalFunctionMenu);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${statusFlg}"), this.batchFunctionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        this.bindingGroup.addBinding(binding);

        this.menuBar.add(this.batchFunctionMenu);

        this.setJMenuBar(this.menuBar);

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup().addComponent(this.rfqmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE).addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(this.headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0).addComponent(this.rfqmasSplitPane, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE).addGap(0, 0, 0)));

        // Nothing added to the group takes effect until this call, so every binding must be added
        // before it.
        this.bindingGroup.bind();
    }

    /**
     * Closing is passed to the document module; the frame itself does not dispose here.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    private void getTotalButtonActionPerformed(ActionEvent evt) {
        // Calculates header totals with the fixed arguments TRUE and FALSE.
        calculateTotals(Boolean.TRUE, Boolean.FALSE);
    }

    private void getDistTotalButtonActionPerformed(ActionEvent evt) {
        // Recalculates the distribution quantity totals.
        calculateLinedistTotals();
    }

    private void pbDistributeButtonActionPerformed(ActionEvent evt) {
        // Runs the distribute action.
        doDistributeButtonActionPerformed();
    }
}
