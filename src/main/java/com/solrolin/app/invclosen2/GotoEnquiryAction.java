/*
 * A view action that opens the STOREDTL application for the single selected bean. Its label comes
 * from the ACTION_GOTO_ENQUIRY key of the invclosen bundle when the action is built. act wraps the
 * selected bean in a GotoEnquiryActionValueContext, puts it into the tdo map, and passes an
 * ApplicationHomeVariable made from this action's application home.
 */
package com.solrolin.app.invclosen2;

import com.bririren.framework.ApplicationHome;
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

    @Override
    public void act(Object sourceBean) {
        // With no selection or no application home, the action ends without opening anything.
        if (sourceBean == null) {
            return;
        }
        ApplicationHome ah = super.getApplicationHome();
        if (ah == null) {
            return;
        }
        
        Map<String, Object> tdo = new HashMap<String, Object>();
        
        GotoEnquiryActionValueContext gevc = new GotoEnquiryActionValueContext(sourceBean);
        // The context is stored under ValueContext's fully qualified class name, and it is the
        // only entry in the map.
        tdo.put(ValueContext.class.getName(), gevc);      
        
        ApplicationHomeVariable v = new ApplicationHomeVariable(ah);
        EpbApplicationUtility.callEpbApplication("STOREDTL", tdo, v);
    }
    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    /**
     * Instance field initializers run before the constructor body, so bundle is already loaded
     * when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invclosen",  BundleControl.getAppBundleControl());

    public GotoEnquiryAction(View sourceView, int position) {
        super(sourceView, position);
        postInit();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
}
