/*
 * Paints a small filled triangle, pointing up or down, as a 9-by-5 pixel Swing icon whose colour
 * is white when over is set and gray otherwise.
 */
package com.bririren.tls.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ArrowIcon implements Icon {

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color backupColor = (c == null) ? Color.GRAY : c.getBackground();
        g.translate(x, y);
        Color color = (over) ? Color.WHITE : Color.GRAY;
        g.setColor(color);
        if (ascending) {
            // Upward arrow: base along y=5 from x 0 to 9, apex at (5,0).
            g.fillPolygon(new int[]{0, 5, 9}, new int[]{5, 0, 5}, 3);
        } else {
            // Downward arrow: base along y=0 from x 1 to 9, apex at (5,4).
            g.fillPolygon(new int[]{1, 5, 9}, new int[]{0, 4, 0}, 3);
        }
        // Undoes the shift so later painting on g keeps its original origin.
        g.translate(-x, -y);
        g.setColor(backupColor);
    }

    @Override
    public int getIconWidth() {
        return 9;
    }

    @Override
    public int getIconHeight() {
        return 5;
    }

    public ArrowIcon(boolean ascending, boolean over) {
        this.ascending = ascending;
        this.over = over;
    }

    private final boolean ascending;
    private final boolean over;
}
