package com.solrolin.app.procurehq.ui;
import com.bririren.pst.entity.HqPoPoolLog;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrui.CurrencyComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class PROCUREHQ extends JInternalFrame implements EpbApplication {

    /**
     * Builds the whole form. The search criteria sit on top in a scroll pane. The stock table with
     * a picture label comes next, then the log table. At the bottom are the purchase info fields,
     * the store table and the button bar. The method ends by binding the purchase fields to
     * componentBindingSource.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        // This single HqPoPoolLog bean is the source for every binding in the purchase info panel.
        // Its fields and the text fields stay in step both ways through READ_WRITE bindings.
        componentBindingSource = new HqPoPoolLog();

        mainPanel = new JPanel();
        verticalSplitPane1 = new JSplitPane();
        searchPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel7 = new JLabel();
        dualLabel8 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        shoptypeIdLabel = new JLabel();
        shoptypeIdTextField = new JTextField();
        shoptypeIdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkId2Label = new JLabel();
        stkId2ComboBox = new JComboBox<>();
        stkIdComboBox = new JComboBox<>();
        stkIdTextField = new JTextField();
        stkId2TextField = new JTextField();
        stkName2TextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        stkIdCollectorButton = new GeneralCollectorButton();
        brandIdLabel = new JLabel();
        brandIdTextField = new JTextField();
        brandNameTextField = new JTextField();
        brandIdLovButton = new GeneralLovButton();
        brandIdCollectorButton = new GeneralCollectorButton();
        cat1IdLabel = new JLabel();
        cat1IdTextField = new JTextField();
        cat1NameTextField = new JTextField();
        cat1IdLovButton = new GeneralLovButton();
        cat1IdCollectorButton = new GeneralCollectorButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat3IdLovButton = new GeneralLovButton();
        cat3IdCollectorButton = new GeneralCollectorButton();
        cat5IdCollectorButton = new GeneralCollectorButton();
        cat5IdLovButton = new GeneralLovButton();
        cat5NameTextField = new JTextField();
        cat5IdTextField = new JTextField();
        cat5IdLabel = new JLabel();
        cat7IdLabel = new JLabel();
        cat7IdTextField = new JTextField();
        cat7NameTextField = new JTextField();
        cat7IdLovButton = new GeneralLovButton();
        cat7IdCollectorButton = new GeneralCollectorButton();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat2IdLovButton = new GeneralLovButton();
        cat2IdCollectorButton = new GeneralCollectorButton();
        cat4IdCollectorButton = new GeneralCollectorButton();
        cat4IdLovButton = new GeneralLovButton();
        cat4NameTextField = new JTextField();
        cat4IdTextField = new JTextField();
        cat4IdLabel = new JLabel();
        cat6IdLabel = new JLabel();
        cat6IdTextField = new JTextField();
        cat6NameTextField = new JTextField();
        cat6IdLovButton = new GeneralLovButton();
        cat6IdCollectorButton = new GeneralCollectorButton();
        cat8IdLabel = new JLabel();
        cat8IdTextField = new JTextField();
        cat8NameTextField = new JTextField();
        cat8IdLovButton = new GeneralLovButton();
        cat8IdCollectorButton = new GeneralCollectorButton();
        queryButton = new JButton();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        innerVerticalSplitPane = new JSplitPane();
        stkmasPooPanel = new JPanel();
        stkmasEpbTableToolBar = new EpbTableToolBar();
        stkmasScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        pictureLabel = new JLabel();
        hqPoPoolLogPane = new JPanel();
        hqPoPoolLogEpbTableToolBar = new EpbTableToolBar();
        hqPoPoolLogScrollPane = new JScrollPane();
        hqPoPoolLogTable = new JTable();
        lowerPanel = new JPanel();
        purchaseInfoPanel = new JPanel();
        suppIdTextField = new JTextField();
        listPriceTextField = new JTextField();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        netPriceTextField = new JTextField();
        suppIdLabel = new JLabel();
        listPriceLabel = new JLabel();
        discLabel = new JLabel();
        netPriceLabel = new JLabel();
        suppIdLovButton = new GeneralLovButton();
        suppNameTextField = new JTextField();
        suppNameLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        currIdLabel = new JLabel();
        storePanel = new JPanel();
        invStoreAttrEpbTableToolBar = new EpbTableToolBar();
        invStoreAttrScrollPane = new JScrollPane();
        invStoreAttrTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        viewLogButton = new JButton();
        confirmButton = new JButton();
        dualLabel4 = new JLabel();
        totalQtyLabel = new JLabel();
        totalQtyTextField = new JTextField();

        setClosable(true);
        // Closing with the frame's close button does not dispose it by itself; the
        // internalFrameClosing listener below routes to doFormWindowClosing, which must close the
        // frame itself or it stays open.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PROCUREHQ");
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

        mainPanel.setPreferredSize(new Dimension(800, 650));

        verticalSplitPane1.setBorder(null);
        // 82 matches the 82-pixel default height of queryJScrollPane in searchPanelLayout, so only
        // the first rows of the query form show until the divider is dragged. The rest scrolls.
        verticalSplitPane1.setDividerLocation(82);
        verticalSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);

        searchPanel.setPreferredSize(new Dimension(800, 300));

        queryJPanel.setPreferredSize(new Dimension(760, 57));

        // Font style 1 is bold, used for labels. Style 0 is plain, used for inputs.
        searchLabel.setFont(new Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        // A null preferred size makes the label fall back to its computed size. The 80-pixel width
        // comes from the layout instead.
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", 0, 12));

        // Wrapping the search text with a wildcard is on by default.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        // Fixing the checkbox at 23x23 keeps it the same height as the 23-pixel rows in the query
        // layout.
        wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new Dimension(23, 23));

        shoptypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        shoptypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shoptypeIdLabel.setText("Shoptype Id:");

        shoptypeIdTextField.setFont(new Font("SansSerif", 0, 12));

        shoptypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        shoptypeIdLovButton.setSpecifiedLovId("SHOPTYPE");
        // Choosing a value in the SHOPTYPE list writes it into shoptypeIdTextField.
        shoptypeIdLovButton.setTextFieldForValueAtPosition1(shoptypeIdTextField);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(80, 23));

        stkId2Label.setFont(new Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new Dimension(80, 23));

        // The order differs from stkIdComboBox, so this second bound starts as "<=". Together the
        // two rows default to "=" and "<=" on the second id.
        stkId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        // The first item is selected by default, so the first stock id bound starts as "=".
        stkIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkId2TextField.setFont(new Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        stkIdLovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        stkId2LovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        // Collector buttons get only a list id here. Unlike the LOV buttons, they are given no
        // icon and no target text field.
        stkIdCollectorButton.setSpecifiedLovId("STKMAS");
        brandIdLabel.setFont(new Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        brandIdTextField.setFont(new Font("SansSerif", 0, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", 0, 12));
        brandNameTextField.setMaximumSize(new Dimension(150, 23));
        brandNameTextField.setMinimumSize(new Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(150, 23));

        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");
        cat1IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat1IdTextField.setName("brandIdTextField"); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat1NameTextField.setMaximumSize(new Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new Dimension(150, 23));
        cat1NameTextField.setName("brandNameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(150, 23));

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");
        cat3IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateFromLabel"); // NOI18N

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat3IdTextField.setName("brandIdTextField"); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat3NameTextField.setMaximumSize(new Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new Dimension(150, 23));
        cat3NameTextField.setName("brandNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(150, 23));

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");
        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat5NameTextField.setMaximumSize(new Dimension(150, 23));
        cat5NameTextField.setMinimumSize(new Dimension(150, 23));
        cat5NameTextField.setName("brandNameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(150, 23));

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat5IdTextField.setName("brandIdTextField"); // NOI18N

        cat5IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateFromLabel"); // NOI18N

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateFromLabel"); // NOI18N

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat7IdTextField.setName("brandIdTextField"); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat7NameTextField.setMaximumSize(new Dimension(150, 23));
        cat7NameTextField.setMinimumSize(new Dimension(150, 23));
        cat7NameTextField.setName("brandNameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(150, 23));

        cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");
        cat2IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateFromLabel"); // NOI18N

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat2IdTextField.setName("brandIdTextField"); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat2NameTextField.setMaximumSize(new Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new Dimension(150, 23));
        cat2NameTextField.setName("brandNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(150, 23));

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");
        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat4NameTextField.setMaximumSize(new Dimension(150, 23));
        cat4NameTextField.setMinimumSize(new Dimension(150, 23));
        cat4NameTextField.setName("brandNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(150, 23));

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat4IdTextField.setName("brandIdTextField"); // NOI18N

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateFromLabel"); // NOI18N

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateFromLabel"); // NOI18N

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat6IdTextField.setName("brandIdTextField"); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat6NameTextField.setMaximumSize(new Dimension(150, 23));
        cat6NameTextField.setMinimumSize(new Dimension(150, 23));
        cat6NameTextField.setName("brandNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(150, 23));

        cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");
        cat8IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateFromLabel"); // NOI18N

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat8IdTextField.setName("brandIdTextField"); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat8NameTextField.setMaximumSize(new Dimension(150, 23));
        cat8NameTextField.setMinimumSize(new Dimension(150, 23));
        cat8NameTextField.setName("brandNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(150, 23));

        cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/query.gif")));
        queryButton.setFocusable(false);
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        // Each right-hand column totals 242 pixels, so the rows line up. For example, an id field
        // of 130, a gap of 2 and a name field of 110 give 242. A combo of 50, a gap of 2, an id of
        // 78, a gap of 2 and a name of 110 also give 242. This matches searchTextField and
        // shoptypeIdTextField at 242. Labels take a fixed 80.
        queryJPanelLayout.setHorizontalGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 792, GroupLayout.PREFERRED_SIZE)).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(stkId2Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(searchLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING, false).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7IdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7NameTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat5NameTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat3NameTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addComponent(shoptypeIdTextField, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)).addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // dualLabel7 is laid out with zero height, so it takes up no vertical space. Every row is
        // 23 pixels high with 2-pixel gaps.
        queryJPanelLayout.setVerticalGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(stkIdLabel, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdComboBox, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdTextField, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkNameTextField, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLovButton, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(5, 5, 5).addComponent(dualLabel8).addGap(0, 0, 0)));

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE));
        searchPanelLayout.setVerticalGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE));

        verticalSplitPane1.setLeftComponent(searchPanel);

        verticalSplitPane.setBorder(null);
        // 370 matches the default height given to innerVerticalSplitPane in upperPanelLayout.
        verticalSplitPane.setDividerLocation(370);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new Dimension(800, 300));

        innerVerticalSplitPane.setBorder(null);
        // Gives the stock table pane about 220 pixels. The log table gets the rest of the upper
        // area.
        innerVerticalSplitPane.setDividerLocation(220);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        stkmasPooPanel.setBorder(BorderFactory.createEtchedBorder(0));
        stkmasPooPanel.setPreferredSize(new Dimension(800, 250));

        // The model starts with no columns and no rows.
        stkmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasScrollPane.setViewportView(stkmasTable);

        // The white background paints only because the label is made opaque below; a JLabel is
        // transparent by default.
        pictureLabel.setBackground(new Color(255, 255, 255));
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(BorderFactory.createEtchedBorder(0));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        GroupLayout stkmasPooPanelLayout = new GroupLayout(stkmasPooPanel);
        stkmasPooPanel.setLayout(stkmasPooPanelLayout);
        stkmasPooPanelLayout.setHorizontalGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(stkmasPooPanelLayout.createSequentialGroup().addGap(2, 2, 2).addGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(stkmasEpbTableToolBar, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)));
        stkmasPooPanelLayout.setVerticalGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(stkmasPooPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(stkmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(stkmasPooPanelLayout.createSequentialGroup().addGap(2, 2, 2).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)).addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        innerVerticalSplitPane.setLeftComponent(stkmasPooPanel);

        hqPoPoolLogPane.setBorder(BorderFactory.createEtchedBorder(0));

        hqPoPoolLogTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        hqPoPoolLogScrollPane.setViewportView(hqPoPoolLogTable);

        GroupLayout hqPoPoolLogPaneLayout = new GroupLayout(hqPoPoolLogPane);
        hqPoPoolLogPane.setLayout(hqPoPoolLogPaneLayout);
        hqPoPoolLogPaneLayout.setHorizontalGroup(hqPoPoolLogPaneLayout.createParallelGroup(Alignment.LEADING).addGroup(hqPoPoolLogPaneLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(hqPoPoolLogPaneLayout.createParallelGroup(Alignment.LEADING).addComponent(hqPoPoolLogEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE).addComponent(hqPoPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)).addGap(0, 0, 0)));
        hqPoPoolLogPaneLayout.setVerticalGroup(hqPoPoolLogPaneLayout.createParallelGroup(Alignment.LEADING).addGroup(hqPoPoolLogPaneLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(hqPoPoolLogEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(hqPoPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE)));

        innerVerticalSplitPane.setBottomComponent(hqPoPoolLogPane);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE).addGap(2, 2, 2)));
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE));

        verticalSplitPane.setLeftComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        lowerPanel.setPreferredSize(new Dimension(800, 200));

        purchaseInfoPanel.setBorder(BorderFactory.createEtchedBorder(0));
        purchaseInfoPanel.setPreferredSize(new Dimension(200, 200));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));

        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        listPriceTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${listPrice}"), listPriceTextField, BeanProperty.create("text"));
        // The converter formats the bean's number as text for display. Parsing the typed text back
        // into a number also goes through it, so the UnitPrice format governs both directions.
        binding.setConverter(new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        discChrTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The field cannot be edited, but its binding is READ_WRITE. In practice discNum only
        // flows from the bean into the text.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        netPriceTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");

        listPriceLabel.setFont(new Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        discLabel.setFont(new Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

        netPriceLabel.setFont(new Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameLabel.setFont(new Font("SansSerif", 1, 12));
        suppNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppNameLabel.setText("Supp Name:");

        currIdComboBox.setFont(new Font("SansSerif", 0, 12));

        // currId is bound to the combo's selectedItem rather than to text. The bean value must
        // match an item the CurrencyComboBox holds for the selection to show.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // The rate uses the CurrencyRate format, which differs from the UnitPrice format on the
        // price fields.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");

        GroupLayout purchaseInfoPanelLayout = new GroupLayout(purchaseInfoPanel);
        purchaseInfoPanel.setLayout(purchaseInfoPanelLayout);
        // discChrTextField (80), a gap of 2 and discNumTextField (68) add up to 150, the width of
        // the single-field rows. The currency combo (80), a gap of 2 and the rate field (68)
        // follow the same sum.
        purchaseInfoPanelLayout.setHorizontalGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addContainerGap().addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addComponent(suppNameLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING, false).addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)).addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.TRAILING, false).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)).addComponent(suppNameTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        purchaseInfoPanelLayout.setVerticalGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 302, Short.MAX_VALUE).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addGap(11, 11, 11).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(suppNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addContainerGap(35, Short.MAX_VALUE))));

        storePanel.setBorder(BorderFactory.createEtchedBorder(0));
        storePanel.setPreferredSize(new Dimension(200, 200));

        invStoreAttrTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrScrollPane.setViewportView(invStoreAttrTable);

        GroupLayout storePanelLayout = new GroupLayout(storePanel);
        storePanel.setLayout(storePanelLayout);
        storePanelLayout.setHorizontalGroup(storePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, storePanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(storePanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(invStoreAttrScrollPane, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE).addComponent(invStoreAttrEpbTableToolBar, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE)).addGap(0, 0, 0)));
        storePanelLayout.setVerticalGroup(storePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(storePanelLayout.createSequentialGroup().addComponent(invStoreAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(invStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addGap(0, 0, 0)));

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));

        viewLogButton.setFont(new Font("SansSerif", 1, 12));
        viewLogButton.setText("View Log");
        viewLogButton.setMaximumSize(new Dimension(90, 23));
        viewLogButton.setMinimumSize(new Dimension(90, 23));
        viewLogButton.setPreferredSize(new Dimension(90, 23));
        viewLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewLogButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new Font("SansSerif", 1, 12));
        confirmButton.setText("Confirm");
        // Confirm starts disabled, and nothing in this method enables it.
        confirmButton.setEnabled(false);
        confirmButton.setMaximumSize(new Dimension(80, 23));
        confirmButton.setMinimumSize(new Dimension(80, 23));
        confirmButton.setPreferredSize(new Dimension(80, 23));
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        totalQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        totalQtyTextField.setEditable(false);
        // The yellow background sets the read-only total quantity apart from the other fields.
        totalQtyTextField.setBackground(new Color(255, 255, 0));
        totalQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, 388, Short.MAX_VALUE).addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()).addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE).addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addComponent(dualLabel3).addGap(4, 4, 4).addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(5, 5, 5).addComponent(dualLabel4)));

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The purchase info panel is fixed at 299 pixels wide. Only the store panel grows when the
        // frame widens.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addComponent(purchaseInfoPanel, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(storePanel, GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)).addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addGroup(lowerPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(storePanel, Alignment.LEADING, 0, 174, Short.MAX_VALUE).addComponent(purchaseInfoPanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)).addGap(2, 2, 2).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        verticalSplitPane.setRightComponent(lowerPanel);

        verticalSplitPane1.setRightComponent(verticalSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(verticalSplitPane1, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE).addGap(0, 0, 0)));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(verticalSplitPane1, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE).addGap(0, 0, 0)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE));

        // Bindings only take effect once bind() runs, so every binding must be added to
        // bindingGroup before this line. A binding added after this call is not bound by it.
        bindingGroup.bind();

        // pack() sizes the frame after the layouts and bindings are in place, starting from the
        // 800x650 preferred size.
        pack();
    }
    
    /**
     * Called when the user tries to close the frame. All closing work is handed to
     * doFormWindowClosing.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormWindowClosing();
    }
    /**
     * Delegates the View Log click to doViewLogButtonActionPerformed.
     */
    private void viewLogButtonActionPerformed(ActionEvent evt) {
        doViewLogButtonActionPerformed();
    }
    /**
     * Delegates the Confirm click to doConfirmButtonActionPerformed.
     */
    private void confirmButtonActionPerformed(ActionEvent evt) {
        doConfirmButtonActionPerformed();
    }
    /**
     * Delegates the query button click to doQueryButtonActionPerformed.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }
    private GeneralCollectorButton brandIdCollectorButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    public JPanel buttonPanel;
    private GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    private GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    private GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    private GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    private GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    private GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    private GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    private GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    private HqPoPoolLog componentBindingSource;
    public JButton confirmButton;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JTextField discChrTextField;
    public JLabel discLabel;
    public JTextField discNumTextField;
    private JLabel dualLabel3;
    private JLabel dualLabel4;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public EpbTableToolBar hqPoPoolLogEpbTableToolBar;
    public JPanel hqPoPoolLogPane;
    public JScrollPane hqPoPoolLogScrollPane;
    public JTable hqPoPoolLogTable;
    public JSplitPane innerVerticalSplitPane;
    public EpbTableToolBar invStoreAttrEpbTableToolBar;
    public JScrollPane invStoreAttrScrollPane;
    public JTable invStoreAttrTable;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JPanel purchaseInfoPanel;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JLabel searchLabel;
    public JPanel searchPanel;
    public JTextField searchTextField;
    public JLabel shoptypeIdLabel;
    public GeneralLovButton shoptypeIdLovButton;
    public JTextField shoptypeIdTextField;
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public JPanel stkmasPooPanel;
    public JScrollPane stkmasScrollPane;
    public JTable stkmasTable;
    public JPanel storePanel;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JLabel suppNameLabel;
    public JTextField suppNameTextField;
    public JLabel totalQtyLabel;
    public JTextField totalQtyTextField;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;
    public JSplitPane verticalSplitPane1;
    public JButton viewLogButton;
    public JCheckBox wildcardCheckBox;
    private BindingGroup bindingGroup;

}
