package com.solrolin.app.posn.ui;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbpqr.renderer.NumberToStringRenderer;
import com.solrolin.epbrui.PosPmIdComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Payment dialog for a POS sale. The left panel shows the totals, the input fields and the table
 * of tender lines. The right side holds twelve pay-method toggles above a numeric keypad. The
 * class also implements the framework's application hook and the magnetic card scanner listener
 * callback.
 */
public class PosPayDialog extends PosDialog implements EpbApplication,MagneticCardScannerListener{
    private List<Pospay> pospayList;
    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JLabel balanceLabel;
    public JTextField balanceTextField;
    public JLabel changeLabel;
    public JTextField changeTextField;
    public JButton deleteButton;
    public JLabel discountLabel;
    public JTextField discountTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton eightButton;
    public JButton exitButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JLabel grossTotalLabel;
    public JTextField grossTotalTextField;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nineButton;
    public JPanel numberPanel;
    public JLabel numberPanelBottomDualLabel;
    public JLabel numberPanelLeftDualLabel;
    public JLabel numberPanelRightDualLabel;
    public JLabel numberPanelTopDualLabel;
    public JButton oneButton;
    public JButton payButton;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JPanel payMethodPanel;
    public JLabel payMethodPanelBottomDualLabel;
    private ButtonGroup payMethodPanelButtonGroup;
    public JLabel payMethodPanelLeftDualLabel;
    public JLabel payMethodPanelRightDualLabel;
    public JLabel payMethodPanelTopDualLabel;
    public JButton pointButton;
    public PosPmIdComboBox posPmIdComboBox;
    public JXTable pospayTable;
    public JLabel receivableLabel;
    public JTextField receivableTextField;
    public JLabel receiveLabel;
    public JTextField receiveTextField;
    public JTextField refCurrAmount1TextField;
    public JTextField refCurrAmount2TextField;
    public JLabel refCurrId1Label;
    public JLabel refCurrId2Label;
    public JTextField refCurrRate1TextField;
    public JTextField refCurrRate2TextField;
    public JFormattedTextField refFormattedTextField;
    public JButton refNoButton;
    public JScrollPane scrollPane;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JLabel totalLabel;
    public JTextField totalTextField;
    public JButton twoButton;
    public JButton zeroButton;
    private BindingGroup bindingGroup;
    
    /**
     * Builds every component, its binding and its layout. Order matters: pospayList must exist
     * before the table binding that reads it. The table columns exist only after that binding is
     * bound, and the bindings must be bound before pack() sizes the window.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        
        // A GUI builder running at design time gets an immutable empty list. At runtime the list
        // is observable, so adding or removing Pospay rows shows up in pospayTable through the
        // JTableBinding. A plain ArrayList would not notify the table of such changes.
        pospayList = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Pospay>());
        payMethodPanelButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        dualLabel1 = new JLabel();
        scrollPane = new JScrollPane();
        pospayTable = new JXTable();
        changeLabel = new JLabel();
        receiveLabel = new JLabel();
        balanceLabel = new JLabel();
        receivableLabel = new JLabel();
        totalLabel = new JLabel();
        discountLabel = new JLabel();
        changeTextField = new JTextField();
        receiveTextField = new JTextField();
        balanceTextField = new JTextField();
        receivableTextField = new JTextField();
        totalTextField = new JTextField();
        discountTextField = new JTextField();
        grossTotalLabel = new JLabel();
        grossTotalTextField = new JTextField();
        amountTextField = new JTextField();
        payButton = new JButton();
        exitButton = new JButton();
        refFormattedTextField = new JFormattedTextField();
        dualLabel2 = new JLabel();
        refNoButton = new JButton();
        refCurrId1Label = new JLabel();
        refCurrRate1TextField = new JTextField();
        refCurrId2Label = new JLabel();
        refCurrRate2TextField = new JTextField();
        refCurrAmount1TextField = new JTextField();
        refCurrAmount2TextField = new JTextField();
        deleteButton = new JButton();
        payMethodPanel = new JPanel();
        payMethodPanelTopDualLabel = new JLabel();
        payMethodPanelLeftDualLabel = new JLabel();
        payMethod1ToggleButton = new JToggleButton();
        payMethod2ToggleButton = new JToggleButton();
        payMethod3ToggleButton = new JToggleButton();
        payMethod4ToggleButton = new JToggleButton();
        payMethod5ToggleButton = new JToggleButton();
        payMethod6ToggleButton = new JToggleButton();
        payMethod7ToggleButton = new JToggleButton();
        payMethod8ToggleButton = new JToggleButton();
        payMethod9ToggleButton = new JToggleButton();
        payMethod10ToggleButton = new JToggleButton();
        payMethod11ToggleButton = new JToggleButton();
        payMethod12ToggleButton = new JToggleButton();
        posPmIdComboBox = new PosPmIdComboBox();
        payMethodPanelRightDualLabel = new JLabel();
        payMethodPanelBottomDualLabel = new JLabel();
        numberPanel = new JPanel();
        numberPanelTopDualLabel = new JLabel();
        numberPanelLeftDualLabel = new JLabel();
        oneButton = new JButton();
        twoButton = new JButton();
        threeButton = new JButton();
        fourButton = new JButton();
        fiveButton = new JButton();
        sixButton = new JButton();
        sevenButton = new JButton();
        eightButton = new JButton();
        nineButton = new JButton();
        zeroButton = new JButton();
        pointButton = new JButton();
        backSpaceButton = new JButton();
        numberPanelRightDualLabel = new JLabel();
        numberPanelBottomDualLabel = new JLabel();

        // Closing the window disposes the dialog instead of hiding it. It cannot be shown again
        // after that without being rebuilt.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // This preferred size is what pack() below uses for the main panel, so the dialog opens at
        // about 800 × 580 plus window decorations.
        mainPanel.setPreferredSize(new Dimension(800, 580));

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        scrollPane.setFont(new Font("SansSerif", 0, 12));
        scrollPane.setName("scrollPane"); // NOI18N
        scrollPane.setPreferredSize(new Dimension(362, 152));

        // The column control lets the user hide or show columns at runtime. Column indexes in the
        // model are unaffected by that.
        pospayTable.setColumnControlVisible(true);
        pospayTable.setColumnSelectionAllowed(true);
        // The table never takes keyboard focus. Typing and keypad input therefore stay in the
        // input fields while rows are shown or changed.
        pospayTable.setFocusable(false);
        pospayTable.setFont(new Font("SansSerif", 0, 14));
        pospayTable.setHorizontalScrollEnabled(true);
        pospayTable.setName("pospayTable"); // NOI18N
        pospayTable.setPreferredScrollableViewportSize(new Dimension(360, 150));

        // READ_WRITE means edits made in the table cells are written back into the bound Pospay
        // objects, not only displayed. The order of the addColumnBinding calls below sets the
        // model column indexes 0 to 7. The renderer lines after bind() rely on those indexes.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, pospayList, pospayTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payReceive}"));
        columnBinding.setColumnName("Pay Receive");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payChange}"));
        columnBinding.setColumnName("Pay Change");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payRef}"));
        columnBinding.setColumnName("Pay Ref");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrId}"));
        columnBinding.setColumnName("Pay Curr Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrRate}"));
        columnBinding.setColumnName("Pay Curr Rate");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrMoney}"));
        columnBinding.setColumnName("Pay Curr Money");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subPmId}"));
        columnBinding.setColumnName("Sub Pm Id");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        // The table's columns are created here. getColumnModel().getColumn(n) below would fail if
        // it ran before this call.
        jTableBinding.bind();
        scrollPane.setViewportView(pospayTable);
        // This limits the column selection model that setColumnSelectionAllowed(true) turned on.
        // Row selection is left at the table's own setting.
        pospayTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Indexes follow the binding order above: 1 is Pay Receive and 2 is Pay Change, both
        // amounts. Reordering or inserting a column binding shifts these indexes, and the wrong
        // renderer would then land on a String column.
        pospayTable.getColumnModel().getColumn(1).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(2).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        // Index 5 is Pay Curr Rate. It uses the currency-rate format rather than the amount format
        // used for the money columns 1, 2 and 6.
        pospayTable.getColumnModel().getColumn(5).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.CurrencyRate));
        pospayTable.getColumnModel().getColumn(6).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));

        changeLabel.setFont(new Font("SansSerif", 1, 18));
        changeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        changeLabel.setMaximumSize(new Dimension(120, 46));
        changeLabel.setMinimumSize(new Dimension(120, 46));
        changeLabel.setName("posNoLabel"); // NOI18N
        changeLabel.setPreferredSize(new Dimension(120, 46));

        receiveLabel.setFont(new Font("SansSerif", 1, 18));
        receiveLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new Dimension(120, 46));
        receiveLabel.setMinimumSize(new Dimension(120, 46));
        receiveLabel.setName("posNoLabel"); // NOI18N
        receiveLabel.setPreferredSize(new Dimension(120, 46));

        balanceLabel.setFont(new Font("SansSerif", 1, 18));
        balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new Dimension(120, 46));
        balanceLabel.setMinimumSize(new Dimension(120, 46));
        balanceLabel.setName("posNoLabel"); // NOI18N
        balanceLabel.setPreferredSize(new Dimension(120, 46));

        receivableLabel.setFont(new Font("SansSerif", 1, 18));
        receivableLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new Dimension(120, 46));
        receivableLabel.setMinimumSize(new Dimension(120, 46));
        receivableLabel.setName("posNoLabel"); // NOI18N
        receivableLabel.setPreferredSize(new Dimension(120, 46));

        totalLabel.setFont(new Font("SansSerif", 1, 18));
        totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new Dimension(120, 46));
        totalLabel.setMinimumSize(new Dimension(120, 46));
        totalLabel.setName("posNoLabel"); // NOI18N
        totalLabel.setPreferredSize(new Dimension(120, 46));

        discountLabel.setFont(new Font("SansSerif", 1, 18));
        discountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new Dimension(120, 46));
        discountLabel.setMinimumSize(new Dimension(120, 46));
        discountLabel.setName("posNoLabel"); // NOI18N
        discountLabel.setPreferredSize(new Dimension(120, 46));

        // The totals fields are display-only and are filled by code. Only amountTextField and
        // refFormattedTextField accept typed input in this panel.
        changeTextField.setEditable(false);
        changeTextField.setFont(new Font("SansSerif", 1, 18));
        // Change is shown in red. Payment (receivableTextField) below uses the same colour, so the
        // two figures the cashier acts on stand out.
        changeTextField.setForeground(new Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(JTextField.TRAILING);
        changeTextField.setName(""); // NOI18N
        changeTextField.setPreferredSize(new Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new Font("SansSerif", 1, 18));
        receiveTextField.setHorizontalAlignment(JTextField.TRAILING);
        receiveTextField.setName(""); // NOI18N
        receiveTextField.setPreferredSize(new Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new Font("SansSerif", 1, 18));
        balanceTextField.setHorizontalAlignment(JTextField.TRAILING);
        balanceTextField.setName(""); // NOI18N
        balanceTextField.setPreferredSize(new Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new Font("SansSerif", 1, 18));
        receivableTextField.setForeground(new Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(JTextField.TRAILING);
        receivableTextField.setName(""); // NOI18N
        receivableTextField.setPreferredSize(new Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new Font("SansSerif", 1, 18));
        totalTextField.setHorizontalAlignment(JTextField.TRAILING);
        totalTextField.setName(""); // NOI18N
        totalTextField.setPreferredSize(new Dimension(80, 23));

        discountTextField.setEditable(false);
        discountTextField.setFont(new Font("SansSerif", 1, 18));
        discountTextField.setHorizontalAlignment(JTextField.TRAILING);
        discountTextField.setAutoscrolls(false);
        discountTextField.setName(""); // NOI18N
        discountTextField.setPreferredSize(new Dimension(80, 23));

        grossTotalLabel.setFont(new Font("SansSerif", 1, 18));
        grossTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new Dimension(120, 46));
        grossTotalLabel.setMinimumSize(new Dimension(120, 46));
        grossTotalLabel.setName("grossTotalLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new Dimension(120, 46));

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new Font("SansSerif", 1, 18));
        grossTotalTextField.setHorizontalAlignment(JTextField.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.setPreferredSize(new Dimension(80, 23));

        // This is the editable amount field. It is not set non-editable, unlike the totals above
        // it.
        amountTextField.setFont(new Font("SansSerif", 1, 18));
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));

        payButton.setFont(new Font("SansSerif", 1, 12));
        payButton.setText("Pay(Enter)");
        payButton.setMaximumSize(new Dimension(100, 23));
        payButton.setMinimumSize(new Dimension(100, 23));
        payButton.setPreferredSize(new Dimension(100, 23));
        // The bracketed keys in the button texts are labels only. No key bindings are registered
        // in this method.
        payButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        refFormattedTextField.setFont(new Font("SansSerif", 1, 18));
        // Enter in the reference field and leaving it both run handlers. Code reacting to the
        // reference should expect it may be reached from either path.
        refFormattedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        // focusLost also fires when focus moves to another window. The handler can therefore run
        // without the user choosing a new field.
        refFormattedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        refNoButton.setFont(new Font("SansSerif", 1, 12));
        refNoButton.setText("TaxRefNo(F1)");
        refNoButton.setMaximumSize(new Dimension(100, 23));
        refNoButton.setMinimumSize(new Dimension(100, 23));
        refNoButton.setPreferredSize(new Dimension(100, 23));
        refNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refNoButtonActionPerformed(evt);
            }
        });

        refCurrId1Label.setFont(new Font("SansSerif", 1, 18));
        refCurrId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        // Both reference currency labels start as "N/A:" with empty rate and amount fields beside
        // them.
        refCurrId1Label.setText("N/A:");
        refCurrId1Label.setMaximumSize(new Dimension(120, 46));
        refCurrId1Label.setMinimumSize(new Dimension(120, 46));
        refCurrId1Label.setName("posNoLabel"); // NOI18N
        refCurrId1Label.setPreferredSize(new Dimension(120, 46));

        // The reference-currency rate and amount fields are display-only, like the totals.
        refCurrRate1TextField.setEditable(false);
        refCurrRate1TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrRate1TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrRate1TextField.setName(""); // NOI18N
        refCurrRate1TextField.setPreferredSize(new Dimension(80, 23));

        refCurrId2Label.setFont(new Font("SansSerif", 1, 18));
        refCurrId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrId2Label.setText("N/A:");
        refCurrId2Label.setMaximumSize(new Dimension(120, 46));
        refCurrId2Label.setMinimumSize(new Dimension(120, 46));
        refCurrId2Label.setName("posNoLabel"); // NOI18N
        refCurrId2Label.setPreferredSize(new Dimension(120, 46));

        refCurrRate2TextField.setEditable(false);
        refCurrRate2TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrRate2TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrRate2TextField.setName(""); // NOI18N
        refCurrRate2TextField.setPreferredSize(new Dimension(80, 23));

        refCurrAmount1TextField.setEditable(false);
        refCurrAmount1TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrAmount1TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrAmount1TextField.setName(""); // NOI18N
        refCurrAmount1TextField.setPreferredSize(new Dimension(80, 23));

        refCurrAmount2TextField.setEditable(false);
        refCurrAmount2TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrAmount2TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrAmount2TextField.setName(""); // NOI18N
        refCurrAmount2TextField.setPreferredSize(new Dimension(80, 23));

        deleteButton.setFont(new Font("SansSerif", 1, 12));
        deleteButton.setText("Delete(F2)");
        deleteButton.setMaximumSize(new Dimension(100, 23));
        deleteButton.setMinimumSize(new Dimension(100, 23));
        deleteButton.setPreferredSize(new Dimension(100, 23));
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        // Widths add up on a 512 px column: label 120 + related gap (about 4) + field 388 = 512.
        // Fields stretch to Short.MAX_VALUE while labels stay fixed at 120, so a wider dialog only
        // widens the fields.
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)))
            .addComponent(amountTextField, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(refFormattedTextField, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap(66, Short.MAX_VALUE)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refNoButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(28, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, leftPanelLayout.createSequentialGroup()
                        .addComponent(refCurrId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refCurrRate2TextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, leftPanelLayout.createSequentialGroup()
                        .addComponent(refCurrId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refCurrRate1TextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(refCurrAmount1TextField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                    .addComponent(refCurrAmount2TextField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)))
        );
        // Rows are stacked top to bottom in this order: gross total, discount, total, payment,
        // balance, tender, change, amount, reference, table, two currency rows, buttons. The
        // horizontal group does not fix this order; changing it here moves the rows on screen.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(amountTextField, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refCurrRate1TextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(refCurrId1Label, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(refCurrAmount1TextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refCurrRate2TextField, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE)
                    .addComponent(refCurrId2Label, GroupLayout.PREFERRED_SIZE, 41, Short.MAX_VALUE)
                    .addComponent(refCurrAmount2TextField, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2))
        );

        payMethodPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        payMethod1ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod1ToggleButton.setText("N/A");
        // Pay-method toggles, like the keypad buttons, are not focusable. Clicking one leaves
        // keyboard focus in the field being typed into.
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });

        payMethod2ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });

        payMethod3ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });

        payMethod4ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });

        payMethod5ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });

        payMethod6ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });

        payMethod7ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });

        payMethod8ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });

        payMethod9ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });

        payMethod10ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });

        payMethod11ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });

        payMethod12ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });

        posPmIdComboBox.setFont(new Font("SansSerif", 1, 18));
        posPmIdComboBox.setName(""); // NOI18N

        GroupLayout payMethodPanelLayout = new GroupLayout(payMethodPanel);
        payMethodPanel.setLayout(payMethodPanelLayout);
        // The side dual labels are given a preferred width of 0 and act as edges around the 3x4
        // grid of 90 px toggles. 3 × 90 + 2 × 2 = 274, close to the 272 px combo box width under
        // the grid.
        payMethodPanelLayout.setHorizontalGroup(
            payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payMethodPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE))
            .addComponent(payMethodPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod1ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod2ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod3ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod4ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod5ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod6ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod7ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod8ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod9ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod10ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod11ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod12ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, payMethodPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(posPmIdComboBox, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(payMethodPanelRightDualLabel))
        );
        // The toggle rows are 65 px high and the last row is 63 px, with 2 px gaps. The combo box
        // follows 4 px below. All rows may grow with the panel.
        payMethodPanelLayout.setVerticalGroup(
            payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelTopDualLabel)
                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(payMethodPanelLeftDualLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.LEADING, payMethodPanelLayout.createSequentialGroup()
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod2ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod1ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod3ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod4ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod5ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod6ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod7ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod8ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod9ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod10ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                                    .addComponent(payMethod11ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                                    .addComponent(payMethod12ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
                                .addGap(4, 4, 4)
                                .addComponent(posPmIdComboBox, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addComponent(payMethodPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(payMethodPanelRightDualLabel, GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
                        .addGap(11, 11, 11)))
            )
        );

        numberPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // The keypad buttons are not focusable. Pressing a digit does not take focus from the text
        // field the digit is meant for.
        oneButton.setFont(new Font("SansSerif", 1, 14));
        oneButton.setText("1");
        oneButton.setFocusable(false);
        oneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });

        twoButton.setFont(new Font("SansSerif", 1, 14));
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });

        threeButton.setFont(new Font("SansSerif", 1, 14));
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });

        fourButton.setFont(new Font("SansSerif", 1, 14));
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });

        fiveButton.setFont(new Font("SansSerif", 1, 14));
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });

        sixButton.setFont(new Font("SansSerif", 1, 14));
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });

        sevenButton.setFont(new Font("SansSerif", 1, 14));
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });

        eightButton.setFont(new Font("SansSerif", 1, 14));
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });

        nineButton.setFont(new Font("SansSerif", 1, 14));
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });

        zeroButton.setFont(new Font("SansSerif", 1, 14));
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });

        pointButton.setFont(new Font("SansSerif", 1, 14));
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });

        backSpaceButton.setFont(new Font("SansSerif", 1, 14));
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });

        GroupLayout numberPanelLayout = new GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        // The horizontal rows read 1-2-3, 7-8-9, 4-5-6, 0-.-B/S, but horizontal order does not
        // place rows vertically. The vertical group below puts them in the order 1-2-3, 4-5-6,
        // 7-8-9, 0-.-B/S.
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(oneButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(twoButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(threeButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(sevenButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(eightButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nineButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(fourButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fiveButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(sixButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(zeroButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pointButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(backSpaceButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(numberPanelRightDualLabel))
            .addComponent(numberPanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(numberPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE))
        );
        // Keypad rows are 64 px high and the last row is 61 px, each 2 px apart. The left and
        // right dual labels run beside them at fixed heights of 223 and 233.
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelTopDualLabel)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(twoButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(oneButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(threeButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(fiveButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(fourButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(sixButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(eightButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(sevenButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(nineButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(pointButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                            .addComponent(zeroButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                            .addComponent(backSpaceButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(numberPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
                            .addComponent(numberPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addComponent(numberPanelBottomDualLabel))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The left panel takes all extra width. The right column is non-resizable as a group, so
        // the pay-method and number panels keep a shared width set by the wider of the two.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(payMethodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The left panel spans the full height. On the right, the pay-method panel sits above the
        // number panel with a 2 px gap.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Zero gaps make mainPanel fill the content pane edge to edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This binds whatever bindings in the group are not yet bound. It runs after all
        // components and layouts exist.
        bindingGroup.bind();

        // pack() sizes the dialog to the preferred sizes set above. It must run last, after
        // layouts and bindings are in place.
        pack();
    }

}
