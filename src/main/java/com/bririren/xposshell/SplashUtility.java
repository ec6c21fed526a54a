/*
 * Draws loading text and a progress bar onto the JVM's startup splash image. show() fetches the
 * splash screen into a static field, update() repaints it, and dismiss() closes it and clears the
 * field. When no splash screen exists, update() and dismiss() only log and return, so all three
 * are safe to call in any order.
 */
package com.bririren.xposshell;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SplashScreen;

import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SplashUtility {

    private static final Log LOG = LogFactory.getLog(SplashUtility.class);
    private static final int IMAGE_WIDTH = 450;
    private static final int IMAGE_HEIGHT = 320;
    private static final int TEXT_OFFSET = 10;
    private static final int BAR_HEIGHT = 3;
    private static final Font TEXT_FONT = UIManager.getDefaults().getFont("Label.font").deriveFont(Font.PLAIN, 10);
    private static final Color TEXT_COLOR = Color.WHITE;
    private static final Color BAR_COLOR = new Color(237, 28, 36);
    /**
     * Shared by all three methods; null before show() and after dismiss().
     */
    private static SplashScreen sharedSplashScreen;

    public static void show() {
        sharedSplashScreen = SplashScreen.getSplashScreen();

        if (sharedSplashScreen == null) {
            LOG.debug("can not get splash screen");
        }
    }

    public static void update(String text, int currentStep, int totalStep) {
        if (sharedSplashScreen == null) {
            LOG.debug("no splash screen to update");
            return;
        }

        Graphics2D graphics2D = sharedSplashScreen.createGraphics();

        if (graphics2D == null) {
            LOG.debug("can not create graphics");
            return;
        }

        // clear everything above the progress bar
        graphics2D.setComposite(AlphaComposite.Clear);
        // The Clear composite makes everything above the bar strip transparent, which removes the
        // previous text; the bar strip is not cleared, so each call paints over the bar from
        // earlier calls.
        graphics2D.fillRect(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT - BAR_HEIGHT);
        graphics2D.setPaintMode();

        graphics2D.setColor(TEXT_COLOR);
        graphics2D.setFont(TEXT_FONT);
        graphics2D.drawString(text, TEXT_OFFSET, IMAGE_HEIGHT - TEXT_OFFSET);

        // For step 3 of 4 this gives 0.75, so the bar is 450 * 0.75 = 337.5, truncated to 337
        // pixels wide, drawn from y 317 with height 3.
        double percentage = (currentStep + 0.0) / totalStep;
        int width = (int) (IMAGE_WIDTH * percentage);

        graphics2D.setColor(BAR_COLOR);
        graphics2D.fillRect(0, IMAGE_HEIGHT - BAR_HEIGHT, width, BAR_HEIGHT);

        sharedSplashScreen.update();
    }

    public static void dismiss() {
        if (sharedSplashScreen == null) {
            LOG.debug("no splash screen to close");
            return;
        }

        sharedSplashScreen.close();
        // Clearing the field makes later update() and dismiss() calls log and return instead of
        // touching a closed splash.
        sharedSplashScreen = null;
    }
}
