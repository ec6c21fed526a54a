package com.solrolin.app.stkqtyy.ui;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbrui.AttributeMatrixPanel;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class STKQTYY extends JInternalFrame implements EpbApplication {

    // Variables declaration - do not modify
    public JLabel atdQtyLabel;
    public JTextField atdQtyTextField;
    public JLabel atpQtyLabel;
    public JTextField atpQtyTextField;
    public EpbTableToolBar attachmentEpbTableToolBar;
    public JPanel attachmentPanel;
    public JScrollPane attachmentScrollPane;
    public JTable attachmentTable;
    public AttributeMatrixPanel attributeMatrixPanel;
    public JPanel attributePanel;
    public JXTaskPane attributeTaskPane;
    public JXTaskPaneContainer attributeTaskPaneContainer;
    public JLabel backorderQtyLabel;
    public JTextField backorderQtyTextField;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JPanel forecastPanel;
    public JLabel grAllocateQtyLabel;
    public JTextField grAllocateQtyTextField;
    public JSplitPane innerSplitPane;
    public JPanel invStoreAttrPanel;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public JScrollPane invStoreAttrSumScrollPane;
    public JTable invStoreAttrSumTable;
    public EpbTableToolBar invpostlineEpbTableToolBar;
    public JScrollPane invpostlineScrollPane;
    public JTable invpostlineTable;
    public EpbTableToolBar invqtyEpbTableToolBar;
    public JPanel invqtyPanel;
    public JScrollPane invqtyScrollPane;
    public JTable invqtyTable;
    public JLabel iqcQtyLabel;
    public JTextField iqcQtyTextField;
    public JPanel leftPanel;
    public JLabel locatedQtyLabel;
    public JTextField locatedQtyTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel onhandQtyLabel;
    public JTextField onhandQtyTextField;
    public JLabel pickQtyLabel;
    public JTextField pickQtyTextField;
    public JLabel pictureLabel;
    public JPanel picturePanel;
    public JLabel poAllocateQtyLabel;
    public JTextField poAllocateQtyTextField;
    public JLabel poQtyLabel;
    public JTextField poQtyTextField;
    public JLabel prQtyLabel;
    public JTextField prQtyTextField;
    public JPanel queryPanel;
    public JLabel resQtyLabel;
    public JTextField resQtyTextField;
    public JLabel resdoQtyLabel;
    public JTextField resdoQtyTextField;
    public JPanel rightPanel;
    public JLabel searchLabel;
    public JTextField searchTextField;
    public JSplitPane splitPane;
    public JLabel ssAllocateQtyLabel;
    public JTextField ssAllocateQtyTextField;
    public JLabel ssQtyLabel;
    public JTextField ssQtyTextField;
    public EpbTableToolBar stkmasAltEpbTableToolBar;
    public JPanel stkmasAltPanel;
    public JScrollPane stkmasAltScrollPane;
    public JTable stkmasAltTable;
    public JPanel stkmasPanel;
    public EpbTableToolBar stkmasRetEpbTableToolBar;
    public JPanel stkmasRetPanel;
    public JScrollPane stkmasRetScrollPane;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public EpbTableToolBar stkqty2EpbTableToolBar;
    public JScrollPane stkqty2ScrollPane;
    public JTable stkqty2Table;
    public EpbTableToolBar stkqtyEpbTableToolBar;
    public JPanel stkqtyRetPanel;
    public JScrollPane stkqtyScrollPane;
    public JTable stkqtyTable;
    public EpbTableToolBar stockEpbTableToolBar;
    public JLabel stockLabel;
    public JLabel stockQtyLabel;
    public JScrollPane stockScrollPane;
    public JTabbedPane tabbedPane;
    public JPanel totalPanel;
    public JXTaskPane totalTaskPane;
    public JXTaskPaneContainer totalTaskPaneContainer;
    public JPanel transactionPanel;
    public JLabel trnQtyLabel;
    public JTextField trnQtyTextField;
    public EpbTableToolBar whbinEpbTableToolBar;
    public JPanel whbinPanel;
    public JScrollPane whbinScrollPane;
    public JTable whbinTable;
    public JCheckBox wildcardCheckBox;
    public JLabel wipQtyLabel;
    public JTextField wipQtyTextField;
    public JLabel woQtyLabel;
    public JTextField woQtyTextField;
    // End of variables declaration

    private void initComponents() {
        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        queryPanel = new JPanel();
        dualLabel3 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        dualLabel4 = new JLabel();
        lowerPanel = new JPanel();
        innerSplitPane = new JSplitPane();
        leftPanel = new JPanel();
        stkmasPanel = new JPanel();
        stockLabel = new JLabel();
        stockEpbTableToolBar = new EpbTableToolBar();
        stockScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        invStoreAttrPanel = new JPanel();
        stockQtyLabel = new JLabel();
        invStoreAttrSumEpbTableToolBar = new EpbTableToolBar();
        invStoreAttrSumScrollPane = new JScrollPane();
        invStoreAttrSumTable = new JTable();
        attributeTaskPaneContainer = new JXTaskPaneContainer();
        attributeTaskPane = new JXTaskPane();
        attributePanel = new JPanel();
        attributeMatrixPanel = new AttributeMatrixPanel();
        totalTaskPaneContainer = new JXTaskPaneContainer();
        totalTaskPane = new JXTaskPane();
        totalPanel = new JPanel();
        onhandQtyLabel = new JLabel();
        onhandQtyTextField = new JTextField();
        atpQtyLabel = new JLabel();
        atpQtyTextField = new JTextField();
        atdQtyLabel = new JLabel();
        atdQtyTextField = new JTextField();
        poQtyLabel = new JLabel();
        poQtyTextField = new JTextField();
        prQtyLabel = new JLabel();
        prQtyTextField = new JTextField();
        woQtyTextField = new JTextField();
        woQtyLabel = new JLabel();
        trnQtyLabel = new JLabel();
        trnQtyTextField = new JTextField();
        resQtyTextField = new JTextField();
        resQtyLabel = new JLabel();
        resdoQtyLabel = new JLabel();
        resdoQtyTextField = new JTextField();
        locatedQtyLabel = new JLabel();
        locatedQtyTextField = new JTextField();
        backorderQtyLabel = new JLabel();
        backorderQtyTextField = new JTextField();
        iqcQtyLabel = new JLabel();
        iqcQtyTextField = new JTextField();
        ssQtyLabel = new JLabel();
        ssQtyTextField = new JTextField();
        wipQtyLabel = new JLabel();
        wipQtyTextField = new JTextField();
        pickQtyLabel = new JLabel();
        pickQtyTextField = new JTextField();
        grAllocateQtyLabel = new JLabel();
        grAllocateQtyTextField = new JTextField();
        poAllocateQtyLabel = new JLabel();
        poAllocateQtyTextField = new JTextField();
        ssAllocateQtyLabel = new JLabel();
        ssAllocateQtyTextField = new JTextField();
        rightPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        stkqtyRetPanel = new JPanel();
        stkqtyEpbTableToolBar = new EpbTableToolBar();
        stkqtyScrollPane = new JScrollPane();
        stkqtyTable = new JTable();
        transactionPanel = new JPanel();
        invpostlineEpbTableToolBar = new EpbTableToolBar();
        invpostlineScrollPane = new JScrollPane();
        invpostlineTable = new JTable();
        invqtyPanel = new JPanel();
        invqtyEpbTableToolBar = new EpbTableToolBar();
        invqtyScrollPane = new JScrollPane();
        invqtyTable = new JTable();
        stkmasRetPanel = new JPanel();
        stkmasRetEpbTableToolBar = new EpbTableToolBar();
        stkmasRetScrollPane = new JScrollPane();
        stkmasRetTable = new JTable();
        stkmasAltPanel = new JPanel();
        stkmasAltEpbTableToolBar = new EpbTableToolBar();
        stkmasAltScrollPane = new JScrollPane();
        stkmasAltTable = new JTable();
        forecastPanel = new JPanel();
        stkqty2EpbTableToolBar = new EpbTableToolBar();
        stkqty2ScrollPane = new JScrollPane();
        stkqty2Table = new JTable();
        whbinPanel = new JPanel();
        whbinEpbTableToolBar = new EpbTableToolBar();
        whbinScrollPane = new JScrollPane();
        whbinTable = new JTable();
        attachmentPanel = new JPanel();
        attachmentEpbTableToolBar = new EpbTableToolBar();
        attachmentScrollPane = new JScrollPane();
        attachmentTable = new JTable();
        dualLabel2 = new JLabel();
        picturePanel = new JPanel();
        pictureLabel = new JLabel();

        setClosable(true);
        // Because of DO_NOTHING_ON_CLOSE, the close button does not hide or dispose the frame. It
        // only fires internalFrameClosing, so the frame stays open unless formInternalFrameClosing
        // closes it itself.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("STKQTYY");
        setPreferredSize(new Dimension(820, 650));
        // Of all the frame events, only closing is forwarded. The other callbacks are empty
        // because InternalFrameListener requires every method to be present.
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

        splitPane.setBorder(null);
        // The divider sits 37 px from the top, which is roughly the query strip's height. Moving
        // it changes how much room the search row gets before the results start.
        splitPane.setDividerLocation(37);
        splitPane.setDividerSize(4);
        // The split is vertical, so "left" means the top part and "right" means the bottom part.
        // The query strip therefore goes on top and the result area below it.
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Labels here are bold and entry fields are
        // plain.
        searchLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        // Setting the preferred size to null makes the label compute its own size from its text.
        // The -1 (default) size in the query layout then follows the "Search:" width.
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Starts checked, so the wildcard option is on by default.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 806, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 806, Short.MAX_VALUE)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(searchTextField, GroupLayout.DEFAULT_SIZE, 719, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(wildcardCheckBox)
                .addContainerGap())
        );
        // All three search-row controls are 23 px tall. With the 4 px gap above and the 5 px gap
        // below, the row needs about 32 px plus the empty dual labels, which fits the 37 px
        // divider.
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(queryPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // In a vertical split, setLeftComponent places this panel at the top.
        splitPane.setLeftComponent(queryPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        innerSplitPane.setBorder(null);
        // A 500 px divider matches the 500 px default width given to every child of leftPanel. The
        // right side gets what remains of the frame width.
        innerSplitPane.setDividerLocation(500);

        stkmasPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        stkmasPanel.setPreferredSize(new Dimension(200, 100));

        stockLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stockLabel.setText("Stock");

        // The model starts with no columns and no rows. The table shows nothing until a model with
        // columns is set on it.
        stkmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stockScrollPane.setViewportView(stkmasTable);

        GroupLayout stkmasPanelLayout = new GroupLayout(stkmasPanel);
        stkmasPanel.setLayout(stkmasPanelLayout);
        stkmasPanelLayout.setHorizontalGroup(
            stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGroup(stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(stkmasPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(stockLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(stockEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, 32767))
                    .addComponent(stockScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stkmasPanelLayout.setVerticalGroup(
            stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGroup(stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(stockLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stockEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(stockScrollPane, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
        );

        invStoreAttrPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        invStoreAttrPanel.setPreferredSize(new Dimension(200, 100));

        stockQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stockQtyLabel.setText("Stock Qty");

        invStoreAttrSumTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrSumScrollPane.setViewportView(invStoreAttrSumTable);

        GroupLayout invStoreAttrPanelLayout = new GroupLayout(invStoreAttrPanel);
        invStoreAttrPanel.setLayout(invStoreAttrPanelLayout);
        invStoreAttrPanelLayout.setHorizontalGroup(
            invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invStoreAttrPanelLayout.createSequentialGroup()
                .addGroup(invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(invStoreAttrPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(stockQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(invStoreAttrSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, 32767))
                    .addComponent(invStoreAttrSumScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        invStoreAttrPanelLayout.setVerticalGroup(
            invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invStoreAttrPanelLayout.createSequentialGroup()
                .addGroup(invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(stockQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invStoreAttrSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(invStoreAttrSumScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.setBorder(null);

        // Starts collapsed, so the attribute matrix takes no height until the pane is expanded.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        attributeTaskPane.setTitle("Attributes");
        attributeTaskPaneContainer.add(attributeTaskPane);

        // A minimum height of 160 keeps the matrix from being squeezed below its 160 px default in
        // the vertical layout.
        attributePanel.setMinimumSize(new Dimension(0, 160));
        attributePanel.setPreferredSize(new Dimension(100, 160));

        GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, attributePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addComponent(attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        attributeTaskPaneContainer.add(attributePanel);

        totalTaskPaneContainer.setBorder(null);

        // Starts collapsed, so the quantity grid takes no height until the pane is expanded.
        totalTaskPane.setCollapsed(true);
        totalTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalTaskPane.setTitle("Quantity");
        totalTaskPaneContainer.add(totalTaskPane);

        totalPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        totalPanel.setPreferredSize(new Dimension(477, 150));

        onhandQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        onhandQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        onhandQtyLabel.setText("Onhand Qty:");
        // The labels' own 100 px sizes are overridden in the same way. The layout pins every label
        // at 80 px.
        onhandQtyLabel.setMaximumSize(new Dimension(100, 23));
        onhandQtyLabel.setMinimumSize(new Dimension(100, 23));
        onhandQtyLabel.setPreferredSize(new Dimension(100, 23));

        // All quantity fields are read-only displays, and right alignment lines up their numbers.
        // The same pattern repeats for every quantity field below.
        onhandQtyTextField.setEditable(false);
        onhandQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        onhandQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The 60 px sizes set here do not decide the width. The group layout gives explicit sizes
        // of 80 or 81 px preferred with no maximum, and those override the component's own sizes.
        onhandQtyTextField.setMaximumSize(new Dimension(60, 23));
        onhandQtyTextField.setMinimumSize(new Dimension(60, 23));
        onhandQtyTextField.setPreferredSize(new Dimension(60, 23));

        atpQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        atpQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        atpQtyLabel.setText("Atp Qty:");
        atpQtyLabel.setMaximumSize(new Dimension(100, 23));
        atpQtyLabel.setMinimumSize(new Dimension(100, 23));
        atpQtyLabel.setPreferredSize(new Dimension(100, 23));

        atpQtyTextField.setEditable(false);
        atpQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        atpQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        atpQtyTextField.setMaximumSize(new Dimension(60, 23));
        atpQtyTextField.setMinimumSize(new Dimension(60, 23));
        atpQtyTextField.setPreferredSize(new Dimension(60, 23));

        atdQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        atdQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        atdQtyLabel.setText("Atd Qty:");
        atdQtyLabel.setMaximumSize(new Dimension(100, 23));
        atdQtyLabel.setMinimumSize(new Dimension(100, 23));
        atdQtyLabel.setPreferredSize(new Dimension(100, 23));

        atdQtyTextField.setEditable(false);
        atdQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        atdQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        atdQtyTextField.setMaximumSize(new Dimension(60, 23));
        atdQtyTextField.setMinimumSize(new Dimension(60, 23));
        atdQtyTextField.setPreferredSize(new Dimension(60, 23));

        poQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poQtyLabel.setText("PO Qty:");
        poQtyLabel.setMaximumSize(new Dimension(100, 23));
        poQtyLabel.setMinimumSize(new Dimension(100, 23));
        poQtyLabel.setPreferredSize(new Dimension(100, 23));

        poQtyTextField.setEditable(false);
        poQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        poQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        poQtyTextField.setMaximumSize(new Dimension(60, 23));
        poQtyTextField.setMinimumSize(new Dimension(60, 23));
        poQtyTextField.setPreferredSize(new Dimension(60, 23));

        prQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        prQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        prQtyLabel.setText("PR Qty:");
        prQtyLabel.setMaximumSize(new Dimension(100, 23));
        prQtyLabel.setMinimumSize(new Dimension(100, 23));
        prQtyLabel.setPreferredSize(new Dimension(100, 23));

        prQtyTextField.setEditable(false);
        prQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        prQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        prQtyTextField.setMaximumSize(new Dimension(60, 23));
        prQtyTextField.setMinimumSize(new Dimension(60, 23));
        prQtyTextField.setPreferredSize(new Dimension(60, 23));

        woQtyTextField.setEditable(false);
        woQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        woQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        woQtyTextField.setMaximumSize(new Dimension(60, 23));
        woQtyTextField.setMinimumSize(new Dimension(60, 23));
        woQtyTextField.setPreferredSize(new Dimension(60, 23));

        woQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        woQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woQtyLabel.setText("WO Qty:");
        woQtyLabel.setMaximumSize(new Dimension(100, 23));
        woQtyLabel.setMinimumSize(new Dimension(100, 23));
        woQtyLabel.setPreferredSize(new Dimension(100, 23));

        trnQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        trnQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        trnQtyLabel.setText("TRN Qty:");
        trnQtyLabel.setMaximumSize(new Dimension(100, 23));
        trnQtyLabel.setMinimumSize(new Dimension(100, 23));
        trnQtyLabel.setPreferredSize(new Dimension(100, 23));

        trnQtyTextField.setEditable(false);
        trnQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        trnQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        trnQtyTextField.setMaximumSize(new Dimension(60, 23));
        trnQtyTextField.setMinimumSize(new Dimension(60, 23));
        trnQtyTextField.setPreferredSize(new Dimension(60, 23));

        resQtyTextField.setEditable(false);
        resQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        resQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        resQtyTextField.setMaximumSize(new Dimension(60, 23));
        resQtyTextField.setMinimumSize(new Dimension(60, 23));
        resQtyTextField.setPreferredSize(new Dimension(60, 23));

        resQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        resQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resQtyLabel.setText("Reserved Qty:");
        resQtyLabel.setMaximumSize(new Dimension(100, 23));
        resQtyLabel.setMinimumSize(new Dimension(100, 23));
        resQtyLabel.setPreferredSize(new Dimension(100, 23));

        resdoQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        resdoQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resdoQtyLabel.setText("Reserved Qty:");
        resdoQtyLabel.setMaximumSize(new Dimension(100, 23));
        resdoQtyLabel.setMinimumSize(new Dimension(100, 23));
        resdoQtyLabel.setPreferredSize(new Dimension(100, 23));

        resdoQtyTextField.setEditable(false);
        resdoQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        resdoQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        resdoQtyTextField.setMaximumSize(new Dimension(60, 23));
        resdoQtyTextField.setMinimumSize(new Dimension(60, 23));
        resdoQtyTextField.setPreferredSize(new Dimension(60, 23));

        locatedQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        locatedQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locatedQtyLabel.setText("Located Qty:");
        locatedQtyLabel.setMaximumSize(new Dimension(100, 23));
        locatedQtyLabel.setMinimumSize(new Dimension(100, 23));
        locatedQtyLabel.setPreferredSize(new Dimension(100, 23));

        locatedQtyTextField.setEditable(false);
        locatedQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        locatedQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        locatedQtyTextField.setMaximumSize(new Dimension(60, 23));
        locatedQtyTextField.setMinimumSize(new Dimension(60, 23));
        locatedQtyTextField.setPreferredSize(new Dimension(60, 23));

        backorderQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        backorderQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        backorderQtyLabel.setText("BO Qty:");
        backorderQtyLabel.setMaximumSize(new Dimension(100, 23));
        backorderQtyLabel.setMinimumSize(new Dimension(100, 23));
        backorderQtyLabel.setPreferredSize(new Dimension(100, 23));

        backorderQtyTextField.setEditable(false);
        backorderQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        backorderQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        backorderQtyTextField.setMaximumSize(new Dimension(60, 23));
        backorderQtyTextField.setMinimumSize(new Dimension(60, 23));
        backorderQtyTextField.setPreferredSize(new Dimension(60, 23));

        iqcQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        iqcQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        iqcQtyLabel.setText("IQC Qty:");
        iqcQtyLabel.setToolTipText("IQC Qty");
        iqcQtyLabel.setMaximumSize(new Dimension(100, 23));
        iqcQtyLabel.setMinimumSize(new Dimension(100, 23));
        iqcQtyLabel.setPreferredSize(new Dimension(100, 23));

        iqcQtyTextField.setEditable(false);
        iqcQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        iqcQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        iqcQtyTextField.setMaximumSize(new Dimension(60, 23));
        iqcQtyTextField.setMinimumSize(new Dimension(60, 23));
        iqcQtyTextField.setPreferredSize(new Dimension(60, 23));

        ssQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ssQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ssQtyLabel.setText("SS Qty:");
        ssQtyLabel.setMaximumSize(new Dimension(100, 23));
        ssQtyLabel.setMinimumSize(new Dimension(100, 23));
        ssQtyLabel.setPreferredSize(new Dimension(100, 23));

        ssQtyTextField.setEditable(false);
        ssQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ssQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ssQtyTextField.setMaximumSize(new Dimension(60, 23));
        ssQtyTextField.setMinimumSize(new Dimension(60, 23));
        ssQtyTextField.setPreferredSize(new Dimension(60, 23));

        wipQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        wipQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wipQtyLabel.setText("Wip Qty:");
        wipQtyLabel.setMaximumSize(new Dimension(100, 23));
        wipQtyLabel.setMinimumSize(new Dimension(100, 23));
        wipQtyLabel.setPreferredSize(new Dimension(100, 23));

        wipQtyTextField.setEditable(false);
        wipQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        wipQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        wipQtyTextField.setMaximumSize(new Dimension(60, 23));
        wipQtyTextField.setMinimumSize(new Dimension(60, 23));
        wipQtyTextField.setPreferredSize(new Dimension(60, 23));

        pickQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pickQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pickQtyLabel.setText("Pick Qty:");
        pickQtyLabel.setToolTipText("Pick Qty");
        pickQtyLabel.setMaximumSize(new Dimension(100, 23));
        pickQtyLabel.setMinimumSize(new Dimension(100, 23));
        pickQtyLabel.setPreferredSize(new Dimension(100, 23));

        pickQtyTextField.setEditable(false);
        pickQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        pickQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pickQtyTextField.setMaximumSize(new Dimension(60, 23));
        pickQtyTextField.setMinimumSize(new Dimension(60, 23));
        pickQtyTextField.setPreferredSize(new Dimension(60, 23));

        grAllocateQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grAllocateQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grAllocateQtyLabel.setText("Allocate Qty:");
        grAllocateQtyLabel.setToolTipText("GR Allocate Qty");
        grAllocateQtyLabel.setMaximumSize(new Dimension(100, 23));
        grAllocateQtyLabel.setMinimumSize(new Dimension(100, 23));
        grAllocateQtyLabel.setPreferredSize(new Dimension(100, 23));

        grAllocateQtyTextField.setEditable(false);
        grAllocateQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        grAllocateQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grAllocateQtyTextField.setToolTipText("GR Allocate Qty");
        grAllocateQtyTextField.setMaximumSize(new Dimension(60, 23));
        grAllocateQtyTextField.setMinimumSize(new Dimension(60, 23));
        grAllocateQtyTextField.setPreferredSize(new Dimension(60, 23));

        poAllocateQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poAllocateQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poAllocateQtyLabel.setText("PO Allocate:");
        poAllocateQtyLabel.setToolTipText("PO Allocate Qty");
        poAllocateQtyLabel.setMaximumSize(new Dimension(100, 23));
        poAllocateQtyLabel.setMinimumSize(new Dimension(100, 23));
        poAllocateQtyLabel.setPreferredSize(new Dimension(100, 23));

        poAllocateQtyTextField.setEditable(false);
        poAllocateQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        poAllocateQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        poAllocateQtyTextField.setToolTipText("PO Allocate Qty");
        poAllocateQtyTextField.setMaximumSize(new Dimension(60, 23));
        poAllocateQtyTextField.setMinimumSize(new Dimension(60, 23));
        poAllocateQtyTextField.setPreferredSize(new Dimension(60, 23));

        ssAllocateQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ssAllocateQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ssAllocateQtyLabel.setText("SS Allocate:");
        ssAllocateQtyLabel.setToolTipText("SS Allocate Qty");
        ssAllocateQtyLabel.setMaximumSize(new Dimension(100, 23));
        ssAllocateQtyLabel.setMinimumSize(new Dimension(100, 23));
        ssAllocateQtyLabel.setPreferredSize(new Dimension(100, 23));

        ssAllocateQtyTextField.setEditable(false);
        ssAllocateQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ssAllocateQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ssAllocateQtyTextField.setToolTipText("SS Allocate Qty");
        ssAllocateQtyTextField.setMaximumSize(new Dimension(60, 23));
        ssAllocateQtyTextField.setMinimumSize(new Dimension(60, 23));
        ssAllocateQtyTextField.setPreferredSize(new Dimension(60, 23));

        GroupLayout totalPanelLayout = new GroupLayout(totalPanel);
        totalPanel.setLayout(totalPanelLayout);
        // The grid has three label/field columns. For example, one column is an 80 px label, a 2
        // px gap and an 80 or 81 px field. Fields stretch when there is room and labels stay at
        // 80.
        totalPanelLayout.setHorizontalGroup(
            totalPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, totalPanelLayout.createSequentialGroup()
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(grAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ssQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(atdQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(atpQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(onhandQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(ssQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(onhandQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(poQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(atdQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(atpQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(wipQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(prQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(wipQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(resQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(trnQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(woQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(prQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addComponent(grAllocateQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(poAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(poAllocateQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addComponent(ssAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(ssAllocateQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE))
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(iqcQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(backorderQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locatedQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resdoQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pickQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(backorderQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(locatedQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(resdoQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(iqcQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(pickQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))))
        );
        // There are six rows, each 23 px high with 2 px gaps between them and 8 px of padding at
        // the bottom. That gives 6×23 + 5×2 + 8 = 156 px, a little more than the panel's 150 px
        // preferred height.
        totalPanelLayout.setVerticalGroup(
            totalPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(totalPanelLayout.createSequentialGroup()
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(onhandQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(resdoQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(resdoQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(prQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(prQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(onhandQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(atpQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(atpQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(atdQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(atdQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(Alignment.TRAILING, totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(locatedQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locatedQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(backorderQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(backorderQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(poQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(iqcQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(iqcQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ssQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ssQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wipQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wipQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ssAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ssAllocateQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poAllocateQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grAllocateQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8))
        );

        totalTaskPaneContainer.add(totalPanel);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(leftPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(attributeTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(totalTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(invStoreAttrPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(stkmasPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(stkmasPanel, GroupLayout.DEFAULT_SIZE, 56, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(invStoreAttrPanel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attributeTaskPaneContainer, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalTaskPaneContainer, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        );

        innerSplitPane.setLeftComponent(leftPanel);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        // A preferred width of 14 keeps the tab panels from pushing the frame wider. The split
        // pane decides their real width.
        stkqtyRetPanel.setPreferredSize(new Dimension(14, 100));

        // The toolbar is 23 px high, matching the row height used in the left panel.
        stkqtyEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkqtyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqtyScrollPane.setViewportView(stkqtyTable);

        GroupLayout stkqtyRetPanelLayout = new GroupLayout(stkqtyRetPanel);
        stkqtyRetPanel.setLayout(stkqtyRetPanelLayout);
        stkqtyRetPanelLayout.setHorizontalGroup(
            stkqtyRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkqtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        // 23 px toolbar + 0 gap + 353 px table = 376 px.
        stkqtyRetPanelLayout.setVerticalGroup(
            stkqtyRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkqtyRetPanelLayout.createSequentialGroup()
                .addComponent(stkqtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        // Tab index follows the order of the addTab calls: Trace is 0, Transaction 1, Onhand Qty
        // 2, Related 3, Alternative 4, Forecast 5, Warehouse BIN 6 and Attachment 7. Adding or
        // reordering tabs shifts every index after it.
        tabbedPane.addTab("Trace", stkqtyRetPanel);

        transactionPanel.setPreferredSize(new Dimension(14, 100));

        invpostlineEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        invpostlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invpostlineScrollPane.setViewportView(invpostlineTable);

        GroupLayout transactionPanelLayout = new GroupLayout(transactionPanel);
        transactionPanel.setLayout(transactionPanelLayout);
        transactionPanelLayout.setHorizontalGroup(
            transactionPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invpostlineScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(invpostlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        transactionPanelLayout.setVerticalGroup(
            transactionPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(transactionPanelLayout.createSequentialGroup()
                .addComponent(invpostlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invpostlineScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Transaction", transactionPanel);

        invqtyPanel.setPreferredSize(new Dimension(14, 100));

        invqtyEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        invqtyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invqtyScrollPane.setViewportView(invqtyTable);

        GroupLayout invqtyPanelLayout = new GroupLayout(invqtyPanel);
        invqtyPanel.setLayout(invqtyPanelLayout);
        invqtyPanelLayout.setHorizontalGroup(
            invqtyPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invqtyScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(invqtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        invqtyPanelLayout.setVerticalGroup(
            invqtyPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invqtyPanelLayout.createSequentialGroup()
                .addComponent(invqtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invqtyScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Onhand Qty", invqtyPanel);

        stkmasRetPanel.setPreferredSize(new Dimension(14, 100));

        stkmasRetEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkmasRetTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasRetScrollPane.setViewportView(stkmasRetTable);

        GroupLayout stkmasRetPanelLayout = new GroupLayout(stkmasRetPanel);
        stkmasRetPanel.setLayout(stkmasRetPanelLayout);
        stkmasRetPanelLayout.setHorizontalGroup(
            stkmasRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkmasRetScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkmasRetEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        stkmasRetPanelLayout.setVerticalGroup(
            stkmasRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasRetPanelLayout.createSequentialGroup()
                .addComponent(stkmasRetEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasRetScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Related", stkmasRetPanel);

        stkmasAltPanel.setPreferredSize(new Dimension(14, 100));

        stkmasAltEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkmasAltTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasAltScrollPane.setViewportView(stkmasAltTable);

        GroupLayout stkmasAltPanelLayout = new GroupLayout(stkmasAltPanel);
        stkmasAltPanel.setLayout(stkmasAltPanelLayout);
        stkmasAltPanelLayout.setHorizontalGroup(
            stkmasAltPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkmasAltScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkmasAltEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        stkmasAltPanelLayout.setVerticalGroup(
            stkmasAltPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasAltPanelLayout.createSequentialGroup()
                .addComponent(stkmasAltEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasAltScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Alternative", stkmasAltPanel);

        forecastPanel.setPreferredSize(new Dimension(14, 100));

        stkqty2EpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkqty2Table.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqty2ScrollPane.setViewportView(stkqty2Table);

        GroupLayout forecastPanelLayout = new GroupLayout(forecastPanel);
        forecastPanel.setLayout(forecastPanelLayout);
        forecastPanelLayout.setHorizontalGroup(
            forecastPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkqty2ScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkqty2EpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        // This tab uses a 2 px gap with a 351 px table, so its total is still 23 + 2 + 351 = 376
        // px, the same as the tabs that use no gap.
        forecastPanelLayout.setVerticalGroup(
            forecastPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(forecastPanelLayout.createSequentialGroup()
                .addComponent(stkqty2EpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkqty2ScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Forecast", forecastPanel);

        whbinPanel.setPreferredSize(new Dimension(14, 100));

        whbinEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        whbinTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        whbinScrollPane.setViewportView(whbinTable);

        GroupLayout whbinPanelLayout = new GroupLayout(whbinPanel);
        whbinPanel.setLayout(whbinPanelLayout);
        whbinPanelLayout.setHorizontalGroup(
            whbinPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(whbinScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(whbinEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        whbinPanelLayout.setVerticalGroup(
            whbinPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(whbinPanelLayout.createSequentialGroup()
                .addComponent(whbinEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(whbinScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Warehouse BIN", whbinPanel);

        attachmentPanel.setPreferredSize(new Dimension(14, 100));

        attachmentEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        attachmentTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        attachmentScrollPane.setViewportView(attachmentTable);

        GroupLayout attachmentPanelLayout = new GroupLayout(attachmentPanel);
        attachmentPanel.setLayout(attachmentPanelLayout);
        attachmentPanelLayout.setHorizontalGroup(
            attachmentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(attachmentScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(attachmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        attachmentPanelLayout.setVerticalGroup(
            attachmentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(attachmentPanelLayout.createSequentialGroup()
                .addComponent(attachmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attachmentScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Attachment", attachmentPanel);

        picturePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        picturePanel.setPreferredSize(new Dimension(200, 100));

        // The tooltip promises a double-click action. No mouse listener is attached in this
        // method.
        pictureLabel.setToolTipText("Double click to view in full size");
        pictureLabel.setPreferredSize(new Dimension(400, 100));

        GroupLayout picturePanelLayout = new GroupLayout(picturePanel);
        picturePanel.setLayout(picturePanelLayout);
        // The picture label is fixed at 120×120 in the top-left corner. The container gap takes up
        // any extra space, so the image area never stretches.
        picturePanelLayout.setHorizontalGroup(
            picturePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(picturePanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        picturePanelLayout.setVerticalGroup(
            picturePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(picturePanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(picturePanel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
        );
        // The picture panel is fixed at 120 px at the bottom of the right side. The tab pane, at
        // 448 px preferred with no maximum, takes all the height that changes.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2)
                .addGap(0, 0, 0)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(picturePanel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
        );

        innerSplitPane.setRightComponent(rightPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(innerSplitPane)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(innerSplitPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
        );

        // In a vertical split, setRightComponent places this panel at the bottom.
        splitPane.setRightComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(splitPane, Alignment.TRAILING)
        );
        // The zero gaps let the split pane fill mainPanel edge to edge. Its 615 px preferred
        // height plus the frame's title bar comes to roughly the 650 px preferred frame height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the frame from its preferred size of 820×650, so it must run after all the
        // layouts are set.
        pack();
    }

    /**
     * This handles the close button, because the default close action is switched off. Whatever
     * doFormInternalFrameClosing decides determines whether the frame actually goes away.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

}
