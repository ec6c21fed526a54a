/*
 * A Swing action that purges data for code SON through the common web service and then reloads an
 * enquiry view. After a Yes/No confirmation it sends PURGE with the home charset, site, org,
 * location and user. Only a responsive, positive reply with message id OK leads to the success
 * message and to re-querying the view with orgId equal to the home org and appCode equal to SON.
 * Any other reply returns without a message, and any exception is logged.
 */
package com.solrolin.app.soimp;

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
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurgeAction extends AbstractAction {

    public PurgeAction(View clientEnquiryView, Block blockBlock, ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.applicationHome = applicationHome;
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // A missing ApplicationHome makes the click do nothing before any dialog appears.
            if (applicationHome == null) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_PURGE"), (String) getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Any answer other than Yes (0) cancels before the service is called.
            if (0 != decision) {
                return;
            }

            // Only the first eight arguments carry values; the ten trailing ones are passed as
            // null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(),
                    "commonWsAction", "PURGE", APP_CODE, EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    null, null, null, null, null, null, null, null, null, null);
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            // A reply can be responsive and positive but carry a message id other than OK; in that
            // case no message is shown and the view is not refreshed.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PURGE_SUCCEEDED"), (String) getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
            // The success dialog is modal, so the view is re-queried only after the user closes
            // it.
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            HashSet<CriteriaItem> criteriaItems = new HashSet<>();

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);

            CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
            appCodeCriteriaItem.setKeyWord("=");
            appCodeCriteriaItem.setValue(APP_CODE);
            criteriaItems.add(appCodeCriteriaItem);

            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable th) {
            LOG.error("error acting", th);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_PURGE"));
    }
    private static final Log LOG = LogFactory.getLog(PurgeAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("soimp", BundleControl.getLibBundleControl());
    private final ApplicationHome applicationHome;
    private final View clientEnquiryView;
    private final String APP_CODE = "SON";
}
