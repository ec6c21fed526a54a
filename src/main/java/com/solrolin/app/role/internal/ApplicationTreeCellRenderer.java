/*
 * Renders tree nodes whose user object is an EpAppPack as a label showing a bracketed id/code/name
 * text and an icon chosen by application type. The constructor queries EP_APP, EP_APP_LANG,
 * EP_APP_PACK_LANG and EP_APP_PACK once, builds the per-code text and the code-to-EpApp lookup,
 * and loads two default icons. getTreeCellRendererComponent then only reads those maps, so nothing
 * is queried during painting. Any other node is drawn exactly as DefaultTreeCellRenderer draws it.
 */
package com.solrolin.app.role.internal;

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

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        try {
            // The superclass call comes first so selection colours, font and focus painting are
            // already set on the returned label; the steps below only replace its text and icon.
            Component defaultComponent = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            // Each guard returns the default rendering unchanged, so only a JLabel for a
            // DefaultMutableTreeNode that wraps an EpAppPack gets custom text and icon.
            if (false == defaultComponent instanceof JLabel) {
                return defaultComponent;
            }
            if (false == (value instanceof DefaultMutableTreeNode)) {
                return defaultComponent;
            }
            if (false == (((DefaultMutableTreeNode) value).getUserObject() instanceof EpAppPack)) {
                return defaultComponent;
            }

            JLabel label = (JLabel) defaultComponent;
            EpAppPack epAppPack = (EpAppPack) ((DefaultMutableTreeNode) value).getUserObject();

            // Codes that were not in this pack's EP_APP_PACK rows have no entry, so their text
            // becomes null and the label shows no text.
            label.setText(appCodeToTextMapping.get(epAppPack.getAppCode()));
            EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());            
            // Application types 'J' and 'W' get the shared appIcon; every other type, and a code
            // with no EP_APP row, goes to a per-application image lookup.
            if (epApp != null && (new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                label.setIcon(appIcon);
            } else {
                Icon imageIcon;
                try {
                    // The resource name is the EpApp image URL when non-empty, otherwise the app
                    // code; for example code "C1" with no image URL looks up
                    // "/com/solrolin/app/role/resource/C1.png".
                    URL imgUrl = getClass().getResource("/com/solrolin/app/role/resource/" + ((epApp.getImgUrl() != null && epApp.getImgUrl().length() != 0) ? epApp.getImgUrl() : epApp.getAppCode()) + ".png");
                    // A missing resource, or any throw while building the name (including when no
                    // EpApp exists for the code), leaves the cell with packIcon.
                    imageIcon = (imgUrl == null ? packIcon : new ImageIcon(imgUrl));
                } catch (Throwable throwable) {
                    imageIcon = packIcon;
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
    /**
     * Restricts the EP_APP_PACK and EP_APP_PACK_LANG queries to one pack.
     */
    private final String packId;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the app code to display text entries, filled only by the constructor.
     */
    private final Map<String, String> appCodeToTextMapping = new HashMap<String, String>();
    private final Map<String, EpApp> appCodeToEpAppMapping = new HashMap<String, EpApp>();
    private Icon packIcon = null;
    private Icon appIcon = null;

    /**
     * Everything is loaded here once, so later database changes are not shown. On failure the maps
     * keep whatever was filled before the throw.
     */
    public ApplicationTreeCellRenderer(String packId, ApplicationHomeVariable applicationHomeVariable) {
        this.packId = packId;
        try {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

            List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(
                    EpApp.class,
                    "SELECT * FROM EP_APP ",
                    Collections.emptyList());
            for (EpApp epApp : epApps) {
                appCodeToEpAppMapping.put(epApp.getAppCode(), epApp);
            }

            // EP_APP_PACK_LANG rows are put after EP_APP_LANG rows, so a pack-specific name
            // overrides the generic name for the same app id.
            Map<String, String> appIdToAppNameMapping = new HashMap<String, String>();
            List<EpAppLang> epAppLangs = EpbApplicationUtility.getEntityBeanResultList(
                    EpAppLang.class,
                    "SELECT * FROM EP_APP_LANG WHERE CHARSET = ? ",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeCharset()}));
            for (EpAppLang epAppLang : epAppLangs) {
                appIdToAppNameMapping.put(epAppLang.getAppId(), epAppLang.getAppName());
            }

            List<EpAppPackLang> epAppPackLangs = EpbApplicationUtility.getEntityBeanResultList(
                    EpAppPackLang.class,
                    "SELECT * FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND CHARSET = ? ",
                    Arrays.asList(new Object[]{this.packId, this.applicationHomeVariable.getHomeCharset()}));
            for (EpAppPackLang epAppPackLang : epAppPackLangs) {
                appIdToAppNameMapping.put(epAppPackLang.getAppId(), epAppPackLang.getAppName());
            }

            List<EpAppPack> epAppPacks = EpbApplicationUtility.getEntityBeanResultList(
                    EpAppPack.class,
                    "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? ",
                    Arrays.asList(new Object[]{this.packId}));
            for (EpAppPack epAppPack : epAppPacks) {
                String appId = epAppPack.getAppId();
                String appCode = epAppPack.getAppCode();
                // With no translated name for the app id, the pack row's own name is used.
                String appName = appIdToAppNameMapping.containsKey(appId) ? appIdToAppNameMapping.get(appId) : epAppPack.getAppName();
                String text;
                
                EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());                
                // Uses the same type test as rendering, so the code appears in the text exactly
                // for apps drawn with appIcon. For example, id "A1", code "C1", name "Stock", type
                // 'J' gives "[A1] [C1] [Stock]"; other types give "[A1] [Stock]".
                if (epApp != null && (new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                    text = "[" + appId + "] [" + appCode + "] [" + appName + "]";
                } else {
                    text = "[" + appId + "] [" + appName + "]";
                }
                appCodeToTextMapping.put(appCode, text);
            }
            // The icons are loaded last, so if an earlier step throws they stay null and cells are
            // drawn without icons.
            packIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/role/resource/defpack.png"));
            appIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/role/resource/defapp.png"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
