/*
 * Finds an ID picture on disk in a picture folder under the application's launch path and can
 * scale it to fit a box or a component. As a mouse listener, it shows the last found picture full
 * size in a modal dialog when a registered component is clicked. The static lastIdImage links the
 * two paths. Each completed lookup sets it to the found icon or null, and mouseClicked shows
 * whatever it holds. A click therefore shows something only after a lookup found a file, and every
 * instance shares that one picture.
 */
package com.bririren.app.xpos.utl;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScaledIdImageGetter extends MouseAdapter {
    /**
     * Does nothing until a lookup has stored a picture. The dialog is modal over the shell frame,
     * so setVisible blocks until it is disposed. Escape disposes it only while the label has
     * focus, as registered with WHEN_FOCUSED. The null relative component centres the dialog on
     * the screen.
     */
    @Override public void mouseClicked(MouseEvent e) {
        if (lastIdImage == null) {
            return;
        }
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        final JLabel label = new JLabel(lastIdImage);
        label.registerKeyboardAction(new ActionListener() {
            @Override public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        dialog.getContentPane().add(label);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
    /**
     * Builds <launch path>/picture/<id> and tries .gif, then .jpg, then .png, taking the first
     * that exists. A null or empty id, a null launch path or no matching file clears lastIdImage
     * and returns null. An exception is logged and returns null but leaves lastIdImage as it was.
     */
    private Icon getIdImage(String imageUrlAddr) {
        try {
            if (imageUrlAddr == null || "".equals(imageUrlAddr)) {
                lastIdImage = null;
                return null;
            }
            final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            if (applicationLaunchPath == null) {
                lastIdImage = null;
                return null;
            }
            // Strips the characters \ / : * ? " < > | so the id becomes a single file name inside
            // picture; for example A/12:3 becomes A123.
            final String smoothedId = imageUrlAddr.replace("\\", "")
                    .replace("/", "")
                    .replace(":", "")
                    .replace("*", "")
                    .replace("?", "")
                    .replace("\"", "")
                    .replace("<", "")
                    .replace(">", "")
                    .replace("|", "");
            final String pictureFilePathStringWithOutExtension = applicationLaunchPath.getPath()
                    + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator")
                    + smoothedId;
            String pictureFilePathString = pictureFilePathStringWithOutExtension + ".gif";
            File pictureFile = new File(pictureFilePathString);
            if (!pictureFile.exists()) {
                pictureFilePathString = pictureFilePathStringWithOutExtension + ".jpg";
                pictureFile = new File(pictureFilePathString);
                if (!pictureFile.exists()) {
                    pictureFilePathString = pictureFilePathStringWithOutExtension + ".png";
                    pictureFile = new File(pictureFilePathString);
                    if (!pictureFile.exists()) {
                        lastIdImage = null;
                        return null;
                    }
                }
            }
            // Prints the chosen path to standard output on every successful lookup.
            System.out.println(pictureFilePathString);
            final ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            lastIdImage = imageIcon;
            return imageIcon;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }
    //might return null if any exception occurs
    public Icon getIdImage(String imageUrlAddr, int proposedWidth, int proposedHeight) {
        // Returns null when no picture is found or anything throws, so callers must handle a null
        // icon.
        try {
            ImageIcon imageIcon = (ImageIcon) getIdImage(imageUrlAddr);
            if (imageIcon == null) {
                return null;
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            // Each ratio is how much the picture must shrink to match the box in that direction; a
            // ratio below 1 means it overflows on that side.
            double hPercent = (proposedWidth + 0.0) / imageWidth;
            double vPercent = (proposedHeight + 0.0) / imageHeight;
            // Both ratios at least 1 means the picture already fits, so it is returned unscaled;
            // pictures are never enlarged.
            if (hPercent >= 1 && vPercent >= 1) {
                return imageIcon;
            }
            int width;
            int height;
            // The smaller ratio wins, keeping the aspect ratio. For a 400 by 200 picture in a 100
            // by 100 box, hPercent is 0.25 and vPercent 0.5, so the else branch gives width 100
            // and height (int)(200 * 0.25) = 50.
            if (vPercent <= hPercent) {
                width = (int) (imageWidth * vPercent);
                height = proposedHeight;
            } else {
                width = proposedWidth;
                height = (int) (imageHeight * hPercent);
            }
            Image image = imageIcon.getImage();
            // A zero target dimension, which a zero proposed size such as an unlaid-out component
            // produces, is rejected by getScaledInstance with IllegalArgumentException. The catch
            // then logs it and returns null.
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return new ImageIcon(scaledImage);
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }
    //use jcomponent to get width and height and move on as above
    //might return null if no idPictureUrl has been set
    public Icon getIdImage(String imageUrlAddr, JComponent component) {
        // With no component, the picture is returned unscaled and no click handler is attached.
        if (component == null) {
            ImageIcon imageIcon = (ImageIcon) ScaledIdImageGetter.this.getIdImage(imageUrlAddr);
            return imageIcon;
        } else {
            // Adds this listener and a hand cursor only if no ScaledIdImageGetter of any instance
            // is attached yet, so repeated calls for the same component do not stack click
            // handlers.
            if (component.getMouseListeners() != null) {
                boolean contained = false;
                for (MouseListener mouseListener : component.getMouseListeners()) {
                    if (mouseListener instanceof ScaledIdImageGetter) {
                        contained = true;
                        break;
                    }
                }
                if (!contained) {
                    component.addMouseListener(this);
                    component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }
            // Scales to the component's current width and height, which are zero before it has
            // been laid out.
            return getIdImage(imageUrlAddr, component.getWidth(), component.getHeight());
        }
    }
    private static final Log LOG = LogFactory.getLog(ScaledIdImageGetter.class);
    /**
     * Static, so all instances and all components share the one most recent picture that
     * mouseClicked displays.
     */
    private static Icon lastIdImage;
}
