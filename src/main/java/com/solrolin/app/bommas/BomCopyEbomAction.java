/*
 * Opens BomCopyEbomView as a modal dialog for the user who holds the "NEW" privilege. When the
 * view was not cancelled, the given block reloads its data. Unlike the single-select actions, it
 * needs no selected row: the application home and block are handed in at construction and kept for
 * every invocation.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Turns an engineering BOM into a production BOM: the user picks the engineering BOM in
 * BomCopyEbomView, which has the server copy it and brings the result into the local database;
 * the block is then searched again.
 */
public class BomCopyEbomAction extends AbstractAction {

    /**
     * Invoked by Swing with the event; the event itself is not read.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // A denied privilege is the only case shown to the user; the dialog is never opened
            // then.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "NEW")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVELEGE_COPY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            BomCopyEbomView bomCopyEbomView = new BomCopyEbomView(applicationHome);
            View.showDialog(bomCopyEbomView, (String) getValue(Action.NAME));
            // On cancel the block is left as it was, so no query is run for nothing.
            if (!bomCopyEbomView.isCancelled()) {
                block.loadData();
            }
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COPY_EBOM"));
    }

    private static final Log LOG = LogFactory.getLog(BomCopyEbomAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * The block whose loadData is called after a successful copy; it is fixed for the life of the
     * action.
     */
    private final Block block;

    public BomCopyEbomAction(ApplicationHome applicationHome, Block block) {
        this.applicationHome = applicationHome;
        this.block = block;
        postInit();
    }
}
