/*
 * Shows a modal date spinner with OK and Cancel buttons. The caller makes it visible, which blocks
 * until the dialog goes away, and then reads isCancelled or getAsAtDate. The cancelled flag starts
 * true and only the OK action clears it, so every other way out counts as a cancel. The
 * ApplicationHomeVariable is only stored and handed back through its getter.
 */
package com.solrolin.app.barcodeprn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Asks for the date the label prices are taken at (the price book date); today is offered. Closing
 * the dialog or Cancel leaves it cancelled.
 */
public class BarcodeprnSelectDateDialog extends JDialog {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Starts at the current moment, with no lower or upper bound, and arrow steps move one day.
     * Stepping keeps the time of day the value was created with, while a date typed into the
     * editor parses as the start of that day.
     */
    private final JSpinner dateSpinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.DAY_OF_MONTH));
    private boolean cancelled = true;

    public BarcodeprnSelectDateDialog(final ApplicationHomeVariable applicationHomeVariable) {
        // Null owner, modal: setVisible(true) does not return until OK or Cancel disposes the
        // dialog or the user closes the window.
        super((java.awt.Frame) null, "Price date", true);
        this.applicationHomeVariable = applicationHomeVariable;
        dateSpinner.setEditor(new JSpinner.DateEditor(dateSpinner, "yyyy-MM-dd"));
        final JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        datePanel.add(new JLabel("As at date:"));
        datePanel.add(dateSpinner);
        final JButton okButton = new JButton("OK");
        // The flag is cleared before dispose so that the caller, resuming after the modal wait,
        // already sees the confirmed state.
        okButton.addActionListener(e -> {
            cancelled = false;
            dispose();
        });
        final JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(datePanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Pressing Enter confirms the date the same way as clicking OK.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The chosen date, or null when the dialog was cancelled.
     */
    public Date getAsAtDate() {
        // Null whenever cancelled is still true, which includes closing the window without
        // pressing either button.
        return cancelled ? null : (Date) dateSpinner.getValue();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
