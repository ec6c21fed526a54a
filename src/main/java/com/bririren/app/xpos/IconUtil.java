/*
 * Loads component icons either from classpath resources or from a "picture" folder under the
 * application launch path, then shrinks them to fit screens smaller than a 1024x768 design size.
 * Both public loaders run the same two resize steps: a fixed reduction for icons of exactly
 * 100x100 or 200x100, then a proportional downscale when either screen dimension is below the
 * design size. The local loader gets its file from getComponentImageFilePath, which tries jpg,
 * png, gif and bmp in that order. A lookup that fails gives null rather than an exception.
 */
package com.bririren.app.xpos;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IconUtil {

    /**
     * Looks up "<componentId>.png" in the resources package on the classpath; any Throwable raised
     * while building the icon is logged at debug level and turned into a null return.
     */
    public static ImageIcon getComponentIcon(String componentId) {
        // the leading / indicates the root package
        String url_icon = "/com/bririren/app/xpos/resources/" + componentId + ".png";

        ImageIcon icon;
        try {
            icon = new ImageIcon(IconUtil.class.getResource(url_icon));
        } catch (Throwable ex) {
            LOG.debug("no icon found: " + url_icon);
            return null;
        }

        // Fixed trim for two exact sizes: a 100x100 icon gets width 100*0.92 = 92 and a 200x100
        // icon gets width 200*0.98 = 196; the -1 height keeps the aspect ratio, giving 92x92 and
        // 196x98.
        if (((icon.getIconWidth() == 100) || (icon.getIconWidth() == 200)) && (icon.getIconHeight() == 100)) {
            icon = new ImageIcon(icon.getImage().getScaledInstance((int) (icon.getIconWidth() * ((icon.getIconWidth() == 100) ? 0.92 : 0.98)), -1, Image.SCALE_SMOOTH));
        }

        int designWidth = 1024;
        int designHeight = 768;

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int scrWidth = screenSize.width;
        int scrHeight = screenSize.height;

        // Ratio of the actual screen to the design size on each axis, e.g. an 800x600 screen gives
        // 0.78125 on both and 1280x720 gives 1.25 and 0.9375.
        double scaleX = 1.0 * scrWidth / designWidth;
        double scaleY = 1.0 * scrHeight / designHeight;

        // Icons are only ever shrunk, never enlarged; the smaller factor is applied on its own
        // axis and -1 on the other keeps the aspect ratio, with ties going to height, so on
        // 1280x720 a 92-pixel-high icon becomes int(92*0.9375) = 86 pixels high.
        if ((scaleX >= 1) && (scaleY >= 1)) {
            return icon;
        } else if (scaleX < scaleY) {
            return new ImageIcon(icon.getImage().getScaledInstance((int) (icon.getIconWidth() * scaleX), -1, Image.SCALE_SMOOTH));
        } else {
            return new ImageIcon(icon.getImage().getScaledInstance(-1, (int) (icon.getIconHeight() * scaleY), Image.SCALE_SMOOTH));
        }
    }
    
    /**
     * Same resize pipeline as getComponentIcon but reading a file from disk; returns null when no
     * matching file exists, and logs a load failure at error level rather than debug.
     */
    public static ImageIcon getLocalPathComponentIcon(String componentId) {
        String url_icon = getComponentImageFilePath(componentId);
        if (url_icon != null && !url_icon.isEmpty()) {
            ImageIcon icon;
            try {
                icon = new ImageIcon(url_icon);
            } catch (Throwable ex) {
                LOG.error("no icon found: " + url_icon, ex);
                return null;
            }

            if (((icon.getIconWidth() == 100) || (icon.getIconWidth() == 200)) && (icon.getIconHeight() == 100)) {
                icon = new ImageIcon(icon.getImage().getScaledInstance((int) (icon.getIconWidth() * ((icon.getIconWidth() == 100) ? 0.92 : 0.98)), -1, Image.SCALE_SMOOTH));
            }

            int designWidth = 1024;
            int designHeight = 768;

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            int scrWidth = screenSize.width;
            int scrHeight = screenSize.height;

            double scaleX = 1.0 * scrWidth / designWidth;
            double scaleY = 1.0 * scrHeight / designHeight;

            if ((scaleX >= 1) && (scaleY >= 1)) {
                return icon;
            } else if (scaleX < scaleY) {
                return new ImageIcon(icon.getImage().getScaledInstance((int) (icon.getIconWidth() * scaleX), -1, Image.SCALE_SMOOTH));
            } else {
                return new ImageIcon(icon.getImage().getScaledInstance(-1, (int) (icon.getIconHeight() * scaleY), Image.SCALE_SMOOTH));
            }

        } else {
            return null;
        }
    }

    /**
     * Returns null for a null or empty id, when the launch path is unknown, or when none of the
     * four extensions exists; otherwise returns the first existing path.
     */
    private static String getComponentImageFilePath(String componentId) {
        if (componentId == null || componentId.isEmpty()) {
            return null;
        }
        String separator = System.getProperty("file.separator");
        File shellPath;
        shellPath = EpbSharedObjects.getApplicationLaunchPath();
        if (shellPath == null) {
            return null;
        }

        // Builds "<launch path>/picture/<componentId>" with the platform separator; the extension
        // is appended below in the fixed order jpg, png, gif, bmp, so a jpg wins over a png of the
        // same name.
        String pictureFilePathStringWithOutExtension = shellPath.getPath() + separator + "picture" + separator + componentId;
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
                        return null;
                    }
                }
            }
        }
        return pictureFilePathString;
    }    

    
    private static final Log LOG = LogFactory.getLog(IconUtil.class);
}
