package com.solrolin.app.voun.ui;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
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
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for one voucher header (Voumas) and its Line, Tax and Offset tabs. Nearly every
 * header field is a Swing component bound to a single Voumas bean through one BindingGroup.
 */
public class VOUN extends JInternalFrame implements EpbApplication{
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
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
    public JTextField attaPcsTextField;
    public JLabel balanceLabel;
    public JTextField balanceTextField;
    public JPanel basicInformationPanel;
    public JLabel checkUserIdLabel;
    public JTextField checkUserIdTextField;
    public JTextField checkUserNameTextField;
    /**
     * All header bindings read and write this one bean. Binding a different field to another
     * Voumas instance would detach it from the record the toolbar and menus follow.
     */
    private Voumas componentBindingSource ;
    /**
     * Its editable property drives the navigation toolbar's component availability, through the
     * binding created first in initComponents.
     */
    public BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JTextField descriptionTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel fperiodLabel;
    public JTextField fperiodTextField;
    public FunctionMenu functionMenu;
    public JLabel fyearLabel;
    public JTextField fyearTextField;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JPanel morePanel;
    public JButton pbDistributeButton;
    public JButton pbReverseButton;
    public JLabel posUserIdLabel;
    public JTextField posUserNameTextField;
    public JTextField postUserIdTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JTextField seqIdTextField;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcFlgLabel;
    public JTextField srcFlgTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JTextField totalCrTextField;
    public JLabel totalCurrAmtLabel;
    public JTextField totalCurrAmtTextField;
    public JTextField totalDrTextField;

    /**
     * Builds every component, wires each binding into bindingGroup, and lays out the panels. All
     * bindings are collected first and activated together by the bind() call at the end, so a
     * binding added after that call is not part of the initial bind.
     */
    private void initComponents() {
        this.bindingGroup = new BindingGroup();
        this.componentEditable = new BooleanBean();
        this.componentBindingSource = new Voumas();
        this.headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        this.voumasSplitPane = new JSplitPane();
        this.scrollPane = new JScrollPane();
        this.lowerPanel = new JPanel();
        this.basicInformationPanel = new JPanel();
        this.docIdLabel = new JLabel();
        this.docIdTextField = new JTextField();
        this.seqIdTextField = new JTextField();
        this.statusFlgLabel = new JLabel();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptIdTextField = new JTextField();
        this.descriptionLabel = new JLabel();
        this.vouTypeLabel = new JLabel();
        this.vouTypeTextField = new JTextField();
        this.vouNameTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.deptNameTextField = new JTextField();
        this.docDateLabel = new JLabel();
        this.docDateDatePicker = new JXDatePicker();
        this.userIdLabel = new JLabel();
        this.userIdTextField = new JTextField();
        this.userNameTextField = new JTextField();
        this.empIdLabel = new JLabel();
        this.empIdTextField = new JTextField();
        this.empNameTextField = new JTextField();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.remarkLabel = new JLabel();
        this.vouTypeLovButton = new GeneralLovButton();
        this.empIdLovButton = new GeneralLovButton();
        this.projIdLovButton = new GeneralLovButton();
        this.deptIdLovButton = new GeneralLovButton();
        this.statusFlgTextField = new JTextField();
        this.fyearLabel = new JLabel();
        this.fperiodLabel = new JLabel();
        this.fperiodTextField = new JTextField();
        this.fyearTextField = new JTextField();
        this.voudescmasLovButton = new GeneralLovButton();
        this.checkUserIdLabel = new JLabel();
        this.checkUserIdTextField = new JTextField();
        this.posUserIdLabel = new JLabel();
        this.postUserIdTextField = new JTextField();
        this.posUserNameTextField = new JTextField();
        this.checkUserNameTextField = new JTextField();
        this.attaPcsTextField = new JTextField();
        this.descriptionTextField = new JTextField();
        this.morePanel = new JPanel();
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
        this.systemReferencePanel = new JPanel();
        this.srcFlgLabel = new JLabel();
        this.srcFlgTextField = new JTextField();
        this.srcLocIdLabel = new JLabel();
        this.srcLocIdTextField = new JTextField();
        this.srcCodeLabel = new JLabel();
        this.srcCodeTextField = new JTextField();
        this.srcRecKeyLabel = new JLabel();
        this.srcRecKeyTextField = new JTextField();
        this.srcDocIdLabel = new JLabel();
        this.srcDocIdTextField = new JTextField();
        this.viewSourceButton = new JButton();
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
        this.tabbedPane = new JTabbedPane();
        this.voulinePanel = new JPanel();
        this.voulineSplitPane = new JSplitPane();
        this.voulinePanel2 = new JPanel();
        this.voulineEpbTableToolBar = new EpbTableToolBar();
        this.voulineScrollPane = new JScrollPane();
        this.voulineTable = new JTable();
        this.totalLabel = new JLabel();
        this.totalDrTextField = new JTextField();
        this.totalCrTextField = new JTextField();
        this.pbReverseButton = new JButton();
        this.balanceLabel = new JLabel();
        this.balanceTextField = new JTextField();
        this.voulineanaTabbedPane = new JTabbedPane();
        this.voulineanaPanel = new JPanel();
        this.voulineanaEpbTableToolBar = new EpbTableToolBar();
        this.voulineanaScrollPane = new JScrollPane();
        this.voulineanaTable = new JTable();
        this.pbDistributeButton = new JButton();
        this.voutaxPanel = new JPanel();
        this.voutaxEpbTableToolBar = new EpbTableToolBar();
        this.voutaxScrollPane = new JScrollPane();
        this.voutaxTable = new JTable();
        this.vouclrPanel = new JPanel();
        this.vouclrEpbTableToolBar = new EpbTableToolBar();
        this.vouclrScrollPane = new JScrollPane();
        this.vouclrTable = new JTable();
        this.totalCurrAmtLabel = new JLabel();
        this.totalCurrAmtTextField = new JTextField();
        this.totalAmtLabel = new JLabel();
        this.totalAmtTextField = new JTextField();
        this.menuBar = new JMenuBar();
        this.functionMenu = new FunctionMenu();
        this.generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // The frame never closes on its own. The closing event is routed to
        // formInternalFrameClosing, and the header module's doExit decides what happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("VOUN");
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(final InternalFrameEvent evt) {
            }

            public void internalFrameClosed(final InternalFrameEvent evt) {
            }

            public void internalFrameClosing(final InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(final InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(final InternalFrameEvent evt) {
            }

            public void internalFrameIconified(final InternalFrameEvent evt) {
            }

            public void internalFrameOpened(final InternalFrameEvent evt) {
            }
        });

        // The toolbar's component availability follows componentEditable. Because the binding is
        // READ_WRITE, a change made on the toolbar side flows back into the flag.
        Binding binding = Bindings
            .createAutoBinding(UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar receives the document status, so its actions can depend on it. The status
        // field and functionMenu are bound to the same statusFlg property.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        this.voumasSplitPane.setBorder(null);
        // Gives the header scroll area 207 pixels at the top. The tabbed line, tax and offset area
        // gets the rest of the height.
        this.voumasSplitPane.setDividerLocation(207);
        this.voumasSplitPane.setDividerSize(4);
        this.voumasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        this.scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header's width does not jump when the
        // content grows taller than the viewport.
        this.scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        this.scrollPane.setPreferredSize(new Dimension(850, 400));

        this.lowerPanel.setName("lowerPanel");
        this.lowerPanel.setPreferredSize(new Dimension(600, 489));

        this.basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.basicInformationPanel.setName("basicInformationPanel");

        this.docIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docIdLabel.setText("Document ID:");
        this.docIdLabel.setMaximumSize(new Dimension(120, 23));
        this.docIdLabel.setMinimumSize(new Dimension(120, 23));
        this.docIdLabel.setName("docIdLabel");
        this.docIdLabel.setPreferredSize(new Dimension(120, 23));

        this.docIdTextField.setEditable(false);
        this.docIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.docIdTextField.setName("docIdTextField");
        this.docIdTextField.setPreferredSize(new Dimension(120, 23));

        // Document id and sequence id are bound READ_WRITE but their fields are not editable. They
        // display the bean's values rather than take input.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.seqIdTextField.setEditable(false);
        this.seqIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.seqIdTextField.setToolTipText("Sequence Id");
        this.seqIdTextField.setName("docIdTextField");
        this.seqIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${seqId}"), seqIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        this.statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.statusFlgLabel.setText("Status:");
        this.statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.statusFlgLabel.setName("statusFlgLabel");
        this.statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        this.projIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.projIdLabel.setText("Proj Id:");
        this.projIdLabel.setMaximumSize(new Dimension(120, 23));
        this.projIdLabel.setMinimumSize(new Dimension(120, 23));
        this.projIdLabel.setName("projIdLabel");
        this.projIdLabel.setPreferredSize(new Dimension(120, 23));

        this.projIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.projIdTextField.setName("projIdTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.deptIdLabel.setText("Dept Id:");
        this.deptIdLabel.setMaximumSize(new Dimension(120, 23));
        this.deptIdLabel.setMinimumSize(new Dimension(120, 23));
        this.deptIdLabel.setName("deptIdLabel");
        this.deptIdLabel.setPreferredSize(new Dimension(120, 23));
        this.deptIdLabel.setRequestFocusEnabled(false);

        this.deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.deptIdTextField.setName("deptIdTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        this.descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.descriptionLabel.setText("Description:");
        this.descriptionLabel.setMaximumSize(new Dimension(120, 23));
        this.descriptionLabel.setMinimumSize(new Dimension(120, 23));
        this.descriptionLabel.setName("descriptionLabel");
        this.descriptionLabel.setPreferredSize(new Dimension(120, 23));

        this.vouTypeLabel.setFont(new Font("SansSerif", 1, 12));
        this.vouTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.vouTypeLabel.setText("Vou type:");
        this.vouTypeLabel.setMaximumSize(new Dimension(120, 23));
        this.vouTypeLabel.setMinimumSize(new Dimension(120, 23));
        this.vouTypeLabel.setName("vouTypeLabel");
        this.vouTypeLabel.setPreferredSize(new Dimension(120, 23));

        this.vouTypeTextField.setFont(new Font("SansSerif", 0, 12));
        this.vouTypeTextField.setName("vouTypeTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouType}"), vouTypeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.vouNameTextField.setEditable(false);
        this.vouNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.vouNameTextField.setName("vouNameTextField");

        // Shows the voucher type name for whatever code is in vouTypeTextField. This is a one-way
        // READ from the text field, so typing a code or picking it from the list of values
        // refreshes the name, and the name never writes back.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, vouTypeTextField, ELProperty.create("${text}"), vouNameTextField, BeanProperty.create("text"));
        // Looks up Voutype by vouType and returns its name column.
        binding.setConverter(new PostQueryConverter("Voutype", "vouType", "name") {
            // Runs before a lookup and adds an orgId condition with the home organisation, so a
            // code is resolved only within that organisation. The value is read on each refresh,
            // not captured once.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        this.projNameTextField.setEditable(false);
        this.projNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.projNameTextField.setName("projNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // The project name comes from the shared Projmas_Name lookup. Unlike the voucher type,
        // department and employee lookups here, no orgId condition is added in this class.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        this.deptNameTextField.setEditable(false);
        this.deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.deptNameTextField.setName("deptNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Same pattern as the voucher type lookup: EpDept by deptId returns name, limited to the
        // home organisation's orgId.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        this.docDateLabel.setFont(new Font("SansSerif", 1, 12));
        this.docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.docDateLabel.setText("Document date:");
        this.docDateLabel.setMaximumSize(new Dimension(120, 23));
        this.docDateLabel.setMinimumSize(new Dimension(120, 23));
        this.docDateLabel.setName("docDateLabel");
        this.docDateLabel.setPreferredSize(new Dimension(120, 23));

        this.docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        this.docDateDatePicker.setName("docDateDatePicker");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.userIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.userIdLabel.setText("User:");
        this.userIdLabel.setMaximumSize(new Dimension(120, 23));
        this.userIdLabel.setMinimumSize(new Dimension(120, 23));
        this.userIdLabel.setName("userIdLabel");
        this.userIdLabel.setPreferredSize(new Dimension(120, 23));

        this.userIdTextField.setEditable(false);
        this.userIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.userIdTextField.setName("userIdTextField");
        this.userIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.userNameTextField.setEditable(false);
        this.userNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.userNameTextField.setName("userNameTextField");

        // User name lookup for the user id field, using the shared EpUser_Name converter. The
        // check and post user names below use the same converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        this.empIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.empIdLabel.setText("Employee Id:");
        this.empIdLabel.setMaximumSize(new Dimension(120, 23));
        this.empIdLabel.setMinimumSize(new Dimension(120, 23));
        this.empIdLabel.setName("empIdLabel");
        this.empIdLabel.setPreferredSize(new Dimension(120, 23));

        this.empIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.empIdTextField.setName("empIdTextField");
        this.empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.empNameTextField.setEditable(false);
        this.empNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.empNameTextField.setName("empNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Same pattern: EpEmp by empId returns name, limited to the home organisation's orgId.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        this.remarkScrollPane.setName("remarkScrollPane");

        this.remarkTextArea.setColumns(20);
        this.remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        this.remarkTextArea.setRows(3);
        this.remarkTextArea.setName("remarkTextArea");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remarks area copies deptIdTextField's background, so both fields show the same
        // colouring.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        this.remarkScrollPane.setViewportView(this.remarkTextArea);

        this.remarkLabel.setFont(new Font("SansSerif", 1, 12));
        this.remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.remarkLabel.setText("Remarks:");
        this.remarkLabel.setMaximumSize(new Dimension(120, 23));
        this.remarkLabel.setMinimumSize(new Dimension(120, 23));
        this.remarkLabel.setName("remarkLabel");
        this.remarkLabel.setPreferredSize(new Dimension(120, 23));

        // Every list-of-values button loads the same zoom.png icon from the class path. If the
        // resource is missing, getResource returns null and the ImageIcon constructor throws while
        // the frame is being built.
        this.vouTypeLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.vouTypeLovButton.setSpecifiedLovId("VOUTYPE");
        // Position 1 of the list's chosen row is written into the voucher type field, which in
        // turn triggers the name lookup above.
        this.vouTypeLovButton.setTextFieldForValueAtPosition1(this.vouTypeTextField);

        this.empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.empIdLovButton.setSpecifiedLovId("EMP");
        this.empIdLovButton.setTextFieldForValueAtPosition1(this.empIdTextField);

        this.projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.projIdLovButton.setSpecifiedLovId("PROJMAS");
        this.projIdLovButton.setTextFieldForValueAtPosition1(this.projIdTextField);

        this.deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.deptIdLovButton.setSpecifiedLovId("DEPT");
        this.deptIdLovButton.setTextFieldForValueAtPosition1(this.deptIdTextField);

        this.statusFlgTextField.setEditable(false);
        this.statusFlgTextField.setFont(new Font("SansSerif", 0, 12));

        // The stored status code is shown through the system constants for table VOUMAS, column
        // STATUS_FLG, using the home variable's context.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("VOUMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        this.fyearLabel.setFont(new Font("SansSerif", 1, 12));
        this.fyearLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fyearLabel.setText("Fyear:");
        this.fyearLabel.setMaximumSize(new Dimension(120, 23));
        this.fyearLabel.setMinimumSize(new Dimension(120, 23));
        this.fyearLabel.setName("vslIdLabel");
        this.fyearLabel.setPreferredSize(new Dimension(120, 23));

        this.fperiodLabel.setFont(new Font("SansSerif", 1, 12));
        this.fperiodLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fperiodLabel.setText("Atta Pcs:");
        this.fperiodLabel.setMaximumSize(new Dimension(120, 23));
        this.fperiodLabel.setMinimumSize(new Dimension(120, 23));
        this.fperiodLabel.setName("vslIdLabel");
        this.fperiodLabel.setPreferredSize(new Dimension(120, 23));

        this.fperiodTextField.setEditable(false);
        this.fperiodTextField.setFont(new Font("SansSerif", 0, 12));
        this.fperiodTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fperiodTextField.setToolTipText("Fperiod");
        this.fperiodTextField.setName("docIdTextField");
        this.fperiodTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fperiod}"), fperiodTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.fyearTextField.setEditable(false);
        this.fyearTextField.setFont(new Font("SansSerif", 0, 12));
        this.fyearTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.fyearTextField.setName("docIdTextField");
        this.fyearTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fyear}"), fyearTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.voudescmasLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.voudescmasLovButton.setSpecifiedLovId("VOUDESCMAS");
        this.voudescmasLovButton.setTextFieldForValueAtPosition1(this.descriptionTextField);
        // Choosing a description from VOUDESCMAS fills two fields: position 1 goes to the
        // description and position 4 goes to the voucher type. Picking a description can therefore
        // change the voucher type and its displayed name.
        this.voudescmasLovButton.setTextFieldForValueAtPosition4(this.vouTypeTextField);

        this.checkUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.checkUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.checkUserIdLabel.setText("Check User:");
        this.checkUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.checkUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.checkUserIdLabel.setName("userIdLabel");
        this.checkUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.checkUserIdTextField.setEditable(false);
        this.checkUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.checkUserIdTextField.setName("userIdTextField");
        this.checkUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${checkUserId}"), checkUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.posUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.posUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.posUserIdLabel.setText("Post User:");
        this.posUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.posUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.posUserIdLabel.setName("userIdLabel");
        this.posUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.postUserIdTextField.setEditable(false);
        this.postUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.postUserIdTextField.setName("userIdTextField");
        this.postUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postUserId}"), postUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.posUserNameTextField.setEditable(false);
        this.posUserNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.posUserNameTextField.setName("userNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, postUserIdTextField, ELProperty.create("${text}"), posUserNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        this.checkUserNameTextField.setEditable(false);
        this.checkUserNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.checkUserNameTextField.setName("userNameTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, checkUserIdTextField, ELProperty.create("${text}"), checkUserNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        this.attaPcsTextField.setFont(new Font("SansSerif", 0, 12));
        this.attaPcsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.attaPcsTextField.setName("docIdTextField");
        this.attaPcsTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attaPcs}"), attaPcsTextField, BeanProperty.create("text"));
        // The piece count is formatted with the LineNumber number format. The converter is also
        // given the text field itself.
        binding.setConverter(new NumberToStringConvertor(attaPcsTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        this.descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        this.descriptionTextField.setName("empIdTextField");
        this.descriptionTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // GroupLayout size arguments use the library's constants: -1 is DEFAULT_SIZE, -2 is
        // PREFERRED_SIZE, and 32767 (Short.MAX_VALUE) lets a component stretch. For example, (-2,
        // 120, -2) fixes a component at 120 pixels, while (-1, 139, 32767) starts at 139 and may
        // grow.
        GroupLayout basicInformationPanelLayout = new GroupLayout(this.basicInformationPanel);
        this.basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Two column pairs of label and field with an 18 pixel gap between them. Id fields are
        // fixed at 80 pixels and name fields stretch. Lookup buttons are fixed at 23 pixels and
        // sit 2 pixels after their field.
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addContainerGap().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.remarkLabel, Alignment.TRAILING, -2, -1, -2).addComponent(this.docIdLabel, Alignment.TRAILING, -2, -1, -2).addComponent(this.vouTypeLabel, Alignment.TRAILING, -2, 120, -2).addComponent(this.fyearLabel, Alignment.TRAILING, -2, 120, -2).addComponent(this.fperiodLabel, Alignment.TRAILING, -2, 120, -2).addComponent(this.descriptionLabel, Alignment.TRAILING, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.docIdTextField, -2, 150, -2).addGap(2, 2, 2).addComponent(this.seqIdTextField, -2, 95, -2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.vouTypeTextField, -2, 80, -2).addComponent(this.fyearTextField, -2, 80, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.fperiodTextField, -2, 68, -2).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.vouNameTextField, -1, 140, 32767).addGap(2, 2, 2).addComponent(this.vouTypeLovButton, -2, 23, -2)))).addComponent(this.attaPcsTextField, -2, 150, -2).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.remarkScrollPane, Alignment.LEADING, -1, 222, 32767).addComponent(this.descriptionTextField, -1, 222, 32767)).addGap(2, 2, 2).addComponent(this.voudescmasLovButton, -2, 23, -2))).addGap(18, 18, 18).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.userIdLabel, -2, 120, -2).addComponent(this.statusFlgLabel, -2, 120, -2).addComponent(this.docDateLabel, -2, 120, -2).addComponent(this.checkUserIdLabel, -2, 120, -2).addComponent(this.deptIdLabel, -2, 120, -2).addComponent(this.posUserIdLabel, -2, 120, -2).addComponent(this.projIdLabel, -2, 120, -2).addComponent(this.empIdLabel, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.docDateDatePicker, -2, 150, -2).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.userIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.checkUserIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.postUserIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.empIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.projIdTextField, -2, 80, -2).addGap(2, 2, 2)).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addComponent(this.deptIdTextField, -2, 80, -2).addGap(2, 2, 2)))).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.projNameTextField, -1, 139, 32767).addGap(2, 2, 2).addComponent(this.projIdLovButton, -2, 23, -2)).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.deptNameTextField, -1, 139, 32767).addGap(2, 2, 2).addComponent(this.deptIdLovButton, -2, 23, -2)).addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.userNameTextField, Alignment.LEADING, -1, 139, 32767).addComponent(this.checkUserNameTextField, Alignment.LEADING, -1, 139, 32767).addComponent(this.posUserNameTextField, Alignment.LEADING, -1, 139, 32767).addComponent(this.empNameTextField, -1, 139, 32767)).addGap(2, 2, 2).addComponent(this.empIdLovButton, -2, 23, -2)))).addComponent(this.statusFlgTextField, -2, 150, -2))));
        // Rows are 23 pixels high with 2 pixel gaps, and each row is centred so labels, fields and
        // buttons line up. Remarks take 73 pixels below the description.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.docIdLabel, -2, -1, -2).addComponent(this.docIdTextField, -2, 23, -2).addComponent(this.docDateLabel, -2, 23, -2).addComponent(this.docDateDatePicker, -2, 23, -2).addComponent(this.seqIdTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.vouTypeLabel, -2, 23, -2).addComponent(this.vouTypeTextField, -2, 23, -2).addComponent(this.vouNameTextField, -2, 23, -2).addComponent(this.vouTypeLovButton, -2, 23, -2).addComponent(this.statusFlgLabel, -2, 23, -2).addComponent(this.statusFlgTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.fyearLabel, -2, 23, -2).addComponent(this.fyearTextField, -2, 23, -2).addComponent(this.userIdLabel, -2, 23, -2).addComponent(this.userIdTextField, -2, 23, -2).addComponent(this.userNameTextField, -2, 23, -2).addComponent(this.fperiodTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.fperiodLabel, -2, 23, -2).addComponent(this.attaPcsTextField, -2, 23, -2)).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.checkUserIdLabel, -2, 23, -2).addComponent(this.checkUserIdTextField, -2, 23, -2).addComponent(this.checkUserNameTextField, -2, 23, -2))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.descriptionTextField, -2, 23, -2).addGroup(basicInformationPanelLayout.createSequentialGroup().addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.posUserIdLabel, -2, 23, -2).addComponent(this.postUserIdTextField, -2, 23, -2).addComponent(this.posUserNameTextField, -2, 23, -2)).addComponent(this.voudescmasLovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.empIdTextField, -2, 23, -2).addComponent(this.empIdLabel, -2, 23, -2).addComponent(this.empNameTextField, -2, 23, -2).addComponent(this.empIdLovButton, -2, 23, -2)))).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.projIdTextField, -2, 23, -2).addComponent(this.projIdLabel, -2, 23, -2).addComponent(this.projNameTextField, -2, 23, -2).addComponent(this.projIdLovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.deptIdTextField, -2, 23, -2).addComponent(this.deptIdLabel, -2, 23, -2).addComponent(this.deptNameTextField, -2, 23, -2).addComponent(this.deptIdLovButton, -2, 23, -2))).addGroup(basicInformationPanelLayout.createSequentialGroup().addComponent(this.descriptionLabel, -2, 23, -2).addGap(2, 2, 2).addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.remarkScrollPane, -2, 73, -2).addComponent(this.remarkLabel, -2, -1, -2))))));

        this.morePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.morePanel.setName("morePanel");

        this.anaId1Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId1Label.setText("Ana Id1:");
        this.anaId1Label.setName("anaId1Label");

        this.anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId1TextField.setName("anaId1TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName1TextField.setEditable(false);
        this.anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName1TextField.setName("anaName1TextField");

        // Each analysis name field is filled one way from its id field.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        // The converter asks for its own list-of-values button so the lookup uses that button's
        // analysis id. Each anonymous converter must return the button with the same number as its
        // field, or names would be resolved against the wrong analysis list.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId2Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId2Label.setText("Ana Id2:");
        this.anaId2Label.setName("anaId2Label");

        this.anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId2TextField.setName("anaId2TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName2TextField.setEditable(false);
        this.anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName2TextField.setName("anaName2TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId3Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId3Label.setText("Ana Id3:");
        this.anaId3Label.setName("anaId3Label");

        this.anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId3TextField.setName("anaId3TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName3TextField.setEditable(false);
        this.anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName3TextField.setName("anaName3TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId4Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId4Label.setText("Ana Id4:");
        this.anaId4Label.setName("anaId4Label");

        this.anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId4TextField.setName("anaId4TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName4TextField.setEditable(false);
        this.anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName4TextField.setName("anaName4TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId5Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId5Label.setText("Ana Id5:");
        this.anaId5Label.setName("anaId5Label");

        this.anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId5TextField.setName("anaId5TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName5TextField.setEditable(false);
        this.anaName5TextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId6Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId6Label.setText("Ana Id6:");
        this.anaId6Label.setName("anaId6Label");

        this.anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId6TextField.setName("anaId6TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName6TextField.setEditable(false);
        this.anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName6TextField.setName("anaName6TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId7Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId7Label.setText("Ana Id7:");
        this.anaId7Label.setName("anaId7Label");

        this.anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId7TextField.setName("anaId7TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName7TextField.setEditable(false);
        this.anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName7TextField.setName("anaName7TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId8Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId8Label.setText("Ana Id8:");
        this.anaId8Label.setName("anaId8Label");

        this.anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId8TextField.setName("anaId8TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName8TextField.setEditable(false);
        this.anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName8TextField.setName("anaName8TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId9Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId9Label.setText("Ana Id9:");
        this.anaId9Label.setName("anaId9Label");

        this.anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId9TextField.setName("anaId9TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName9TextField.setEditable(false);
        this.anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName9TextField.setName("anaName9TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId10Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId10Label.setText("Ana Id10:");
        this.anaId10Label.setName("anaId10Label");

        this.anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId10TextField.setName("anaId10TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.anaName10TextField.setEditable(false);
        this.anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName10TextField.setName("anaName10TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        this.anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        // Button n is tied to GLANAIDnn and to anaIdn's text field. The number in the id, the
        // field and the converter above must stay in step.
        this.anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        this.anaId1LovButton.setTextFieldForValueAtPosition1(this.anaId1TextField);

        this.anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        this.anaId3LovButton.setTextFieldForValueAtPosition1(this.anaId3TextField);

        this.anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        this.anaId5LovButton.setTextFieldForValueAtPosition1(this.anaId5TextField);

        this.anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        this.anaId7LovButton.setTextFieldForValueAtPosition1(this.anaId7TextField);

        this.anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        this.anaId9LovButton.setTextFieldForValueAtPosition1(this.anaId9TextField);

        this.anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        this.anaId2LovButton.setTextFieldForValueAtPosition1(this.anaId2TextField);

        this.anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        this.anaId4LovButton.setTextFieldForValueAtPosition1(this.anaId4TextField);

        this.anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        this.anaId6LovButton.setTextFieldForValueAtPosition1(this.anaId6TextField);

        this.anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        this.anaId8LovButton.setTextFieldForValueAtPosition1(this.anaId8TextField);

        this.anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/voun/ui/resources/zoom.png")));
        this.anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        this.anaId10LovButton.setTextFieldForValueAtPosition1(this.anaId10TextField);

        GroupLayout morePanelLayout = new GroupLayout(this.morePanel);
        this.morePanel.setLayout(morePanelLayout);
        // Odd analysis ids sit in the left column and even ids in the right, with an 18 pixel gap
        // between columns.
        morePanelLayout.setHorizontalGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId5Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId5TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId7Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId7TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId3Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId3TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId9Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId9TextField, -2, 80, -2))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaName3TextField, -1, 145, 32767).addComponent(this.anaName5TextField, -1, 145, 32767).addComponent(this.anaName7TextField, -1, 145, 32767).addComponent(this.anaName9TextField, -1, 145, 32767))).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId1Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId1TextField, -2, 80, -2).addGap(2, 2, 2).addComponent(this.anaName1TextField, -1, 145, 32767))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.anaId1LovButton, -2, 23, -2).addComponent(this.anaId3LovButton, -2, 23, -2)).addComponent(this.anaId5LovButton, -2, 23, -2).addComponent(this.anaId7LovButton, -2, 23, -2).addComponent(this.anaId9LovButton, -2, 23, -2)).addGap(18, 18, 18).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId2Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId2TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addComponent(this.anaId4Label, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.anaId4TextField, -2, 80, -2)).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaId6Label, -2, 120, -2).addComponent(this.anaId8Label, -2, 120, -2).addComponent(this.anaId10Label, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaId10TextField, -2, 80, -2).addComponent(this.anaId6TextField, -2, 80, -2).addComponent(this.anaId8TextField, -2, 80, -2)))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.anaName10TextField, -1, 144, 32767).addComponent(this.anaName8TextField, -1, 144, 32767).addComponent(this.anaName6TextField, -1, 144, 32767).addComponent(this.anaName4TextField, -1, 144, 32767).addComponent(this.anaName2TextField, Alignment.TRAILING, -1, 144, 32767)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.anaId2LovButton, -2, 23, -2).addComponent(this.anaId4LovButton, -2, 23, -2).addComponent(this.anaId6LovButton, -2, 23, -2).addComponent(this.anaId8LovButton, -2, 23, -2).addComponent(this.anaId10LovButton, -2, 23, -2))));
        // Rows pair ids 1 and 2, 3 and 4, 5 and 6, 7 and 8, and 9 and 10, each 23 pixels high with
        // 2 pixel gaps.
        morePanelLayout.setVerticalGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createSequentialGroup().addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId1Label, -2, 23, -2).addComponent(this.anaId1TextField, -2, 23, -2).addComponent(this.anaName1TextField, -2, 23, -2).addComponent(this.anaId2Label, -2, 23, -2).addComponent(this.anaId2TextField, -2, 23, -2).addComponent(this.anaName2TextField, -2, 23, -2).addComponent(this.anaId1LovButton, -2, 23, -2).addComponent(this.anaId2LovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId3Label, -2, 23, -2).addComponent(this.anaId3TextField, -2, 23, -2).addComponent(this.anaName3TextField, -2, 23, -2).addComponent(this.anaId4Label, -2, 23, -2).addComponent(this.anaId4TextField, -2, 23, -2).addComponent(this.anaName4TextField, -2, 23, -2).addComponent(this.anaId3LovButton, -2, 23, -2).addComponent(this.anaId4LovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId5Label, -2, 23, -2).addComponent(this.anaId5TextField, -2, 23, -2).addComponent(this.anaName5TextField, -2, 23, -2).addComponent(this.anaId5LovButton, -2, 23, -2)).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId6Label, -2, 23, -2).addComponent(this.anaId6TextField, -2, 23, -2).addComponent(this.anaName6TextField, -2, 23, -2).addComponent(this.anaId6LovButton, -2, 23, -2))).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId8TextField, -2, 23, -2).addComponent(this.anaName8TextField, -2, 23, -2).addComponent(this.anaId8Label, -2, 23, -2).addComponent(this.anaName7TextField, -2, 23, -2).addComponent(this.anaId7TextField, -2, 23, -2).addComponent(this.anaId7Label, -2, 23, -2).addComponent(this.anaId7LovButton, -2, 23, -2).addComponent(this.anaId8LovButton, -2, 23, -2)).addGap(2, 2, 2).addGroup(morePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.anaId10TextField, -2, 23, -2).addComponent(this.anaId10Label, -2, 23, -2).addComponent(this.anaName9TextField, -2, 23, -2).addComponent(this.anaId9TextField, -2, 23, -2).addComponent(this.anaId9Label, -2, 23, -2).addComponent(this.anaName10TextField, -2, 23, -2).addComponent(this.anaId9LovButton, -2, 23, -2).addComponent(this.anaId10LovButton, -2, 23, -2))));

        this.systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.systemReferencePanel.setName("systemReferencePanel");

        this.srcFlgLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcFlgLabel.setText("Src Flg:");
        this.srcFlgLabel.setMaximumSize(new Dimension(120, 23));
        this.srcFlgLabel.setMinimumSize(new Dimension(120, 23));
        this.srcFlgLabel.setName("srcFlgLabel");
        this.srcFlgLabel.setPreferredSize(new Dimension(120, 23));

        // The source reference fields are read-only displays of the bean's source columns.
        this.srcFlgTextField.setEditable(false);
        this.srcFlgTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcFlgTextField.setName("srcFlgTextField");
        this.srcFlgTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcFlg}"), srcFlgTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcLocIdLabel.setText("Src Loc Id:");
        this.srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srcLocIdLabel.setName("srcLocIdLabel");
        this.srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srcLocIdTextField.setEditable(false);
        this.srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcLocIdTextField.setName("srcLocIdTextField");
        this.srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcCodeLabel.setText("Src Code:");
        this.srcCodeLabel.setMaximumSize(new Dimension(120, 23));
        this.srcCodeLabel.setMinimumSize(new Dimension(120, 23));
        this.srcCodeLabel.setName("srcCodeLabel");
        this.srcCodeLabel.setPreferredSize(new Dimension(120, 23));

        this.srcCodeTextField.setEditable(false);
        this.srcCodeTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcCodeTextField.setName("srcCodeTextField");
        this.srcCodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcRecKeyLabel.setText("Src Rec Key:");
        this.srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.srcRecKeyLabel.setName("srcRecKeyLabel");
        this.srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.srcRecKeyTextField.setEditable(false);
        this.srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcRecKeyTextField.setName("srcRecKeyTextField");
        this.srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcDocIdLabel.setText("Src Doc Id:");
        this.srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srcDocIdLabel.setName("srcDocIdLabel");
        this.srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srcDocIdTextField.setEditable(false);
        this.srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcDocIdTextField.setName("srcDocIdTextField");
        this.srcDocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.viewSourceButton.setToolTipText("View Source");
        this.viewSourceButton.setPreferredSize(new Dimension(23, 23));
        // Delegates to doViewSourceButtonActionPerformed.
        this.viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        GroupLayout systemReferencePanelLayout = new GroupLayout(this.systemReferencePanel);
        this.systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcRecKeyLabel, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcRecKeyTextField, -1, 228, 32767)).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcFlgLabel, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcFlgTextField, -1, 228, 32767)).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcCodeLabel, -2, 120, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcCodeTextField, -1, 228, 32767))).addGap(18, 18, 18).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcLocIdLabel, -2, 145, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcLocIdTextField, -1, 225, 32767)).addGroup(systemReferencePanelLayout.createSequentialGroup().addComponent(this.srcDocIdLabel, -2, 145, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.srcDocIdTextField, -1, 225, 32767))).addGap(2, 2, 2).addComponent(this.viewSourceButton, -2, 23, -2).addGap(0, 0, 0)));
        systemReferencePanelLayout.setVerticalGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcFlgLabel, -2, 23, -2).addComponent(this.srcFlgTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcCodeLabel, -2, 23, -2).addComponent(this.srcCodeTextField, -2, 23, -2))).addGroup(systemReferencePanelLayout.createSequentialGroup().addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcLocIdLabel, -2, 23, -2).addComponent(this.srcLocIdTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcDocIdLabel, -2, 23, -2).addComponent(this.srcDocIdTextField, -2, 23, -2).addComponent(this.viewSourceButton, -2, 23, -2)))).addGap(2, 2, 2).addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.srcRecKeyLabel, -2, 23, -2).addComponent(this.srcRecKeyTextField, -2, 23, -2))));

        this.logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.logInformationPanel.setName("logInformationPanel");

        this.creatDateLabel.setFont(new Font("SansSerif", 1, 12));
        this.creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatDateLabel.setText("   Create date:");
        this.creatDateLabel.setMaximumSize(new Dimension(120, 23));
        this.creatDateLabel.setMinimumSize(new Dimension(120, 23));
        this.creatDateLabel.setName("creatDateLabel");
        this.creatDateLabel.setPreferredSize(new Dimension(120, 23));

        // The creation and last-update date pickers cannot be edited. They only show the bean's
        // dates.
        this.creatDateDatePicker.setEditable(false);
        this.creatDateDatePicker.setName("creatDateDatePicker");
        this.creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.creatUserIdLabel.setText("Creator:");
        this.creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.creatUserIdLabel.setName("creatUserIdLabel");
        this.creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.creatUserIdTextField.setEditable(false);
        this.creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.creatUserIdTextField.setName("creatUserIdTextField");
        this.creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        this.lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateLabel.setText("    Last update date:");
        this.lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateLabel.setName("lastupdateLabel");
        this.lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateDatePicker.setEditable(false);
        this.lastupdateDatePicker.setName("lastupdateDatePicker");
        this.lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        this.lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lastupdateUserIdLabel.setText("Last update by:");
        this.lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        this.lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        this.lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        this.lastupdateUserIdTextField.setEditable(false);
        this.lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        this.lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.recKeyLabel.setText("Rec Key:");
        this.recKeyLabel.setName("recKeyLabel");

        this.recKeyTextField.setEditable(false);
        this.recKeyTextField.setName("recKeyTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        this.timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        this.timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.timeStampLabel.setText("Time Stamp:");
        this.timeStampLabel.setName("timeStampLabel");

        this.timeStampTextField.setEditable(false);
        this.timeStampTextField.setName("timeStampTextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(this.logInformationPanel);
        this.logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatDateLabel, -2, 120, -2).addComponent(this.lastupdateLabel, -2, 120, -2).addComponent(this.recKeyLabel, -2, 120, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatDateDatePicker, -1, 212, 32767).addComponent(this.lastupdateDatePicker, -1, 212, 32767).addComponent(this.recKeyTextField, -1, 212, 32767)).addGap(18, 18, 18).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatUserIdLabel, -2, 145, -2).addComponent(this.timeStampLabel, -2, 145, -2).addComponent(this.lastupdateUserIdLabel, -2, 145, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.creatUserIdTextField, -1, 208, 32767).addComponent(this.lastupdateUserIdTextField, -1, 208, 32767).addComponent(this.timeStampTextField, -1, 208, 32767)).addGap(58, 58, 58)));
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.recKeyLabel, -2, 23, -2).addComponent(this.recKeyTextField, -2, 23, -2).addComponent(this.timeStampLabel, -2, 23, -2).addComponent(this.timeStampTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.creatDateLabel, -2, 23, -2).addComponent(this.creatDateDatePicker, -2, 23, -2).addComponent(this.creatUserIdLabel, -2, 23, -2).addComponent(this.creatUserIdTextField, -2, 23, -2)).addGap(2, 2, 2).addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.lastupdateLabel, -2, 23, -2).addComponent(this.lastupdateDatePicker, -2, 23, -2).addComponent(this.lastupdateUserIdLabel, -2, 23, -2).addComponent(this.lastupdateUserIdTextField, -2, 23, -2))));

        GroupLayout lowerPanelLayout = new GroupLayout(this.lowerPanel);
        this.lowerPanel.setLayout(lowerPanelLayout);
        // The four header panels share the full width and are stacked top to bottom at their
        // preferred heights with 2 pixel gaps.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.logInformationPanel, 0, -1, 32767).addComponent(this.systemReferencePanel, 0, -1, 32767).addComponent(this.morePanel, -1, -1, 32767).addComponent(this.basicInformationPanel, -1, -1, 32767));
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addComponent(this.basicInformationPanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.morePanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.systemReferencePanel, -2, -1, -2).addGap(2, 2, 2).addComponent(this.logInformationPanel, -2, -1, -2)));

        // The stacked header panels scroll inside the top part of the split pane.
        this.scrollPane.setViewportView(this.lowerPanel);

        this.voumasSplitPane.setTopComponent(this.scrollPane);

        this.tabbedPane.setFont(new Font("SansSerif", 1, 12));
        this.tabbedPane.setName("tabbedPane");

        this.voulinePanel.setName("taxDetailPanel");
        this.voulinePanel.setPreferredSize(new Dimension(761, 400));
        this.voulinePanel.setRequestFocusEnabled(false);

        this.voulineSplitPane.setBorder(null);
        // Inside the Line tab, the line table area gets 180 pixels above the analysis tab.
        this.voulineSplitPane.setDividerLocation(180);
        this.voulineSplitPane.setDividerSize(4);
        this.voulineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Starts with a model that has no rows and no columns.
        this.voulineTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.voulineScrollPane.setViewportView(this.voulineTable);

        this.totalLabel.setFont(new Font("SansSerif", 1, 12));
        this.totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalLabel.setText("Total:");
        this.totalLabel.setMaximumSize(new Dimension(80, 23));
        this.totalLabel.setMinimumSize(new Dimension(80, 23));
        this.totalLabel.setPreferredSize(new Dimension(80, 23));

        // Pure yellow (255, 255, 0) marks the non-editable total and balance fields. The clearing
        // totals on the Offset tab use the same colour.
        this.totalDrTextField.setBackground(new Color(255, 255, 0));
        this.totalDrTextField.setEditable(false);
        this.totalDrTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalDrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalDrTextField.setToolTipText("Total Dr");
        this.totalDrTextField.setMaximumSize(new Dimension(80, 23));
        this.totalDrTextField.setMinimumSize(new Dimension(80, 23));
        this.totalDrTextField.setPreferredSize(new Dimension(80, 23));

        this.totalCrTextField.setBackground(new Color(255, 255, 0));
        this.totalCrTextField.setEditable(false);
        this.totalCrTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalCrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalCrTextField.setToolTipText("Total Cr");
        this.totalCrTextField.setMaximumSize(new Dimension(80, 23));
        this.totalCrTextField.setMinimumSize(new Dimension(80, 23));
        this.totalCrTextField.setPreferredSize(new Dimension(80, 23));

        this.pbReverseButton.setFont(new Font("SansSerif", 1, 12));
        this.pbReverseButton.setText("Reverse");
        this.pbReverseButton.setMaximumSize(new Dimension(100, 23));
        this.pbReverseButton.setMinimumSize(new Dimension(100, 23));
        this.pbReverseButton.setPreferredSize(new Dimension(100, 23));
        // Delegates to doPbReverseButtonActionPerformed.
        this.pbReverseButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                pbReverseButtonActionPerformed(evt);
            }
        });

        this.balanceLabel.setFont(new Font("SansSerif", 1, 12));
        this.balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.balanceLabel.setText("Balance:");
        this.balanceLabel.setMaximumSize(new Dimension(80, 23));
        this.balanceLabel.setMinimumSize(new Dimension(80, 23));
        this.balanceLabel.setPreferredSize(new Dimension(80, 23));

        this.balanceTextField.setBackground(new Color(255, 255, 0));
        this.balanceTextField.setEditable(false);
        this.balanceTextField.setFont(new Font("SansSerif", 1, 12));
        this.balanceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.balanceTextField.setToolTipText("");
        this.balanceTextField.setMaximumSize(new Dimension(80, 23));
        this.balanceTextField.setMinimumSize(new Dimension(80, 23));
        this.balanceTextField.setPreferredSize(new Dimension(80, 23));

        GroupLayout voulinePanel2Layout = new GroupLayout(this.voulinePanel2);
        this.voulinePanel2.setLayout(voulinePanel2Layout);
        // The Reverse button stays at the left. A stretchable gap of 271 up to 32767 pixels pushes
        // the balance and the debit and credit totals to the right edge.
        voulinePanel2Layout.setHorizontalGroup(voulinePanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(voulinePanel2Layout.createSequentialGroup().addComponent(this.pbReverseButton, -2, 100, -2).addPreferredGap(ComponentPlacement.RELATED, 271, 32767).addComponent(this.balanceLabel, -2, 80, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.balanceTextField, -2, 80, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalLabel, -2, 80, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalDrTextField, -2, 80, -2).addGap(2, 2, 2).addComponent(this.totalCrTextField, -2, 80, -2)).addComponent(this.voulineEpbTableToolBar, -1, 785, 32767).addComponent(this.voulineScrollPane, Alignment.TRAILING, -1, 785, 32767));
        voulinePanel2Layout.setVerticalGroup(voulinePanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup().addComponent(this.voulineEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.voulineScrollPane, -1, 130, 32767).addGap(2, 2, 2).addGroup(voulinePanel2Layout.createParallelGroup(Alignment.CENTER).addComponent(this.pbReverseButton, -2, 23, -2).addComponent(this.totalLabel, -2, 23, -2).addComponent(this.totalDrTextField, -2, 23, -2).addComponent(this.totalCrTextField, -2, 23, -2).addComponent(this.balanceLabel, -2, 23, -2).addComponent(this.balanceTextField, -2, 23, -2))));

        this.voulineSplitPane.setLeftComponent(this.voulinePanel2);

        this.voulineanaTabbedPane.setFont(new Font("SansSerif", 1, 12));

        this.voulineanaPanel.setFont(new Font("SansSerif", 1, 12));
        this.voulineanaPanel.setName("taxDetailPanel");
        this.voulineanaPanel.setPreferredSize(new Dimension(761, 240));

        this.voulineanaTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.voulineanaScrollPane.setViewportView(this.voulineanaTable);

        this.pbDistributeButton.setFont(new Font("SansSerif", 1, 12));
        this.pbDistributeButton.setText("Distribute");
        this.pbDistributeButton.setMaximumSize(new Dimension(100, 23));
        this.pbDistributeButton.setMinimumSize(new Dimension(100, 23));
        this.pbDistributeButton.setPreferredSize(new Dimension(100, 23));
        // Delegates to doPbDistributeButtonActionPerformed.
        this.pbDistributeButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                pbDistributeButtonActionPerformed(evt);
            }
        });

        GroupLayout voulineanaPanelLayout = new GroupLayout(this.voulineanaPanel);
        this.voulineanaPanel.setLayout(voulineanaPanelLayout);
        // The Distribute button sits to the right of the analysis toolbar, on the same row.
        voulineanaPanelLayout.setHorizontalGroup(voulineanaPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(voulineanaPanelLayout.createSequentialGroup().addComponent(this.voulineanaEpbTableToolBar, -1, 672, 32767).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.pbDistributeButton, -2, 100, -2).addGap(2, 2, 2)).addComponent(this.voulineanaScrollPane, -1, 780, 32767));
        voulineanaPanelLayout.setVerticalGroup(voulineanaPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(voulineanaPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(voulineanaPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(this.pbDistributeButton, -2, 23, -2).addComponent(this.voulineanaEpbTableToolBar, -2, -1, -2)).addGap(2, 2, 2).addComponent(this.voulineanaScrollPane, -1, 150, 32767)));

        this.voulineanaTabbedPane.addTab("Analysis", this.voulineanaPanel);

        this.voulineSplitPane.setRightComponent(this.voulineanaTabbedPane);

        GroupLayout voulinePanelLayout = new GroupLayout(this.voulinePanel);
        this.voulinePanel.setLayout(voulinePanelLayout);
        voulinePanelLayout.setHorizontalGroup(voulinePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.voulineSplitPane, -1, 785, 32767));
        voulinePanelLayout.setVerticalGroup(voulinePanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.voulineSplitPane, -1, 393, 32767));

        this.tabbedPane.addTab("Line", this.voulinePanel);

        this.voutaxTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.voutaxScrollPane.setViewportView(this.voutaxTable);

        GroupLayout voutaxPanelLayout = new GroupLayout(this.voutaxPanel);
        this.voutaxPanel.setLayout(voutaxPanelLayout);
        voutaxPanelLayout.setHorizontalGroup(voutaxPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.voutaxEpbTableToolBar, -1, 785, 32767).addComponent(this.voutaxScrollPane, Alignment.TRAILING, -1, 785, 32767));
        voutaxPanelLayout.setVerticalGroup(voutaxPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(voutaxPanelLayout.createSequentialGroup().addComponent(this.voutaxEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.voutaxScrollPane, -1, 368, 32767)));

        this.tabbedPane.addTab("Tax", this.voutaxPanel);

        this.vouclrTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        this.vouclrScrollPane.setViewportView(this.vouclrTable);

        this.totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
        this.totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalCurrAmtLabel.setText("Total Clr Curr Amt:");

        this.totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
        this.totalCurrAmtTextField.setEditable(false);
        this.totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        this.totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.totalAmtLabel.setText("Total Clr  Amt:");

        this.totalAmtTextField.setBackground(new Color(255, 255, 0));
        this.totalAmtTextField.setEditable(false);
        this.totalAmtTextField.setFont(new Font("SansSerif", 1, 12));
        this.totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout vouclrPanelLayout = new GroupLayout(this.vouclrPanel);
        this.vouclrPanel.setLayout(vouclrPanelLayout);
        vouclrPanelLayout.setHorizontalGroup(vouclrPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.vouclrEpbTableToolBar, -1, 785, 32767).addComponent(this.vouclrScrollPane, Alignment.TRAILING, -1, 785, 32767).addGroup(Alignment.TRAILING, vouclrPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.totalCurrAmtLabel, -2, 140, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalCurrAmtTextField, -2, 100, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalAmtLabel, -2, 130, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.totalAmtTextField, -2, 100, -2)));
        // The clearing totals sit under the Offset table with an 8 pixel bottom margin.
        vouclrPanelLayout.setVerticalGroup(vouclrPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(vouclrPanelLayout.createSequentialGroup().addComponent(this.vouclrEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.vouclrScrollPane, -1, 335, 32767).addGap(2, 2, 2).addGroup(vouclrPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.totalCurrAmtTextField, -2, 23, -2).addComponent(this.totalCurrAmtLabel, -2, 23, -2).addComponent(this.totalAmtTextField, -2, 23, -2).addComponent(this.totalAmtLabel, -2, 23, -2)).addGap(8, 8, 8)));

        this.tabbedPane.addTab("Offset", this.vouclrPanel);

        this.voumasSplitPane.setRightComponent(this.tabbedPane);

        this.menuBar.setPreferredSize(new Dimension(47, 23));

        // The function menu follows the same document status as the toolbar and the status field.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), this.functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        this.menuBar.add(this.functionMenu);
        this.menuBar.add(this.generalFunctionMenu);

        setJMenuBar(this.menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.headerRecordNavigationToolBar, -1, 790, 32767).addComponent(this.voumasSplitPane, -1, 790, 32767));
        // The navigation toolbar keeps its preferred height and the split pane takes the rest,
        // starting at 636 pixels.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.headerRecordNavigationToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.voumasSplitPane, -1, 636, 32767)));

        // Activates every binding collected above at once, which pushes the bean's current values
        // into the fields.
        this.bindingGroup.bind();
    }

    /**
     * The header module must be set before the user can close the frame, because it is
     * dereferenced here without a check.
     */
    private void formInternalFrameClosing(final InternalFrameEvent evt) {
        this.onlineDocumentHeaderModule.doExit();
    }

    private void viewSourceButtonActionPerformed(final ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void pbReverseButtonActionPerformed(final ActionEvent evt) {
        doPbReverseButtonActionPerformed();
    }

    private void pbDistributeButtonActionPerformed(final ActionEvent evt) {
        doPbDistributeButtonActionPerformed();
    }

}
