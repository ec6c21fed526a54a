/*
 * Defines a single-select action, labelled from the storeasat resource bundle, that opens the
 * STOREDTL application for a selected bean. act wraps the bean in a GotoEnquiryActionValueContext
 * and puts it in a parameter map. It then passes that map, with the current application home, to
 * EpbApplicationUtility.callEpbApplication.
 */
package com.solrolin.app.storeasat;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoEnquiryAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeasat", BundleControl.getAppBundleControl());

    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        // The bundle field is already initialised here, because field initialisers run before the
        // rest of the constructor body.
        postInit();
    }

    public void act(Object bean) {
        // With nothing selected, no application is opened.
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        // Without an application home there is nothing to hand to the called application, so the
        // call is skipped.
        if (applicationHome == null) {
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(bean);
        // The context is stored under the fully qualified name of ValueContext as its map key.
        parameters.put(ValueContext.class.getName(), context);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.callEpbApplication("STOREDTL", parameters, applicationHomeVariable);
    }

    private void postInit() {
        this.putValue("Name", bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
}
