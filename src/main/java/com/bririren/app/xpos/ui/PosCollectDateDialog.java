/*
 * Shows one date picker beside a caller-supplied label inside a PosDialog, with OK and Exit
 * buttons. OK closes the dialog only when the picker holds a date and sets the inherited success
 * flag to true. Exit closes it with success false. Callers should check success after the dialog
 * closes, then read getCollectionDate. The same label string is passed to the PosDialog
 * constructor and shown beside the picker.
 */
package com.bririren.app.xpos.ui;

import com.bririren.framework.BundleControl;
import com.solrolin.app.posn.ui.PosDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Asks for one date (a delivery or collection date) under the given label; today by default.
 */
public class PosCollectDateDialog extends PosDialog {

    private static final long serialVersionUID = 1L;

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    /**
     * The picker starts at the moment the dialog object is built, so an untouched picker returns
     * that date.
     */
    private final JXDatePicker datePicker = new JXDatePicker(new Date());
    /**
     * A single space, rather than empty text, gives the label a line of height at pack time, so an
     * error message appears later without resizing the dialog.
     */
    private final JLabel messageLabel = new JLabel(" ");

    public PosCollectDateDialog(String label) {
        super(label);
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel field = new JPanel(new FlowLayout(FlowLayout.LEFT));
        field.add(new JLabel(label));
        field.add(datePicker);
        content.add(field, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The picker returns null when the user clears or invalidates its text. OK then
                // shows the message and keeps the dialog open.
                if (datePicker.getDate() == null) {
                    messageLabel.setText(bundle.getString("MESSAGE_INVALID_DATE"));
                    return;
                }
                // success is inherited from PosDialog and is the only signal to the caller of
                // which button closed the dialog.
                success = true;
                dispose();
            }
        });
        JButton exitButton = new JButton(new AbstractAction(bundle.getString("ACTION_EXIT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                success = false;
                dispose();
            }
        });
        buttons.add(okButton);
        buttons.add(exitButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(messageLabel, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
        // Both buttons are passed to the inherited trigger setup before pack, so the trigger setup
        // sees the finished buttons.
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
    }

    /**
     * Reads the picker directly. The result can be non-null even after Exit, so it is meaningful
     * only when success is true.
     */
    public Date getCollectionDate() {
        return datePicker.getDate();
    }
}
