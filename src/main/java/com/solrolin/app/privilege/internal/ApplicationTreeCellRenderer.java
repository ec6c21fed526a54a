/*
 * Renders application-pack nodes of a Swing tree with a bracketed label and an icon, reading all
 * display data once at construction. The constructor loads every EP_APP row, the localized names
 * for the home charset and this pack's EP_APP_PACK rows, then precomputes one label string per app
 * code. getTreeCellRendererComponent only looks up those strings and apps by the node's app code,
 * so database changes made later are not seen until a new renderer is built. Nodes whose user
 * object is not an EpAppPack keep the default rendering.
 */
package com.solrolin.app.privilege.internal;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPackLang;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ApplicationTreeCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Pack whose EP_APP_PACK and EP_APP_PACK_LANG rows are read; it is fixed for the renderer's
     * lifetime.
     */
    private final String packId;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * App code to finished label text, filled only for apps in this pack, so a code outside the
     * pack yields null text.
     */
    private final Map<String, String> appCodeToTextMapping = new HashMap<>();
    /**
     * Every EP_APP row keyed by app code; it decides both the label format and the icon.
     */
    private final Map<String, EpApp> appCodeToEpAppMapping = new HashMap<>();
    /**
     * Both icons stay null if the constructor fails before it loads them.
     */
    private Icon packIcon = null;
    private Icon appIcon = null;

    public ApplicationTreeCellRenderer(String packId, ApplicationHomeVariable applicationHomeVariable) {
        this.packId = packId;
        // Any failure is logged and shown, leaving the maps filled only up to the failing step.
        try {
            // Only the home charset of this bean is read below, to pick the localized names.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

            List<EpApp> epApps;
            epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class,
                    "SELECT * FROM EP_APP ",
                    Collections.emptyList());
            for (EpApp epApp : epApps) {
                this.appCodeToEpAppMapping.put(epApp.getAppCode(), epApp);
            }

            // Filled in two passes so that pack-specific names, put second, replace the general
            // ones for the same appId; for example 'Sales' from EP_APP_LANG becomes 'Sales (Pack)'
            // if EP_APP_PACK_LANG holds that name.
            Map<String, String> appIdToAppNameMapping = new HashMap<>();
            List<EpAppLang> epAppLangs;
            epAppLangs = EpbApplicationUtility.getEntityBeanResultList(EpAppLang.class,
                    "SELECT * FROM EP_APP_LANG WHERE CHARSET = ? ",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeCharset()}));
            for (EpAppLang epAppLang : epAppLangs) {
                appIdToAppNameMapping.put(epAppLang.getAppId(), epAppLang.getAppName());
            }

            List<EpAppPackLang> epAppPackLangs;
            epAppPackLangs = EpbApplicationUtility.getEntityBeanResultList(EpAppPackLang.class,
                    "SELECT * FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND CHARSET = ? ",
                    Arrays.asList(new Object[]{this.packId, this.applicationHomeVariable.getHomeCharset()}));
            for (EpAppPackLang epAppPackLang : epAppPackLangs) {
                appIdToAppNameMapping.put(epAppPackLang.getAppId(), epAppPackLang.getAppName());
            }

            List<EpAppPack> epAppPacks;
            epAppPacks = EpbApplicationUtility.getEntityBeanResultList(EpAppPack.class,
                    "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? ",
                    Arrays.asList(new Object[]{this.packId}));
            for (EpAppPack epAppPack : epAppPacks) {
                String appId = epAppPack.getAppId();
                String appCode = epAppPack.getAppCode();
                // Falls back to the name stored on the pack row when neither language table has
                // this appId.
                String appName = appIdToAppNameMapping.containsKey(appId) ? appIdToAppNameMapping.get(appId) : epAppPack.getAppName();
                String text;
                EpApp epApp = this.appCodeToEpAppMapping.get(appCode);

                // Apps of type 'J' also show their code: appId 100, code INV and name Inventory
                // give '[100] [INV] [Inventory]', any other type gives '[100] [Inventory]'.
                if ((epApp != null) && new Character('J').equals(epApp.getAppType())) {
                    text = "[" + appId + "] [" + appCode + "] [" + appName + "]";
                } else {
                    text = "[" + appId + "] [" + appName + "]";
                }
                this.appCodeToTextMapping.put(appCode, text);
            }

            this.packIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/privilege/ui/resources/defpack.png"));
            this.appIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/privilege/ui/resources/defapp.png"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus) {
        try {
            // The superclass sets selection colours and the default icon first; the text and icon
            // set below override only those two properties.
            Component defaultComponent = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            // Anything other than a JLabel showing a DefaultMutableTreeNode that wraps an
            // EpAppPack is returned unchanged.
            if (!(defaultComponent instanceof JLabel) || !(value instanceof DefaultMutableTreeNode) || !(((DefaultMutableTreeNode) value).getUserObject() instanceof EpAppPack)) {
                return defaultComponent;
            }

            JLabel label = (JLabel) defaultComponent;
            EpAppPack epAppPack = (EpAppPack) ((DefaultMutableTreeNode) value).getUserObject();
            label.setText(this.appCodeToTextMapping.get(epAppPack.getAppCode()));
            EpApp epApp = this.appCodeToEpAppMapping.get(epAppPack.getAppCode());

            // Uses the same type test as the label format: type 'J' apps get the shared app icon.
            if ((epApp != null) && new Character('J').equals(epApp.getAppType())) {
                label.setIcon(this.appIcon);
            } else {
                Icon imageIcon;
                try {
                    // Looks for resources/<imgUrl>.png, or resources/<appCode>.png when imgUrl is
                    // null or empty; for example code INV with no imgUrl tries INV.png.
                    URL imgUrl = this.getClass().getResource("/com/solrolin/app/privilege/ui/resources/" + (((epApp.getImgUrl() != null) && (epApp.getImgUrl().length() != 0)) ? epApp.getImgUrl() : epApp.getAppCode()) + ".png");
                    // A resource that is not found falls back to packIcon.
                    imageIcon = (imgUrl == null) ? this.packIcon : new ImageIcon(imgUrl);
                } catch (Throwable throwable) {
                    imageIcon = this.packIcon;
                }
                label.setIcon(imageIcon);
            }

            return label;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        }
    }
}
