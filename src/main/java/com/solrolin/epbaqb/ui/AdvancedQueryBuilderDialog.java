/*
 * Shows an AdvancedQueryBuilder in a modal dialog owned by the shell frame, with OK and Cancel
 * buttons that both dispose it. Because the dialog is modal, setVisible(true) blocks until it is
 * disposed. The caller then reads isCancelled and, if that is false, takes the clauses from
 * getAdvancedQueryBuilder. The dialog loads no columns itself, so prepare must be called on the
 * builder before it is shown.
 */
package com.solrolin.epbaqb.ui;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal dialog around an AdvancedQueryBuilder; Cancel leaves no conditions.
 */
public class AdvancedQueryBuilderDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final AdvancedQueryBuilder advancedQueryBuilder = new AdvancedQueryBuilder();
    /**
     * Starts true and only OK clears it, so closing the window from its title bar counts as a
     * cancel.
     */
    private boolean cancelled = true;

    public AdvancedQueryBuilderDialog() {
        super(EpbSharedObjects.getShellFrame(), "Query Builder", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            cancelled = false;
            dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(advancedQueryBuilder, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(560, 480));
        pack();
        // Passing null centres the dialog on the screen rather than on the owner frame.
        setLocationRelativeTo(null);
    }

    public AdvancedQueryBuilder getAdvancedQueryBuilder() {
        return advancedQueryBuilder;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
