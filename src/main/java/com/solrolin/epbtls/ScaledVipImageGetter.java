/*
 * Finds a member picture for an id and shows it. The id is mapped to an image address through a
 * POS_VIP_MAS lookup, falling back to the id itself. The address is stripped of characters that
 * Windows forbids in file names and resolved against a "picture" folder under the launch path,
 * trying several extensions. The loaded icon is returned, shrunk to a target size or to a
 * component's bounds when one is given. The unscaled icon is also kept in a static field, and a
 * click on a registered component shows it at natural size in a modal dialog.
 */
package com.solrolin.epbtls;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosVipMas;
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
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

class ScaledVipImageGetter extends MouseAdapter {
    /**
     * Shared by all instances: it is set to the unscaled icon on each successful load and cleared
     * when no file is found, so a click shows the last image fetched by any caller. A load that
     * throws leaves it unchanged.
     */
    private static Icon lastVipImage;
    private static final String STRING_ASTERISK = "*";
    private static final String STRING_EMPTY = "";

    @Override
    public void mouseClicked(MouseEvent e) {
        // With no image loaded, the click is ignored.
        if (lastVipImage == null) {
            return;
        }

        // The dialog is modal, so setVisible below blocks until the dialog is disposed.
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        final JLabel label = new JLabel(lastVipImage);

        // Escape closes the dialog, but with WHEN_FOCUSED it fires only while the label has
        // keyboard focus.
        label.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }

        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);

        dialog.getContentPane().add(label);
        dialog.pack();

        // A null argument centres the dialog on the screen rather than over the shell frame.
        dialog.setLocationRelativeTo(null);
        
        dialog.setVisible(true);
    
    }

    final String getImageFilePath(String vipId) {
        if (vipId == null || vipId.isEmpty()) {
            return null;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath==null){
            return null;
        }
        // Removes the characters Windows forbids in file names, so for example "A/B:1" becomes
        // "AB1".
        String smoothedVipId = vipId.replace("\\", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace("/", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace(":", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace(STRING_ASTERISK, STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace("?", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace("\"", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace("<", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace(">", STRING_EMPTY);
        smoothedVipId = smoothedVipId.replace("|", STRING_EMPTY);
        String pictureFilePathStringWithOutExtension = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + smoothedVipId;
        // Extensions are tried in the order jpg, png, gif, bmp, jpeg, and the first existing file
        // wins. If both 42.jpg and 42.png exist, 42.jpg is returned.
        String pictureFilePathString = pictureFilePathStringWithOutExtension + ".jpg";
        File pictureFile = new File(pictureFilePathString);
        if (!pictureFile.exists()) {
            pictureFilePathString = pictureFilePathStringWithOutExtension + ".png";
            pictureFile = new File(pictureFilePathString);
            if (!pictureFile.exists()) {
                pictureFilePathString = pictureFilePathStringWithOutExtension + ".gif";
                pictureFile = new File(pictureFilePathString);
                if (!pictureFile.exists()) {
                    pictureFilePathString = pictureFilePathStringWithOutExtension + ".bmp";
                    pictureFile = new File(pictureFilePathString);
                    if (!pictureFile.exists()) {
                        pictureFilePathString = pictureFilePathStringWithOutExtension + ".jpeg";
                        pictureFile = new File(pictureFilePathString);
                        if (!pictureFile.exists()) {
                            return null;
                        }
                    }
                }
            }
        }

        return pictureFilePathString;
    }

    final String getVipImageFilePath(String vipId) {
        if (vipId == null || vipId.isEmpty()) {
            return null;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath==null){
            return null;
        }
        
        // When the lookup throws, it returns null and no path is built.
        String vipIdImage = getVipImageUrlAddr(vipId);
        if (vipIdImage != null && vipIdImage.trim().length() != 0) {
            String imageUrl = getImageFilePath(vipIdImage);
            if (imageUrl != null) {
                return imageUrl;
            }
        }
        
        return null;
    }

    /**
     * The argument goes through getVipImageFilePath, which runs the POS_VIP_MAS lookup on it
     * again. An argument that matches no VIP_ID comes back unchanged and is used as the file name.
     */
    Icon getVipImage(String imageUrlAddr) {
        try {
            String pictureFilePathString = getVipImageFilePath(imageUrlAddr);
            System.out.println(pictureFilePathString);
            if (pictureFilePathString == null || pictureFilePathString.isEmpty()) {
                lastVipImage = null;
                return null;
            } else {
                return lastVipImage = new ImageIcon(pictureFilePathString);
            }
        } catch (Throwable throwable) {
            // On failure the error is logged and shown to the user, and null is returned.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    Icon getVipImage(String vipId, int proposedWidth, int proposedHeight) {
        try {
            String imageUrlAddr = getVipImageUrlAddr(vipId);
            ImageIcon imageIcon = (ImageIcon) getVipImage(imageUrlAddr);
            if (imageIcon == null) {
                return null;
            }

            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            int width;
            int height;
            // Adding 0.0 forces floating-point division; integer division would turn every shrink
            // ratio into 0.
            double hPercent = (proposedWidth + 0.0) / imageWidth;
            double vPercent = (proposedHeight + 0.0) / imageHeight;
            // An image that already fits in both directions is returned as is, so images are never
            // enlarged.
            if (hPercent >= 1.0 && vPercent >= 1.0) {
                return imageIcon;
            } else {
                // The smaller ratio wins so the whole image fits and keeps its aspect. For a
                // 400x200 image and a 100x100 target, hPercent is 0.25 and vPercent is 0.5, so the
                // else branch gives 100x50. The int cast truncates toward zero.
                if (vPercent <= hPercent) {
                    width = (int) (imageWidth * vPercent);
                    height = proposedHeight;
                } else {
                    width = proposedWidth;
                    height = (int) (imageHeight * hPercent);
                }
            }
            // getScaledInstance treats a zero width or height as invalid. A component not yet laid
            // out reports 0x0, which gives ratios of 0, so no scaled image is returned.
            if (width <= 0 || height <= 0) {
                return null;
            }
            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            // The result wraps a new image, so lastVipImage still holds the unscaled original for
            // the click dialog.
            return new ImageIcon(scaledImage);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    Icon getVipImage(String vipId, JComponent component) {

        // A null component skips scaling and returns the image at its natural size.
        if (component == null) {
            String imageUrlAddr = getVipImageUrlAddr(vipId);
            ImageIcon imageIcon = (ImageIcon) getVipImage(imageUrlAddr);
            return imageIcon;
        }

        // The scan allows one ScaledVipImageGetter per component, whichever instance it is, so
        // repeated calls do not stack click handlers or reset the cursor.
        if (component.getMouseListeners() != null) {
            boolean contained = false;
            for (MouseListener mouseListener : component.getMouseListeners()) {
                if (mouseListener instanceof ScaledVipImageGetter) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                component.addMouseListener(this);
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }

        return getVipImage(vipId, component.getWidth(), component.getHeight());
    }

    /**
     * Returns the stored address of the first matching PosVipMas row when it is not blank.
     * Otherwise it returns the id itself, when no row matches or the address is blank. For
     * example, "V1" with no row gives "V1". It returns null for a blank id.
     */
    private String getVipImageUrlAddr(String vipId) {
        try {
            if (vipId == null || vipId.trim().length() == 0) {
                return null;
            }

            List<Object> entities = LocalPersistence.getResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", vipId);
            
            return ((entities == null || entities.isEmpty()) ? vipId : ((((PosVipMas) entities.get(0)).getUrlAddr() == null || ((PosVipMas) entities.get(0)).getUrlAddr().trim().length() == 0) ? vipId : ((PosVipMas) entities.get(0)).getUrlAddr()));
        } catch (Throwable throwable) {
            // lookup failures are treated as "no image address"
        }
        return null;
    }
}
