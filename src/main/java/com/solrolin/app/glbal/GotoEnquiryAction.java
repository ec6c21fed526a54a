/*
 * Opens the GLDTL application for the row selected in a block, handing the row itself to the
 * target through a GotoEnquiryActionValueContext stored under the ValueContext class name. The
 * label is set from the glbal bundle at construction.
 */
package com.solrolin.app.glbal;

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
 *
 *  GlBalDetail Enquiry Action from GlBal
 */
public class GotoEnquiryAction extends SingleSelectAction {
    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("glbal",BundleControl.getAppBundleControl());
    
    
    
    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
    /**
     * Does nothing for a null bean or a missing session context. Unlike GotoTrbkEnquiryAction, it
     * passes the bean unchanged and catches nothing, so an exception from callEpbApplication
     * propagates to the caller.
     */
    public void act(Object bean) {
        if(bean == null){
            return;
        }
        
        final ApplicationHome applicationHome = super.getApplicationHome();
        if(applicationHome == null){
            return;
        }
        
        Map<String,Object> parameters = new HashMap<String, Object>();
        final GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(bean);
        parameters.put(ValueContext.class.getName(), context);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        
        
        EpbApplicationUtility.callEpbApplication("GLDTL", parameters,applicationHomeVariable);
    }
    
    
    
    private void postInit(){
        putValue(NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
    
}
