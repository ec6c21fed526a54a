/*
 * Builds the remark form: a five-row, thirty-column text area that wraps long lines at word
 * boundaries, placed in a scroll pane as one wide row before finishForm is called.
 */
package com.solrolin.app.posn.ui;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits the remark of a POS line. The caller fills {@link #remarkTextArea} and reads it back when
 * {@code success} is true.
 */
public class PosRemarkDialog extends PosFormDialog {

    public final JTextArea remarkTextArea = new JTextArea(5, 30);

    public PosRemarkDialog() {
        super("Remark");
        setTitle(text("TITLE", "Remark"));
        remarkTextArea.setName("remarkTextArea");
        remarkTextArea.setLineWrap(true);
        remarkTextArea.setWrapStyleWord(true);
        remarkTextArea.setFont(FIELD_FONT);
        addWideRow(new JScrollPane(remarkTextArea), true);
        finishForm();
    }
}
