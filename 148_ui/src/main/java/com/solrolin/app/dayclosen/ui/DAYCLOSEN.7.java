package com.solrolin.app.dayclosen.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.util.Map;

/**
 * Internal frame for the day-close document. The header fields are bound to a single Dayclosemas
 * bean, and the tabs below hold line, receipt, payment, other and item-sold tables with read-only
 * totals.
 */
public class DAYCLOSEN extends javax.swing.JInternalFrame implements EpbApplication{
    /**
     * Created once per frame and shared by the status converter and both name lookups, so every
     * lookup reads the same home org id.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private  OnlineDocumentHeaderModule onlineDocumentHeaderModule; 
    
    /**
     * Builds every component, adds each binding to bindingGroup, and calls bind() as the last
     * step. A binding added after that call is not bound by it and would need its own bind.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Dayclosemas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        dayclosemasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        masNoLabel = new javax.swing.JLabel();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        shopLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        masNoTextField = new javax.swing.JTextField();
        fyearLabel = new javax.swing.JLabel();
        posNoTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        daycloseSeqNoLabel = new javax.swing.JLabel();
        daycloseSeqNoTextField = new javax.swing.JTextField();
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
        vouPostKeyLabel = new javax.swing.JLabel();
        vouPostKeyTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        daycloselinePanel = new javax.swing.JPanel();
        daycloselineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        daycloselineScrollPane = new javax.swing.JScrollPane();
        daycloselineTable = new javax.swing.JTable();
        totalClosePayMoneyTextField = new javax.swing.JTextField();
        totalClosePayMoneyLabel = new javax.swing.JLabel();
        totalRoundAmtLabel = new javax.swing.JLabel();
        totalRoundAmtTextField = new javax.swing.JTextField();
        receiptPanel = new javax.swing.JPanel();
        receiptSplitPane = new javax.swing.JSplitPane();
        receipt2Panel = new javax.swing.JPanel();
        totalChangeTextField = new javax.swing.JTextField();
        totalReceiveTextField = new javax.swing.JTextField();
        totalPayMoneyLabel = new javax.swing.JLabel();
        totalGrantTotalTextField = new javax.swing.JTextField();
        totalPayMoneyTextField = new javax.swing.JTextField();
        totalReceiveLabel = new javax.swing.JLabel();
        totalChangeLabel = new javax.swing.JLabel();
        totalGrantTotalLabel = new javax.swing.JLabel();
        receiptEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        receiptScrollPane = new javax.swing.JScrollPane();
        receiptTable = new javax.swing.JTable();
        totalCommAmountTextField = new javax.swing.JTextField();
        totalCommAmountLabel = new javax.swing.JLabel();
        poslineTabbedPane = new javax.swing.JTabbedPane();
        poslinePanel = new javax.swing.JPanel();
        poslineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslineScrollPane = new javax.swing.JScrollPane();
        poslineTable = new javax.swing.JTable();
        paymentPanel = new javax.swing.JPanel();
        paymentSplitPane = new javax.swing.JSplitPane();
        paymentPanel1 = new javax.swing.JPanel();
        paymentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        paymentScrollPane = new javax.swing.JScrollPane();
        paymentTable = new javax.swing.JTable();
        totalPayReceiveLabel = new javax.swing.JLabel();
        totalPayReceiveTextField = new javax.swing.JTextField();
        totalPayChangeLabel = new javax.swing.JLabel();
        totalPayChangeTextField = new javax.swing.JTextField();
        totalPayPayMoneyLabel = new javax.swing.JLabel();
        totalPayPayMoneyTextField = new javax.swing.JTextField();
        daycloseotherTabbedPane = new javax.swing.JTabbedPane();
        daycloseotherPanel = new javax.swing.JPanel();
        daycloseotherEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        daycloseotherScrollPane = new javax.swing.JScrollPane();
        daycloseotherTable = new javax.swing.JTable();
        totalDrLabel = new javax.swing.JLabel();
        totalDrTextField = new javax.swing.JTextField();
        totalCrLabel = new javax.swing.JLabel();
        totalCrTextField = new javax.swing.JTextField();
        totalSubstractLabel = new javax.swing.JLabel();
        totalSubstractTextField = new javax.swing.JTextField();
        receiptSummaryPanel = new javax.swing.JPanel();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalSalesLabel = new javax.swing.JLabel();
        totalSalesTextField = new javax.swing.JTextField();
        totalReturnLabel = new javax.swing.JLabel();
        totalTaxLabel = new javax.swing.JLabel();
        totalReturnTextField = new javax.swing.JTextField();
        totalTaxTextField = new javax.swing.JTextField();
        totalReceiptLabel = new javax.swing.JLabel();
        totalReceiptTextField = new javax.swing.JTextField();
        totalSalesExTaxLabel = new javax.swing.JLabel();
        totalSalesExTaxTextField = new javax.swing.JTextField();
        totalReturnExTaxLabel = new javax.swing.JLabel();
        totalReturnExTaxTextField = new javax.swing.JTextField();
        poslineAllEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslineAllScrollPane = new javax.swing.JScrollPane();
        poslineAllTable = new javax.swing.JTable();
        totalDepositQtyLabel = new javax.swing.JLabel();
        totalDepositQtyTextField = new javax.swing.JTextField();
        totalDepositLabel = new javax.swing.JLabel();
        totalDepositTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        totalNetAmtTextField = new javax.swing.JTextField();
        totalNetAmtLabel = new javax.swing.JLabel();
        totalSalesQtyLabel = new javax.swing.JLabel();
        totalSalesQtyTextField = new javax.swing.JTextField();
        totalSalesTaxLabel = new javax.swing.JLabel();
        totalSalesTaxTextField = new javax.swing.JTextField();
        totalReturnQtyLabel = new javax.swing.JLabel();
        totalReturnQtyTextField = new javax.swing.JTextField();
        totalReturnTaxLabel = new javax.swing.JLabel();
        totalReturnTaxTextField = new javax.swing.JTextField();
        totalNetDepositLabel = new javax.swing.JLabel();
        totalNetDepositTextField = new javax.swing.JTextField();
        totalDepositTaxLabel = new javax.swing.JLabel();
        totalDepositTaxTextField = new javax.swing.JTextField();
        totalSalesReceiptLabel = new javax.swing.JLabel();
        totalSalesReceiptTextField = new javax.swing.JTextField();
        totalReturnReceiptLabel = new javax.swing.JLabel();
        totalReturnReceiptTextField = new javax.swing.JTextField();
        totalNetReceiptLabel = new javax.swing.JLabel();
        totalNetReceiptTextField = new javax.swing.JTextField();
        totalChargeQtyLabel = new javax.swing.JLabel();
        totalChargeQtyTextField = new javax.swing.JTextField();
        totalChargeAmtLabel = new javax.swing.JLabel();
        totalChargeAmtTextField = new javax.swing.JTextField();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        // The frame does not close by itself. The closing event goes to the listener below, which
        // hands the exit to formInternalFrameClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("DAYCLOSEN");
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            // This is the only listener event with a handler. The others are left empty on purpose
            // so that closing is the single hook.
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

        // Keeps the navigation toolbar's availability in step with componentEditable. Because the
        // binding is READ_WRITE, a change made on either side is copied to the other.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar gets the raw status flag of the bound record, which it can use to enable
        // actions per document state. The function menu gets the same flag further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        dayclosemasSplitPane.setBorder(null);
        // The header takes the top 131 pixels of the vertical split, and the tabs take the rest.
        // headerPanel prefers 277 pixels in height, so the header scrolls, and its vertical bar is
        // always shown.
        dayclosemasSplitPane.setDividerLocation(131);
        dayclosemasSplitPane.setDividerSize(4);
        dayclosemasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new java.awt.Dimension(768, 277));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id field is bound READ_WRITE but is not editable, so in practice it only
        // shows the bean value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // The date picker writes straight into docDate. Clearing the picker sets the bean's date
        // to null.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // Shows the status through SystemConstantConverter keyed on DAYCLOSEMAS / STATUS_FLG, so
        // the field holds the converted text rather than the stored code.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.SystemConstantConverter("DAYCLOSEMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        masNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setName("masNoLabel"); // NOI18N
        masNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The employee id is editable and is written back to the bean. The name field below
        // follows this text field rather than the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        // One-way READ from empIdTextField.text. Every change to the id text runs a lookup of the
        // EpEmp name by empId. An id with no match leaves the name to whatever the converter
        // returns for a miss.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(            new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name")
        {
            // The converter calls this before each query to add the orgId filter. The home org id
            // is read at that moment, not once when the binding is built.
            public void refreshAdditionalWhereClauseColumnPairs()
            {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames( new String[]
                {
                    "orgId"
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues( new Object[]
                {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png"))); // NOI18N
        // The EMP list of values writes its first column into empIdTextField, which then sets off
        // the name lookup above.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies the background colour of empIdTextField, so the remark area shows
        // the same colour as the employee field, for example when the employee field's editable
        // state changes it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("vslIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField.setName("vslIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Unlike the employee and department ids, the shop id has no name lookup. Its name comes
        // from the bean's own shopName property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopId}"), shopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopNameTextField.setName("vslIdNameTextField"); // NOI18N

        // shopName is a stored bean property and is editable. It is filled either by typing or by
        // the shop list of values at position 4.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopName}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png"))); // NOI18N
        // POSSHOP writes value 1 into the shop id and value 4 into the shop name. Both fields are
        // bean-bound, so both values reach the record.
        shopLovButton.setSpecifiedLovId("POSSHOP");
        shopLovButton.setTextFieldForValueAtPosition1(shopIdTextField);
        shopLovButton.setTextFieldForValueAtPosition4(shopNameTextField);

        masNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masNo}"), masNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // masNo is numeric in the bean. The LineNumber format handles the conversion between
        // number and text in both directions for this field.
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(masNoTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        fyearLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        fyearLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label is named fyearLabel, but it captions the POS number field.
        fyearLabel.setText("Pos No:");
        fyearLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        fyearLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        fyearLabel.setName("vslIdLabel"); // NOI18N
        fyearLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        posNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        posNoTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoTextField.setName("docIdTextField"); // NOI18N
        posNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // posNo is bound as plain text with no number converter, unlike masNo and daycloseSeqNo.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${posNo}"), posNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Dept Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("vslIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The department id is editable and bean-bound. The department name below follows this
        // text field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("vslIdNameTextField"); // NOI18N

        // Looks up the EpDept name by deptId within the home org whenever the id text changes. The
        // name field itself cannot be edited.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(            new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name")
        {
            // The orgId filter is built the same way as for the employee lookup, read fresh on
            // each query.
            public void refreshAdditionalWhereClauseColumnPairs()
            {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames( new String[]
                {
                    "orgId"
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues( new Object[]
                {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png"))); // NOI18N
        // The DEPT list of values fills only the id. The name comes from the lookup above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        daycloseSeqNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daycloseSeqNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daycloseSeqNoLabel.setText("Dayclose Seq No:");
        daycloseSeqNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        daycloseSeqNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        daycloseSeqNoLabel.setName("vslIdLabel"); // NOI18N
        daycloseSeqNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The sequence number is both non-editable and disabled, so it can never take focus. It
        // only displays the bean value through the number converter.
        daycloseSeqNoTextField.setEditable(false);
        daycloseSeqNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daycloseSeqNoTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daycloseSeqNoTextField.setEnabled(false);
        daycloseSeqNoTextField.setName("docIdTextField"); // NOI18N
        daycloseSeqNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // LineNumber conversion is used here for the same reason as for masNo, because the bean
        // holds a number.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daycloseSeqNo}"), daycloseSeqNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(daycloseSeqNoTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(25, 25, 25))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(daycloseSeqNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(daycloseSeqNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(masNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(fyearLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(posNoTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(masNoTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(shopNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)))))
                .addGap(2, 2, 2)
                .addComponent(shopLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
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
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(masNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(masNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fyearLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daycloseSeqNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daycloseSeqNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The creation and update audit fields are read-only pickers and text fields. They are
        // bound READ_WRITE, so they still reflect any change the bean makes.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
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

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key, time stamp and voucher post key are shown as text with no converter.
        // Each is displayed with the text conversion beansbinding applies to it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vouPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("recKeyLabel"); // NOI18N

        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addComponent(vouPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vouPostKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                            .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                            .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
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
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 773, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 302, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        dayclosemasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemJtabbed.setName("Line2"); // NOI18N

        daycloselinePanel.setName("taxDetailPanel"); // NOI18N
        daycloselinePanel.setRequestFocusEnabled(false);

        // The tables start with no rows and no columns. Nothing in this method gives them a
        // structure.
        daycloselineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

                },
                new String []
            {
              
            }
            ));
            daycloselineScrollPane.setViewportView(daycloselineTable);

            // None of the yellow total fields built below is bound in this method. They are not
            // editable, so only code can fill them.
            totalClosePayMoneyTextField.setEditable(false);
            totalClosePayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalClosePayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalClosePayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalClosePayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalClosePayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalClosePayMoneyLabel.setText("Pay Money:");

            totalRoundAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalRoundAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalRoundAmtLabel.setText("Round Amt:");

            totalRoundAmtTextField.setEditable(false);
            totalRoundAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalRoundAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalRoundAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            javax.swing.GroupLayout daycloselinePanelLayout = new javax.swing.GroupLayout(daycloselinePanel);
            daycloselinePanel.setLayout(daycloselinePanelLayout);
            daycloselinePanelLayout.setHorizontalGroup(
                daycloselinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(daycloselinePanelLayout.createSequentialGroup()
                    .addComponent(daycloselineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
                .addComponent(daycloselineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, daycloselinePanelLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalRoundAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalRoundAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalClosePayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(totalClosePayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
            );
            daycloselinePanelLayout.setVerticalGroup(
                daycloselinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(daycloselinePanelLayout.createSequentialGroup()
                    .addComponent(daycloselineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(daycloselineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addGroup(daycloselinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalRoundAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalRoundAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalClosePayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalClosePayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
            );

            itemJtabbed.addTab("Line", daycloselinePanel);

            receiptPanel.setName("taxDetailPanel"); // NOI18N
            receiptPanel.setRequestFocusEnabled(false);

            receiptSplitPane.setBorder(null);
            // Both the receipt and payment splits put their upper table at 180 pixels, with the
            // nested tabbed pane below it.
            receiptSplitPane.setDividerLocation(180);
            receiptSplitPane.setDividerSize(4);
            receiptSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

            totalChangeTextField.setEditable(false);
            totalChangeTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalChangeTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalChangeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalReceiveTextField.setEditable(false);
            totalReceiveTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalReceiveTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalReceiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalPayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalPayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalPayMoneyLabel.setText("Pay Money:");

            totalGrantTotalTextField.setEditable(false);
            totalGrantTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalGrantTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalGrantTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalPayMoneyTextField.setEditable(false);
            totalPayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalPayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalPayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalReceiveLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalReceiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalReceiveLabel.setText("Receive:");

            totalChangeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalChangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalChangeLabel.setText("Change:");

            totalGrantTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalGrantTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalGrantTotalLabel.setText("Grant Total:");

            receiptTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                  
                }
                ));
                receiptScrollPane.setViewportView(receiptTable);

                totalCommAmountTextField.setEditable(false);
                totalCommAmountTextField.setBackground(new java.awt.Color(255, 255, 0));
                totalCommAmountTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                totalCommAmountTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                totalCommAmountLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                totalCommAmountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                totalCommAmountLabel.setText("Comm Amount:");

                javax.swing.GroupLayout receipt2PanelLayout = new javax.swing.GroupLayout(receipt2Panel);
                receipt2Panel.setLayout(receipt2PanelLayout);
                receipt2PanelLayout.setHorizontalGroup(
                    receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, receipt2PanelLayout.createSequentialGroup()
                        .addContainerGap(581, Short.MAX_VALUE)
                        .addComponent(totalCommAmountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalCommAmountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, receipt2PanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(receiptScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                                .addComponent(receiptEpbTableToolBar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                                .addGroup(receipt2PanelLayout.createSequentialGroup()
                                    .addComponent(totalReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalGrantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalGrantTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGap(0, 0, 0)))
                );
                receipt2PanelLayout.setVerticalGroup(
                    receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, receipt2PanelLayout.createSequentialGroup()
                        .addContainerGap(157, Short.MAX_VALUE)
                        .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(totalCommAmountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalCommAmountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(receipt2PanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(receiptEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(receiptScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(totalReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalGrantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalGrantTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(25, 25, 25)))
                );

                receiptSplitPane.setLeftComponent(receipt2Panel);

                poslineTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

                poslinePanel.setFont(new java.awt.Font("SansSerif", 1, 12));
                poslinePanel.setName("taxDetailPanel"); // NOI18N
                poslinePanel.setPreferredSize(new java.awt.Dimension(761, 240));

                poslineTable.setModel(new javax.swing.table.DefaultTableModel(
                    new Object [][] {

                    },
                    new String [] {
                       
                    }
                    ));
                    poslineScrollPane.setViewportView(poslineTable);

                    javax.swing.GroupLayout poslinePanelLayout = new javax.swing.GroupLayout(poslinePanel);
                    poslinePanel.setLayout(poslinePanelLayout);
                    poslinePanelLayout.setHorizontalGroup(
                        poslinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(poslineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                        .addComponent(poslineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                    );
                    poslinePanelLayout.setVerticalGroup(
                        poslinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(poslinePanelLayout.createSequentialGroup()
                            .addComponent(poslineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, 0)
                            .addComponent(poslineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE))
                    );

                    poslineTabbedPane.addTab("Posline", poslinePanel);

                    receiptSplitPane.setRightComponent(poslineTabbedPane);

                    javax.swing.GroupLayout receiptPanelLayout = new javax.swing.GroupLayout(receiptPanel);
                    receiptPanel.setLayout(receiptPanelLayout);
                    receiptPanelLayout.setHorizontalGroup(
                        receiptPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(receiptPanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(receiptSplitPane)
                            .addGap(0, 0, 0))
                    );
                    receiptPanelLayout.setVerticalGroup(
                        receiptPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(receiptPanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(receiptSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
                    );

                    itemJtabbed.addTab("Receipt", receiptPanel);

                    paymentPanel.setName("taxDetailPanel"); // NOI18N
                    paymentPanel.setRequestFocusEnabled(false);

                    paymentSplitPane.setBorder(null);
                    paymentSplitPane.setDividerLocation(180);
                    paymentSplitPane.setDividerSize(4);
                    paymentSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

                    paymentTable.setModel(new javax.swing.table.DefaultTableModel(
                        new Object [][] {

                        },
                        new String [] {
                          
                        }
                        ));
                        paymentScrollPane.setViewportView(paymentTable);

                        totalPayReceiveLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayReceiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                        totalPayReceiveLabel.setText("Pay Receive:");

                        totalPayReceiveTextField.setEditable(false);
                        totalPayReceiveTextField.setBackground(new java.awt.Color(255, 255, 0));
                        totalPayReceiveTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayReceiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                        totalPayChangeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayChangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                        totalPayChangeLabel.setText("Pay Change:");

                        totalPayChangeTextField.setEditable(false);
                        totalPayChangeTextField.setBackground(new java.awt.Color(255, 255, 0));
                        totalPayChangeTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayChangeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                        totalPayPayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayPayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                        totalPayPayMoneyLabel.setText("Pay Money:");

                        totalPayPayMoneyTextField.setEditable(false);
                        totalPayPayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
                        totalPayPayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayPayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                        javax.swing.GroupLayout paymentPanel1Layout = new javax.swing.GroupLayout(paymentPanel1);
                        paymentPanel1.setLayout(paymentPanel1Layout);
                        paymentPanel1Layout.setHorizontalGroup(
                            paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGap(0, 785, Short.MAX_VALUE)
                            .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanel1Layout.createSequentialGroup()
                                    .addGap(0, 0, 0)
                                    .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(paymentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                                        .addComponent(paymentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, paymentPanel1Layout.createSequentialGroup()
                                            .addComponent(totalPayReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(totalPayReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(totalPayChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(totalPayChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(totalPayPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(totalPayPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap()))
                        );
                        paymentPanel1Layout.setVerticalGroup(
                            paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGap(0, 180, Short.MAX_VALUE)
                            .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanel1Layout.createSequentialGroup()
                                    .addGap(0, 0, 0)
                                    .addComponent(paymentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(paymentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                                    .addGap(2, 2, 2)
                                    .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(totalPayReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addContainerGap()))
                        );

                        paymentSplitPane.setLeftComponent(paymentPanel1);

                        daycloseotherTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

                        daycloseotherTable.setModel(new javax.swing.table.DefaultTableModel(
                            new Object [][] {

                            },
                            new String [] {
                                
                            }
                            ));
                            daycloseotherScrollPane.setViewportView(daycloseotherTable);

                            totalDrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalDrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalDrLabel.setText("Total Dr:");

                            totalDrTextField.setEditable(false);
                            totalDrTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalDrTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalDrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalCrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalCrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalCrLabel.setText("Total Cr:");

                            totalCrTextField.setEditable(false);
                            totalCrTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalCrTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalCrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalSubstractLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSubstractLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            // Per its label, this total is debit minus credit. For example, with
                            // Dr 900.00 and Cr 250.00 it would show 650.00.
                            totalSubstractLabel.setText("Total(Dr-Cr):");

                            totalSubstractTextField.setEditable(false);
                            totalSubstractTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalSubstractTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSubstractTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            javax.swing.GroupLayout daycloseotherPanelLayout = new javax.swing.GroupLayout(daycloseotherPanel);
                            daycloseotherPanel.setLayout(daycloseotherPanelLayout);
                            daycloseotherPanelLayout.setHorizontalGroup(
                                daycloseotherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(daycloseotherEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                                .addComponent(daycloseotherScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, daycloseotherPanelLayout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(totalDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalSubstractLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalSubstractTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                            );
                            daycloseotherPanelLayout.setVerticalGroup(
                                daycloseotherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(daycloseotherPanelLayout.createSequentialGroup()
                                    .addComponent(daycloseotherEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(daycloseotherScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                    .addGap(0, 0, 0)
                                    .addGroup(daycloseotherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(totalCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalSubstractTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalSubstractLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            );

                            daycloseotherTabbedPane.addTab("Other", daycloseotherPanel);

                            paymentSplitPane.setRightComponent(daycloseotherTabbedPane);

                            javax.swing.GroupLayout paymentPanelLayout = new javax.swing.GroupLayout(paymentPanel);
                            paymentPanel.setLayout(paymentPanelLayout);
                            paymentPanelLayout.setHorizontalGroup(
                                paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanelLayout.createSequentialGroup()
                                    .addComponent(paymentSplitPane)
                                    .addGap(0, 0, 0))
                            );
                            paymentPanelLayout.setVerticalGroup(
                                paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanelLayout.createSequentialGroup()
                                    .addComponent(paymentSplitPane)
                                    .addGap(0, 0, 0))
                            );

                            itemJtabbed.addTab("Payment Summary", paymentPanel);

                            receiptSummaryPanel.setName("taxDetailPanel"); // NOI18N
                            receiptSummaryPanel.setRequestFocusEnabled(false);

                            totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalQtyLabel.setText("Qty:");
                            totalQtyLabel.setToolTipText("Qty");

                            totalQtyTextField.setEditable(false);
                            totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalSalesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalSalesLabel.setText("Sales:");
                            totalSalesLabel.setToolTipText("Sales Amt");

                            totalSalesTextField.setEditable(false);
                            totalSalesTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalSalesTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalReturnLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalReturnLabel.setText("Return:");
                            totalReturnLabel.setToolTipText("Return Amt");

                            totalTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalTaxLabel.setText("Tax:");
                            totalTaxLabel.setToolTipText("Tax");

                            totalReturnTextField.setEditable(false);
                            totalReturnTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalReturnTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalTaxTextField.setEditable(false);
                            totalTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalReceiptLabel.setText("Receipt:");
                            totalReceiptLabel.setToolTipText("Receip");

                            totalReceiptTextField.setEditable(false);
                            totalReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalSalesExTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesExTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalSalesExTaxLabel.setText("Net Sales:");
                            totalSalesExTaxLabel.setToolTipText("Net Sales");

                            totalSalesExTaxTextField.setEditable(false);
                            totalSalesExTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalSalesExTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesExTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalReturnExTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnExTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalReturnExTaxLabel.setText("Net Return:");
                            totalReturnExTaxLabel.setToolTipText("Net Return");

                            totalReturnExTaxTextField.setEditable(false);
                            totalReturnExTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalReturnExTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnExTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            poslineAllTable.setModel(new javax.swing.table.DefaultTableModel(
                                new Object [][] {

                                },
                                new String [] {
                                    
                                }
                                ));
                                poslineAllScrollPane.setViewportView(poslineAllTable);

                                totalDepositQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalDepositQtyLabel.setText("Deposit Qty:");
                                totalDepositQtyLabel.setToolTipText("Deposit Qty");

                                totalDepositQtyTextField.setEditable(false);
                                totalDepositQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalDepositQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalDepositLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalDepositLabel.setText("Deposit:");
                                totalDepositLabel.setToolTipText("Deposit Amt");

                                totalDepositTextField.setEditable(false);
                                totalDepositTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalDepositTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalAmtLabel.setText("Amt:");
                                totalAmtLabel.setToolTipText("Amt");

                                totalAmtTextField.setEditable(false);
                                totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetAmtTextField.setEditable(false);
                                totalNetAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalNetAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalNetAmtLabel.setText("Net Amt:");
                                totalNetAmtLabel.setToolTipText("Net Amt");

                                totalSalesQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalSalesQtyLabel.setText("Sales Qty:");
                                totalSalesQtyLabel.setToolTipText("Sales Qty");

                                totalSalesQtyTextField.setEditable(false);
                                totalSalesQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalSalesQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalSalesTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalSalesTaxLabel.setText("Tax(Sales):");
                                totalSalesTaxLabel.setToolTipText("Tax(Sales)");

                                totalSalesTaxTextField.setEditable(false);
                                totalSalesTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalSalesTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalReturnQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalReturnQtyLabel.setText("Reture Qty:");
                                totalReturnQtyLabel.setToolTipText("Reture Qty");

                                totalReturnQtyTextField.setEditable(false);
                                totalReturnQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalReturnQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalReturnTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalReturnTaxLabel.setText("Tax(Return):");
                                totalReturnTaxLabel.setToolTipText("Tax(Return)");

                                totalReturnTaxTextField.setEditable(false);
                                totalReturnTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalReturnTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetDepositLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetDepositLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalNetDepositLabel.setText("Net Deposit:");
                                totalNetDepositLabel.setToolTipText("Net Deposit");

                                totalNetDepositTextField.setEditable(false);
                                totalNetDepositTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalNetDepositTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetDepositTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalDepositTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalDepositTaxLabel.setText("Tax(Deposit):");
                                totalDepositTaxLabel.setToolTipText("Tax(Deposit)");

                                totalDepositTaxTextField.setEditable(false);
                                totalDepositTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalDepositTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalSalesReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalSalesReceiptLabel.setText("Sales Receipt:");
                                totalSalesReceiptLabel.setToolTipText("Sales Receipt");

                                totalSalesReceiptTextField.setEditable(false);
                                totalSalesReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalSalesReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalReturnReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalReturnReceiptLabel.setText("Return Receipt:");
                                totalReturnReceiptLabel.setToolTipText("Return Receipt");

                                totalReturnReceiptTextField.setEditable(false);
                                totalReturnReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalReturnReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalNetReceiptLabel.setText("Net Receipt:");
                                // Per its tooltip, the net receipt is sales receipt minus return
                                // receipt. For example, 500.00 in sales receipts and 120.00 in
                                // return receipts would give 380.00.
                                totalNetReceiptLabel.setToolTipText("Sales Receipt - Return Receipt");

                                totalNetReceiptTextField.setEditable(false);
                                totalNetReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalNetReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalChargeQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalChargeQtyLabel.setText("PPCard Qty:");
                                totalChargeQtyLabel.setToolTipText("PPCard Qty");

                                totalChargeQtyTextField.setEditable(false);
                                totalChargeQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalChargeQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalChargeAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalChargeAmtLabel.setText("PPCard Amt:");
                                totalChargeAmtLabel.setToolTipText("PPCard Amt");

                                totalChargeAmtTextField.setEditable(false);
                                totalChargeAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalChargeAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                javax.swing.GroupLayout receiptSummaryPanelLayout = new javax.swing.GroupLayout(receiptSummaryPanel);
                                receiptSummaryPanel.setLayout(receiptSummaryPanelLayout);
                                receiptSummaryPanelLayout.setHorizontalGroup(
                                    receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalDepositQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReceiptLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalChargeQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeAmtTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalNetDepositLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalReturnExTaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesExTaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalNetAmtLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalReturnExTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalNetDepositTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesExTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalNetAmtTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalDepositTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalReturnTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalDepositTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalReturnTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                            .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                                .addComponent(totalReturnReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalReturnReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalNetReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalNetReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                    .addComponent(poslineAllScrollPane)
                                    .addComponent(poslineAllEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                );
                                receiptSummaryPanelLayout.setVerticalGroup(
                                    receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                        .addComponent(poslineAllEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(poslineAllScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalSalesQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesExTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesExTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalReturnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnExTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnExTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalDepositQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetDepositTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetDepositLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalChargeAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                .addComponent(totalChargeQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(totalChargeQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, 0))
                                );

                                itemJtabbed.addTab("Item Sold && Summary", receiptSummaryPanel);

                                dayclosemasSplitPane.setRightComponent(itemJtabbed);

                                menuBar.setName("menuBar"); // NOI18N

                                // The function menu receives the same status flag as the
                                // navigation toolbar, so both stay in step with the current
                                // record.
                                binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
                                bindingGroup.addBinding(binding);

                                menuBar.add(functionMenu);
                                menuBar.add(generalFunctionMenu);

                                setJMenuBar(menuBar);

                                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                                getContentPane().setLayout(layout);
                                layout.setHorizontalGroup(
                                    layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                                    .addComponent(dayclosemasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                                );
                                layout.setVerticalGroup(
                                    layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(dayclosemasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 583, Short.MAX_VALUE))
                                );

                                // Every binding above takes effect only from this call. Creating
                                // or moving a binding below this line would leave it unbound.
                                bindingGroup.bind();
                            }

                            /**
                             * Closing goes through onlineDocumentHeaderModule.doExit(). Because
                             * the close operation is DO_NOTHING, the frame is closed only if that
                             * call closes it.
                             */
                            private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                                onlineDocumentHeaderModule.doExit();
                            }

                            @Override
                            public Map<String, Object> getOutputs() {
                                 // Calling this always throws. Callers must not expect outputs
                                 // from this frame.
                                 throw new UnsupportedOperationException("Not supported yet.");
                            }
                            /**
                             * The editable flag that drives the navigation toolbar through the
                             * binding above.
                             */
                            private com.solrolin.epbbns.bean.BooleanBean componentEditable;
                            /**
                             * The single record that all header fields bind to. Replacing this
                             * reference after bind() would not rebind the fields, which would keep
                             * following the old object.
                             */
                            private com.bririren.pst.entity.Dayclosemas componentBindingSource;
                            public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
                            public javax.swing.JPanel paymentPanel1;
                            public javax.swing.JPanel basicInformationPanel;
                            public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
                            public javax.swing.JLabel createDateLabel;
                            public javax.swing.JLabel createUserIdLabel;
                            public javax.swing.JTextField createUserIdTextField;
                            public javax.swing.JLabel daycloseSeqNoLabel;
                            public javax.swing.JTextField daycloseSeqNoTextField;
                            public com.solrolin.epbdtm.util.EpbTableToolBar daycloselineEpbTableToolBar;
                            public javax.swing.JPanel daycloselinePanel;
                            public javax.swing.JScrollPane daycloselineScrollPane;
                            public javax.swing.JTable daycloselineTable;
                            public javax.swing.JSplitPane dayclosemasSplitPane;
                            public com.solrolin.epbdtm.util.EpbTableToolBar daycloseotherEpbTableToolBar;
                            public javax.swing.JPanel daycloseotherPanel;
                            public javax.swing.JScrollPane daycloseotherScrollPane;
                            public javax.swing.JTabbedPane daycloseotherTabbedPane;
                            public javax.swing.JTable daycloseotherTable;
                            public javax.swing.JLabel deptIdLabel;
                            public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
                            public javax.swing.JTextField deptIdTextField;
                            public javax.swing.JTextField deptNameTextField;
                            public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
                            public javax.swing.JLabel docDateLabel;
                            public javax.swing.JLabel docIdLabel;
                            public javax.swing.JTextField docIdTextField;
                            public javax.swing.JLabel empIdLabel;
                            public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
                            public javax.swing.JTextField empIdTextField;
                            public javax.swing.JTextField empNameTextField;
                            public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
                            public javax.swing.JLabel fyearLabel;
                            public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
                            public javax.swing.JPanel headerPanel;
                            public javax.swing.JTabbedPane itemJtabbed;
                            public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
                            public javax.swing.JLabel lastupdateLabel;
                            public javax.swing.JLabel lastupdateUserIdLabel;
                            public javax.swing.JTextField lastupdateUserIdTextField;
                            public javax.swing.JPanel logInformationPanel;
                            public javax.swing.JLabel masNoLabel;
                            public javax.swing.JTextField masNoTextField;
                            public javax.swing.JMenuBar menuBar;
                            public com.solrolin.epbdtm.util.EpbTableToolBar paymentEpbTableToolBar;
                            public javax.swing.JPanel paymentPanel;
                            public javax.swing.JScrollPane paymentScrollPane;
                            public javax.swing.JSplitPane paymentSplitPane;
                            public javax.swing.JTable paymentTable;
                            public javax.swing.JTextField posNoTextField;
                            public com.solrolin.epbdtm.util.EpbTableToolBar poslineAllEpbTableToolBar;
                            public javax.swing.JScrollPane poslineAllScrollPane;
                            public javax.swing.JTable poslineAllTable;
                            public com.solrolin.epbdtm.util.EpbTableToolBar poslineEpbTableToolBar;
                            public javax.swing.JPanel poslinePanel;
                            public javax.swing.JScrollPane poslineScrollPane;
                            public javax.swing.JTabbedPane poslineTabbedPane;
                            public javax.swing.JTable poslineTable;
                            public javax.swing.JLabel recKeyLabel;
                            public javax.swing.JTextField recKeyTextField;
                            public javax.swing.JPanel receipt2Panel;
                            public com.solrolin.epbdtm.util.EpbTableToolBar receiptEpbTableToolBar;
                            public javax.swing.JPanel receiptPanel;
                            public javax.swing.JScrollPane receiptScrollPane;
                            public javax.swing.JSplitPane receiptSplitPane;
                            public javax.swing.JPanel receiptSummaryPanel;
                            public javax.swing.JTable receiptTable;
                            public javax.swing.JLabel remarkLabel;
                            public javax.swing.JScrollPane remarkScrollPane;
                            public javax.swing.JTextArea remarkTextArea;
                            public javax.swing.JScrollPane scrollPane;
                            public javax.swing.JLabel shopIdLabel;
                            public javax.swing.JTextField shopIdTextField;
                            public com.solrolin.epblovext.ui.GeneralLovButton shopLovButton;
                            public javax.swing.JTextField shopNameTextField;
                            public javax.swing.JLabel statusFlgLabel;
                            public javax.swing.JTextField statusFlgTextField;
                            public javax.swing.JLabel timeStampLabel;
                            public javax.swing.JTextField timeStampTextField;
                            public javax.swing.JLabel totalAmtLabel;
                            public javax.swing.JTextField totalAmtTextField;
                            public javax.swing.JLabel totalChangeLabel;
                            public javax.swing.JTextField totalChangeTextField;
                            public javax.swing.JLabel totalChargeAmtLabel;
                            public javax.swing.JTextField totalChargeAmtTextField;
                            public javax.swing.JLabel totalChargeQtyLabel;
                            public javax.swing.JTextField totalChargeQtyTextField;
                            public javax.swing.JLabel totalClosePayMoneyLabel;
                            public javax.swing.JTextField totalClosePayMoneyTextField;
                            public javax.swing.JLabel totalCommAmountLabel;
                            public javax.swing.JTextField totalCommAmountTextField;
                            public javax.swing.JLabel totalCrLabel;
                            public javax.swing.JTextField totalCrTextField;
                            public javax.swing.JLabel totalDepositLabel;
                            public javax.swing.JLabel totalDepositQtyLabel;
                            public javax.swing.JTextField totalDepositQtyTextField;
                            public javax.swing.JLabel totalDepositTaxLabel;
                            public javax.swing.JTextField totalDepositTaxTextField;
                            public javax.swing.JTextField totalDepositTextField;
                            public javax.swing.JLabel totalDrLabel;
                            public javax.swing.JTextField totalDrTextField;
                            public javax.swing.JLabel totalGrantTotalLabel;
                            public javax.swing.JTextField totalGrantTotalTextField;
                            public javax.swing.JLabel totalNetAmtLabel;
                            public javax.swing.JTextField totalNetAmtTextField;
                            public javax.swing.JLabel totalNetDepositLabel;
                            public javax.swing.JTextField totalNetDepositTextField;
                            public javax.swing.JLabel totalNetReceiptLabel;
                            public javax.swing.JTextField totalNetReceiptTextField;
                            public javax.swing.JLabel totalPayChangeLabel;

}
