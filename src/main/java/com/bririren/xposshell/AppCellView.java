/*
 * Renders one application entry as a horizontal strip: a status bar, a type icon, the app id and
 * code over its name, and a favourite star. The constructor resolves the pack id once, builds the
 * labels, then makes the id and code labels bold. Each call to setup overwrites the text, colours,
 * opacity, star and icon from the given entry and selection flag. Because setup sets every varying
 * property on every call, a single instance can be refilled for different entries.
 */
package com.bririren.xposshell;

import com.bririren.framework.ApplicationHome;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class AppCellView extends javax.swing.JPanel {

    private static final Log LOG = LogFactory.getLog(AppCellView.class);
    /**
     * Compared by equals with the entry's app type to pick the group icons over the document and
     * app icons.
     */
    private static final Character APP_TYPE_G = new Character('G');
    private static final Color FOREGROUND_SELECTED = Color.WHITE;
    private static final Color FOREGROUND_UNSELECTED = Color.BLACK;
    /**
     * Applied as the panel background on every setup call, but painted only when setup makes the
     * panel opaque, which happens just for selected entries.
     */
    private static final Color BACKGROUND_SELECTED = new Color(0, 162, 232);
    /**
     * Fills the narrow status strip when the application pool already holds an application with
     * this entry's code.
     */
    private static final Color BACKGROUND_ACTIVE = new Color(255, 201, 14);
    private static final String IMG_URL_DOCUMENT = "document";
    /**
     * The icons are loaded once, when the class initialises, and are shared by every instance.
     */
    private static final Icon ICON_DOCUMENT = new javax.swing.ImageIcon(AppCellView.class.getResource("/com/bririren/xposshell/resource/document32.png"));
    private static final Icon ICON_APP = new javax.swing.ImageIcon(AppCellView.class.getResource("/com/bririren/xposshell/resource/app32.png"));
    private static final Icon ICON_FOLDER = new javax.swing.ImageIcon(AppCellView.class.getResource("/com/bririren/xposshell/resource/folder32_3.png"));
    private static final Icon ICON_FAVORITE = new javax.swing.ImageIcon(AppCellView.class.getResource("/com/bririren/xposshell/resource/fav16.png"));
    private static final Icon ICON_090 = new javax.swing.ImageIcon(AppCellView.class.getResource("/com/bririren/xposshell/resource/retail32.png"));
    private static final String APP_CODE_090 = "090";
    private final ApplicationHome clientApplicationHome;
    /**
     * Resolved once in the constructor from the application home and reused in each favourite
     * lookup in setup.
     */
    private final String packId;

    AppCellView(com.bririren.framework.ApplicationHome clientApplicationHome) {
        this.clientApplicationHome = clientApplicationHome;
        // Read before the labels are built; setup needs it for the favourite check.
        this.packId = com.bririren.persistence.utl.BusinessUtility.getPackId(this.clientApplicationHome);
        initComponents();
        // Runs after initComponents because it derives fonts from labels that exist only once
        // initComponents has created them.
        postInit();
    }

    public void cleanup() {
    }

    /**
     * Reads the id, code and name from the entry and colours all three labels white when selected
     * or black otherwise. It shows the star only when the shell reports this entry as a favourite
     * for the pack and user. The icon is chosen in two steps: entries of the 'G' type get the
     * retail icon for code "090" and the folder icon for any other code. All other entries get the
     * document icon when their image url is exactly "document" and the app icon otherwise.
     */
    public void setup(com.bririren.pst.entity.EpApp epApp, boolean isSelected) {
        this.appIdLabel.setText(epApp.getAppId());
        this.appCodeLabel.setText(epApp.getAppCode());
        this.appNameLabel.setText(epApp.getAppName());
        // Hides the code when it repeats the id, so an entry with id "SALES" and code "SALES"
        // shows "SALES" only once.
        if (this.appIdLabel.getText().equals(this.appCodeLabel.getText())) {
            this.appCodeLabel.setText(null);
        }
        this.appIdLabel.setForeground(isSelected ? FOREGROUND_SELECTED : FOREGROUND_UNSELECTED);
        this.appCodeLabel.setForeground(isSelected ? FOREGROUND_SELECTED : FOREGROUND_UNSELECTED);
        this.appNameLabel.setForeground(isSelected ? FOREGROUND_SELECTED : FOREGROUND_UNSELECTED);
        // Opacity is what shows or hides the selection background; the colour itself is the same
        // for every entry.
        setOpaque(isSelected);
        setBackground(BACKGROUND_SELECTED);
        this.favoriteLabel.setIcon(ShellUtility.getInstance().isFavoriteApp(packId, epApp, clientApplicationHome.getUserId()) ? ICON_FAVORITE : null);

        // The strip keeps the active colour as its background; opacity alone decides whether it is
        // painted, so non-running entries show no strip.
        if (com.bririren.framework.ApplicationPool.getInstance().containsApplication(epApp.getAppCode())) {
            this.statusLabel.setOpaque(true);
            this.statusLabel.setBackground(BACKGROUND_ACTIVE);
        } else {
            this.statusLabel.setOpaque(false);
        }

        if (APP_TYPE_G.equals(epApp.getAppType())) {
            final String appCode = epApp.getAppCode();
            if (APP_CODE_090.equals(appCode)) {
                this.iconLabel.setIcon(ICON_090);
            } else {
                this.iconLabel.setIcon(ICON_FOLDER);
            }
        } else {
            final String imgUrl = epApp.getImgUrl();
            if (IMG_URL_DOCUMENT.equals(imgUrl)) {
                this.iconLabel.setIcon(ICON_DOCUMENT);
            } else {
                this.iconLabel.setIcon(ICON_APP);
            }
        }
    }

    private void postInit() {
        // Bolding is derived from the current label font, so the size and family set by the look
        // and feel are kept.
        this.appIdLabel.setFont(this.appIdLabel.getFont().deriveFont(Font.BOLD));
        this.appCodeLabel.setFont(this.appCodeLabel.getFont().deriveFont(Font.BOLD));
    }

    /**
     * Builds the labels with placeholder text and icons that setup later replaces. Horizontally
     * the layout runs: a status strip fixed at 6 pixels wide, the icon, a column holding the id
     * and code side by side above the name, then the star at the right. The code and name stretch
     * to absorb spare width. Vertically the id and code are centred on one row, the name sits
     * below, and a 6-pixel gap pads the top and bottom. The icon, strip and star stretch to the
     * full height.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        iconLabel = new javax.swing.JLabel();
        appIdLabel = new javax.swing.JLabel();
        appCodeLabel = new javax.swing.JLabel();
        appNameLabel = new javax.swing.JLabel();
        favoriteLabel = new javax.swing.JLabel();
        statusLabel = new javax.swing.JLabel();

        // Starts transparent; setup switches opacity on only for a selected entry.
        setOpaque(false);

        iconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/app32.png"))); // NOI18N

        appIdLabel.setText("[APP ID]");

        appCodeLabel.setText("[APP CODE]");

        appNameLabel.setText("[APP NAME]");

        favoriteLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/fav16.png"))); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 6, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(iconLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(appIdLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(appCodeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(appNameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(favoriteLabel)
                .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(iconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(appIdLabel)
                    .addComponent(appCodeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(appNameLabel)
                .addGap(6, 6, 6))
            .addComponent(statusLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(favoriteLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel appCodeLabel;
    private javax.swing.JLabel appIdLabel;
    private javax.swing.JLabel appNameLabel;
    private javax.swing.JLabel favoriteLabel;
    private javax.swing.JLabel iconLabel;
    private javax.swing.JLabel statusLabel;
    // End of variables declaration//GEN-END:variables
}
