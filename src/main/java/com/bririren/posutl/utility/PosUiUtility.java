/*
 * Enlarges a Swing component tree for touch use. resizeForTouch walks the tree depth-first through
 * resize, raising fonts, the heights of buttons and one-line fields, and table row heights to
 * fixed minimums, then packs a window so it takes the new preferred sizes. Each JComponent it
 * handles is marked with a client property, and a marked component is skipped together with its
 * whole subtree.
 */
package com.bririren.posutl.utility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Screen helpers shared by the POS applications.
 */
public final class PosUiUtility {

    /** Font size at least used on touch screens. */
    public static final float TOUCH_FONT_SIZE = 16f;
    /** Height at least of buttons and fields on touch screens. */
    public static final int TOUCH_MIN_HEIGHT = 40;
    /**
     * Client-property key that marks a JComponent as already handled; plain AWT components cannot
     * carry it and are visited again, where the minimum checks leave them unchanged.
     */
    private static final String RESIZED = "posutl.touchResized";

    private PosUiUtility() {
    }

    /**
     * Makes a window usable with fingers: fonts of all its components grow to at least
     * {@link #TOUCH_FONT_SIZE}, buttons and one-line fields to at least {@link #TOUCH_MIN_HEIGHT}
     * pixels high and table rows follow the font. Doing it twice changes nothing more. The window
     * is packed again afterwards.
     */
    public static void resizeForTouch(Container root) {
        if (root == null) {
            return;
        }
        resize(root);
        // Only a window is packed; any other container keeps its current size and relies on its
        // own layout.
        if (root instanceof Window) {
            ((Window) root).pack();
        }
    }

    private static void resize(Component component) {
        if (component instanceof JComponent && Boolean.TRUE.equals(((JComponent) component).getClientProperty(RESIZED))) {
            return;
        }
        Font font = component.getFont();
        // Only fonts below the minimum are changed, so larger fonts keep their size, and
        // deriveFont keeps the family and style.
        if (font != null && font.getSize2D() < TOUCH_FONT_SIZE) {
            component.setFont(font.deriveFont(TOUCH_FONT_SIZE));
        }
        // JTextArea is excluded because it can hold several lines and gets its height from its
        // rows.
        if (component instanceof AbstractButton || (component instanceof JTextComponent && !(component instanceof javax.swing.JTextArea))) {
            Dimension preferred = component.getPreferredSize();
            if (preferred.height < TOUCH_MIN_HEIGHT) {
                // Setting a preferred size also fixes the width at its current value, so later
                // text changes no longer alter it.
                component.setPreferredSize(new Dimension(preferred.width, TOUCH_MIN_HEIGHT));
            }
        }
        if (component instanceof JTable) {
            JTable table = (JTable) component;
            // Rows get at least 32 pixels, twice the touch font size, and taller rows keep their
            // height.
            table.setRowHeight(Math.max(table.getRowHeight(), (int) (TOUCH_FONT_SIZE * 2)));
        }
        // The mark is set before the children are visited, so a child added to this component
        // later is not reached by a second call: the early return skips the whole subtree.
        if (component instanceof JComponent) {
            ((JComponent) component).putClientProperty(RESIZED, Boolean.TRUE);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                resize(child);
            }
        }
    }
}
