package com.solrolin.app.wochgn.ui;
import com.bririren.pst.entity.Wochgmas;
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
import java.awt.Dimension;
import java.awt.Font;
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

/**
 * Internal frame for WOCHGN documents. It lays out one Wochgmas header above five tabbed detail
 * tables and passes button and close events to do* methods and the header module.
 */
public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public GeneralLovButton attr1GroupLovButton;
    public JLabel attr1IdLabel;
    public JTextField attr1IdTextField;
    public JTextField attr1NameTextField;
    public GeneralLovButton attr2GroupLovButton;
    public JLabel attr2IdLabel;
    public JTextField attr2IdTextField;
    public JTextField attr2NameTextField;
    public GeneralLovButton attr3GroupLovButton;
    public JLabel attr3IdLabel;
    public JTextField attr3IdTextField;
    public JTextField attr3NameTextField;
    public GeneralLovButton attr4GroupLovButton;
    public JLabel attr4IdLabel;
    public JTextField attr4IdTextField;
    public JTextField attr4NameTextField;
    public GeneralLovButton attr5GroupLovButton;
    public JLabel attr5IdLabel;
    public JTextField attr5IdTextField;
    public JTextField attr5NameTextField;
    public JPanel attributeformationPanel;
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JXDatePicker completeDateDatePicker;
    public JLabel completeDateLabel;
    /**
     * Every header field binds to this one Wochgmas instance. Replacing the instance after bind()
     * leaves the existing bindings pointing at the old object.
     */
    private Wochgmas componentBindingSource;
    /**
     * Holds the editable flag that the navigation toolbar follows through the binding set up in
     * initComponents.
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
    public JXDatePicker dueDateDatePicker;
    public JLabel dueDateLabel;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel finishQtyLabel;
    public JTextField finishQtyTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel leadTimeLabel;
    public JTextField leadTimeTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JTextField mpsDocIdTextField;
    public JLabel mpsItemRecKeyLabel;
    public JTextField mpsItemRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JButton mpsViewSourceButton;
    public JButton pbGenerateButton;
    public JLabel planQtyLabel;
    public JTextField planQtyTextField;
    public JTextField prRecKeTextField;
    public JTextField prRecKeTextField1;
    public JTextField prRecKeTextField2;
    public JLabel prReckeyLabel;
    public JLabel prReckeyLabel1;
    public JButton prViewSourceButton;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;

    /**
     * Builds every component, sets up the header field bindings and lays out the frame. Each
     * binding is only collected into bindingGroup and stays inactive until the final bind() call.
     */
    private void initComponents() {
        // The group has to exist before any binding is created, because every binding below is
        // added to it.
        this.bindingGroup = new BindingGroup();
        this.componentEditable = new BooleanBean();
        this.componentBindingSource = new Wochgmas();
        this.headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        this.woSplitPane = new JSplitPane();
        this.scrollPane = new JScrollPane();
        this.lowerPanel = new JPanel();
        this.basicInformationPanel = new JPanel();
        this.docIdLabel = new JLabel();
        this.docIdTextField = new JTextField();
        this.statusFlgLabel = new JLabel();
        this.docDateLabel = new JLabel();
        this.docDateDatePicker = new JXDatePicker();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.projIdLovButton = new GeneralLovButton();
        this.userIdLabel = new JLabel();
        this.userIdTextField = new JTextField();
        this.userNameTextField = new JTextField();
        this.descriptionLabel = new JLabel();
        this.descriptionTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptIdTextField = new JTextField();
        this.deptNameTextField = new JTextField();
        this.deptIdLovButton = new GeneralLovButton();
        this.empIdLabel = new JLabel();
        this.empIdTextField = new JTextField();
        this.empNameTextField = new JTextField();
        this.empIdLovButton = new GeneralLovButton();
        this.suppIdLabel = new JLabel();
        this.suppIdTextField = new JTextField();
        this.suppNameTextField = new JTextField();
        this.suppIdLovButton = new GeneralLovButton();
        this.routeIdLabel = new JLabel();
        this.routeIdTextField = new JTextField();
        this.routeNameTextField = new JTextField();
        this.routeIdLovButton = new GeneralLovButton();
        this.statusFlgTextField = new JTextField();
        this.woTypeLabel = new JLabel();
        this.woTypeComboBox = new GeneralSystemConstantComboBox();
        this.storeIdLabel = new JLabel();
        this.storeIdTextField = new JTextField();
        this.storeNameTextField = new JTextField();
        this.storeIdLovButton = new GeneralLovButton();
        this.stkIdLabel = new JLabel();
        this.stkIdTextField = new JTextField();
        this.stkNameTextField = new JTextField();
        this.stkIdLovButton = new GeneralLovButton();
        this.remarkLabel = new JLabel();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.startDateLabel = new JLabel();
        this.startDateDatePicker = new JXDatePicker();
        this.dueDateLabel = new JLabel();
        this.dueDateDatePicker = new JXDatePicker();
        this.completeDateLabel = new JLabel();
        this.completeDateDatePicker = new JXDatePicker();
        this.finishQtyLabel = new JLabel();
        this.finishQtyTextField = new JTextField();
        this.badQtyLabel = new JLabel();
        this.badQtyTextField = new JTextField();
        this.leadTimeLabel = new JLabel();
        this.leadTimeTextField = new JTextField();
        this.planQtyTextField = new JTextField();
        this.planQtyLabel = new JLabel();
        this.wotypeIdLabel = new JLabel();
        this.wotypeIdTextField = new JTextField();
        this.wotypeNameTextField = new JTextField();
        this.wotypeIdLovButton = new GeneralLovButton();
        this.attributeformationPanel = new JPanel();
        this.attr1IdLabel = new JLabel();
        this.attr1IdTextField = new JTextField();
        this.attr1NameTextField = new JTextField();
        this.attr1GroupLovButton = new GeneralLovButton();
        this.attr2IdLabel = new JLabel();
        this.attr2IdTextField = new JTextField();
        this.attr2NameTextField = new JTextField();
        this.attr2GroupLovButton = new GeneralLovButton();
        this.attr5NameTextField = new JTextField();
        this.attr4NameTextField = new JTextField();
        this.attr3GroupLovButton = new GeneralLovButton();
        this.attr4GroupLovButton = new GeneralLovButton();
        this.attr5GroupLovButton = new GeneralLovButton();
        this.attr3NameTextField = new JTextField();
        this.attr5IdLabel = new JLabel();
        this.attr5IdTextField = new JTextField();
        this.attr3IdLabel = new JLabel();
        this.attr3IdTextField = new JTextField();
        this.attr4IdLabel = new JLabel();
        this.attr4IdTextField = new JTextField();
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
        this.supplierAddrLovButton = new GeneralLovButton();
        this.referenceInformationPanel = new JPanel();
        this.ref1Label = new JLabel();
        this.ref1TextField = new JTextField();
        this.ref2Label = new JLabel();
        this.ref2TextField = new JTextField();
        this.ref3Label = new JLabel();
        this.ref3TextField = new JTextField();
        this.ref4Label = new JLabel();
        this.ref4TextField = new JTextField();
        this.systemReferencePanel = new JPanel();
        this.prReckeyLabel = new JLabel();
        this.prRecKeTextField = new JTextField();
        this.mpsRecKeyLabel = new JLabel();
        this.mpsRecKeyTextField = new JTextField();
        this.srcLocIdLabel = new JLabel();
        this.srcLocIdTextField = new JTextField();
        this.mpsItemRecKeyLabel = new JLabel();
        this.mpsItemRecKeyTextField = new JTextField();
        this.srcAppCodeLabel = new JLabel();
        this.srcAppCodeTextField = new JTextField();
        this.srcRecKeyLabel = new JLabel();
        this.srcRecKeyTextField = new JTextField();
        this.srcItemRecKeyLabel = new JLabel();
        this.srcItemRecKeyTextField = new JTextField();
        this.srcCustIdLabel = new JLabel();
        this.srcCustIdTextField = new JTextField();
        this.srcDocIdLabel = new JLabel();
        this.srcDocIdTextField = new JTextField();
        this.viewSourceButton = new JButton();
        this.mpsDocIdLabel = new JLabel();
        this.mpsDocIdTextField = new JTextField();
        this.mpsViewSourceButton = new JButton();
        this.prViewSourceButton = new JButton();
        this.prReckeyLabel1 = new JLabel();
        this.prRecKeTextField1 = new JTextField();
        this.srcCustNameTextField = new JTextField();
        this.woDocIdLabel = new JLabel();
        this.prRecKeTextField2 = new JTextField();
        this.woViewSourceButton = new JButton();
        this.woReckeyLabel = new JLabel();
        this.woRecKeTextField = new JTextField();
        this.woLocIdLabel = new JLabel();
        this.woLocIdTextField = new JTextField();
        this.logInformationPanel = new JPanel();
        this.createDateLabel = new JLabel();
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
        this.tabbedPane = new JTabbedPane();
        this.wochgmatPanel = new JPanel();
        this.wochgmatEpbTableToolBar = new EpbTableToolBar();
        this.innerSplitPane = new JSplitPane();
        this.wochgmatScrollPane = new JScrollPane();
        this.wochgmatTable = new JTable();
        this.wochgmatInfoScrollPane = new JScrollPane();
        this.wochgmatInfoTable = new JTable();
        this.wooptPanel = new JPanel();
        this.wochgoptEpbTableToolBar = new EpbTableToolBar();
        this.wochgoptScrollPane = new JScrollPane();
        this.wochgoptTable = new JTable();
        this.pbGenerateButton = new JButton();
        this.wochgfgrPanel = new JPanel();
        this.wochgfgrEpbTableToolBar = new EpbTableToolBar();
        this.wochgfgrScrollPane = new JScrollPane();
        this.wochgfgrTable = new JTable();
        this.wochgrefPanel = new JPanel();
        this.wochgrefEpbTableToolBar = new EpbTableToolBar();
        this.wochgrefScrollPane = new JScrollPane();
        this.wochgrefTable = new JTable();
        this.wochgfgAttrPanel = new JPanel();
        this.wochgfgAttrEpbTableToolBar = new EpbTableToolBar();
        this.wochgfgAttrScrollPane = new JScrollPane();
        this.wochgfgAttrTable = new JTable();
        this.menuBar = new JMenuBar();
        this.functionMenu = new FunctionMenu();
        this.generalFunctionMenu = new GeneralFunctionMenu();
        this.batchFunctionMenu = new BatchFunctionMenu();
        setClosable(true);
        // Closing the frame does not dispose it by itself. The close request goes through
        // formInternalFrameClosing, so the header module decides how the frame exits.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WOCHGN");
        setName("JInternalFrame");
        setPreferredSize(new Dimension(800, 650));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                // This is the only listener event with any work; the other frame events are
                // ignored.
                WOCHGN.this.formInternalFrameClosing(evt);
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

        // READ_WRITE keeps the toolbar's component availability and componentEditable in step in
        // both directions, so a change on either side reaches the other.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        woSplitPane.setBorder(null);
        // The header scroll area starts 232 pixels tall, and the tabbed detail tables take the
        // rest of the vertical split.
        woSplitPane.setDividerLocation(232);
        woSplitPane.setDividerSize(4);
        woSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header width does not jump when the
        // scrollbar would otherwise appear or disappear.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N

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
        // The document id is bound READ_WRITE, but the field is not editable, so users cannot
        // change it directly.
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

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N
        // This name field follows the id text field rather than the entity. The converter looks up
        // the name each time the id text changes. READ means the looked-up name never flows back
        // into the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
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

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Departments are looked up by deptId and also filtered on orgId. The orgId comes from the
        // home organisation at the time of each lookup, so the same id can resolve to different
        // names in different organisations.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // The override refreshes the extra where-clause pair before each query, so the current
            // home organisation is used rather than the one in effect when the converter was
            // built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Employee names are resolved the same way as departments: by empId plus the home
        // organisation's orgId.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N
        // Unlike the other name fields, the supplier name is stored on the entity and stays
        // editable. It is filled from the supplier LOV's fourth value, not looked up from the id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // Picking a supplier writes value 1 into the id field and value 4 into the name field.
        // Both then reach the entity through their bindings.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        routeIdLabel.setFont(new Font("SansSerif", 1, 12));
        routeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        routeIdLabel.setText("Route Id:");
        routeIdLabel.setMaximumSize(new Dimension(120, 23));
        routeIdLabel.setMinimumSize(new Dimension(120, 23));
        routeIdLabel.setName("vslIdLabel"); // NOI18N
        routeIdLabel.setPreferredSize(new Dimension(120, 23));

        routeIdTextField.setFont(new Font("SansSerif", 0, 12));
        routeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${routeId}"), routeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        routeNameTextField.setEditable(false);
        routeNameTextField.setFont(new Font("SansSerif", 0, 12));
        routeNameTextField.setName("deptNameTextField"); // NOI18N
        routeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this.routeIdTextField, ELProperty.create("${text}"), this.routeNameTextField, BeanProperty.create("text"));
        // Route names come from the description column, not a name column, and are filtered by the
        // home orgId.
        binding.setConverter(new PostQueryConverter("Routemas", "routeId", "description") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        routeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        routeIdLovButton.setSpecifiedLovId("ROUTE");
        routeIdLovButton.setTextFieldForValueAtPosition1(routeIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        // The converter shows the stored status code as the display text defined for the WOMAS
        // STATUS_FLG system constant. The field is read-only, so only the entity-to-field
        // direction is used in practice.
        binding.setConverter(new SystemConstantConverter("WOMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel"); // NOI18N
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The work order type combo is disabled, so its READ_WRITE binding in effect only displays
        // the stored WO_TYPE.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("WOMAS");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woType}"), woTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        // Store names are resolved by storeId within the home orgId, like the other
        // organisation-scoped lookups.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        // This LOV writes only the store id. The store name then follows through the converter
        // binding above.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMASINV");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies its background from the stock id field, so it takes on the same
        // colour whenever that field's background changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        startDateLabel.setFont(new Font("SansSerif", 1, 12));
        startDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        startDateLabel.setText("Start Date:");
        startDateLabel.setMaximumSize(new Dimension(120, 23));
        startDateLabel.setMinimumSize(new Dimension(120, 23));
        startDateLabel.setName("docDateLabel"); // NOI18N
        startDateLabel.setPreferredSize(new Dimension(120, 23));

        startDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        startDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${startDate}"), startDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dueDateLabel.setFont(new Font("SansSerif", 1, 12));
        dueDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dueDateLabel.setText("Due Date:");
        dueDateLabel.setMaximumSize(new Dimension(120, 23));
        dueDateLabel.setMinimumSize(new Dimension(120, 23));
        dueDateLabel.setName("docDateLabel"); // NOI18N
        dueDateLabel.setPreferredSize(new Dimension(120, 23));

        dueDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        dueDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dueDate}"), dueDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        completeDateLabel.setFont(new Font("SansSerif", 1, 12));
        completeDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        completeDateLabel.setText("Complete Date:");
        completeDateLabel.setMaximumSize(new Dimension(120, 23));
        completeDateLabel.setMinimumSize(new Dimension(120, 23));
        completeDateLabel.setName("docDateLabel"); // NOI18N
        completeDateLabel.setPreferredSize(new Dimension(120, 23));

        completeDateDatePicker.setEditable(false);
        completeDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        completeDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${completeDate}"), completeDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        finishQtyLabel.setFont(new Font("SansSerif", 1, 12));
        finishQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        finishQtyLabel.setText("Finish Qty:");
        finishQtyLabel.setMaximumSize(new Dimension(120, 23));
        finishQtyLabel.setMinimumSize(new Dimension(120, 23));
        finishQtyLabel.setName("matQtyLabel"); // NOI18N
        finishQtyLabel.setPreferredSize(new Dimension(120, 23));

        finishQtyTextField.setEditable(false);
        finishQtyTextField.setFont(new Font("SansSerif", 0, 12));
        finishQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        finishQtyTextField.setName("nameLangTextField"); // NOI18N
        finishQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${finishQty}"), finishQtyTextField, BeanProperty.create("text"));
        // The quantity converter formats the entity number as text and parses text back into a
        // number for the READ_WRITE direction.
        binding.setConverter(new NumberToStringConvertor(finishQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        badQtyLabel.setFont(new Font("SansSerif", 1, 12));
        badQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new Dimension(120, 23));
        badQtyLabel.setMinimumSize(new Dimension(120, 23));
        badQtyLabel.setName("matQtyLabel"); // NOI18N
        badQtyLabel.setPreferredSize(new Dimension(120, 23));

        badQtyTextField.setEditable(false);
        badQtyTextField.setFont(new Font("SansSerif", 0, 12));
        badQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyTextField.setName("nameLangTextField"); // NOI18N
        badQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${badQty}"), badQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(badQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        leadTimeLabel.setFont(new Font("SansSerif", 1, 12));
        leadTimeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        leadTimeLabel.setText("Lead Time:");
        leadTimeLabel.setMaximumSize(new Dimension(120, 23));
        leadTimeLabel.setMinimumSize(new Dimension(120, 23));
        leadTimeLabel.setName("matQtyLabel"); // NOI18N
        leadTimeLabel.setPreferredSize(new Dimension(120, 23));

        leadTimeTextField.setEditable(false);
        leadTimeTextField.setFont(new Font("SansSerif", 0, 12));
        leadTimeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        leadTimeTextField.setName("nameLangTextField"); // NOI18N
        leadTimeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${leadTime}"), leadTimeTextField, BeanProperty.create("text"));
        // Lead time uses the LineNumber format rather than Quantity, so it is shown differently
        // from the quantity fields around it.
        binding.setConverter(new NumberToStringConvertor(this.leadTimeTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyTextField.setName("nameLangTextField"); // NOI18N
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${planQty}"), planQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel"); // NOI18N
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel"); // NOI18N
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${wotypeId}"), wotypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField"); // NOI18N
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));
        // The work order type description follows the id text through a post-query converter. The
        // name field is not editable, so in practice only the id-to-name direction matters.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.wotypeIdTextField, ELProperty.create("${text}"), this.wotypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(routeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 539, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(routeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(routeNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                                            .addComponent(descriptionTextField, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(wotypeNameTextField, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(routeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(leadTimeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(leadTimeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                                    .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))))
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
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(routeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(routeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(leadTimeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(leadTimeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(completeDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(wotypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        attributeformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        attributeformationPanel.setName("logInformationPanel"); // NOI18N

        attr1IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr1IdLabel.setText("Attr1 Id:");
        attr1IdLabel.setMaximumSize(new Dimension(120, 23));
        attr1IdLabel.setMinimumSize(new Dimension(120, 23));
        attr1IdLabel.setName("attr1IdLabel"); // NOI18N
        attr1IdLabel.setPreferredSize(new Dimension(120, 23));

        attr1IdTextField.setEditable(false);
        attr1IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr1IdTextField.setName("attr1IdTextField"); // NOI18N
        attr1IdTextField.setPreferredSize(new Dimension(80, 23));
        // Attribute ids are bound to the entity's stkattrN properties, and the ids and names are
        // all read-only on this screen.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1Id}"), attr1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr1NameTextField.setEditable(false);
        attr1NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr1NameTextField.setName("attr1IdTextField"); // NOI18N
        attr1NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr1IdTextField, ELProperty.create("${text}"), this.attr1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr1_Name));
        bindingGroup.addBinding(binding);

        attr1GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        // All five attribute LOV buttons start disabled. Together with the non-editable id fields,
        // this means attributes cannot be picked here unless code re-enables the buttons.
        attr1GroupLovButton.setEnabled(false);
        attr1GroupLovButton.setSpecifiedLovId("STKATTR1");
        attr1GroupLovButton.setTextFieldForValueAtPosition1(attr1IdTextField);

        attr2IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr2IdLabel.setText("Attr2 Id:");
        attr2IdLabel.setMaximumSize(new Dimension(120, 23));
        attr2IdLabel.setMinimumSize(new Dimension(120, 23));
        attr2IdLabel.setName("attr2IdLabel"); // NOI18N
        attr2IdLabel.setPreferredSize(new Dimension(120, 23));

        attr2IdTextField.setEditable(false);
        attr2IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr2IdTextField.setName("attr2IdTextField"); // NOI18N
        attr2IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2Id}"), attr2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr2NameTextField.setEditable(false);
        attr2NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr2NameTextField.setName("attr2NameTextField"); // NOI18N
        attr2NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr2IdTextField, ELProperty.create("${text}"), this.attr2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr2_Name));
        bindingGroup.addBinding(binding);

        attr2GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr2GroupLovButton.setEnabled(false);
        attr2GroupLovButton.setSpecifiedLovId("STKATTR2");
        attr2GroupLovButton.setTextFieldForValueAtPosition1(attr2IdTextField);

        attr5NameTextField.setEditable(false);
        attr5NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr5NameTextField.setName("attr5NameTextField"); // NOI18N
        attr5NameTextField.setPreferredSize(new Dimension(80, 23));
        // The attr5 name binding reads attr5IdTextField before that field's own entity binding is
        // created below. This works because no binding is active until bind() runs at the end.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr5IdTextField, ELProperty.create("${text}"), this.attr5NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr5_Name));
        bindingGroup.addBinding(binding);

        attr4NameTextField.setEditable(false);
        attr4NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr4NameTextField.setName("attr4NameTextField"); // NOI18N
        attr4NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr4IdTextField, ELProperty.create("${text}"), this.attr4NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr4_Name));
        bindingGroup.addBinding(binding);

        attr3GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr3GroupLovButton.setEnabled(false);
        attr3GroupLovButton.setSpecifiedLovId("STKATTR3");
        attr3GroupLovButton.setTextFieldForValueAtPosition1(attr3IdTextField);

        attr4GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr4GroupLovButton.setEnabled(false);
        attr4GroupLovButton.setSpecifiedLovId("STKATTR4");
        attr4GroupLovButton.setTextFieldForValueAtPosition1(attr4IdTextField);

        attr5GroupLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        attr5GroupLovButton.setEnabled(false);
        attr5GroupLovButton.setSpecifiedLovId("STKATTR5");
        attr5GroupLovButton.setTextFieldForValueAtPosition1(attr5IdTextField);

        attr3NameTextField.setEditable(false);
        attr3NameTextField.setFont(new Font("SansSerif", 0, 12));
        attr3NameTextField.setName("attr3NameTextField"); // NOI18N
        attr3NameTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.attr3IdTextField, ELProperty.create("${text}"), this.attr3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkattr3_Name));
        bindingGroup.addBinding(binding);

        attr5IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr5IdLabel.setText("Attr5 Id:");
        attr5IdLabel.setMaximumSize(new Dimension(120, 23));
        attr5IdLabel.setMinimumSize(new Dimension(120, 23));
        attr5IdLabel.setName("attr5IdLabel"); // NOI18N
        attr5IdLabel.setPreferredSize(new Dimension(120, 23));

        attr5IdTextField.setEditable(false);
        attr5IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr5IdTextField.setName("attr5IdTextField"); // NOI18N
        attr5IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5Id}"), attr5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr3IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr3IdLabel.setText("Attr3 Id:");
        attr3IdLabel.setMaximumSize(new Dimension(120, 23));
        attr3IdLabel.setMinimumSize(new Dimension(120, 23));
        attr3IdLabel.setName("attr3IdLabel"); // NOI18N
        attr3IdLabel.setPreferredSize(new Dimension(120, 23));

        attr3IdTextField.setEditable(false);
        attr3IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr3IdTextField.setName("attr3IdTextField"); // NOI18N
        attr3IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3Id}"), attr3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attr4IdLabel.setFont(new Font("SansSerif", 1, 12));
        attr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attr4IdLabel.setText("Attr4 Id:");
        attr4IdLabel.setMaximumSize(new Dimension(120, 23));
        attr4IdLabel.setMinimumSize(new Dimension(120, 23));
        attr4IdLabel.setName("attr4IdLabel"); // NOI18N
        attr4IdLabel.setPreferredSize(new Dimension(120, 23));

        attr4IdTextField.setEditable(false);
        attr4IdTextField.setFont(new Font("SansSerif", 0, 12));
        attr4IdTextField.setName("attr4IdTextField"); // NOI18N
        attr4IdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4Id}"), attr4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout attributeformationPanelLayout = new GroupLayout(attributeformationPanel);
        attributeformationPanel.setLayout(attributeformationPanelLayout);
        attributeformationPanelLayout.setHorizontalGroup(
            attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addComponent(attr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attr1NameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(attr1GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(attr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attr2NameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(attr2GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr5NameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr3NameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr3GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(attr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(attr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(attr4NameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(attr4GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributeformationPanelLayout.createSequentialGroup()
                        .addComponent(attr5GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        attributeformationPanelLayout.setVerticalGroup(
            attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeformationPanelLayout.createSequentialGroup()
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr1GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr3GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr4GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr5GroupLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    )
        );

        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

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

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // Choosing a city also fills the state and country id fields from LOV values 2 and 3.
        // Their name fields then refresh through their own converters.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The state id text becomes the city LOV's parameter, so the list of cities offered
        // depends on the state currently entered. An empty state passes an empty parameter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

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

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        // Choosing a state also fills the country id from LOV value 2.
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The country id text becomes the state LOV's parameter, chaining country to state to
        // city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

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

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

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

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        // The supplier address LOV is given no target text fields here. Only its parameter is
        // wired.
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier id text is the address LOV's parameter, so the addresses offered belong to
        // the supplier currently entered.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.suppIdTextField, ELProperty.create("${text}"), this.supplierAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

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
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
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
                        .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    )
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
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
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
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
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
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
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        prReckeyLabel.setFont(new Font("SansSerif", 1, 12));
        prReckeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        prReckeyLabel.setText("Pr Rec Key:");
        prReckeyLabel.setMaximumSize(new Dimension(120, 23));
        prReckeyLabel.setMinimumSize(new Dimension(120, 23));
        prReckeyLabel.setName("prReckeyLabel"); // NOI18N
        prReckeyLabel.setPreferredSize(new Dimension(120, 23));

        prRecKeTextField.setEditable(false);
        prRecKeTextField.setFont(new Font("SansSerif", 0, 12));
        prRecKeTextField.setName("prRecKeTextField"); // NOI18N
        prRecKeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${prRecKey}"), prRecKeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel"); // NOI18N
        mpsRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("mpsRecKeyTextField"); // NOI18N
        mpsRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel"); // NOI18N
        mpsItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField"); // NOI18N
        mpsItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel"); // NOI18N
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("woRecKeyTextField"); // NOI18N
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcAppCode}"), srcAppCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("woRecKeyTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel"); // NOI18N
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcCustIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel"); // NOI18N
        srcCustIdLabel.setPreferredSize(new Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustIdTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcCustIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCustId}"), srcCustIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("woRecKeyTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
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
        mpsDocIdLabel.setName("mpsRecKeyLabel"); // NOI18N
        mpsDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        mpsDocIdTextField.setName("mpsRecKeyTextField"); // NOI18N
        mpsDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mpsDocId}"), mpsDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        prViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        prViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        prViewSourceButton.setMaximumSize(new Dimension(80, 23));
        prViewSourceButton.setMinimumSize(new Dimension(80, 23));
        prViewSourceButton.setPreferredSize(new Dimension(80, 23));
        prViewSourceButton.setToolTipText("View Source");
        prViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                prViewSourceButtonActionPerformed(evt);
            }
        });

        prReckeyLabel1.setFont(new Font("SansSerif", 1, 12));
        prReckeyLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        prReckeyLabel1.setText("Pr Doc Id:");
        prReckeyLabel1.setMaximumSize(new Dimension(120, 23));
        prReckeyLabel1.setMinimumSize(new Dimension(120, 23));
        prReckeyLabel1.setName("prReckeyLabel"); // NOI18N
        prReckeyLabel1.setPreferredSize(new Dimension(120, 23));

        prRecKeTextField1.setEditable(false);
        prRecKeTextField1.setFont(new Font("SansSerif", 0, 12));
        prRecKeTextField1.setName("prRecKeTextField"); // NOI18N
        prRecKeTextField1.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${prDocId}"), prRecKeTextField1, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField"); // NOI18N
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.srcCustIdTextField, ELProperty.create("${text}"), this.srcCustNameTextField, BeanProperty.create("text"));
        // The customer name lookup uses the four-argument converter with false as the extra flag,
        // and is filtered on the home orgId like the other organisation-scoped lookups.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woDocIdLabel.setText("Wo Doc Id:");
        woDocIdLabel.setMaximumSize(new Dimension(120, 23));
        woDocIdLabel.setMinimumSize(new Dimension(120, 23));
        woDocIdLabel.setName("prReckeyLabel"); // NOI18N
        woDocIdLabel.setPreferredSize(new Dimension(120, 23));

        prRecKeTextField2.setEditable(false);
        prRecKeTextField2.setFont(new Font("SansSerif", 0, 12));
        prRecKeTextField2.setName("prRecKeTextField"); // NOI18N
        prRecKeTextField2.setPreferredSize(new Dimension(150, 23));
        // The field named prRecKeTextField2 actually shows woDocId, under the Wo Doc Id label.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woDocId}"), prRecKeTextField2, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        woViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wochgn/ui/resources/zoom.png"))); // NOI18N
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.setMaximumSize(new Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new Dimension(80, 23));
        woViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        woReckeyLabel.setFont(new Font("SansSerif", 1, 12));
        woReckeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woReckeyLabel.setText("Wo Rec Key:");
        woReckeyLabel.setMaximumSize(new Dimension(120, 23));
        woReckeyLabel.setMinimumSize(new Dimension(120, 23));
        woReckeyLabel.setName("prReckeyLabel"); // NOI18N
        woReckeyLabel.setPreferredSize(new Dimension(120, 23));

        woRecKeTextField.setEditable(false);
        woRecKeTextField.setFont(new Font("SansSerif", 0, 12));
        woRecKeTextField.setName("prRecKeTextField"); // NOI18N
        woRecKeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woRecKey}"), woRecKeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woLocIdLabel.setText("Wo Loc Id:");
        woLocIdLabel.setMaximumSize(new Dimension(120, 23));
        woLocIdLabel.setMinimumSize(new Dimension(120, 23));
        woLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        woLocIdLabel.setPreferredSize(new Dimension(120, 23));

        woLocIdTextField.setEditable(false);
        woLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        woLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        woLocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woLocId}"), woLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(woLocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcAppCodeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(woReckeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(woRecKeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(prReckeyLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(prReckeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(prRecKeTextField1, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(prRecKeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsDocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(prViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prRecKeTextField2, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(woViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prRecKeTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(woLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woReckeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText(" Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The audit fields below are not editable. They only display what the entity carries.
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
        lastupdateLabel.setText("Last update date:");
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
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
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
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(attributeformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(systemReferencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                )
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attributeformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(systemReferencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // The whole header stack sits inside one scroll pane, so it scrolls as a single unit when
        // it is taller than the top half of the split.
        scrollPane.setViewportView(lowerPanel);

        woSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        innerSplitPane.setBorder(null);
        // The material table starts 600 pixels wide, with its info table to the right.
        innerSplitPane.setDividerLocation(600);

        // The detail tables start with no rows and no columns. Their real models have to be set on
        // these tables before anything is shown.
        wochgmatTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgmatScrollPane.setViewportView(wochgmatTable);

        innerSplitPane.setLeftComponent(wochgmatScrollPane);

        wochgmatInfoTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgmatInfoScrollPane.setViewportView(wochgmatInfoTable);

        innerSplitPane.setRightComponent(wochgmatInfoScrollPane);

        GroupLayout wochgmatPanelLayout = new GroupLayout(wochgmatPanel);
        wochgmatPanel.setLayout(wochgmatPanelLayout);
        wochgmatPanelLayout.setHorizontalGroup(
            wochgmatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgmatEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(innerSplitPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgmatPanelLayout.setVerticalGroup(
            wochgmatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, wochgmatPanelLayout.createSequentialGroup()
                .addComponent(wochgmatEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Mat", wochgmatPanel);

        wochgoptTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgoptScrollPane.setViewportView(wochgoptTable);

        pbGenerateButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbGenerateButton.setText("Generate");
        pbGenerateButton.setMaximumSize(new Dimension(80, 23));
        pbGenerateButton.setMinimumSize(new Dimension(80, 23));
        pbGenerateButton.setPreferredSize(new Dimension(80, 23));
        // The button shows "Generate", and its tooltip says it generates an outsource PO.
        pbGenerateButton.setToolTipText("Generate Outsource Po");
        pbGenerateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbGenerateButtonActionPerformed(evt);
            }
        });

        GroupLayout wooptPanelLayout = new GroupLayout(wooptPanel);
        wooptPanel.setLayout(wooptPanelLayout);
        wooptPanelLayout.setHorizontalGroup(
            wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgoptScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(wooptPanelLayout.createSequentialGroup()
                .addComponent(wochgoptEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(pbGenerateButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        wooptPanelLayout.setVerticalGroup(
            wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wooptPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(wooptPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(wochgoptEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenerateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(wochgoptScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Opt", wooptPanel);

        wochgfgrTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgfgrScrollPane.setViewportView(wochgfgrTable);

        GroupLayout wochgfgrPanelLayout = new GroupLayout(wochgfgrPanel);
        wochgfgrPanel.setLayout(wochgfgrPanelLayout);
        wochgfgrPanelLayout.setHorizontalGroup(
            wochgfgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgfgrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wochgfgrScrollPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgfgrPanelLayout.setVerticalGroup(
            wochgfgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochgfgrPanelLayout.createSequentialGroup()
                .addComponent(wochgfgrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wochgfgrScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Fgr", wochgfgrPanel);

        wochgrefTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgrefScrollPane.setViewportView(wochgrefTable);

        GroupLayout wochgrefPanelLayout = new GroupLayout(wochgrefPanel);
        wochgrefPanel.setLayout(wochgrefPanelLayout);
        wochgrefPanelLayout.setHorizontalGroup(
            wochgrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wochgrefScrollPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgrefPanelLayout.setVerticalGroup(
            wochgrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochgrefPanelLayout.createSequentialGroup()
                .addComponent(wochgrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wochgrefScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", wochgrefPanel);

        wochgfgAttrTable.setModel(new DefaultTableModel(new Object[][] {},new String[] {}));
        wochgfgAttrScrollPane.setViewportView(wochgfgAttrTable);

        GroupLayout wochgfgAttrPanelLayout = new GroupLayout(wochgfgAttrPanel);
        wochgfgAttrPanel.setLayout(wochgfgAttrPanelLayout);
        wochgfgAttrPanelLayout.setHorizontalGroup(
            wochgfgAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wochgfgAttrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(wochgfgAttrScrollPane, GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        wochgfgAttrPanelLayout.setVerticalGroup(
            wochgfgAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochgfgAttrPanelLayout.createSequentialGroup()
                .addComponent(wochgfgAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wochgfgAttrScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane.addTab("FG Attr", wochgfgAttrPanel);

        woSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        menuBar.add(batchFunctionMenu);

        // The function, general function and batch function menus appear in the frame's menu bar
        // in the order they were added.
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addComponent(woSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(woSplitPane, GroupLayout.DEFAULT_SIZE, 572, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // This must stay the last step. bind() activates every binding collected above, so a
        // binding created after this line would stay inactive unless it is bound separately.
        bindingGroup.bind();
    }

    /**
     * Handles every close request, because the default close operation does nothing. The header
     * module's doExit decides whether and how the frame closes.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Each button handler below only forwards to its matching do* method, so the work itself lives
     * in those methods.
     */
    private void pbGenerateButtonActionPerformed(ActionEvent evt) {
        doGenerateButtonActionPerformed();
    }

    private void viewSourceButtonActionPerformed(ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void mpsViewSourceButtonActionPerformed(ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }

    private void prViewSourceButtonActionPerformed(ActionEvent evt) {
        doPrViewSourceButtonActionPerformed();
    }

    private void woViewSourceButtonActionPerformed(ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }

}
