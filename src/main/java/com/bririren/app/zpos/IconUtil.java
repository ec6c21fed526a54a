/*
 * Loads the picture for a component id from the picture folder under the application launch path
 * and returns it as an ImageIcon sized for the current screen. getComponentIcon asks
 * getComponentImageFilePath for the first existing file among the four extensions. It then shrinks
 * icons of 100x100 or 200x100 by a fixed factor, and scales further down when the screen is
 * smaller than 1024x768 in either direction. A missing id, launch path or file yields null.
 */
package com.bririren.app.zpos;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IconUtil {

    public static ImageIcon getComponentIcon(String componentId) {
        String path = getComponentImageFilePath(componentId);
        if (path == null || path.isEmpty()) {
            return null;
        } else {
            ImageIcon imageIcon;
            try {
                imageIcon = new ImageIcon(path);
            } catch (Throwable throwable) {
                LOG.error("no icon found: " + path, throwable);
                return null;
            }

            // Example: a 100x100 icon becomes 92 wide and a 200x100 icon 196 wide. The -1 height
            // keeps the aspect ratio, giving 92x92 and 196x98. Other sizes pass through unchanged.
            if ((imageIcon.getIconWidth() == 100 || imageIcon.getIconWidth() == 200) && imageIcon.getIconHeight() == 100) {
                imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance((int) (imageIcon.getIconWidth() * (imageIcon.getIconWidth() == 100 ? 0.92 : 0.98)), -1, Image.SCALE_SMOOTH));
            }

            int designWidth = 1024;
            int designHeight = 768;

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            int screenWidth = screenSize.width;
            int screenHeight = screenSize.height;

            double widthRatio = (1.0 * screenWidth) / designWidth;
            double heightRatio = (1.0 * screenHeight) / designHeight;

            // Screens at least 1024x768 keep the icon as it is; otherwise the smaller ratio wins.
            // At 800x768 the width ratio 0.78 is below 1.0, so the width scales. At 1280x720 the
            // height ratio 0.9375 is smaller, so a 92-high icon becomes 86 high. At 800x600 the
            // ratios tie and the else branch scales the height.
            if (widthRatio >= 1 && heightRatio >= 1) {
                //do nothing
            } else if (widthRatio < heightRatio) {
                imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance((int) (imageIcon.getIconWidth() * widthRatio), -1, Image.SCALE_SMOOTH));
            } else {
                imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(-1, (int) (imageIcon.getIconHeight() * heightRatio), Image.SCALE_SMOOTH));
            }

            return imageIcon;
        }
    }

    /**
     * Builds launchPath/picture/componentId and tries .jpg, .png, .gif and .bmp in that order,
     * returning the first path that exists. So a .jpg wins over a .png of the same name.
     */
    private static String getComponentImageFilePath(String componentId) {
        if (componentId == null || componentId.isEmpty()) {
            return null;
        } else {
            File f = EpbSharedObjects.getApplicationLaunchPath();

            if (f == null) {
                return null;
            } else {
                String basePath = f.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + componentId;
                String filePathString = basePath + ".jpg";

                File pictureFile = new File(filePathString);

                if (pictureFile.exists()) {
                    return filePathString;
                } else {
                    filePathString = basePath + ".png";
                    pictureFile = new File(filePathString);
                    if (pictureFile.exists()) {
                        return filePathString;
                    } else {
                        filePathString = basePath + ".gif";
                        pictureFile = new File(filePathString);
                        if (pictureFile.exists()) {
                            return filePathString;
                        } else {
                            filePathString = basePath + ".bmp";
                            pictureFile = new File(filePathString);
                            if (pictureFile.exists()) {
                                return filePathString;
                            } else {
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }

    private static final Log LOG = LogFactory.getLog(IconUtil.class);

}
