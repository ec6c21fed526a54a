/*
 * Modal dialog asking for a per-line assign quantity to apply to a batch. The caller passes COUNT
 * and STK_QTY in a parameter map, which the constructor copies. showDialog blocks on a modal
 * JDialog and returns CANCELLED plus the ASSIGN_QTY text. doOK first checks that the text is a
 * positive number, then checks that the quantity times COUNT does not exceed STK_QTY. It closes
 * the dialog only when both checks pass.
 */
package com.solrolin.app.pinvasching;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PinvaschingBatchAssignView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * ASSIGN_QTY is the field text as typed, and it is returned even on cancel, so callers should
     * read it only when CANCELLED is N.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        final PinvaschingBatchAssignView view = new PinvaschingBatchAssignView(applicationHome, parametersMap);
        ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_BATCH_ASSIGN");
        JDialog dialog = new JDialog((Frame) null, title, true);
        // Default closing is switched off so that the close box goes through doCancel and sets the
        // flag like the Cancel button does.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The modal call blocks here until the dialog is hidden, so the map below reflects the
        // final field text and flag.
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("ASSIGN_QTY", view.assignQtyTextField.getText());
        return mapping;
    }

    /**
     * setAction swaps the OK and Cancel placeholder texts for the localized action names, and the
     * label text is replaced from the bundle.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setupTriggers();
        assignQtyLabel.setText(bundle.getString("STRING_ASSIGN_QTY"));
    }

    private void setupTriggers() {
    }

    /**
     * Returns true only for text that BigDecimal parses to a value above zero. Null or empty text
     * gets the specify-quantity message. Zero, negative and unparsable text get the valid-quantity
     * message with the text appended; a NumberFormatException is caught below. For example, 0 and
     * abc both return false, while 2.5 returns true.
     */
    private boolean checkValidNumber(String qtyText) {
        try {
            if (qtyText == null || EMPTY.equals(qtyText)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SPECIFY_ASSIGN_QTY"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            BigDecimal assignQty = new BigDecimal(qtyText);
            if (assignQty.compareTo(BigDecimal.ZERO) > 0) {
                return true;
            }

            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_VALID_QTY") + qtyText, (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable th) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_VALID_QTY") + qtyText, (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
    }

    /**
     * On every failure path this shows a message, returns focus to the field and leaves the dialog
     * open with cancelled still true.
     */
    private void doOK() {
        if (!checkValidNumber(assignQtyTextField.getText())) {
            assignQtyTextField.requestFocusInWindow();
            return;
        }
        // Commas are removed before parsing. By this point checkValidNumber has already accepted
        // the text.
        BigDecimal unitAssignQty = assignQtyTextField.getText() == null ? null : new BigDecimal(assignQtyTextField.getText().replaceAll(",", ""));
        // COUNT is parsed from its string form, so any numeric object type works. COUNT and
        // STK_QTY must both be present: a missing COUNT becomes the text null, which BigDecimal
        // rejects, and a missing STK_QTY fails at compareTo.
        BigDecimal count = new BigDecimal(parametersMap.get("COUNT") + "");
        BigDecimal available = (BigDecimal) parametersMap.get("STK_QTY");
        if (unitAssignQty != null && unitAssignQty.compareTo(BigDecimal.ZERO) > 0) {
            // the total assigned to all selected lines must not exceed the stock available
            if (available.compareTo(unitAssignQty.multiply(count)) < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_ASSIGN_QTY_GREATER"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                assignQtyTextField.requestFocusInWindow();
                return;
            }
            // The flag is set before disposal because showDialog reads it only after the modal
            // wait ends.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } else {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_ASSIGN_QTY_BELOWZERO"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            assignQtyTextField.requestFocusInWindow();
            return;
        }
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(PinvaschingBatchAssignView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
    private final Action okAction, cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Holds its own copy of the caller's entries, so later changes to the caller's map do not
     * affect validation.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    private static final String EMPTY = "";
    /**
     * Starts true so that closing without a successful doOK counts as a cancellation.
     */
    private boolean cancelled = true;

    /**
     * The actions are created before initComponents and postInit, because postInit binds them to
     * the buttons and the Enter and Escape keys.
     */
    public PinvaschingBatchAssignView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.parametersMap.putAll(parametersMap);
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The texts set here are placeholders; postInit replaces the label text from the bundle and
     * the button texts with the action names.
     */
    private void initComponents() {
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        assignQtyLabel = new JLabel();
        assignQtyTextField = new JTextField();
        okButton.setText("OK");
        cancelButton.setText("Cancel");
        assignQtyLabel.setFont(new Font("SansSerif", 1, 12));
        assignQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assignQtyLabel.setText("Assign Qty:");
        assignQtyLabel.setMaximumSize(new Dimension(120, 23));
        assignQtyLabel.setMinimumSize(new Dimension(120, 23));
        assignQtyLabel.setName("svtypeIdLabel");
        assignQtyLabel.setPreferredSize(new Dimension(80, 23));
        assignQtyTextField.setFont(new Font("SansSerif", 0, 12));
        assignQtyTextField.setMinimumSize(new Dimension(6, 23));
        assignQtyTextField.setName("svtypeIdTextField");
        assignQtyTextField.setPreferredSize(new Dimension(6, 23));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The label and field are fixed at 120 and 150 pixels wide and pushed right by a flexible
        // container gap. The buttons sit 80 pixels in from the left.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(assignQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(assignQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30)).addGroup(layout.createSequentialGroup().addGap(80, 80, 80).addComponent(okButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap()));
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(dummyLabel1).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(assignQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(assignQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cancelButton).addComponent(okButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dummyLabel2).addContainerGap()));
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});
    }
    public JLabel assignQtyLabel;
    /**
     * showDialog returns this field's text as ASSIGN_QTY.
     */
    public JTextField assignQtyTextField;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
}
