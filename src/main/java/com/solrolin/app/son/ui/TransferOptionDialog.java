package com.solrolin.app.son.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Asks which kind of transfer the sales order runs: A from the source documents, B from a bill of
 * materials, C from the stock master or D from the store. Closing the dialog cancels.
 */
public class TransferOptionDialog extends JDialog {

    private boolean cancelled = true;
    private String transType;

    public TransferOptionDialog(final ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        setTitle("Transfer");
        final JPanel panel = new JPanel(new GridLayout(4, 1, 4, 4));
        panel.add(new JButton(option("Transfer From Source", "A")));
        panel.add(new JButton(option("Transfer From BOM", "B")));
        panel.add(new JButton(option("Transfer From Stock Master", "C")));
        panel.add(new JButton(option("Transfer From Store", "D")));
        setContentPane(panel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private AbstractAction option(final String name, final String type) {
        return new AbstractAction(name) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                transType = type;
                cancelled = false;
                dispose();
            }
        };
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getTransType() {
        return transType;
    }
}
