/*
 * Builds a two-row form: a read-only picker holding the posting's current date, and an editable
 * picker preset to that date, or to now when none is given. OK and Cancel set the cancelled flag
 * and then dispose the hosting container. The caller reads isCancelled and getAdjDate afterwards.
 * The same action objects serve the buttons and the Enter and Escape keys, so keys and clicks
 * behave alike.
 */
package com.solrolin.app.storedtl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Asks for the new date of an inventory posting: shows the posting's present date (parameter
 * DOC_DATE) and lets the user pick the adjusted one. OK and Cancel (also Enter and Escape) close it.
 */
public class AdjInvDateDialog extends View {

    private final ResourceBundle bundle = ResourceBundle.getBundle("storedtl", BundleControl.getAppBundleControl());
    private final JXDatePicker adjDatePicker = new JXDatePicker();
    /**
     * Starts true, so a dialog closed any way other than OK reads as cancelled.
     */
    private boolean cancelled = true;

    public AdjInvDateDialog(final Map<String, Object> parameterMap) {
        // A null map, or a DOC_DATE that is not a Date, leaves the current-date picker empty.
        final Object docDate = parameterMap == null ? null : parameterMap.get("DOC_DATE");
        final JXDatePicker docDatePicker = new JXDatePicker();
        docDatePicker.setDate(docDate instanceof Date ? (Date) docDate : null);
        docDatePicker.setEditable(false);
        // Falls back to the current moment, so the adjusted date starts filled even without
        // DOC_DATE.
        adjDatePicker.setDate(docDate instanceof Date ? (Date) docDate : new Date());

        final JPanel fieldPanel = new JPanel(new GridLayout(2, 2, 4, 4));
        fieldPanel.add(new JLabel(bundle.getString("LABEL_DOC_DATE")));
        fieldPanel.add(docDatePicker);
        fieldPanel.add(new JLabel(bundle.getString("LABEL_ADJ_DATE")));
        fieldPanel.add(adjDatePicker);

        final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The flag is set before disposal, so anything reacting to the close sees the
                // final choice.
                cancelled = false;
                cleanUpAndDisposeContainer();
            }
        };
        final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                cancelled = true;
                cleanUpAndDisposeContainer();
            }
        };
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(cancelAction));

        setLayout(new BorderLayout(4, 4));
        add(fieldPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        // Both keys are bound on this view's input map, so they work without focus on a button.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns whatever the picker holds, even after Cancel; callers should check isCancelled
     * first.
     */
    public Date getAdjDate() {
        return adjDatePicker.getDate();
    }

    @Override
    public void cleanup() {
    }
}
