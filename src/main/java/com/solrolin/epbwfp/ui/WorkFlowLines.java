/*
 * Three toggle buttons that act as a group of at most one: choosing a button clears the others,
 * and the state of all three is then copied into WorkFlowChart's static line flags. Clicking the
 * chosen button again turns it off, which leaves no kind chosen.
 */
package com.solrolin.epbwfp.ui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The chooser of the kind of line drawn on a work flow chart: Yes, No or Other. With none chosen,
 * dragging moves nodes; with one chosen, dragging from a node's connector to another node draws a
 * line of that kind.
 */
public class WorkFlowLines extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JToggleButton yesLineButton = new JToggleButton("Yes");
    private final JToggleButton noLineButton = new JToggleButton("No");
    private final JToggleButton otherLineButton = new JToggleButton("Other");

    public WorkFlowLines() {
        super(new FlowLayout(FlowLayout.LEFT, 4, 0));
        setOpaque(false);
        add(new JLabel("Line:"));
        add(yesLineButton);
        add(noLineButton);
        add(otherLineButton);
        yesLineButton.addActionListener(e -> choose(yesLineButton));
        noLineButton.addActionListener(e -> choose(noLineButton));
        otherLineButton.addActionListener(e -> choose(otherLineButton));
        for (JToggleButton button : new JToggleButton[]{yesLineButton, noLineButton, otherLineButton}) {
            // Not focusable, so clicking them leaves keyboard focus where it was.
            button.setFocusable(false);
        }
    }

    private void choose(JToggleButton chosen) {
        for (JToggleButton button : new JToggleButton[]{yesLineButton, noLineButton, otherLineButton}) {
            if (button != chosen) {
                button.setSelected(false);
            }
        }
        // Copied after the other buttons are cleared, so at most one flag ends up true.
        WorkFlowChart.bYesLine = yesLineButton.isSelected();
        WorkFlowChart.bNoLine = noLineButton.isSelected();
        WorkFlowChart.bOtherLine = otherLineButton.isSelected();
    }
}
