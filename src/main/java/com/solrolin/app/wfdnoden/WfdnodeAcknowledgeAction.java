/*
 * Single-select action that sends the selected node's record key to the acknowledge web service,
 * together with the home charset, site number, user and location. On an "OK" reply it re-selects
 * the block. A null reply is shown as a service error, and any other message id is shown
 * formatted; in both cases the view is not reloaded.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.WfdNode;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Acknowledges the selected workflow node for the user on the server (the node is taken up), then
 * reloads it.
 */
public class WfdnodeAcknowledgeAction extends SingleSelectAction {

    /**
     * Labels and messages come from the wfdnoden bundle, which the other node actions also use.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfdnoden", BundleControl.getAppBundleControl());

    public WfdnodeAcknowledgeAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_ACKNOWLEDGE"));
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        // Non-node selections, a missing home and unsaved nodes (null recKey) are ignored with no
        // message.
        if (!(bean instanceof WfdNode) || applicationHome == null || ((WfdNode) bean).getRecKey() == null) {
            return;
        }
        // The record key is sent as text, and the server identifies the acting user from the
        // home's user id.
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeAcknowledgeNode(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(),
                ((WfdNode) bean).getRecKey().toString(), applicationHome.getUserId(), applicationHome.getLocId());
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_ERR_TALK_WS"));
            return;
        }
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // Reloads the selection so that status changes made by the server appear in the view.
        super.reselect();
    }
}
