/*
 * After a yes/no confirmation, asks the common web service to run a PURGE request under the code
 * "FON" for the current site, org, location and user. Only a responsive, positive response with
 * message id "OK" leads to the success message and a refresh of the enquiry view. The refresh
 * resets search style 1 and re-queries with orgId equal to the current org. Every other outcome
 * returns without refreshing, and any throwable is logged rather than rethrown.
 */
package com.solrolin.app.foimp;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurgeAction extends AbstractAction {

    @Override
    public void actionPerformed(final ActionEvent ev) {
        try {
            // With no application home there is no org, location or user to send, so nothing
            // happens.
            if (applicationHome == null) {
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_PURGE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // Uses the same argument layout as the generate action, differing only in the request
            // "PURGE"; the ten trailing slots are null.
            final ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeCommonWsInterface(
                    applicationHome.getCharset(), "commonWsAction", "PURGE", "FON", EpbSharedObjects.getSiteNum(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    null, null, null, null, null, null, null, null, null, null);
            // Both checks must pass. A failed or negative call ends here with no message, and the
            // view is left as it was.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            // Comparing from the literal means a null message id ends the action instead of
            // throwing.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PURGE_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // JOptionPane.showMessageDialog blocks until it is dismissed, so the view is
            // re-queried only after the user closes the success message.
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            final HashSet<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        // Runs from the constructor after the bundle field is set, so the localized name is
        // available.
        putValue(Action.NAME, bundle.getString("ACTION_PURGE"));
    }
    private static final Log LOG = LogFactory.getLog(PurgeAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("foimp", BundleControl.getLibBundleControl());
    private final ApplicationHome applicationHome;
    private final View clientEnquiryView;

    public PurgeAction(final View clientEnquiryView, final Block blockBlock, final ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.applicationHome = applicationHome;
        postInit();
    }
}
