package com.solrolin.app.rfid;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.View;
import com.toedter.calendar.JDateChooser;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Swing view for the RFID screens: a toolbar above a card panel with eight cards, reached by the
 * keys "buff", "transferPlu", "print", "reader", "rectify", "transferFrom", "transferPo" and
 * "summary".
 */
public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private EpbCTblToolBar rfidCartBuffCTblToolBar;
    public JPanel lowerPanel;
    public JPanel masPanel;
    private JButton clearButton;
    public JLabel oriQtyLabel;
    public JTextField oriQtyTextField;
    private JToolBar rfidToolBar;
    private JPanel rfidCardPanel;
    private JPanel rfidCartBufferPanel;
    public JTable rfidCartTable;
    private JButton readButton;
    private ButtonGroup buttonGroup;
    public JScrollPane rfidCartScrollPane;
    private JPanel rfidCartBuffPanel;
    private JTable rfidCartBuffTable;
    public JPanel rfidCartPanel;
    private JPanel rfidCartReaderPanel;
    private JPanel rfidPrinterPanel;
    private JButton clearPrintDataButton;
    private JButton connectButton;
    private JToolBar readerToolBar;
    public JLabel stkIdLabel;
    public JComboBox stkIdComboBox;
    private JScrollPane rfidCartBuffScrollPane;
    private JPanel rfidPrintPanel;
    private JScrollPane rfidPrintScrollPane;
    private JTable rfidPrintTable;
    private JButton printButton;
    private JPanel rfidTransferPluPanel;
    private JPanel rfidTransPluPanel;
    private JPanel rfidTransSroucePanel;
    private JPanel rfidTransferSourcePanel;
    private JScrollPane rfidTransferSourceScrollPane;
    private JTable rfidTransferSourceTable;
    private JPanel rfidTransferPoPanel;
    private JPanel rfidTransPoPanel;
    private JScrollPane rfidTransferPoScrollPane;
    private JTable rfidTransferPoTable;
    public JPanel polowerPanel;
    public JPanel polinePanel;
    public JScrollPane polineScrollPane;
    public JTable polineTable;
    public JTabbedPane poTabbedPane;
    public JPanel pomasPanel;
    
    public JSplitPane splitInnerGrPane;
    public JPanel sourcemasPanel;
    public JTextField srcDocIdTextField;
    private JButton sourceTransferButton;
    private JButton sourceTransferExitButton;
    public JLabel srcDocDateLabel;
    private JDateChooser srcDocDateChooser;
    public JPanel sourceLowerPanel;
    public JPanel sourcelinePanel;
    public JTable sourcelineTable;
    public JScrollPane sourcelineScrollPane;
    public JTabbedPane sourceTabbedPane;
    public JLabel srcDocIdLabel;
    private JButton searchSourceButton;
    
    public JTextField poDocIdTextField;
    private JButton searchPoButton;
    public JLabel poDocIdLabel;
    
    private JButton prnTransferFromButton;
    
    private JTable rRectifyDataTable;
    private JButton rRectifyButton;
    private JButton rUploadButton;
    private JToolBar rectifyToolBar;
    private JPanel rRectifyPanel;
    private JScrollPane rRectifyScrollPane;
    public JLabel goodQtyLabel;
    public JTextField goodQtyTextField;
    public JLabel pOriQtyLabel;
    public JTextField pOriQtyTextField;
    public JLabel pReqQtyLabel;
    public JTextField pReqQtyTextField;
    private JButton deleteRectifyDataButton;
    private JButton rfidLogButton;
    public JTextField buffLineCountTextField;
    public JTextField rectifyLineCountTextField;
    private JProgressBar progressBar;
    private JProgressBar rectifyProgressBar;
    private JButton rClearRectifyDataButton;
    public JTextField prnQtyTextField;
    public JLabel prnQtyLabel;
    private JProgressBar printProgressBar;
    public JTextField printLineCountTextField;
    public JTextField readerLineCountTextField;
    private JButton clearRef1Button;
    private JButton clearRef2Button;
    private JButton summaryBuffButton;
    private JPanel rfidRectifyPanel;
    public JLabel confirmQtyLabel;
    public JTextField confirmQtyTextField;
    public JSplitPane splitInnerPane;
    private JToolBar printToolBar;
    public JPanel rectifyMasPanel;
    public JSplitPane rectifySplitInnerPane;
    public JPanel rectifyLowerPanel;
    public JTabbedPane rTabbedPane;
    public JPanel rRectifyDtlPanel;
    public JScrollPane rRectifyDtlScrollPane1;
    public JTable rRectifyDtlTable;
    private JButton poTransferButton;
    private JButton poTransferExitButton;
    public JLabel poDocDateLabel;
    private JDateChooser poDocDateChooser;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JButton clearStkIdButton;
    public JButton selectStkIdButton;
    public JButton selectUserIdButton;
    private JScrollPane rfidTransferPluScrollPane;
    private JTable rfidTransferPluTable;
    private JPanel rfidCartReader2Panel;
    private JScrollPane rfidCartReaderScrollPane;
    private JTable rfidCartReaderTable;
    public JSplitPane splitInnerPoPane;
    private JPanel rfidSummaryPanel;
    private JButton searchPluButton;
    

    /**
     * Creates every component before configuring any, because each GroupLayout group below needs
     * existing instances. Each card's inner panels are laid out before the card is added to
     * rfidCardPanel, and the view's own layout comes last.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        transferFromButtonGroup = new ButtonGroup();
        rfidToolBar = new JToolBar();
        rfidCardPanel = new JPanel();
        rfidCartBuffPanel = new JPanel();
        rfidCartBufferPanel = new JPanel();
        rfidCartBuffScrollPane = new JScrollPane();
        rfidCartBuffTable = new JTable();
        buffLineCountTextField = new JTextField();
        summaryBuffButton = new JButton();
        rfidCartBuffCTblToolBar = new EpbCTblToolBar();
        rfidTransPluPanel = new JPanel();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        clearStkIdButton = new JButton();
        selectStkIdButton = new JButton();
        searchPluButton = new JButton();
        transferPluButton = new JButton();
        transferPluExitButton = new JButton();
        rfidTransferPluPanel = new JPanel();
        rfidTransferPluScrollPane = new JScrollPane();
        rfidTransferPluTable = new JTable();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        selectUserIdButton = new JButton();
        rfidPrinterPanel = new JPanel();
        splitInnerPane = new JSplitPane();
        masPanel = new JPanel();
        printToolBar = new JToolBar();
        printButton = new JButton();
        verifyPrintButton = new JButton();
        rfidLogButton = new JButton();
        prnTransferFromButton = new JButton();
        clearPrintDataButton = new JButton();
        clearRef1Button = new JButton();
        clearRef2Button = new JButton();
        printProgressBar = new JProgressBar();
        rfidPrintPanel = new JPanel();
        rfidPrintScrollPane = new JScrollPane();
        rfidPrintTable = new JTable();
        summaryPrintButton = new JButton();
        printLineCountTextField = new JTextField();
        pOriQtyTextField = new JTextField();
        pOriQtyLabel = new JLabel();
        pReqQtyTextField = new JTextField();
        pReqQtyLabel = new JLabel();
        prnQtyLabel = new JLabel();
        prnQtyTextField = new JTextField();
        goodQtyLabel = new JLabel();
        goodQtyTextField = new JTextField();
        lowerPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        rfidCartPanel = new JPanel();
        rfidCartScrollPane = new JScrollPane();
        rfidCartTable = new JTable();
        rfidCartReaderPanel = new JPanel();
        readerToolBar = new JToolBar();
        connectButton = new JButton();
        readButton = new JButton();
        uploadButton = new JButton();
        clearButton = new JButton();
        progressBar = new JProgressBar();
        supplierModeComboBox = new JComboBox();
        txLevelComboBox = new JComboBox();
        txLevelLabel = new JLabel();
        rfidCartReader2Panel = new JPanel();
        rfidCartReaderScrollPane = new JScrollPane();
        rfidCartReaderTable = new JTable();
        readerLineCountTextField = new JTextField();
        summaryReaderButton = new JButton();
        rfidRectifyPanel = new JPanel();
        rectifySplitInnerPane = new JSplitPane();
        rectifyMasPanel = new JPanel();
        rectifyToolBar = new JToolBar();
        rRectifyButton = new JButton();
        rUploadButton = new JButton();
        transferFromButton = new JButton();
        deleteRectifyDataButton = new JButton();
        rClearRectifyDataButton = new JButton();
        rectifyProgressBar = new JProgressBar();
        rRectifyPanel = new JPanel();
        rRectifyScrollPane = new JScrollPane();
        rRectifyDataTable = new JTable();
        rectifyLineCountTextField = new JTextField();
        summaryRectifyButton = new JButton();
        oriQtyLabel = new JLabel();
        oriQtyTextField = new JTextField();
        confirmQtyLabel = new JLabel();
        confirmQtyTextField = new JTextField();
        rectifyLowerPanel = new JPanel();
        rTabbedPane = new JTabbedPane();
        rRectifyDtlPanel = new JPanel();
        rRectifyDtlScrollPane1 = new JScrollPane();
        rRectifyDtlTable = new JTable();
        rfidTransSroucePanel = new JPanel();
        splitInnerGrPane = new JSplitPane();
        sourcemasPanel = new JPanel();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        srcDocDateLabel = new JLabel();
        srcDocDateChooser = new JDateChooser();
        searchSourceButton = new JButton();
        sourceTransferButton = new JButton();
        sourceTransferExitButton = new JButton();
        rfidTransferSourcePanel = new JPanel();
        rfidTransferSourceScrollPane = new JScrollPane();
        rfidTransferSourceTable = new JTable();
        sourceLowerPanel = new JPanel();
        sourceTabbedPane = new JTabbedPane();
        sourcelinePanel = new JPanel();
        sourcelineScrollPane = new JScrollPane();
        sourcelineTable = new JTable();
        rfidTransPoPanel = new JPanel();
        splitInnerPoPane = new JSplitPane();
        pomasPanel = new JPanel();
        poDocIdLabel = new JLabel();
        poDocIdTextField = new JTextField();
        searchPoButton = new JButton();
        poTransferButton = new JButton();
        poTransferExitButton = new JButton();
        rfidTransferPoPanel = new JPanel();
        rfidTransferPoScrollPane = new JScrollPane();
        rfidTransferPoTable = new JTable();
        poDocDateLabel = new JLabel();
        poDocDateChooser = new JDateChooser();
        polowerPanel = new JPanel();
        poTabbedPane = new JTabbedPane();
        polinePanel = new JPanel();
        polineScrollPane = new JScrollPane();
        polineTable = new JTable();
        rfidSummaryPanel = new JPanel();
        summaryExitButton = new JButton();
        summaryBufferPanel = new JPanel();
        summaryScrollPane = new JScrollPane();
        summaryTable = new JTable();
        summaryLineCountTextField = new JTextField();
        summaryQtyLabel = new JLabel();
        summaryQtyTextField = new JTextField();

        // createEtchedBorder() with no argument draws a lowered etch, unlike the raised (0)
        // borders on the inner panels.
        rfidToolBar.setBorder(BorderFactory.createEtchedBorder());
        rfidToolBar.setRollover(true);
        // Non-opaque components let the parent's background show through. Panels, scroll panes and
        // tables in this method are set the same way.
        rfidToolBar.setOpaque(false);

        rfidCardPanel.setOpaque(false);
        // This panel shows one card at a time. Each card below is added under a string key:
        // "buff", "transferPlu", "print", "reader", "rectify", "transferFrom", "transferPo" and
        // "summary". CardLayout.show must be given exactly these strings, so renaming a key here
        // breaks any switch that still uses the old one. CardLayout also asks for the largest
        // preferred size among all its cards.
        rfidCardPanel.setLayout(new CardLayout());

        rfidCartBuffPanel.setOpaque(false);

        rfidCartBufferPanel.setOpaque(false);

        rfidCartBuffScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidCartBuffScrollPane.setOpaque(false);

        // Font style 0 is PLAIN and 1 is BOLD. If the named family is not installed, Java
        // substitutes a default logical font, so the table still renders but with different
        // metrics.
        rfidCartBuffTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidCartBuffTable.setOpaque(false);
        rfidCartBuffScrollPane.setViewportView(rfidCartBuffTable);

        GroupLayout rfidCartBufferPanelLayout = new GroupLayout(rfidCartBufferPanel);
        rfidCartBufferPanel.setLayout(rfidCartBufferPanelLayout);
        // Sizes in addComponent are (minimum, preferred, maximum). DEFAULT_SIZE takes the
        // component's own minimum, 868 is the requested width, and Short.MAX_VALUE lets the scroll
        // pane absorb any extra width. The zero gaps keep it flush with both edges.
        rfidCartBufferPanelLayout.setHorizontalGroup(
            rfidCartBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBufferPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartBuffScrollPane, GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // The table grows to any height above the component's minimum and asks for 567 px.
        rfidCartBufferPanelLayout.setVerticalGroup(
            rfidCartBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidCartBuffScrollPane, GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
        );

        // Count and quantity fields are both non-editable and disabled, so the user can neither
        // type in them nor focus them, and their text has to be set from code. How the 255,200,0
        // background shows on a disabled field depends on the look and feel.
        buffLineCountTextField.setEditable(false);
        buffLineCountTextField.setBackground(new Color(255, 200, 0));
        buffLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        buffLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        buffLineCountTextField.setEnabled(false);
        // The 6 px minimum and preferred widths do not take effect. The layout below pins this
        // field at exactly 100 px.
        buffLineCountTextField.setMinimumSize(new Dimension(6, 23));
        buffLineCountTextField.setName("masNoTextField"); // NOI18N
        buffLineCountTextField.setPreferredSize(new Dimension(6, 23));
        // summaryBuffButton gets a font but no text or icon in this method. The same holds for
        // summaryPrintButton, summaryReaderButton and summaryRectifyButton.
        summaryBuffButton.setFont(new Font("宋体", 1, 14));

        GroupLayout rfidCartBuffPanelLayout = new GroupLayout(rfidCartBuffPanel);
        rfidCartBuffPanel.setLayout(rfidCartBuffPanelLayout);
        // PREFERRED_SIZE, 100, PREFERRED_SIZE fixes the line-count field at 100 px. The trailing
        // container gap, stretchable to Short.MAX_VALUE, takes the remaining width so the field
        // and the summary button stay at the left.
        rfidCartBuffPanelLayout.setHorizontalGroup(
            rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBuffPanelLayout.createSequentialGroup()
                .addGroup(rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rfidCartBuffCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rfidCartBufferPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2))
            .addGroup(rfidCartBuffPanelLayout.createSequentialGroup()
                .addComponent(buffLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryBuffButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Only rfidCartBufferPanel has an unbounded maximum in this column, so all extra height
        // goes to the table. The table toolbar keeps its preferred height and the bottom row stays
        // at 25 px.
        rfidCartBuffPanelLayout.setVerticalGroup(
            rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBuffPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(rfidCartBuffCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rfidCartBufferPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rfidCartBuffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(summaryBuffButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buffLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // CardLayout first displays the first component added to it. Keeping this add ahead of the
        // others makes the buffer card the one visible when the view opens.
        rfidCardPanel.add(rfidCartBuffPanel, "buff");

        rfidTransPluPanel.setOpaque(false);

        stkIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        // DefaultComboBoxModel selects its first element. "=" is therefore the operator in effect
        // until the user picks "like" or "in".
        stkIdComboBox.setModel(new DefaultComboBoxModel(new String[] { "=", "like", "in" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        // The name field is read-only but stays enabled, unlike the count fields, so its text can
        // still be selected and copied.
        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        stkNameTextField.setMaximumSize(new Dimension(200, 23));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("masNoTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        clearStkIdButton.setFont(new Font("Arial", 1, 12));
        clearStkIdButton.setToolTipText("Query");
        clearStkIdButton.setMaximumSize(new Dimension(23, 23));
        clearStkIdButton.setMinimumSize(new Dimension(23, 23));
        clearStkIdButton.setName("queryButton"); // NOI18N
        clearStkIdButton.setPreferredSize(new Dimension(23, 23));

        selectStkIdButton.setFont(new Font("Arial", 1, 12));
        // getResource returns null when the image is not on the classpath at this path.
        // ImageIcon(URL) then throws a NullPointerException, so a missing or moved icon stops the
        // whole view from being built.
        selectStkIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png")));
        selectStkIdButton.setToolTipText("Query");
        selectStkIdButton.setMaximumSize(new Dimension(23, 23));
        selectStkIdButton.setMinimumSize(new Dimension(23, 23));
        selectStkIdButton.setName("queryButton"); // NOI18N
        selectStkIdButton.setPreferredSize(new Dimension(23, 23));

        searchPluButton.setFont(new Font("宋体", 1, 14));
        searchPluButton.setText("Search");

        transferPluButton.setFont(new Font("宋体", 1, 14));
        transferPluButton.setText("Transfer");

        transferPluExitButton.setFont(new Font("宋体", 1, 14));
        transferPluExitButton.setText("Exit");

        rfidTransferPluPanel.setOpaque(false);

        rfidTransferPluScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidTransferPluScrollPane.setOpaque(false);

        rfidTransferPluTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidTransferPluTable.setOpaque(false);
        rfidTransferPluScrollPane.setViewportView(rfidTransferPluTable);

        GroupLayout rfidTransferPluPanelLayout = new GroupLayout(rfidTransferPluPanel);
        rfidTransferPluPanel.setLayout(rfidTransferPluPanelLayout);
        rfidTransferPluPanelLayout.setHorizontalGroup(
            rfidTransferPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransferPluPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidTransferPluScrollPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidTransferPluPanelLayout.setVerticalGroup(
            rfidTransferPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferPluScrollPane, GroupLayout.DEFAULT_SIZE, 556, Short.MAX_VALUE)
        );

        userIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User ID:");
        userIdLabel.setMaximumSize(new Dimension(120, 23));
        userIdLabel.setMinimumSize(new Dimension(120, 23));
        userIdLabel.setName("stkIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new Dimension(120, 23));

        userIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        userIdTextField.setMinimumSize(new Dimension(6, 23));
        userIdTextField.setName("userIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new Dimension(6, 23));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        userNameTextField.setMaximumSize(new Dimension(200, 23));
        userNameTextField.setMinimumSize(new Dimension(6, 23));
        userNameTextField.setName("userNameTextField"); // NOI18N
        userNameTextField.setPreferredSize(new Dimension(6, 23));

        selectUserIdButton.setFont(new Font("Arial", 1, 12));
        // This uses the same icon lookup as the stock ID button, and the same classpath rule
        // applies.
        selectUserIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png")));
        selectUserIdButton.setToolTipText("Query");
        selectUserIdButton.setMaximumSize(new Dimension(23, 23));
        selectUserIdButton.setMinimumSize(new Dimension(23, 23));
        selectUserIdButton.setName("queryButton"); // NOI18N
        selectUserIdButton.setPreferredSize(new Dimension(23, 23));

        GroupLayout rfidTransPluPanelLayout = new GroupLayout(rfidTransPluPanel);
        rfidTransPluPanel.setLayout(rfidTransPluPanelLayout);
        // The trailing group starts with a stretchable container gap, which pushes Transfer and
        // Exit against the right edge. The criteria row uses fixed 2 px gaps, so its controls keep
        // their widths when the panel grows.
        rfidTransPluPanelLayout.setHorizontalGroup(
            rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferPluPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, rfidTransPluPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(transferPluButton)
                .addGap(2, 2, 2)
                .addComponent(transferPluExitButton)
                .addGap(2, 2, 2))
            .addGroup(rfidTransPluPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(searchPluButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        // CENTER alignment lines up the criteria controls on their vertical midpoints. The button
        // row uses BASELINE so both captions share one text line. Only the transfer table takes
        // extra height.
        rfidTransPluPanelLayout.setVerticalGroup(
            rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransPluPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStkIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchPluButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(rfidTransferPluPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(rfidTransPluPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(transferPluExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferPluButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5))
        );

        // The key "transferPlu" selects this card.
        rfidCardPanel.add(rfidTransPluPanel, "transferPlu");

        rfidPrinterPanel.setOpaque(false);

        splitInnerPane.setBorder(null);
        // The divider sits 480 px from the top. With a preferred height of 550 and a 4 px divider,
        // 550 - 480 - 4 = 66 px remain for the lower tab pane until the user drags the divider.
        splitInnerPane.setDividerLocation(480);
        splitInnerPane.setDividerSize(4);
        splitInnerPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitInnerPane.setOpaque(false);
        splitInnerPane.setPreferredSize(new Dimension(800, 550));

        // Border type 0 is EtchedBorder.RAISED. The no-argument form used on the main toolbar
        // gives LOWERED.
        masPanel.setBorder(BorderFactory.createEtchedBorder(0));
        masPanel.setOpaque(false);

        printToolBar.setRollover(true);

        printButton.setFont(new Font("宋体", 1, 14));
        printButton.setText("Print");
        // Toolbar buttons that cannot take focus leave keyboard focus where it was when clicked,
        // for example in a table cell.
        printButton.setFocusable(false);
        printButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(printButton);

        verifyPrintButton.setFont(new Font("宋体", 1, 14));
        verifyPrintButton.setText("Verify");
        verifyPrintButton.setFocusable(false);
        verifyPrintButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(verifyPrintButton);

        rfidLogButton.setFont(new Font("宋体", 1, 14));
        rfidLogButton.setText("Log");
        rfidLogButton.setFocusable(false);
        rfidLogButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(rfidLogButton);

        prnTransferFromButton.setFont(new Font("宋体", 1, 14));
        prnTransferFromButton.setText("Transfer From");
        prnTransferFromButton.setFocusable(false);
        prnTransferFromButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(prnTransferFromButton);

        clearPrintDataButton.setFont(new Font("宋体", 1, 14));
        clearPrintDataButton.setText("Clear");
        clearPrintDataButton.setFocusable(false);
        clearPrintDataButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(clearPrintDataButton);

        clearRef1Button.setFont(new Font("宋体", 1, 14));
        clearRef1Button.setText("Clear Ref1");
        clearRef1Button.setFocusable(false);
        clearRef1Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(clearRef1Button);

        clearRef2Button.setFont(new Font("宋体", 1, 14));
        clearRef2Button.setText("Clear Ref2");
        clearRef2Button.setFocusable(false);
        clearRef2Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        printToolBar.add(clearRef2Button);

        // JToolBar lays out its children with BoxLayout, which honours maximum sizes. The 160 px
        // cap stops the progress bar from taking all the toolbar's spare width, and 100 px is its
        // normal width.
        printProgressBar.setMaximumSize(new Dimension(160, 23));
        printProgressBar.setMinimumSize(new Dimension(10, 23));
        printProgressBar.setPreferredSize(new Dimension(100, 23));
        printToolBar.add(printProgressBar);

        rfidPrintPanel.setOpaque(false);

        rfidPrintScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidPrintScrollPane.setOpaque(false);

        rfidPrintTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidPrintTable.setOpaque(false);
        rfidPrintScrollPane.setViewportView(rfidPrintTable);

        GroupLayout rfidPrintPanelLayout = new GroupLayout(rfidPrintPanel);
        rfidPrintPanel.setLayout(rfidPrintPanelLayout);
        rfidPrintPanelLayout.setHorizontalGroup(
            rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidPrintPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidPrintScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // A parallel group takes the largest preferred size of its members. The 420 px gap
        // therefore sets this panel's preferred height to max(420, 306) = 420, while its 0 minimum
        // still lets the panel shrink fully.
        rfidPrintPanelLayout.setVerticalGroup(
            rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 420, Short.MAX_VALUE)
            .addGroup(rfidPrintPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, rfidPrintPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidPrintScrollPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        summaryPrintButton.setFont(new Font("宋体", 1, 14));

        printLineCountTextField.setEditable(false);
        printLineCountTextField.setBackground(new Color(255, 200, 0));
        printLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        printLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        printLineCountTextField.setEnabled(false);
        printLineCountTextField.setMinimumSize(new Dimension(6, 23));
        printLineCountTextField.setName("masNoTextField"); // NOI18N
        printLineCountTextField.setPreferredSize(new Dimension(6, 23));

        pOriQtyTextField.setEditable(false);
        pOriQtyTextField.setBackground(new Color(255, 200, 0));
        pOriQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        pOriQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pOriQtyTextField.setEnabled(false);
        pOriQtyTextField.setMinimumSize(new Dimension(6, 23));
        pOriQtyTextField.setName("masNoTextField"); // NOI18N
        pOriQtyTextField.setPreferredSize(new Dimension(6, 23));

        pOriQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        pOriQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pOriQtyLabel.setText("Ori Qty:");
        pOriQtyLabel.setMaximumSize(new Dimension(120, 23));
        pOriQtyLabel.setMinimumSize(new Dimension(120, 23));
        pOriQtyLabel.setName("stkIdLabel"); // NOI18N
        pOriQtyLabel.setPreferredSize(new Dimension(120, 23));

        pReqQtyTextField.setEditable(false);
        pReqQtyTextField.setBackground(new Color(255, 200, 0));
        pReqQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        pReqQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pReqQtyTextField.setEnabled(false);
        pReqQtyTextField.setMinimumSize(new Dimension(6, 23));
        pReqQtyTextField.setName("masNoTextField"); // NOI18N
        pReqQtyTextField.setPreferredSize(new Dimension(6, 23));

        pReqQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        pReqQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pReqQtyLabel.setText("Req Qty:");
        pReqQtyLabel.setMaximumSize(new Dimension(120, 23));
        pReqQtyLabel.setMinimumSize(new Dimension(120, 23));
        pReqQtyLabel.setName("stkIdLabel"); // NOI18N
        pReqQtyLabel.setPreferredSize(new Dimension(120, 23));

        prnQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        prnQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        prnQtyLabel.setText("Prn Qty:");
        prnQtyLabel.setMaximumSize(new Dimension(120, 23));
        prnQtyLabel.setMinimumSize(new Dimension(120, 23));
        prnQtyLabel.setName("stkIdLabel"); // NOI18N
        prnQtyLabel.setPreferredSize(new Dimension(120, 23));

        prnQtyTextField.setEditable(false);
        prnQtyTextField.setBackground(new Color(255, 200, 0));
        prnQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        prnQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        prnQtyTextField.setEnabled(false);
        prnQtyTextField.setMinimumSize(new Dimension(6, 23));
        prnQtyTextField.setName("masNoTextField"); // NOI18N
        prnQtyTextField.setPreferredSize(new Dimension(6, 23));

        goodQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        goodQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyLabel.setText("Good Qty:");
        goodQtyLabel.setMaximumSize(new Dimension(120, 23));
        goodQtyLabel.setMinimumSize(new Dimension(120, 23));
        goodQtyLabel.setName("stkIdLabel"); // NOI18N
        goodQtyLabel.setPreferredSize(new Dimension(120, 23));

        goodQtyTextField.setEditable(false);
        goodQtyTextField.setBackground(new Color(255, 200, 0));
        goodQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        goodQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyTextField.setEnabled(false);
        goodQtyTextField.setMinimumSize(new Dimension(6, 23));
        goodQtyTextField.setName("masNoTextField"); // NOI18N
        goodQtyTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        // The 57 px related gap is the only stretchable gap in the quantity row. Extra width
        // therefore opens between Req Qty and Prn Qty, while every label and field keeps its fixed
        // 80 px.
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(printToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rfidPrintPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addComponent(printLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryPrintButton)
                .addGap(18, 18, 18)
                .addComponent(pOriQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pOriQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pReqQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pReqQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 57, Short.MAX_VALUE)
                .addComponent(prnQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(prnQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
        );
        // Toolbar and bottom row stay at 25 px, and rfidPrintPanel takes all remaining height. The
        // quantity pairs are centred among themselves and aligned on trailing edges with the count
        // field.
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(printToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rfidPrintPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(printLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(summaryPrintButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(prnQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(prnQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pOriQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pReqQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pReqQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pOriQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
        );

        // On a VERTICAL_SPLIT pane the "left" component is the top one. masPanel therefore sits
        // above the divider and lowerPanel below it.
        splitInnerPane.setLeftComponent(masPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setOpaque(false);
        lowerPanel.setPreferredSize(new Dimension(804, 570));

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        rfidCartPanel.setOpaque(false);
        // A 14 px preferred width means the panel asks for almost no width of its own. Its real
        // width comes from the tab pane it sits in.
        rfidCartPanel.setPreferredSize(new Dimension(14, 100));

        rfidCartScrollPane.setOpaque(false);

        // The model has no rows and no columns, so the table shows nothing until another model is
        // set on it.
        rfidCartTable.setModel(new DefaultTableModel(new Object [][]{}, new String []{}));
        rfidCartTable.setOpaque(false);
        rfidCartScrollPane.setViewportView(rfidCartTable);

        GroupLayout rfidCartPanelLayout = new GroupLayout(rfidCartPanel);
        rfidCartPanel.setLayout(rfidCartPanelLayout);
        rfidCartPanelLayout.setHorizontalGroup(
            rfidCartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidCartScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        rfidCartPanelLayout.setVerticalGroup(
            rfidCartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartScrollPane, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Rfid Cart", rfidCartPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // This names the tabbed pane itself for accessibility, with the same text as its only tab.
        tabbedPane.getAccessibleContext().setAccessibleName("Rfid Cart");

        splitInnerPane.setBottomComponent(lowerPanel);

        GroupLayout rfidPrinterPanelLayout = new GroupLayout(rfidPrinterPanel);
        rfidPrinterPanel.setLayout(rfidPrinterPanelLayout);
        // Both the gap and the split pane ask for 870 px. The explicit 870 here replaces the split
        // pane's own preferred width of 800, so this card requests 870 px across and 623 px down.
        rfidPrinterPanelLayout.setHorizontalGroup(
            rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 870, Short.MAX_VALUE)
            .addGroup(rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidPrinterPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitInnerPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidPrinterPanelLayout.setVerticalGroup(
            rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 623, Short.MAX_VALUE)
            .addGroup(rfidPrinterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidPrinterPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitInnerPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // The key "print" selects the print card.
        rfidCardPanel.add(rfidPrinterPanel, "print");

        rfidCartReaderPanel.setOpaque(false);

        readerToolBar.setRollover(true);

        // Non-focusable, like the print toolbar buttons, so a click does not pull focus away from
        // the tables.
        connectButton.setFont(new Font("宋体", 1, 14));
        connectButton.setText("Connect");
        connectButton.setFocusable(false);
        connectButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(connectButton);

        readButton.setFont(new Font("宋体", 1, 14));
        readButton.setText("Read");
        readButton.setFocusable(false);
        readButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(readButton);

        uploadButton.setFont(new Font("宋体", 1, 14));
        uploadButton.setText("Upload");
        uploadButton.setFocusable(false);
        uploadButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(uploadButton);

        clearButton.setFont(new Font("宋体", 1, 14));
        clearButton.setText("Clear Data");
        clearButton.setFocusable(false);
        clearButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        readerToolBar.add(clearButton);

        // As with the print progress bar, the 160 px maximum keeps this bar from stretching across
        // the reader toolbar.
        progressBar.setMaximumSize(new Dimension(160, 23));
        progressBar.setMinimumSize(new Dimension(10, 23));
        progressBar.setPreferredSize(new Dimension(100, 23));
        readerToolBar.add(progressBar);

        // No model is set for supplierModeComboBox or txLevelComboBox. Both start with an empty
        // model, and getSelectedItem returns null until items are added.
        supplierModeComboBox.setName("stkIdComboBox"); // NOI18N

        txLevelComboBox.setName("stkIdComboBox"); // NOI18N

        txLevelLabel.setFont(new Font("宋体", 1, 14));
        txLevelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        txLevelLabel.setText("Tx Level");
        txLevelLabel.setMaximumSize(new Dimension(64, 23));
        txLevelLabel.setMinimumSize(new Dimension(64, 23));
        txLevelLabel.setPreferredSize(new Dimension(64, 23));

        rfidCartReader2Panel.setOpaque(false);

        rfidCartReaderScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidCartReaderScrollPane.setOpaque(false);

        rfidCartReaderTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidCartReaderTable.setOpaque(false);
        rfidCartReaderScrollPane.setViewportView(rfidCartReaderTable);

        GroupLayout rfidCartReader2PanelLayout = new GroupLayout(rfidCartReader2Panel);
        rfidCartReader2Panel.setLayout(rfidCartReader2PanelLayout);
        rfidCartReader2PanelLayout.setHorizontalGroup(
            rfidCartReader2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartReader2PanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartReaderScrollPane)
                .addGap(0, 0, 0))
        );
        rfidCartReader2PanelLayout.setVerticalGroup(
            rfidCartReader2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidCartReaderScrollPane, GroupLayout.DEFAULT_SIZE, 569, Short.MAX_VALUE)
        );

        readerLineCountTextField.setEditable(false);
        readerLineCountTextField.setBackground(new Color(255, 200, 0));
        readerLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        readerLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        readerLineCountTextField.setEnabled(false);
        readerLineCountTextField.setMinimumSize(new Dimension(6, 23));
        readerLineCountTextField.setName("masNoTextField"); // NOI18N
        readerLineCountTextField.setPreferredSize(new Dimension(6, 23));

        summaryReaderButton.setFont(new Font("宋体", 1, 14));

        GroupLayout rfidCartReaderPanelLayout = new GroupLayout(rfidCartReaderPanel);
        rfidCartReaderPanel.setLayout(rfidCartReaderPanelLayout);
        // The 377 px preferred gap, stretchable to Short.MAX_VALUE, pushes the supplier-mode box
        // and the Tx Level controls to the right end of the top row.
        rfidCartReaderPanelLayout.setHorizontalGroup(
            rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rfidCartReaderPanelLayout.createSequentialGroup()
                .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                        .addComponent(readerLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(summaryReaderButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(rfidCartReader2Panel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, rfidCartReaderPanelLayout.createSequentialGroup()
                        .addComponent(readerToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 377, Short.MAX_VALUE)
                        .addComponent(supplierModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txLevelLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(txLevelComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2))
        );
        // The toolbar and the combo row start side by side from the same 2 px offset. The reader
        // table hangs under the combo row, and the line-count row follows whichever branch ends
        // lower.
        rfidCartReaderPanelLayout.setVerticalGroup(
            rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                        .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(txLevelComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txLevelLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(supplierModeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(rfidCartReader2Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(2, 2, 2))
                    .addGroup(rfidCartReaderPanelLayout.createSequentialGroup()
                        .addComponent(readerToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(rfidCartReaderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(readerLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(summaryReaderButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // The key "reader" selects the reader card.
        rfidCardPanel.add(rfidCartReaderPanel, "reader");

        rfidRectifyPanel.setOpaque(false);

        rectifySplitInnerPane.setBorder(null);
        // The rectify card uses the same 480 px divider, 4 px divider size and 800 × 550 preferred
        // size as the print card.
        rectifySplitInnerPane.setDividerLocation(480);
        rectifySplitInnerPane.setDividerSize(4);
        rectifySplitInnerPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        rectifySplitInnerPane.setOpaque(false);
        rectifySplitInnerPane.setPreferredSize(new Dimension(800, 550));

        rectifyMasPanel.setBorder(BorderFactory.createEtchedBorder(0));
        rectifyMasPanel.setOpaque(false);

        rectifyToolBar.setRollover(true);

        rRectifyButton.setFont(new Font("宋体", 1, 14));
        rRectifyButton.setText("Rectify");
        rRectifyButton.setFocusable(false);
        rRectifyButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(rRectifyButton);

        rUploadButton.setFont(new Font("宋体", 1, 14));
        rUploadButton.setText("Upload");
        rUploadButton.setFocusable(false);
        rUploadButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(rUploadButton);

        transferFromButton.setFont(new Font("宋体", 1, 14));
        transferFromButton.setText("Transfer From");
        transferFromButton.setFocusable(false);
        transferFromButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(transferFromButton);

        deleteRectifyDataButton.setFont(new Font("宋体", 1, 14));
        deleteRectifyDataButton.setText("Delete");
        deleteRectifyDataButton.setFocusable(false);
        deleteRectifyDataButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(deleteRectifyDataButton);

        rClearRectifyDataButton.setFont(new Font("宋体", 1, 14));
        rClearRectifyDataButton.setText("Clear");
        rClearRectifyDataButton.setFocusable(false);
        rClearRectifyDataButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        rectifyToolBar.add(rClearRectifyDataButton);

        // The 160 px maximum keeps the rectify progress bar from filling the toolbar's spare
        // width.
        rectifyProgressBar.setMaximumSize(new Dimension(160, 23));
        rectifyProgressBar.setMinimumSize(new Dimension(10, 23));
        rectifyProgressBar.setPreferredSize(new Dimension(100, 23));
        rectifyToolBar.add(rectifyProgressBar);

        rRectifyPanel.setOpaque(false);

        rRectifyScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rRectifyScrollPane.setOpaque(false);

        rRectifyDataTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rRectifyDataTable.setOpaque(false);
        rRectifyScrollPane.setViewportView(rRectifyDataTable);

        GroupLayout rRectifyPanelLayout = new GroupLayout(rRectifyPanel);
        rRectifyPanel.setLayout(rRectifyPanelLayout);
        rRectifyPanelLayout.setHorizontalGroup(
            rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 866, Short.MAX_VALUE)
            .addGroup(rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rRectifyScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rRectifyPanelLayout.setVerticalGroup(
            rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 420, Short.MAX_VALUE)
            .addGroup(rRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, rRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rRectifyScrollPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        rectifyLineCountTextField.setEditable(false);
        rectifyLineCountTextField.setBackground(new Color(255, 200, 0));
        rectifyLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        rectifyLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        rectifyLineCountTextField.setEnabled(false);
        rectifyLineCountTextField.setMinimumSize(new Dimension(6, 23));
        rectifyLineCountTextField.setName("masNoTextField"); // NOI18N
        rectifyLineCountTextField.setPreferredSize(new Dimension(6, 23));

        summaryRectifyButton.setFont(new Font("宋体", 1, 14));

        oriQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        oriQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        oriQtyLabel.setText("Ori Qty:");
        oriQtyLabel.setMaximumSize(new Dimension(120, 23));
        oriQtyLabel.setMinimumSize(new Dimension(120, 23));
        oriQtyLabel.setName("stkIdLabel"); // NOI18N
        oriQtyLabel.setPreferredSize(new Dimension(120, 23));

        oriQtyTextField.setEditable(false);
        oriQtyTextField.setBackground(new Color(255, 200, 0));
        oriQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        oriQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        oriQtyTextField.setEnabled(false);
        oriQtyTextField.setMinimumSize(new Dimension(6, 23));
        oriQtyTextField.setName("masNoTextField"); // NOI18N
        oriQtyTextField.setPreferredSize(new Dimension(6, 23));

        confirmQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        confirmQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        confirmQtyLabel.setText("Confirm Qty:");
        confirmQtyLabel.setMaximumSize(new Dimension(120, 23));
        confirmQtyLabel.setMinimumSize(new Dimension(120, 23));
        confirmQtyLabel.setName("stkIdLabel"); // NOI18N
        confirmQtyLabel.setPreferredSize(new Dimension(120, 23));

        confirmQtyTextField.setEditable(false);
        confirmQtyTextField.setBackground(new Color(255, 200, 0));
        confirmQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        confirmQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        confirmQtyTextField.setEnabled(false);
        confirmQtyTextField.setMinimumSize(new Dimension(6, 23));
        confirmQtyTextField.setName("masNoTextField"); // NOI18N
        confirmQtyTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout rectifyMasPanelLayout = new GroupLayout(rectifyMasPanel);
        rectifyMasPanel.setLayout(rectifyMasPanelLayout);
        // The stretchable gap after the summary button keeps the Ori Qty and Confirm Qty pairs at
        // the right edge. Each of those labels and fields is fixed at 100 px.
        rectifyMasPanelLayout.setHorizontalGroup(
            rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rectifyToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rRectifyPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(rectifyMasPanelLayout.createSequentialGroup()
                .addComponent(rectifyLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryRectifyButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(oriQtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(oriQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(confirmQtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(confirmQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        // Toolbar and bottom row are fixed at 25 px, and rRectifyPanel absorbs every change in
        // height.
        rectifyMasPanelLayout.setVerticalGroup(
            rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rectifyMasPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(rectifyToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rRectifyPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(rectifyLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(summaryRectifyButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGroup(rectifyMasPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(confirmQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(oriQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(oriQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(confirmQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
        );

        rectifySplitInnerPane.setLeftComponent(rectifyMasPanel);

        rectifyLowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        rectifyLowerPanel.setName("lowerPanel"); // NOI18N
        rectifyLowerPanel.setOpaque(false);
        rectifyLowerPanel.setPreferredSize(new Dimension(804, 570));

        rTabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        rRectifyDtlPanel.setOpaque(false);
        // As with the cart tab, the small preferred width leaves the width to the tab pane.
        rRectifyDtlPanel.setPreferredSize(new Dimension(14, 100));

        rRectifyDtlScrollPane1.setOpaque(false);

        // This is an empty model with no rows or columns, like the cart table's, until another
        // model is set.
        rRectifyDtlTable.setModel(new DefaultTableModel(new Object [][]{}, new String []{}));
        rRectifyDtlTable.setOpaque(false);
        rRectifyDtlScrollPane1.setViewportView(rRectifyDtlTable);

        GroupLayout rRectifyDtlPanelLayout = new GroupLayout(rRectifyDtlPanel);
        rRectifyDtlPanel.setLayout(rRectifyDtlPanelLayout);
        rRectifyDtlPanelLayout.setHorizontalGroup(
            rRectifyDtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rRectifyDtlScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        rRectifyDtlPanelLayout.setVerticalGroup(
            rRectifyDtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rRectifyDtlPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rRectifyDtlScrollPane1, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        rTabbedPane.addTab("Rectify Detail", rRectifyDtlPanel);

        GroupLayout rectifyLowerPanelLayout = new GroupLayout(rectifyLowerPanel);
        rectifyLowerPanel.setLayout(rectifyLowerPanelLayout);
        rectifyLowerPanelLayout.setHorizontalGroup(
            rectifyLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rTabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        rectifyLowerPanelLayout.setVerticalGroup(
            rectifyLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rectifyLowerPanelLayout.createSequentialGroup()
                .addComponent(rTabbedPane, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        rectifySplitInnerPane.setBottomComponent(rectifyLowerPanel);

        GroupLayout rfidRectifyPanelLayout = new GroupLayout(rfidRectifyPanel);
        rfidRectifyPanel.setLayout(rfidRectifyPanelLayout);
        // Like the print card, this card requests 870 × 623, replacing the split pane's own 800 ×
        // 550.
        rfidRectifyPanelLayout.setHorizontalGroup(
            rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 870, Short.MAX_VALUE)
            .addGroup(rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rectifySplitInnerPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        rfidRectifyPanelLayout.setVerticalGroup(
            rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 623, Short.MAX_VALUE)
            .addGroup(rfidRectifyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidRectifyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rectifySplitInnerPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // The key "rectify" selects this card.
        rfidCardPanel.add(rfidRectifyPanel, "rectify");

        rfidTransSroucePanel.setOpaque(false);

        splitInnerGrPane.setBorder(null);
        // The divider sits at 250 px in a 550 px preferred height. The search panel gets the top
        // 250 px and the line tab gets 550 - 250 - 4 = 296 px.
        splitInnerGrPane.setDividerLocation(250);
        splitInnerGrPane.setDividerSize(4);
        splitInnerGrPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitInnerGrPane.setOpaque(false);
        splitInnerGrPane.setPreferredSize(new Dimension(800, 550));

        sourcemasPanel.setBorder(BorderFactory.createEtchedBorder(0));
        sourcemasPanel.setOpaque(false);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Doc ID:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("stkIdLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        srcDocIdTextField.setMinimumSize(new Dimension(6, 23));
        srcDocIdTextField.setName("stkIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(6, 23));

        srcDocDateLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        srcDocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocDateLabel.setText("Doc Date:");
        srcDocDateLabel.setMaximumSize(new Dimension(120, 23));
        srcDocDateLabel.setMinimumSize(new Dimension(120, 23));
        srcDocDateLabel.setName("stkIdLabel"); // NOI18N
        srcDocDateLabel.setPreferredSize(new Dimension(120, 23));

        searchSourceButton.setFont(new Font("宋体", 1, 14));
        searchSourceButton.setText("Search");

        sourceTransferButton.setFont(new Font("宋体", 1, 14));
        sourceTransferButton.setText("Transfer");

        sourceTransferExitButton.setFont(new Font("宋体", 1, 14));
        sourceTransferExitButton.setText("Exit");

        rfidTransferSourcePanel.setOpaque(false);

        rfidTransferSourceScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidTransferSourceScrollPane.setOpaque(false);

        rfidTransferSourceTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidTransferSourceTable.setOpaque(false);
        rfidTransferSourceScrollPane.setViewportView(rfidTransferSourceTable);

        GroupLayout rfidTransferSourcePanelLayout = new GroupLayout(rfidTransferSourcePanel);
        rfidTransferSourcePanel.setLayout(rfidTransferSourcePanelLayout);
        rfidTransferSourcePanelLayout.setHorizontalGroup(
            rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 866, Short.MAX_VALUE)
            .addGroup(rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferSourcePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferSourceScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // Here the scroll pane sets the preferred height: max(186, 374) = 374. The 0 minimum lets
        // the panel shrink when the divider is dragged up.
        rfidTransferSourcePanelLayout.setVerticalGroup(
            rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 186, Short.MAX_VALUE)
            .addGroup(rfidTransferSourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferSourcePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferSourceScrollPane, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        GroupLayout sourcemasPanelLayout = new GroupLayout(sourcemasPanel);
        sourcemasPanel.setLayout(sourcemasPanelLayout);
        // The document ID field and the date chooser both have unbounded maximums. Extra width is
        // shared between them rather than given to the fixed 100 px labels.
        sourcemasPanelLayout.setHorizontalGroup(
            sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferSourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(sourcemasPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(sourcemasPanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(searchSourceButton)
                        .addGap(18, 18, 18)
                        .addComponent(srcDocDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcDocDateChooser, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, sourcemasPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(sourceTransferButton)
                        .addGap(2, 2, 2)
                        .addComponent(sourceTransferExitButton)))
                .addGap(2, 2, 2))
        );
        // The search row is centred at 25 px (the date chooser at 23 px), the transfer table takes
        // the free height, and the Transfer and Exit buttons share a baseline.
        sourcemasPanelLayout.setVerticalGroup(
            sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sourcemasPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchSourceButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocDateLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocDateChooser, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(rfidTransferSourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(sourcemasPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceTransferButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sourceTransferExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        splitInnerGrPane.setLeftComponent(sourcemasPanel);

        sourceLowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        sourceLowerPanel.setName("lowerPanel"); // NOI18N
        sourceLowerPanel.setOpaque(false);
        sourceLowerPanel.setPreferredSize(new Dimension(804, 570));

        sourceTabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        sourcelinePanel.setOpaque(false);
        sourcelinePanel.setPreferredSize(new Dimension(14, 100));

        sourcelineScrollPane.setOpaque(false);

        // The source line table starts with an empty model.
        sourcelineTable.setModel(new DefaultTableModel(new Object [][]{}, new String [] {}));
        sourcelineTable.setOpaque(false);
        sourcelineScrollPane.setViewportView(sourcelineTable);

        GroupLayout sourcelinePanelLayout = new GroupLayout(sourcelinePanel);
        sourcelinePanel.setLayout(sourcelinePanelLayout);
        sourcelinePanelLayout.setHorizontalGroup(
            sourcelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sourcelineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        sourcelinePanelLayout.setVerticalGroup(
            sourcelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sourcelinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sourcelineScrollPane, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        sourceTabbedPane.addTab("Line", sourcelinePanel);

        GroupLayout sourceLowerPanelLayout = new GroupLayout(sourceLowerPanel);
        sourceLowerPanel.setLayout(sourceLowerPanelLayout);
        sourceLowerPanelLayout.setHorizontalGroup(
            sourceLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sourceTabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        sourceLowerPanelLayout.setVerticalGroup(
            sourceLowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, sourceLowerPanelLayout.createSequentialGroup()
                .addComponent(sourceTabbedPane, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        splitInnerGrPane.setBottomComponent(sourceLowerPanel);

        GroupLayout rfidTransSroucePanelLayout = new GroupLayout(rfidTransSroucePanel);
        rfidTransSroucePanel.setLayout(rfidTransSroucePanelLayout);
        rfidTransSroucePanelLayout.setHorizontalGroup(
            rfidTransSroucePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransSroucePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerGrPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidTransSroucePanelLayout.setVerticalGroup(
            rfidTransSroucePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransSroucePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerGrPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The card key is "transferFrom", not the panel's field name.
        rfidCardPanel.add(rfidTransSroucePanel, "transferFrom");

        rfidTransPoPanel.setOpaque(false);

        splitInnerPoPane.setBorder(null);
        // This uses the same divider position and sizes as the transfer-from source card.
        splitInnerPoPane.setDividerLocation(250);
        splitInnerPoPane.setDividerSize(4);
        splitInnerPoPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitInnerPoPane.setOpaque(false);
        splitInnerPoPane.setPreferredSize(new Dimension(800, 550));

        pomasPanel.setBorder(BorderFactory.createEtchedBorder(0));
        pomasPanel.setOpaque(false);

        poDocIdLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        poDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poDocIdLabel.setText("Doc ID:");
        poDocIdLabel.setMaximumSize(new Dimension(120, 23));
        poDocIdLabel.setMinimumSize(new Dimension(120, 23));
        poDocIdLabel.setName("stkIdLabel"); // NOI18N
        poDocIdLabel.setPreferredSize(new Dimension(120, 23));

        poDocIdTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        poDocIdTextField.setMinimumSize(new Dimension(6, 23));
        poDocIdTextField.setName("stkIdTextField"); // NOI18N
        poDocIdTextField.setPreferredSize(new Dimension(6, 23));

        searchPoButton.setFont(new Font("宋体", 1, 14));
        searchPoButton.setText("Search");

        poTransferButton.setFont(new Font("宋体", 1, 14));
        poTransferButton.setText("Transfer");

        poTransferExitButton.setFont(new Font("宋体", 1, 14));
        poTransferExitButton.setText("Exit");

        rfidTransferPoPanel.setOpaque(false);

        rfidTransferPoScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidTransferPoScrollPane.setOpaque(false);

        rfidTransferPoTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidTransferPoTable.setOpaque(false);
        rfidTransferPoScrollPane.setViewportView(rfidTransferPoTable);

        GroupLayout rfidTransferPoPanelLayout = new GroupLayout(rfidTransferPoPanel);
        rfidTransferPoPanel.setLayout(rfidTransferPoPanelLayout);
        rfidTransferPoPanelLayout.setHorizontalGroup(
            rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferPoPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferPoScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // As in the source card, the preferred height is max(186, 374) = 374, and the panel can
        // shrink to 0.
        rfidTransferPoPanelLayout.setVerticalGroup(
            rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 186, Short.MAX_VALUE)
            .addGroup(rfidTransferPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rfidTransferPoPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rfidTransferPoScrollPane, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        poDocDateLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        poDocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poDocDateLabel.setText("Doc Date:");
        poDocDateLabel.setMaximumSize(new Dimension(120, 23));
        poDocDateLabel.setMinimumSize(new Dimension(120, 23));
        poDocDateLabel.setName("stkIdLabel"); // NOI18N
        poDocDateLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout pomasPanelLayout = new GroupLayout(pomasPanel);
        pomasPanel.setLayout(pomasPanelLayout);
        // This layout matches the source search panel, except the button row opens with a 690 px
        // preferred gap. That gap makes the panel ask for at least 690 px plus both buttons, and
        // it shrinks toward 0 before anything else does.
        pomasPanelLayout.setHorizontalGroup(
            pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rfidTransferPoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(pomasPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pomasPanelLayout.createSequentialGroup()
                        .addComponent(poDocIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(poDocIdTextField, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(searchPoButton)
                        .addGap(18, 18, 18)
                        .addComponent(poDocDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(poDocDateChooser, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, pomasPanelLayout.createSequentialGroup()
                        .addGap(0, 690, Short.MAX_VALUE)
                        .addComponent(poTransferButton)
                        .addGap(2, 2, 2)
                        .addComponent(poTransferExitButton)))
                .addGap(2, 2, 2))
        );
        pomasPanelLayout.setVerticalGroup(
            pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pomasPanelLayout.createSequentialGroup()
                .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pomasPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(poDocIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(poDocIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(searchPoButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(poDocDateLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(poDocDateChooser, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addComponent(rfidTransferPoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(pomasPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(poTransferButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poTransferExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        splitInnerPoPane.setLeftComponent(pomasPanel);

        polowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        polowerPanel.setName("lowerPanel"); // NOI18N
        polowerPanel.setOpaque(false);
        polowerPanel.setPreferredSize(new Dimension(804, 570));

        poTabbedPane.setBorder(BorderFactory.createEtchedBorder(0));

        polinePanel.setOpaque(false);
        polinePanel.setPreferredSize(new Dimension(14, 100));

        polineScrollPane.setOpaque(false);

        // The line table starts with an empty model.
        polineTable.setModel(new DefaultTableModel(new Object [][]{}, new String [] {}));
        polineTable.setOpaque(false);
        polineScrollPane.setViewportView(polineTable);

        GroupLayout polinePanelLayout = new GroupLayout(polinePanel);
        polinePanel.setLayout(polinePanelLayout);
        polinePanelLayout.setHorizontalGroup(
            polinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(polineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 857, Short.MAX_VALUE)
        );
        polinePanelLayout.setVerticalGroup(
            polinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(polinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(polineScrollPane, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        poTabbedPane.addTab("Line", polinePanel);

        GroupLayout polowerPanelLayout = new GroupLayout(polowerPanel);
        polowerPanel.setLayout(polowerPanelLayout);
        polowerPanelLayout.setHorizontalGroup(
            polowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poTabbedPane, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
        );
        polowerPanelLayout.setVerticalGroup(
            polowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, polowerPanelLayout.createSequentialGroup()
                .addComponent(poTabbedPane, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // This gives the tabbed pane the accessible name "Line", matching its single tab.
        poTabbedPane.getAccessibleContext().setAccessibleName("Line");

        splitInnerPoPane.setBottomComponent(polowerPanel);

        GroupLayout rfidTransPoPanelLayout = new GroupLayout(rfidTransPoPanel);
        rfidTransPoPanel.setLayout(rfidTransPoPanelLayout);
        rfidTransPoPanelLayout.setHorizontalGroup(
            rfidTransPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransPoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerPoPane, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidTransPoPanelLayout.setVerticalGroup(
            rfidTransPoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidTransPoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitInnerPoPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The key "transferPo" selects this card.
        rfidCardPanel.add(rfidTransPoPanel, "transferPo");

        rfidSummaryPanel.setOpaque(false);

        summaryExitButton.setFont(new Font("宋体", 1, 14));
        summaryExitButton.setText("Exit");

        summaryBufferPanel.setOpaque(false);

        summaryScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        summaryScrollPane.setOpaque(false);

        summaryTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        summaryTable.setOpaque(false);
        summaryScrollPane.setViewportView(summaryTable);

        GroupLayout summaryBufferPanelLayout = new GroupLayout(summaryBufferPanel);
        summaryBufferPanel.setLayout(summaryBufferPanelLayout);
        summaryBufferPanelLayout.setHorizontalGroup(
            summaryBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryBufferPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(summaryScrollPane, GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        summaryBufferPanelLayout.setVerticalGroup(
            summaryBufferPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(summaryScrollPane, GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
        );

        summaryLineCountTextField.setEditable(false);
        summaryLineCountTextField.setBackground(new Color(255, 200, 0));
        summaryLineCountTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        summaryLineCountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        summaryLineCountTextField.setEnabled(false);
        summaryLineCountTextField.setMinimumSize(new Dimension(6, 23));
        summaryLineCountTextField.setName("masNoTextField"); // NOI18N
        summaryLineCountTextField.setPreferredSize(new Dimension(6, 23));

        summaryQtyLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        summaryQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        summaryQtyLabel.setText("Qty:");
        summaryQtyLabel.setMaximumSize(new Dimension(120, 23));
        summaryQtyLabel.setMinimumSize(new Dimension(120, 23));
        summaryQtyLabel.setName("stkIdLabel"); // NOI18N
        summaryQtyLabel.setPreferredSize(new Dimension(120, 23));

        summaryQtyTextField.setEditable(false);
        summaryQtyTextField.setBackground(new Color(255, 200, 0));
        summaryQtyTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        summaryQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        summaryQtyTextField.setEnabled(false);
        summaryQtyTextField.setMinimumSize(new Dimension(6, 23));
        summaryQtyTextField.setName("masNoTextField"); // NOI18N
        summaryQtyTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout rfidSummaryPanelLayout = new GroupLayout(rfidSummaryPanel);
        rfidSummaryPanel.setLayout(rfidSummaryPanelLayout);
        // In the bottom row, the stretchable gap keeps the line count at the left and the Qty pair
        // at the right. Exit sits alone at the top left and the table fills the full width.
        rfidSummaryPanelLayout.setHorizontalGroup(
            rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rfidSummaryPanelLayout.createSequentialGroup()
                .addGroup(rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(rfidSummaryPanelLayout.createSequentialGroup()
                        .addComponent(summaryLineCountTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(summaryQtyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(summaryQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, rfidSummaryPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(summaryExitButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(summaryBufferPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2))
        );
        // Only summaryBufferPanel can grow vertically. The Exit button and the bottom row keep 25
        // px.
        rfidSummaryPanelLayout.setVerticalGroup(
            rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rfidSummaryPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(summaryExitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(summaryBufferPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rfidSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(summaryQtyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(summaryQtyLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addComponent(summaryLineCountTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // "summary" is the last card added.
        rfidCardPanel.add(rfidSummaryPanel, "summary");

        // The view's own layout stacks the main toolbar above the card panel. The toolbar is fixed
        // at 27 px high and the card panel takes all remaining height; both stretch across the
        // full width.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rfidCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rfidToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(rfidToolBar, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(rfidCardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

}
