/*
 * Offers a confirmed purge: when triggered, it asks the user, then calls the document logic web
 * service with ACTION and PURGE for the current user and application. On an OK reply, it reports
 * completion and re-runs the client enquiry view filtered by the home's orgId. The action name
 * comes from the myprocurement bundle and is set during construction.
 */
package com.solrolin.app.myprocurement;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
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
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyprocurementrawPurgeAction extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        try {
            // Without an application home there is no charset, user or app code to send, so
            // nothing happens.
            if (applicationHome == null) {
                return;
            }
            int choice = JOptionPane.showConfirmDialog(
                    null,
                    bundle.getString("MESSAGE_PURGE"),
                    (String) getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            // 0 is JOptionPane.YES_OPTION; choosing No or closing the dialog returns without
            // purging.
            if (0 != choice) {
                return;
            }


            ReturnValueManager returnValueManager;
            returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    applicationHome.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    "0",
                    null,
                    applicationHome.getUserId(),
                    applicationHome.getAppCode(),
                    "ACTION",
                    "PURGE",
                    null,
                    null,
                    null);


            // Failures end the action silently: no message is shown unless the service answered
            // positively with message id OK.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return;
            }

            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_DONE"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);

            // After the purge, the view is queried again for the current organisation only, using
            // one orgId = value criterion.
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem orgIdItem = new CriteriaItem("orgId", String.class);
            orgIdItem.setKeyWord("=");
            orgIdItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdItem);
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable t) {
            // Throwable is caught, so any failure, including one from the dialogs or the service
            // call, is only logged.
            LOG.error("error acting", t);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PURGE"));
    }
    private static final Log LOG = LogFactory.getLog(MyprocurementrawPurgeAction.class);
    /**
     * Field initializers run before the constructor body, so bundle is ready when the constructor
     * calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getLibBundleControl());
    private final ApplicationHome applicationHome;
    private final View clientEnquiryView;

    public MyprocurementrawPurgeAction(View clientEnquiryView, ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.applicationHome = applicationHome;
        postInit();
    }
}
