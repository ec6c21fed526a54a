/*
 * Provides the action that opens the stock-level import view through
 * InvStoreAttrImportStkLevelView.showDialog. It passes along the application properties given at
 * construction and the per-user UI properties for STORELEVEL, which are loaded each time the
 * action fires.
 */
package com.solrolin.app.storelevel;

import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrImportMinAction extends AbstractAction {

    public InvStoreAttrImportMinAction(Block ownerBlock, ApplicationHome applicationHome, Properties appProperties) {
        this.applicationHome = applicationHome;
        this.appProperties = appProperties;
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // UI properties are reloaded on every click, keyed by the current user id, with an
            // empty string used when no user id is set. Any failure here or in the dialog is
            // logged, not rethrown.
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("STORELEVEL", (EpbSharedObjects.getUserId() == null) ? "" : EpbSharedObjects.getUserId());
            InvStoreAttrImportStkLevelView.showDialog(applicationHome, appProperties, uiProperties);
        } catch (Throwable throwable) {
            LOG.error("error importing", throwable);
        }
    }

    /**
     * Labels the action with the ACTION_IMPORT_MIN text from the storelevel bundle.
     */
    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_IMPORT_MIN"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(InvStoreAttrImportMinAction.class);
    private final ApplicationHome applicationHome;
    private final Properties appProperties;
}
