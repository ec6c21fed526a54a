/*
 * Finds a stock item's picture in the picture folder under the application's launch path. If there
 * is none, the item's URL address from STKMAS is tried as the picture name. The picture can be
 * scaled to fit a component. The static lastStockImage holds the unscaled icon of the latest
 * lookup. The component overload stores that icon as a client property keyed by this class, and
 * mouseClicked reads it to show the full picture in a modal dialog.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

class ScaledStockImageGetter extends MouseAdapter {

    /**
     * Every getStockImage(String) call sets this to the loaded icon or to null. It is shared by
     * all instances, so it has to be read right after the lookup it belongs to.
     */
    private static Icon lastStockImage;

    @Override
    public void mouseClicked(MouseEvent e) {
        Object source = e.getSource();
        // Clicks on sources that are not Swing components, or on components without a stored
        // picture, are ignored.
        Icon stockImage = source instanceof JComponent ? (Icon) ((JComponent) source).getClientProperty(ScaledStockImageGetter.class) : null;
        if (stockImage == null) {
            return;
        }
        // The dialog is modal, so setVisible blocks until it is closed. The Escape binding works
        // only while the label has focus.
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        JLabel label = new JLabel(stockImage);
        label.registerKeyboardAction(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        dialog.dispose();
                    }
                },
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);
        dialog.getContentPane().add(label);
        dialog.pack();
        // A null argument centres the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    Icon getStockImage(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                lastStockImage = null;
                return null;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            if (applicationLaunchPath == null) {
                lastStockImage = null;
                return null;
            }
            // Path separators and other characters reserved in file names are removed, so A/B:1
            // looks for a file named AB1.
            String smoothedStkId = stkId.replace("\\", "").replace("/", "").replace(":", "").replace("*", "").replace("?", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
            String pictureFilePathStringWithOutExtension = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + smoothedStkId;
            String pictureFilePathString = pictureFilePathStringWithOutExtension + ".gif";
            // Extensions are tried in the order gif, jpg, png, and the first existing file is
            // used.
            File pictureFile = new File(pictureFilePathString);
            if (!pictureFile.exists()) {
                pictureFilePathString = pictureFilePathStringWithOutExtension + ".jpg";
                pictureFile = new File(pictureFilePathString);
                if (!pictureFile.exists()) {
                    pictureFilePathString = pictureFilePathStringWithOutExtension + ".png";
                    pictureFile = new File(pictureFilePathString);
                    if (!pictureFile.exists()) {
                        lastStockImage = null;
                        return null;
                    }
                }
            }
            System.out.println(pictureFilePathString);
            ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            lastStockImage = imageIcon;
            return imageIcon;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Fits the picture inside the proposed box, keeping its aspect ratio, and never enlarges it.
     */
    Icon getStockImage(String stkId, int proposedWidth, int proposedHeight) {
        try {
            ImageIcon imageIcon = (ImageIcon) getStockImage(stkId);
            if (imageIcon == null) {
                // With no file for the stock id, the stored URL address is tried as a picture name
                // in the same folder, after the same character stripping.
                String imageUrlAddr = getImageUrlAddr(stkId);
                if (imageUrlAddr == null || imageUrlAddr.length() == 0) {
                    return null;
                }
                imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
                if (imageIcon == null) {
                    return null;
                }
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            double hPercent = (proposedWidth + 0.0) / imageWidth;
            double vPercent = (proposedHeight + 0.0) / imageHeight;
            // Both ratios at least 1 means the picture already fits, so it is returned unscaled.
            if (hPercent >= 1 && vPercent >= 1) {
                return imageIcon;
            } else {
                int width;
                int height;
                // The smaller ratio decides the scale. For example, a 400x200 picture in a 100x100
                // box gives hPercent 0.25 and vPercent 0.5, so width is 100 and height is 200*0.25
                // = 50.
                if (vPercent <= hPercent) {
                    width = (int) (imageWidth * vPercent);
                    height = proposedHeight;
                } else {
                    width = proposedWidth;
                    height = (int) (imageHeight * hPercent);
                }
                // Sizes are kept at 1 or more, because a component not yet laid out has width or
                // height 0 and getScaledInstance needs positive sizes.
                width = Math.max(1, width);
                height = Math.max(1, height);
                Image image = imageIcon.getImage();
                Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                return new ImageIcon(scaledImage);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * With a null component the picture is returned unscaled. Otherwise it is scaled to the
     * component's current size, and the full-size picture is stored on the component for clicks.
     */
    Icon getStockImage(String stkId, JComponent component) {
        if (component == null) {
            ImageIcon imageIcon = (ImageIcon) getStockImage(stkId);
            if (imageIcon == null) {
                String imageUrlAddr = getImageUrlAddr(stkId);
                if (imageUrlAddr == null || imageUrlAddr.length() == 0) {
                    return null;
                }
                imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
            }
            return imageIcon;
        }
        // The listener and hand cursor are added only once per component, however often this is
        // called.
        if (component.getMouseListeners() != null) {
            boolean contained = false;
            for (MouseListener mouseListener : component.getMouseListeners()) {
                if (mouseListener instanceof ScaledStockImageGetter) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                component.addMouseListener(this);
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
        Icon scaledIcon = getStockImage(stkId, component.getWidth(), component.getHeight());
        // This must come right after the scaled lookup, which has just set lastStockImage to the
        // unscaled picture. If that lookup set it to null, a later click does nothing.
        component.putClientProperty(ScaledStockImageGetter.class, lastStockImage);
        return scaledIcon;
    }

    /**
     * Returns the stock item's URL address, or null when no row matches.
     */
    private String getImageUrlAddr(String stkId) {
        try {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.<Object>asList(stkId));
            return stkmas == null ? null : stkmas.getUrlAddr();
        } catch (Throwable throwable) {
            // a failed lookup counts as no image address
        }
        return null;
    }
}
