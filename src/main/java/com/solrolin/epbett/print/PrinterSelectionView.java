/*
 * Shows one radio button per print model, sorted by id, with OK and Cancel buttons below. All
 * buttons share one ButtonGroup, so at most one is selected, and the first in id order starts
 * selected. OK stores the id of the selected button and clears the cancelled flag; Cancel clears
 * any choice. Both then dispose the container. A caller reads isCancelled and getPrintFormat once
 * the view has closed.
 */
package com.solrolin.epbett.print;

import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.BoxLayout;

/**
 * Asks which print format (print model) to use: one choice per entry of the map (print model id
 * to its name). Cancelled unless OK is pressed.
 */
public class PrinterSelectionView extends View {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the radio buttons so that selecting one deselects the rest.
     */
    private final ButtonGroup buttonGroup = new ButtonGroup();
    /**
     * Links each button to its print model id. The LinkedHashMap keeps the sorted id order, so the
     * OK handler visits buttons in the order they are shown.
     */
    private final Map<JRadioButton, String> buttonToPrintFormat = new java.util.LinkedHashMap<JRadioButton, String>();
    /**
     * Starts true and becomes false only when OK finds a selected button. Closing the view any
     * other way leaves it cancelled.
     */
    private boolean cancelled = true;
    /**
     * Stays null until OK is pressed with a button selected.
     */
    private String printFormat;

    public PrinterSelectionView(Map<String, String> printFormatToName) {
        super();
        setLayout(new BorderLayout());
        JPanel choicePanel = new JPanel();
        choicePanel.setLayout(new BoxLayout(choicePanel, BoxLayout.Y_AXIS));
        choicePanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // Copying into a TreeMap sorts the entries by id, so ids "B" and "A" show as A then B. A
        // null map gives no buttons. A null id makes the TreeMap copy throw NullPointerException.
        Map<String, String> sorted = new TreeMap<String, String>(printFormatToName == null ? new TreeMap<String, String>() : printFormatToName);
        boolean first = true;
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // The label is the name, or the id when the name is null or empty. Only the first
            // button is created selected.
            JRadioButton radioButton = new JRadioButton(entry.getValue() == null || entry.getValue().length() == 0 ? entry.getKey() : entry.getValue(), first);
            first = false;
            buttonGroup.add(radioButton);
            buttonToPrintFormat.put(radioButton, entry.getKey());
            choicePanel.add(radioButton);
        }
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            // The group allows at most one selected button, so at most one entry matches and
            // printFormat takes its id.
            for (Map.Entry<JRadioButton, String> entry : buttonToPrintFormat.entrySet()) {
                if (entry.getKey().isSelected()) {
                    printFormat = entry.getValue();
                }
            }
            // With no buttons, or none selected, printFormat stays null and the view still counts
            // as cancelled after OK.
            cancelled = printFormat == null;
            // Both fields are set before the container is disposed.
            cleanUpAndDisposeContainer();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> {
            cancelled = true;
            // Clears any choice recorded earlier, so getPrintFormat returns null after Cancel.
            printFormat = null;
            cleanUpAndDisposeContainer();
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        add(choicePanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void cleanup() {
    }

    /**
     * True unless OK was pressed while a button was selected.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The print model id chosen, or null.
     */
    public String getPrintFormat() {
        // Null after Cancel, after closing without OK, or when nothing was selected.
        return printFormat;
    }
}
