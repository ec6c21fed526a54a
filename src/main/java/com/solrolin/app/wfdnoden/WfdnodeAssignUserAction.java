/*
 * Single-select action that reassigns a workflow node. It opens AssignUserDialog prefilled with
 * the node's remark and, on OK, sends the node key, the acting user, the chosen user and the
 * remark to the assign web service, then reloads the selection. Cancel sends nothing. A null reply
 * or a non-"OK" message id is reported, and the view is left as it is.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.WfdNode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Hands the selected workflow node to another user: the user and a remark are asked for, the server
 * assigns the node and the view reloads it.
 */
public class WfdnodeAssignUserAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("wfdnoden", BundleControl.getAppBundleControl());

    public WfdnodeAssignUserAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_ASSIGN_USER"));
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        // Non-node beans and unsaved nodes (null recKey) are dropped before any dialog appears.
        if (!(bean instanceof WfdNode) || applicationHome == null || ((WfdNode) bean).getRecKey() == null) {
            return;
        }
        final WfdNode wfdNode = (WfdNode) bean;
        final AssignUserDialog dialog = new AssignUserDialog(new ApplicationHomeVariable(applicationHome));
        // The dialog starts from the stored remark, and whatever text is left in it when OK is
        // pressed is what gets sent.
        dialog.setRemark(wfdNode.getRemark());
        // Blocks here until OK, Cancel or close, because the dialog is modal.
        dialog.setVisible(true);
        // The OK flag is set only alongside a non-blank id, so past this check dialog.getUserId()
        // is non-null and trimmed.
        if (!dialog.isOkButtonClicked()) {
            return;
        }
        // The home's user id is the acting user and dialog.getUserId() is the new assignee, passed
        // in that order.
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeAssignUserToNode(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(),
                wfdNode.getRecKey().toString(), applicationHome.getUserId(), dialog.getUserId(), dialog.getRemark());
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_ERR_TALK_WS"));
            return;
        }
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        super.reselect();
    }
}
