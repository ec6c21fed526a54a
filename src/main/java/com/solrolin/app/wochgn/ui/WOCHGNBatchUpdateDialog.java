/*
 * A modal dialog in which the user picks one due date for the material lines of a work order
 * change. The constructor sets the picker from the DUE_DATE parameter and builds OK and Cancel
 * buttons. Only OK with a date chosen clears the cancelled flag before closing. Because the dialog
 * is modal with the shell frame as owner, showing it blocks until it closes; the caller then
 * checks isCancelled() before reading getDueDate().
 */
package com.solrolin.app.wochgn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Asks for the due date all material lines of the work order change get; it starts at the
 * parameter DUE_DATE.
 */
public class WOCHGNBatchUpdateDialog extends JDialog {

    private final JXDatePicker dueDatePicker = new JXDatePicker();
    /**
     * Starts true, so Cancel, the window close box or any other close except a valid OK reports
     * the dialog as cancelled.
     */
    private boolean cancelled = true;

    public WOCHGNBatchUpdateDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        setTitle("Batch Update");
        final Object dueDate = parameters == null ? null : parameters.get("DUE_DATE");
        // A null parameter map, a missing key or a value that is not a Date all fall back to the
        // current date and time.
        dueDatePicker.setDate(dueDate instanceof Date ? (Date) dueDate : new Date());
        final JPanel fields = new JPanel();
        fields.add(new JLabel("Due Date"));
        fields.add(dueDatePicker);
        final JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // OK with an empty picker does nothing and the dialog stays open, so a confirmed
                // dialog always has a date.
                if (dueDatePicker.getDate() == null) {
                    return;
                }
                cancelled = false;
                dispose();
            }
        }));
        buttons.add(new JButton(new AbstractAction("Cancel") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Closing the window disposes the dialog just as Cancel does, and cancelled stays true.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The picker keeps its value after dispose, so this can be read once the modal call returns.
     */
    public Date getDueDate() {
        return dueDatePicker.getDate();
    }
}
