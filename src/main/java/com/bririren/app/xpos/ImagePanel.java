/*
 * Full-screen panel that stretches one background image over its whole area, loading it from the
 * local picture folder under the name "backgroup-" followed by the configured interface setting.
 */
package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.XposGlobal;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImagePanel extends JPanel {

    final String interfaceSeriesSuffix = "-" + XposGlobal.xposlogic.xposSetting.appSettingPosInterface;
    final ImageIcon icon = IconUtil.getLocalPathComponentIcon("backgroup" + interfaceSeriesSuffix);
    /**
     * Null when no picture file matched, in which case paintComponent paints only the default
     * background.
     */
    Image im = (icon == null ? null : icon.getImage());

    public ImagePanel() {
        int scrWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int scrHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

        this.setSize(scrWidth, scrHeight);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (im == null) {
            return;
        }
        // Scales the image to the current panel size on every paint, so it fills the panel
        // whatever its original dimensions.
        g.drawImage(im, 0, 0, getWidth(), getHeight(), this);
    }
}
