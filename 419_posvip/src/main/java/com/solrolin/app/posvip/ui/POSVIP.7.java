package com.solrolin.app.posvip.ui;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;

import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.swingx.JXDatePicker;

public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {

    public JButton attachButton;
    public JCheckBox autoAppendWildCardCheckBox;
    public GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    private GeneralCollectorButton cityIdCollectorButton;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private GeneralCollectorButton classIdCollectorButton;
    public JLabel classIdLabel;
    public GeneralLovButton classIdLovButton;
    public JTextField classIdTextField;
    public JTextField classNameTextField;
    public EpbTableToolBar csrmasEpbTableToolBar;
    public JPanel csrmasPanel;
    public JScrollPane csrmasScrollPane;
    public JTable csrmasTable;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JTextField dobDay2TextField;
    public JLabel dobDayLabel;
    public JTextField dobDayTextField;
    public JTextField dobMonth2TextField;
    public JLabel dobMonthLabel;
    public JTextField dobMonthTextField;
    public JTextField dobYear2TextField;
    public JLabel dobYearLabel;
    public JTextField dobYearTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JXDatePicker expDateFromDatePicker;
    public JLabel expDateFromLabel;
    public JXDatePicker expDateToDatePicker;
    public JLabel expDateToLabel;
    public JComboBox genderComboBox;
    public JLabel genderLabel;
    public JLabel grandtotalPointsLabel;
    public JTextField grandtotalPointsTextField;
    public JXDatePicker lastDateFromDatePicker;
    public JLabel lastDateFromLabel;
    public JXDatePicker lastDateToDatePicker;
    public JLabel lastDateToLabel;
    public JLabel lineCountLabel;
    public JTextField lineCountTextField;
    public JPanel mainPanel;
    public JButton moreButton;
    public JLabel nameLabel;
    public JTextField nameTextField;
    public JPanel notePanel;
    public JPanel optometryPanel;
    public JLabel point1Label;
    public JTextField point1TextField;
    public JLabel point2Label;
    public JTextField point2TextField;
    public EpbTableToolBar posVipNoteEpbTableToolBar;
    public JScrollPane posVipNoteScrollPane;
    public JTable posVipNoteTable;
    public EpbTableToolBar posVipOptometryEpbTableToolBar;
    public JScrollPane posVipOptometryScrollPane;
    public JTable posVipOptometryTable;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JTable poslineTable;
    public JScrollPane poslinetScrollPane;
    public EpbTableToolBar posvipEpbTableToolBar;
    public JTable posvipTable;
    public JScrollPane posvipTableScrollPane;
    public JButton queryButton;
    public JXDatePicker refdate1FromDatePicker;
    public JLabel refdate1FromLabel;
    public JXDatePicker refdate1ToDatePicker;
    public JLabel refdate1ToLabel;

    /**
     * Builds the search panel, the VIP table and the detail tabs, and binds
     * the id fields to their name lookups.
     */
    @SuppressWarnings(value = {"unchecked", "unchecked"})
    private void initComponents() {

        // The group is created before any component so that every id-to-name binding below can be
        // added to it. The group is activated only once, near the end of this method, after all
        // bindings exist.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        classIdLabel = new javax.swing.JLabel();
        classIdTextField = new javax.swing.JTextField();
        classNameTextField = new javax.swing.JTextField();
        classIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        shopIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        searchLabel = new javax.swing.JLabel();
        searchTextField = new javax.swing.JTextField();
        spaceAsWildCardCheckBox = new javax.swing.JCheckBox();
        autoAppendWildCardCheckBox = new javax.swing.JCheckBox();
        vipIdLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        vipIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        dobMonthLabel = new javax.swing.JLabel();
        dobMonthTextField = new javax.swing.JTextField();
        dobDayTextField = new javax.swing.JTextField();
        dobDayLabel = new javax.swing.JLabel();
        dobDay2TextField = new javax.swing.JTextField();
        vipPhone1Label = new javax.swing.JLabel();
        vipPhone1TextField = new javax.swing.JTextField();
        vipPhone2Label = new javax.swing.JLabel();
        vipPhone2TextField = new javax.swing.JTextField();
        point1Label = new javax.swing.JLabel();
        point1TextField = new javax.swing.JTextField();
        point2Label = new javax.swing.JLabel();
        point2TextField = new javax.swing.JTextField();
        cityIdLabel = new javax.swing.JLabel();
        cityIdTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        classIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        genderLabel = new javax.swing.JLabel();
        genderComboBox = new javax.swing.JComboBox();
        dobYearLabel = new javax.swing.JLabel();
        dobYearTextField = new javax.swing.JTextField();
        dobYear2TextField = new javax.swing.JTextField();
        self6IdTextField = new javax.swing.JTextField();
        self6NameTextField = new javax.swing.JTextField();
        self8IdTextField = new javax.swing.JTextField();
        self8NameTextField = new javax.swing.JTextField();
        self8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self8IdLabel = new javax.swing.JLabel();
        self5IdTextField = new javax.swing.JTextField();
        self5NameTextField = new javax.swing.JTextField();
        self5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self5IdLabel = new javax.swing.JLabel();
        self7IdLabel = new javax.swing.JLabel();
        self7NameTextField = new javax.swing.JTextField();
        self7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self7IdTextField = new javax.swing.JTextField();
        self1IdTextField = new javax.swing.JTextField();
        self1IdLabel = new javax.swing.JLabel();
        self2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self2NameTextField = new javax.swing.JTextField();
        self2IdTextField = new javax.swing.JTextField();
        self2IdLabel = new javax.swing.JLabel();
        self1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self1NameTextField = new javax.swing.JTextField();
        self4NameTextField = new javax.swing.JTextField();
        self4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self3IdLabel = new javax.swing.JLabel();
        self4IdTextField = new javax.swing.JTextField();
        self4IdLabel = new javax.swing.JLabel();
        self6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self3NameTextField = new javax.swing.JTextField();
        self3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        self6IdLabel = new javax.swing.JLabel();
        self3IdTextField = new javax.swing.JTextField();
        dobMonth2TextField = new javax.swing.JTextField();
        refdate1FromLabel = new javax.swing.JLabel();
        refdate1FromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        refdate2FromLabel = new javax.swing.JLabel();
        refdate2FromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        refdate1ToLabel = new javax.swing.JLabel();
        refdate1ToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        refdate2ToLabel = new javax.swing.JLabel();
        refdate2ToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        zoneIdLabel = new javax.swing.JLabel();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        moreButton = new javax.swing.JButton();
        expDateFromLabel = new javax.swing.JLabel();
        expDateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        expDateToLabel = new javax.swing.JLabel();
        expDateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        lastDateFromLabel = new javax.swing.JLabel();
        lastDateToLabel = new javax.swing.JLabel();
        lastDateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastDateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat4NameTextField = new javax.swing.JTextField();
        cat6IdLabel = new javax.swing.JLabel();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2NameTextField = new javax.swing.JTextField();
        cat4IdTextField = new javax.swing.JTextField();
        cat4IdLabel = new javax.swing.JLabel();
        cat6IdTextField = new javax.swing.JTextField();
        cat6NameTextField = new javax.swing.JTextField();
        cat8IdLabel = new javax.swing.JLabel();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8NameTextField = new javax.swing.JTextField();
        cat8IdTextField = new javax.swing.JTextField();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLabel = new javax.swing.JLabel();
        cat5IdLabel = new javax.swing.JLabel();
        cat3IdLabel = new javax.swing.JLabel();
        cat1IdLabel = new javax.swing.JLabel();
        cat7IdTextField = new javax.swing.JTextField();
        cat5IdTextField = new javax.swing.JTextField();
        cat3IdTextField = new javax.swing.JTextField();
        cat1IdTextField = new javax.swing.JTextField();
        cat7NameTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cityIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        shopIdFilterCollectorButton = new com.solrolin.epblovext.ui.GeneralFilterCollectorButton();
        cat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat5IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat7IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat4IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat6IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat8IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        subSplitPane = new javax.swing.JSplitPane();
        upperPanel1 = new javax.swing.JPanel();
        posvipTableScrollPane = new javax.swing.JScrollPane();
        posvipTable = new javax.swing.JTable();
        posvipEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        attachButton = new javax.swing.JButton();
        lineCountLabel = new javax.swing.JLabel();
        lineCountTextField = new javax.swing.JTextField();
        totalPointsLabel = new javax.swing.JLabel();
        totalPointsTextField = new javax.swing.JTextField();
        totalSalesLabel = new javax.swing.JLabel();
        totalSalesTextField = new javax.swing.JTextField();
        grandtotalPointsLabel = new javax.swing.JLabel();
        grandtotalPointsTextField = new javax.swing.JTextField();
        tabbedPane = new javax.swing.JTabbedPane();
        poslinePanel = new javax.swing.JPanel();
        poslineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslinetScrollPane = new javax.swing.JScrollPane();
        poslineTable = new javax.swing.JTable();
        vippointPanel = new javax.swing.JPanel();
        vippointEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        vippointScrollPane = new javax.swing.JScrollPane();
        vippointTable = new javax.swing.JTable();
        optometryPanel = new javax.swing.JPanel();
        posVipOptometryEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        posVipOptometryScrollPane = new javax.swing.JScrollPane();
        posVipOptometryTable = new javax.swing.JTable();
        notePanel = new javax.swing.JPanel();
        posVipNoteEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        posVipNoteScrollPane = new javax.swing.JScrollPane();
        posVipNoteTable = new javax.swing.JTable();
        csrmasPanel = new javax.swing.JPanel();
        csrmasEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        csrmasScrollPane = new javax.swing.JScrollPane();
        csrmasTable = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("POSVIP");
        // The internal frame's component name is "SALETYPE", not "POSVIP". Anything that looks up
        // this frame by name must use "SALETYPE".
        setName("SALETYPE"); // NOI18N
        setPreferredSize(new java.awt.Dimension(800, 650));

        splitPane.setBorder(null);
        // The vertical split gives the search panel an initial 87 pixels. The rest of the criteria
        // are reached through scrollPane, which has no vertical scrollbar.
        splitPane.setDividerLocation(87);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // Because vertical scrolling is turned off, rows of criteria that fall below the divider
        // are hidden until the divider is dragged down.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/query.gif"))); // NOI18N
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

        dualLabel2.setName("dualLabel2"); // NOI18N

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        classIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        classIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        classIdLabel.setText("Class Id:");
        classIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        classIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        // Several components share the same setName value, such as "posTypeLabel" and
        // "uomIdTextField", so these names cannot be used to find one component uniquely.
        classIdLabel.setName("posTypeLabel"); // NOI18N
        classIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        classIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        classIdTextField.setName("uomIdTextField"); // NOI18N
        classIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        classNameTextField.setEditable(false);
        classNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        classNameTextField.setName("uomNameTextField"); // NOI18N

        // Editing the class id text pushes it through the post-query converter, and the result
        // becomes the text of the read-only name field. If the converter is removed, the name
        // field would just echo the raw id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), classNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The SupportedPostQuery constant chooses which lookup turns an id into a display name.
        // Each id field must keep its matching constant, for example Shopcat3_Name for cat3.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosVipClass_ClassName));
        bindingGroup.addBinding(binding);

        classIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        // The LOV id string selects the list that this button opens. It must name the same kind of
        // record as the post-query constant bound to this id field, or a picked id would resolve
        // to the wrong name.
        classIdLovButton.setSpecifiedLovId("POSCLASS");
        // A value picked in the LOV is written into the id field at position 1. That text change
        // then triggers the name binding, so the name field fills in without any separate call.
        classIdLovButton.setTextFieldForValueAtPosition1(classIdTextField);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("posTypeLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField.setName("uomIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopNameTextField.setName("uomNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);

        shopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        shopIdLovButton.setSpecifiedLovId("POSSHOP");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        searchLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        searchLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        searchLabel.setName("searchLabel"); // NOI18N
        searchLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        searchTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        searchTextField.setName("searchTextField"); // NOI18N
        searchTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // Pressing Enter in the search field runs the query. The VIP id and name fields behave the
        // same way.
        searchTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchTextFieldActionPerformed(evt);
            }
        });

        // Both wildcard boxes start checked, so the first query already applies the
        // space-as-wildcard and wrap-in-wildcard rules to the search text.
        spaceAsWildCardCheckBox.setSelected(true);
        spaceAsWildCardCheckBox.setToolTipText("Use white space as wild card");
        // Toggling either wildcard box runs the query again at once, so the table always matches
        // the current wildcard settings.
        spaceAsWildCardCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spaceAsWildCardCheckBoxActionPerformed(evt);
            }
        });

        autoAppendWildCardCheckBox.setSelected(true);
        autoAppendWildCardCheckBox.setToolTipText("Auto warp wild card");
        autoAppendWildCardCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                autoAppendWildCardCheckBoxActionPerformed(evt);
            }
        });

        vipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setName("vipIdLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipIdTextField.setName("vipIdTextField"); // NOI18N
        vipIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        vipIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipIdTextFieldActionPerformed(evt);
            }
        });

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        nameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nameTextFieldActionPerformed(evt);
            }
        });

        dobMonthLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dobMonthLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dobMonthLabel.setText("DOB Month:");
        dobMonthLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dobMonthLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dobMonthLabel.setName("posTypeLabel"); // NOI18N
        dobMonthLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dobMonthTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // DOB year, month and day each have a From field and a To field, named with and without a
        // "2" suffix; dobDay2TextField is the To value for the day.
        dobMonthTextField.setToolTipText("Dob Month From");
        dobMonthTextField.setName("uomIdTextField"); // NOI18N
        dobMonthTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        dobDayTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobDayTextField.setToolTipText("Dob Day From");
        dobDayTextField.setName("uomIdTextField"); // NOI18N
        dobDayTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        dobDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dobDayLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dobDayLabel.setText("DOB Day:");
        dobDayLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dobDayLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dobDayLabel.setName("posTypeLabel"); // NOI18N
        dobDayLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dobDay2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobDay2TextField.setToolTipText("Dob Day To");
        dobDay2TextField.setName("uomIdTextField"); // NOI18N
        dobDay2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        vipPhone1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipPhone1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone1Label.setText("Vip Phone1:");
        vipPhone1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setName("nameLabel"); // NOI18N
        vipPhone1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        vipPhone1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipPhone1TextField.setName("nameTextField"); // NOI18N
        vipPhone1TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // This listener is attached, but the handler it calls has an empty body, so Enter in the
        // phone fields does not run the query.
        vipPhone1TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipPhone1TextFieldActionPerformed(evt);
            }
        });

        vipPhone2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipPhone2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone2Label.setText("Vip Phone2:");
        vipPhone2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setName("nameLabel"); // NOI18N
        vipPhone2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        vipPhone2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vipPhone2TextField.setName("nameTextField"); // NOI18N
        vipPhone2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        vipPhone2TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipPhone2TextFieldActionPerformed(evt);
            }
        });

        point1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        point1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        point1Label.setText("Point:");
        point1Label.setToolTipText("");
        point1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        point1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        point1Label.setName("posTypeLabel"); // NOI18N
        point1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        point1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The tooltips mark point1 as the lower bound (>=) and point2 as the upper bound (<=) of a
        // single points range.
        point1TextField.setToolTipText(">=");
        point1TextField.setName("uomIdTextField"); // NOI18N
        point1TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        point2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        point2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        point2Label.setText("Point:");
        point2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        point2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        point2Label.setName("posTypeLabel"); // NOI18N
        point2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        point2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        point2TextField.setToolTipText("<=");
        point2TextField.setName("uomIdTextField"); // NOI18N
        point2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cityIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cityIdLabel.setName("posTypeLabel"); // NOI18N
        cityIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("uomIdTextField"); // NOI18N
        cityIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("uomNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);

        // The collector button uses the same LOV id as the single-value button for the class
        // field, but nothing here wires it to a text field. Where collected values go is decided
        // inside the collector class.
        classIdCollectorButton.setSpecifiedLovId("POSCLASS");

        genderComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo holds three display strings, with "All" at index 0. Code that reads the gender
        // choice by index or by text must keep this order and spelling.
        genderComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "All", "Female", "Male" }));
        genderComboBox.setName("accId2ComboBox"); // NOI18N

        dobYearLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dobYearLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dobYearLabel.setText("DOB Year:");
        dobYearLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dobYearLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dobYearLabel.setName("posTypeLabel"); // NOI18N
        dobYearLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dobYearTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobYearTextField.setToolTipText("Dob Year From");
        dobYearTextField.setName("uomIdTextField"); // NOI18N
        dobYearTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        dobYear2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobYear2TextField.setToolTipText("Dob Year To");
        dobYear2TextField.setName("uomIdTextField"); // NOI18N
        dobYear2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        self6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self6IdTextField.setName("nameTextField"); // NOI18N

        self6NameTextField.setEditable(false);
        self6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self6NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas6_Name));
        bindingGroup.addBinding(binding);

        self8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self8IdTextField.setName("nameTextField"); // NOI18N

        self8NameTextField.setEditable(false);
        self8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self8NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas8_Name));
        bindingGroup.addBinding(binding);

        self8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self8IdLovButton.setSpecifiedLovId("VIPSELF8");
        self8IdLovButton.setTextFieldForValueAtPosition1(self8IdTextField);

        self8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self8IdLabel.setText("Self8 ID:");
        self8IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self8IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self8IdLabel.setName("nameLabel"); // NOI18N
        self8IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self8IdLabel.setRequestFocusEnabled(false);

        self5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self5IdTextField.setName("nameTextField"); // NOI18N

        self5NameTextField.setEditable(false);
        self5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self5NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas5_Name));
        bindingGroup.addBinding(binding);

        self5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self5IdLovButton.setSpecifiedLovId("VIPSELF5");
        self5IdLovButton.setTextFieldForValueAtPosition1(self5IdTextField);

        self5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self5IdLabel.setText("Self5 ID:");
        self5IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self5IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self5IdLabel.setName("nameLabel"); // NOI18N
        self5IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self5IdLabel.setRequestFocusEnabled(false);

        self7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self7IdLabel.setText("Self7 ID:");
        self7IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self7IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self7IdLabel.setName("nameLabel"); // NOI18N
        self7IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self7IdLabel.setRequestFocusEnabled(false);

        self7NameTextField.setEditable(false);
        self7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self7NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas7_Name));
        bindingGroup.addBinding(binding);

        self7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self7IdLovButton.setSpecifiedLovId("VIPSELF7");
        self7IdLovButton.setTextFieldForValueAtPosition1(self7IdTextField);

        self7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self7IdTextField.setName("nameTextField"); // NOI18N

        self1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self1IdTextField.setName("nameTextField"); // NOI18N

        self1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self1IdLabel.setText("Self1 ID:");
        self1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self1IdLabel.setName("nameLabel"); // NOI18N
        self1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self1IdLabel.setRequestFocusEnabled(false);

        self2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self2IdLovButton.setSpecifiedLovId("VIPSELF2");
        self2IdLovButton.setTextFieldForValueAtPosition1(self2IdTextField);

        self2NameTextField.setEditable(false);
        self2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self2NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas2_Name));
        bindingGroup.addBinding(binding);

        self2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self2IdTextField.setName("nameTextField"); // NOI18N

        self2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self2IdLabel.setText("Self2 ID:");
        self2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setName("nameLabel"); // NOI18N
        self2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setRequestFocusEnabled(false);

        self1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self1IdLovButton.setSpecifiedLovId("VIPSELF1");
        self1IdLovButton.setTextFieldForValueAtPosition1(self1IdTextField);

        self1NameTextField.setEditable(false);
        self1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self1NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas1_Name));
        bindingGroup.addBinding(binding);

        self4NameTextField.setEditable(false);
        self4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self4NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas4_Name));
        bindingGroup.addBinding(binding);

        self4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self4IdLovButton.setSpecifiedLovId("VIPSELF4");
        self4IdLovButton.setTextFieldForValueAtPosition1(self4IdTextField);

        self3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self3IdLabel.setText("Self3 ID:");
        self3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self3IdLabel.setName("nameLabel"); // NOI18N
        self3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self3IdLabel.setRequestFocusEnabled(false);

        self4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self4IdTextField.setName("nameTextField"); // NOI18N

        self4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self4IdLabel.setText("Self4 ID:");
        self4IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self4IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self4IdLabel.setName("nameLabel"); // NOI18N
        self4IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self4IdLabel.setRequestFocusEnabled(false);

        self6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self6IdLovButton.setSpecifiedLovId("VIPSELF6");
        self6IdLovButton.setTextFieldForValueAtPosition1(self6IdTextField);

        self3NameTextField.setEditable(false);
        self3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self3NameTextField.setName("nameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas3_Name));
        bindingGroup.addBinding(binding);

        self3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        self3IdLovButton.setSpecifiedLovId("VIPSELF3");
        self3IdLovButton.setTextFieldForValueAtPosition1(self3IdTextField);

        self6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        self6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self6IdLabel.setText("Self6 ID:");
        self6IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self6IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self6IdLabel.setName("nameLabel"); // NOI18N
        self6IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self6IdLabel.setRequestFocusEnabled(false);

        self3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        self3IdTextField.setName("nameTextField"); // NOI18N

        dobMonth2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dobMonth2TextField.setToolTipText("Dob Month To");
        dobMonth2TextField.setName("uomIdTextField"); // NOI18N
        dobMonth2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refdate1FromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate1FromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate1FromLabel.setText("Ref Date1 From:");
        refdate1FromLabel.setName("dateFromLabel"); // NOI18N

        refdate1FromDatePicker.setName("dateFromDatePicker"); // NOI18N

        refdate2FromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate2FromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate2FromLabel.setText("Ref Date2 From:");
        refdate2FromLabel.setName("dateFromLabel"); // NOI18N

        refdate2FromDatePicker.setName("dateFromDatePicker"); // NOI18N

        refdate1ToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate1ToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate1ToLabel.setText("Ref Date1 To:");
        refdate1ToLabel.setName("dateFromLabel"); // NOI18N

        refdate1ToDatePicker.setName("dateFromDatePicker"); // NOI18N

        refdate2ToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refdate2ToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refdate2ToLabel.setText("Ref Date2 To:");
        refdate2ToLabel.setName("dateFromLabel"); // NOI18N

        refdate2ToDatePicker.setName("dateFromDatePicker"); // NOI18N

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setName("dateFromLabel"); // NOI18N

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The zone id and zone name pair is bound with the READ strategy, while every other id and
        // name pair uses READ_WRITE; name lookup still flows from the id field into the name
        // field, but keep the two strategies distinct if these bindings are ever unified.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setFocusable(false);
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        zoneIdCollectorButton.setSpecifiedLovId("ZONE");

        moreButton.setFont(new java.awt.Font("Arial", 1, 12));
        moreButton.setToolTipText("More");
        moreButton.setMaximumSize(new java.awt.Dimension(23, 23));
        moreButton.setMinimumSize(new java.awt.Dimension(23, 23));
        moreButton.setName("queryButton"); // NOI18N
        moreButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The More button is wired to a handler whose body is empty.
        moreButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moreButtonActionPerformed(evt);
            }
        });

        expDateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expDateFromLabel.setText("Exp Date From:");
        expDateFromLabel.setToolTipText("expire date from");
        expDateFromLabel.setName("dateFromLabel"); // NOI18N

        expDateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        expDateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expDateToLabel.setText("Exp Date To:");
        expDateToLabel.setToolTipText("expire date to");
        expDateToLabel.setName("dateToLabel"); // NOI18N

        expDateToDatePicker.setName("dateToDatePicker"); // NOI18N

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The status choices come from system constants keyed by the table name POS_VIP_MAS and
        // the column STATUS_FLG. Both names must match the stored constant definitions.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("POS_VIP_MAS");

        lastDateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastDateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastDateFromLabel.setText("Last Date From:");
        lastDateFromLabel.setToolTipText("expire date from");
        lastDateFromLabel.setName("dateFromLabel"); // NOI18N

        lastDateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastDateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastDateToLabel.setText("Last Date To:");
        lastDateToLabel.setToolTipText("expire date to");
        lastDateToLabel.setName("dateToLabel"); // NOI18N

        lastDateToDatePicker.setName("dateToDatePicker"); // NOI18N

        lastDateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("SHOPCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat4NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat4NameTextField.setName("accId2TextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat4_Name));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("SHOPCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat2NameTextField.setName("accId2TextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat2_Name));
        bindingGroup.addBinding(binding);

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat4IdTextField.setName("projIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat6IdTextField.setName("projIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat6NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat6NameTextField.setName("accId2TextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat6_Name));
        bindingGroup.addBinding(binding);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("SHOPCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat8NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat8NameTextField.setName("accId2TextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat8IdTextField.setName("projIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("SHOPCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateToLabel"); // NOI18N

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateToLabel"); // NOI18N

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat7IdTextField.setName("cat1IdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat5IdTextField.setName("cat1IdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat7NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat7NameTextField.setName("accId2TextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat7_Name));
        bindingGroup.addBinding(binding);

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat5NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat5NameTextField.setName("accId2TextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat5_Name));
        bindingGroup.addBinding(binding);

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat3NameTextField.setName("accId2TextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat3_Name));
        bindingGroup.addBinding(binding);

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1NameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cat1NameTextField.setName("accIdTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Shopcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("SHOPCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("SHOPCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("SHOPCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posvip/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("SHOPCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cityIdCollectorButton.setSpecifiedLovId("CITY");

        // This is a filter collector, not a plain collector, and only the shop row has one. It
        // shares the POSSHOP list with shopIdLovButton.
        shopIdFilterCollectorButton.setSpecifiedLovId("POSSHOP");

        cat1IdCollectorButton.setSpecifiedLovId("SHOPCAT1");

        cat3IdCollectorButton.setSpecifiedLovId("SHOPCAT3");

        cat5IdCollectorButton.setSpecifiedLovId("SHOPCAT5");

        cat7IdCollectorButton.setSpecifiedLovId("SHOPCAT7");

        cat2IdCollectorButton.setSpecifiedLovId("SHOPCAT2");

        cat4IdCollectorButton.setSpecifiedLovId("SHOPCAT4");

        cat6IdCollectorButton.setSpecifiedLovId("SHOPCAT6");

        cat8IdCollectorButton.setSpecifiedLovId("SHOPCAT8");

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // The horizontal layout places the labels in fixed-width columns: 80 or 90 for labels, 80
        // or 90 for ids, 100 for names and 23 for buttons, with 2-pixel gaps. To add a criterion,
        // add it to both this group and the vertical group.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self1IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self5IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self3IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                            .addComponent(self1IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(self1NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(self1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(self7IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(self7NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(self5IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(self5NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(self3IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(self3NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))))
                                                .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                            .addGap(2, 2, 2)
                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(self5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(self3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(self7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(zoneIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(27, 27, 27)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(self4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self6IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self6NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self4NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self8IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self8NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self2NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGap(96, 96, 96)
                        .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(refdate1FromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refdate1FromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refdate2FromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refdate2FromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(upperPanelLayout.createSequentialGroup()
                                                .addComponent(dobDayLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(dobDayTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(shopIdFilterCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dobYearLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dobMonthLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addGap(66, 66, 66)
                                                            .addComponent(spaceAsWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(autoAppendWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(moreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(dobMonthTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(dobYearTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                                    .addGap(2, 2, 2)
                                                                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(dobYear2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(dobMonth2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(dobDay2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))))
                                                            .addGap(2, 2, 2)
                                                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(upperPanelLayout.createSequentialGroup()
                                                                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(cityIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                                        .addGroup(upperPanelLayout.createSequentialGroup()
                                                            .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(classIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))))
                                    .addGroup(upperPanelLayout.createSequentialGroup()
                                        .addComponent(refdate1ToLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refdate1ToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refdate2ToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refdate2ToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(point2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(point1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(point1TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(point2TextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(expDateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(expDateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(expDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(expDateToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(lastDateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lastDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(lastDateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lastDateToDatePicker, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        // The vertical layout puts each row in a CENTER-aligned parallel group of 23-pixel
        // components, separated by 2-pixel gaps. A component left out of either group makes
        // GroupLayout throw an exception when the layout is computed.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoAppendWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(spaceAsWildCardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(moreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(point2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdFilterCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobYearLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobYearTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobYear2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobMonthLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobMonthTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobMonth2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobDayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobDayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dobDay2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(expDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(expDateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refdate1FromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate1FromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2FromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2FromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refdate1ToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate1ToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2ToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refdate2ToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastDateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(self1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(self4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(self4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(self6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(self8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(self7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(self5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(self5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(self5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(self5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        scrollPane.setViewportView(upperPanel);

        splitPane.setTopComponent(scrollPane);

        subSplitPane.setBorder(null);
        // The divider starts at 400 pixels, which gives the VIP table and its totals most of the
        // lower area. The detail tabs sit below it.
        subSplitPane.setDividerLocation(400);
        subSplitPane.setDividerSize(4);
        subSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        subSplitPane.setPreferredSize(new java.awt.Dimension(790, 502));

        upperPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel1.setName("upperPanel"); // NOI18N

        // Each table starts with an empty model that has no columns. Real columns and rows must be
        // supplied elsewhere before the table shows any data.
        posvipTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        posvipTableScrollPane.setViewportView(posvipTable);

        attachButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        attachButton.setText("Attach");
        // The attach button cannot take focus, so clicking it leaves keyboard focus where it was,
        // for example in a table.
        attachButton.setFocusable(false);
        // The maximum, minimum and preferred sizes of 23 by 23 are overridden by the layout below,
        // which gives the button a width of 80.
        attachButton.setMaximumSize(new java.awt.Dimension(23, 23));
        attachButton.setMinimumSize(new java.awt.Dimension(23, 23));
        attachButton.setName("queryButton"); // NOI18N
        attachButton.setPreferredSize(new java.awt.Dimension(23, 23));
        attachButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                attachButtonActionPerformed(evt);
            }
        });

        lineCountLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineCountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineCountLabel.setText("Count:");

        lineCountTextField.setEditable(false);
        // The count and total fields have a yellow background and are not editable. They only
        // display values written by code.
        lineCountTextField.setBackground(new java.awt.Color(255, 255, 0));
        lineCountTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineCountTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalPointsLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPointsLabel.setText("Total Points:");

        totalPointsTextField.setEditable(false);
        totalPointsTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalPointsTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalPointsTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalSalesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalSalesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalSalesLabel.setText("Total Sales:");

        totalSalesTextField.setEditable(false);
        totalSalesTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalSalesTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalSalesTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        grandtotalPointsLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        grandtotalPointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        grandtotalPointsLabel.setText("Grand Total Points:");

        grandtotalPointsTextField.setEditable(false);
        grandtotalPointsTextField.setBackground(new java.awt.Color(255, 255, 0));
        grandtotalPointsTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        grandtotalPointsTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        GroupLayout upperPanel1Layout = new GroupLayout(upperPanel1);
        upperPanel1.setLayout(upperPanel1Layout);
        upperPanel1Layout.setHorizontalGroup(
            upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posvipTableScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, upperPanel1Layout.createSequentialGroup()
                .addContainerGap(32, Short.MAX_VALUE)
                .addComponent(lineCountLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lineCountTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grandtotalPointsLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grandtotalPointsTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalPointsTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addComponent(posvipEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(attachButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        upperPanel1Layout.setVerticalGroup(
            upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanel1Layout.createSequentialGroup()
                .addGroup(upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(posvipEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attachButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(posvipTableScrollPane, GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(upperPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalPointsTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grandtotalPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grandtotalPointsTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineCountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineCountTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        subSplitPane.setLeftComponent(upperPanel1);

        tabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

        // Each tab panel prefers a height of 100 with a nominal width of 14. The width is
        // stretched by the layout, and the height keeps the tabs compact under the divider.
        poslinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        poslineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        poslinetScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poslinetScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        poslinePanelLayout.setVerticalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(poslinetScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        // The tab order is Posline, Vippoint, vipOptometry, Note, Csrmas. Any code that picks a
        // tab by index depends on this order.
        tabbedPane.addTab("Posline", poslinePanel);

        vippointPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        vippointTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        vippointScrollPane.setViewportView(vippointTable);

        GroupLayout vippointPanelLayout = new GroupLayout(vippointPanel);
        vippointPanel.setLayout(vippointPanelLayout);
        vippointPanelLayout.setHorizontalGroup(
            vippointPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(vippointScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addComponent(vippointEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
        );
        vippointPanelLayout.setVerticalGroup(
            vippointPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vippointPanelLayout.createSequentialGroup()
                .addComponent(vippointEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(vippointScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Vippoint", vippointPanel);

        optometryPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        posVipOptometryTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        posVipOptometryScrollPane.setViewportView(posVipOptometryTable);

        GroupLayout optometryPanelLayout = new GroupLayout(optometryPanel);
        optometryPanel.setLayout(optometryPanelLayout);
        optometryPanelLayout.setHorizontalGroup(
            optometryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posVipOptometryScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(optometryPanelLayout.createSequentialGroup()
                .addComponent(posVipOptometryEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        optometryPanelLayout.setVerticalGroup(
            optometryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optometryPanelLayout.createSequentialGroup()
                .addComponent(posVipOptometryEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posVipOptometryScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("vipOptometry", optometryPanel);

        notePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        posVipNoteTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        posVipNoteScrollPane.setViewportView(posVipNoteTable);

        GroupLayout notePanelLayout = new GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posVipNoteScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addComponent(posVipNoteEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addComponent(posVipNoteEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posVipNoteScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Note", notePanel);

        csrmasPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        csrmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][]{},
            new String[]{}
        ));
        csrmasScrollPane.setViewportView(csrmasTable);

        GroupLayout csrmasPanelLayout = new GroupLayout(csrmasPanel);
        csrmasPanel.setLayout(csrmasPanelLayout);
        csrmasPanelLayout.setHorizontalGroup(
            csrmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(csrmasScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(csrmasPanelLayout.createSequentialGroup()
                .addComponent(csrmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        csrmasPanelLayout.setVerticalGroup(
            csrmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(csrmasPanelLayout.createSequentialGroup()
                .addComponent(csrmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(csrmasScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Csrmas", csrmasPanel);

        subSplitPane.setRightComponent(tabbedPane);

        splitPane.setRightComponent(subSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The zero-width gap running parallel to the split pane sets a minimum of 784 by 621, and
        // the split pane fills the whole panel.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 784, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 621, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Nothing added to bindingGroup is live until this call, so every binding created above
        // starts updating only from here. A binding added after this line would need its own bind
        // call.
        bindingGroup.bind();

        // pack sizes the frame from the preferred sizes computed above, including the 800 by 650
        // preferred size set earlier.
        pack();
    }

    /**
     * The query button, the search field, both wildcard boxes and the VIP id and name fields all
     * funnel into the same query call.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void searchTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void spaceAsWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void autoAppendWildCardCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void vipIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void nameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        query();
    }

    private void vipPhone1TextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void vipPhone2TextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void moreButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opening attachments is delegated to the inherited doGotoAttachment.
     */
    private void attachButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doGotoAttachment();
    }
}
