/*
 * Opens the customized import dialog for the "ENQPO" application code. When fired, it builds a
 * home-variable bean from the session's charset, organization, location and user, then shows a
 * CustomizeImportDialog centred on screen. The action counts as enabled only while the current
 * user holds the "BATCHDUEDATE" privilege for "ENQPO" at the current location. Its label, icon and
 * descriptions are set once, from a resource bundle, during construction.
 */
package com.solrolin.app.enqpo;

import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.internal.CustomizeImportDialog;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeImportAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Any Throwable raised while building or showing the dialog is logged rather than passed
        // to the Swing event thread, so a failure only leaves a log entry.
        try {
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode("ENQPO");
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());

            CustomizeImportDialog dialog = new CustomizeImportDialog(applicationHomeVariable);
            // A null reference component centres the dialog on the screen.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    @Override
    public boolean isEnabled() {
        // The privilege is checked on every call rather than cached, so enablement follows the
        // user and location in effect at that moment.
        boolean batchimportPri = BusinessUtility.checkPrivilege(EpbSharedObjects.getUserId(), EpbSharedObjects.getLocId(), "ENQPO", "BATCHDUEDATE");
        if (batchimportPri) {
            return true;
        }
        return false;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        // The tooltip and the long description both reuse the localized name.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
    private static final Log LOG = LogFactory.getLog(CustomizeImportAction.class);
    /**
     * Instance initializers run before the constructor body, so the bundle is ready when the
     * constructor calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqso", BundleControl.getAppBundleControl());

    /**
     * Creates a new instance of CustomizeImportAction
     */
    public CustomizeImportAction(View compoundView) {
        postInit();
    }
}
