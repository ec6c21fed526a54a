/*
 * Opens a creator dialog for another application and hands one property of the newly created
 * object to the subclass. Subclasses name the creator application, the parent view and the
 * property, and they receive the result in afterExecCreate; the constructor only sets the action's
 * title and icon. Each run borrows an application from ApplicationPool and closes it in finally,
 * whatever the outcome.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.PropertyUtils;

public abstract class CreatorAction extends AbstractAction {

    public CreatorAction(final ApplicationHome applicationHome, final String actionTitle) {
        this.applicationHome = applicationHome;
        this.actionTitle = actionTitle;
        postInit();
    }

    public abstract void afterExecCreate(final Object[] selectedValues);

    public abstract View setupParentView();

    public abstract String setupCreatorAppCode();

    public abstract String setupSelectedFieldName();

    /**
     * The creator block's value context moves from the creator's own home to this action's home.
     * In the merged config, keys from the current application's user config override the creator's
     * config because they are added second.
     */
    public void actionPerformed(ActionEvent e) {
        Application creatorApplication = null;
        try {
            creatorApplication = ApplicationPool.getInstance().getCreatorApplication(setupCreatorAppCode(), applicationHome, null);
            if (creatorApplication == null) {
                return;
            }
            final Block creatorBlock = ((Creator) creatorApplication).getCreatorBlock();
            creatorBlock.removeValueContext(creatorApplication.getApplicationHome());
            creatorBlock.addValueContext(applicationHome);
            Properties creatorAppConfig = ConfigUtility.loadAppConfig(creatorApplication, false);
            Properties currentAppUserConfig = ConfigUtility.loadAppUserConfig(applicationHome.getAppCode(), applicationHome.getUserId());
            Properties config = new Properties();
            config.putAll(creatorAppConfig);
            config.putAll(currentAppUserConfig);
            creatorAppConfig.clear();
            currentAppUserConfig.clear();
            Object createdObject = CreatorView.showCreatorDialog(setupParentView(), (String) getValue(NAME), creatorBlock, config);
            config.clear();
            // Null means nothing was created, so the subclass is not called; the same holds for a
            // null property value.
            if (createdObject == null) {
                return;
            }
            Object selectedValue = PropertyUtils.getProperty(createdObject, setupSelectedFieldName());
            if (selectedValue == null) {
                return;
            }
            // Wrapped in a one-element array to fit afterExecCreate's parameter.
            Object[] selectedValues = new Object[]{selectedValue};
            afterExecCreate(selectedValues);
        } catch (Throwable ex) {
            LOG.error("Failed to exec actionPerformed", ex);
        } finally {
            if (creatorApplication != null) {
                creatorApplication.close(0);
            }
        }
    }

    private void postInit() {
        putValue(NAME, actionTitle);
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16_3.png")));
    }
    private final static org.apache.commons.logging.Log LOG = org.apache.commons.logging.LogFactory.getLog(CreatorAction.class);

    private final ApplicationHome applicationHome;
    private final String actionTitle;
}
