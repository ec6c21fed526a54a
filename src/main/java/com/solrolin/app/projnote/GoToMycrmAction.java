/*
 * Opens the MYCRM application for the customer on the selected row. act reads the row's orgId and
 * custId properties and puts them under ORG_ID and CUST_ID in a parameter map. A value context
 * wrapping the row goes into the same map. The map and a variable built from the current
 * application home are passed to EpbApplicationUtility.callEpbApplication. Nothing happens without
 * a selection or an application home, and a failed property read is logged before returning.
 */
package com.solrolin.app.projnote;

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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToMycrmAction extends SingleSelectAction {
    
    /**
     * Supplies the menu text, which postInit reads once.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("projnote", BundleControl.getAppBundleControl());
    private static final String PROPERTY_SRC_ORG_ID = "orgId";
    private static final String PROPERTY_SRC_CUST_ID = "custId";
    private static final Log LOG = LogFactory.getLog(GoToMycrmAction.class);

    public GoToMycrmAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    public void act(Object bean) {

        // check bean
        if (bean == null) {
            return;
        }
        // need applicationHome
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        String srcOrgId = null;
        String srcCustId = null;
        
        try{
            
            // Both values are cast to String; a non-String value raises ClassCastException, which
            // the catch below also handles. Null values are passed on as they are.
            srcOrgId = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_ORG_ID);
            srcCustId = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_CUST_ID);
            
        }catch(Exception ex){
             LOG.error("error getting properties",ex);
             return;
        }
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("ORG_ID", srcOrgId);
        parameters.put("CUST_ID", srcCustId);
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(bean);
        // The row's context goes into the same map as the IDs, keyed by the ValueContext class
        // name.
        parameters.put(ValueContext.class.getName(), context);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.callEpbApplication("MYCRM", parameters, applicationHomeVariable);
    }

    private void postInit() {
        // Only the action name is set here, with no icon or descriptions.
        String menuItemName = bundle.getString("ACTION_MYCRM");
        this.putValue(Action.NAME, menuItemName);
    }
}
