/*
 * A text field whose focus listener calls selectAll on every focus gain. It neither parses nor
 * checks the text, which its owner reads.
 */
package com.solrolin.app.sacollect.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor of the collected quantity: a right-aligned field that selects its content when it gets
 * the focus, so a typed quantity replaces the old one.
 */
class AssignedQtyEditor extends JTextField {

    AssignedQtyEditor() {
        super();
        setHorizontalAlignment(SwingConstants.RIGHT);
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                selectAll();
            }
        });
    }
}
