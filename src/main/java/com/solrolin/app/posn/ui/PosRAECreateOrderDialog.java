/*
 * Collects an extended-warranty order in one modal window: the left form takes the request fields,
 * and the right form shows the answer fields as read-only text. createOrder needs a purchase
 * order, a serial number or alternate device id, a first name and an e-mail. Once they are
 * present, it records the purchase mode, sets the not-sent message and closes with cancelled false
 * and isSuccess false. The window's close button goes through exit, so every way out leaves
 * isCancelled, isSuccess and getErrorMsg set for the caller.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.bririren.pst.entity.EpMsg;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The extended-warranty (repair and extended service) order of a sold device: the order request
 * (purchase order, device, purchase date, the customer's contact and address, how the proof of
 * coverage is delivered) and, once sent, the answer of the warranty service (agreement, price,
 * tax, total). The warranty service is outside this program: when it cannot be reached the order
 * is kept as not sent (isSuccess false, getErrorMsg says why) for the caller to store and send
 * later. Exit cancels.
 */
public class PosRAECreateOrderDialog extends JDialog implements EpbApplication {

    private static final long serialVersionUID = 1L;
    private static final String APP_CODE = "POSN";

    public final JTextField purchaseOrderTextField = new JTextField(20);
    public final JTextField partNumberTextField = new JTextField(20);
    public final JTextField serialNoTextField = new JTextField(20);
    public final JTextField alternateDeviceIdTextField = new JTextField(20);
    public final JTextField secondarySerialNumberTextField = new JTextField(20);
    public final JXDatePicker dateOfPurchaseDatePicker = new JXDatePicker();
    /**
     * "C" comes first, so the combo starts on the same value as the purchaseMode field.
     */
    public final JComboBox<String> purchaseModeComboBox = new JComboBox<String>(new String[]{"C", "A", "B"});
    /**
     * Codes for the proof-of-coverage language; "ENG" is selected at start.
     */
    public final JComboBox<String> pocLanguageComboBox = new JComboBox<String>(new String[]{"ENG", "CHI", "JPN", "KOR", "FRE", "GER", "SPA"});
    /**
     * Delivery codes "E" and "M"; "E" is selected at start.
     */
    public final JComboBox<String> pocDeliveryPreferenceComboBox = new JComboBox<String>(new String[]{"E", "M"});
    public final JTextField firstNameTextField = new JTextField(20);
    public final JTextField lastNameTextField = new JTextField(20);
    public final JTextField companyNameTextField = new JTextField(20);
    public final JTextField emailAddressTextField = new JTextField(20);
    public final JTextField primaryPhoneTextField = new JTextField(20);
    public final JTextField addressLine1TextField = new JTextField(20);
    public final JTextField addressLine2TextField = new JTextField(20);
    public final JTextField cityTextField = new JTextField(20);
    public final JTextField stateTextField = new JTextField(20);
    public final JTextField zipCodeTextField = new JTextField(20);
    public final JTextField countryTextField = new JTextField(20);
    // the answer of the warranty service
    public final JTextField operationIdTextField = new JTextField(20);
    public final JTextField agreementNumberTextField = new JTextField(20);
    public final JTextField rPartNumberTextField = new JTextField(20);
    public final JTextField partTypeTextField = new JTextField(20);
    public final JTextField quantityTextField = new JTextField(20);
    public final JTextField availabilityTextField = new JTextField(20);
    public final JTextField coverageDurationStatementTextField = new JTextField(20);
    public final JTextField currencyTextField = new JTextField(20);
    public final JTextField netPriceTextField = new JTextField(20);
    public final JTextField netPriceNumTextField = new JTextField(20);
    public final JTextField taxTextField = new JTextField(20);
    public final JTextField taxNumTextField = new JTextField(20);
    public final JTextField totalFromOrderTextField = new JTextField(20);
    public final JTextField totalFromOrderNumTextField = new JTextField(20);
    public final JTextField urlTextField = new JTextField(20);
    public final JTextField warningMessageTextField = new JTextField(20);
    /**
     * Values of the sold item and of the answer that have no field.
     */
    public String purchaseMode = "C";
    public String productDescription;
    public String coverageEndDate;

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Starts true, so a dialog closed any way other than a completed createOrder reports
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * Only ever false here: createOrder sets it false, so a completed dialog means an order to
     * keep, not one that was sent.
     */
    private boolean isSuccess = false;
    /**
     * Empty until a check fails or createOrder finishes; then it holds the last text shown to the
     * cashier.
     */
    private String errorMsg = "";

    public PosRAECreateOrderDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Modal over the shell frame, so a caller that shows the dialog waits until it is
        // disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        // A null argument is replaced by a fresh ApplicationHomeVariable, so the field is never
        // null.
        this.applicationHomeVariable = applicationHomeVariable == null ? new ApplicationHomeVariable() : applicationHomeVariable;
        setTitle(message("MSG_ID_TITLE", "Create Extended Warranty Order"));
        // DO_NOTHING_ON_CLOSE leaves the close button to the listener below, which runs exit and
        // so marks the dialog cancelled before disposing it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
        // initComponents replaces the content pane, so it must run before pack for the size to fit
        // the forms.
        initComponents();
        pack();
        setLocationRelativeTo(null);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String getAppCode() {
        return APP_CODE;
    }

    /**
     * Parameters are ignored; every value comes through the public fields and components.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public Container getApplicationView() {
        return getContentPane();
    }

    @Override
    public Map<String, Object> getOutputs() {
        // There is no outputs map; results are read through isCancelled, isSuccess, getErrorMsg
        // and the public fields.
        return null;
    }

    private void initComponents() {
        // LinkedHashMap keeps insertion order, so labels appear top to bottom in the order put
        // here; a repeated label would replace the earlier component.
        Map<String, JComponent> request = new LinkedHashMap<String, JComponent>();
        request.put("Purchase Order", purchaseOrderTextField);
        request.put("Part Number", partNumberTextField);
        request.put("Serial No", serialNoTextField);
        request.put("Alternate Device Id", alternateDeviceIdTextField);
        request.put("Secondary Serial No", secondarySerialNumberTextField);
        request.put("Date of Purchase", dateOfPurchaseDatePicker);
        request.put("Purchase Mode", purchaseModeComboBox);
        request.put("Proof of Coverage Language", pocLanguageComboBox);
        request.put("Proof of Coverage Delivery", pocDeliveryPreferenceComboBox);
        request.put("First Name", firstNameTextField);
        request.put("Last Name", lastNameTextField);
        request.put("Company", companyNameTextField);
        request.put("Email", emailAddressTextField);
        request.put("Phone", primaryPhoneTextField);
        request.put("Address 1", addressLine1TextField);
        request.put("Address 2", addressLine2TextField);
        request.put("City", cityTextField);
        request.put("State", stateTextField);
        request.put("Zip Code", zipCodeTextField);
        request.put("Country", countryTextField);
        Map<String, JComponent> answer = new LinkedHashMap<String, JComponent>();
        answer.put("Operation Id", operationIdTextField);
        answer.put("Agreement No", agreementNumberTextField);
        answer.put("Service Part Number", rPartNumberTextField);
        answer.put("Part Type", partTypeTextField);
        answer.put("Quantity", quantityTextField);
        answer.put("Availability", availabilityTextField);
        answer.put("Coverage", coverageDurationStatementTextField);
        answer.put("Currency", currencyTextField);
        answer.put("Net Price", netPriceTextField);
        answer.put("Net Price (number)", netPriceNumTextField);
        answer.put("Tax", taxTextField);
        answer.put("Tax (number)", taxNumTextField);
        answer.put("Total", totalFromOrderTextField);
        answer.put("Total (number)", totalFromOrderNumTextField);
        answer.put("Url", urlTextField);
        answer.put("Warning", warningMessageTextField);
        // Every answer text field is made read-only; the instanceof check leaves any other kind of
        // component in the map unchanged.
        for (JComponent component : answer.values()) {
            if (component instanceof JTextField) {
                ((JTextField) component).setEditable(false);
            }
        }
        // One row of two columns: request on the left, answer on the right, each a labelled grid.
        JPanel forms = new JPanel(new GridLayout(1, 2, 8, 8));
        forms.add(form("Order", request));
        forms.add(form("Warranty Service", answer));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(new JButton(new AbstractAction(message("MSG_ID_CREATE", "Create Order")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                createOrder();
            }
        }));
        buttons.add(new JButton(new AbstractAction(message("MSG_ID_EXIT", "Exit")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                exit();
            }
        }));
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // The forms sit in a scroll pane, so on a small screen the window scrolls instead of
        // cutting fields off.
        content.add(new JScrollPane(forms), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
    }

    private static JPanel form(String title, Map<String, JComponent> fields) {
        // Zero rows with two columns lets GridLayout add as many rows as needed, one label and one
        // component each.
        JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
        panel.setBorder(BorderFactory.createTitledBorder(title));
        for (Map.Entry<String, JComponent> field : fields.entrySet()) {
            panel.add(new JLabel(field.getKey()));
            panel.add(field.getValue());
        }
        return panel;
    }

    /**
     * Checks the order (purchase order, a device id, the customer's name and e-mail) and hands it
     * over. The warranty service is not reachable from this program, so the order is kept as not
     * sent.
     */
    private void createOrder() {
        // The device may be given by serial number or by alternate device id; only both blank
        // fails. Last name, address and the answer fields are not checked.
        if (blank(purchaseOrderTextField.getText()) || (blank(serialNoTextField.getText()) && blank(alternateDeviceIdTextField.getText()))
                || blank(firstNameTextField.getText()) || blank(emailAddressTextField.getText())) {
            errorMsg = message("MSG_ID_REQUIRED", "Purchase order, device, name and e-mail are required");
            // After a failed check the dialog stays open and cancelled stays true, so the cashier
            // can correct the fields and try again.
            javax.swing.JOptionPane.showMessageDialog(this, errorMsg);
            return;
        }
        // Keeps the previous purchaseMode when nothing is selected; otherwise the selected code,
        // e.g. "A", replaces it.
        purchaseMode = purchaseModeComboBox.getSelectedItem() == null ? purchaseMode : purchaseModeComboBox.getSelectedItem().toString();
        isSuccess = false;
        errorMsg = message("MSG_ID_NOT_SENT", "The warranty service cannot be reached: the order is kept and not sent");
        javax.swing.JOptionPane.showMessageDialog(this, errorMsg);
        // cancelled becomes false only here, after the not-sent message, so isCancelled false
        // together with isSuccess false means an order to keep.
        cancelled = false;
        dispose();
    }

    private void exit() {
        // Exit sets cancelled back to true even after a Create Order attempt that failed its
        // checks.
        cancelled = true;
        dispose();
    }

    private String message(String msgId, String defaultText) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), APP_CODE, PosRAECreateOrderDialog.class.getSimpleName(), msgId, defaultText, null);
        // Only a missing message or a null text gives defaultText; an empty text is returned as it
        // is.
        return epMsg == null || epMsg.getMsg() == null ? defaultText : epMsg.getMsg();
    }

    private static boolean blank(String text) {
        // A field holding only whitespace counts as blank, so a serial number of spaces is treated
        // as missing.
        return text == null || text.trim().isEmpty();
    }
}
