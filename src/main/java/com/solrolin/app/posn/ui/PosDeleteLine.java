/*
 * Offers two exclusive choices, the selected line (chosen at start) or all lines, and on OK copies
 * the choice into applyAll; OK never fails here.
 */
package com.solrolin.app.posn.ui;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Confirms deleting from the receipt: the chosen line, or (applyAll) all lines.
 */
public class PosDeleteLine extends PosFormDialog {

    public final JRadioButton currentLineRadioButton = new JRadioButton();
    public final JRadioButton allLinesRadioButton = new JRadioButton();
    /** True when all lines are to be deleted; read by the caller when success is true. */
    public boolean applyAll = false;

    public PosDeleteLine() {
        super("Delete");
        setTitle(text("TITLE", "Delete"));
        currentLineRadioButton.setName("currentLineRadioButton");
        currentLineRadioButton.setText(text("LABEL_CURRENT_LINE", "Delete the selected line"));
        allLinesRadioButton.setName("allLinesRadioButton");
        allLinesRadioButton.setText(text("LABEL_ALL_LINES", "Delete all lines"));
        // The ButtonGroup keeps exactly one button selected, so applyAll is false whenever the
        // current line is chosen.
        ButtonGroup group = new ButtonGroup();
        group.add(currentLineRadioButton);
        group.add(allLinesRadioButton);
        currentLineRadioButton.setSelected(true);
        addWideRow(currentLineRadioButton, false);
        addWideRow(allLinesRadioButton, false);
        // addWideRow, unlike addRow, sets no font, so the radio buttons get LABEL_FONT here.
        currentLineRadioButton.setFont(LABEL_FONT);
        allLinesRadioButton.setFont(LABEL_FONT);
        finishForm();
    }

    @Override
    public boolean doCheckForOK() {
        applyAll = allLinesRadioButton.isSelected();
        return true;
    }
}
