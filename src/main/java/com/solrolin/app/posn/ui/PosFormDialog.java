/*
 * Gives the POS dialogs one layout and one text lookup. Each subclass stacks its rows through
 * addRow and addWideRow, one GridBagLayout row per call, then calls finishForm. finishForm puts
 * the form above a red message line and the button bar, whose buttons run doOK and doExit. Texts
 * are looked up by the subclass name, so the same message id can read differently per dialog, and
 * a failed lookup falls back to the given English text.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A small POS dialog laid out as a form: labelled rows, a message line and the OK and Cancel
 * buttons (Enter and Esc). Subclasses add their rows in the constructor and call
 * {@link #finishForm()}; {@link #doCheckForOK()} decides whether OK closes the dialog, and
 * {@code success} tells the caller afterwards. Texts are the POSN messages of the subclass
 * (EP_MSG by class name and message id), with the English text as default.
 */
public abstract class PosFormDialog extends PosDialog {

    protected static final Font FIELD_FONT = new Font("Microsoft YaHei", Font.PLAIN, 16);
    protected static final Font LABEL_FONT = new Font("Microsoft YaHei", Font.BOLD, 14);

    protected final JPanel formPanel = new JPanel(new GridBagLayout());
    /**
     * Starts as a single space so the label keeps its height while no message is shown;
     * showMessage restores the space.
     */
    protected final JLabel messageLabel = new JLabel(" ");
    public final JButton okButton = new JButton();
    public final JButton exitButton = new JButton();
    protected final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 4));
    /**
     * Next free grid row; each addRow or addWideRow takes one, so rows appear in call order.
     */
    private int rows = 0;

    protected PosFormDialog(String title) {
        super(title);
        formPanel.setBorder(BorderFactory.createEmptyBorder(10, 12, 4, 12));
        messageLabel.setForeground(Color.RED);
        messageLabel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 12));
        okButton.setName("okButton");
        // text runs here in the base constructor, but getClass already names the subclass, so the
        // button captions are looked up under the subclass.
        okButton.setText(text("ACTION_OK", "OK"));
        exitButton.setName("exitButton");
        exitButton.setText(text("ACTION_EXIT", "Cancel"));
        for (JButton button : new JButton[]{okButton, exitButton}) {
            button.setFont(LABEL_FONT);
            button.setPreferredSize(new Dimension(110, 40));
            buttonPanel.add(button);
        }
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        });
    }

    /** Adds a labelled row to the form. */
    protected void addRow(String label, JComponent field) {
        GridBagConstraints constraints = new GridBagConstraints();
        // Label goes in column 0 and field in column 1; only the field column takes extra width.
        // With a null label, column 0 stays empty for that row.
        constraints.gridy = rows++;
        constraints.insets = new Insets(4, 4, 4, 4);
        constraints.anchor = GridBagConstraints.WEST;
        if (label != null) {
            JLabel jLabel = new JLabel(label);
            jLabel.setFont(LABEL_FONT);
            constraints.gridx = 0;
            formPanel.add(jLabel, constraints);
        }
        constraints.gridx = 1;
        constraints.weightx = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        field.setFont(FIELD_FONT);
        formPanel.add(field, constraints);
    }

    /** Adds a row spanning the form (a note, a list, ...). */
    protected void addWideRow(Component component, boolean grow) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridy = rows++;
        constraints.gridx = 0;
        constraints.gridwidth = 2;
        constraints.insets = new Insets(4, 4, 4, 4);
        constraints.weightx = 1;
        // grow lets a component such as a list take the spare height; false keeps the row at its
        // preferred height.
        constraints.weighty = grow ? 1 : 0;
        constraints.fill = grow ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
        formPanel.add(component, constraints);
    }

    /** Lays the dialog out once all rows are added. */
    protected void finishForm() {
        // The content pane is cleared first, so a second finishForm rebuilds the layout instead of
        // adding a second copy.
        getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(formPanel, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.add(messageLabel, BorderLayout.CENTER);
        south.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(south, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        getRootPane().setDefaultButton(okButton);
        // The packed size becomes the minimum size, so the form cannot be shrunk below what its
        // rows need.
        pack();
        setMinimumSize(getSize());
        setLocationRelativeTo(null);
    }

    /** Shows a problem on the message line (null or empty clears it). */
    protected void showMessage(String message) {
        // An empty text becomes a space, for the same reason as the label's initial text.
        messageLabel.setText(message == null || message.length() == 0 ? " " : message);
    }

    /** The POSN message of this dialog class with the given id, or the default text. */
    protected String text(String msgId, String defaultText) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", getClass().getSimpleName(), msgId, defaultText, null);
            // A missing message or an empty text gives defaultText. So does any Throwable in the
            // lookup, so a failed lookup never stops a dialog from being built.
            return epMsg == null || epMsg.getMsg() == null || epMsg.getMsg().length() == 0 ? defaultText : epMsg.getMsg();
        } catch (Throwable t) {
            return defaultText;
        }
    }
}
