/*
 * Runs a modal file import: the "..." button fills the path field, and OK runs doImport. doImport
 * reads every line, looks up the first column in STKMAS for the home organisation and collects the
 * matches. Cancel and closing the window dispose with cancelled still true. After the dialog
 * closes, the caller checks isCancelled and reads getSatisfiedStkmasList.
 */
package com.solrolin.app.valueadjn.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Reads stock ids from a text file (the first comma separated column of each line) and keeps the
 * stock items that exist for the organisation; ids that do not are listed to the user.
 */
public class StkmasImportDialog extends JDialog {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final JTextField fileTextField = new JTextField(30);
    /**
     * Cleared at the start of each successful read and filled in file order; an id that appears
     * twice is added twice.
     */
    private final List<Stkmas> satisfiedStkmasList = new ArrayList<Stkmas>();
    private boolean cancelled = true;

    public StkmasImportDialog(final ApplicationHomeVariable applicationHomeVariable) {
        // Modal on the shell frame, so showing the dialog blocks the caller until dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        setTitle("Import");
        final JPanel fields = new JPanel();
        fields.add(new JLabel("File"));
        fields.add(fileTextField);
        fields.add(new JButton(new AbstractAction("...") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                final JFileChooser chooser = new JFileChooser();
                if (chooser.showOpenDialog(StkmasImportDialog.this) == JFileChooser.APPROVE_OPTION) {
                    fileTextField.setText(chooser.getSelectedFile().getPath());
                }
            }
        }));
        final JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doImport();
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
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private void doImport() {
        final List<String> lines;
        try {
            // The whole file is read as UTF-8. A read error, including bytes that are not valid
            // UTF-8, shows its message and keeps the dialog open with the earlier list and flag
            // unchanged.
            lines = Files.readAllLines(new java.io.File(fileTextField.getText()).toPath(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
            return;
        }
        final StringBuilder unknown = new StringBuilder();
        satisfiedStkmasList.clear();
        for (String line : lines) {
            // The -1 limit keeps empty fields, so element 0 always exists; "A100, 5" gives "A100",
            // and a blank line gives "" and is skipped.
            final String stkId = line.split(",", -1)[0].trim();
            if (stkId.length() == 0) {
                continue;
            }
            // Rows whose ORG_ID is null, empty or equal to the home organisation all match, so
            // stock items without an organisation are found too.
            final Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId()}));
            if (stkmas == null) {
                unknown.append(unknown.length() == 0 ? "" : ", ").append(stkId);
            } else {
                satisfiedStkmasList.add(stkmas);
            }
        }
        // Unknown ids are reported together, such as "Unknown stock: X1, X2", but the import still
        // finishes with the ids that were found.
        if (unknown.length() != 0) {
            JOptionPane.showMessageDialog(this, "Unknown stock: " + unknown);
        }
        // cancelled turns false even when no line matched, so an accepted import can return an
        // empty list.
        cancelled = false;
        dispose();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public List<Stkmas> getSatisfiedStkmasList() {
        return satisfiedStkmasList;
    }
}
