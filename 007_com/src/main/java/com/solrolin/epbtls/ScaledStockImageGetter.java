/*
 * Finds a picture for a stock item or PLU, shrinks it to fit a component if asked, and shows the
 * last loaded picture at full size in a modal dialog when a registered component is clicked. Each
 * lookup runs: ID, then the URL_ADDR column from PLUMAS or STKMAS (or the ID itself), then a file
 * base name under the "picture" folder beside the launch path, then the first existing .gif, .jpg
 * or .png, then an ImageIcon. The unscaled icon is kept in a static field shared by all instances,
 * so a click shows whatever was loaded most recently by any caller.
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
     * Set by every call to the single-string getStockImage: the unscaled icon when a file is
     * found, null when none is; a thrown exception leaves it unchanged.
     */
    private static Icon lastStockImage;

    @Override
    public void mouseClicked(MouseEvent e) {
        // Nothing loaded yet, or the last lookup found no file, so no dialog opens.
        if (lastStockImage == null) {
            return;
        }
        // The dialog is modal and owned by the shell frame, so setVisible below blocks until it is
        // disposed.
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.setResizable(false);
        final JLabel label = new JLabel(lastStockImage);
        // Escape closes the dialog only while the label has focus (WHEN_FOCUSED).
        label.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        dialog.getContentPane().add(label);
        // pack sizes the dialog to the image's natural size; a null reference then centres it on
        // screen.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * Returns null for a null or empty ID, an unknown launch path, or when no file exists.
     * Example: launch path /app and ID "A/B:1" give /app/picture/AB1.gif, then .jpg, then .png,
     * the first one found winning.
     */
    final String getStockImageFilePath(String stkId) {
    	if(stkId==null|| stkId.isEmpty())
    		return null;
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        String pictureFilePathString, pictureFilePathStringWithOutExtension, smoothedStkId;
        File pictureFile;

        if (applicationLaunchPath == null) {
            return null;
        }

        // strip characters that are not allowed in file names
        smoothedStkId = stkId.replace("\\", "")
                    .replace("/", "")
                    .replace(":", "")
                    .replace("*", "")
                    .replace("?", "")
                    .replace("\"", "")
                    .replace("<", "")
                    .replace(">", "")
                    .replace("|", "");

        pictureFilePathStringWithOutExtension = applicationLaunchPath.getPath()
                + System.getProperty("file.separator")
                + "picture"
                + System.getProperty("file.separator")
                + smoothedStkId;

        pictureFilePathString = pictureFilePathStringWithOutExtension + ".gif";
        pictureFile = new File(pictureFilePathString);
        if (!pictureFile.exists()) {
            pictureFilePathString = pictureFilePathStringWithOutExtension + ".jpg";
            pictureFile = new File(pictureFilePathString);
            if (!pictureFile.exists()) {                
                pictureFilePathString = pictureFilePathStringWithOutExtension + ".png";
                pictureFile = new File(pictureFilePathString);
                if (!pictureFile.exists()) {
                    return null;
                }
            }

        }
        return pictureFilePathString;
    }

    /**
     * The argument is a URL_ADDR value or an ID and is used as a file base name inside the picture
     * folder, not fetched as a URL.
     */
    Icon getStockImage(String imageUrlAddr) {

        try {
            String pictureFilePathString = getStockImageFilePath(imageUrlAddr);
			System.out.println(pictureFilePathString);
            if (pictureFilePathString == null || pictureFilePathString.isEmpty()) {
                lastStockImage = null;
                return null;
            }
            // The full-size icon is remembered for the click dialog even when a caller goes on to
            // scale it.
            return (lastStockImage = new ImageIcon(pictureFilePathString));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * A non-blank PLU is tried first and the stock picture is the fallback; a blank PLU goes
     * straight to the stock picture.
     */
    Icon getStockImage(String pluId,String stkId, int proposedWidth, int proposedHeight) {
        try {
            ImageIcon imageIcon;
            String imageUrlAddr,imagePluUrlAddr;
			if(pluId==null||pluId.trim().length()==0){
                imageUrlAddr = getStkImageUrlAddr(stkId);
                imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
            
			if(imageIcon==null)
				return null;
			}else {
				    imagePluUrlAddr = getPluImageUrlAddr(pluId);
					imageIcon = (ImageIcon) getStockImage(imagePluUrlAddr);
					// No picture under the PLU's address, so the stock item's address is tried.
					if(imageIcon==null){
					imageUrlAddr = getStkImageUrlAddr(stkId);
					imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
					if(imageIcon==null)
						return null;
					}  
				}

            int imageHeight = imageIcon.getIconHeight();
            int imageWidth = imageIcon.getIconWidth();
            double hPercent, vPercent;
            int width, height;

            // The smaller ratio wins so the result fits both bounds and keeps its aspect ratio.
            // Example: a 400x200 image in 100x100 gives hPercent 0.25 and vPercent 0.5, so width
            // 100 and height 200*0.25 = 50.
            hPercent = (proposedWidth + 0.0) / imageWidth;
            vPercent = (proposedHeight + 0.0) / imageHeight;
            // An image that already fits is returned as is; it is never enlarged.
            if (hPercent >= 1.0 && vPercent >= 1.0) {
                return imageIcon;
            }
            if (vPercent <= hPercent) {
                width = (int) (imageWidth * vPercent);
                height = proposedHeight;
            } else {
                width = proposedWidth;
                height = (int) (imageHeight * hPercent);
            }
			       
            Image image = imageIcon.getImage();
            // The scaled copy is a new icon; lastStockImage still holds the unscaled original.
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return (new ImageIcon(scaledImage));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }
	

    /**
     * Same fit-to-bounds scaling as the PLU overload, but only the stock item's picture is looked
     * up.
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
            double hPercent, vPercent;
            int width, height;

            hPercent = (proposedWidth + 0.0) / imageWidth;
            vPercent = (proposedHeight + 0.0) / imageHeight;
            if (hPercent >= 1.0 && vPercent >= 1.0) {
                return imageIcon;
            }
            if (vPercent <= hPercent) {
                width = (int) (imageWidth * vPercent);
                height = proposedHeight;
            } else {
                width = proposedWidth;
                height = (int) (imageHeight * hPercent);
            }

            Image image = imageIcon.getImage();
            Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            return (new ImageIcon(scaledImage));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * With no component the picture is returned unscaled; otherwise the component becomes
     * clickable and the picture is fitted to its current size.
     */
    Icon getStockImage(String stkId, JComponent component) {
        if (component == null) {
			String imageUrlAddr = getStkImageUrlAddr(stkId);
            ImageIcon imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
            return imageIcon;
        } else {
            if (component.getMouseListeners() != null) {
                boolean contained = false;
                // Any ScaledStockImageGetter counts, so repeated calls on one component add at
                // most one listener and one hand cursor.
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
            // A component that is not laid out yet has width and height of 0, so the image is
            // returned at its natural size.
            if (component.getWidth() <= 0 || component.getHeight() <= 0) {
                return getStockImage(getStkImageUrlAddr(stkId));
            }
            return getStockImage(stkId, component.getWidth(), component.getHeight());
        }
    }
	
	/**
	 * PLU-first counterpart of the stock-only component overload, with the same listener and
	 * sizing rules.
	 */
	Icon getStockImage(String pluId,String stkId, JComponent component) {
		String imageUrlAddr;
		ImageIcon imageIcon;
        if (component == null) {
			if(pluId==null||pluId.trim().length()==0){
            imageUrlAddr = getStkImageUrlAddr(stkId);
            imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
				return imageIcon;
			}else {
				imageUrlAddr = getPluImageUrlAddr(pluId);
				imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
				if(imageIcon == null){
				 imageUrlAddr = getStkImageUrlAddr(stkId);
				 imageIcon = (ImageIcon) getStockImage(imageUrlAddr);
				 return imageIcon;
				}else
					return imageIcon;
			}
        } else {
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
            if (component.getWidth() <= 0 || component.getHeight() <= 0) {
                // A component without a size yet gets the unscaled picture through the
                // null-component branch of this method.
                return getStockImage(pluId, stkId, (JComponent) null);
            }
            return getStockImage(pluId,stkId, component.getWidth(), component.getHeight());
        }
    }
    /**
     * Get URL_ADDR from STKMAS. Retrieve the stkImage based on URL_ADDR
     */
    private String getStkImageUrlAddr(String stkId) {
        // Any failure, including the query, ends in the null return below.
        try {
            if (stkId == null || stkId.trim().length() == 0) {
                return null;
            }
            Stkmas stkmas;
            String urlAddr;
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            // With no STKMAS row or a blank URL_ADDR, the stock ID itself becomes the file base
            // name.
            urlAddr = stkmas != null
                      && stkmas.getUrlAddr() != null
                      &&  stkmas.getUrlAddr().trim().length() != 0 ?
                      stkmas.getUrlAddr() : stkId;
			return urlAddr;
        } catch (Throwable throwable) {
           
        }
		return null;
    }
	
	/**
	 * Returns null for a blank PLU ID or on any failure; otherwise PLUMAS.URL_ADDR, or the PLU ID
	 * when that is missing or blank.
	 */
	private String getPluImageUrlAddr(String pluId){
	 try {
            if (pluId == null || pluId.trim().length() == 0) {
                return null;
            }
            Plumas plumas;
            String urlAddr;
            plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class, "SELECT * FROM PLUMAS WHERE PLU_ID = ?", Arrays.asList(new Object[]{pluId}));
            // In the fallback, asterisks are removed, so PLU "12*34" with no row gives base name
            // "1234".
            urlAddr = plumas != null
                      && plumas.getUrlAddr() != null
                      &&  plumas.getUrlAddr().trim().length() != 0 ?
                      plumas.getUrlAddr() : pluId.replace("*","");
			return urlAddr;
        } catch (Throwable throwable) {
           
        }
		return null;
	}
}
