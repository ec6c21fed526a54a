/*
 * Renders tree nodes whose user object is an EpAppPrivilege as a label with a translated privilege
 * name and an icon chosen by privilege type. The constructor reads all EP_APP_PRIVILEGE_LANG rows
 * for the home charset and all EP_APP_PRIVILEGE rows once, and keys names by app code and
 * privilege id. Painting only reads that map. Any other node keeps the default rendering.
 */
package com.solrolin.app.role.internal;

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

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        try {
            // The superclass sets up colours and focus first; only text and icon are replaced for
            // qualifying nodes.
            Component defaultComponent = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            if (false == defaultComponent instanceof JLabel) {
                return defaultComponent;
            }
            if (false == (value instanceof DefaultMutableTreeNode)) {
                return defaultComponent;
            }
            // Only DefaultMutableTreeNode values wrapping an EpAppPrivilege reach the custom
            // rendering.
            if (false == (((DefaultMutableTreeNode) value).getUserObject() instanceof EpAppPrivilege)) {
                return defaultComponent;
            }

            JLabel label = (JLabel) defaultComponent;
            EpAppPrivilege epAppPrivilege = (EpAppPrivilege) ((DefaultMutableTreeNode) value).getUserObject();

            // The key joins app code and privilege id with a backspace character, for example
            // "INV" and "P01" give "INV\bP01", matching how the constructor built it.
            String text = appCodePriIdToTextMapping.get(epAppPrivilege.getAppCode() + "\b" + epAppPrivilege.getPriId());
            label.setText(text);
            
            // Privilege type 'P' shows settingIcon; every other type shows packIcon.
            if (epAppPrivilege != null && new Character('P').equals(epAppPrivilege.getPriType())) {
                label.setIcon(settingIcon);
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
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds composite key to display name entries for every loaded EP_APP_PRIVILEGE row.
     */
    private final Map<String, String> appCodePriIdToTextMapping = new HashMap<String, String>();
    private Icon packIcon = null;
    private Icon settingIcon = null;

    /**
     * Loading happens once here. If a query throws, the map stays partly filled and privileges
     * without an entry render with null text.
     */
    public PrivilegeTreeCellRenderer(ApplicationHomeVariable applicationHomeVariable) {
        try {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

            Map<String, String> appCodePriIdToPriNameMapping = new HashMap<String, String>();
            List<EpAppPrivilegeLang> epAppPrivilegeLangs = EpbApplicationUtility.getEntityBeanResultList(
                    EpAppPrivilegeLang.class,
                    "SELECT * FROM EP_APP_PRIVILEGE_LANG WHERE CHARSET = ? ",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeCharset()}));
            for (EpAppPrivilegeLang epAppPrivilegeLang : epAppPrivilegeLangs) {
                // Builds the same composite key as rendering so lookups match; a later row with
                // the same key overwrites an earlier one.
                appCodePriIdToPriNameMapping.put(epAppPrivilegeLang.getAppCode() + "\b" + epAppPrivilegeLang.getPriId(), epAppPrivilegeLang.getPriName());
            }

            List<EpAppPrivilege> epAppPrivileges = EpbApplicationUtility.getEntityBeanResultList(
                    EpAppPrivilege.class,
                    "SELECT * FROM EP_APP_PRIVILEGE ",
                    Collections.emptyList());
            for (EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                String appCode = epAppPrivilege.getAppCode();
                String priId = epAppPrivilege.getPriId();
                // Falls back to the privilege row's own name when no translation exists for the
                // charset.
                String priName = appCodePriIdToPriNameMapping.containsKey(appCode + "\b" + priId) ? appCodePriIdToPriNameMapping.get(appCode + "\b" + priId) : epAppPrivilege.getPriName();

                appCodePriIdToTextMapping.put(appCode + "\b" + priId, priName);
            }
            // Icons are loaded after the maps; an earlier failure leaves them null, so cells show
            // no icon.
            packIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/role/resource/defpack.png"));
            settingIcon = new ImageIcon(ApplicationTreeCellRenderer.class.getResource("/com/solrolin/app/role/resource/defsetting.png"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
