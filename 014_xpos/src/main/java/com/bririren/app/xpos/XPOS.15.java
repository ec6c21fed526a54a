package com.bririren.app.xpos;

import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;

import java.awt.CardLayout;
import java.awt.GridLayout;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * This is the point-of-sale screen, shown as an internal frame. initComponents builds three areas.
 * The left column holds the NO. and customer row, the scanning row, the line table and the totals.
 * The right column holds the group header, a 5 x 5 grid of D buttons, a navigation row and the
 * receivable field. The bottom strip holds four pages of ten function buttons. Most widgets are
 * public fields, so code outside this class can read and change them directly.
 */
public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener {

    /**
     * Assigned in initComponents to an observable list, so changes made through this field notify
     * any list listeners.
     */
    private List<EpbPosLineBean> epbPosLineBeanList;
    public JTextField currentGroupDescTextField;
    public JButton d10ToggleButton;
    public JButton d11ToggleButton;
    public JButton d12ToggleButton;
    public JButton d13ToggleButton;
    public JButton d14ToggleButton;
    public JButton d15ToggleButton;
    public JButton d16ToggleButton;
    public JButton d17ToggleButton;
    public JButton d18ToggleButton;
    public JButton d19ToggleButton;
    public JButton d1ToggleButton;
    public JButton d20ToggleButton;
    public JButton d21ToggleButton;
    public JButton d22ToggleButton;
    public JButton d23ToggleButton;
    public JButton d24ToggleButton;
    public JButton d25ToggleButton;
    public JButton d2ToggleButton;
    public JButton d3ToggleButton;
    public JButton d4ToggleButton;
    public JButton d5ToggleButton;
    public JButton d6ToggleButton;
    public JButton d7ToggleButton;
    public JButton d8ToggleButton;
    public JButton d9ToggleButton;
    public JLabel discountLabel;
    public JTextField discountTextField;
    public JButton func01Button;
    public JButton func02Button;
    public JButton func03Button;
    public JButton func04Button;
    public JButton func05Button;
    public JButton func06Button;
    public JButton func07Button;
    public JButton func08Button;
    public JButton func09Button;
    public JButton func10Button;
    public JButton func11Button;
    public JButton func12Button;
    public JButton func13Button;
    public JButton func14Button;
    public JButton func15Button;
    public JButton func16Button;
    public JButton func17Button;
    public JButton func18Button;
    public JButton func19Button;
    public JButton func20Button;
    public JButton func21Button;
    public JButton func22Button;
    public JButton func23Button;
    public JButton func24Button;
    public JButton func25Button;
    public JButton func26Button;
    public JButton func27Button;
    public JButton func28Button;
    public JButton func29Button;
    public JButton func30Button;
    public JButton func31Button;
    public JButton func32Button;
    public JButton func33Button;
    public JButton func34Button;
    public JButton func35Button;
    public JButton func36Button;
    public JButton func37Button;
    public JButton func38Button;
    public JButton func39Button;
    public JButton func40Button;
    private JPanel functionGPanel;
    private JPanel functionPanel;
    private JPanel functionS1Panel;
    private JPanel functionS2Panel;
    private JPanel functionS3Panel;
    private JPanel functionS4Panel;
    public JLabel grossTotalLabel;
    public JTextField grossTotalTextField;
    public JPanel groupDetailPanel;
    public JPanel groupPanel;
    public JButton homeButton;
    public JPanel itemScanningPanel;
    public JButton jButton2;
    private JSeparator jSeparator1;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nextFButton;
    public JButton nextMButton;
    public JLabel noLabel;
    public JTextField noTextField;
    public JLabel onlineInfoLabel;
    public JLabel pluIdLabel;
    public JTextField pluIdTextField;
    public JButton pluInputButton;
    public GeneralLovButton plumassaleLovButton;
    public JLabel pointsLabel;
    public JTextField pointsTextField;
    public EpbTableToolBar posLineEpbTableToolBar;
    public JScrollPane posLineScrollPane;
    public JTable posLineTable;
    public JPanel posNoPanel;
    public JLabel posNoPanelLeftDualLabel;
    public JLabel posNoPanelRightDualLabel;
    public JLabel posNoPanelTopBottomLabel;
    public JLabel posNoPanelTopDualLabel;
    public JButton previousFButton;
    public JButton previousMButton;
    public JPanel priceSummaryPanel;
    public JLabel priceSummaryPanelBottomDualLabel;
    public JLabel priceSummaryPanelLeftDualLabel;
    public JLabel priceSummaryPanelRightDualLabel;
    public JLabel priceSummaryPanelTopDualLabel;
    private ButtonGroup qtyToggleButtonGroup;
    public JTextField receivableTextField;
    public JPanel rightPanel;
    public JPanel tablePanel;
    public JLabel taxLabel;
    public JTextField taxTextField;
    public JLabel totalLabel;
    public JLabel totalPointsLabel;
    public JTextField totalPointsTextField;
    public JTextField totalTextField;
    public JLabel transTypeInfoLabel;
    public JLabel transactionStatePanelBottomDualLabel;
    public JLabel transactionStatePanelTopDualLabel;
    public JTextField vipDiscTextField;
    public JLabel vipIdLable;
    public JButton vipIdLovButton;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    private JScrollBar jScrollBar1;
    private Posmas componentBindingSource;

    /**
     * Builds and lays out every widget and connects each one to a handler method of this class.
     * Each call creates new component objects and listeners. Like all Swing component
     * construction, it belongs on the event dispatch thread.
     */
    private void initComponents() {

        // At design time, when the GUI builder runs this code, the list is backed by an immutable
        // empty list, so any add there throws UnsupportedOperationException. At run time it wraps
        // a new mutable ArrayList. The observable wrapper reports every add, remove and set to its
        // listeners, so line changes should go through this list, not through a separate copy of
        // its contents.
        epbPosLineBeanList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.<EpbPosLineBean>emptyList() : new ArrayList<EpbPosLineBean>());
        jScrollBar1 = new JScrollBar();
        componentBindingSource = new Posmas();
        qtyToggleButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        posNoPanel = new JPanel();
        posNoPanelTopDualLabel = new JLabel();
        posNoPanelLeftDualLabel = new JLabel();
        noLabel = new JLabel();
        noTextField = new JTextField();
        vipIdLable = new JLabel();
        vipIdTextField = new JTextField();
        vipNameTextField = new JTextField();
        vipDiscTextField = new JTextField();
        vipIdLovButton = new JButton();
        posNoPanelRightDualLabel = new JLabel();
        posNoPanelTopBottomLabel = new JLabel();
        itemScanningPanel = new JPanel();
        pluIdLabel = new JLabel();
        pluIdTextField = new JTextField();
        pluInputButton = new JButton();
        plumassaleLovButton = new GeneralLovButton();
        tablePanel = new JPanel();
        posLineEpbTableToolBar = new EpbTableToolBar();
        posLineScrollPane = new JScrollPane();
        posLineTable = new JTable();
        transTypeInfoLabel = new JLabel();
        onlineInfoLabel = new JLabel();
        jSeparator1 = new JSeparator();
        priceSummaryPanel = new JPanel();
        priceSummaryPanelTopDualLabel = new JLabel();
        priceSummaryPanelLeftDualLabel = new JLabel();
        grossTotalLabel = new JLabel();
        discountLabel = new JLabel();
        taxLabel = new JLabel();
        totalLabel = new JLabel();
        totalTextField = new JTextField();
        taxTextField = new JTextField();
        discountTextField = new JTextField();
        grossTotalTextField = new JTextField();
        pointsLabel = new JLabel();
        pointsTextField = new JTextField();
        priceSummaryPanelRightDualLabel = new JLabel();
        priceSummaryPanelBottomDualLabel = new JLabel();
        totalPointsLabel = new JLabel();
        totalPointsTextField = new JTextField();
        jButton2 = new JButton();
        rightPanel = new JPanel();
        groupPanel = new JPanel();
        transactionStatePanelTopDualLabel = new JLabel();
        transactionStatePanelBottomDualLabel = new JLabel();
        currentGroupDescTextField = new JTextField();
        groupDetailPanel = new JPanel();
        d1ToggleButton = new JButton();
        d2ToggleButton = new JButton();
        d3ToggleButton = new JButton();
        d4ToggleButton = new JButton();
        d5ToggleButton = new JButton();
        d6ToggleButton = new JButton();
        d7ToggleButton = new JButton();
        d8ToggleButton = new JButton();
        d9ToggleButton = new JButton();
        d10ToggleButton = new JButton();
        d11ToggleButton = new JButton();
        d12ToggleButton = new JButton();
        d13ToggleButton = new JButton();
        d14ToggleButton = new JButton();
        d15ToggleButton = new JButton();
        d16ToggleButton = new JButton();
        d17ToggleButton = new JButton();
        d18ToggleButton = new JButton();
        d19ToggleButton = new JButton();
        d20ToggleButton = new JButton();
        d21ToggleButton = new JButton();
        d22ToggleButton = new JButton();
        d23ToggleButton = new JButton();
        d24ToggleButton = new JButton();
        d25ToggleButton = new JButton();
        homeButton = new JButton();
        previousMButton = new JButton();
        nextMButton = new JButton();
        receivableTextField = new JTextField();
        functionPanel = new JPanel();
        previousFButton = new JButton();
        nextFButton = new JButton();
        functionGPanel = new JPanel();
        functionS1Panel = new JPanel();
        func01Button = new JButton();
        func02Button = new JButton();
        func03Button = new JButton();
        func04Button = new JButton();
        func05Button = new JButton();
        func06Button = new JButton();
        func07Button = new JButton();
        func08Button = new JButton();
        func09Button = new JButton();
        func10Button = new JButton();
        functionS2Panel = new JPanel();
        func11Button = new JButton();
        func12Button = new JButton();
        func13Button = new JButton();
        func14Button = new JButton();
        func15Button = new JButton();
        func16Button = new JButton();
        func17Button = new JButton();
        func18Button = new JButton();
        func19Button = new JButton();
        func20Button = new JButton();
        functionS3Panel = new JPanel();
        func21Button = new JButton();
        func22Button = new JButton();
        func23Button = new JButton();
        func24Button = new JButton();
        func25Button = new JButton();
        func26Button = new JButton();
        func27Button = new JButton();
        func28Button = new JButton();
        func29Button = new JButton();
        func30Button = new JButton();
        functionS4Panel = new JPanel();
        func31Button = new JButton();
        func32Button = new JButton();
        func33Button = new JButton();
        func34Button = new JButton();
        func35Button = new JButton();
        func36Button = new JButton();
        func37Button = new JButton();
        func38Button = new JButton();
        func39Button = new JButton();
        func40Button = new JButton();

        setClosable(true);
        // With DO_NOTHING_ON_CLOSE, the close button only fires internalFrameClosing. The frame
        // stays open unless formInternalFrameClosing hides or disposes it. Removing the listener
        // below, or changing this close operation, changes whether the frame can stay open when
        // the user tries to close it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("XPOS");
        // Only the closing and opened events go to handler methods. The other five callbacks are
        // empty but must keep their bodies, because InternalFrameListener is an interface and all
        // seven methods have to be implemented.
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
                formInternalFrameOpened(evt);
            }
        });

        // This preferred size is not what the content pane uses. Its layout gives mainPanel
        // explicit preferred sizes of 974 x 770.
        mainPanel.setPreferredSize(new java.awt.Dimension(1024, 960));

        posNoPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Style 1 is Font.BOLD and 0 is Font.PLAIN. They are written as raw numbers throughout
        // this method.
        noLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        noLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        noLabel.setText("NO.");
        // posNoPanel's layout fixes this label at 90 x 30, so these size settings do not apply.
        noLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        noLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        noLabel.setName("cashierIdLabel"); // NOI18N
        noLabel.setPreferredSize(new java.awt.Dimension(120, 25));

        // The number is display-only and is set from code, not typed.
        noTextField.setEditable(false);
        noTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        noTextField.setName(""); // NOI18N

        vipIdLable.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        vipIdLable.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLable.setText("Customer:");
        vipIdLable.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLable.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLable.setName("vipIdLable"); // NOI18N
        vipIdLable.setPreferredSize(new java.awt.Dimension(120, 25));

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipIdTextField.setName(""); // NOI18N
        // The customer id is handled when the field loses focus, not on Enter. The field has no
        // action listener, so pressing Enter alone does not run the handler.
        vipIdTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                vipIdTextFieldFocusLost(evt);
            }
        });

        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipNameTextField.setName(""); // NOI18N
        vipNameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipNameTextFieldActionPerformed(evt);
            }
        });

        vipDiscTextField.setEditable(false);
        vipDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipDiscTextField.setName(""); // NOI18N
        vipDiscTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipDiscTextFieldActionPerformed(evt);
            }
        });

        vipIdLovButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // getResource returns null when the image is not on the classpath at this path, and new
        // ImageIcon with a null URL throws. A missing icon file therefore makes initComponents
        // fail partway, leaving later fields unset. This holds for every getResource call in this
        // method.
        vipIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png")));
        vipIdLovButton.setToolTipText("");
        vipIdLovButton.setMaximumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setMinimumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setPreferredSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipIdLovButtonActionPerformed(evt);
            }
        });

        // GroupLayout adds a component to posNoPanel when the component is placed in a group,
        // which is why there are no explicit add calls here. Every component in the horizontal
        // group must also appear in the vertical group, or layout fails with an
        // IllegalStateException. The same rule holds for every GroupLayout in this method.
        GroupLayout posNoPanelLayout = new GroupLayout(posNoPanel);
        posNoPanel.setLayout(posNoPanelLayout);
        // The left dual label is fixed at zero width and takes no space. The NO. label is fixed at
        // 90. noTextField and vipNameTextField prefer 103 each and share any extra width. The
        // customer label (80), id field (100), discount field (46) and lookup button (30) keep
        // fixed widths. The top and bottom dual labels span the whole panel.
        posNoPanelLayout.setHorizontalGroup(
            posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(posNoPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
            .add(posNoPanelTopBottomLabel, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
            .add(posNoPanelLayout.createSequentialGroup()
                .add(posNoPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(noLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(noTextField, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(vipIdLable, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(vipIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(vipNameTextField, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .add(2, 2, 2)
                .add(vipDiscTextField, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(posNoPanelRightDualLabel))
        );
        // All seven widgets in the row are fixed at 30 pixels high, with 2-pixel gaps above and
        // below. The trailing 36-pixel gap adds to the preferred height, but leftPanel still pins
        // this panel at 36.
        posNoPanelLayout.setVerticalGroup(
            posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(posNoPanelLayout.createSequentialGroup()
                .add(posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(posNoPanelLayout.createSequentialGroup()
                        .add(posNoPanelTopDualLabel)
                        .add(2, 2, 2)
                        .add(posNoPanelLayout.createParallelGroup(4)
                            .add(vipIdLable, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(noTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(noLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipDiscTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .add(2, 2, 2)
                        .add(posNoPanelTopBottomLabel))
                    .add(4, posNoPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(4, posNoPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                            .add(4, posNoPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))))
                .add(36, 36, 36))
        );

        itemScanningPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdLabel.setText("Scanning:");

        pluIdTextField.setBackground(new java.awt.Color(0, 255, 0));
        pluIdTextField.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        pluIdTextField.setName(""); // NOI18N
        pluIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // Pressing Enter in the scanning field runs pluIdTextFieldActionPerformed.
        pluIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pluIdTextFieldActionPerformed(evt);
            }
        });

        pluInputButton.setFont(new java.awt.Font("SansSerif", 1, 10)); // NOI18N
        // The layout fixes this button at 40 x 30, so the 100 x 23 sizes set here do not apply.
        pluInputButton.setText("?");
        pluInputButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pluInputButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pluInputButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pluInputButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pluInputButtonActionPerformed(evt);
            }
        });

        plumassaleLovButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png")));
        // This is the lookup id for the list this button opens. pluIdTextField is registered as
        // the field for value position 1, so it must already exist when this runs. It is created
        // earlier in this method.
        plumassaleLovButton.setSpecifiedLovId("POSPLUMASSALE");
        plumassaleLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        GroupLayout itemScanningPanelLayout = new GroupLayout(itemScanningPanel);
        itemScanningPanel.setLayout(itemScanningPanelLayout);
        // Only the scanning field grows. The label (90), lookup button (30) and "?" button (40)
        // keep fixed widths, with 2-pixel gaps. At the field's preferred 400, the row is 2 + 90 +
        // 2 + 400 + 2 + 30 + 2 + 40 + 2 = 570 pixels.
        itemScanningPanelLayout.setHorizontalGroup(
            itemScanningPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, itemScanningPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(pluIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(pluIdTextField, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .add(2, 2, 2)
                .add(plumassaleLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(pluInputButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2))
        );
        // There is a 2-pixel top gap, a 30-pixel row and a 36-pixel gap, giving a preferred height
        // of 68. leftPanel pins this panel at 36 regardless.
        itemScanningPanelLayout.setVerticalGroup(
            itemScanningPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(itemScanningPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(itemScanningPanelLayout.createParallelGroup(4)
                    .add(pluInputButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(plumassaleLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(pluIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(pluIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .add(36, 36, 36))
        );

        tablePanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // The table starts with no rows and no columns, and it shows nothing until another model
        // replaces this one.
        posLineTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        posLineScrollPane.setViewportView(posLineTable);

        transTypeInfoLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        transTypeInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        transTypeInfoLabel.setText("Sales");
        transTypeInfoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transTypeInfoLabel.setMinimumSize(new java.awt.Dimension(30, 23));
        // This is the same component name as noLabel, onlineInfoLabel and the totals labels, so
        // the name does not identify this label alone.
        transTypeInfoLabel.setName("cashierIdLabel"); // NOI18N
        transTypeInfoLabel.setPreferredSize(new java.awt.Dimension(60, 25));

        onlineInfoLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        onlineInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        onlineInfoLabel.setText("Offline");
        onlineInfoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        onlineInfoLabel.setMinimumSize(new java.awt.Dimension(30, 23));
        onlineInfoLabel.setName("cashierIdLabel"); // NOI18N
        onlineInfoLabel.setPreferredSize(new java.awt.Dimension(60, 25));

        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // The toolbar starts at zero width and takes whatever width the status labels leave. Both
        // labels stay at their preferred widths, and the separator at 2. The scroll pane spans the
        // full panel width and prefers 570.
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, tablePanelLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(posLineScrollPane, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, tablePanelLayout.createSequentialGroup()
                        .add(posLineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .add(2, 2, 2)
                        .add(transTypeInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(onlineInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );
        // The header row is as tall as its tallest member: the toolbar, the 25-pixel labels, or
        // the separator at 2 + 27 = 29. Below a 2-pixel gap, the scroll pane prefers 483 pixels
        // and absorbs all extra height.
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tablePanelLayout.createSequentialGroup()
                .add(tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(transTypeInfoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(posLineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(onlineInfoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(tablePanelLayout.createSequentialGroup()
                        .add(2, 2, 2)
                        .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)))
                .add(2, 2, 2)
                .add(posLineScrollPane, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)
                .add(0, 0, 0))
        );

        priceSummaryPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // leftPanel adds this panel at its preferred size, so the explicit 100-pixel height set
        // here is the height it gets. Its own layout would ask for more: the left dual label alone
        // needs 6 + 114 + 31 = 151 pixels. The 593 width is not binding, because leftPanel
        // stretches the panel to the full column width.
        priceSummaryPanel.setPreferredSize(new java.awt.Dimension(593, 100));

        grossTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        grossTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        grossTotalLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        grossTotalLabel.setName("cashierIdLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        discountLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        discountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discountLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discountLabel.setName("cashierIdLabel"); // NOI18N
        discountLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taxLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        taxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        taxLabel.setText("Tax:");
        taxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxLabel.setName("cashierIdLabel"); // NOI18N
        taxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        totalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalLabel.setName("cashierIdLabel"); // NOI18N
        totalLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The totals are display-only, so users cannot type into them. Code can still set their
        // text at any time.
        totalTextField.setEditable(false);
        totalTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        totalTextField.setForeground(new java.awt.Color(255, 0, 0));
        totalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTextField.setName(""); // NOI18N

        taxTextField.setEditable(false);
        taxTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        taxTextField.setForeground(new java.awt.Color(255, 0, 0));
        taxTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        taxTextField.setName(""); // NOI18N

        discountTextField.setEditable(false);
        discountTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        discountTextField.setForeground(new java.awt.Color(255, 0, 0));
        discountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discountTextField.setName(""); // NOI18N

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        grossTotalTextField.setForeground(new java.awt.Color(255, 0, 0));
        grossTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                grossTotalTextFieldActionPerformed(evt);
            }
        });

        pointsLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        pointsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        pointsLabel.setText("Points:");
        pointsLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        pointsLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        pointsLabel.setName("cashierIdLabel"); // NOI18N
        pointsLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pointsTextField.setEditable(false);
        pointsTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        pointsTextField.setForeground(new java.awt.Color(255, 0, 0));
        pointsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pointsTextField.setName(""); // NOI18N

        totalPointsLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        totalPointsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totalPointsLabel.setText("Total Points:");
        totalPointsLabel.setToolTipText("Total Points");
        totalPointsLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalPointsLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalPointsLabel.setName("cashierIdLabel"); // NOI18N
        totalPointsLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalPointsTextField.setEditable(false);
        totalPointsTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        totalPointsTextField.setForeground(new java.awt.Color(255, 0, 0));
        totalPointsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalPointsTextField.setName(""); // NOI18N

        jButton2.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jButton2.setToolTipText("");
        jButton2.setMaximumSize(new java.awt.Dimension(100, 23));
        jButton2.setMinimumSize(new java.awt.Dimension(100, 23));
        jButton2.setPreferredSize(new java.awt.Dimension(100, 23));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout priceSummaryPanelLayout = new GroupLayout(priceSummaryPanel);
        priceSummaryPanel.setLayout(priceSummaryPanelLayout);
        // There are two label-and-field columns. Labels are fixed at 92 pixels wide. Each field
        // starts at 185 and shares any extra width, with 2 pixels between a label and its field
        // and 4 pixels between the columns. The top dual label row and the jButton2 row are
        // separate parallel rows laid over the same width.
        priceSummaryPanelLayout.setHorizontalGroup(
            priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(priceSummaryPanelLayout.createSequentialGroup()
                .add(priceSummaryPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .add(96, 96, 96)
                        .add(priceSummaryPanelBottomDualLabel, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE))
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(taxLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(discountLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                        .add(2, 2, 2)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, grossTotalTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, taxTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, discountTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
                        .add(4, 4, 4)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(pointsLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(totalLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(totalPointsTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(pointsTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(totalTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
                        .add(0, 0, 0)
                        .add(priceSummaryPanelRightDualLabel))))
            .add(priceSummaryPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(priceSummaryPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addContainerGap(289, Short.MAX_VALUE))
            .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(priceSummaryPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(jButton2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(560, Short.MAX_VALUE)))
        );
        // There are three rows, each pairing a left and a right label with its field: gross total
        // with total, discount with points, and tax with total points. Fields are 30 high and
        // labels 23, with 2-pixel gaps, so the rows take 30 + 2 + 30 + 2 + 30 = 94 pixels. The
        // dual labels and the 31-pixel trailing gap push the computed height past the 100 pixels
        // set on the panel.
        priceSummaryPanelLayout.setVerticalGroup(
            priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(priceSummaryPanelLayout.createSequentialGroup()
                .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .add(priceSummaryPanelTopDualLabel)
                        .add(2, 2, 2)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(priceSummaryPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                            .add(priceSummaryPanelLayout.createSequentialGroup()
                                .add(priceSummaryPanelLayout.createParallelGroup(4)
                                    .add(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(grossTotalTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .add(totalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(totalTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .add(2, 2, 2)
                                .add(priceSummaryPanelLayout.createParallelGroup(4)
                                    .add(discountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(discountTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .add(pointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(pointsTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .add(2, 2, 2)
                                .add(priceSummaryPanelLayout.createParallelGroup(4)
                                    .add(taxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(taxTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .add(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(totalPointsTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))))
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(priceSummaryPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)))
                .add(0, 0, 0)
                .add(priceSummaryPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(31, 31, 31))
            .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, priceSummaryPanelLayout.createSequentialGroup()
                    .addContainerGap(141, Short.MAX_VALUE)
                    .add(jButton2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .add(10, 10, 10))
                )
        );

        // All four panels stretch to the column width. priceSummaryPanel's 574 sets the column's
        // preferred width, and the other three take whatever width that gives.
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(leftPanelLayout.createSequentialGroup()
                .add(leftPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, priceSummaryPanel, GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, posNoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, itemScanningPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, 0))
        );
        // From top to bottom: posNoPanel and itemScanningPanel are pinned at 36 pixels, the line
        // table takes all remaining height, and priceSummaryPanel stays at its preferred 100.
        // Growing the frame only makes the table taller. The 36-pixel pin holds even though both
        // upper panels compute taller preferred heights, because of their own trailing 36-pixel
        // gaps.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(leftPanelLayout.createSequentialGroup()
                .add(posNoPanel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(itemScanningPanel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(0, 0, 0)
                .add(priceSummaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // This preferred size does not apply here, because rightPanel fixes this panel at 400 x
        // 52.
        groupPanel.setPreferredSize(new java.awt.Dimension(282, 180));

        currentGroupDescTextField.setEditable(false);
        currentGroupDescTextField.setFont(new java.awt.Font("SansSerif", 1, 24)); // NOI18N
        currentGroupDescTextField.setHorizontalAlignment(SwingConstants.CENTER);
        currentGroupDescTextField.setMaximumSize(new java.awt.Dimension(30, 23));
        currentGroupDescTextField.setMinimumSize(new java.awt.Dimension(30, 23));
        // The layout fixes this field's height at 50 and lets its width grow to the panel width,
        // so the 30 x 23 maximum set here does not limit it. Only the minimum width is still taken
        // from these settings.
        currentGroupDescTextField.setPreferredSize(new java.awt.Dimension(30, 22));

        GroupLayout groupPanelLayout = new GroupLayout(groupPanel);
        groupPanel.setLayout(groupPanelLayout);
        // There is a 2-pixel left inset, and all three widgets span the rest. The 398 + 2 = 400
        // pixels match the fixed width rightPanel gives this panel.
        groupPanelLayout.setHorizontalGroup(
            groupPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(groupPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(groupPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(transactionStatePanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                    .add(transactionStatePanelBottomDualLabel, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                    .add(currentGroupDescTextField, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)))
        );
        // The top dual label is fixed at zero height and the description field at 50. The stack
        // therefore wants 0 + 2 + 50 + 2 = 54 pixels plus the bottom label. rightPanel pins this
        // panel at 52 pixels, which is the height it actually gets.
        groupPanelLayout.setVerticalGroup(
            groupPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(groupPanelLayout.createSequentialGroup()
                .add(transactionStatePanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(currentGroupDescTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(transactionStatePanelBottomDualLabel))
        );

        // This preferred size does not apply either. rightPanel fixes the grid at 400 x 400, not
        // 282 x 500.
        groupDetailPanel.setPreferredSize(new java.awt.Dimension(282, 500));
        // GridLayout with 5 rows ignores each button's minimum, preferred and maximum size and
        // gives every cell the same share. rightPanel fixes this panel at 400 x 400, so each of
        // the 25 buttons gets 80 x 80. The row count is fixed and the column count is derived from
        // it. A 26th button would make 6 columns (26 / 5 rounded up), shrinking every cell to
        // about 66 pixels wide.
        groupDetailPanel.setLayout(new GridLayout(5, 5));

        // Inside the grid these size settings have no effect, because every D button gets the same
        // 80 x 80 cell. Text sits centered below any icon. All 25 D buttons share these settings.
        d1ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d1ToggleButton.setText("D1");
        d1ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d1ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d1ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d1ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d1ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d1ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d1ToggleButtonActionPerformed(evt);
            }
        });
        // The order of the add calls sets the grid position. Cells fill row by row, so D1 to D5
        // form the top row and D6 starts the second.
        groupDetailPanel.add(d1ToggleButton);

        d2ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d2ToggleButton.setText("D2");
        d2ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d2ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d2ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d2ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d2ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d2ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d2ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d2ToggleButton);

        d3ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d3ToggleButton.setText("D3");
        d3ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d3ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d3ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d3ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d3ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d3ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d3ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d3ToggleButton);

        d4ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d4ToggleButton.setText("D4");
        d4ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d4ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d4ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d4ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d4ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d4ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d4ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d4ToggleButton);

        d5ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d5ToggleButton.setText("D5");
        d5ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d5ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d5ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d5ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d5ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d5ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d5ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d5ToggleButton);

        d6ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d6ToggleButton.setText("D6");
        d6ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d6ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d6ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d6ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d6ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d6ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d6ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d6ToggleButton);

        d7ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d7ToggleButton.setText("D7");
        d7ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d7ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d7ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d7ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d7ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d7ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d7ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d7ToggleButton);

        d8ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d8ToggleButton.setText("D8");
        d8ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d8ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d8ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d8ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d8ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d8ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d8ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d8ToggleButton);

        d9ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d9ToggleButton.setText("D9");
        d9ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d9ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d9ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d9ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d9ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d9ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d9ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d9ToggleButton);

        d10ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d10ToggleButton.setText("D10");
        d10ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d10ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d10ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d10ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d10ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d10ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d10ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d10ToggleButton);

        d11ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d11ToggleButton.setText("D11");
        d11ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d11ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d11ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d11ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d11ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d11ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d11ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d11ToggleButton);

        d12ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d12ToggleButton.setText("D12");
        d12ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d12ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d12ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d12ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d12ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d12ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d12ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d12ToggleButton);

        d13ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d13ToggleButton.setText("D13");
        d13ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d13ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d13ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d13ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d13ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d13ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d13ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d13ToggleButton);

        d14ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d14ToggleButton.setText("D14");
        d14ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d14ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d14ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d14ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d14ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d14ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d14ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d14ToggleButton);

        d15ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d15ToggleButton.setText("D15");
        d15ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d15ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d15ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d15ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d15ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d15ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d15ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d15ToggleButton);

        d16ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d16ToggleButton.setText("D16");
        d16ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d16ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d16ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d16ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d16ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d16ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d16ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d16ToggleButton);

        d17ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d17ToggleButton.setText("D17");
        d17ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d17ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d17ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d17ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d17ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d17ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d17ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d17ToggleButton);

        d18ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d18ToggleButton.setText("D18");
        d18ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d18ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d18ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d18ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d18ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d18ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d18ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d18ToggleButton);

        d19ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d19ToggleButton.setText("D19");
        d19ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d19ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d19ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d19ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d19ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d19ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d19ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d19ToggleButton);

        d20ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d20ToggleButton.setText("D20");
        d20ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d20ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d20ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d20ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d20ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d20ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d20ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d20ToggleButton);

        d21ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d21ToggleButton.setText("D21");
        d21ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d21ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d21ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d21ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d21ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d21ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d21ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d21ToggleButton);

        d22ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d22ToggleButton.setText("D22");
        d22ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d22ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d22ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d22ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d22ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d22ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d22ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d22ToggleButton);

        d23ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d23ToggleButton.setText("D23");
        d23ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d23ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d23ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d23ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d23ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d23ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d23ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d23ToggleButton);

        d24ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d24ToggleButton.setText("D24");
        d24ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d24ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d24ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d24ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d24ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d24ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d24ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d24ToggleButton);

        d25ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d25ToggleButton.setText("D25");
        d25ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d25ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d25ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d25ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d25ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d25ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d25ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d25ToggleButton);

        // The font family name is used as written. When no font by that name is installed, Java
        // substitutes its default family, so the Home label may look different from one machine to
        // another.
        homeButton.setFont(new java.awt.Font("宋体", 1, 14)); // NOI18N
        homeButton.setText("Home");
        homeButton.setToolTipText("Home");
        // A non-focusable button leaves keyboard focus where it was when clicked. Typing therefore
        // continues in whichever field had focus before the click. homeButton, both pairs of
        // paging buttons, func02Button and func08Button are set this way.
        homeButton.setFocusable(false);
        homeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        // These sizes do not apply, because rightPanel fixes this button at 236 x 80 and both M
        // paging buttons at 80 x 80.
        homeButton.setMaximumSize(new java.awt.Dimension(23, 23));
        homeButton.setMinimumSize(new java.awt.Dimension(23, 23));
        // nextMButton and nextFButton carry this same component name, so a lookup by name cannot
        // tell the three apart. The same holds for previousMButton and previousFButton.
        homeButton.setName("nextButton"); // NOI18N
        homeButton.setOpaque(false);
        homeButton.setPreferredSize(new java.awt.Dimension(23, 23));
        homeButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        homeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                homeButtonActionPerformed(evt);
            }
        });

        previousMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotoprevious.png")));
        previousMButton.setToolTipText("Search");
        previousMButton.setFocusable(false);
        previousMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousMButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousMButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousMButton.setName("previousButton"); // NOI18N
        previousMButton.setOpaque(false);
        previousMButton.setPreferredSize(new java.awt.Dimension(23, 23));
        previousMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousMButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousMButtonActionPerformed(evt);
            }
        });

        nextMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotonext.png")));
        nextMButton.setToolTipText("Search");
        nextMButton.setFocusable(false);
        nextMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextMButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextMButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextMButton.setName("nextButton"); // NOI18N
        nextMButton.setOpaque(false);
        nextMButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextMButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextMButtonActionPerformed(evt);
            }
        });

        // The large yellow field is display-only. Its 36-point bold font and its height of at
        // least 112 pixels make it the largest text in the right column.
        receivableTextField.setEditable(false);
        receivableTextField.setBackground(new java.awt.Color(255, 204, 0));
        receivableTextField.setFont(new java.awt.Font("SansSerif", 1, 36)); // NOI18N
        receivableTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // This is the starting text only. The field is not editable, so it changes only when code
        // calls setText.
        receivableTextField.setText("Nett: $ 0.00");
        receivableTextField.setBorder(null);
        receivableTextField.setName(""); // NOI18N

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        // The navigation row adds up to the column width: 80 + 2 + 236 + 2 + 80 = 400. That
        // matches the fixed 400-pixel width of groupDetailPanel and groupPanel. Changing one of
        // these widths without the others leaves the row narrower or wider than the grid.
        // receivableTextField sits outside the inner sequence and spans the whole panel width.
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(rightPanelLayout.createSequentialGroup()
                .add(rightPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(rightPanelLayout.createSequentialGroup()
                        .add(previousMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(homeButton, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(nextMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .add(groupDetailPanel, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
                    .add(groupPanel, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, Short.MAX_VALUE))
            .add(receivableTextField)
        );
        // From the top come the group header at 52, the grid at 400, a 2-pixel gap and the
        // navigation row at 80. The fixed part totals 52 + 400 + 2 + 80 = 534 pixels. The
        // receivable field prefers 112 pixels below that and takes all remaining height when the
        // frame grows.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(rightPanelLayout.createSequentialGroup()
                .add(groupPanel, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(groupDetailPanel, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(rightPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(homeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .add(previousMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .add(nextMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, 0)
                .add(receivableTextField, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .add(0, 0, 0))
        );

        functionPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // mainPanel adds this panel at its preferred size, so it stays 80 pixels high as the frame
        // grows. The width is not binding, because mainPanel stretches it to the full frame width.
        functionPanel.setPreferredSize(new java.awt.Dimension(984, 80));

        // The F paging buttons use go-previous.png and go-next.png, while the M buttons use
        // gotoprevious.png and gotonext.png. All four files must be present at these paths.
        previousFButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));
        previousFButton.setToolTipText("Search");
        // With the border removed and not painted, only the icon shows on this button.
        previousFButton.setBorder(null);
        previousFButton.setBorderPainted(false);
        previousFButton.setFocusable(false);
        previousFButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousFButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousFButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousFButton.setName("previousButton"); // NOI18N
        previousFButton.setPreferredSize(new java.awt.Dimension(23, 23));
        previousFButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousFButtonActionPerformed(evt);
            }
        });

        nextFButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));
        nextFButton.setToolTipText("Search");
        nextFButton.setBorder(null);
        nextFButton.setBorderPainted(false);
        nextFButton.setFocusable(false);
        nextFButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextFButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextFButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextFButton.setName("nextButton"); // NOI18N
        nextFButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextFButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextFButtonActionPerformed(evt);
            }
        });

        // CardLayout shows one page of ten function buttons at a time. The first card added,
        // "function1", is the one visible at start. Four pages give func01 to func40, and each
        // page is found by the name it is added under below.
        functionGPanel.setLayout(new CardLayout());

        // This preferred size does not decide the page's size in the frame. CardLayout sizes every
        // page to the card area, which functionPanel fixes at 800 x 76.
        functionS1Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        // This is one row of ten equal cells, filled left to right in add order. functionPanel
        // fixes the card area at 800 x 76, so each function button is 80 x 76, whatever its own
        // size settings say.
        functionS1Panel.setLayout(new GridLayout(1, 10));

        // This button stays focusable, so clicking it moves keyboard focus onto it.
        func01Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func01Button.setToolTipText("");
        func01Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func01Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func01Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func01Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func01Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func01Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func01ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func01Button);

        func02Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func02Button.setToolTipText("");
        // Unlike most function buttons, this one is not focusable. The others take keyboard focus
        // when clicked and move it away from the field that had it.
        func02Button.setFocusable(false);
        func02Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func02Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func02Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func02Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func02Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func02Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func02ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func02Button);

        func03Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func03Button.setToolTipText("");
        func03Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func03Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func03Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func03Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func03Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func03Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func03ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func03Button);

        func04Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func04Button.setToolTipText("");
        func04Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func04Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func04Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func04Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func04Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func04Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func04ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func04Button);

        func05Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func05Button.setToolTipText("");
        func05Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func05Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func05Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func05Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func05Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func05Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func05ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func05Button);

        func06Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func06Button.setToolTipText("");
        func06Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func06Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func06Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func06Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func06Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func06Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func06ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func06Button);

        func07Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func07Button.setToolTipText("");
        func07Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func07Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func07Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func07Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func07Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func07Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func07ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func07Button);

        func08Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func08Button.setToolTipText("");
        // Like func02Button, this button does not take keyboard focus when clicked.
        func08Button.setFocusable(false);
        func08Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func08Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func08Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func08Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func08Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func08Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func08ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func08Button);

        func09Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func09Button.setToolTipText("");
        func09Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func09Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func09Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func09Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func09Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func09Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func09ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func09Button);

        func10Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func10Button.setToolTipText("");
        func10Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func10Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func10Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func10Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func10Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func10Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func10ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func10Button);

        // This name is the key CardLayout.show uses to bring up this page. CardLayout.show does
        // nothing when no card has the given name, so a mismatch between this string and the one
        // passed to show fails without any error.
        functionGPanel.add(functionS1Panel, "function1");

        functionS2Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        functionS2Panel.setLayout(new GridLayout(1, 10));

        func11Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func11Button.setToolTipText("");
        func11Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func11Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func11Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func11Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func11Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func11Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func11ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func11Button);

        func12Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func12Button.setToolTipText("");
        func12Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func12Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func12Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func12Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func12Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func12Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func12ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func12Button);

        func13Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func13Button.setToolTipText("");
        func13Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func13Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func13Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func13Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func13Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func13Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func13ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func13Button);

        func14Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func14Button.setToolTipText("");
        func14Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func14Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func14Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func14Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func14Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func14Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func14ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func14Button);

        func15Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func15Button.setToolTipText("");
        func15Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func15Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func15Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func15Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func15Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func15Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func15ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func15Button);

        func16Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func16Button.setToolTipText("");
        func16Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func16Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func16Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func16Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func16Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func16Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func16ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func16Button);

        func17Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func17Button.setToolTipText("");
        func17Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func17Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func17Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func17Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func17Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func17Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func17ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func17Button);

        func18Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func18Button.setToolTipText("");
        func18Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func18Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func18Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func18Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func18Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func18Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func18ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func18Button);

        func19Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func19Button.setToolTipText("");
        func19Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func19Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func19Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func19Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func19Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func19Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func19ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func19Button);

        func20Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func20Button.setToolTipText("");
        func20Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func20Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func20Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func20Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func20Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func20Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func20ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func20Button);

        functionGPanel.add(functionS2Panel, "function2");

        functionS3Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        functionS3Panel.setLayout(new GridLayout(1, 10));

        func21Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func21Button.setToolTipText("");
        func21Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func21Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func21Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func21Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func21Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func21Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func21ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func21Button);

        func22Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func22Button.setToolTipText("");
        func22Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func22Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func22Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func22Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func22Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func22Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func22ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func22Button);

        func23Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func23Button.setToolTipText("");
        func23Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func23Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func23Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func23Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func23Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func23Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func23ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func23Button);

        func24Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func24Button.setToolTipText("");
        func24Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func24Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func24Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func24Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func24Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func24Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func24ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func24Button);

        func25Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func25Button.setToolTipText("");
        func25Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func25Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func25Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func25Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func25Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func25Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func25ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func25Button);

        func26Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func26Button.setToolTipText("");
        func26Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func26Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func26Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func26Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func26Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func26Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func26ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func26Button);

        func27Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func27Button.setToolTipText("");
        func27Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func27Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func27Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func27Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func27Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func27Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func27ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func27Button);

        func28Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func28Button.setToolTipText("");
        func28Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func28Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func28Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func28Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func28Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func28Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func28ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func28Button);

        func29Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func29Button.setToolTipText("");
        func29Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func29Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func29Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func29Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func29Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func29Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func29ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func29Button);

        func30Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func30Button.setToolTipText("");
        func30Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func30Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func30Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func30Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func30Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func30Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func30ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func30Button);

        functionGPanel.add(functionS3Panel, "function3");

        functionS4Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        functionS4Panel.setLayout(new GridLayout(1, 10));

        func31Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func31Button.setToolTipText("");
        func31Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func31Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func31Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func31Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func31Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func31Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func31ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func31Button);

        func32Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func32Button.setToolTipText("");
        func32Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func32Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func32Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func32Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func32Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func32Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func32ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func32Button);

        func33Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func33Button.setToolTipText("");
        func33Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func33Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func33Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func33Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func33Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func33Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func33ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func33Button);

        func34Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func34Button.setToolTipText("");
        func34Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func34Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func34Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func34Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func34Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func34Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func34ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func34Button);

        func35Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func35Button.setToolTipText("");
        func35Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func35Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func35Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func35Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func35Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func35Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func35ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func35Button);

        func36Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func36Button.setToolTipText("");
        func36Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func36Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func36Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func36Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func36Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func36Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func36ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func36Button);

        func37Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func37Button.setToolTipText("");
        func37Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func37Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func37Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func37Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func37Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func37Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func37ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func37Button);

        func38Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func38Button.setToolTipText("");
        func38Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func38Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func38Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func38Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func38Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func38Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func38ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func38Button);

        func39Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func39Button.setToolTipText("");
        func39Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func39Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func39Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func39Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func39Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func39Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func39ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func39Button);

        func40Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func40Button.setToolTipText("");
        func40Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func40Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func40Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func40Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func40Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func40Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func40ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func40Button);

        // This is the fourth and last page. A fifth page would need its own card name here, and
        // the paging code would need to show it by that name.
        functionGPanel.add(functionS4Panel, "function4");

        GroupLayout functionPanelLayout = new GroupLayout(functionPanel);
        functionPanel.setLayout(functionPanelLayout);
        // The card area is fixed at 800 pixels wide. The paging buttons prefer 83 each and share
        // any extra width. At preferred sizes the row is 83 + 2 + 800 + 2 + 83 = 970 pixels.
        functionPanelLayout.setHorizontalGroup(
            functionPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(functionPanelLayout.createSequentialGroup()
                .add(previousFButton, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
                .add(2, 2, 2)
                .add(functionGPanel, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(nextFButton, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE))
        );
        // The etched border takes 2 pixels on each side. mainPanel holds functionPanel at its
        // preferred height of 80, which leaves 80 - 4 = 76 pixels inside: exactly the fixed height
        // of the card area. The paging buttons are fixed at 75.
        functionPanelLayout.setVerticalGroup(
            functionPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(functionPanelLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(functionPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(functionGPanel, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                    .add(previousFButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(nextFButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, 0))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // functionPanel spans the full width. Above it, leftPanel takes all extra width, while
        // rightPanel keeps its preferred width of 400 pixels, set by its fixed-width column.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(functionPanel, GroupLayout.DEFAULT_SIZE, 974, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
                        .add(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(0, 0, 0)
                        .add(rightPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );
        // leftPanel and rightPanel share the height above the function strip and both grow with
        // the frame. The strip stays at its preferred 80 pixels.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .add(mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, 0)
                .add(functionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // mainPanel fills the content pane, preferring 974 x 770. These explicit sizes, not the
        // 1024 x 960 set on mainPanel, decide the frame's packed size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanel, GroupLayout.DEFAULT_SIZE, 974, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanel, GroupLayout.DEFAULT_SIZE, 770, Short.MAX_VALUE)
        );
    }
}
