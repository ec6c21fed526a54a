/*
 * Displays one image in a centred label, taken from a row of the block it listens to. The block's
 * image locator turns the row into a file, which is loaded and scaled down to fit the panel, and a
 * resize rescales the same image. The image comes from the first row added while none is shown, or
 * from a modified row at index 0. It is cleared when the block is initiated or cleared.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the image of the first row of a block, as found by the block's image locator, scaled to
 * fit the view. An empty block or a row without image shows nothing.
 */
class ImageView extends View implements BlockListener {

    private static final Log LOG = LogFactory.getLog(ImageView.class);

    private final Block block;
    private final JLabel imageLabel = new JLabel();
    private Image image;

    public ImageView(Block block) {
        this.block = block;
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(200, 200));
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        imageLabel.setVerticalAlignment(SwingConstants.CENTER);
        add(imageLabel, BorderLayout.CENTER);
        // Rescales on every resize, since the fit depends on the current panel size.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                showImage();
            }
        });
        this.block.addBlockListener(this);
    }

    @Override
    public void cleanup() {
        block.removeBlockListener(this);
        image = null;
        imageLabel.setIcon(null);
        removeAll();
    }

    public void blockInitiated(Block source) {
        setImage(null);
    }

    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // Only the first row of a batch is used, and only while no image is shown, so later
        // batches leave an existing image alone.
        if (image == null && increasedObjects != null && increasedObjects.length > 0) {
            setImage(locateImage(increasedObjects[0]));
        }
    }

    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }

    public void blockDataExhausted(Block source) {
    }

    public void blockDataTruncated(Block source) {
    }

    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // Only a change to row 0 replaces the image; a null modified object leaves the current
        // one.
        if (index == 0 && modifiedObject != null) {
            setImage(locateImage(modifiedObject));
        }
    }

    public void blockCleared(Block source) {
        setImage(null);
    }

    private Image locateImage(Object rowData) {
        final ImageLocator imageLocator = block.getImageLocator();
        if (imageLocator == null || rowData == null) {
            return null;
        }
        try {
            final File imageFile = imageLocator.getImageFile(rowData);
            if (imageFile == null || !imageFile.exists()) {
                return null;
            }
            return new ImageIcon(imageFile.getAbsolutePath()).getImage();
        } catch (Throwable thrown) {
            LOG.error("error locating image", thrown);
            return null;
        }
    }

    private void setImage(Image image) {
        this.image = image;
        showImage();
    }

    private void showImage() {
        if (image == null) {
            imageLabel.setIcon(null);
            return;
        }
        final int imageWidth = image.getWidth(null);
        final int imageHeight = image.getHeight(null);
        // Kept at least 1 so that a panel not yet laid out (size 0) still yields a positive scale.
        final int width = Math.max(1, getWidth());
        final int height = Math.max(1, getHeight());
        // A width or height of -1 means the image is not yet loaded, so it is shown unscaled.
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageLabel.setIcon(new ImageIcon(image));
            return;
        }
        // Fits the image inside the panel but never enlarges it: an 800x400 image in a 200x200
        // panel gives scale min(1, 0.25, 0.5) = 0.25, which is 200x100.
        final double scale = Math.min(1.0, Math.min((double) width / imageWidth, (double) height / imageHeight));
        final int scaledWidth = Math.max(1, (int) (imageWidth * scale));
        final int scaledHeight = Math.max(1, (int) (imageHeight * scale));
        imageLabel.setIcon(new ImageIcon(image.getScaledInstance(scaledWidth, scaledHeight, Image.SCALE_SMOOTH)));
    }
}
