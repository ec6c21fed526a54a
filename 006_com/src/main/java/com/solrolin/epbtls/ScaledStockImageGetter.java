/*
 * Finds stock pictures in a picture folder under the application's launch path, scales them to fit
 * a given size or a component, and shows the last loaded picture at full size when a registered
 * component is clicked. Lookups try a PLU record's URL address, then the stock id joined with its
 * attribute values, then the stock record's URL address. Each of these becomes a base file name
 * tried with .jpg, .png, .gif and .bmp. Every load goes through getStockImage(String), which
 * stores its result in the static lastStockImage shared by all instances, and mouseClicked
 * displays that field. Components passed in get this object as a mouse listener and a hand cursor,
 * unless a getter is already registered.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.Plumas;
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
     * Written by every getStockImage(String) call, including failed ones that set it to null, so
     * it holds the result of the latest lookup by any instance. It holds the unscaled icon even
     * when a caller received a scaled copy.
     */
    private static Icon lastStockImage;
    /**
     * An attribute equal to this marker, or one that is null or blank, counts as absent in every
     * lookup chain.
     */
    private static final String STRING_ASTERISK = "*";
    private static final String STRING_EMPTY = "";

    /**
     * Does nothing when the latest lookup found no image. The dialog is modal, so setVisible
     * blocks this handler until the dialog closes; pack sizes the dialog to the picture, and a
     * null location centres it on screen.
     */
    public void mouseClicked(MouseEvent e) {
        if (lastStockImage == null) {
            return;
        }
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        JLabel label = new JLabel(lastStockImage);
        // Pressing Escape disposes the dialog; the label is its only content.
        label.registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        dialog.getContentPane().add(label);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * If image is found, return the image path, otherwise return null.
     */
    final String getStockImageFilePath(String stkId) {
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return null;
        }
        // Characters not allowed in Windows file names are removed, so any id or URL address can
        // serve as a base name. For example, "A/B*1" becomes "AB1" and is looked up first as
        // picture/AB1.jpg.
        String smoothedStkId = stkId.replace("\\", "").replace("/", "").replace(":", "").replace("*", "").replace("?", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
        String pictureFilePathStringWithOutExtension = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + smoothedStkId;
        // Extensions are tried in the fixed order .jpg, .png, .gif, .bmp, and the first existing
        // file wins, so a .jpg hides a .png of the same name.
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

    /**
     * Resolves a path in the same order the attribute-aware getStockImage overloads use. That
     * order is the PLU record's address, then stock id plus both attributes, stock id plus the
     * first, stock id plus the second, and last the stock record's address. It returns null when
     * none of these names has a file, and a blank stock id or an unknown launch path returns null
     * before any query.
     */
    final String getStockImageFilePath(String pluId, String stkId, String stkattr1, String stkattr2) {
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return null;
        }
        // A blank PLU id gives null here, so the PLU step is skipped.
        String pluIdImage = getPluImageUrlAddr(pluId);
        if (pluIdImage != null && pluIdImage.length() != 0) {
            final String imageUrl = getStockImageFilePath(pluIdImage);
            if (imageUrl != null) {
                return imageUrl;
            }
        }
        // The name with both attributes is tried only when both are usable. For stock id ST01 with
        // attributes RED and L, the names tried are ST01REDL, ST01RED, then ST01L.
        if ((stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) || (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2))) {
            final String imageUrl = stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) && stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? getStockImageFilePath(stkId + stkattr1 + stkattr2) : null;
            if (imageUrl != null) {
                return imageUrl;
            } else {
                if (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) {
                    String imageUrl1 = getStockImageFilePath(stkId + stkattr1);
                    if (imageUrl1 != null) {
                        return imageUrl1;
                    }
                }
                if (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2)) {
                    String imageUrl2 = getStockImageFilePath(stkId + stkattr2);
                    if (imageUrl2 != null) {
                        return imageUrl2;
                    }
                }
            }
        }
        // The stock record's address falls back to the stock id itself when the record has none,
        // so the plain id is the last name tried.
        String stkIdImage = getStkImageUrlAddr(stkId);
        if (stkIdImage == null || stkIdImage.trim().length() == 0) {
            return null;
        }
        final String imageUrl = getStockImageFilePath(stkIdImage);
        if (imageUrl != null) {
            return imageUrl;
        }
        return null;
    }

    /**
     * Resolves one base name to an icon without scaling and records the result in lastStockImage.
     * A failure returns null after the error is logged and shown.
     */
    Icon getStockImage(String imageUrlAddr) {
        try {
            String pictureFilePathString = getStockImageFilePath(imageUrlAddr);
            System.out.println(pictureFilePathString);
            if (pictureFilePathString == null || pictureFilePathString.isEmpty()) {
                // Clearing the shared field here means a failed lookup also turns off the click
                // preview.
                return lastStockImage = null;
            }
            return lastStockImage = new ImageIcon(pictureFilePathString);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Takes the first icon found in the lookup order and shrinks it to fit proposedWidth by
     * proposedHeight, keeping its aspect ratio; it is never enlarged. Returns null when nothing is
     * found or anything throws.
     */
    Icon getStockImage(String pluId, String stkId, String stkattr1, String stkattr2, int proposedWidth, int proposedHeight) {
        ImageIcon imageIcon;
        try {
            // Without a PLU, the order is the stock id plus attributes, then the stock record's
            // address.
            if (pluId == null || pluId.trim().length() == 0) {
                if ((stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) || (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2))) {
                    imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) && stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr1 + stkattr2) : null);
                    if (imageIcon == null) {
                        imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) ? (ImageIcon) getStockImage(stkId + stkattr1) : null);
                        if (imageIcon == null) {
                            imageIcon = (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr2) : null);
                        }
                    }
                } else {
                    imageIcon = null;
                }
                if (imageIcon == null) {
                    String imageUrlAddr = getStkImageUrlAddr(stkId);
                    imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
                    if (imageIcon == null) {
                        return null;
                    }
                }
            } else {
                // With a PLU, its record's address is tried first, then the same attribute names
                // and stock address as in the branch above.
                String imagePluUrlAddr = getPluImageUrlAddr(pluId);
                imageIcon = (ImageIcon) getStockImage(imagePluUrlAddr);
                if (imageIcon == null) {
                    imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) && stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr1 + stkattr2) : null);
                    if (imageIcon == null) {
                        if ((stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) || (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2))) {
                            imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) ? (ImageIcon) getStockImage(stkId + stkattr1) : null);
                            if (imageIcon == null) {
                                imageIcon = (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr2) : null);
                            }
                        } else {
                            imageIcon = null;
                        }
                    }
                }
                if (imageIcon == null) {
                    String imageUrlAddr = getStkImageUrlAddr(stkId);
                    imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
                    if (imageIcon == null) {
                        return null;
                    }
                }
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            // Each ratio is the factor that would make that side fit exactly; when both are at
            // least 1, the image already fits.
            double hPercent = (proposedWidth + 0.0) / imageWidth;
            double vPercent = (proposedHeight + 0.0) / imageHeight;
            if (hPercent >= 1.0 && vPercent >= 1.0) {
                return imageIcon;
            }
            int width;
            int height;
            // The smaller ratio wins so both sides fit. A 400x200 image in a 100x100 area has
            // hPercent 0.25 and vPercent 0.5, giving width 100 and height (int)(200*0.25) = 50; a
            // 200x400 image gives width 50 and height 100.
            if (vPercent <= hPercent) {
                // The result is truncated toward zero but kept at least 1, so a very thin image
                // still gets a width or height of 1.
                width = Math.max(1, (int) (imageWidth * vPercent));
                height = Math.max(1, proposedHeight);
            } else {
                width = Math.max(1, proposedWidth);
                height = Math.max(1, (int) (imageHeight * hPercent));
            }
            Image image = imageIcon.getImage();
            // The new icon wraps the scaled copy, while lastStockImage still holds the original.
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return new ImageIcon(scaledImage);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Uses the same fit-inside-the-box scaling as the six-argument form, but looks only at the
     * stock record's address or the stock id itself.
     */
    Icon getStockImage(String stkId, int proposedWidth, int proposedHeight) {
        try {
            String imageUrlAddr = getStkImageUrlAddr(stkId);
            ImageIcon imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
            if (imageIcon == null) {
                return null;
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            double hPercent = (proposedWidth + 0.0) / imageWidth;
            double vPercent = (proposedHeight + 0.0) / imageHeight;
            if (hPercent >= 1.0 && vPercent >= 1.0) {
                return imageIcon;
            }
            int width;
            int height;
            // A component not yet laid out has size 0, so both ratios are 0, this branch is taken,
            // and the result is a 1x1 image.
            if (vPercent <= hPercent) {
                width = Math.max(1, (int) (imageWidth * vPercent));
                height = Math.max(1, proposedHeight);
            } else {
                width = Math.max(1, proposedWidth);
                height = Math.max(1, (int) (imageHeight * hPercent));
            }
            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return new ImageIcon(scaledImage);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * With no component, the image is returned unscaled and no listener is added. Otherwise the
     * component's current width and height are the target size, so calling before layout gives a
     * 1-pixel image.
     */
    Icon getStockImage(final String stkId, JComponent component) {
        if (component == null) {
            String imageUrlAddr = getStkImageUrlAddr(stkId);
            ImageIcon imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
            return imageIcon;
        }
        // The check accepts any ScaledStockImageGetter, not only this one, so a component is wired
        // once. Later calls from other instances leave the existing listener in place, and a click
        // shows whatever image was loaded last.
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
                component.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
            }
        }
        return getStockImage(stkId, component.getWidth(), component.getHeight());
    }

    /**
     * Passes null attributes, so the scaled path tries only the PLU address and then the stock
     * address; the null-component branch follows the same order without scaling.
     */
    Icon getStockImage(String pluId, String stkId, JComponent component) {
        if (component == null) {
            if (pluId == null || pluId.trim().length() == 0) {
                String stkImageUrlAddr = getStkImageUrlAddr(stkId);
                ImageIcon imageIcon = (ImageIcon) getStockImage(stkImageUrlAddr);
                return imageIcon;
            } else {
                String pluImageUrlAddr = getPluImageUrlAddr(pluId);
                ImageIcon imageIcon = (ImageIcon) getStockImage(pluImageUrlAddr);
                if (imageIcon == null) {
                    String stkImageUrlAddr = getStkImageUrlAddr(stkId);
                    imageIcon = (ImageIcon) getStockImage(stkImageUrlAddr);
                    return imageIcon;
                } else {
                    return imageIcon;
                }
            }
        }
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
                component.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
            }
        }
        return getStockImage(pluId, stkId, null, null, component.getWidth(), component.getHeight());
    }

    /**
     * Adds stock attributes to the lookup. The null-component branch repeats the six-argument
     * search order but returns the icon unscaled.
     */
    Icon getStockImage(String pluId, String stkId, String stkattr1, String stkattr2, JComponent component) {
        if (component == null) {
            ImageIcon imageIcon;
            if (pluId == null || pluId.trim().length() == 0) {
                if ((stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) || (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2))) {
                    imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) && stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr1 + stkattr2) : null);
                    if (imageIcon == null) {
                        imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) ? (ImageIcon) getStockImage(stkId + stkattr1) : null);
                        if (imageIcon == null) {
                            imageIcon = (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr2) : null);
                        }
                    }
                } else {
                    imageIcon = null;
                }
                if (imageIcon == null) {
                    String stkImageUrlAddr = getStkImageUrlAddr(stkId);
                    imageIcon = (ImageIcon) getStockImage(stkImageUrlAddr);
                }
                return imageIcon;
            } else {
                String pluImageUrlAddr = getPluImageUrlAddr(pluId);
                imageIcon = (ImageIcon) getStockImage(pluImageUrlAddr);
                if (imageIcon == null) {
                    if ((stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) || (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2))) {
                        imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) && stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr1 + stkattr2) : null);
                        if (imageIcon != null) {
                            return imageIcon;
                        } else {
                            imageIcon = (stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) ? (ImageIcon) getStockImage(stkId + stkattr1) : null);
                            if (imageIcon != null) {
                                return imageIcon;
                            } else {
                                imageIcon = (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? (ImageIcon) getStockImage(stkId + stkattr2) : null);
                                if (imageIcon != null) {
                                    return imageIcon;
                                }
                            }
                        }
                    }
                    // Reached when neither the PLU address nor any attribute name had a file.
                    String stkImageUrlAddr = getStkImageUrlAddr(stkId);
                    imageIcon = (ImageIcon) getStockImage(stkImageUrlAddr);
                }
                return imageIcon;
            }
        }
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
                component.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
            }
        }
        return getStockImage(pluId, stkId, stkattr1, stkattr2, component.getWidth(), component.getHeight());
    }

    /**
     * Looks up the stock record's URL address. A blank id or any failure, including a query error,
     * gives null, and a missing record or blank address gives the id unchanged.
     */
    private String getStkImageUrlAddr(String stkId) {

        try {
            if (stkId == null || stkId.trim().length() == 0) {
                return null;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ?",
                    Arrays.asList(stkId));
            return stkmas != null && stkmas.getUrlAddr() != null && stkmas.getUrlAddr().trim().length() != 0 ? stkmas.getUrlAddr() : stkId;
        } catch (Throwable t) {
            return null;
        }
    }

    private String getPluImageUrlAddr(String pluId) {

        try {
            if (pluId == null || pluId.trim().length() == 0) {
                return null;
            }
            Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class,
                    "SELECT * FROM PLUMAS WHERE PLU_ID = ?",
                    Arrays.asList(pluId));
            // Asterisks are removed from the PLU id fallback; the file-name step strips them as
            // well.
            return plumas != null && plumas.getUrlAddr() != null && plumas.getUrlAddr().trim().length() != 0 ? plumas.getUrlAddr() : pluId.replace("*", "");
        } catch (Throwable t) {
            return null;
        }
    }
}
