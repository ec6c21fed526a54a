package com.solrolin.app.pkln.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Dialog for querying lines by document, date, stock, status, location, source, department,
 * project, store and customer, and for transferring the checked rows. It also holds a collapsible
 * panel for carton, container id and scan entry.
 */
public class PklTransferDialog extends JDialog implements EpbApplication {
    /**
     * Created by the field initializer, so it already exists when initComponents runs. The
     * org-filtered converters read it each time they refresh their where clause.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * The combo boxes and their DefaultComboBoxModel are used as raw types, which would otherwise
     * raise unchecked warnings.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        bindingGroup = new BindingGroup();

        mainPanel = new javax.swing.JPanel();
        criteriaPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        docIdFromLabel = new javax.swing.JLabel();
        docIdFromTextField = new javax.swing.JTextField();
        docIdFromButton = new javax.swing.JButton();
        docIdToLabel = new javax.swing.JLabel();
        docIdToTextField = new javax.swing.JTextField();
        docIdToButton = new javax.swing.JButton();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new JXDatePicker();
        stkIdFromLabel = new javax.swing.JLabel();
        stkIdFromTextField = new javax.swing.JTextField();
        stkIdToLabel = new javax.swing.JLabel();
        stkIdToTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        statusConstantComboBox = new GeneralSystemConstantComboBox();
        locationLabel = new javax.swing.JLabel();
        sourceLabel = new javax.swing.JLabel();
        sourceComboBox = new javax.swing.JComboBox();
        deptIdLabel = new javax.swing.JLabel();
        projIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        queryButton = new javax.swing.JButton();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        docId2ComboBox = new javax.swing.JComboBox();
        docIdComboBox = new javax.swing.JComboBox();
        tablePanel = new javax.swing.JPanel();
        transpklEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        transpklScrollPane = new javax.swing.JScrollPane();
        transpklTable = new javax.swing.JTable();
        totalTransQtyLabel = new javax.swing.JLabel();
        totalTransQtyTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        diffQtyLabel = new javax.swing.JLabel();
        diffQtyTextField = new javax.swing.JTextField();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();
        copyQtyButton = new javax.swing.JButton();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        scanningTaskPane = new org.jdesktop.swingx.JXTaskPane();
        scanningPanel = new javax.swing.JPanel();
        dualLabel5 = new javax.swing.JLabel();
        containerIdLabel = new javax.swing.JLabel();
        containerIdTextField = new javax.swing.JTextField();
        getIdButton = new javax.swing.JButton();
        dualLabel6 = new javax.swing.JLabel();
        scanningTextField = new javax.swing.JTextField();
        scanningLabel = new javax.swing.JLabel();
        cartonLabel = new javax.swing.JLabel();
        cartonTextField = new javax.swing.JTextField();
        cartonLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cartonNameTextField = new javax.swing.JTextField();

        // Closing the window does nothing by itself. The listener below sends the close through
        // the same exit routine as the Exit button, so both paths behave the same.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        criteriaPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        docIdFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdFromLabel.setText("Doc Id From:");
        docIdFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdFromLabel.setName("docIdFromLabel"); // NOI18N
        docIdFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdFromTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdFromTextField.setName("docIdFromTextField"); // NOI18N
        docIdFromTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdFromButton.setFont(new java.awt.Font("Arial", 1, 12));
        docIdFromButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/edit-find.png"))); // NOI18N
        docIdFromButton.setToolTipText("Query");
        docIdFromButton.setMaximumSize(new java.awt.Dimension(23, 23));
        docIdFromButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docIdFromButton.setName("docIdFromButton"); // NOI18N
        docIdFromButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docIdFromButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                docIdFromButtonActionPerformed(evt);
            }
        });

        docIdToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdToLabel.setText("Doc Id To:");
        docIdToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdToLabel.setName("docIdToLabel"); // NOI18N
        docIdToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdToTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdToTextField.setName("docIdToTextField"); // NOI18N
        docIdToTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdToButton.setFont(new java.awt.Font("Arial", 1, 12));
        docIdToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/edit-find.png"))); // NOI18N
        docIdToButton.setToolTipText("Quick View");
        docIdToButton.setMaximumSize(new java.awt.Dimension(23, 23));
        docIdToButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docIdToButton.setName("docIdToButton"); // NOI18N
        docIdToButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docIdToButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                docIdToButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        stkIdFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdFromLabel.setText("Stk Id From:");
        stkIdFromLabel.setName("dateFromLabel"); // NOI18N

        stkIdFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdFromTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdFromTextField.setName("docIdFromTextField"); // NOI18N
        stkIdFromTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkIdToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdToLabel.setText("Stk Id To:");
        stkIdToLabel.setName("dateFromLabel"); // NOI18N

        stkIdToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdToTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdToTextField.setName("docIdToTextField"); // NOI18N
        stkIdToTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The status choices are the system constants for column STATUS_FLG of table ENQDOC. Both
        // the column and the table name are needed to pick the set.
        statusConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusConstantComboBox.setSpecifiedTableName("ENQDOC");

        locationLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        locationLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locationLabel.setText("Location:");
        locationLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locationLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locationLabel.setName("docId2Label"); // NOI18N
        locationLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sourceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sourceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sourceLabel.setText("Source:");
        sourceLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sourceLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sourceLabel.setName("docId2Label"); // NOI18N
        sourceLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sourceComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        sourceComboBox.setPreferredSize(new java.awt.Dimension(29, 23));

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("dateFromLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("dateToLabel"); // NOI18N

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        deptNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // READ strategy: typing in the department id updates the read-only name field, and the
        // name never writes back to the id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up the name column of EpDept by deptId. The extra orgId condition limits the match
        // to the home org, so an id from another org shows no name.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                // The names and values arrays are matched by position. They must stay the same
                // length and in the same order.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        // A binding added to the group takes part only in the bind() call at the end. Adding one
        // after that call leaves it unbound.
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        // Choosing a value from the list fills deptIdTextField. That change drives the binding
        // above and refreshes the shown name.
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setName("projNameTextField"); // NOI18N
        projNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Project names come from the shared factory converter and have no org filter here, unlike
        // department and customer.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("dateToLabel"); // NOI18N

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdTextField.setName("projIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setName("projNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locIdTextField.setName("deptIdTextField"); // NOI18N

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locNameTextField.setName("deptIdTextField"); // NOI18N

        // This is the only READ_WRITE binding. Edits made to locNameTextField can flow back
        // through the converter into locIdTextField, while the other name fields only receive
        // values.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        locIdLovButton.setSpecifiedLovId("LOC");
        // The list selection lands in locIdTextField, and the READ_WRITE binding then updates the
        // name field.
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Cust Id:");
        custIdLabel.setName("dateFromLabel"); // NOI18N

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("deptIdTextField"); // NOI18N

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setName("deptNameTextField"); // NOI18N
        custNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Customer name lookup is filtered by the home org, the same way as the department lookup.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        custIdLovButton.setSpecifiedLovId("CUSTOMER");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        // Comparison choices for the upper document id bound. The first entry, "<=", is selected
        // by default.
        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        // Comparison choices for the lower document id. The first entry, "=", is the default, and
        // "LIKE" allows pattern matching.
        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "=", ">=", "<=", "LIKE" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 583, Short.MAX_VALUE)
                .addGap(233, 233, 233))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locationLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(locNameTextField, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE))
                            .addComponent(statusConstantComboBox, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdToTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                                    .addComponent(docIdFromTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)))))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(sourceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sourceComboBox, 0, 198, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(docIdFromButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                            .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                            .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdToTextField, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                            .addComponent(stkIdFromTextField, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(custIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Two sequential groups run side by side. The second one places the date-to and stock-to
        // row beside the doc-id-to row.
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docIdToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(locationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(sourceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sourceComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(docIdFromButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkIdToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        tablePanel.setName("upperPanel"); // NOI18N
        tablePanel.setPreferredSize(new java.awt.Dimension(700, 258));

        // The table starts with no columns and no rows. Any code that reads a column by index must
        // wait until a real model has been set.
        transpklTable.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {

            }));

            transpklScrollPane.setViewportView(transpklTable);

            totalTransQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalTransQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalTransQtyLabel.setText("Total Trans Qty:");
            totalTransQtyLabel.setToolTipText("Total Trans Qty");

            totalTransQtyTextField.setEditable(false);
            // The total fields are read-only and highlighted in yellow. Their values come only
            // from code.
            totalTransQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalTransQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalTransQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

            totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalQtyLabel.setText("Total Qty:");
            totalQtyLabel.setToolTipText("Total Qty");

            totalQtyTextField.setEditable(false);
            totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

            diffQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            diffQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            diffQtyLabel.setText("Diff Qty:");
            diffQtyLabel.setToolTipText("Diff Qty");

            diffQtyTextField.setEditable(false);
            diffQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
            diffQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            diffQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

            GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
            tablePanel.setLayout(tablePanelLayout);
            // The leading container gap can stretch, so it takes up extra width and keeps the
            // three total pairs pressed to the right edge.
            tablePanelLayout.setHorizontalGroup(
                tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(transpklEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addComponent(transpklScrollPane, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addGroup(tablePanelLayout.createSequentialGroup()
                    .addContainerGap(246, Short.MAX_VALUE)
                    .addComponent(totalTransQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalTransQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(diffQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(diffQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            );
            tablePanelLayout.setVerticalGroup(
                tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tablePanelLayout.createSequentialGroup()
                    .addComponent(transpklEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(transpklScrollPane)
                    .addGap(2, 2, 2)
                    .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalTransQtyLabel)
                        .addComponent(totalTransQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyLabel)
                        .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(diffQtyLabel)
                        .addComponent(diffQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4))
            );

            buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            buttonPanel.setName("upperPanel"); // NOI18N

            dualLabel3.setName("dualLabel1"); // NOI18N

            transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            transferButton.setText("Transfer");
            transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
            transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
            transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
            transferButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    transferButtonActionPerformed(evt);
                }
            });

            exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            exitButton.setText("Exit");
            exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
            exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
            exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
            exitButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    exitButtonActionPerformed(evt);
                }
            });

            dualLabel4.setName("dualLabel2"); // NOI18N

            selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
            selectionCheckBox.setText("Select All");
            selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
            selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
            selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
            selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    selectionCheckBoxActionPerformed(evt);
                }
            });

            copyQtyButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            copyQtyButton.setText("Copy");
            copyQtyButton.setToolTipText("Copy Qty");
            copyQtyButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    copyQtyButtonActionPerformed(evt);
                }
            });

            GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
            buttonPanel.setLayout(buttonPanelLayout);
            // The stretchable gap after the checkbox keeps Copy, Transfer and Exit aligned right
            // while Select All stays on the left.
            buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 436, Short.MAX_VALUE)
                    .addComponent(copyQtyButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
            );
            buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel3)
                    .addGap(4, 4, 4)
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(copyQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                    .addComponent(dualLabel4))
            );

            taskPaneContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());

            scanningTaskPane.setTitle("Line Container");
            // The line container section starts collapsed and opens only when the user expands it.
            scanningTaskPane.setCollapsed(true);
            taskPaneContainer.add(scanningTaskPane);

            scanningPanel.setPreferredSize(new java.awt.Dimension(300, 32));

            containerIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            containerIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            containerIdLabel.setText("Container Id:");
            containerIdLabel.setPreferredSize(new java.awt.Dimension(100, 23));

            containerIdTextField.setBackground(new java.awt.Color(255, 255, 0));
            containerIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            containerIdTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));
            containerIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

            getIdButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            getIdButton.setMaximumSize(new java.awt.Dimension(90, 23));
            getIdButton.setMinimumSize(new java.awt.Dimension(90, 23));
            getIdButton.setPreferredSize(new java.awt.Dimension(90, 23));
            getIdButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    getIdButtonActionPerformed(evt);
                }
            });

            scanningTextField.setBackground(new java.awt.Color(51, 255, 0));
            scanningTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            // A JTextField fires its action when Enter is pressed. A scanner that sends Enter
            // after each code therefore triggers the scan handler once per scan.
            scanningTextField.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    scanningTextFieldActionPerformed(evt);
                }
            });

            scanningLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            scanningLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            scanningLabel.setText("Scanning:");

            cartonLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            cartonLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            cartonLabel.setText("Carton:");
            cartonLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            cartonLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            cartonLabel.setName("cartonLabel"); // NOI18N
            cartonLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            cartonTextField.setBackground(new java.awt.Color(255, 255, 0));
            cartonTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cartonTextField.setName("cartonTextField"); // NOI18N

            cartonLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
            cartonLovButton.setSpecifiedLovId("WHPACKAGE");
            // The chosen package id goes into cartonTextField, and the binding below fills the
            // carton name from Whpackage.
            cartonLovButton.setTextFieldForValueAtPosition1(cartonTextField);

            cartonNameTextField.setBackground(new java.awt.Color(255, 255, 0));
            cartonNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cartonNameTextField.setName("cartonTextField"); // NOI18N

            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cartonTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cartonNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Whpackage_Name));
            bindingGroup.addBinding(binding);

            GroupLayout scanningPanelLayout = new GroupLayout(scanningPanel);
            scanningPanel.setLayout(scanningPanelLayout);
            scanningPanelLayout.setHorizontalGroup(
                scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addGroup(scanningPanelLayout.createSequentialGroup()
                    .addComponent(cartonLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cartonTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(cartonNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(cartonLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(containerIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(containerIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(getIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
            );
            scanningPanelLayout.setVerticalGroup(
                scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(scanningPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel5)
                    .addGap(4, 4, 4)
                    .addGroup(scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cartonLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cartonTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cartonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cartonLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(containerIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(containerIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                    .addComponent(dualLabel6))
            );

            taskPaneContainer.add(scanningPanel);

            GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
            mainPanel.setLayout(mainPanelLayout);
            mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(taskPaneContainer, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
            );
            // In the vertical layout, tablePanel is the only panel allowed to grow. Extra height
            // goes to the table, and the criteria, button and task panes keep their preferred
            // heights.
            mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(taskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            );

            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

            // Activates every binding added above. It must come after all addBinding calls so that
            // the name fields are filled from the starting id text.
            bindingGroup.bind();

            // Sizes the dialog to the preferred sizes of the layout. Any component size changed
            // after this point does not resize the window until pack is called again.
            pack();
        }

        /**
         * Each handler below only passes the event on to a do-method, so the behaviour can change
         * without touching the layout code.
         */
        private void docIdFromButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_docIdFromButtonActionPerformed
            doDocIdFromButtonActionPerformed();
        }//GEN-LAST:event_docIdFromButtonActionPerformed

        private void docIdToButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_docIdToButtonActionPerformed
            doDocIdToButtonActionPerformed();
        }//GEN-LAST:event_docIdToButtonActionPerformed

        private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
            doTransferButtonActionPerformed();
        }//GEN-LAST:event_transferButtonActionPerformed

        private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
            doExitButtonActionPerformed();
        }//GEN-LAST:event_exitButtonActionPerformed

        private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
            doSelectionCheckBoxActionPerformed();
        }//GEN-LAST:event_selectionCheckBoxActionPerformed

        /**
         * Window close reuses the Exit handler. Any cleanup or confirmation added there also
         * applies to the title-bar close.
         */
        private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
            doExitButtonActionPerformed();
        }//GEN-LAST:event_formWindowClosing

        private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
            doQueryButtonActionPerformed();
        }//GEN-LAST:event_queryButtonActionPerformed

        private void copyQtyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyQtyButtonActionPerformed
            doCopyQtyButtonActionPerformed();
        }//GEN-LAST:event_copyQtyButtonActionPerformed

        private void scanningTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_scanningTextFieldActionPerformed
            doScanningTextFieldActionPerformed();
        }//GEN-LAST:event_scanningTextFieldActionPerformed

        private void getIdButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getIdButtonActionPerformed
            doGetIdButtonActionPerformed();
        }//GEN-LAST:event_getIdButtonActionPerformed

        // Variables declaration - do not modify//GEN-BEGIN:variables
        public javax.swing.JPanel buttonPanel;
        public javax.swing.JLabel cartonLabel;
        public com.solrolin.epblovext.ui.GeneralLovButton cartonLovButton;
        public javax.swing.JTextField cartonNameTextField;
        public javax.swing.JTextField cartonTextField;
        public javax.swing.JLabel containerIdLabel;
        public javax.swing.JTextField containerIdTextField;
        public javax.swing.JButton copyQtyButton;
        public javax.swing.JPanel criteriaPanel;
        public javax.swing.JLabel custIdLabel;
        public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
        public javax.swing.JTextField custIdTextField;
        public javax.swing.JTextField custNameTextField;
        public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
        public javax.swing.JLabel dateFromLabel;
        public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
        public javax.swing.JLabel dateToLabel;
        public javax.swing.JLabel deptIdLabel;
        public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
        public javax.swing.JTextField deptIdTextField;
        public javax.swing.JTextField deptNameTextField;
        public javax.swing.JLabel diffQtyLabel;
        public javax.swing.JTextField diffQtyTextField;
        public javax.swing.JComboBox docId2ComboBox;
        public javax.swing.JComboBox docIdComboBox;
        public javax.swing.JButton docIdFromButton;
        public javax.swing.JLabel docIdFromLabel;
        public javax.swing.JTextField docIdFromTextField;
        public javax.swing.JButton docIdToButton;
        public javax.swing.JLabel docIdToLabel;
        public javax.swing.JTextField docIdToTextField;
        public javax.swing.JLabel dualLabel1;
        public javax.swing.JLabel dualLabel2;
        public javax.swing.JLabel dualLabel3;
        public javax.swing.JLabel dualLabel4;
        public javax.swing.JLabel dualLabel5;
        public javax.swing.JLabel dualLabel6;
        public javax.swing.JButton exitButton;
        public javax.swing.JButton getIdButton;
        public com.solrolin.epblovext.ui.GeneralLovButton locIdLovButton;
        public javax.swing.JTextField locIdTextField;
        public javax.swing.JTextField locNameTextField;
        public javax.swing.JLabel locationLabel;
        public javax.swing.JPanel mainPanel;
        public javax.swing.JLabel projIdLabel;
        public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
        public javax.swing.JTextField projIdTextField;
        public javax.swing.JTextField projNameTextField;
        public javax.swing.JButton queryButton;
        public javax.swing.JLabel scanningLabel;
        public javax.swing.JPanel scanningPanel;
        public org.jdesktop.swingx.JXTaskPane scanningTaskPane;
        public javax.swing.JTextField scanningTextField;
        public javax.swing.JCheckBox selectionCheckBox;
        public javax.swing.JComboBox sourceComboBox;
        public javax.swing.JLabel sourceLabel;
        public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusConstantComboBox;
        public javax.swing.JLabel statusFlgLabel;
        public javax.swing.JLabel stkIdFromLabel;
        public javax.swing.JTextField stkIdFromTextField;
        public javax.swing.JLabel stkIdToLabel;
        public javax.swing.JTextField stkIdToTextField;
        public javax.swing.JLabel storeIdLabel;
        public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
        public javax.swing.JTextField storeIdTextField;
        public javax.swing.JTextField storeNameTextField;
        public javax.swing.JPanel tablePanel;
        public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
        public javax.swing.JLabel totalQtyLabel;
        public javax.swing.JTextField totalQtyTextField;
        public javax.swing.JLabel totalTransQtyLabel;
        public javax.swing.JTextField totalTransQtyTextField;
        public javax.swing.JButton transferButton;
        public com.solrolin.epbdtm.util.EpbTableToolBar transpklEpbTableToolBar;
        public javax.swing.JScrollPane transpklScrollPane;
        public javax.swing.JTable transpklTable;
        private org.jdesktop.beansbinding.BindingGroup bindingGroup;
        // End of variables declaration//GEN-END:variables

    }
