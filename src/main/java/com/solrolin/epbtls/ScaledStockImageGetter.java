/*
 * Finds, loads and scales product pictures stored as files in a picture folder under the
 * application's launch directory. An id is turned into a file base name by looking up the url
 * address on the SKU, PLU or stock master record, in a fixed fallback order. That name is then
 * tried with several image extensions. Loading records the picture in a static most-recent field,
 * which the component overloads copy onto the component right after scaling. The instance also
 * registers itself as a mouse listener on those components, so a click opens a modal dialog with
 * the full-size picture.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Skumas;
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

/**
 * Extends MouseAdapter so the object that fills a component can also serve as its click listener;
 * it holds no instance state, so which instance is registered does not matter.
 */
class ScaledStockImageGetter extends MouseAdapter {

    /**
     * Static, so it is shared by every instance: it holds the image loaded most recently, which
     * each component keeps as its own client property for the click dialog.
     */
    private static Icon lastStockImage;
    private static final String STRING_ASTERISK = "*";
    private static final String STRING_EMPTY = "";

    @Override
    public void mouseClicked(MouseEvent e) {
        Object source = e.getSource();
        // The full-size image comes from the component's client property keyed by this class, not
        // from the static field, so each component shows its own picture even after others have
        // loaded; a component without one ignores the click.
        Icon stockImage = source instanceof JComponent ? (Icon) ((JComponent) source).getClientProperty(ScaledStockImageGetter.class) : null;
        if (stockImage == null) {
            return;
        }
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        JLabel label = new JLabel(stockImage);
        label.registerKeyboardAction(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        dialog.getContentPane().add(label);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call returns only after it is closed; Escape disposes it
        // through the key binding on the label, which fires only while the label has focus.
        dialog.setVisible(true);
    }

    /**
     *
     * @param stkId
     * @return - full stock image url address or null 
     */
    final String getStockImageFilePath(String stkId) {
        // Resolves one id or url address to the path of an existing picture file, or null when the
        // id is empty, the launch directory is unknown, or no file with a known extension exists.
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        //get application launch dir
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return null;
        }
        //pic url address (accept sku, plu or stk id)
        //smoothing
        String smoothedStkId = stkId.replace("\\", "");
        smoothedStkId = smoothedStkId.replace("/", "");
        smoothedStkId = smoothedStkId.replace(":", "");
        smoothedStkId = smoothedStkId.replace("*", "");
        smoothedStkId = smoothedStkId.replace("?", "");
        smoothedStkId = smoothedStkId.replace("\"", "");
        smoothedStkId = smoothedStkId.replace("<", "");
        smoothedStkId = smoothedStkId.replace(">", "");
        smoothedStkId = smoothedStkId.replace("|", "");
        //multi format
        String pictureFilePathStringWithOutExtension = applicationLaunchPath.getPath()
                + System.getProperty("file.separator") + "picture"
                + System.getProperty("file.separator") + smoothedStkId;
        // Extensions are tried in this order and the first existing file wins: with both X.jpg and
        // X.png present, X.jpg is returned.
        String pictureFilePathString
                = pictureFilePathStringWithOutExtension + ".jpg";
        File pictureFile = new File(pictureFilePathString);
        if (!pictureFile.exists()) {
            pictureFilePathString
                    = pictureFilePathStringWithOutExtension + ".png";
            pictureFile = new File(pictureFilePathString);
            if (!pictureFile.exists()) {
                pictureFilePathString
                        = pictureFilePathStringWithOutExtension + ".gif";
                pictureFile = new File(pictureFilePathString);
                if (!pictureFile.exists()) {
                    pictureFilePathString
                            = pictureFilePathStringWithOutExtension + ".bmp";
                    pictureFile = new File(pictureFilePathString);
                    if (!pictureFile.exists()) {
                        pictureFilePathString
                                = pictureFilePathStringWithOutExtension + ".jpeg";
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

    /**
     *
     * @param skuId
     * @param stkId
     * @return - full stock image url address or null 
     */
    final String getStockImageFilePath(String skuId, String stkId) {
        // A stock id is required even when a SKU id is given; the SKU's picture is tried first,
        // then the stock's.
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        //get application launch dir
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return null;
        }
        //pic url address (accept sku and stk id)
        if (skuId != null && skuId.length() != 0) {
            // A SKU without a url address gives null here, so control falls through to the stock
            // lookup instead of trying the SKU id as a file name.
            String skuIdImage = getSkuImageUrlAddr(skuId);
            if (skuIdImage == null
                    || skuIdImage.length() == 0) {
            } else {
                String imageUrl = getStockImageFilePath(skuIdImage);
                if (imageUrl != null) {
                    return imageUrl;
                }
            }
        }
        // Unlike the SKU lookup, this falls back to the stock id itself when the record has no url
        // address, so the stock id is still tried as a file name.
        String stkIdImage
                = getStkImageUrlAddr(stkId);
        if (stkIdImage == null
                || stkIdImage.trim().length() == 0) {
        } else {
            String imageUrl
                    = getStockImageFilePath(stkIdImage);
            if (imageUrl != null) {
                return imageUrl;
            }
        }
        return null;
    }

    /**
     *
     * @param skuId
     * @param pluId
     * @param stkId
     * @return - full stock image url address or null 
     */
    final String getStockImageFilePath(String skuId, String pluId, String stkId) {
        // Same as the two-id overload with a PLU step between: SKU, then PLU, each only when its
        // id is non-empty and its lookup gives a url address with an existing file, then the stock
        // picture.
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        //get application launch dir
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return null;
        }
        //pic url address (accept sku, plu and stk id)
        if (skuId != null && skuId.length() != 0) {
            String skuIdImage = getSkuImageUrlAddr(skuId);
            if (skuIdImage == null
                    || skuIdImage.length() == 0) {
            } else {
                String imageUrl = getStockImageFilePath(skuIdImage);
                if (imageUrl != null) {
                    return imageUrl;
                }
            }
        }
        if (pluId != null && pluId.length() != 0) {
            String pluIdImage
                    = getPluImageUrlAddr(pluId);
            if (pluIdImage == null
                    || pluIdImage.length() == 0) {
            } else {
                String imageUrl
                        = getStockImageFilePath(pluIdImage);
                if (imageUrl != null) {
                    return imageUrl;
                }
            }
        }
        String stkIdImage
                = getStkImageUrlAddr(stkId);
        if (stkIdImage == null
                || stkIdImage.trim().length() == 0) {
        } else {
            String imageUrl
                    = getStockImageFilePath(stkIdImage);
            if (imageUrl != null) {
                return imageUrl;
            }
        }
        return null;
    }

    /**
     * The order here is PLU first, then stock-id-plus-attribute file names, then the stock's own
     * picture; there is no SKU step.
     */
    final String getStockImageFilePath(String pluId, String stkId, String stkattr1, String stkattr2) {
        if (stkId == null || stkId.isEmpty()) {
            return null;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return null;
        }
        // No id check is needed here, because the PLU lookup returns null for a null or blank id.
        String pluIdImage = getPluImageUrlAddr(pluId);
        if (pluIdImage != null && pluIdImage.length() != 0) {
            final String imageUrl = getStockImageFilePath(pluIdImage);
            if (imageUrl != null) {
                return imageUrl;
            }
        }
        // An attribute counts only when it is non-null, not blank and not exactly "*"; if neither
        // counts, the attribute names are skipped entirely.
        if ((stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1)) || (stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2))) {
            // With both attributes usable, the combined name is tried first, built from the raw
            // stock id and values without trimming: stock id "S1" with "RED" and "L" gives base
            // name "S1REDL".
            final String imageUrl = stkattr1 != null && !STRING_EMPTY.equals(stkattr1.trim()) && !STRING_ASTERISK.equals(stkattr1) && stkattr2 != null && !STRING_EMPTY.equals(stkattr2.trim()) && !STRING_ASTERISK.equals(stkattr2) ? getStockImageFilePath(stkId + stkattr1 + stkattr2) : null;
            if (imageUrl != null) {
                return imageUrl;
            } else {
                // If the combined name has no file, or only one attribute is usable, each usable
                // attribute is tried alone, first before second, e.g. "S1RED" then "S1L".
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

    //get original-sized image
    Icon getStockImage(String imageUrlAddr) {
        // Loads the picture at its original size and records it in the shared static field; on a
        // miss the field is cleared, so after a normal return it matches what this call returned.
        try {
            String pictureFilePathString = getStockImageFilePath(imageUrlAddr);
            System.out.println(pictureFilePathString);
            if (pictureFilePathString == null || pictureFilePathString.isEmpty()) {
                lastStockImage = null;
                return null;
            }
            // An ImageIcon built from a file path loads the image before returning, so its width
            // and height are available for scaling.
            return lastStockImage = new ImageIcon(pictureFilePathString);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    //get image scaled down to fit the proposed size
    Icon getStockImage(String skuId, String stkId, int proposedWidth, int proposedHeight) {
        // SKU picture first, stock picture second, then scaled to fit inside the proposed width
        // and height while keeping the aspect ratio; any error is logged, shown and gives null.
        try {
            ImageIcon imageIcon = null;
            if (skuId != null && skuId.trim().length() != 0) {
                String imageSkuUrlAddr = getSkuImageUrlAddr(skuId);
                if (imageSkuUrlAddr != null && imageSkuUrlAddr.length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(imageSkuUrlAddr);
                }
            }
            if (imageIcon == null) {
                String imageUrlAddr = getStkImageUrlAddr(stkId);
                if (imageUrlAddr != null && imageUrlAddr.length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
                }
            }
            if (imageIcon == null) {
                return null;
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            //hoping(not guaranteed) - from 0.0 to 1.0
            double hPercent = (proposedWidth + 0d) / (imageWidth + 0d);
            // Each ratio is the proposed size over the actual size on one axis; a value of at
            // least 1 means the image already fits on that axis.
            double vPercent = (proposedHeight + 0d) / (imageHeight + 0d);
            // When it fits on both axes the unscaled icon is returned, so pictures are never
            // enlarged.
            if (hPercent >= 1d && vPercent >= 1d) {
                return imageIcon;
            }
            int width;
            int height;
            // The smaller ratio governs so both sides fit: a 400x200 image in a 100x100 box gives
            // horizontal 0.25 and vertical 0.5, so width is 100 and height is 200 times 0.25,
            // which is 50.
            if (vPercent <= hPercent) {
                width = (int) ((imageWidth + 0d) * vPercent);
                height = proposedHeight;
            } else {
                width = proposedWidth;
                height = (int) ((imageHeight + 0d) * hPercent);
            }
            // A 0x0 box gives a 1x1 result: both ratios are 0, so width and height both come out 0
            // and are raised to 1.
            width = Math.max(1, width);
            height = Math.max(1, height);
            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            // The scaled copy is returned while the static field still holds the full-size
            // picture, which the component overloads keep for the click dialog.
            return new ImageIcon(scaledImage);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    //get image scaled down to fit the proposed size
    Icon getStockImage(String skuId, String pluId, String stkId, int proposedWidth, int proposedHeight) {
        // Like the SKU-and-stock overload with a PLU step between them; each later step runs only
        // while no picture has loaded yet.
        try {
            ImageIcon imageIcon = null;
            if (skuId != null && skuId.trim().length() != 0) {
                String imageSkuUrlAddr = getSkuImageUrlAddr(skuId);
                if (imageSkuUrlAddr != null && imageSkuUrlAddr.length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(imageSkuUrlAddr);
                }
            }
            if (imageIcon == null
                    && pluId != null
                    && pluId.trim().length() != 0) {
                String imagePluUrlAddr = getPluImageUrlAddr(pluId);
                if (imagePluUrlAddr != null && imagePluUrlAddr.length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(imagePluUrlAddr);
                }
            }
            if (imageIcon == null) {
                String imageUrlAddr = getStkImageUrlAddr(stkId);
                if (imageUrlAddr != null && imageUrlAddr.length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
                }
            }
            if (imageIcon == null) {
                return null;
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            //hoping(not guaranteed) - from 0.0 to 1.0
            double hPercent = (proposedWidth + 0d) / (imageWidth + 0d);
            double vPercent = (proposedHeight + 0d) / (imageHeight + 0d);
            if (hPercent >= 1d && vPercent >= 1d) {
                return imageIcon;
            }
            int width;
            int height;
            // A tall 200x400 image in a 100x100 box gives horizontal 0.5 and vertical 0.25, so
            // height is 100 and width is 200 times 0.25, which is 50.
            if (vPercent <= hPercent) {
                width = (int) ((imageWidth + 0d) * vPercent);
                height = proposedHeight;
            } else {
                width = proposedWidth;
                height = (int) ((imageHeight + 0d) * hPercent);
            }
            width = Math.max(1, width);
            height = Math.max(1, height);
            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return new ImageIcon(scaledImage);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    //get image scaled down to fit the proposed size
    Icon getStockImage(String stkId, int proposedWidth, int proposedHeight) {
        try {
            // A blank stock id gives a null url address, and loading null yields null through the
            // empty check in the path lookup, so no separate id check is needed here.
            String imageUrlAddr = getStkImageUrlAddr(stkId);
            ImageIcon imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
            if (imageIcon == null) {
                return null;
            }
            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            //hoping(not guaranteed) - from 0.0 to 1.0
            double hPercent = (proposedWidth + 0d) / (imageWidth + 0d);
            double vPercent = (proposedHeight + 0d) / (imageHeight + 0d);
            if (hPercent >= 1d && vPercent >= 1d) {
                return imageIcon;
            }
            int width;
            int height;
            // Same fitting rule as the other overloads; a component not yet laid out has size 0,
            // which gives a ratio of 0, so each side is kept at least 1 for getScaledInstance.
            if (vPercent <= hPercent) {
                width = (int) ((imageWidth + 0d) * vPercent);
                height = proposedHeight;
            } else {
                width = proposedWidth;
                height = (int) ((imageHeight + 0d) * hPercent);
            }
            width = Math.max(1, width);
            height = Math.max(1, height);
            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return new ImageIcon(scaledImage);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    //get image scaled to fit a component
    Icon getStockImage(String stkId, JComponent component) {
        // Without a component, the picture is returned at full size and no listener is registered.
        if (component == null) {
            String imageUrlAddr = getStkImageUrlAddr(stkId);
            ImageIcon imageIcon
                    = (ImageIcon) getStockImage(imageUrlAddr);
            return imageIcon;
        }
        //check for previous listener existence - fast checking
        if (component.getMouseListeners() != null) {
            // Any listener of this class counts, not only this instance, so a component gets one
            // click listener however many getters fill it; the hand cursor is set only with that
            // first registration.
            boolean contained = false;
            for (MouseListener mouseListener : component.getMouseListeners()) {
                if (mouseListener instanceof ScaledStockImageGetter) {
                    contained = true;
                    break;
                }
            }//end of looping for
            if (!contained) {
                component.addMouseListener(this);
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
        //return scaledImage while there is existing image (not somehow destroyed)
        Icon scaledIcon = getStockImage(stkId, component.getWidth(), component.getHeight());
        // This must follow the scaling call directly: the static field holds whichever picture
        // loaded last, and it is copied to the component as its full-size picture, or null when
        // nothing loaded so that a click does nothing.
        component.putClientProperty(ScaledStockImageGetter.class, scaledIcon == null ? null : lastStockImage);
        return scaledIcon;
    }

    /**
     * Same as the stock-only component overload, except that the SKU picture is tried before the
     * stock picture.
     */
    Icon getSkuStockImage(String skuId, String stkId, JComponent component) {
        if (component == null) {
            ImageIcon imageIcon = null;
            // In this branch the url addresses are also checked after trimming, so a blank address
            // is skipped before any load is attempted.
            if (skuId != null && skuId.trim().length() != 0) {
                String skuImageUrlAddr = getSkuImageUrlAddr(skuId);
                if (skuImageUrlAddr != null
                        && skuImageUrlAddr.trim().length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(skuImageUrlAddr);
                }
            }
            if (imageIcon == null) {
                String stkImageUrlAddr = getStkImageUrlAddr(stkId);
                if (stkImageUrlAddr != null
                        && stkImageUrlAddr.trim().length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(stkImageUrlAddr);
                }
            }
            return imageIcon;
        }
        //check for previous listener existence - fast checking
        if (component.getMouseListeners() != null) {
            boolean contained = false;
            for (MouseListener mouseListener : component.getMouseListeners()) {
                if (mouseListener instanceof ScaledStockImageGetter) {
                    contained = true;
                    break;
                }
            }//end of looping for
            if (!contained) {
                component.addMouseListener(this);
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
        //return scaledImage while there is existing image (not somehow destroyed)
        Icon scaledIcon = getStockImage(skuId, stkId, component.getWidth(), component.getHeight());
        // Stores the full-size picture that produced the scaled icon, for the click dialog.
        component.putClientProperty(ScaledStockImageGetter.class, scaledIcon == null ? null : lastStockImage);
        return scaledIcon;
    }

    /**
     * Adds a PLU step between SKU and stock; without a component, the first full-size picture
     * found in that order is returned.
     */
    Icon getSkuStockImage(String skuId, String pluId, String stkId, JComponent component) {
        if (component == null) {
            ImageIcon imageIcon = null;
            if (skuId != null
                    && skuId.trim().length() != 0) {
                String skuImageUrlAddr = getSkuImageUrlAddr(skuId);
                if (skuImageUrlAddr != null
                        && skuImageUrlAddr.trim().length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(skuImageUrlAddr);
                }
            }
            if (imageIcon == null
                    && pluId != null
                    && pluId.trim().length() != 0) {
                String pluImageUrlAddr = getPluImageUrlAddr(pluId);
                if (pluImageUrlAddr != null
                        && pluImageUrlAddr.trim().length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(pluImageUrlAddr);
                }
            }
            if (imageIcon == null) {
                String stkImageUrlAddr = getStkImageUrlAddr(stkId);
                if (stkImageUrlAddr != null
                        && stkImageUrlAddr.trim().length() != 0) {
                    imageIcon = (ImageIcon) getStockImage(stkImageUrlAddr);
                }
            }
            return imageIcon;
        }
        //check for previous listener existence - fast checking
        if (component.getMouseListeners() != null) {
            boolean contained = false;
            for (MouseListener mouseListener : component.getMouseListeners()) {
                if (mouseListener instanceof ScaledStockImageGetter) {
                    contained = true;
                    break;
                }
            }//end of looping for
            if (!contained) {
                component.addMouseListener(this);
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
        //return scaledImage while there is existing image (not somehow destroyed)
        Icon scaledIcon = getStockImage(skuId, pluId, stkId, component.getWidth(), component.getHeight());
        component.putClientProperty(ScaledStockImageGetter.class, scaledIcon == null ? null : lastStockImage);
        return scaledIcon;
    }
    ///////////////////////////////////////////////////////////////////////////

    private String getStkImageUrlAddr(String stkId) {
        // Lookup errors of any kind are swallowed and give null, so callers move on to the next
        // source or end with no picture.
        try {
            if (stkId == null || stkId.trim().length() == 0) {
                return null;
            }
            Stkmas stkmas
                    = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                            Stkmas.class,
                            "SELECT * FROM STKMAS "
                            + "WHERE STK_ID = ?",
                            Arrays.asList(new Object[]{stkId}));
            // A missing record or a blank url address falls back to the stock id itself, so the
            // stock id stays a candidate file name.
            return (stkmas == null || stkmas.getUrlAddr() == null || stkmas.getUrlAddr().trim().length() == 0)
                    ? stkId
                    : stkmas.getUrlAddr();
        } catch (Throwable t) {
        }
        return null;
    }

    private String getSkuImageUrlAddr(String skuId) {
        try {
            if (skuId == null || skuId.trim().length() == 0) {
                return null;
            }
            Skumas skumas
                    = (Skumas) EpbApplicationUtility.getSingleEntityBeanResult(
                            Skumas.class,
                            "SELECT * FROM SKUMAS "
                            + "WHERE SKU_ID = ?",
                            Arrays.asList(new Object[]{skuId}));
            // Returns null when the SKU has no url address, which makes callers fall back to the
            // PLU or stock step.
            return (skumas == null || skumas.getUrlAddr() == null || skumas.getUrlAddr().trim().length() == 0)
                    ? null
                    : skumas.getUrlAddr();
        } catch (Throwable t) {
        }
        return null;
    }

    private String getPluImageUrlAddr(String pluId) {
        try {
            if (pluId == null || pluId.trim().length() == 0) {
                return null;
            }
            // PLU rows qualify when their ORG_ID is null, empty or equal to the current
            // organisation's id from the shared objects.
            Plumas plumas
                    = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(
                            Plumas.class,
                            "SELECT * FROM PLUMAS "
                            + "WHERE PLU_ID = ? "
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                            Arrays.asList(new Object[]{pluId, EpbSharedObjects.getOrgId()}));
            // As with SKU, no url address gives null so the caller falls back, and errors are
            // swallowed the same way.
            return (plumas == null || plumas.getUrlAddr() == null || plumas.getUrlAddr().trim().length() == 0)
                    ? null
                    : plumas.getUrlAddr();
        } catch (Throwable t) {
        }
        return null;
    }
}
