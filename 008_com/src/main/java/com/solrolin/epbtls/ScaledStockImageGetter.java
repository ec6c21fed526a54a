/*
 * Finds a stock picture for an item id in the "picture" folder under the application launch path,
 * trying .gif, then .jpg, then .png, and can shrink it to fit a box while keeping its proportions.
 * Each lookup stores its unscaled result in the static lastStockImage, which every instance
 * shares. mouseClicked later reads that field to show the full-size picture in a modal dialog. The
 * component overload ties the two together: it attaches the instance as a click listener and
 * scales the picture to the component's current size, so a click shows whatever the most recent
 * lookup found.
 */
package com.solrolin.epbtls;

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
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

class ScaledStockImageGetter extends MouseAdapter {

    @Override
    public void mouseClicked(MouseEvent e) {
        // Nothing is shown when the latest lookup found no picture or the id was blank.
        if (lastStockImage == null) {
            return;
        }
        // The dialog is modal, so setVisible below blocks until Escape or the window close
        // disposes it.
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        final JLabel label = new JLabel(lastStockImage);
        // The key binding fires only while the label itself holds focus (WHEN_FOCUSED).
        label.registerKeyboardAction(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        dialog.getContentPane().add(label);
        dialog.pack();
        // A null argument centers the dialog on the screen rather than on its owner.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }                       
    
    /**
     * Returns the unscaled icon, or null for a null or empty id, an unknown launch path or no
     * matching file; each of these outcomes also overwrites lastStockImage, while a thrown error
     * leaves it unchanged and is only logged and reported.
     */
    Icon getStockImage(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                lastStockImage = null;
                return null;
            }
            File applicationPath = EpbSharedObjects.getApplicationLaunchPath();
            if (applicationPath == null) {
                lastStockImage = null;
                return null;
            }
            // Removes the characters \ / : * ? " < > | so the id stays a single file name inside
            // the picture folder, e.g. "AB/12:X" becomes "AB12X".
            final String normalizedStkId = stkId.replace("\\", "").replace("/", "").replace(":", "").replace("*", "").replace("?", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
            String pictureFilePathStringWithOutExtension = applicationPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + normalizedStkId;
            String pictureFilePathString = pictureFilePathStringWithOutExtension + ".gif";
            File pictureFile = new File(pictureFilePathString);
            // The first extension that exists wins, so with both an id.gif and an id.png present
            // the .gif is used.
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
            ImageIcon ii = new ImageIcon(pictureFilePathString);
            lastStockImage = ii;
            return ii;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Shrinks to fit within proposedWidth by proposedHeight and never enlarges. Example: a 400x200
     * image fitted to 100x100 gives pctH 0.25 and pctV 0.5; pctH is smaller, so the result is 100
     * wide and (int)(200*0.25)=50 high.
     */
    Icon getStockImage(String stkId, int proposedWidth, int proposedHeight) {
        try {
            ImageIcon ii = (ImageIcon) getStockImage(stkId);
            if (ii == null) {
                return null;
            }
            int ht = ii.getIconHeight();
            int wd = ii.getIconWidth();
            double pctH = (proposedWidth + 0.0) / wd;
            double pctV = (proposedHeight + 0.0) / ht;
            if (pctH >= 1 && pctV >= 1) {
                return ii;
            }
            int newWidth;
            int newHeight;
            // The smaller ratio is the limiting one; scaling both sides by it keeps the aspect
            // ratio and keeps both sides inside the box.
            if (pctV <= pctH) {
                newWidth = (int) (wd * pctV);
                newHeight = proposedHeight;
            } else {
                newWidth = proposedWidth;
                newHeight = (int) (ht * pctH);
            }
            // A width or height of zero, for example from a component not yet laid out, would make
            // getScaledInstance throw, so the original image is returned instead.
            if (newWidth <= 0 || newHeight <= 0) {
                return ii;
            }
            Image ia = ii.getImage();
            Image ia2 = ia.getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH);
            return new ImageIcon(ia2);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * A null component falls back to the unscaled lookup and attaches no listener.
     */
    Icon getStockImage(String stkId, JComponent component) {
        if (component == null) {
            return getStockImage(stkId);
        }
        //add mouse listener so that we can bring up a small window showing the original image when mouse clicked
        if (component.getMouseListeners() != null) {
            //add mouse listener only once
            boolean containsListener = false;
            // Any ScaledStockImageGetter already on the component counts, even a different
            // instance, so repeated calls never stack listeners or dialogs.
            for (MouseListener listener : component.getMouseListeners()) {
                if (listener instanceof ScaledStockImageGetter) {
                    //contains once
                    containsListener = true;
                    break;
                }
            }
            if (!containsListener) {
                component.addMouseListener(this);
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
        // Uses the component's size at the moment of the call, so a later resize does not rescale
        // the icon.
        return getStockImage(stkId, component.getWidth(), component.getHeight());
    }
    
    //==========================================================================
    //attributes
    //==========================================================================
    private static Icon lastStockImage;
}
