/*
 * Renders privilege nodes of a Swing tree with a localized name and an icon chosen by privilege
 * type. The constructor reads every EP_APP_PRIVILEGE row and the EP_APP_PRIVILEGE_LANG names for
 * the home charset once, storing one display text per app code and privilege id.
 * getTreeCellRendererComponent then only looks up that text for nodes whose user object is an
 * EpAppPrivilege, and leaves all other nodes at the default rendering.
 */
package com.solrolin.app.privilege.internal;

import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpAppPrivilegeLang;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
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

public class PrivilegeTreeCellRenderer extends DefaultTreeCellRenderer {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Keys join app code and privilege id with a '\b' character, so INV and P01 give 'INV\bP01'
     * and two pairs that would merely concatenate to the same string stay apart, unless a code
     * itself contains that character.
     */
    private final Map<String, String> appCodePriIdToTextMapping = new HashMap<>();
    /**
     * Both icons stay null if the constructor fails before it loads them.
     */
    private Icon packIcon = null;
    private Icon settingIcon = null;

    public PrivilegeTreeCellRenderer(ApplicationHomeVariable applicationHomeVariable) {
        // A failure is logged and shown, leaving the text map filled only up to the failing step.
        try {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

            // Localized names for the home charset, keyed the same way as the text map.
            Map<String, String> appCodePriIdToPriNameMapping = new HashMap<>();
            List<EpAppPrivilegeLang> epAppPrivilegeLangs;
            epAppPrivilegeLangs = EpbApplicationUtility.getEntityBeanResultList(EpAppPrivilegeLang.class,
                    "SELECT * FROM EP_APP_PRIVILEGE_LANG WHERE CHARSET = ? ",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeCharset()}));
            for (EpAppPrivilegeLang epAppPrivilegeLang : epAppPrivilegeLangs) {
                appCodePriIdToPriNameMapping.put(epAppPrivilegeLang.getAppCode() + '\b' + epAppPrivilegeLang.getPriId(), epAppPrivilegeLang.getPriName());
            }

            List<EpAppPrivilege> epAppPrivileges;
            epAppPrivileges = EpbApplicationUtility.getEntityBeanResultList(EpAppPrivilege.class,
                    "SELECT * FROM EP_APP_PRIVILEGE ",
                    Collections.emptyList());
            for (EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                String appCode = epAppPrivilege.getAppCode();
                String priId = epAppPrivilege.getPriId();
                // The localized name wins; without one, the name stored on the privilege row is
                // used.
                String priName = appCodePriIdToPriNameMapping.containsKey(appCode + '\b' + priId) ? appCodePriIdToPriNameMapping.get(appCode + '\b' + priId) : epAppPrivilege.getPriName();
                String text = priName;
                this.appCodePriIdToTextMapping.put(appCode + '\b' + priId, text);
            }

            // Absolute resource paths resolved from the classpath root, the same folder
            // ApplicationTreeCellRenderer uses.
            this.packIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/privilege/ui/resources/defpack.png"));
            this.settingIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/privilege/ui/resources/defsetting.png"));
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
            // Superclass rendering comes first so the text and icon set below override its
            // defaults.
            Component defaultComponent = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            // Only a JLabel for a DefaultMutableTreeNode wrapping an EpAppPrivilege is customized.
            if (!(defaultComponent instanceof JLabel) || !(value instanceof DefaultMutableTreeNode) || !(((DefaultMutableTreeNode) value).getUserObject() instanceof EpAppPrivilege)) {
                return defaultComponent;
            }

            JLabel label = (JLabel) defaultComponent;
            EpAppPrivilege epAppPrivilege = (EpAppPrivilege) ((DefaultMutableTreeNode) value).getUserObject();
            // A privilege that was not in EP_APP_PRIVILEGE at construction gets null text.
            String text = this.appCodePriIdToTextMapping.get(epAppPrivilege.getAppCode() + '\b' + epAppPrivilege.getPriId());
            label.setText(text);

            // Type 'P' privileges show the setting icon; every other type shows the pack icon.
            if ((epAppPrivilege != null) && new Character('P').equals(epAppPrivilege.getPriType())) {
                label.setIcon(this.settingIcon);
            } else {
                label.setIcon(packIcon);
            }

            return label;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        }
    }
}
