/*
 * Package-private base for the navigation toolbars: it fixes the toolbar in place with rollover
 * buttons and gives static factories for the small text buttons and the read-only position field.
 */
package com.solrolin.epbrnt.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Common parts of the navigation toolbars: text buttons and the position field ("3 / 10").
 */
abstract class AbstractNavigationToolBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    AbstractNavigationToolBar() {
        super();
        setFloatable(false);
        setRollover(true);
    }

    static JButton createButton(String text, String toolTipText, ActionListener actionListener) {
        JButton button = new JButton(text);
        button.setToolTipText(toolTipText);
        // Not focusable, so clicking a button leaves keyboard focus in the field being edited.
        button.setFocusable(false);
        button.setMargin(new Insets(1, 4, 1, 4));
        button.addActionListener(actionListener);
        return button;
    }

    static JTextField createPositionTextField() {
        JTextField positionTextField = new JTextField();
        positionTextField.setEditable(false);
        positionTextField.setFocusable(false);
        positionTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // The maximum size stops the toolbar's box layout from stretching the field across spare
        // width; 80 by 23 pixels fits text such as "3 / 10".
        positionTextField.setMaximumSize(new Dimension(80, 23));
        positionTextField.setPreferredSize(new Dimension(80, 23));
        positionTextField.setMinimumSize(new Dimension(60, 23));
        return positionTextField;
    }
}
