package com.solrolin.app.sapay.ui;

import com.solrolin.epbfrw.EpbApplication;

/**
 * Payment dialog. The left side stacks five read-only amount rows, an amount field, a reference
 * field, a table toolbar, the payment table and four action buttons. The right side holds an
 * 18-button pay method grid above a numeric keypad. Every component is built in initComponents,
 * and each listener only forwards to a handler method named after its component.
 */
public class SapayPayDialog extends javax.swing.JDialog implements EpbApplication {

    //GUI variables
    public javax.swing.JButton addButton;
    public javax.swing.JTextField amountTextField;
    public javax.swing.JButton backSpaceButton;
    public javax.swing.JLabel balanceLabel;
    public javax.swing.JTextField balanceTextField;
    public javax.swing.JLabel changeLabel;
    public javax.swing.JTextField changeTextField;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton eightButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton fiveButton;
    public javax.swing.JButton fourButton;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton nineButton;
    public javax.swing.JPanel numberPanel;
    public javax.swing.JLabel numberPanelBottomDualLabel;
    public javax.swing.JLabel numberPanelLeftDualLabel;
    public javax.swing.JLabel numberPanelRightDualLabel;
    public javax.swing.JLabel numberPanelTopDualLabel;
    public javax.swing.JButton oneButton;
    public javax.swing.JButton payButton;
    public javax.swing.JToggleButton payMethod10ToggleButton;
    public javax.swing.JToggleButton payMethod11ToggleButton;
    public javax.swing.JToggleButton payMethod12ToggleButton;
    public javax.swing.JToggleButton payMethod13ToggleButton;
    public javax.swing.JToggleButton payMethod14ToggleButton;
    public javax.swing.JToggleButton payMethod15ToggleButton;
    public javax.swing.JToggleButton payMethod16ToggleButton;
    public javax.swing.JToggleButton payMethod17ToggleButton;
    public javax.swing.JToggleButton payMethod18ToggleButton;
    public javax.swing.JToggleButton payMethod1ToggleButton;
    public javax.swing.JToggleButton payMethod2ToggleButton;
    public javax.swing.JToggleButton payMethod3ToggleButton;
    public javax.swing.JToggleButton payMethod4ToggleButton;
    public javax.swing.JToggleButton payMethod5ToggleButton;
    public javax.swing.JToggleButton payMethod6ToggleButton;
    public javax.swing.JToggleButton payMethod7ToggleButton;
    public javax.swing.JToggleButton payMethod8ToggleButton;
    public javax.swing.JToggleButton payMethod9ToggleButton;
    public javax.swing.JPanel payMethodPanel;
    public javax.swing.JLabel payMethodPanelBottomDualLabel;
    public javax.swing.JLabel payMethodPanelLeftDualLabel;
    public javax.swing.JLabel payMethodPanelRightDualLabel;
    public javax.swing.JLabel payMethodPanelTopDualLabel;
    /**
     * Only this group is private. Its job is to make the 18 pay method toggle buttons mutually
     * exclusive, so at most one pay method is selected at a time.
     */
    private javax.swing.ButtonGroup paymentMethodToggleButtonGroup;
    public javax.swing.JButton pointButton;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox posPmIdComboBox;
    public javax.swing.JLabel receivableLabel;
    public javax.swing.JTextField receivableTextField;
    public javax.swing.JLabel receiveLabel;
    public javax.swing.JTextField receiveTextField;
    public javax.swing.JFormattedTextField refFormattedTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar sapayEpbTableToolBar;
    public javax.swing.JScrollPane sapayScrollPane;
    public javax.swing.JTable sapayTable;
    public javax.swing.JButton sevenButton;
    public javax.swing.JButton sixButton;
    public javax.swing.JButton threeButton;
    public javax.swing.JLabel totalLabel;
    public javax.swing.JTextField totalTextField;
    public javax.swing.JButton twoButton;
    public javax.swing.JButton zeroButton;

    /**
     * Creates, configures and lays out every component, then packs the dialog. Every GUI field
     * stays null until this runs, so nothing may touch those fields before it. The group must
     * exist before the toggle buttons are added to it, which is why it is created first.
     */
    private void initComponents() {
        paymentMethodToggleButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        leftPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        changeLabel = new javax.swing.JLabel();
        receiveLabel = new javax.swing.JLabel();
        balanceLabel = new javax.swing.JLabel();
        receivableLabel = new javax.swing.JLabel();
        totalLabel = new javax.swing.JLabel();
        changeTextField = new javax.swing.JTextField();
        receiveTextField = new javax.swing.JTextField();
        balanceTextField = new javax.swing.JTextField();
        receivableTextField = new javax.swing.JTextField();
        totalTextField = new javax.swing.JTextField();
        amountTextField = new javax.swing.JTextField();
        refFormattedTextField = new javax.swing.JFormattedTextField();
        sapayEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        sapayScrollPane = new javax.swing.JScrollPane();
        sapayTable = new javax.swing.JTable();
        payButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        deleteButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        payMethodPanel = new javax.swing.JPanel();
        payMethodPanelTopDualLabel = new javax.swing.JLabel();
        payMethodPanelLeftDualLabel = new javax.swing.JLabel();
        payMethod1ToggleButton = new javax.swing.JToggleButton();
        payMethod2ToggleButton = new javax.swing.JToggleButton();
        payMethod3ToggleButton = new javax.swing.JToggleButton();
        payMethod4ToggleButton = new javax.swing.JToggleButton();
        payMethod5ToggleButton = new javax.swing.JToggleButton();
        payMethod6ToggleButton = new javax.swing.JToggleButton();
        payMethod7ToggleButton = new javax.swing.JToggleButton();
        payMethod8ToggleButton = new javax.swing.JToggleButton();
        payMethod9ToggleButton = new javax.swing.JToggleButton();
        payMethod10ToggleButton = new javax.swing.JToggleButton();
        payMethod11ToggleButton = new javax.swing.JToggleButton();
        payMethod12ToggleButton = new javax.swing.JToggleButton();
        payMethod13ToggleButton = new javax.swing.JToggleButton();
        payMethod14ToggleButton = new javax.swing.JToggleButton();
        payMethod15ToggleButton = new javax.swing.JToggleButton();
        payMethod16ToggleButton = new javax.swing.JToggleButton();
        payMethod17ToggleButton = new javax.swing.JToggleButton();
        payMethod18ToggleButton = new javax.swing.JToggleButton();
        posPmIdComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        payMethodPanelRightDualLabel = new javax.swing.JLabel();
        payMethodPanelBottomDualLabel = new javax.swing.JLabel();
        numberPanel = new javax.swing.JPanel();
        numberPanelTopDualLabel = new javax.swing.JLabel();
        numberPanelLeftDualLabel = new javax.swing.JLabel();
        oneButton = new javax.swing.JButton();
        twoButton = new javax.swing.JButton();
        threeButton = new javax.swing.JButton();
        fourButton = new javax.swing.JButton();
        fiveButton = new javax.swing.JButton();
        sixButton = new javax.swing.JButton();
        sevenButton = new javax.swing.JButton();
        eightButton = new javax.swing.JButton();
        nineButton = new javax.swing.JButton();
        zeroButton = new javax.swing.JButton();
        pointButton = new javax.swing.JButton();
        backSpaceButton = new javax.swing.JButton();
        numberPanelRightDualLabel = new javax.swing.JLabel();
        numberPanelBottomDualLabel = new javax.swing.JLabel();

        // The close box does nothing on its own. Closing is left entirely to formWindowClosing, so
        // the dialog stays open unless that handler hides or disposes it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        // This listener is the only route from the window's close box to any action, because of
        // the close operation set above.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        leftPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Style 1 is Font.BOLD, so all five captions are bold 18 point. The same font is used for
        // the amount fields, so captions and values match in height.
        changeLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        changeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        // The 46 pixel height set here does not survive layout. The vertical group below fixes
        // every caption and value row at exactly 45. The 120 width is also pinned by the
        // horizontal group.
        changeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        changeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        changeLabel.setName("posNoLabel");
        changeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        receiveLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        receiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        receiveLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        receiveLabel.setName("posNoLabel");
        receiveLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        balanceLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        balanceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        balanceLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        balanceLabel.setName("posNoLabel");
        balanceLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        receivableLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        receivableLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        receivableLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        receivableLabel.setName("posNoLabel");
        receivableLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        totalLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        totalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        totalLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        totalLabel.setName("posNoLabel");
        totalLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The five amount fields are display-only and cannot be typed into. Their values can only
        // change through code that sets their text.
        changeTextField.setEditable(false);
        changeTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        // Change and Payment are the only amounts drawn in red (255, 0, 0). The other three use
        // the default colour.
        changeTextField.setForeground(new java.awt.Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        changeTextField.setName("");
        // Only the 80 pixel width matters here. The field then stretches to fill the column, and
        // the layout overrides the 23 pixel height with 45.
        changeTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        receiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receiveTextField.setName("");
        receiveTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        balanceTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        balanceTextField.setName("");
        balanceTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        receivableTextField.setForeground(new java.awt.Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receivableTextField.setName("");
        receivableTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        totalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalTextField.setName("");
        totalTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // This is the one amount entry field that accepts typing. Unlike the five above it, it
        // keeps the default leading alignment.
        amountTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        amountTextField.setName("");
        amountTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refFormattedTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        // Pressing Enter fires this handler, and leaving the field fires the focus-lost handler
        // below. One edit followed by a focus change can therefore reach both handlers, so they
        // must tolerate running back to back.
        refFormattedTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        refFormattedTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        // The table model starts with no columns and no rows. The table shows nothing until its
        // model is filled or replaced.
        sapayTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sapayScrollPane.setViewportView(sapayTable);

        payButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The key names in these four captions are text only. No key binding is made in this
        // method, so these buttons act only through their action listeners.
        payButton.setText("Pay(Enter)");
        // Minimum, maximum and preferred widths are all 100, so the buttons never stretch. The
        // layout overrides the 23 pixel height with 30.
        payButton.setMaximumSize(new java.awt.Dimension(100, 23));
        payButton.setMinimumSize(new java.awt.Dimension(100, 23));
        payButton.setPreferredSize(new java.awt.Dimension(100, 23));
        payButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        deleteButton.setText("Delete(F2)");
        deleteButton.setMaximumSize(new java.awt.Dimension(100, 23));
        deleteButton.setMinimumSize(new java.awt.Dimension(100, 23));
        deleteButton.setPreferredSize(new java.awt.Dimension(100, 23));
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        addButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        addButton.setText("Add Pay(F3)");
        addButton.setMaximumSize(new java.awt.Dimension(100, 23));
        addButton.setMinimumSize(new java.awt.Dimension(100, 23));
        addButton.setPreferredSize(new java.awt.Dimension(100, 23));
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        // The payment table asks for a preferred width of 472. That is wider than the button row
        // (4 × 100 plus gaps) and the caption plus field rows (120 + gap + 80), so the table sets
        // this panel's preferred width. The toolbar asks for a preferred width of 0, so it never
        // widens the panel and simply spans whatever width the other rows give it.
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(changeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(balanceTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(changeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receiveTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receivableTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addComponent(amountTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(refFormattedTextField)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(sapayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
            .addComponent(sapayEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        // Top to bottom the order is Total, Payment, Balance, Tender, Change, then amount,
        // reference, toolbar, table and buttons. Each amount row is fixed at 45, the two entry
        // fields at 38 and the buttons at 30, with 2 pixel gaps. The scroll pane is the only row
        // with an unlimited maximum, so any extra panel height goes to the table.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(changeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sapayEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sapayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2))
        );

        // Note that receivableTextField sits beside the "Payment:" caption and receiveTextField
        // beside "Tender:". The field names do not match the visible captions.
        payMethodPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Adding each button to the group is what enforces the single selection. Selecting one pay
        // method clears the previous one, and a button left out of the group would toggle
        // independently.
        paymentMethodToggleButtonGroup.add(payMethod1ToggleButton);
        payMethod1ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // All 18 pay method buttons start with the same text, "N/A". Nothing in this method gives
        // them distinct captions.
        payMethod1ToggleButton.setText("N/A");
        // Non-focusable buttons leave keyboard focus where it was when clicked. A user can pick a
        // pay method or tap the keypad and keep typing in the field that already had focus. The
        // same setting is used on every keypad button.
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod2ToggleButton);
        payMethod2ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod3ToggleButton);
        payMethod3ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod4ToggleButton);
        payMethod4ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod5ToggleButton);
        payMethod5ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod6ToggleButton);
        payMethod6ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod7ToggleButton);
        payMethod7ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod8ToggleButton);
        payMethod8ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod9ToggleButton);
        payMethod9ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod10ToggleButton);
        payMethod10ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod11ToggleButton);
        payMethod11ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod12ToggleButton);
        payMethod12ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod13ToggleButton);
        payMethod13ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod13ToggleButton.setText("N/A");
        payMethod13ToggleButton.setFocusable(false);
        payMethod13ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod13ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod14ToggleButton);
        payMethod14ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod14ToggleButton.setText("N/A");
        payMethod14ToggleButton.setFocusable(false);
        payMethod14ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod14ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod15ToggleButton);
        payMethod15ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod15ToggleButton.setText("N/A");
        payMethod15ToggleButton.setFocusable(false);
        payMethod15ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod15ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod16ToggleButton);
        payMethod16ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod16ToggleButton.setText("N/A");
        payMethod16ToggleButton.setFocusable(false);
        payMethod16ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod16ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod17ToggleButton);
        payMethod17ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod17ToggleButton.setText("N/A");
        payMethod17ToggleButton.setFocusable(false);
        payMethod17ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod17ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod18ToggleButton);
        payMethod18ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod18ToggleButton.setText("N/A");
        payMethod18ToggleButton.setFocusable(false);
        payMethod18ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod18ToggleButtonActionPerformed(evt);
            }
        });

        // The combo box sits directly under the pay method grid with no gap. It has a fixed height
        // of 30 and a width of 274.
        posPmIdComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        posPmIdComboBox.setSpecifiedColName("");
        posPmIdComboBox.setSpecifiedTableName("");

        javax.swing.GroupLayout payMethodPanelLayout = new javax.swing.GroupLayout(payMethodPanel);
        payMethodPanel.setLayout(payMethodPanelLayout);
        // Three columns of 90 with two 2 pixel gaps give 90 + 2 + 90 + 2 + 90 = 274. That equals
        // the combo box width, so the combo box lines up exactly under the grid. The columns are
        // 1/4/7/10/13/16, 2/5/8/11/14/17 and 3/6/9/12/15/18. The order inside each parallel group
        // does not affect placement.
        payMethodPanelLayout.setHorizontalGroup(
            payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(payMethodPanelTopDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(payMethodPanelBottomDualLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelLeftDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMethod16ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod13ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod10ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod7ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod4ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod1ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMethod17ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod14ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod11ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod8ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod5ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod2ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMethod3ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod6ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod9ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod12ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod18ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod15ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(posPmIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 274, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(payMethodPanelRightDualLabel))
        );
        // Rows run left to right in ascending order: 1-2-3, 4-5-6, up to 16-17-18. In general,
        // button n sits in row (n - 1) / 3 and column (n - 1) % 3; for example, button 14 is in
        // row 4, column 1, counting from 0. The preferred column height is 6 gaps of 2 + 5 rows of
        // 50 + one row of 49 + 30 for the combo box = 341. Each row's maximum is unlimited, so
        // extra height is shared among the button rows.
        payMethodPanelLayout.setVerticalGroup(
            payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelTopDualLabel)
                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(payMethodPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod2ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod1ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod3ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod4ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod5ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod6ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod7ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod8ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod9ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod10ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod11ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod12ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod13ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod14ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod15ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod16ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                    .addComponent(payMethod17ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                    .addComponent(payMethod18ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE))
                                .addGap(0, 0, 0)
                                .addComponent(posPmIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(payMethodPanelLeftDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, 0)
                        .addComponent(payMethodPanelBottomDualLabel))
                    .addComponent(payMethodPanelRightDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            )
        );

        // The keypad buttons below are non-focusable for the same reason as the pay method
        // buttons. Tapping them does not pull focus away from the field being edited.
        numberPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Keypad captions are bold 14 point, slightly larger than the 12 point pay method
        // captions.
        oneButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        oneButton.setText("1");
        oneButton.setFocusable(false);
        oneButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });

        twoButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });

        threeButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });

        fourButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });

        fiveButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });

        sixButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });

        sevenButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });

        eightButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });

        nineButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });

        zeroButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });

        pointButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });

        backSpaceButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        // Each keypad row is 90 + 2 + 90 + 2 + 90 = 274 wide, the same as the pay method grid
        // above it. The two right-hand panels therefore line up. The side labels have no text set
        // here and act only as spacers around the grid; the left one is given a preferred width of
        // 0.
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelLeftDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(oneButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(twoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(threeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(sevenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(eightButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nineButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(fourButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fiveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(sixButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(zeroButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pointButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(backSpaceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(numberPanelRightDualLabel))
            .addComponent(numberPanelTopDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(numberPanelBottomDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // From the top the keypad rows are 1-2-3, 4-5-6, 7-8-9, then 0, point and B/S, with 2
        // pixel gaps between rows. Every key's maximum height is unlimited, so the keys grow when
        // the panel is taller than its preferred height.
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelTopDualLabel)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(twoButton, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                            .addComponent(oneButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(threeButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(fiveButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fourButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(sixButton, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(eightButton, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                            .addComponent(sevenButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(nineButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(pointButton, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                            .addComponent(zeroButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(backSpaceButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(numberPanelLeftDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(numberPanelRightDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 233, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addComponent(numberPanelBottomDualLabel))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The right-hand column is a non-resizable group, so it keeps the larger preferred width
        // of the pay method and keypad panels. Any extra horizontal space goes to the left panel,
        // whose maximum is unlimited.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(numberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(payMethodPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The left panel and the right-hand column sit side by side at the same height. Whichever
        // side is taller sets the dialog height, and the shorter side stretches. On the left, that
        // extra height ends up in the payment table.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(numberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane holds only mainPanel, stretched to fill it in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // This must come after every layout is set, because it sizes the dialog from the preferred
        // sizes computed above. The dialog is not resizable, so the packed size is the size the
        // user sees.
        pack();
    }

}
