/*
 * A single-selection action on SaexgMas rows. act opens SaexgBatchPostDlg for the record key,
 * waits for the dialog, then reloads the block. furtherCheckEnabled lets the framework enable the
 * action only for rows with a positive recKey.
 */
package com.solrolin.app.saexgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SaexgMas;
import com.solrolin.app.saexgn.upload.SaexgBatchPostDlg;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Posts the lines of the selected, saved sales export to the transfer service, showing the
 * progress in the batch post dialog.
 */
public class BatchpostAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(BatchpostAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("saexgn", BundleControl.getAppBundleControl());

    public BatchpostAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_POST"));
    }

    @Override
    public void act(final Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Nothing happens without an application home, a SaexgMas bean or a record key.
            if (applicationHome == null || !(bean instanceof SaexgMas) || ((SaexgMas) bean).getRecKey() == null) {
                return;
            }
            final SaexgBatchPostDlg dialog = new SaexgBatchPostDlg(((SaexgMas) bean).getRecKey());
            dialog.setTitle((String) getValue(Action.NAME));
            dialog.setModal(true);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // The dialog is modal, so the block is reloaded only after it closes, which picks up
            // anything the dialog changed.
            super.reLoadCurrentBlockData();
        } catch (Throwable throwable) {
            // Any failure, whether building the dialog or reloading, is only logged.
            LOG.error("error posting", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        // A zero or negative recKey disables the action, as does a row that has no recKey yet.
        return bean instanceof SaexgMas && ((SaexgMas) bean).getRecKey() != null && ((SaexgMas) bean).getRecKey().signum() > 0;
    }
}
