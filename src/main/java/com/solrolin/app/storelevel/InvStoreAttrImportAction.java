/*
 * Provides the action that opens the custom import dialog, labelled with the ACTION_IMPORT text
 * from the storelevel bundle.
 */
package com.solrolin.app.storelevel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrImportAction extends AbstractAction {

    public InvStoreAttrImportAction(Block ownerBlock, ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // Each invocation builds a new dialog and shows it centred on screen. Any Throwable is
            // logged rather than passed on to the Swing event thread.
            CustomImportDialog importDialog = new CustomImportDialog();
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
        } catch (Throwable throwable) {
            LOG.error("error importing", throwable);
        }
    }

    /**
     * Sets the action's NAME, which Swing uses as the button or menu text.
     */
    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_IMPORT"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(InvStoreAttrImportAction.class);
    private final ApplicationHome applicationHome;
}
