package com.bririren.app.xpos.ui;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbpqr.renderer.NumberToStringRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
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
import javax.swing.ImageIcon;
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
 * Payment dialog of the POS. It lists the tenders recorded so far in a table and shows running
 * totals. Twelve pay-method buttons and an on-screen keypad feed the amount and reference fields.
 * It also receives magnetic card scanner events.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private ButtonGroup payMethodPanelButtonGroup;
    private List<Pospay> pospayList;
    private BindingGroup bindingGroup;

    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JLabel balanceLabel;
    public JTextField balanceTextField;
    public JLabel changeLabel;
    public JTextField changeTextField;
    public JTextField currentPmIdField;
    public JButton deleteButton;
    public JTextField discountTextField;
    public JLabel discountLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton eightButton;
    public JButton exitButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JLabel grossTotalLabel;
    public JTextField grossTotalTextField;
    public JButton homeButton;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nextMButton;
    public JButton nineButton;
    public JPanel numberPanel;
    public JButton oneButton;
    public JButton payButton;
    public JPanel payInfoPanel;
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
    public JButton pointButton;
    public JXTable pospayTable;
    public JButton previousMButton;
    public JLabel receivableLabel;
    public JTextField receivableTextField;
    public JLabel receiveLabel;
    public JTextField receiveTextField;
    public JScrollPane scrollPane;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JLabel totalLabel;
    public JTextField totalTextField;
    public JButton twoButton;
    public JButton zeroButton;
    public JFormattedTextField refFormattedTextField;
    /**
     * Builds and lays out every component and binds the tender list to the table. It must run
     * before any public component field is read, because until then all of them are null.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        
        // Outside design time the list is observable, so the table binding sees rows added to or
        // removed from it. At design time the list is an immutable empty list, so adding rows to
        // it there would throw.
        pospayList = Beans.isDesignTime() ? Collections.emptyList() : 
            ObservableCollections.observableList(new ArrayList<Pospay>());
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
        payInfoPanel = new JPanel();
        amountTextField = new JTextField();
        currentPmIdField = new JTextField();
        refFormattedTextField = new JFormattedTextField();
        payButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        deleteButton = new JButton();
        payMethodPanel = new JPanel();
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
        numberPanel = new JPanel();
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
        previousMButton = new JButton();
        homeButton = new JButton();
        nextMButton = new JButton();

        // Closing the window disposes the dialog instead of only hiding it, so a new instance is
        // needed to show it again.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setPreferredSize(new Dimension(800, 650));

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        leftPanel.setPreferredSize(new Dimension(548, 650));

        scrollPane.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        scrollPane.setName("scrollPane"); // NOI18N
        scrollPane.setPreferredSize(new Dimension(362, 152));

        pospayTable.setColumnControlVisible(true);
        pospayTable.setColumnSelectionAllowed(true);
        // The table never takes keyboard focus, so typing and Enter keep going to the input fields
        // and the dialog's key handling.
        pospayTable.setFocusable(false);
        pospayTable.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        pospayTable.setHorizontalScrollEnabled(true);
        pospayTable.setName("pospayTable"); // NOI18N
        pospayTable.setPreferredScrollableViewportSize(new Dimension(360, 150));

        // The binding is READ_WRITE, so a value edited in a table cell is written back into the
        // bound Pospay property. The order of the column bindings below fixes the column indices
        // that the renderers further down rely on.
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
        jTableBinding.bind();
        scrollPane.setViewportView(pospayTable);
        // Only the column selection model is restricted to single selection here; row selection
        // keeps its default mode.
        pospayTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Model indices 1, 2, 5 and 6 are payReceive, payChange, payCurrRate and payCurrMoney, in
        // the order they were bound above. If a column binding is inserted or reordered, these
        // renderers end up on the wrong columns.
        pospayTable.getColumnModel().getColumn(1).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(2).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        // The rate column uses the CurrencyRate format, while the money columns use Amount.
        pospayTable.getColumnModel().getColumn(5).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.CurrencyRate));
        pospayTable.getColumnModel().getColumn(6).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));

        changeLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        changeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        changeLabel.setMaximumSize(new Dimension(120, 46));
        changeLabel.setMinimumSize(new Dimension(120, 46));
        changeLabel.setName("posNoLabel"); // NOI18N
        changeLabel.setPreferredSize(new Dimension(120, 46));

        receiveLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receiveLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new Dimension(120, 46));
        receiveLabel.setMinimumSize(new Dimension(120, 46));
        receiveLabel.setName("posNoLabel"); // NOI18N
        receiveLabel.setPreferredSize(new Dimension(120, 46));

        balanceLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new Dimension(120, 46));
        balanceLabel.setMinimumSize(new Dimension(120, 46));
        balanceLabel.setName("posNoLabel"); // NOI18N
        balanceLabel.setPreferredSize(new Dimension(120, 46));

        receivableLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receivableLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new Dimension(120, 46));
        receivableLabel.setMinimumSize(new Dimension(120, 46));
        receivableLabel.setName("posNoLabel"); // NOI18N
        receivableLabel.setPreferredSize(new Dimension(120, 46));

        totalLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new Dimension(120, 46));
        totalLabel.setMinimumSize(new Dimension(120, 46));
        totalLabel.setName("posNoLabel"); // NOI18N
        totalLabel.setPreferredSize(new Dimension(120, 46));

        discountLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        discountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new Dimension(120, 46));
        discountLabel.setMinimumSize(new Dimension(120, 46));
        discountLabel.setName("posNoLabel"); // NOI18N
        discountLabel.setPreferredSize(new Dimension(120, 46));

        changeTextField.setEditable(false);
        changeTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        // Change and the amount still to pay are drawn in red so they stand out from the other
        // totals.
        changeTextField.setForeground(new Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        changeTextField.setName(""); // NOI18N
        changeTextField.setPreferredSize(new Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receiveTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveTextField.setName(""); // NOI18N
        receiveTextField.setPreferredSize(new Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        balanceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceTextField.setName(""); // NOI18N
        balanceTextField.setPreferredSize(new Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receivableTextField.setForeground(new Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableTextField.setName(""); // NOI18N
        receivableTextField.setPreferredSize(new Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        totalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTextField.setName(""); // NOI18N
        totalTextField.setPreferredSize(new Dimension(80, 23));

        discountTextField.setEditable(false);
        discountTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        discountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discountTextField.setAutoscrolls(false);
        discountTextField.setName(""); // NOI18N
        discountTextField.setPreferredSize(new Dimension(80, 23));

        grossTotalLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        grossTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new Dimension(120, 46));
        grossTotalLabel.setMinimumSize(new Dimension(120, 46));
        grossTotalLabel.setName("grossTotalLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new Dimension(120, 46));

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        grossTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.setPreferredSize(new Dimension(80, 23));

        payInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        payInfoPanel.setPreferredSize(new Dimension(548, 650));
        // A one-row grid with 0 columns makes one column per added component. The amount field and
        // the current pay-method field therefore each get half the width, and a third field added
        // later would make it thirds.
        payInfoPanel.setLayout(new GridLayout(1, 0));

        amountTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        // The amount field and the pay-method field have no border, so the two read as one strip
        // inside the panel's etched border.
        amountTextField.setBorder(null);
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));
        payInfoPanel.add(amountTextField);

        currentPmIdField.setEditable(false);
        currentPmIdField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        currentPmIdField.setHorizontalAlignment(SwingConstants.TRAILING);
        currentPmIdField.setBorder(null);
        currentPmIdField.setName(""); // NOI18N
        currentPmIdField.setPreferredSize(new Dimension(80, 23));
        payInfoPanel.add(currentPmIdField);

        refFormattedTextField.setBorder(BorderFactory.createEtchedBorder());
        refFormattedTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        // Pressing Enter in the reference field and leaving it both route to handlers. The
        // focus-lost path also catches input the user never confirmed with Enter.
        refFormattedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        refFormattedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        payButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payButton.setText("Pay(Enter)");
        payButton.setMaximumSize(new Dimension(100, 23));
        payButton.setMinimumSize(new Dimension(100, 23));
        payButton.setPreferredSize(new Dimension(100, 23));
        payButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(120, 120, 120)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(payInfoPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addComponent(refFormattedTextField)
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grossTotalTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discountTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(payInfoPanel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2))
        );

        payMethodPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // A 4 x 3 grid holds exactly the twelve pay-method buttons. With a nonzero row count
        // GridLayout derives the columns itself, so a thirteenth button would add a column rather
        // than a row.
        payMethodPanel.setLayout(new GridLayout(4, 3));

        payMethod1ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod1ToggleButton.setText("N/A");
        // Pay-method buttons are not focusable, so clicking one leaves keyboard focus where it
        // was, for example on the reference field.
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod1ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod1ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod1ToggleButton);

        payMethod2ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod2ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod2ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod2ToggleButton);

        payMethod3ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod3ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod3ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod3ToggleButton);

        payMethod4ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod4ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod4ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod4ToggleButton);

        payMethod5ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod5ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod5ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod5ToggleButton);

        payMethod6ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod6ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod6ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod6ToggleButton);

        payMethod7ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod7ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod7ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod7ToggleButton);

        payMethod8ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod8ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod8ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod8ToggleButton);

        payMethod9ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod9ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod9ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod9ToggleButton);

        payMethod10ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod10ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod10ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod10ToggleButton);

        payMethod11ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod11ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod11ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod11ToggleButton);

        payMethod12ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod12ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod12ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod12ToggleButton);

        numberPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // GridLayout ignores the column argument when rows is nonzero. With twelve keys and 4 rows
        // it computes (12 + 4 - 1) / 4 = 3 columns, not 4.
        numberPanel.setLayout(new GridLayout(4, 4));

        oneButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        oneButton.setText("1");
        // Keypad buttons are not focusable, so the field being typed into keeps focus while digits
        // are clicked.
        oneButton.setFocusable(false);
        oneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });
        numberPanel.add(oneButton);

        twoButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });
        numberPanel.add(twoButton);

        threeButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });
        numberPanel.add(threeButton);

        fourButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });
        numberPanel.add(fourButton);

        fiveButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });
        numberPanel.add(fiveButton);

        sixButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });
        numberPanel.add(sixButton);

        sevenButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });
        numberPanel.add(sevenButton);

        eightButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });
        numberPanel.add(eightButton);

        nineButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });
        numberPanel.add(nineButton);

        zeroButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });
        numberPanel.add(zeroButton);

        pointButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });
        numberPanel.add(pointButton);

        backSpaceButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });
        numberPanel.add(backSpaceButton);

        // getResource returns null when the image is missing from the classpath. ImageIcon then
        // fails here, during construction of the dialog.
        previousMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotoprevious.png"))); // NOI18N
        previousMButton.setToolTipText("Search");
        previousMButton.setFocusable(false);
        previousMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousMButton.setMaximumSize(new Dimension(23, 23));
        previousMButton.setMinimumSize(new Dimension(23, 23));
        previousMButton.setName("previousButton"); // NOI18N
        previousMButton.setOpaque(false);
        previousMButton.setPreferredSize(new Dimension(23, 23));
        previousMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousMButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previousMButtonActionPerformed(evt);
            }
        });

        // If the named font family is not installed, Java falls back to a default logical font.
        // The button still shows, but with a different face.
        homeButton.setFont(new Font("宋体", 1, 14)); // NOI18N
        homeButton.setText("Home");
        homeButton.setToolTipText("Home");
        homeButton.setFocusable(false);
        homeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        homeButton.setMaximumSize(new Dimension(23, 23));
        homeButton.setMinimumSize(new Dimension(23, 23));
        homeButton.setName("nextButton"); // NOI18N
        homeButton.setOpaque(false);
        homeButton.setPreferredSize(new Dimension(23, 23));
        homeButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        homeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                homeButtonActionPerformed(evt);
            }
        });

        nextMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotonext.png"))); // NOI18N
        nextMButton.setToolTipText("Search");
        nextMButton.setFocusable(false);
        nextMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextMButton.setMaximumSize(new Dimension(23, 23));
        nextMButton.setMinimumSize(new Dimension(23, 23));
        nextMButton.setName("nextButton"); // NOI18N
        nextMButton.setOpaque(false);
        nextMButton.setPreferredSize(new Dimension(23, 23));
        nextMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextMButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nextMButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(payMethodPanel, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(previousMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(homeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nextMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, GroupLayout.PREFERRED_SIZE, 340, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(homeButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(previousMButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nextMButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
        );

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
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE))
        );
        bindingGroup.bind();

        // pack sizes the dialog from the preferred sizes set above. Most of that comes from the
        // main panel's 800 x 650 and the layout's 620 minimum heights.
        pack();
    }
}
