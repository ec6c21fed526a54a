package com.solrolin.app.sbookingn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.util.Map;

public class SBOOKINGN extends javax.swing.JInternalFrame implements EpbApplication{

    final private ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Sbookingmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        sbookingmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        bookTypeLabel = new javax.swing.JLabel();
        remarkLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currIdLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        custshopIdLabel = new javax.swing.JLabel();
        custshopIdTextField = new javax.swing.JTextField();
        custshopIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        attnToLabel = new javax.swing.JLabel();
        attnToTextField = new javax.swing.JTextField();
        ccToLabel = new javax.swing.JLabel();
        ccToTextField = new javax.swing.JTextField();
        custRefLabel = new javax.swing.JLabel();
        custRefTextField = new javax.swing.JTextField();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        bookIdLabel = new javax.swing.JLabel();
        bookIdTextField = new javax.swing.JTextField();
        bookNameTextField = new javax.swing.JTextField();
        bookIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        bookTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        saletypeIdLabel = new javax.swing.JLabel();
        saletypeIdTextField = new javax.swing.JTextField();
        saletypeNameTextField = new javax.swing.JTextField();
        saletypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        qtyQuotaLabel = new javax.swing.JLabel();
        qtyQuotaTextField = new javax.swing.JTextField();
        amtQuotaLabel = new javax.swing.JLabel();
        amtQuotaTextField = new javax.swing.JTextField();
        startDateLabel = new javax.swing.JLabel();
        startDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cutoffDateLabel = new javax.swing.JLabel();
        cutoffDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        endDateLabel = new javax.swing.JLabel();
        endDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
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
        createDateLabel = new javax.swing.JLabel();
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        sbookinglinePanel = new javax.swing.JPanel();
        innerSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        sbookinglineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        sbookinglineScrollPane = new javax.swing.JScrollPane();
        sbookinglineTable = new javax.swing.JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        totalComQtyLabel = new javax.swing.JLabel();
        totalComQtyTextField = new javax.swing.JTextField();
        totalComAmtLabel = new javax.swing.JLabel();
        totalComAmtTextField = new javax.swing.JTextField();
        pbCopyButton = new javax.swing.JButton();
        lowerPanel = new javax.swing.JPanel();
        salesHistoreyDtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        salesHistoryDtlScrollPane = new javax.swing.JScrollPane();
        salesHistoryDtlTable = new javax.swing.JTable();
        getLineDetailButton = new javax.swing.JButton();
        autoCheckBox = new javax.swing.JCheckBox();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        // The frame never closes by itself. A close click only raises internalFrameClosing, which
        // hands the exit to the document module, so that module decides whether and when the frame
        // goes away.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SBOOKINGN");
        setName("JInternalFrame"); // NOI18N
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

        // The navigation toolbar's component availability follows componentEditable in both
        // directions, so toggling that bean enables or disables the toolbar's editing controls.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar also tracks the document's status flag, so the actions it offers change as
        // the loaded record's status changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        sbookingmasSplitPane.setBorder(null);
        // The top pane, the scrollable header, starts 206 pixels tall. The line and assortment
        // tabs take the rest.
        sbookingmasSplitPane.setDividerLocation(206);
        sbookingmasSplitPane.setDividerSize(4);
        sbookingmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header width does not jump when the
        // content starts to overflow.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        // A preferred height of 510 is larger than the 206-pixel divider position, so the header
        // scrolls inside its pane.
        headerPanel.setPreferredSize(new java.awt.Dimension(600, 510));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Header fields bind to componentBindingSource, and these bindings take effect only at
        // bindingGroup.bind() at the end of this method.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // This binding is read-only, so the translated text shown here is never written back into
        // statusFlg.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter turns the raw STATUS_FLG value into its system-constant text for table
        // SBOOKINGMAS, using the home settings held in applicationHomeVariable.
        binding.setConverter(new SystemConstantConverter("SBOOKINGMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // The user name is derived from the user id text field, not from the entity. Any change to
        // userIdTextField reruns the lookup, and the name is never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The employee id is editable and written back to the entity. The name field below is
        // derived from this text field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        // The name lookup reads from empIdTextField rather than the entity, so it refreshes
        // whenever the id text changes, including when the lookup button fills it in.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name"){
            // The employee lookup is also filtered by orgId. The value is read from
            // applicationHomeVariable each time the filter is refreshed, so the current home org
            // applies rather than the one at construction time.
            public void refreshAdditionalWhereClauseColumnPairs() {
            this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
            this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{SBOOKINGN.this.applicationHomeVariable.getHomeOrgId()});
        }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        // The button opens list "EMP" and puts the chosen value at position 1 into empIdTextField.
        // That then triggers the name lookup bound above.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        bookTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        bookTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bookTypeLabel.setText("Book Type:");
        bookTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        bookTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        bookTypeLabel.setName("vslIdLabel"); // NOI18N
        bookTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The currency is stored through the combo's selectedItem, so the entity holds whatever
        // item the combo reports for the chosen currency.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The combo's org comes from this frame's applicationHomeVariable.homeOrgId through an EL
        // path on this frame. applicationHomeVariable is a final field set at declaration, so it
        // already exists when this binding is created.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custshopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custshopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custshopIdLabel.setText("Customer Shop Id:");

        custshopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The customer shop id is editable and written back. nameTextField is a separate entity
        // field and is not looked up from this id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custshopId}"), custshopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custshopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        custshopIdLovButton.setTextFieldForValueAtPosition1(custshopIdTextField);
        // The customer shop lookup list is not fixed. Its list id is whatever book type is
        // selected, so changing the book type changes which list this button opens.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, bookTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), custshopIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remarks area copies ref1TextField's background. Any colouring applied to ref1, for
        // example to show editability, also appears on the remarks.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref1TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        attnToTextField.setName("docIdTextField"); // NOI18N
        attnToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel"); // NOI18N
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ccToTextField.setName("docIdTextField"); // NOI18N
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setName("permitNoLabel"); // NOI18N
        custRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        custRefTextField.setName("docIdTextField"); // NOI18N
        custRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custRef}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        bookIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        bookIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bookIdLabel.setText("Book Id:");

        bookIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${bookId}"), bookIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        bookNameTextField.setEditable(false);
        bookNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The book name is derived from the book id text and is never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, bookIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), bookNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Sbookmas_Name));
        bindingGroup.addBinding(binding);

        bookIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        bookIdLovButton.setSpecifiedLovId("SBOOKMAS");
        bookIdLovButton.setTextFieldForValueAtPosition1(bookIdTextField);

        bookTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo lists the system constants for column BOOK_TYPE of table SBOOKINGMAS. Its
        // selection is also the list id used by the customer shop lookup button.
        bookTypeComboBox.setSpecifiedColName("BOOK_TYPE");
        bookTypeComboBox.setSpecifiedTableName("SBOOKINGMAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${bookType}"), bookTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        saletypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        saletypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel"); // NOI18N
        saletypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        saletypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        saletypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${saletypeId}"), saletypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        saletypeNameTextField.setName("deptNameTextField"); // NOI18N
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The sale type name is derived read-only from the sale type id text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, saletypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saletypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);

        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setName("vslIdLabel"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setName("deptNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The store name comes from a lookup converter on the store id text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        qtyQuotaLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        qtyQuotaLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qtyQuotaLabel.setText("Qty Quota:");
        qtyQuotaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        qtyQuotaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        qtyQuotaLabel.setName("lineTypeLabel"); // NOI18N
        qtyQuotaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The quota fields are not editable here but are bound READ_WRITE, so values set
        // programmatically still reach the entity through the converter.
        qtyQuotaTextField.setEditable(false);
        qtyQuotaTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        qtyQuotaTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qtyQuotaTextField.setName("stkIdTextField"); // NOI18N
        qtyQuotaTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${qtyQuota}"), qtyQuotaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The quota is shown in the quantity number format. The converter is given the text field
        // itself, which it uses for display formatting.
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(qtyQuotaTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        amtQuotaLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        amtQuotaLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtQuotaLabel.setText("Amt Quota:");
        amtQuotaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        amtQuotaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        amtQuotaLabel.setName("lineTypeLabel"); // NOI18N
        amtQuotaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        amtQuotaTextField.setEditable(false);
        amtQuotaTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        amtQuotaTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtQuotaTextField.setName("stkIdTextField"); // NOI18N
        amtQuotaTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amtQuota}"), amtQuotaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The amount quota uses the amount format, which can differ from the quantity format
        // above.
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(amtQuotaTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        startDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        startDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        startDateLabel.setText("Start Date:");
        startDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setName("docDateLabel"); // NOI18N
        startDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        startDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        startDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // The start, cutoff and end dates are bound independently. No ordering between them is
        // enforced in this frame.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${startDate}"), startDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        cutoffDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cutoffDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cutoffDateLabel.setText("Cutoff Date:");
        cutoffDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cutoffDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cutoffDateLabel.setName("docDateLabel"); // NOI18N
        cutoffDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cutoffDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cutoffDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cutoffDate}"), cutoffDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        endDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        endDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        endDateLabel.setText("End Date:");
        endDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        endDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        endDateLabel.setName("docDateLabel"); // NOI18N
        endDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        endDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        endDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${endDate}"), endDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addComponent(ourRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                                            .addComponent(custRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                                            .addComponent(attnToTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(custshopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(bookIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(bookNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(bookIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(custshopIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(qtyQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ccToLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(startDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(endDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(bookTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(endDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(startDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(ccToTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(saletypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                                        .addGap(25, 25, 25))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap())))))))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(amtQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(amtQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(cutoffDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cutoffDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(bookTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(bookIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(qtyQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(amtQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(endDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cutoffDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cutoffDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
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
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        // The log fields are read-only in the UI. The entity supplies their values, and the
        // bindings would still write back any value set on them in code.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        // The record key and time stamp are shown only as text and cannot be edited.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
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
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        // The header stacks the basic, reference and log panels with 2-pixel gaps. Each keeps its
        // preferred height and stretches to full width.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 777, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 510, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        sbookingmasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemJtabbed.setName("Line2"); // NOI18N

        sbookinglinePanel.setName("taxDetailPanel"); // NOI18N
        sbookinglinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        sbookinglinePanel.setRequestFocusEnabled(false);

        innerSplitPane.setBorder(null);
        // The line table area starts 200 pixels tall. The sales history table fills the space
        // below it.
        innerSplitPane.setDividerLocation(200);
        innerSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        upperPanel.setName("taxDetailPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        upperPanel.setRequestFocusEnabled(false);

        // The table starts with an empty model with no rows or columns, so nothing appears until
        // another model is set on it.
        sbookinglineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sbookinglineScrollPane.setViewportView(sbookinglineTable);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Total Qty:");

        totalStkQtyTextField.setEditable(false);
        // The totals fields have a yellow background, bold font and no editing, which marks them
        // as computed display values.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalComQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalComQtyLabel.setText("Total Com Qty:");

        totalComQtyTextField.setEditable(false);
        totalComQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalComQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalComAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalComAmtLabel.setText("Total Com Amt:");

        totalComAmtTextField.setEditable(false);
        totalComAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalComAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        pbCopyButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbCopyButton.setText("Copy");
        // The tooltip states the button's intent: copy the suggested quantity into the UOM
        // quantity. The actual work is done by doAutoAssignButtonActionPerformed.
        pbCopyButton.setToolTipText("Copy sug qty to uom qty");
        pbCopyButton.setFocusable(false);
        pbCopyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbCopyButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sbookinglineScrollPane)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, upperPanelLayout.createSequentialGroup()
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(sbookinglineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(pbCopyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sbookinglineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbCopyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(sbookinglineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalComQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalComQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalComAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalComAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
        );

        innerSplitPane.setTopComponent(upperPanel);
        upperPanel.getAccessibleContext().setAccessibleParent(innerSplitPane);

        lowerPanel.setName("taxDetailPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        lowerPanel.setRequestFocusEnabled(false);

        salesHistoryDtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        salesHistoryDtlScrollPane.setViewportView(salesHistoryDtlTable);

        getLineDetailButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        getLineDetailButton.setText("Get Line Detail");
        getLineDetailButton.setFocusable(false);
        // This button reloads the details through refreshDetails.
        getLineDetailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getLineDetailButtonActionPerformed(evt);
            }
        });

        // The Auto checkbox has no listener of its own. Its state is only meaningful where other
        // code reads it.
        autoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        autoCheckBox.setText("Auto");
        autoCheckBox.setFocusable(false);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addComponent(getLineDetailButton)
                        .addGap(2, 2, 2)
                        .addComponent(autoCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(salesHistoreyDtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE))
                    .addComponent(salesHistoryDtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(autoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getLineDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salesHistoreyDtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(salesHistoryDtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE))
        );

        innerSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout sbookinglinePanelLayout = new javax.swing.GroupLayout(sbookinglinePanel);
        sbookinglinePanel.setLayout(sbookinglinePanelLayout);
        sbookinglinePanelLayout.setHorizontalGroup(
            sbookinglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sbookinglinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        sbookinglinePanelLayout.setVerticalGroup(
            sbookinglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sbookinglinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE))
        );

        // "Line" is added first, so it is the tab selected when the frame opens.
        itemJtabbed.addTab("Line", sbookinglinePanel);

        assortmentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assortmentScrollPane.setViewportView(assortmentTable);

        javax.swing.GroupLayout assortmentPanelLayout = new javax.swing.GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 509, Short.MAX_VALUE))
        );

        itemJtabbed.addTab("Assortment", assortmentPanel);

        sbookingmasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu also follows the document status flag, so its enabled functions change
        // together with the navigation toolbar's.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(sbookingmasSplitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sbookingmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The bindings are activated last so that every component, converter and layout is in
        // place before values start flowing. Bindings added after this call would not be bound by
        // it.
        bindingGroup.bind();
    }

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        // Closing is delegated entirely to the document module. The module must be assigned before
        // the user can close the frame.
        onlineDocumentHeaderModule.exitUI();
    }

    private void getLineDetailButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The "Get Line Detail" button does the same thing as calling refreshDetails directly.
        refreshDetails();
    }

    private void pbCopyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The Copy button runs the auto-assign routine and takes nothing from the event.
        doAutoAssignButtonActionPerformed();
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

   
    // Variables declaration - do not modify
    public javax.swing.JLabel amtQuotaLabel;
    public javax.swing.JTextField amtQuotaTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar assortmentEpbTableToolBar;
    public javax.swing.JPanel assortmentPanel;
    public javax.swing.JScrollPane assortmentScrollPane;
    public javax.swing.JTable assortmentTable;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JCheckBox autoCheckBox;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel bookIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton bookIdLovButton;
    public javax.swing.JTextField bookIdTextField;
    public javax.swing.JTextField bookNameTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox bookTypeComboBox;
    public javax.swing.JLabel bookTypeLabel;
    public javax.swing.JLabel ccToLabel;
    public javax.swing.JTextField ccToTextField;
    private com.bririren.pst.entity.Sbookingmas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JLabel custRefLabel;
    public javax.swing.JTextField custRefTextField;
    public javax.swing.JLabel custshopIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custshopIdLovButton;
    public javax.swing.JTextField custshopIdTextField;
    public org.jdesktop.swingx.JXDatePicker cutoffDateDatePicker;
    public javax.swing.JLabel cutoffDateLabel;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public org.jdesktop.swingx.JXDatePicker endDateDatePicker;
    public javax.swing.JLabel endDateLabel;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JButton getLineDetailButton;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JSplitPane innerSplitPane;
    public javax.swing.JTabbedPane itemJtabbed;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JButton pbCopyButton;
    public javax.swing.JLabel qtyQuotaLabel;
    public javax.swing.JTextField qtyQuotaTextField;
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
    public com.solrolin.epbdtm.util.EpbTableToolBar salesHistoreyDtlEpbTableToolBar;
    public javax.swing.JScrollPane salesHistoryDtlScrollPane;
    public javax.swing.JTable salesHistoryDtlTable;
    public javax.swing.JLabel saletypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton saletypeIdLovButton;
    public javax.swing.JTextField saletypeIdTextField;
    public javax.swing.JTextField saletypeNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar sbookinglineEpbTableToolBar;
    public javax.swing.JPanel sbookinglinePanel;
    public javax.swing.JScrollPane sbookinglineScrollPane;
    public javax.swing.JTable sbookinglineTable;
    public javax.swing.JSplitPane sbookingmasSplitPane;
    public javax.swing.JScrollPane scrollPane;
    public org.jdesktop.swingx.JXDatePicker startDateDatePicker;
    public javax.swing.JLabel startDateLabel;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField storeNameTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel totalComAmtLabel;
    public javax.swing.JTextField totalComAmtTextField;
    public javax.swing.JLabel totalComQtyLabel;
    public javax.swing.JTextField totalComQtyTextField;
    public javax.swing.JLabel totalStkQtyLabel;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration
}
