/*
 * Asks for a date range with two pickers inside a PosDialog. OK sets the inherited success flag
 * and closes the dialog only when both dates are present and from is not after to. Exit sets
 * success false. The getters read the pickers live, so their values are meaningful only when
 * success is true.
 */
package com.bririren.app.xpos.ui;

import com.bririren.framework.BundleControl;
import com.solrolin.app.posn.ui.PosDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
 * Asks for a date range (from, to; today by default); OK only when from is not after to.
 */
public class PosSelectDateDialog extends PosDialog {

    private static final long serialVersionUID = 1L;

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    /**
     * Both pickers are set at construction. The from date is created first, so in the untouched
     * state from is never after to and OK passes.
     */
    private final JXDatePicker dateFromPicker = new JXDatePicker(new Date());
    private final JXDatePicker dateToPicker = new JXDatePicker(new Date());
    private final JLabel messageLabel = new JLabel(" ");

    public PosSelectDateDialog() {
        super("Date");
        setTitle(bundle.getString("TITLE_SELECT_DATE_DIALOG"));
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel(bundle.getString("LABEL_DATE_FROM")));
        fields.add(dateFromPicker);
        fields.add(new JLabel(bundle.getString("LABEL_DATE_TO")));
        fields.add(dateToPicker);
        content.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                Date from = dateFromPicker.getDate();
                Date to = dateToPicker.getDate();
                // Equal dates are accepted. A from date of the 10th with a to date of the 9th, or
                // a cleared picker, shows the message and keeps the dialog open.
                if (from == null || to == null || from.after(to)) {
                    messageLabel.setText(bundle.getString("MESSAGE_INVALID_DATE"));
                    return;
                }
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
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
    }

    /**
     * Returns whatever the picker holds now, even after Exit.
     */
    public Date getDateFrom() {
        return dateFromPicker.getDate();
    }

    public Date getDateTo() {
        return dateToPicker.getDate();
    }
}
