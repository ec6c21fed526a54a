/*
 * Builds the Swing cashier screen: a table and summary labels read the running document straight
 * from the shared ZposGlobal.zposlogic state each time they are drawn. The scan field, the
 * function buttons and one button per payment method call static ZposBussinessUtility methods that
 * change that shared state; refresh then redraws the table and totals from it. The constructor
 * calls ZposBussinessUtility.initialize before loadPayButtons reads the payment methods from the
 * shared state. The view registers itself as the utility's status listener, so status changes also
 * redraw it, and cleanup unregisters it. Each action reports its outcome in a single red message
 * label at the bottom.
 */
package com.bririren.app.zpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.zpos.utl.ZposBussinessUtility;
import com.bririren.app.zpos.utl.ZposGlobal;
import com.bririren.app.zpos.utl.ZposLogic;
import com.bririren.app.zpos.utl.Zposline;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosPayMethod;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The cashier screen of ZPOS: items are added by code or scan, the lines of the running document
 * with their quantities and amounts are listed with the document totals, a line can be deleted
 * or its quantity changed, a member can be set, and the document is paid with the terminal's
 * payment methods (the amount typed, or the amount still to pay). The sale logic, campaigns,
 * points and the saving of the paid document are those of ZposBussinessUtility.
 */
public class MainView extends View implements StatusListener {

    private static final Log LOG = LogFactory.getLog(MainView.class);
    private static final String EMPTY = "";
    /**
     * Value of the errCode entry in the map from execPayMoney that marks a payment as accepted;
     * any other value shows the map's errMsg instead.
     */
    private static final String OK = "OK";
    /**
     * Value of the payStatus entry that marks the document as completely paid; only then is
     * MESSAGE_PAID shown, otherwise the message is cleared.
     */
    private static final String FULLY_PAID = "F";

    /**
     * Every label, column title and message on this screen is looked up by key here; getString
     * throws MissingResourceException for a key the bundle lacks.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final SecondView secondView = new SecondView();
    private final LineTableModel lineTableModel = new LineTableModel();
    private final JTable lineTable = new JTable(lineTableModel);
    private final JTextField scanningTextField = new JTextField(20);
    private final JTextField amountTextField = new JTextField(10);
    private final JLabel totalQtyValueLabel = new JLabel();
    private final JLabel totalValueLabel = new JLabel();
    private final JLabel paidValueLabel = new JLabel();
    private final JLabel mustPayValueLabel = new JLabel();
    private final JLabel vipValueLabel = new JLabel();
    /**
     * Starts as a single space rather than empty so the label keeps a text height and the bottom
     * row does not collapse; setMessage keeps the same rule.
     */
    private final JLabel messageLabel = new JLabel(" ");
    /**
     * Zero rows with two columns lets GridLayout add as many rows as there are payment methods,
     * two buttons per row.
     */
    private final JPanel payButtonPanel = new JPanel(new GridLayout(0, 2, 4, 4));

    public MainView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        initComponents();
        // The utility is set up for this organisation and location before anything reads the
        // shared document state.
        ZposBussinessUtility.initialize(applicationHome.getOrgId(), applicationHome.getLocId());
        ZposBussinessUtility.setStatusListener(this);
        // If the shared logic or its payment methods are still null at this point, the panel stays
        // empty and no pay buttons appear.
        loadPayButtons();
        // Fills the table and summary labels once, so the screen shows the current document before
        // the first action.
        refresh();
    }

    /**
     * The customer display shown on the second screen.
     */
    public View getSecondView() {
        return secondView;
    }

    @Override
    public void cleanup() {
        // Unregisters first, so the utility no longer calls back into a view that is being torn
        // down.
        ZposBussinessUtility.setStatusListener(null);
        secondView.cleanup();
    }

    @Override
    public void statusChanged(String newStatus) {
        // Status changes may be reported from whatever thread the utility is running on; the
        // redraw is queued on the Swing event thread, where components must be updated.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void initComponents() {
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

        JPanel scanningPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        scanningPanel.add(new JLabel(bundle.getString("LABEL_SCANNING")));
        scanningPanel.add(scanningTextField);
        // A JTextField fires its action when Enter is pressed, which is also how a scanner that
        // ends each code with Enter submits it.
        scanningTextField.addActionListener(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                scan();
            }
        });
        scanningPanel.add(button("ACTION_VIP", new Runnable() {
            @Override
            public void run() {
                vip();
            }
        }));
        add(scanningPanel, BorderLayout.NORTH);

        lineTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lineTable.setRowHeight(24);
        add(new JScrollPane(lineTable), BorderLayout.CENTER);

        JPanel sidePanel = new JPanel(new BorderLayout(6, 6));
        sidePanel.setPreferredSize(new Dimension(320, 400));
        JPanel summaryPanel = new JPanel(new GridLayout(0, 2, 4, 4));
        summaryPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("LABEL_SUMMARY")));
        summaryPanel.add(new JLabel(bundle.getString("LABEL_TOTAL_QTY")));
        summaryPanel.add(totalQtyValueLabel);
        summaryPanel.add(new JLabel(bundle.getString("LABEL_TOTAL")));
        summaryPanel.add(totalValueLabel);
        summaryPanel.add(new JLabel(bundle.getString("LABEL_PAID")));
        summaryPanel.add(paidValueLabel);
        summaryPanel.add(new JLabel(bundle.getString("LABEL_MUST_PAY")));
        summaryPanel.add(mustPayValueLabel);
        summaryPanel.add(new JLabel(bundle.getString("LABEL_VIP")));
        summaryPanel.add(vipValueLabel);
        Font bigFont = totalValueLabel.getFont().deriveFont(Font.BOLD, 18f);
        totalValueLabel.setFont(bigFont);
        mustPayValueLabel.setFont(bigFont);
        sidePanel.add(summaryPanel, BorderLayout.NORTH);

        JPanel payPanel = new JPanel(new BorderLayout(4, 4));
        payPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("LABEL_PAYMENT")));
        JPanel amountPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        amountPanel.add(new JLabel(bundle.getString("LABEL_AMOUNT")));
        amountPanel.add(amountTextField);
        payPanel.add(amountPanel, BorderLayout.NORTH);
        payPanel.add(payButtonPanel, BorderLayout.CENTER);
        sidePanel.add(payPanel, BorderLayout.CENTER);

        JPanel functionPanel = new JPanel(new GridLayout(0, 2, 4, 4));
        functionPanel.add(button("ACTION_CHANGE_QTY", new Runnable() {
            @Override
            public void run() {
                changeQty();
            }
        }));
        functionPanel.add(button("ACTION_DELETE_LINE", new Runnable() {
            @Override
            public void run() {
                deleteLine();
            }
        }));
        functionPanel.add(button("ACTION_CLEAR", new Runnable() {
            @Override
            public void run() {
                clear();
            }
        }));
        functionPanel.add(button("ACTION_OPEN_DRAWER", new Runnable() {
            @Override
            public void run() {
                ZposBussinessUtility.openDrawser();
            }
        }));
        functionPanel.add(button("ACTION_DAY_END", new Runnable() {
            @Override
            public void run() {
                dayEnd();
            }
        }));
        sidePanel.add(functionPanel, BorderLayout.SOUTH);
        add(sidePanel, BorderLayout.EAST);

        messageLabel.setForeground(Color.RED);
        add(messageLabel, BorderLayout.SOUTH);
    }

    /**
     * Wraps a function action so that any Throwable is logged with the button's text and reported
     * as a generic message. The refresh and the focus return run even after a failure, so the
     * screen still shows the real document state and the next scan lands in the scan field.
     */
    private JButton button(String key, final Runnable runnable) {
        return new JButton(new AbstractAction(bundle.getString(key)) {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    LOG.error("error in " + getValue(NAME), throwable);
                    setMessage(bundle.getString("MESSAGE_UNHANDLE_EXCEPTION"));
                }
                refresh();
                scanningTextField.requestFocusInWindow();
            }
        });
    }

    /**
     * One button per payment method of the terminal.
     */
    private void loadPayButtons() {
        payButtonPanel.removeAll();
        if (ZposGlobal.zposlogic == null || ZposGlobal.zposlogic.posPayMethods == null) {
            return;
        }
        for (final PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
            // Uses the method's name as the button text and falls back to its pmId when the name
            // is null or empty.
            String name = posPayMethod.getName() == null || posPayMethod.getName().isEmpty() ? posPayMethod.getPmId() : posPayMethod.getName();
            payButtonPanel.add(new JButton(new AbstractAction(name) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    pay(posPayMethod);
                    refresh();
                    scanningTextField.requestFocusInWindow();
                }
            }));
        }
        payButtonPanel.revalidate();
    }

    /**
     * Adds the item of the code typed or scanned; a code of the salesman prefix sets the
     * salesman. An unknown code is refused with its message.
     */
    private void scan() {
        // The field is cleared before the code is processed, so the next scan starts empty even
        // when this one is refused.
        String text = scanningTextField.getText() == null ? EMPTY : scanningTextField.getText().trim();
        scanningTextField.setText(EMPTY);
        if (text.isEmpty()) {
            return;
        }
        String result = ZposBussinessUtility.scanning(text);
        // An empty or null result means the code was accepted; a result starting with a newline
        // carries a salesman code; anything else is an error message to show.
        if (result == null || result.isEmpty()) {
            setMessage(EMPTY);
        } else if (result.charAt(0) == '\n') {
            // Everything after the leading newline becomes empId1; for example a result of "\nABC"
            // sets empId1 to "ABC".
            ZposGlobal.zposlogic.zposmas.empId1 = result.substring(1);
            setMessage(EMPTY);
        } else {
            setMessage(result);
        }
        refresh();
    }

    private void vip() {
        // The dialog returns null when cancelled, and that is handled the same as blank input.
        String vipId = JOptionPane.showInputDialog(this, bundle.getString("LABEL_VIP"));
        if (vipId == null || vipId.trim().isEmpty()) {
            return;
        }
        setMessage(ZposBussinessUtility.scanningVip(vipId.trim()) ? EMPTY : bundle.getString("MESSAGE_NO_MATCH_FOUND"));
    }

    private void changeQty() {
        // The selected view row is passed straight on as the index into zposlineList; this matches
        // because no sorter or filter is set on the table, so view rows equal list rows.
        int index = lineTable.getSelectedRow();
        if (index < 0) {
            setMessage(bundle.getString("MESSAGE_SELECT_LINE"));
            return;
        }
        String qty = JOptionPane.showInputDialog(this, bundle.getString("ACTION_CHANGE_QTY"));
        if (qty == null || qty.trim().isEmpty()) {
            return;
        }
        try {
            BigDecimal newQty = new BigDecimal(qty.trim());
            // Zero and negative quantities are refused here, and a false from the utility is
            // reported the same way; for example "2.5" is passed on, "0" is refused, and "abc"
            // ends in the NumberFormatException branch.
            if (newQty.signum() <= 0 || !ZposBussinessUtility.changeQty(newQty, index)) {
                setMessage(bundle.getString("MESSAGE_INVALID_NUMBER"));
            } else {
                setMessage(EMPTY);
            }
        } catch (NumberFormatException ex) {
            setMessage(bundle.getString("MESSAGE_INVALID_NUMBER"));
        }
    }

    private void deleteLine() {
        int index = lineTable.getSelectedRow();
        if (index < 0) {
            setMessage(bundle.getString("MESSAGE_SELECT_LINE"));
            return;
        }
        ZposBussinessUtility.delete(index);
        setMessage(EMPTY);
    }

    private void clear() {
        ZposBussinessUtility.clearPosDocument();
        setMessage(EMPTY);
    }

    /**
     * Pays the amount typed (or all that is still to pay) with the payment method. A full payment
     * saves and prints the document and starts a new one.
     */
    private void pay(PosPayMethod posPayMethod) {
        ZposLogic logic = ZposGlobal.zposlogic;
        // A document with no lines cannot be paid; if ZposBussinessUtility.pay returns false, no
        // payment is taken and the campaign message is shown.
        if (logic.zposlineList.isEmpty()) {
            setMessage(bundle.getString("MESSAGE_NO_ITEM"));
            return;
        }
        if (!ZposBussinessUtility.pay()) {
            setMessage(bundle.getString("MESSAGE_CAMPAIGN_CALCULATED"));
            return;
        }
        BigDecimal receive;
        String amountText = amountTextField.getText() == null ? EMPTY : amountTextField.getText().trim();
        try {
            // A blank amount pays all that is still due; for example, with mustPay at 120.50 a
            // blank field pays 120.50, while typing 100 pays 100 and leaves 20.50 due.
            receive = amountText.isEmpty() ? logic.zposmas.mustPay : new BigDecimal(amountText);
        } catch (NumberFormatException ex) {
            setMessage(bundle.getString("MESSAGE_INVALID_NUMBER"));
            return;
        }
        // A null or zero amount is refused before any payment call.
        if (receive == null || receive.signum() == 0) {
            setMessage(bundle.getString("MESSAGE_INVALID_NUMBER"));
            return;
        }
        // A method with no currency of its own pays in the currency from the terminal setting.
        String currId = posPayMethod.getCurrId() == null || posPayMethod.getCurrId().isEmpty() ? logic.zposSetting.currId : posPayMethod.getCurrId();
        Map<String, String> result = ZposBussinessUtility.execPayMoney(posPayMethod.getPmId(), currId, BigDecimal.ONE, receive, receive, null);
        // The typed amount is cleared whatever the result, so the next payment again defaults to
        // the remaining amount unless a new one is typed.
        amountTextField.setText(EMPTY);
        if (OK.equals(result.get("errCode"))) {
            setMessage(FULLY_PAID.equals(result.get("payStatus")) ? bundle.getString("MESSAGE_PAID") : EMPTY);
        } else {
            setMessage(result.get("errMsg"));
        }
    }

    private void dayEnd() {
        // Any answer other than Yes, including closing the dialog, leaves the day open.
        if (JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_DAY_END"), null, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // A non-empty text from the check stops the day end and is shown as the message.
        String error = ZposBussinessUtility.checkPosdayend();
        if (error != null && !error.isEmpty()) {
            setMessage(error);
            return;
        }
        // Day end takes two steps: preparing returns a record key, and creating uses that key; a
        // null key or a false result shows the generic error message.
        BigDecimal recKey = ZposBussinessUtility.preparePosdayendDocument();
        setMessage(recKey != null && ZposBussinessUtility.createPosdayendDocument(recKey)
                ? bundle.getString("MESSAGE_DAY_END_DONE") : bundle.getString("MESSAGE_UNHANDLE_EXCEPTION"));
    }

    private void setMessage(String message) {
        messageLabel.setText(message == null || message.isEmpty() ? " " : message);
    }

    /**
     * Shows the lines and totals of the running document.
     */
    private void refresh() {
        // The table is told to reload before the null check, so its rows follow the line list even
        // when there is no document master to show totals from.
        lineTableModel.fireTableDataChanged();
        ZposLogic logic = ZposGlobal.zposlogic;
        if (logic == null || logic.zposmas == null) {
            return;
        }
        totalQtyValueLabel.setText(text(logic.zposmas.totalStkQty));
        totalValueLabel.setText(text(logic.zposmas.grandTotal));
        paidValueLabel.setText(text(logic.zposmas.receive));
        mustPayValueLabel.setText(text(logic.zposmas.mustPay));
        vipValueLabel.setText(logic.zposmas.vipID == null || logic.zposmas.vipID.isEmpty() ? EMPTY
                : logic.zposmas.vipID + " " + (logic.zposmas.vipName == null ? EMPTY : logic.zposmas.vipName));
    }

    private static String text(BigDecimal value) {
        // Null shows as "0"; other values lose trailing zeros and never use exponent form, so
        // 12.500 shows as "12.5" and 100.00 as "100" rather than "1E+2".
        return value == null ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * The lines of the running document: line, item code, name, quantity, price, amount.
     */
    private final class LineTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        /**
         * The order of these keys must match the column cases in getValueAt.
         */
        private final String[] columnKeys = {"COLUMN_LINE_NO", "COLUMN_PLU_ID", "COLUMN_NAME", "COLUMN_QTY", "COLUMN_PRICE", "COLUMN_AMOUNT"};

        @Override
        public int getRowCount() {
            ZposLogic logic = ZposGlobal.zposlogic;
            // Reports no rows while the shared logic or its line list is null, so the table never
            // asks for a row that does not exist.
            return logic == null || logic.zposlineList == null ? 0 : logic.zposlineList.size();
        }

        @Override
        public int getColumnCount() {
            return columnKeys.length;
        }

        @Override
        public String getColumnName(int column) {
            // Column titles come from the bundle, so a missing key fails when the table header is
            // built.
            return bundle.getString(columnKeys[column]);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // JTable asks only for rows below getRowCount, so the list is already known to be
            // non-null here and the index is in range.
            Zposline.StructZposline line = ZposGlobal.zposlogic.zposlineList.get(rowIndex).structZposline;
            switch (columnIndex) {
                case 0:
                    return line.lineNo;
                case 1:
                    return line.pluId;
                case 2:
                    return line.name;
                case 3:
                    return text(line.stkQty);
                case 4:
                    return text(line.netPrice);
                default:
                    // The default case serves column 5, the line total after discount.
                    return text(line.lineTotalAftDisc);
            }
        }
    }
}
