/*
 * Single-line text field that opens a modal dialog with a word-wrapping text area to edit its text
 * over several lines. A double click or Ctrl+Enter starts popUp, but only while the field is
 * editable and enabled. The edited text is copied back only when OK closes the dialog.
 */
package com.solrolin.epbdtm.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A text field whose content can be edited over several lines in a pop-up (double click, or
 * Ctrl+Enter).
 */
public class PopUpableMultipleLineTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    public PopUpableMultipleLineTextField() {
        super();
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A click count of 2 or more opens the editor; a read-only or disabled field
                // ignores it.
                if (e.getClickCount() >= 2 && isEditable() && isEnabled()) {
                    popUp();
                }
            }
        });
        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && e.isControlDown() && isEditable() && isEnabled()) {
                    // Consumed so the field's own Enter handling, such as firing its action
                    // listeners, does not also run.
                    e.consume();
                    popUp();
                }
            }
        });
    }

    /**
     * Shows the text in a text area; OK puts the edited text back.
     */
    public void popUp() {
        Window owner = SwingUtilities.getWindowAncestor(this);
        // Application modal, so setVisible below blocks until the dialog closes; the title is the
        // field's name, or "" when it has none.
        final JDialog dialog = new JDialog(owner, getName() == null ? "" : getName(), java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        // Starts with the field's current text, 10 rows by 40 columns, in the field's font.
        final JTextArea textArea = new JTextArea(getText(), 10, 40);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setFont(getFont());
        // A one-element array lets the anonymous OK listener record the answer in a variable it
        // could not otherwise assign.
        final boolean[] confirmed = new boolean[]{false};
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                confirmed[0] = true;
                dialog.dispose();
            }
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
        dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        dialog.setMinimumSize(new Dimension(320, 200));
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        // Returns only after OK, Cancel or the window's close box. The close box leaves confirmed
        // false, so it counts as Cancel.
        dialog.setVisible(true);
        if (confirmed[0]) {
            // Newlines typed in the area are passed to setText unchanged.
            setText(textArea.getText());
        }
        // Puts focus back on the field once the dialog has gone.
        requestFocusInWindow();
    }
}
