/*
 * Opens the STOREDTL application for one selected row. act wraps the selected bean in a
 * GotoEnquiryActionValueContext, stores it in a parameter map, and passes that map with the owning
 * application home to EpbApplicationUtility.callEpbApplication. The constructor hands the view and
 * block index to SingleSelectAction, then sets the action's display name from the storevalsum
 * bundle.
 */
package com.solrolin.app.storevalsum;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoEnquiryAction extends SingleSelectAction {
    
    @Override
    public void act(Object bean) {
        // with no selected row or no application home the action returns quietly, so nothing is
        // opened and nothing is logged.
        if (bean == null) {
            return;
        }
        
        ApplicationHome applicationHome = super.getApplicationHome();
        
        if (applicationHome == null) {
            return;
        }
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(bean);
        
        // the context is keyed by the fully qualified ValueContext class name, and that map is the
        // only parameter passed to the called application.
        parameters.put(ValueContext.class.getName(), context);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        
        EpbApplicationUtility.callEpbApplication("STOREDTL", parameters, applicationHomeVariable);
    }
    
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_GOTO_ENQUIRY"));
    }

    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("storevalsum", BundleControl.getAppBundleControl());

    public GotoEnquiryAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        
        // instance fields are initialised after super(...) returns and before this line, so bundle
        // is already loaded when postInit reads it.
        postInit();
    }
}
