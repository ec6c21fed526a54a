/*
 * Single-selection action that opens the ENQSTKTAKE application for the chosen record. It wraps
 * the bean in a GotoEnquiryActionValueContext and stores it under the ValueContext class name. It
 * also passes the current application home along as an ApplicationHomeVariable.
 */
package com.solrolin.app.stktakediff;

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

/**
 * Action to open application "ENQSTKTAKE" for the selected record
 * 
 */
public class GotoEnquiryAction extends SingleSelectAction {

    /**
     * Perform actions for the single selected record.
     */
    @Override
    public void act(Object bean) {
        // Without a selected bean or an application home the action does nothing.
        if (bean== null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // pass the selected record as context to application "ENQSTKTAKE"
        Map<String,Object> parameters = new HashMap<String, Object>();
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(bean);
        // The context is keyed by the fully qualified name of ValueContext rather than by a plain
        // string.
        parameters.put(ValueContext.class.getName(), context);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.callEpbApplication("ENQSTKTAKE", parameters, applicationHomeVariable);
    }
    
    private void postInit() {
        // The display name comes from the same stktakediff bundle used by the other actions.
        putValue(NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
    
    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktakediff", BundleControl.getAppBundleControl());    
}
