package com.solrolin.app.invinrn.ui;
import com.bririren.pst.entity.Invinrline;
import com.bririren.pst.entity.Invinrmas;
import com.bririren.pst.entity.Invinrref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

/**
 * Internal frame for one INVINRMAS header document, with its line, reference and assortment tables
 * shown in tabs below the header fields. As an EpbApplication it is a unit the hosting framework
 * can open.
 */
public class INVINRN extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Holds the home organisation used by the orgId filters on name lookups and by the currency
     * combo box. It is final so that the anonymous converters built in initComponents keep reading
     * this same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Not set anywhere in this class. The closing handler calls doExit on it, so it must be
     * assigned before the user can close the frame.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    /** Creates the form's components, their bindings and layouts. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every binding below is added to this group, and none is live until bindingGroup.bind()
        // runs at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // An empty Invinrmas that every header field binds to. The bindings follow this object, so
        // loading a record means changing its properties rather than replacing the reference.
        componentBindingSource = new Invinrmas();
        // In a GUI builder an empty immutable list is used. At runtime the list is observable so
        // that bound tables can see inserts and removals.
        invinrlineList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.ArrayList<Invinrline>());
        invinrrefList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.ArrayList<Invinrref>());
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        invinrmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        lowerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        invmoveIdLabel = new javax.swing.JLabel();
        invmoveIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dlyDateLabel = new javax.swing.JLabel();
        vslIdLabel = new javax.swing.JLabel();
        dlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        deptIdLabel = new javax.swing.JLabel();
        projIdLabel = new javax.swing.JLabel();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        invmoveIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        currIdLabel = new javax.swing.JLabel();
        currencyComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        empIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        deptIdTextField = new javax.swing.JTextField();
        empIdTextField = new javax.swing.JTextField();
        vslIdTextField = new javax.swing.JTextField();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        porjNameTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new javax.swing.JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        invmoveNameTextField = new javax.swing.JTextField();
        currRateTextField = new javax.swing.JTextField();
        statusFlgTextField = new javax.swing.JTextField();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        custIdLabel = new javax.swing.JLabel();
        custNameTextField = new javax.swing.JTextField();
        custIdTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        analysisPanel = new javax.swing.JPanel();
        glana1FlgLabe = new javax.swing.JLabel();
        glana6FlgLabel = new javax.swing.JLabel();
        glana2FlgLabel = new javax.swing.JLabel();
        glana4FlgLabel = new javax.swing.JLabel();
        glana7FlgLabel = new javax.swing.JLabel();
        glana3FlgLabel = new javax.swing.JLabel();
        glana8FlgLabel = new javax.swing.JLabel();
        glana9FlgLabel = new javax.swing.JLabel();
        glana5FlgLabel = new javax.swing.JLabel();
        glana10FlgLabel = new javax.swing.JLabel();
        anaId1TextField = new javax.swing.JTextField();
        anaId2TextField = new javax.swing.JTextField();
        anaId3TextField = new javax.swing.JTextField();
        anaId4TextField = new javax.swing.JTextField();
        anaId5TextField = new javax.swing.JTextField();
        anaId6TextField = new javax.swing.JTextField();
        anaId7TextField = new javax.swing.JTextField();
        anaId8TextField = new javax.swing.JTextField();
        anaId9TextField = new javax.swing.JTextField();
        anaId10TextField = new javax.swing.JTextField();
        anaId1LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana1NameTextField = new javax.swing.JTextField();
        anaId2LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana2NameTextField = new javax.swing.JTextField();
        anaId3LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana3NameTextField = new javax.swing.JTextField();
        anaId4LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana4NameTextField = new javax.swing.JTextField();
        anaId5LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana5NameTextField = new javax.swing.JTextField();
        anaId6LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana6NameTextField = new javax.swing.JTextField();
        anaId7LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana7NameTextField = new javax.swing.JTextField();
        anaId8LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana8NameTextField = new javax.swing.JTextField();
        anaId9LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana9NameTextField = new javax.swing.JTextField();
        anaId10LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        ana10NameTextField = new javax.swing.JTextField();
        referencePanel = new javax.swing.JPanel();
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
        tabbedPane = new javax.swing.JTabbedPane();
        invinrlinePanel = new javax.swing.JPanel();
        totalVolumnTextField = new javax.swing.JTextField();
        totalAmtTextField = new javax.swing.JTextField();
        totalWeightLabel = new javax.swing.JLabel();
        totalVolumnLabel = new javax.swing.JLabel();
        getTotalButton = new javax.swing.JButton();
        invinrlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        totalWeightTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        innerSplitPane = new javax.swing.JSplitPane();
        invinrlineScrollPane = new javax.swing.JScrollPane();
        invinrlineTable = new javax.swing.JTable();
        stkInfoScrollPane = new javax.swing.JScrollPane();
        stkInfoTable = new javax.swing.JTable();
        totalRetailNetLabel = new javax.swing.JLabel();
        totalRetailNetTextField = new javax.swing.JTextField();
        invinrrefPanel = new javax.swing.JPanel();
        invinrrefEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invinrrefScrollPane = new javax.swing.JScrollPane();
        invinrrefTable = new javax.swing.JTable();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        batchFunctionMenu = new com.solrolin.epbtls.internal.BatchFunctionMenu();

        setClosable(true);
        // With DO_NOTHING_ON_CLOSE, Swing does not close the frame by itself. Closing is left
        // entirely to formInternalFrameClosing, which can refuse to close, for example while there
        // are unsaved changes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("INVINRN");
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            // Only the closing event is handled. The other listener methods are empty because the
            // interface requires them.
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

        // The navigation toolbar follows the editable flag. Binding both directions means a change
        // made on either side is copied to the other.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"),
                headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar receives the document status so its buttons can follow it. The function
        // menus get the same status through bindings near the end of this method.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource,
                org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invinrmasSplitPane.setBorder(null);
        // A divider at 206 px shows about the top of the header. The rest of the header scrolls
        // inside scrollPane, which keeps a vertical bar at all times.
        invinrmasSplitPane.setDividerLocation(206);
        invinrmasSplitPane.setDividerSize(4);
        invinrmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(600, 508));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The field is read-only, but the binding is READ_WRITE, so anything the code writes into
        // it is copied back to docId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invmoveIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        invmoveIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invmoveIdLabel.setText("Inv move:");
        invmoveIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invmoveIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invmoveIdLabel.setName("invmoveIdLabel"); // NOI18N
        invmoveIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invmoveIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        invmoveIdTextField.setName("invmoveIdTextField"); // NOI18N
        invmoveIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invmoveId}"), invmoveIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // A cleared picker writes a null date back to docDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Dly date:");
        dlyDateLabel.setName("dlyDateLabel"); // NOI18N

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel:");
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dlyDate}"), dlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Each lookup button puts its first result column into the linked text field. That text
        // change then starts the name lookup bound to the field.
        invmoveIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        invmoveIdLovButton.setSpecifiedLovId("INVMOVEIN");
        invmoveIdLovButton.setTextFieldForValueAtPosition1(invmoveIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        // This is a one-way READ binding from the id field's text rather than from the entity. The
        // name refreshes whenever the id text changes, whether it is typed, picked or loaded, and
        // it is never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter turns the user id into a display name by a lookup. It does not change the
        // stored id.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currencyComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        // A null currId shows whatever the combo selected when it was built, instead of an empty
        // item. This value is captured once, at the moment this line runs.
        binding.setSourceNullValue(currencyComboBox.getSelectedItem());
        bindingGroup.addBinding(binding);
        // Gives the combo the home organisation so it can limit its currency list. Bound through
        // the path ${applicationHomeVariable.homeOrgId}, so the field must stay readable under
        // that name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currencyComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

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
        // The remark area copies the background of ourRefTextField. When the framework recolours
        // editable fields, the text area follows without being listed separately.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ourRefTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee:");
        empIdLabel.setName("startDateLabel"); // NOI18N

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("campaignIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("campaignIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslIdTextField.setName("campaignIdTextField"); // NOI18N
        vslIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("campaignIdLabel"); // NOI18N
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingTextField.setName("campaignIdTextField"); // NOI18N
        markingTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        porjNameTextField.setEditable(false);
        porjNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        porjNameTextField.setName("campaignIdTextField"); // NOI18N
        porjNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), porjNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name lookup is narrowed by orgId to the home organisation. The same id in
        // another organisation will not produce a name here.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // The query engine calls this before a lookup, so the home org is read at query time
            // and not when the converter is built. A change of home org therefore applies to the
            // next lookup.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("campaignIdTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("campaignIdTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The same orgId narrowing as for departments, applied to the marking name.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        invmoveNameTextField.setEditable(false);
        invmoveNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        invmoveNameTextField.setName("campaignIdTextField"); // NOI18N
        invmoveNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, invmoveIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), invmoveNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Invmove_Name));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName(""); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(68, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // When currRate is null or cannot be read, the field shows 1 instead of being blank. This
        // suits a multiplying rate, where 1 leaves amounts unchanged.
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        // The converter formats and parses the rate with the currency-rate pattern, for example
        // showing the stored value 7.8 as text and turning the typed text back into a number.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // A READ-only binding. The status code is displayed through its INVINRMAS.STATUS_FLG
        // system-constant description, so the text field never writes a description back into
        // statusFlg.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("INVINRMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setName("redKeyLabe"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdTextField.setName("redKeyTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeNameTextField.setName("redKeyTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Unlike the other name fields, this binding is READ_WRITE. The name field is not
        // editable, but any text set on it by code flows back through the converter towards
        // storeIdTextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Customer Id:");
        custIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custIdLabel.setName("vslIdLabel"); // NOI18N
        custIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Passes false as the fourth argument, unlike the three-argument lookups above. The orgId
        // filter is still applied as it is for departments.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("vslIdTextField"); // NOI18N
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custId}"), custIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The same configuration as the customer lookup, used for the supplier name.
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"}
                );

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()}
                );
            }
        });
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vslNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(ourRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(invmoveIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(invmoveNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(invmoveIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(markingNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(currencyComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(25, 25, 25))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(porjNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invmoveIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invmoveIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(currencyComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(porjNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        analysisPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        glana1FlgLabe.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana1FlgLabe.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana1FlgLabe.setText("Aanlysis Id1:");
        glana1FlgLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setName("glana1FlgLabe"); // NOI18N
        glana1FlgLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        glana6FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana6FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana6FlgLabel.setText("Aanlysis Id6:");
        glana6FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setName("glana6FlgLabel"); // NOI18N
        glana6FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana2FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana2FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana2FlgLabel.setText("Aanlysis Id2:");
        glana2FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setName("glana2FlgLabel"); // NOI18N
        glana2FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setRequestFocusEnabled(false);

        glana4FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana4FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana4FlgLabel.setText("Aanlysis Id4:");
        glana4FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setName("glana4FlgLabel"); // NOI18N
        glana4FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setRequestFocusEnabled(false);

        glana7FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana7FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana7FlgLabel.setText("Aanlysis Id7:");
        glana7FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setName("glana7FlgLabel"); // NOI18N
        glana7FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana3FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana3FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana3FlgLabel.setText("Aanlysis Id3:");
        glana3FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setName("glana3FlgLabel"); // NOI18N
        glana3FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setRequestFocusEnabled(false);

        glana8FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana8FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana8FlgLabel.setText("Aanlysis Id8:");
        glana8FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setName("glana8FlgLabel"); // NOI18N
        glana8FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana9FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana9FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana9FlgLabel.setText("Aanlysis Id9:");
        glana9FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setName("glana9FlgLabel"); // NOI18N
        glana9FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana5FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana5FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana5FlgLabel.setText("Aanlysis Id5:");
        glana5FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setName("glana5FlgLabel"); // NOI18N
        glana5FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setRequestFocusEnabled(false);

        glana10FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        glana10FlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        glana10FlgLabel.setText("Aanlysis Id10:");
        glana10FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setName("glana10FlgLabel"); // NOI18N
        glana10FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("accNameTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("accNameTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("accNameTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("accNameTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("accNameTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("accNameTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("accNameTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("accNameTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("accNameTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // Analysis buttons take a GLANAIDnn code instead of a lov id. Number n must match anaIdn,
        // or the wrong analysis list is used.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The analysis converter looks up names through the button it is given. Each anonymous
        // subclass must return the button with the same number as its text field, or the names
        // come from another analysis code.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana9NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout analysisPanelLayout = new javax.swing.GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(glana2FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana3FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana4FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana5FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana1FlgLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(anaId5TextField, 0, 0, Short.MAX_VALUE)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ana1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana4NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ana5NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(glana9FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana8FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana10FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana7FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana6FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(anaId10TextField, 0, 0, Short.MAX_VALUE)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ana6NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana7NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana8NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana9NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                    .addComponent(ana10NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana6FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana1FlgLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana2FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana7FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana3FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana8FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana4FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana9FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana9NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(glana5FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(glana10FlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana10NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        referencePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referencePanelLayout = new javax.swing.GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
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
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(analysisPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
            .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(275, 275, 275)
                    .addComponent(analysisPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(lowerPanel);

        invinrmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        invinrlinePanel.setName("invinrlinePanel"); // NOI18N
        invinrlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invinrlinePanel.setRequestFocusEnabled(false);

        // The yellow, read-only total fields are filled only by calculateTotals. They are not
        // bound to any data.
        totalVolumnTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalVolumnTextField.setEditable(false);
        totalVolumnTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalVolumnTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalWeightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalWeightLabel.setText("Weight:");

        totalVolumnLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalVolumnLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalVolumnLabel.setText("Volumn:");

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        // The button shows the Greek capital sigma (Σ). The tooltip gives its meaning, "Total".
        getTotalButton.setText("\u03a3");
        getTotalButton.setToolTipText("Total");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        totalWeightTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalWeightTextField.setEditable(false);
        totalWeightTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalWeightTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        innerSplitPane.setBorder(null);
        // The line table gets the first 600 px. The stock information table takes whatever space
        // is left.
        innerSplitPane.setDividerLocation(600);

        // The table starts empty, with no rows or columns. Its real model is expected to be set
        // outside this method.
        invinrlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invinrlineScrollPane.setViewportView(invinrlineTable);

        innerSplitPane.setLeftComponent(invinrlineScrollPane);

        stkInfoTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkInfoScrollPane.setViewportView(stkInfoTable);

        innerSplitPane.setRightComponent(stkInfoScrollPane);

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        javax.swing.GroupLayout invinrlinePanelLayout = new javax.swing.GroupLayout(invinrlinePanel);
        invinrlinePanel.setLayout(invinrlinePanelLayout);
        invinrlinePanelLayout.setHorizontalGroup(
            invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, invinrlinePanelLayout.createSequentialGroup()
                .addGroup(invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(invinrlinePanelLayout.createSequentialGroup()
                        .addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(invinrlinePanelLayout.createSequentialGroup()
                        .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalVolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalVolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, invinrlinePanelLayout.createSequentialGroup()
                .addComponent(invinrlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                .addContainerGap())
        );
        invinrlinePanelLayout.setVerticalGroup(
            invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invinrlinePanelLayout.createSequentialGroup()
                .addComponent(invinrlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalVolumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(invinrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalRetailNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The tab titles are fixed English strings and are not localised.
        tabbedPane.addTab("Line", invinrlinePanel);

        invinrrefTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invinrrefScrollPane.setViewportView(invinrrefTable);

        javax.swing.GroupLayout invinrrefPanelLayout = new javax.swing.GroupLayout(invinrrefPanel);
        invinrrefPanel.setLayout(invinrrefPanelLayout);
        invinrrefPanelLayout.setHorizontalGroup(
            invinrrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invinrrefEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(invinrrefScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invinrrefPanelLayout.setVerticalGroup(
            invinrrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invinrrefPanelLayout.createSequentialGroup()
                .addComponent(invinrrefEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invinrrefScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", invinrrefPanel);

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
            .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        invinrmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menus receive the document status so that they can follow it. These two
        // bindings must stay in bindingGroup to be active.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), batchFunctionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(invinrmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invinrmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE))
        );

        // Starts every binding at once. Each binding pulls its initial values from
        // componentBindingSource, so the source must already exist at this point.
        bindingGroup.bind();

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing is handed to doExit, which decides whether the frame really closes. Because of
     * DO_NOTHING_ON_CLOSE, the frame stays open unless doExit closes it.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        onlineDocumentHeaderModule.doExit();

    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * The sigma button recalculates the totals only when it is pressed. The yellow fields do not
     * update by themselves when lines change.
     */
    private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getTotalButtonActionPerformed
        calculateTotals();
    }//GEN-LAST:event_getTotalButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField ana10NameTextField;
    public javax.swing.JTextField ana1NameTextField;
    public javax.swing.JTextField ana2NameTextField;
    public javax.swing.JTextField ana3NameTextField;
    public javax.swing.JTextField ana4NameTextField;
    public javax.swing.JTextField ana5NameTextField;
    public javax.swing.JTextField ana6NameTextField;
    public javax.swing.JTextField ana7NameTextField;
    public javax.swing.JTextField ana8NameTextField;
    public javax.swing.JTextField ana9NameTextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JPanel analysisPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar assortmentEpbTableToolBar;
    public javax.swing.JPanel assortmentPanel;
    public javax.swing.JScrollPane assortmentScrollPane;
    public javax.swing.JTable assortmentTable;
    public javax.swing.JPanel basicInformationPanel;
    public com.solrolin.epbtls.internal.BatchFunctionMenu batchFunctionMenu;
    /**
     * The private header entity that all the field bindings use. Replacing this reference would
     * detach it from the existing bindings.
     */
    private Invinrmas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public com.solrolin.epbrui.CurrencyComboBox currencyComboBox;
    public javax.swing.JLabel custIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custNameTextField;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public org.jdesktop.swingx.JXDatePicker dlyDateDatePicker;
    public javax.swing.JLabel dlyDateLabel;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JButton getTotalButton;
    public javax.swing.JLabel glana10FlgLabel;
    public javax.swing.JLabel glana1FlgLabe;
    public javax.swing.JLabel glana2FlgLabel;
    public javax.swing.JLabel glana3FlgLabel;
    public javax.swing.JLabel glana4FlgLabel;
    public javax.swing.JLabel glana5FlgLabel;
    public javax.swing.JLabel glana6FlgLabel;
    public javax.swing.JLabel glana7FlgLabel;
    public javax.swing.JLabel glana8FlgLabel;
    public javax.swing.JLabel glana9FlgLabel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JSplitPane innerSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar invinrlineEpbTableToolBar;
    /**
     * The observable list of detail lines. Bound tables depend on edits going through this list so
     * they can see them.
     */
    private java.util.List<Invinrline> invinrlineList;
    public javax.swing.JPanel invinrlinePanel;
    public javax.swing.JScrollPane invinrlineScrollPane;
    public javax.swing.JTable invinrlineTable;
    public javax.swing.JSplitPane invinrmasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar invinrrefEpbTableToolBar;
    private java.util.List<Invinrref> invinrrefList;
    public javax.swing.JPanel invinrrefPanel;
    public javax.swing.JScrollPane invinrrefScrollPane;
    public javax.swing.JTable invinrrefTable;
    public javax.swing.JLabel invmoveIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton invmoveIdLovButton;
    public javax.swing.JTextField invmoveIdTextField;
    public javax.swing.JTextField invmoveNameTextField;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JLabel markingLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingNameTextField;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JTextField porjNameTextField;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
}
