/*
 * Builds a title bar painted with a gradient by its own PanelUI, with the title filling the centre
 * and two paging buttons at the right edge. Owners get the buttons to attach actions and switch
 * them on or off with setButtonsNeeded. The buttons are shown until setButtonsNeeded is first
 * called with false.
 */
package com.bririren.app.posn.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.PanelUI;

import org.jdesktop.swingx.util.PaintUtils;

/**
 * The title bar of a touch-screen panel: its title on the left and, when the content needs more
 * than one page, an up and a down button on the right (the owner sets their actions).
 */
public class TitlePanel extends JPanel {

    private static final Color TOP_COLOR = new Color(96, 125, 160);
    private static final Color BOTTOM_COLOR = new Color(58, 82, 115);
    private static final Dimension BUTTON_SIZE = new Dimension(40, 28);

    private final JLabel titleLabel = new JLabel();
    private final JButton upButton = new JButton();
    private final JButton downButton = new JButton();
    /**
     * Right-aligned with 2 pixel gaps. Its visibility is the only record of whether paging is
     * needed.
     */
    private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));

    public TitlePanel() {
        super(new BorderLayout());
        setUI(new PanelUI() {
            @Override
            public void paint(Graphics g, JComponent c) {
                PaintUtils.paintGradient(g, c, TOP_COLOR, BOTTOM_COLOR);
            }
        });
        setBorder(BorderFactory.createEmptyBorder(3, 8, 3, 4));
        titleLabel.setName("titleLabel");
        titleLabel.setFont(new Font("Microsoft YaHei", Font.BOLD, 14));
        titleLabel.setForeground(Color.WHITE);
        for (JButton button : new JButton[]{upButton, downButton}) {
            button.setFocusable(false);
            button.setPreferredSize(BUTTON_SIZE);
            // No margin, so the button's content can use the whole 40 by 28 area.
            button.setMargin(new java.awt.Insets(0, 0, 0, 0));
            buttonPanel.add(button);
        }
        upButton.setName("upButton");
        downButton.setName("downButton");
        buttonPanel.setOpaque(false);
        add(titleLabel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.EAST);
        // The height of 34 fits the 28 pixel buttons plus the 3 pixel top and bottom border; the
        // width is only a starting preference.
        setPreferredSize(new Dimension(100, 34));
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public String getTitle() {
        return titleLabel.getText();
    }

    public JButton getUpButton() {
        return upButton;
    }

    public JButton getDownButton() {
        return downButton;
    }

    /** Shows the paging buttons only when the content does not fit one page. */
    public void setButtonsNeeded(boolean buttonsNeeded) {
        buttonPanel.setVisible(buttonsNeeded);
        // Revalidating lets the layout give the freed space to the title or take it back, and
        // repainting shows the change at once.
        revalidate();
        repaint();
    }

    public boolean isButtonsNeeded() {
        return buttonPanel.isVisible();
    }
}
