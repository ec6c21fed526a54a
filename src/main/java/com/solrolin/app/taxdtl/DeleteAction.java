/*
 * Deletes one Taxdtl row. act checks the bean and home, asks for confirmation, and calls the
 * delete web service with the row's recKey. It reports any failure and reloads the block only when
 * the service answers OK.
 */
package com.solrolin.app.taxdtl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Taxdtl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Deletes the selected tax detail row on the server after the user confirms (DELETE privilege is
 * checked by the server), then reloads the enquiry.
 */
public class DeleteAction extends SingleSelectAction {

    /**
     * Labels and messages come from the taxdtl bundle, loaded through the application's bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());

    public DeleteAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_DELETE"));
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        // Returns quietly for a non-Taxdtl bean, a missing home or a row without recKey, because
        // the service call needs the key as text.
        if (!(bean instanceof Taxdtl) || applicationHome == null || ((Taxdtl) bean).getRecKey() == null) {
            return;
        }
        // Any answer other than Yes, including closing the dialog, cancels the delete.
        if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DELETE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION)) {
            return;
        }
        // The key is sent as its toString text, together with the charset, site number and user
        // id, under the TAXDTL name.
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDelete(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(),
                applicationHome.getUserId(), "TAXDTL", ((Taxdtl) bean).getRecKey().toString(), null);
        // A null result is shown as the error for failing to talk to the web service, and nothing
        // is reloaded.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_ERR_TALK_WS"));
            return;
        }
        // Only the msgID "OK" counts as success. Any other reply is formatted and shown, and the
        // block is left as it was.
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // Reloading refreshes the block, so the list is read again after the server-side delete.
        super.reLoadCurrentBlockData();
    }
}
