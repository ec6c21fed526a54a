package com.solrolin.app.matin.ui;
import com.bririren.pst.entity.Matimas;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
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

public class MATIN extends JInternalFrame
        implements EpbApplication {

    /**
     * This object supplies the home org id that every org-filtered lookup and the status converter
     * read.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * This is the Matimas bean that every header field binds to. Swapping its values refreshes the
     * whole form through the bindings.
     */
    private Matimas componentBindingSource;
    /**
     * This bean's editable flag drives the navigation toolbar's availability through a binding.
     */
    private BooleanBean componentEditable;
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
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JTextField invPostKeyuTextField;
    public JLabel invPostkeyLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public EpbTableToolBar matilineBatchEpbTableToolBar;
    public JPanel matilineBatchPanel;
    public JScrollPane matilineBatchScrollPane;
    public JTabbedPane matilineBatchTabbedPane;
    public JTable matilineBatchTable;
    public EpbTableToolBar matilineEpbTableToolBar;
    public JScrollPane matilineInfoScrollPane;
    public JTable matilineInfoTable;
    public JPanel matilinePanel;
    public JPanel matilinePanel2;
    public JScrollPane matilineScrollPane;
    public JSplitPane matilineSplitPane;
    public JTable matilineTable;
    public JSplitPane matimasSplitPane;
    public EpbTableToolBar matirefEpbTableToolBar;
    public JPanel matirefPanel;
    public JScrollPane matirefScrollPane;
    public JTable matirefTable;
    public JLabel matouttypeIdLabel;
    public GeneralLovButton matouttypeIdLovButton;
    public JTextField matouttypeIdTextField;
    public JTextField matouttypeNameTextField;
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
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;

    // Builds the form: components, bindings and layouts.
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Matimas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        matimasSplitPane = new JSplitPane();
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
        matouttypeIdLabel = new JLabel();
        matouttypeIdTextField = new JTextField();
        matouttypeNameTextField = new JTextField();
        matouttypeIdLovButton = new GeneralLovButton();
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
        srcCustNameTextField = new JTextField();
        woViewSourceButton = new JButton();
        mpsDocIdLabel = new JLabel();
        mpsDocIdTextField = new JTextField();
        mpsViewSourceButton = new JButton();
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
        matilinePanel = new JPanel();
        matilineSplitPane = new JSplitPane();
        matilinePanel2 = new JPanel();
        matilineEpbTableToolBar = new EpbTableToolBar();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        getTotalButton = new JButton();
        transferButton = new JButton();
        innerSplitPane = new JSplitPane();
        matilineScrollPane = new JScrollPane();
        matilineTable = new JTable();
        matilineInfoScrollPane = new JScrollPane();
        matilineInfoTable = new JTable();
        matilineBatchTabbedPane = new JTabbedPane();
        matilineBatchPanel = new JPanel();
        matilineBatchEpbTableToolBar = new EpbTableToolBar();
        matilineBatchScrollPane = new JScrollPane();
        matilineBatchTable = new JTable();
        matirefPanel = new JPanel();
        matirefEpbTableToolBar = new EpbTableToolBar();
        matirefScrollPane = new JScrollPane();
        matirefTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();

        setClosable(true);
        // Close code 0 is DO_NOTHING_ON_CLOSE, so the frame does not close by itself. Closing
        // always goes through formInternalFrameClosing, which hands the exit to the document
        // module.
        setDefaultCloseOperation(0);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MATIN");
        setName("JInternalFrame");
        setPreferredSize(new Dimension(800, 650));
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

        // The toolbar's component availability follows componentEditable.editable. Toggling that
        // bean enables or disables navigation without touching the toolbar directly.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar, functionMenu (1832) and batchFunctionMenu (1838) all track the document's
        // statusFlg. Changing the status on the bound Matimas updates all three at once.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        matimasSplitPane.setBorder(null);
        // This is 231 px for the header area. The rest of the height goes to the line and ref tabs
        // below.
        matimasSplitPane.setDividerLocation(231);
        matimasSplitPane.setDividerSize(4);
        // Orientation 0 is JSplitPane.VERTICAL_SPLIT, which puts the header on top and the tabs
        // underneath.
        matimasSplitPane.setOrientation(0);

        scrollPane.setBorder(null);
        // Policy 22 is VERTICAL_SCROLLBAR_ALWAYS. The bar always shows, because the 664 px header
        // panel is taller than the 231 px pane.
        scrollPane.setVerticalScrollBarPolicy(22);

        headerPanel.setName("headerPanel");
        headerPanel.setPreferredSize(new Dimension(768, 664));

        // Etched border type 0 is EtchedBorder.RAISED. The same border is used on every header
        // sub-panel.
        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        basicInformationPanel.setName("basicInformationPanel");

        // Font style 1 is BOLD for labels. Style 0 (PLAIN) is used for the editable fields.
        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        // Alignment 11 is SwingConstants.TRAILING, which right-aligns label text against its
        // field.
        docIdLabel.setHorizontalAlignment(11);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(11);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(11);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(11);
        woDocIdLabel.setText("WO Doc Id:");
        woDocIdLabel.setName("woDocIdLabel");
        woDocIdLabel.setPreferredSize(new Dimension(120, 23));

        woDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        woDocIdTextField.setName("docIdTextField");
        woDocIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woDocId}"), woDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(11);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setEditable(false);
        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        // This is a READ binding fed from the id text field, not from the bean. The name is looked
        // up again on every id change and is never written back to Matimas.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(11);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(11);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(11);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name lookup is limited to the home org, and the org value is read each
        // time the where clause is refreshed. The same org filter is repeated for employee, opt,
        // store and customer.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                // The home org id is read at query time rather than captured here, so a later
                // change to applicationHomeVariable is picked up.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(11);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(11);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // Position 4 of the SUPPLIER LOV row fills the supplier name. suppName is a stored
        // READ_WRITE field, not a looked-up one, so it keeps whatever the LOV or the user leaves
        // in it.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        optIdLabel.setFont(new Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(11);
        optIdLabel.setText("Opt Id:");
        optIdLabel.setMaximumSize(new Dimension(120, 23));
        optIdLabel.setMinimumSize(new Dimension(120, 23));
        optIdLabel.setName("vslIdLabel");
        optIdLabel.setPreferredSize(new Dimension(120, 23));

        optIdTextField.setFont(new Font("SansSerif", 0, 12));
        optIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${optId}"), optIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", 0, 12));
        optNameTextField.setName("deptNameTextField");
        optNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, optIdTextField, ELProperty.create("${text}"), optNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        optIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        optIdLovButton.setSpecifiedLovId("WOOPT2");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);
        // The WO record key field is created at the top of initComponents and only gets its own
        // binding further down. That still works because nothing binds until bindingGroup.bind().
        // The LOV takes that text as its parameter id, so an empty WO record key gives the opt
        // lookup an empty parameter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, woRecKeyTextField, ELProperty.create("${text}"), optIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        // This is a read-only view of statusFlg. The converter turns the stored MATIMAS.STATUS_FLG
        // code into display text, so the field never writes a code back.
        binding.setConverter(new SystemConstantConverter("MATIMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(11);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel");
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("MATIMAS");
        // The combo's selectedItem is bound READ_WRITE, but the combo is disabled (634), so in
        // practice woType only flows from the bean to the screen.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woType}"), woTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(11);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        // Unlike the other name fields, this one, stkIdProd (770) and wotype (791) use READ_WRITE
        // on a converter binding. The text flows between the two text fields only, and neither is
        // Matimas.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(11);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        matouttypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        matouttypeIdLabel.setHorizontalAlignment(11);
        matouttypeIdLabel.setText("Type Id:");
        matouttypeIdLabel.setMaximumSize(new Dimension(120, 23));
        matouttypeIdLabel.setMinimumSize(new Dimension(120, 23));
        matouttypeIdLabel.setName("vslIdLabel");
        matouttypeIdLabel.setPreferredSize(new Dimension(120, 23));

        matouttypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        matouttypeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${matouttypeId}"), matouttypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        matouttypeNameTextField.setEditable(false);
        matouttypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        matouttypeNameTextField.setName("deptNameTextField");
        matouttypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, matouttypeIdTextField, ELProperty.create("${text}"), matouttypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Matouttype_Description));
        bindingGroup.addBinding(binding);

        matouttypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        matouttypeIdLovButton.setSpecifiedLovId("MATOUTTYPE");
        matouttypeIdLovButton.setTextFieldForValueAtPosition1(matouttypeIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(11);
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
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies stkIdTextField's background, so it follows whatever colour is
        // applied to that field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        woDocIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        woDocIdLovButton.setSpecifiedLovId("WOMAS");
        woDocIdLovButton.setTextFieldForValueAtPosition1(woDocIdTextField);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(11);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel");
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(11);
        planQtyTextField.setName("nameLangTextField");
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${planQty}"), planQtyTextField, BeanProperty.create("text"));
        // planQty is a number on the bean. The converter formats it as a quantity string for the
        // field and parses it back on write.
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdProdLabel.setHorizontalAlignment(11);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel");
        stkIdProdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkIdProd}"), stkIdProdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdNameTextField.setName("deptNameTextField");
        stkIdProdNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, ELProperty.create("${text}"), stkIdProdNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(11);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel");
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${wotypeId}"), wotypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField");
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, ELProperty.create("${text}"), wotypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // In these layouts -2 means PREFERRED_SIZE, -1 means DEFAULT_SIZE and 32767
        // (Short.MAX_VALUE) lets a component stretch. For example, (-2, 120, -2) pins a label at
        // 120 px, while (-1, 102, 32767) prefers 102 px but can grow.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, -2, 120, -2).addComponent(matouttypeIdLabel, -2, 120, -2)
                .addComponent(woTypeLabel, -2, 120, -2).addComponent(stkIdLabel, -2, 120, -2)
                .addComponent(docIdLabel, -2, 120, -2).addComponent(descriptionLabel, -2, 120, -2)
                .addComponent(suppIdLabel, -2, 120, -2).addComponent(woDocIdLabel, -2, 120, -2)
                .addComponent(projIdLabel, -2, 120, -2).addComponent(wotypeIdLabel, -2, 120, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(projIdTextField, -2, 80, -2).addComponent(woTypeComboBox, -2, 150, -2)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(woDocIdTextField, -1, 184, 32767).addGap(2, 2, 2)
                .addComponent(woDocIdLovButton, -2, 23, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(wotypeIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(wotypeNameTextField, -1, 102, 32767))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(matouttypeIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(matouttypeNameTextField, -1, 102, 32767))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(stkIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(stkNameTextField, -1, 102, 32767))
                .addComponent(descriptionTextField, GroupLayout.Alignment.LEADING, -1, 184, 32767)
                .addComponent(docIdTextField, GroupLayout.Alignment.LEADING, -2, 150, -2)
                .addGroup(GroupLayout.Alignment.LEADING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(suppIdTextField, -2, 80, -2)
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(projNameTextField, -1, 102, 32767).addComponent(suppNameTextField, -1, 102, 32767))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matouttypeIdLovButton, -2, 23, -2).addComponent(suppIdLovButton, -2, 23, -2))
                .addComponent(wotypeIdLovButton, -2, 23, -2)))).addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(statusFlgLabel, -2, 120, -2).addComponent(storeIdLabel, -2, 120, -2)
                .addComponent(userIdLabel, -2, 120, -2).addComponent(docDateLabel, -2, 120, -2)
                .addComponent(deptIdLabel, -2, 120, -2).addComponent(empIdLabel, -2, 120, -2)
                .addComponent(optIdLabel, -2, 120, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(storeIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(storeNameTextField, -1, 98, 32767))
                .addComponent(deptIdTextField, -2, 80, -2).addComponent(docDateDatePicker, -2, 150, -2)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(userIdTextField, -2, 80, -2).addComponent(empIdTextField, -2, 80, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(empNameTextField, -1, 98, 32767).addComponent(userNameTextField, -1, 98, 32767)
                .addComponent(deptNameTextField, -1, 98, 32767)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                basicInformationPanelLayout.createSequentialGroup().addComponent(optIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(optNameTextField, -1, 98, 32767))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(deptIdLovButton, -2, 23, -2).addComponent(empIdLovButton, -2, 23, -2)
                .addComponent(optIdLovButton, -2, 23, -2))).addComponent(statusFlgTextField, -2, 150, -2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(planQtyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(planQtyTextField, -2, 150, -2)
                .addContainerGap())
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(stkIdProdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(stkIdProdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(stkIdProdNameTextField, -1, 98, 32767).addGap(25, 25, 25))))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkScrollPane, -1, 531, 32767).addGap(25, 25, 25)))));
        // Each row is 23 px high with 2 px gaps. The top-right column starts after a 25 px gap,
        // one row plus its gap, so status and user line up with the second and third rows on the
        // left.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdLabel, -2, 23, -2).addComponent(docIdTextField, -2, 23, -2)
                .addComponent(docDateLabel, -2, 23, -2).addComponent(docDateDatePicker, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(woDocIdLabel, -2, 23, -2).addComponent(woDocIdTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(suppIdLabel, -2, 23, -2).addComponent(suppIdTextField, -2, 23, -2)
                .addComponent(suppNameTextField, -2, 23, -2).addComponent(suppIdLovButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(projIdLabel, -2, 23, -2).addComponent(projIdTextField, -2, 23, -2)
                .addComponent(projNameTextField, -2, 23, -2).addComponent(empIdLabel, -2, 23, -2)
                .addComponent(empIdTextField, -2, 23, -2).addComponent(empNameTextField, -2, 23, -2)
                .addComponent(empIdLovButton, -2, 23, -2)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(25, 25, 25)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(statusFlgLabel, -2, 23, -2).addComponent(statusFlgTextField, -2, 23, -2)
                .addComponent(woDocIdLovButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(userIdLabel, -2, 23, -2).addComponent(userIdTextField, -2, 23, -2)
                .addComponent(userNameTextField, -2, 23, -2)))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(storeIdTextField, -2, 23, -2).addComponent(storeNameTextField, -2, 23, -2)
                .addComponent(storeIdLabel, -2, 23, -2))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(woTypeLabel, -2, 23, -2).addComponent(woTypeComboBox, -2, 23, -2))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(optIdLabel, -2, 23, -2).addComponent(optIdTextField, -2, 23, -2)
                .addComponent(optNameTextField, -2, 23, -2).addComponent(optIdLovButton, -2, 23, -2)
                .addComponent(stkNameTextField, -2, 23, -2).addComponent(stkIdTextField, -2, 23, -2)
                .addComponent(stkIdLabel, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(deptIdLabel, -2, 23, -2).addComponent(deptIdTextField, -2, 23, -2)
                .addComponent(deptNameTextField, -2, 23, -2).addComponent(deptIdLovButton, -2, 23, -2)
                .addComponent(matouttypeIdLabel, -2, 23, -2).addComponent(matouttypeIdTextField, -2, 23, -2)
                .addComponent(matouttypeNameTextField, -2, 23, -2).addComponent(matouttypeIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(descriptionLabel, -2, 23, -2).addComponent(descriptionTextField, -2, 23, -2)
                .addComponent(planQtyLabel, -2, 23, -2).addComponent(planQtyTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(stkIdProdLabel, -2, 23, -2).addComponent(wotypeIdLabel, -2, 23, -2))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(stkIdProdNameTextField, -2, 23, -2).addComponent(stkIdProdTextField, -2, 23, -2))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(wotypeIdTextField, -2, 23, -2).addComponent(wotypeNameTextField, -2, 23, -2)
                .addComponent(wotypeIdLovButton, -2, 23, -2))).addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, -2, 23, -2).addComponent(remarkScrollPane, -2, 69, -2))));

        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        delAddrInformationPanel.setName("delAddrInformationPanel");

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(11);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setName("shipIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(11);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(11);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(11);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(11);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(11);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(11);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(11);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(11);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(11);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(11);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(11);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // Picking a city fills three fields from one LOV row: the city id, the state id and the
        // country id.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The city LOV is filtered by the current state id text, so the state has to be chosen
        // before the city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The state LOV is filtered by the current country id text. Together with the city binding
        // this gives the chain country, then state, then city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier address LOV takes the supplier id as its parameter. No text field is
        // attached to it here, so any values it writes have to go somewhere else.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, ELProperty.create("${text}"), supplierAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneLabel, -2, 120, -2).addComponent(daddress4Label, -2, 120, -2)
                .addComponent(daddress3Label, -2, 120, -2).addComponent(daddress2Label, -2, 120, -2)
                .addComponent(daddress1Label, -2, 120, -2).addComponent(daddrNameLabel, -2, 120, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)
                .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, -1, 224, 32767)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, -2, 145, -2)
                .addGroup(GroupLayout.Alignment.TRAILING,
                delAddrInformationPanelLayout.createSequentialGroup().addComponent(supplierAddrLovButton, -2, 23, -2)
                .addGap(18, 18, 18).addComponent(dcityIdLabel, -2, 120, -2))).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dzoneIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dzoneNameTextField, -1, 144, 32767))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcountryIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dcountryNameTextField, -1, 144, 32767))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dstateIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dstateNameTextField, -1, 144, 32767))
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addComponent(dcityIdTextField, -2, 80, -2).addGap(2, 2, 2)
                .addComponent(dcityNameTextField, -1, 144, 32767))
                .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, -1, 226, 32767)
                .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, -1, 226, 32767)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(dcityIdLovButton, -2, 23, -2).addComponent(dstateIdLovButton, -2, 23, -2)
                .addComponent(dcountryIdLovButton, -2, 23, -2).addComponent(dzoneIdLovButton, -2, 23, -2))));
        delAddrInformationPanelLayout.setVerticalGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(delAddrInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddrNameLabel, -2, 23, -2).addComponent(daddrNameTextField, -2, 23, -2)
                .addComponent(dcityIdLabel, -2, 23, -2).addComponent(dcityIdTextField, -2, 23, -2)
                .addComponent(dcityNameTextField, -2, 23, -2).addComponent(dcityIdLovButton, -2, 23, -2)
                .addComponent(supplierAddrLovButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress1Label, -2, 23, -2).addComponent(daddress1TextField, -2, 23, -2)
                .addComponent(dstateIdLabel, -2, 23, -2).addComponent(dstateIdTextField, -2, 23, -2)
                .addComponent(dstateNameTextField, -2, 23, -2).addComponent(dstateIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress2Label, -2, 23, -2).addComponent(daddress2TextField, -2, 23, -2)
                .addComponent(dcountryIdLabel, -2, 23, -2).addComponent(dcountryIdTextField, -2, 23, -2)
                .addComponent(dcountryNameTextField, -2, 23, -2).addComponent(dcountryIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress3Label, -2, 23, -2).addComponent(daddress3TextField, -2, 23, -2)
                .addComponent(dzoneIdLabel, -2, 23, -2).addComponent(dzoneIdTextField, -2, 23, -2)
                .addComponent(dzoneNameTextField, -2, 23, -2).addComponent(dzoneIdLovButton, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(daddress4Label, -2, 23, -2).addComponent(daddress4TextField, -2, 23, -2)
                .addComponent(dpostalcodeLabel, -2, 23, -2).addComponent(dpostalcodeTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dphoneLabel, -2, 23, -2).addComponent(dphoneTextField, -2, 23, -2)
                .addComponent(dfaxLabel, -2, 23, -2).addComponent(dfaxTextField, -2, 23, -2))));

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        referenceInformationPanel.setName("referenceInformationPanel");

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(11);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(11);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(11);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(11);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1Label, -2, 120, -2).addComponent(ref2Label, -2, 120, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1TextField, -1, 224, 32767).addComponent(ref2TextField, -1, 224, 32767))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4Label, -2, 145, -2).addComponent(ref3Label, -2, 145, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4TextField, -1, 224, 32767).addComponent(ref3TextField, -1, 224, 32767))
                .addGap(25, 25, 25)));
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref1Label, -2, 23, -2).addComponent(ref1TextField, -2, 23, -2)
                .addComponent(ref3Label, -2, 23, -2).addComponent(ref3TextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref2Label, -2, 23, -2).addComponent(ref2TextField, -2, 23, -2)
                .addComponent(ref4Label, -2, 23, -2).addComponent(ref4TextField, -2, 23, -2))));

        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(0));
        systemReferencePanel.setName("systemReferencePanel");

        invPostkeyLabel.setFont(new Font("SansSerif", 1, 12));
        invPostkeyLabel.setHorizontalAlignment(11);
        invPostkeyLabel.setText("Inv Post Key:");
        invPostkeyLabel.setMaximumSize(new Dimension(120, 23));
        invPostkeyLabel.setMinimumSize(new Dimension(120, 23));
        invPostkeyLabel.setName("invPostkeyLabel");
        invPostkeyLabel.setPreferredSize(new Dimension(120, 23));

        invPostKeyuTextField.setEditable(false);
        invPostKeyuTextField.setFont(new Font("SansSerif", 0, 12));
        invPostKeyuTextField.setName("invPostKeyuTextField");
        invPostKeyuTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${invPostKey}"), invPostKeyuTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(11);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel");
        mpsRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("mpsRecKeyTextField");
        mpsRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        woRecKeyLabel.setHorizontalAlignment(11);
        woRecKeyLabel.setText("Wo Rec Key:");
        woRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel");
        woRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        woRecKeyTextField.setName("woRecKeyTextField");
        woRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woRecKey}"), woRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsItemRecKeyLabel.setHorizontalAlignment(11);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel");
        mpsItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField");
        mpsItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(11);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel");
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("woRecKeyTextField");
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcAppCode}"), srcAppCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(11);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("woRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(11);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel");
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("mpsRecKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcCustIdLabel.setHorizontalAlignment(11);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel");
        srcCustIdLabel.setPreferredSize(new Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustIdTextField.setName("mpsRecKeyTextField");
        srcCustIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCustId}"), srcCustIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(11);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel");
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("woRecKeyTextField");
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        viewSourceButton.setToolTipText("View Source");
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField");
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, ELProperty.create("${text}"), srcCustNameTextField, BeanProperty.create("text"));
        // The customer name lookup shows the name for srcCustId, limited to the home org like the
        // other lookups. srcCustId is read-only on screen.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        woViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        woViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.setMaximumSize(new Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new Dimension(80, 23));
        woViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        mpsDocIdLabel.setHorizontalAlignment(11);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel");
        mpsDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        mpsDocIdTextField.setName("mpsRecKeyTextField");
        mpsDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsDocId}"), mpsDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png")));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcCustIdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(srcCustIdTextField, -2, 80, -2)
                .addGap(2, 2, 2).addComponent(srcCustNameTextField, -1, 143, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcDocIdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(srcDocIdTextField, -1, 225, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcAppCodeLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(srcAppCodeTextField, -1, 225, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(srcRecKeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(srcRecKeyTextField, -1, 225, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addComponent(srcItemRecKeyLabel, -2, 120, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(srcItemRecKeyTextField, -1, 225, 32767))).addGap(2, 2, 2)
                .addComponent(viewSourceButton, -2, 23, -2).addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addComponent(mpsItemRecKeyLabel, -2, 120, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mpsItemRecKeyTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(woRecKeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(woRecKeyTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(invPostkeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invPostKeyuTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(mpsDocIdLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mpsDocIdTextField, -1, 223, 32767))
                .addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(mpsRecKeyLabel, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mpsRecKeyTextField, -1, 223, 32767))).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(woViewSourceButton, -2, 23, -2).addComponent(mpsViewSourceButton, -2, 23, -2))));
        systemReferencePanelLayout.setVerticalGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcDocIdLabel, -2, 23, -2).addComponent(srcDocIdTextField, -2, 23, -2)
                .addComponent(viewSourceButton, -2, 23, -2).addComponent(invPostkeyLabel, -2, 23, -2)
                .addComponent(invPostKeyuTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcAppCodeLabel, -2, 23, -2).addComponent(srcAppCodeTextField, -2, 23, -2)
                .addComponent(woRecKeyLabel, -2, 23, -2).addComponent(woRecKeyTextField, -2, 23, -2)
                .addComponent(woViewSourceButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcRecKeyLabel, -2, 23, -2).addComponent(srcRecKeyTextField, -2, 23, -2)
                .addComponent(mpsDocIdLabel, -2, 23, -2).addComponent(mpsDocIdTextField, -2, 23, -2)
                .addComponent(mpsViewSourceButton, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcItemRecKeyLabel, -2, 23, -2).addComponent(srcItemRecKeyTextField, -2, 23, -2)
                .addComponent(mpsRecKeyLabel, -2, 23, -2).addComponent(mpsRecKeyTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(srcCustIdLabel, -2, 23, -2).addComponent(srcCustIdTextField, -2, 23, -2)
                .addComponent(srcCustNameTextField, -2, 23, -2).addComponent(mpsItemRecKeyLabel, -2, 23, -2)
                .addComponent(mpsItemRecKeyTextField, -2, 23, -2))));

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(0));
        logInformationPanel.setName("logInformationPanel");

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(11);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(11);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(11);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(11);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(11);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(11);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(createDateLabel, -2, 120, -2).addComponent(lastupdateLabel, -2, 120, -2)
                .addComponent(recKeyLabel, -2, 120, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, -1, 227, 32767).addComponent(creatDateDatePicker, -1, 227, 32767)
                .addComponent(recKeyTextField, -1, 227, 32767)).addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatUserIdLabel, -2, 145, -2).addComponent(lastupdateUserIdLabel, -2, 145, -2)
                .addComponent(timeStampLabel, -2, 145, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(creatUserIdTextField, -1, 221, 32767)
                .addComponent(lastupdateUserIdTextField, -1, 221, 32767)
                .addComponent(timeStampTextField, -1, 221, 32767)).addGap(25, 25, 25)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                logInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(recKeyLabel, -2, 23, -2).addComponent(recKeyTextField, -2, 23, -2)
                .addComponent(timeStampLabel, -2, 23, -2).addComponent(timeStampTextField, -2, 23, -2)).addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(createDateLabel, -2, 23, -2).addComponent(creatDateDatePicker, -2, 23, -2)
                .addComponent(creatUserIdLabel, -2, 23, -2).addComponent(creatUserIdTextField, -2, 23, -2))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, -2, 23, -2).addComponent(lastupdateDatePicker, -2, 23, -2)
                .addComponent(lastupdateUserIdLabel, -2, 23, -2).addComponent(lastupdateUserIdTextField, -2, 23, -2))));

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // The 768 px minimum gap keeps the header at least as wide as its preferred size, even
        // when the sub-panels report smaller sizes.
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 768, 32767)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, -1, -1, 32767).addComponent(delAddrInformationPanel, -1, -1, 32767)
                .addComponent(referenceInformationPanel, -1, -1, 32767)
                .addComponent(systemReferencePanel, -1, -1, 32767).addComponent(logInformationPanel, -1, -1, 32767))
                .addGap(0, 0, 0))));
        // The 714 px minimum height holds the five stacked panels (basic, address, reference,
        // system reference, log) plus the 2 px gaps between them.
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 714, 32767)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(basicInformationPanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(systemReferencePanel, -2, -1, -2).addGap(2, 2, 2)
                .addComponent(logInformationPanel, -2, -1, -2).addGap(0, 0, 0))));

        scrollPane.setViewportView(headerPanel);

        matimasSplitPane.setTopComponent(scrollPane);

        tabbedPane1.setFont(new Font("SansSerif", 1, 12));
        tabbedPane1.setName("tabbedPane");

        matilinePanel.setName("taxDetailPanel");
        matilinePanel.setPreferredSize(new Dimension(761, 400));
        matilinePanel.setRequestFocusEnabled(false);

        matilineSplitPane.setBorder(null);
        // The lines area gets 180 px on top. The batch tab takes what is left below.
        matilineSplitPane.setDividerLocation(180);
        matilineSplitPane.setDividerSize(4);
        matilineSplitPane.setOrientation(0);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(11);
        totalStkQtyLabel.setText("Qty:");

        // The total quantity field has a yellow background, which makes the computed total stand
        // out. It is read-only and only filled by the Σ button.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(11);

        getTotalButton.setFont(new Font("Arial", 1, 12));
        // The button text is the Greek capital sigma (Σ), shown as a 23 by 23 px glyph with no
        // margin.
        getTotalButton.setText("\u03a3");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer Batch");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        innerSplitPane.setBorder(null);
        // The line table gets the left 600 px, and the line info table gets the remainder.
        innerSplitPane.setDividerLocation(600);

        // This empty model is only a placeholder, so the table has something to show before real
        // columns are supplied.
        matilineTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matilineScrollPane.setViewportView(matilineTable);

        innerSplitPane.setLeftComponent(matilineScrollPane);

        matilineInfoTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matilineInfoScrollPane.setViewportView(matilineInfoTable);

        innerSplitPane.setRightComponent(matilineInfoScrollPane);

        GroupLayout matilinePanel2Layout = new GroupLayout(matilinePanel2);
        matilinePanel2.setLayout(matilinePanel2Layout);
        matilinePanel2Layout.setHorizontalGroup(matilinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineEpbTableToolBar, -1, 779, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                matilinePanel2Layout.createSequentialGroup().addComponent(transferButton, -2, 120, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 470, 32767)
                .addComponent(totalStkQtyLabel, -2, 60, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, -2, 100, -2).addGap(2, 2, 2)
                .addComponent(getTotalButton, -2, 23, -2))
                .addGroup(matilinePanel2Layout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(innerSplitPane, -1, 779, 32767).addGap(0, 0, 0)));
        matilinePanel2Layout.setVerticalGroup(matilinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                matilinePanel2Layout.createSequentialGroup().addComponent(matilineEpbTableToolBar, -2, -1, -2)
                .addGap(0, 0, 0).addComponent(innerSplitPane, -1, 130, 32767).addGap(2, 2, 2)
                .addGroup(matilinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalStkQtyLabel, -2, 23, -2).addComponent(totalStkQtyTextField, -2, 23, -2)
                .addComponent(getTotalButton, -2, 23, -2).addComponent(transferButton, -2, 23, -2))));

        matilineSplitPane.setLeftComponent(matilinePanel2);

        matilineBatchTabbedPane.setFont(new Font("SansSerif", 1, 12));

        matilineBatchPanel.setFont(new Font("SansSerif", 1, 12));
        matilineBatchPanel.setName("taxDetailPanel");
        matilineBatchPanel.setPreferredSize(new Dimension(761, 240));

        matilineBatchTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matilineBatchScrollPane.setViewportView(matilineBatchTable);

        GroupLayout matilineBatchPanelLayout = new GroupLayout(matilineBatchPanel);
        matilineBatchPanel.setLayout(matilineBatchPanelLayout);
        matilineBatchPanelLayout.setHorizontalGroup(matilineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineBatchEpbTableToolBar, -1, 774, 32767)
                .addComponent(matilineBatchScrollPane, -1, 774, 32767));
        matilineBatchPanelLayout.setVerticalGroup(matilineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(matilineBatchPanelLayout.createSequentialGroup()
                .addComponent(matilineBatchEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0)
                .addComponent(matilineBatchScrollPane, -1, 65, 32767)));

        matilineBatchTabbedPane.addTab("Batch", matilineBatchPanel);

        matilineSplitPane.setRightComponent(matilineBatchTabbedPane);

        GroupLayout matilinePanelLayout = new GroupLayout(matilinePanel);
        matilinePanel.setLayout(matilinePanelLayout);
        matilinePanelLayout.setHorizontalGroup(matilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineSplitPane, -1, 779, 32767));
        matilinePanelLayout.setVerticalGroup(matilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matilineSplitPane, -1, 306, 32767));

        tabbedPane1.addTab("Line", matilinePanel);

        matirefTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        matirefScrollPane.setViewportView(matirefTable);

        GroupLayout matirefPanelLayout = new GroupLayout(matirefPanel);
        matirefPanel.setLayout(matirefPanelLayout);
        matirefPanelLayout.setHorizontalGroup(matirefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(matirefEpbTableToolBar, -1, 779, 32767)
                .addComponent(matirefScrollPane, GroupLayout.Alignment.TRAILING, -1, 779, 32767));
        matirefPanelLayout.setVerticalGroup(matirefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(matirefPanelLayout.createSequentialGroup().addComponent(matirefEpbTableToolBar, -2, -1, -2)
                .addGap(0, 0, 0).addComponent(matirefScrollPane, -1, 281, 32767)));

        tabbedPane1.addTab("Ref", matirefPanel);

        matimasSplitPane.setRightComponent(tabbedPane1);

        menuBar.setName("menuBar");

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
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerRecordNavigationToolBar, -1, 784, 32767)
                .addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(matimasSplitPane, -1, 784, 32767)))
                .addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, -2, -1, -2)
                .addGap(0, 0, 0).addComponent(matimasSplitPane, -1, 573, 32767).addGap(0, 0, 0)));

        // All bindings added above stay inactive until this call, so the order in which they were
        // added does not matter. Any binding added after this line would need its own bind().
        bindingGroup.bind();
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // All exit handling goes through the document module, so it must be set before the user
        // can close the frame.
        onlineDocumentHeaderModule.doExit();
    }

    private void getTotalButtonActionPerformed(ActionEvent evt) {
        // Totals are calculated only on request, not on every line change.
        calculateTotals();
    }

    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferBatchButtonActionPerformed();
    }

    private void viewSourceButtonActionPerformed(ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void woViewSourceButtonActionPerformed(ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }

    private void mpsViewSourceButtonActionPerformed(ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }
}
