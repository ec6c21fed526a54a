/*
 * Writes small PNG files named after item ids into the picture folder under the launch path, then
 * asks EpbApplicationUtility.getScaledStockImage for each item's picture. One test checks that a
 * label of zero size still gets a picture. The other loads two pictures, clicks the first label,
 * and tells by icon width which picture the dialog shows. Each test deletes its picture files in
 * finally so they do not stay behind.
 */
package com.solrolin.epbtls;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.xposshell.Shell;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The stock picture of an enquiry's picture label. */
class ScaledStockImageGetterTest {

    /** A label not laid out yet (0 x 0) still gets the item's picture. */
    @Test
    void labelNotLaidOutYetGetsThePicture() throws Exception {
        Shell.launch();
        File folder = new File(EpbSharedObjects.getApplicationLaunchPath(), "picture");
        // mkdirs returns false when the folder already exists. The result is ignored, since either
        // way the folder is there for the write.
        folder.mkdirs();
        File picture = new File(folder, "POS-TEA.png");
        // A blank 40 x 20 image is enough; the call only needs a readable PNG named after the
        // item.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        try {
            assertNotNull(EpbApplicationUtility.getScaledStockImage("POS-TEA", new JLabel()));
        } finally {
            picture.delete();
        }
    }

    /** Clicking a picture label shows that label's own picture, not the one loaded last for another label. */
    @Test
    void clickShowsTheClickedLabelsPicture() throws Exception {
        Shell.launch();
        File folder = new File(EpbSharedObjects.getApplicationLaunchPath(), "picture");
        folder.mkdirs();
        File tea = new File(folder, "POS-TEA.png");
        File biscuit = new File(folder, "POS-BISCUIT.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", tea);
        // The two pictures differ in width, 40 against 30, so the shown icon's width tells which
        // file the dialog used.
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", biscuit);
        // leaveOpen gets a test for the same dialog shape that pictureDialog looks for: a JDialog
        // whose content pane holds exactly one JLabel.
        Shell.leaveOpen(window -> window instanceof JDialog && ((JDialog) window).getContentPane().getComponentCount() == 1 && ((JDialog) window).getContentPane().getComponent(0) instanceof JLabel);
        try {
            JLabel teaLabel = new JLabel();
            JLabel biscuitLabel = new JLabel();
            assertNotNull(EpbApplicationUtility.getScaledStockImage("POS-TEA", teaLabel));
            // The biscuit picture is loaded last. If the click handler used the most recently
            // loaded picture, the dialog would show the 30-wide biscuit instead of the 40-wide
            // tea.
            assertNotNull(EpbApplicationUtility.getScaledStockImage("POS-BISCUIT", biscuitLabel));
            // The click is delivered on the event thread by calling the tea label's own mouse
            // listeners directly, since the label is not on screen to receive a real click.
            SwingUtilities.invokeLater(() -> {
                for (MouseListener listener : teaLabel.getMouseListeners()) {
                    listener.mouseClicked(new MouseEvent(teaLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
                }
            });
            // Waits, with a limit of 10 passed to Shell.await, until a showing dialog of that
            // shape exists.
            assertTrue(Shell.await(() -> pictureDialog() != null, 10), "no picture shown");
            JLabel shown = (JLabel) pictureDialog().getContentPane().getComponent(0);
            // The dialog is disposed on the event thread, and waited for, before the width check.
            // A failing assertion therefore does not leave it open.
            SwingUtilities.invokeAndWait(() -> pictureDialog().dispose());
            assertTrue(shown.getIcon().getIconWidth() == 40, "shown picture is " + shown.getIcon().getIconWidth() + " wide, not POS-TEA's 40");
        } finally {
            tea.delete();
            biscuit.delete();
        }
    }

    /**
     * Returns the first showing JDialog whose content pane holds exactly one component that is a
     * JLabel, or null when there is none yet.
     */
    private static JDialog pictureDialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponentCount() == 1 && ((JDialog) window).getContentPane().getComponent(0) instanceof JLabel) {
                return (JDialog) window;
            }
        }
        return null;
    }
}
