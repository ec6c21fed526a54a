/*
 * Launches the transfer dialog for one Pklmas header and reloads the header once the dialog ends
 * without being cancelled. update stops while the compound view holds uncommitted edits. It then
 * passes the header's recKey, docId, srcCode, ourRef and custId to PklTransferDialog by name,
 * together with the home settings. furtherCheckEnabled enables the action only for Pklmas beans
 * whose recKey is positive.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Pklmas;
import com.solrolin.app.pkln.ui.PklTransferDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens the scan-and-transfer dialog for the selected, saved packing list: the dialog reads the
 * source document (application, our reference and customer of the packing list) and writes the
 * packed lines; the packing list is loaded again afterwards.
 */
class PklTransferAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(PklTransferAction.class);
    /**
     * Supplies both the action's display name and the text of the commit-first message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());

    PklTransferAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_PKL_TRANSFER"));
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // This check runs before the bean is read, so the dialog never starts from a header
            // with unsaved edits. The message box uses the action's own name as its title.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final Pklmas pklmas = (Pklmas) beanCopyToUpdate;
            // Each key carries one header field to the dialog, keyed by name. A null field is
            // still put into the map under its key.
            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", pklmas.getRecKey());
            parameters.put("DOC_ID", pklmas.getDocId());
            parameters.put("SRC_APP_CODE", pklmas.getSrcCode());
            parameters.put("OUR_REF", pklmas.getOurRef());
            parameters.put("CUST_ID", pklmas.getCustId());
            final PklTransferDialog dialog = new PklTransferDialog(new ApplicationHomeVariable(getApplicationHome()), parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // A cancelled dialog leaves the selection as it is. Any other outcome reselects, so
            // rows written by the dialog become visible.
            if (!dialog.isCancelled()) {
                super.reselect();
            }
        } catch (Throwable throwable) {
            LOG.error("error transferring", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        if (!(bean instanceof Pklmas)) {
            return false;
        }
        final BigDecimal recKey = ((Pklmas) bean).getRecKey();
        // signum() > 0 turns away null, zero and negative keys. For example, 0 and -1 leave the
        // action disabled, while 15 enables it.
        return recKey != null && recKey.signum() > 0;
    }
}
