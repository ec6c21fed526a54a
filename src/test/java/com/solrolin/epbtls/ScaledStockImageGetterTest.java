package com.solrolin.epbtls;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bririren.xposshell.Shell;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** The stock picture of an enquiry's picture label. */
class ScaledStockImageGetterTest {

    /** A label not laid out yet (0 x 0) still gets the item's picture. */
    @Test
    void labelNotLaidOutYetGetsThePicture() throws Exception {
        Shell.launch();
        File folder = new File(EpbSharedObjects.getApplicationLaunchPath(), "picture");
        folder.mkdirs();
        File picture = new File(folder, "POS-TEA.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        try {
            assertNotNull(EpbApplicationUtility.getScaledStockImage("POS-TEA", new JLabel()));
        } finally {
            picture.delete();
        }
    }
}
