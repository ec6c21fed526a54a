/*
 * Shows a modal dialog with one radio button per code in types and records which code the user
 * confirms. initComponents builds the buttons in the same order as types, so typeRadioButtons[i]
 * always stands for types[i], and the OK handler relies on that pairing to copy the selected code
 * into transferType before clearing cancelled and disposing. Cancel and the window close only
 * dispose, so cancelled keeps its initial true. Callers show the dialog and then read isCancelled
 * and getTransferType.
 */
package com.solrolin.app.rfqn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;

/**
 * Asks where the lines of a request for quotation are transferred from: "A" the standard transfer,
 * "B" the stock master, "C" back orders, "D" sales orders. The dialog is modal; when it is
 * cancelled {@link #isCancelled()} is true.
 */
public class TransferOptionDialog extends JDialog {

    private final ResourceBundle bundle = ResourceBundle.getBundle("rfqn");
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Each code here gets its own radio button and grid row automatically, but it also needs a
     * matching OPTION_TRANSFER_TYPE_ key in the rfqn bundle, or getString throws
     * MissingResourceException during construction.
     */
    private final String[] types = {"A", "B", "C", "D"};
    private final JRadioButton[] typeRadioButtons = new JRadioButton[types.length];
    private boolean cancelled = true;
    private String transferType = "A";

    public TransferOptionDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        initComponents();
    }

    private void initComponents() {
        setTitle(bundle.getString("TITLE_TRANSFER_OPTION"));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JPanel optionPanel = new JPanel(new GridLayout(types.length, 1));
        optionPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        ButtonGroup buttonGroup = new ButtonGroup();
        for (int i = 0; i < types.length; i++) {
            typeRadioButtons[i] = new JRadioButton(bundle.getString("OPTION_TRANSFER_TYPE_" + types[i]));
            buttonGroup.add(typeRadioButtons[i]);
            optionPanel.add(typeRadioButtons[i]);
        }
        // The first code is preselected, so OK always finds a selected button; an untouched dialog
        // confirms "A", the same as the field's default.
        typeRadioButtons[0].setSelected(true);
        JButton okButton = new JButton(bundle.getString("BUTTON_OK"));
        okButton.addActionListener(e -> {
            for (int i = 0; i < types.length; i++) {
                if (typeRadioButtons[i].isSelected()) {
                    transferType = types[i];
                }
            }
            cancelled = false;
            dispose();
        });
        JButton cancelButton = new JButton(bundle.getString("BUTTON_CANCEL"));
        cancelButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(optionPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Pressing Enter in the dialog fires OK, so it confirms whichever option is currently
        // selected.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The chosen source: "A", "B", "C" or "D". */
    public String getTransferType() {
        return transferType;
    }
}
