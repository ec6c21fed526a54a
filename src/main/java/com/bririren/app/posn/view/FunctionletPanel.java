/*
 * Builds one function bar cell whose background is painted by its own PanelUI through PaintUtils,
 * using one of two colour pairs. The button is always created and styled, so the owner can set its
 * action on any cell, but a blank cell never adds it to the panel.
 */
package com.bririren.app.posn.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.PanelUI;

import org.jdesktop.swingx.util.PaintUtils;

/**
 * One cell of the function bar: a large button whose action the function panel sets. A blank cell
 * keeps the grid filled and has no button.
 */
public class FunctionletPanel extends JPanel {

    private static final Color BRIGHT_TOP_COLOR = new Color(255, 255, 255);
    private static final Color BRIGHT_BOTTOM_COLOR = new Color(240, 240, 240);
    private static final Color DARK_TOP_COLOR = new Color(225, 225, 225);
    private static final Color DARK_BOTTOM_COLOR = new Color(210, 210, 210);

    public final JButton functionButton = new JButton();

    public FunctionletPanel(boolean blank, final boolean bright) {
        super(new BorderLayout());
        // Replacing the UI means the look and feel does not paint this panel; only the gradient is
        // drawn.
        setUI(new PanelUI() {
            @Override
            public void paint(Graphics g, JComponent c) {
                if (bright) {
                    PaintUtils.paintGradient(g, c, BRIGHT_TOP_COLOR, BRIGHT_BOTTOM_COLOR);
                } else {
                    PaintUtils.paintGradient(g, c, DARK_TOP_COLOR, DARK_BOTTOM_COLOR);
                }
            }
        });
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        functionButton.setName("functionButton");
        functionButton.setFont(new Font("Microsoft YaHei", Font.BOLD, 12));
        // Not focusable, so pressing it leaves keyboard focus where it was.
        functionButton.setFocusable(false);
        functionButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        functionButton.setHorizontalTextPosition(SwingConstants.CENTER);
        if (!blank) {
            add(functionButton, BorderLayout.CENTER);
        }
    }
}
