package com.bririren.tls.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Arrow glyph for a sort indicator, 9 by 5 pixels, grey normally and white when hovered. State is
 * fixed at construction, so one instance is needed per direction and hover combination.
 */
public class ArrowIcon implements Icon {

	/*
	 * Methods of Icon
	 * ===============
	 */

	@Override
	public void paintIcon(final Component c, final Graphics g, final int x,
			final int y) {
		// Backup color
		Color backupColor = c == null ? Color.GRAY : c.getBackground();
		g.translate(x, y);
		// Paint arrow
		Color color = over ? Color.WHITE : Color.GRAY;
		g.setColor(color);
		if (ascending) { // Triangle pointing upward
			g.fillPolygon(new int[] { 0, WIDTH / 2 + 1, WIDTH }, new int[] { HEIGHT,
					0, HEIGHT }, 3);
		} else { // Triangle pointing downward
			// The downward triangle starts at x = 1 and ends at row HEIGHT - 1 = 4, so it is
			// slightly narrower and shorter than the upward one.
			g.fillPolygon(new int[] { 1, WIDTH / 2 + 1, WIDTH }, new int[] {
					0, HEIGHT - 1, 0 }, 3);
		}
		// For the consistency of the graphics context,
		// it should be translated back
		g.translate(-x, -y);
		// Restore color
		g.setColor(backupColor);
	}

	@Override
	public int getIconWidth() {
		return WIDTH;
	}

	@Override
	public int getIconHeight() {
		return HEIGHT;
	}

	/*
	 * Constructor(s)
	 * ==============
	 */

	public ArrowIcon(final boolean ascending, final boolean over) {
		this.ascending = ascending;
		this.over = over;
	}
	private final boolean ascending;
	private final boolean over;

	/*
	 * Size constants
	 * ==============
	 */

	private static final int WIDTH = 9;
	private static final int HEIGHT = 5;
	
}
