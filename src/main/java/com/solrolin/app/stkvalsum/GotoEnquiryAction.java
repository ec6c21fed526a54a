/*
 * A single-selection action labelled from the stkvalsum resource bundle. When run on a selected
 * bean, it wraps that bean in a GotoEnquiryActionValueContext and passes it to
 * EpbApplicationUtility.callEpbApplication under the code STOREDTL, together with this view's
 * application home.
 */
package com.solrolin.app.stkvalsum;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoEnquiryAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    private final ResourceBundle bundle;

    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        bundle = ResourceBundle.getBundle("stkvalsum", BundleControl.getAppBundleControl());

        // Must run after bundle is assigned, because postInit reads the label from it; if the
        // ACTION_GOTO_ENQUIRY key is missing, getString throws and the action is never built.
        postInit();
    }

    @Override
    public void act(Object bean) {
        // With no selected bean, or no application home below, the action quietly does nothing and
        // raises no error.
        if (bean == null) {
            return;
        }

        ApplicationHome applicationHome = super.getApplicationHome();

        if (applicationHome == null) {
            return;
        }

        Map<String, Object> parameters = new HashMap<String, Object>();

        GotoEnquiryActionValueContext agentValueContext = new GotoEnquiryActionValueContext(bean);
        // The map key is the fully qualified ValueContext class name, not a short label, so any
        // code reading this map must use the same key.
        parameters.put(ValueContext.class.getName(), agentValueContext);

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        EpbApplicationUtility.callEpbApplication("STOREDTL", parameters, applicationHomeVariable);
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
}
