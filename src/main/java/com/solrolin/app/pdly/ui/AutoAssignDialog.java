/*
 * Shows a modal dialog with two radio choices, Full and Partial, and OK and Cancel buttons. A
 * caller makes it visible, which blocks until the dialog is disposed, and then reads isCancelled
 * and getDistributeFunction. The ApplicationHomeVariable passed in is only held and handed back
 * unchanged.
 */
package com.solrolin.app.pdly.ui;

import com.bririren.framework.BundleControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Asks how the stock on hand is to be assigned to the planned deliveries: "Full" assigns only
 * to the deliveries that can be covered completely, "Partial" shares the stock out over them.
 */
public class AutoAssignDialog extends JDialog {

    private final ResourceBundle bundle = ResourceBundle.getBundle("pdly", BundleControl.getAppBundleControl());
    private final ApplicationHomeVariable applicationHomeVariable;
    private final JRadioButton fullRadioButton;
    private final JRadioButton partialRadioButton;
    /**
     * Starts true, so closing the window with its frame button counts as a cancel; only OK sets it
     * to false.
     */
    private boolean cancelled = true;

    public AutoAssignDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is modal and owned by the shell frame, so it stays above that frame and
        // blocks input to it while shown.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        setTitle(bundle.getString("TITLE_AUTO_ASSIGN"));
        // Full starts selected and the button group allows one choice at a time, so exactly one of
        // the two is always selected.
        fullRadioButton = new JRadioButton(bundle.getString("LABEL_DISTRIBUTE_FULL"), true);
        partialRadioButton = new JRadioButton(bundle.getString("LABEL_DISTRIBUTE_PARTIAL"));
        final ButtonGroup group = new ButtonGroup();
        group.add(fullRadioButton);
        group.add(partialRadioButton);
        final JPanel optionPanel = new JPanel(new GridLayout(0, 1, 4, 4));
        optionPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        optionPanel.add(fullRadioButton);
        optionPanel.add(partialRadioButton);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = false;
                dispose();
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                dispose();
            }
        }));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(optionPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Closing the window disposes the dialog without running either action, so cancelled keeps
        // its value.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** "Full" or "Partial". */
    public String getDistributeFunction() {
        // The radio state is still readable after dispose. The result is "Partial" only when Full
        // is not selected.
        return fullRadioButton.isSelected() ? "Full" : "Partial";
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
