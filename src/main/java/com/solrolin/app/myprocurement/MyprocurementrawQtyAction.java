/*
 * Runs a server-side action from the procurement screen and then reloads the enquiry view. After
 * the user confirms, it calls the document logic web service with action RAWQTY for the current
 * application and user. It checks the response in three stages: unreachable or negative, a message
 * other than OK, and success. On success only, it queries the view again, restricted to the home
 * org. All dialogs use the action's label as their title, and any failure is logged, not raised.
 */
package com.solrolin.app.myprocurement;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Takes the suggested replenishment quantities of the procurement worktable as the confirmed
 * ones: the application server runs the RAWQTY action of the application, and the list is loaded
 * again for the home organisation.
 */
class MyprocurementrawQtyAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(MyprocurementrawQtyAction.class);
    /**
     * All labels and messages come from the myprocurement bundle, loaded through the application's
     * bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());
    private final View clientEnquiryView;
    private final Block procurementBlock;

    MyprocurementrawQtyAction(View clientEnquiryView, Block procurementBlock) {
        this.clientEnquiryView = clientEnquiryView;
        this.procurementBlock = procurementBlock;
        // The NAME value is the button label and is read back later as the title of every dialog.
        putValue(Action.NAME, bundle.getString("ACTION_RAW_QTY"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Without an application home in the block's contexts there is no user, app code or
            // org to send, so the action does nothing and shows nothing.
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(procurementBlock.getValueContexts());
            if (applicationHome == null) {
                return;
            }
            // A null parent centres the dialog on the screen; closing it counts as not YES, so
            // nothing is sent.
            final int choice = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_RAW_QTY"), (String) getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != choice) {
                return;
            }
            // The call passes the charset, site number, user id and app code from the session, the
            // fixed values ACTION and RAWQTY, and null for the remaining arguments.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), "0", null, applicationHome.getUserId(),
                    applicationHome.getAppCode(), "ACTION", "RAWQTY", null, null, null);
            // Either no response or a negative one gives the same generic error message, without
            // the server's details.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // A positive response can still carry a msgID other than OK; the formatted server
            // message is then shown, and the view is not reloaded.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // The view is reloaded only after success, with one criterion orgId = the home org id,
            // so rows of other orgs do not appear.
            final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            final CriteriaItem orgIdItem = new CriteriaItem("orgId", String.class);
            orgIdItem.setKeyWord("=");
            orgIdItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdItem);
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable throwable) {
            // Any exception or error is only logged, so the user sees no message for it.
            LOG.error("error acting", throwable);
        }
    }
}
