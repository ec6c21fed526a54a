package com.solrolin.app.pstore.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Internal frame for the PSTORE screen. The upper area holds the query criteria and the lower area
 * holds the result tables and info tabs. It implements EpbApplication, so the hosting framework
 * drives it through that interface.
 */
public class PSTORE extends JInternalFrame implements EpbApplication {

    /**
     * Holds the home organisation. The two hand-written post-query converters below read it every
     * time they refresh their where clause, so a lookup always uses the current home org id, not a
     * value captured at construction.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JButton adjustButton;
    public JLabel assignToStoreLabel;
    private GeneralCollectorButton brandIdCollectorButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    private ButtonGroup buttonGroup;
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
    public JLabel dualLabel1;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JButton getHisDetailButton;
    public JButton getQtyDetailButton;
    public JCheckBox hisAutoCheckBox;
    public EpbTableToolBar historyEpbTableToolBar;
    public JPanel historyPanel;
    public JScrollPane historyScrollPane;
    public JTable historyTable;
    private JPanel infoStoreJPanel;
    public JTabbedPane infoTabbedPane;
    public JSplitPane innerVerticalSplitPane;
    public JPanel lowerPanel;
    private JSplitPane lowerSplitPane;
    public JPanel mainPanel;
    public JPanel picPanel;
    public JLabel pictureLabel;
    public JLabel procureIdLabel;
    public GeneralLovButton procureIdLovButton;
    public JTextField procureIdTextField;
    public JTextField procureNameTextField;
    public EpbTableToolBar prostoreStoreEpbTableToolBar;
    private JPanel prostoreStoreJPanel;
    public JScrollPane prostoreStoreScrollPane;
    public JTable prostoreStoreTable;
    public EpbTableToolBar prostorestkEpbTableToolBar;
    public JLabel prostorestkLabel;
    public JPanel prostorestkPanel;
    public JScrollPane prostorestkScrollPane;
    public JTable prostorestkTable;
    public JButton purgeLogButton;
    public JCheckBox qtyAutoCheckBox;
    public EpbTableToolBar qtyEpbTableToolBar;
    public JPanel qtyPanel;
    public JScrollPane qtyScrollPane;
    public JTable qtyTable;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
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
    private GeneralCollectorButton suppIdCollectorButton;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JLabel totalOrderLabel;
    public JTextField totalOrderTextField;

    /**
     * Builds the whole form. The steps run in a fixed order: create the components, configure them
     * and add each binding to bindingGroup, lay out the panels from the inside out, then bind and
     * pack. Moving bind() or pack() earlier would act on a form that is only partly set up.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Created before anything else because every id/name binding further down is added to this
        // group. The group is only bound once, at the end.
        bindingGroup = new BindingGroup();

        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();


        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel5 = new JLabel();
        procureIdLabel = new JLabel();
        procureIdTextField = new JTextField();
        procureNameTextField = new JTextField();
        procureIdLovButton = new GeneralLovButton();
        queryButton = new JButton();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        stkName2TextField = new JTextField();
        stkId2TextField = new JTextField();
        stkId2ComboBox = new JComboBox();
        stkId2Label = new JLabel();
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
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat2IdLovButton = new GeneralLovButton();
        cat2IdCollectorButton = new GeneralCollectorButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat3IdLovButton = new GeneralLovButton();
        cat3IdCollectorButton = new GeneralCollectorButton();
        cat5IdLabel = new JLabel();
        cat5IdTextField = new JTextField();
        cat5NameTextField = new JTextField();
        cat5IdLovButton = new GeneralLovButton();
        cat5IdCollectorButton = new GeneralCollectorButton();
        cat7IdLabel = new JLabel();
        cat7IdTextField = new JTextField();
        cat7NameTextField = new JTextField();
        cat7IdLovButton = new GeneralLovButton();
        cat7IdCollectorButton = new GeneralCollectorButton();
        cat4IdLabel = new JLabel();
        cat4IdTextField = new JTextField();
        cat4NameTextField = new JTextField();
        cat4IdLovButton = new GeneralLovButton();
        cat4IdCollectorButton = new GeneralCollectorButton();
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
        stkIdCollectorButton = new GeneralCollectorButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        suppIdCollectorButton = new GeneralCollectorButton();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        week1RadioButton = new JRadioButton();
        week2RadioButton = new JRadioButton();
        week3RadioButton = new JRadioButton();
        week4RadioButton = new JRadioButton();
        week5RadioButton = new JRadioButton();
        week6RadioButton = new JRadioButton();
        week7RadioButton = new JRadioButton();
        lowerPanel = new JPanel();
        lowerSplitPane = new JSplitPane();
        innerVerticalSplitPane = new JSplitPane();
        prostorestkPanel = new JPanel();
        dualLabel6 = new JLabel();
        prostorestkLabel = new JLabel();
        prostorestkEpbTableToolBar = new EpbTableToolBar();
        prostorestkScrollPane = new JScrollPane();
        prostorestkTable = new JTable();
        prostoreStoreJPanel = new JPanel();
        dualLabel7 = new JLabel();
        dualLabel8 = new JLabel();
        prostoreStoreScrollPane = new JScrollPane();
        prostoreStoreTable = new JTable();
        assignToStoreLabel = new JLabel();
        prostoreStoreEpbTableToolBar = new EpbTableToolBar();
        totalOrderLabel = new JLabel();
        totalOrderTextField = new JTextField();
        viewPlanButton = new JButton();
        purgeLogButton = new JButton();
        viewTrnPlanButton = new JButton();
        adjustButton = new JButton();
        infoStoreJPanel = new JPanel();
        infoTabbedPane = new JTabbedPane();
        historyPanel = new JPanel();
        historyEpbTableToolBar = new EpbTableToolBar();
        historyScrollPane = new JScrollPane();
        historyTable = new JTable();
        hisAutoCheckBox = new JCheckBox();
        getHisDetailButton = new JButton();
        qtyPanel = new JPanel();
        qtyEpbTableToolBar = new EpbTableToolBar();
        qtyScrollPane = new JScrollPane();
        qtyTable = new JTable();
        qtyAutoCheckBox = new JCheckBox();
        getQtyDetailButton = new JButton();
        picPanel = new JPanel();
        pictureLabel = new JLabel();

        setClosable(true);
        // Closing never happens on its own. The close box only fires internalFrameClosing, which
        // hands over to doFormWindowClosing, so that method decides whether and how the frame is
        // disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PSTORE");
        setPreferredSize(new Dimension(800, 650));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            // This is the only frame event with behaviour. All the other callbacks are
            // deliberately empty.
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

        verticalSplitPane.setBorder(null);
        // 61 matches the 61-pixel default height given to the query scroll pane in
        // upperPanelLayout. The split therefore first shows one strip of the criteria, and the
        // rest is reached by scrolling or by dragging the divider.
        verticalSplitPane.setDividerLocation(61);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryJPanel.setPreferredSize(new Dimension(760, 57));

        procureIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        procureIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        procureIdLabel.setText("Procure Id:");

        procureIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        procureNameTextField.setEditable(false);
        procureNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Id-to-name auto binding. Each edit of procureIdTextField goes through the converter, and
        // the looked-up name is written into the read-only name field. The same pattern repeats
        // below for stock, brand, categories and supplier.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, procureIdTextField, ELProperty.create("${text}"), procureNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up "name" in Prostoremas keyed by "procureId". The anonymous subclass exists only
        // to add the orgId filter below.
        binding.setConverter(new PostQueryConverter("Prostoremas", "procureId", "name") {

            // Adds orgId = home org id to the lookup, so an id that exists only under another
            // organisation produces no name. The column-name array and the value array must stay
            // the same length and in the same order.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{PSTORE.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        procureIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        procureIdLovButton.setFocusable(false);
        // The LOV button writes the value from position 1 of the picked row into
        // procureIdTextField. That edit then fires the binding above and fills in the name.
        procureIdLovButton.setSpecifiedLovId("PROSTOREMAS");
        procureIdLovButton.setTextFieldForValueAtPosition1(procureIdTextField);

        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/query.gif"))); // NOI18N
        queryButton.setFocusable(false);
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        stkIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(80, 23));

        // The first entry of a DefaultComboBoxModel is selected by default, so the lower stock
        // bound starts as "=".
        stkIdComboBox.setModel(new DefaultComboBoxModel(new String[]{"=", ">=", "<=", "LIKE"}));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        // Stock name lookup uses the factory's Stkmas_Name converter, with no extra org filter,
        // unlike the procure and supplier lookups.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        // Both stock range LOV buttons use the same list id, so the two bounds are picked from the
        // same set of stock.
        stkIdLovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new Dimension(6, 23));

        // Second stock field gets its own binding, so each bound shows its own name independently.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkId2TextField, ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkId2TextField.setMinimumSize(new Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        // Entries are ordered differently from stkIdComboBox so that this box defaults to "<=".
        // With the defaults, the two fields therefore act as a from/to range.
        stkId2ComboBox.setModel(new DefaultComboBoxModel(new String[]{"<=", "=", ">=", "LIKE"}));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new Dimension(80, 23));

        brandIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        brandIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        brandNameTextField.setMaximumSize(new Dimension(150, 23));
        brandNameTextField.setMinimumSize(new Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        // Collector buttons are given only a list id, with no target text field. Whatever they
        // collect is read back elsewhere, not through a bound text field.
        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");

        cat1IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat1IdTextField.setName("brandIdTextField"); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat1NameTextField.setMaximumSize(new Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new Dimension(150, 23));
        cat1NameTextField.setName("brandNameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(150, 23));

        // Cat1 to cat8 each follow the same triple: a text field, a read-only name field bound
        // through the matching Stkcat converter, and LOV/collector buttons that share one list id.
        // Keep the converter number, the list id and the field number in step when editing one of
        // them.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");

        cat2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateFromLabel"); // NOI18N

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat2IdTextField.setName("brandIdTextField"); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat2NameTextField.setMaximumSize(new Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new Dimension(150, 23));
        cat2NameTextField.setName("brandNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");

        cat3IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateFromLabel"); // NOI18N

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat3IdTextField.setName("brandIdTextField"); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat3NameTextField.setMaximumSize(new Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new Dimension(150, 23));
        cat3NameTextField.setName("brandNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");

        cat5IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateFromLabel"); // NOI18N

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat5IdTextField.setName("brandIdTextField"); // NOI18N

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat5NameTextField.setMaximumSize(new Dimension(150, 23));
        cat5NameTextField.setMinimumSize(new Dimension(150, 23));
        cat5NameTextField.setName("brandNameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateFromLabel"); // NOI18N

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat7IdTextField.setName("brandIdTextField"); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat7NameTextField.setMaximumSize(new Dimension(150, 23));
        cat7NameTextField.setMinimumSize(new Dimension(150, 23));
        cat7NameTextField.setName("brandNameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateFromLabel"); // NOI18N

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat4IdTextField.setName("brandIdTextField"); // NOI18N

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat4NameTextField.setMaximumSize(new Dimension(150, 23));
        cat4NameTextField.setMinimumSize(new Dimension(150, 23));
        cat4NameTextField.setName("brandNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateFromLabel"); // NOI18N

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat6IdTextField.setName("brandIdTextField"); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat6NameTextField.setMaximumSize(new Dimension(150, 23));
        cat6NameTextField.setMinimumSize(new Dimension(150, 23));
        cat6NameTextField.setName("brandNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");

        cat8IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateFromLabel"); // NOI18N

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat8IdTextField.setName("brandIdTextField"); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat8NameTextField.setMaximumSize(new Dimension(150, 23));
        cat8NameTextField.setMinimumSize(new Dimension(150, 23));
        cat8NameTextField.setName("brandNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");

        // The stock collector sits on the second stock row in the layout, but it uses "STKMAS"
        // rather than the LOV buttons' "STKMASPURINPUT" list.
        stkIdCollectorButton.setSpecifiedLovId("STKMAS");

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setName("dateFromLabel"); // NOI18N

        suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("brandIdTextField"); // NOI18N

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setMaximumSize(new Dimension(150, 23));
        suppNameTextField.setMinimumSize(new Dimension(150, 23));
        suppNameTextField.setName("brandNameTextField"); // NOI18N
        suppNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Supplier names come from "Supplier" by "suppId" and are filtered by home orgId in the
        // same way as the procure lookup.
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{PSTORE.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        suppIdCollectorButton.setSpecifiedLovId("SUPPLIER");

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The choices come from the STATUS_FLG system constants of ENQSTKMAS, so that the options
        // match the codes stored in that column.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("ENQSTKMAS");

        // The shared ButtonGroup keeps exactly one week selected at a time. Week1 is preselected,
        // so there is never a state with no week chosen.
        buttonGroup.add(week1RadioButton);
        week1RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week1RadioButton.setSelected(true);
        week1RadioButton.setText("Week1");

        buttonGroup.add(week2RadioButton);
        week2RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week2RadioButton.setText("Week2");

        buttonGroup.add(week3RadioButton);
        week3RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week3RadioButton.setText("Week3");

        buttonGroup.add(week4RadioButton);
        week4RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week4RadioButton.setText("Week4");

        buttonGroup.add(week5RadioButton);
        week5RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week5RadioButton.setText("Week5");

        buttonGroup.add(week6RadioButton);
        week6RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week6RadioButton.setText("Week6");

        buttonGroup.add(week7RadioButton);
        week7RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week7RadioButton.setText("Week7");

        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        // Horizontal layout uses two column blocks. The left block holds procure, supplier, brand,
        // odd categories and the weeks; the right block holds stock, the second stock bound,
        // status and even categories. Fixed widths are 80 for labels, 100 or 130 for ids, 110 for
        // names and 23 for buttons, with 2-pixel gaps. The supplier row is placed by its own
        // sequential group rather than the shared label column.
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat7IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(procureIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(week1RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(week2RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(week3RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(week4RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(week5RadioButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(week7RadioButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(cat7IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat5IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat3IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(brandIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(procureIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(cat7NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat5NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat3NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(brandNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(procureNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(week6RadioButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat7IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(brandIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(procureIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat7IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(brandIdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(queryButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))))
                .addGap(28, 28, 28)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat2IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        // Each criteria row is 23 pixels high, and rows are separated by 2-pixel gaps. The left
        // and right fields of one row sit in the same parallel group, so they stay on the same
        // line.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(procureIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(procureIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(procureNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(procureIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(week1RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week2RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week3RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week4RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week5RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week6RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(week7RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(dualLabel5)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Wrapped in a scroll pane so the criteria panel, which is much taller than 61 pixels, can
        // still be reached when the split is small.
        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setLeftComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        lowerSplitPane.setBorder(null);
        // Initial widths: 500 pixels for the stock/store tables on the left and the rest for the
        // info tabs. This matches the 500 default width of prostoreStoreScrollPane.
        lowerSplitPane.setDividerLocation(500);

        innerVerticalSplitPane.setBorder(null);
        // Initial heights: 300 pixels for the stock table and the remainder for the store table.
        innerVerticalSplitPane.setDividerLocation(300);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        prostorestkPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        prostorestkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        prostorestkLabel.setText("Stocks");

        // The table starts with no rows and no columns. It has to be given a model with real
        // columns before it shows anything.
        prostorestkTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        prostorestkScrollPane.setViewportView(prostorestkTable);

        GroupLayout prostorestkPanelLayout = new GroupLayout(prostorestkPanel);
        prostorestkPanel.setLayout(prostorestkPanelLayout);
        prostorestkPanelLayout.setHorizontalGroup(
            prostorestkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
            .addGroup(prostorestkPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(prostorestkLabel)
                .addGap(18, 18, 18)
                .addComponent(prostorestkEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE))
            .addComponent(prostorestkScrollPane, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
        );
        prostorestkPanelLayout.setVerticalGroup(
            prostorestkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prostorestkPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(2, 2, 2)
                .addGroup(prostorestkPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(prostorestkEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prostorestkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(prostorestkScrollPane, GroupLayout.DEFAULT_SIZE, 269, Short.MAX_VALUE))
        );

        innerVerticalSplitPane.setTopComponent(prostorestkPanel);

        prostoreStoreJPanel.setPreferredSize(new Dimension(760, 57));

        prostoreStoreTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        prostoreStoreScrollPane.setViewportView(prostoreStoreTable);

        assignToStoreLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        assignToStoreLabel.setText("Store");

        totalOrderLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalOrderLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalOrderLabel.setText("Total Order:");

        // Read-only display. Yellow background and right alignment set the total apart from the
        // editable fields.
        totalOrderTextField.setEditable(false);
        totalOrderTextField.setBackground(new Color(255, 255, 0));
        totalOrderTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalOrderTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        viewPlanButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        viewPlanButton.setText("View Plan");
        viewPlanButton.setFocusable(false);
        viewPlanButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewPlanButtonActionPerformed(evt);
            }
        });

        purgeLogButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purgeLogButton.setText("Purge Log");
        purgeLogButton.setFocusable(false);
        purgeLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purgeLogButtonActionPerformed(evt);
            }
        });

        viewTrnPlanButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        viewTrnPlanButton.setText("View Trn Plan");
        viewTrnPlanButton.setToolTipText("View Transfer Plan");
        viewTrnPlanButton.setFocusable(false);
        viewTrnPlanButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewTrnPlanButtonActionPerformed(evt);
            }
        });

        adjustButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        adjustButton.setText("Adjust");
        adjustButton.setToolTipText("Inter Store Adjust");
        adjustButton.setFocusable(false);
        adjustButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adjustButtonActionPerformed(evt);
            }
        });

        GroupLayout prostoreStoreJPanelLayout = new GroupLayout(prostoreStoreJPanel);
        prostoreStoreJPanel.setLayout(prostoreStoreJPanelLayout);
        prostoreStoreJPanelLayout.setHorizontalGroup(
            prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(prostoreStoreScrollPane, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(dualLabel7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                        .addComponent(totalOrderLabel)
                        .addGap(2, 2, 2)
                        .addComponent(totalOrderTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(adjustButton)
                        .addGap(2, 2, 2)
                        .addComponent(purgeLogButton)
                        .addGap(2, 2, 2)
                        .addComponent(viewPlanButton)
                        .addGap(2, 2, 2)
                        .addComponent(viewTrnPlanButton)
                        .addGap(2, 2, 2))
                    .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                        .addComponent(assignToStoreLabel)
                        .addGap(18, 18, 18)
                        .addComponent(prostoreStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))))
        );
        prostoreStoreJPanelLayout.setVerticalGroup(
            prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addGroup(prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(prostoreStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignToStoreLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(prostoreStoreScrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalOrderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalOrderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjustButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeLogButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewPlanButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewTrnPlanButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(dualLabel8))
        );

        innerVerticalSplitPane.setBottomComponent(prostoreStoreJPanel);

        lowerSplitPane.setLeftComponent(innerVerticalSplitPane);

        infoStoreJPanel.setPreferredSize(new Dimension(760, 57));

        infoTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        historyPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        historyPanel.setName("taxDetailPanel"); // NOI18N
        historyPanel.setPreferredSize(new Dimension(761, 240));

        historyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        historyScrollPane.setViewportView(historyTable);

        // Auto checkbox only holds a state here. No listener is attached, so whatever depends on
        // it has to read isSelected().
        hisAutoCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        hisAutoCheckBox.setText("Auto");
        hisAutoCheckBox.setFocusable(false);

        // Fetches detail only on demand through refreshHistory. The quantity tab has a matching
        // button below that calls refreshQty.
        getHisDetailButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        getHisDetailButton.setText("Get Line Detail");
        getHisDetailButton.setFocusable(false);
        getHisDetailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getHisDetailButtonActionPerformed(evt);
            }
        });

        GroupLayout historyPanelLayout = new GroupLayout(historyPanel);
        historyPanel.setLayout(historyPanelLayout);
        historyPanelLayout.setHorizontalGroup(
            historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(historyScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, historyPanelLayout.createSequentialGroup()
                .addComponent(getHisDetailButton)
                .addGap(2, 2, 2)
                .addComponent(hisAutoCheckBox)
                .addGap(2, 2, 2)
                .addComponent(historyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
        );
        historyPanelLayout.setVerticalGroup(
            historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(historyPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(historyPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(hisAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getHisDetailButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(historyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(historyScrollPane, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE))
        );

        infoTabbedPane.addTab("History", historyPanel);

        qtyPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        qtyPanel.setName("taxDetailPanel"); // NOI18N
        qtyPanel.setPreferredSize(new Dimension(761, 240));

        qtyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        qtyScrollPane.setViewportView(qtyTable);

        qtyAutoCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        qtyAutoCheckBox.setText("Auto");
        qtyAutoCheckBox.setFocusable(false);

        getQtyDetailButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        getQtyDetailButton.setText("Get Line Detail");
        getQtyDetailButton.setFocusable(false);
        getQtyDetailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getQtyDetailButtonActionPerformed(evt);
            }
        });

        GroupLayout qtyPanelLayout = new GroupLayout(qtyPanel);
        qtyPanel.setLayout(qtyPanelLayout);
        qtyPanelLayout.setHorizontalGroup(
            qtyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(qtyScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
            .addGroup(qtyPanelLayout.createSequentialGroup()
                .addComponent(getQtyDetailButton)
                .addGap(2, 2, 2)
                .addComponent(qtyAutoCheckBox)
                .addGap(2, 2, 2)
                .addComponent(qtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
        );
        qtyPanelLayout.setVerticalGroup(
            qtyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(qtyPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(qtyPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(getQtyDetailButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(qtyScrollPane, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE))
        );

        infoTabbedPane.addTab("Quantity", qtyPanel);

        picPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        picPanel.setName("taxDetailPanel"); // NOI18N
        picPanel.setPreferredSize(new Dimension(761, 240));

        // The picture is fixed at 110 by 110 pixels in the top-left corner. The trailing container
        // gaps soak up the rest of the tab.
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        GroupLayout picPanelLayout = new GroupLayout(picPanel);
        picPanel.setLayout(picPanelLayout);
        picPanelLayout.setHorizontalGroup(
            picPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(picPanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(160, Short.MAX_VALUE))
        );
        picPanelLayout.setVerticalGroup(
            picPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(picPanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(408, Short.MAX_VALUE))
        );

        infoTabbedPane.addTab("Picture", picPanel);

        GroupLayout infoStoreJPanelLayout = new GroupLayout(infoStoreJPanel);
        infoStoreJPanel.setLayout(infoStoreJPanelLayout);
        // The 0-to-275 and 0-to-550 gaps only set the minimum extent of the panel. The tabbed pane
        // itself fills the panel with no margins.
        infoStoreJPanelLayout.setHorizontalGroup(
            infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 275, Short.MAX_VALUE)
            .addGroup(infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(infoStoreJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(infoTabbedPane, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        infoStoreJPanelLayout.setVerticalGroup(
            infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 550, Short.MAX_VALUE)
            .addGroup(infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(infoStoreJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(infoTabbedPane, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        lowerSplitPane.setRightComponent(infoStoreJPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setRightComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above. It comes after all addBinding calls and after
        // layout, so that names fill in from any ids already present.
        bindingGroup.bind();

        // Sizes the frame from the preferred sizes, which start from the 800x650 set above. It
        // must run after all layouts are installed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Frame close handler. All close behaviour lives in doFormWindowClosing.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    private void viewPlanButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_viewPlanButtonActionPerformed
        doViewPlanButtonActionPerformed();
    }//GEN-LAST:event_viewPlanButtonActionPerformed

    /**
     * Each button handler drops the event and calls a do method with no arguments, so the logic
     * can also be reached without a Swing event.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void getQtyDetailButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_getQtyDetailButtonActionPerformed
        refreshQty();
    }//GEN-LAST:event_getQtyDetailButtonActionPerformed

    private void getHisDetailButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_getHisDetailButtonActionPerformed
        refreshHistory();
    }//GEN-LAST:event_getHisDetailButtonActionPerformed

    private void purgeLogButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purgeLogButtonActionPerformed
        doPurgeLogButtonActionPerformed();
    }//GEN-LAST:event_purgeLogButtonActionPerformed

    private void viewTrnPlanButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_viewTrnPlanButtonActionPerformed
        doViewTrnPlanButtonActionPerformed();
    }//GEN-LAST:event_viewTrnPlanButtonActionPerformed

    /**
     * The Adjust button, which has the "Inter Store Adjust" tooltip, runs doAdjust.
     */
    private void adjustButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_adjustButtonActionPerformed
        doAdjust();
    }//GEN-LAST:event_adjustButtonActionPerformed

}
