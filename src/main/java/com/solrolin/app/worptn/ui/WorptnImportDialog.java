/*
 * Sets up a DocumentLogicDialog with the IMPORTLINE code. It adds a path field and a file chooser,
 * takes the record key from the master entity in the parameter map, and passes the file's contents
 * as the parameter.
 */
package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.Worptmas;
import com.solrolin.app.won.ui.DocumentLogicDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Imports lines into the progress report given as parameter MASTER_ENTITY_INSTANCE from a text
 * file: each non-empty line (work order id, operation, good quantity, bad quantity, separated by
 * commas) becomes a report line on the server.
 */
public class WorptnImportDialog extends DocumentLogicDialog {

    private final Map<String, Object> parameters;
    /**
     * The field is set only in createInputs, so getParameter relies on createInputs having run
     * first.
     */
    private JTextField fileTextField;

    public WorptnImportDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> parameters) {
        super(applicationHomeVariable, "Import", "Import the lines of the chosen file?", "IMPORTLINE");
        this.parameters = parameters;
    }

    @Override
    protected JComponent createInputs() {
        fileTextField = new JTextField(30);
        final JPanel panel = new JPanel();
        panel.add(fileTextField);
        panel.add(new JButton(new AbstractAction("...") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                final JFileChooser chooser = new JFileChooser();
                // The dialog itself is the chooser's parent; a cancelled choice leaves the typed
                // path as it was.
                if (chooser.showOpenDialog(WorptnImportDialog.this) == JFileChooser.APPROVE_OPTION) {
                    fileTextField.setText(chooser.getSelectedFile().getPath());
                }
            }
        }));
        return panel;
    }

    @Override
    protected String getRecKey() {
        final Worptmas worptmas = (Worptmas) parameters.get("MASTER_ENTITY_INSTANCE");
        // Gives null when the master entity is missing or has no recKey yet, for example a header
        // that has not been saved.
        return worptmas == null || worptmas.getRecKey() == null ? null : worptmas.getRecKey().toString();
    }

    @Override
    protected String getParameter() {
        try {
            // Reads the whole file as UTF-8 each time the parameter is asked for, from the path
            // currently typed in the field.
            final List<String> lines = Files.readAllLines(new java.io.File(fileTextField.getText()).toPath(), StandardCharsets.UTF_8);
            final StringBuilder parameter = new StringBuilder();
            for (String line : lines) {
                if (line.trim().length() != 0) {
                    // Lines are trimmed, blank ones are skipped and the rest are joined with a
                    // backquote, so the lines "A,1", "" and " B,2 " give "A,1`B,2".
                    parameter.append(parameter.length() == 0 ? "" : "`").append(line.trim());
                }
            }
            return parameter.toString();
        } catch (IOException ex) {
            return null;
        }
    }
}
