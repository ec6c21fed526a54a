/*
 * Base panel for the framework's screens. It paints an optional gradient from the preferred
 * background towards a lighter shade behind its children. It can also host itself in a modal
 * dialog whose close button runs the same cleanup-and-dispose path a subclass uses to close
 * itself. findView lets any component reach the view that contains it.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Base of every screen part of the framework. A view can be given a preferred background, which
 * it paints as a gradient (top to bottom, or left to right when verticalGradient is off), and it
 * can be shown as a modal dialog that closes through cleanUpAndDisposeContainer.
 */
public abstract class View extends JPanel {

    /**
     * Shared key strokes for subclasses that bind Enter and Escape.
     */
    protected static final KeyStroke KEY_STROKE_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    protected static final KeyStroke KEY_STROKE_ESCAPE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

    /**
     * Subclasses turn this off where the gradient runs from left to right.
     */
    protected boolean verticalGradient = true;

    /**
     * Null means no gradient is painted, whatever customizedBackground says.
     */
    private Color preferredBackground;

    /**
     * Whether the preferred background is painted (true by default); views that paint their own
     * background, or show their components' own, turn it off.
     */
    private boolean customizedBackground = true;

    /**
     * Releases models, listeners and child views.
     */
    public abstract void cleanup();

    public Color getPreferredBackground() {
        return preferredBackground;
    }

    public void setPreferredBackground(Color preferredBackground) {
        this.preferredBackground = preferredBackground;
        repaint();
    }

    public boolean isCustomizedBackground() {
        return customizedBackground;
    }

    /**
     * Turns the painting of the preferred background on or off.
     */
    public void setCustomizedBackground(boolean customizedBackground) {
        this.customizedBackground = customizedBackground;
        repaint();
    }

    /**
     * Shows the view in a modal dialog owned by the focused window and returns when the dialog is
     * closed. Closing the window cleans the view up.
     */
    public static void showDialog(final View view, final String title) {
        // The active window may be null; the dialog then has no owner and is centred on the
        // screen.
        final Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        final JDialog dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
        // The close button does nothing by itself; the listener below cleans the view up and
        // disposes the dialog, so closing always goes through the view's cleanup.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.cleanUpAndDisposeContainer();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        // The dialog is modal, so this call blocks until the dialog is disposed.
        dialog.setVisible(true);
    }

    /**
     * Cleans the view up and disposes the window it is shown in, if any.
     */
    protected void cleanUpAndDisposeContainer() {
        // Cleanup runs before disposal, while the view is still inside its window.
        cleanup();
        disposeContainer();
    }

    /**
     * Disposes the window the view is shown in, if any, without cleaning the view up.
     */
    protected void disposeContainer() {
        // A view that is not in a window, such as one never shown, is left as it is.
        final Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        // super.paintComponent has already filled the opaque background; the gradient is drawn
        // over it and beneath the children.
        if (preferredBackground == null || !customizedBackground) {
            return;
        }
        // Works on a copy of the graphics so the paint change does not carry over into the
        // children's painting; the copy is disposed in finally.
        final Graphics2D graphics2D = (Graphics2D) graphics.create();
        try {
            final Color endColor = blend(preferredBackground, Color.WHITE);
            // The gradient ends at the full height, or at the full width when verticalGradient is
            // off, so it spans the whole panel.
            final GradientPaint gradientPaint = verticalGradient
                    ? new GradientPaint(0, 0, preferredBackground, 0, getHeight(), endColor)
                    : new GradientPaint(0, 0, preferredBackground, getWidth(), 0, endColor);
            graphics2D.setPaint(gradientPaint);
            graphics2D.fillRect(0, 0, getWidth(), getHeight());
        } finally {
            graphics2D.dispose();
        }
    }

    /**
     * Gives the first view among the component and its ancestors, or null.
     */
    static View findView(Component component) {
        Component current = component;
        // The component itself is returned when it is already a view.
        while (current != null && !(current instanceof View)) {
            current = current.getParent();
        }
        return (View) current;
    }

    /**
     * Averages each channel with the second colour and drops alpha: (100, 150, 200) blended with
     * white gives (177, 202, 227), with integer division rounding down.
     */
    private static Color blend(Color color1, Color color2) {
        return new Color(
                (color1.getRed() + color2.getRed()) / 2,
                (color1.getGreen() + color2.getGreen()) / 2,
                (color1.getBlue() + color2.getBlue()) / 2);
    }
}
