/*
 * Opens a cross-application enquiry for the selected row: act reads the row's custId through bean
 * reflection and copies the current application home's charset, app code, location, organisation
 * and user into an ApplicationHomeVariable. It then builds a parameter map describing the source
 * context and the customer, and passes both to EpbApplicationUtility.callEpbApplication with the
 * code "ARAGEENQ". The constructor sets the action's display name from the "mycrm" bundle.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToArageAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(GoToArageAction.class);
    private final static String PROPERTY_CUST_ID = "custId";
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * postInit reads it; a missing bundle or key fails construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mycrm", BundleControl.getAppBundleControl());

    public void act(Object t) {
        // A null selection or a missing application home ends the action quietly, with no launch.
        if (t==null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome==null) {
            return;
        }
        String custId;
        // Any failure here, such as the row having no custId property, is logged and aborts the
        // launch.
        try {
            custId = BeanUtils.getProperty(t, PROPERTY_CUST_ID);
        }catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
        homeVariable.setHomeCharset(applicationHome.getCharset());
        homeVariable.setHomeAppCode(applicationHome.getAppCode());
        homeVariable.setHomeLocId(applicationHome.getLocId());
        homeVariable.setHomeOrgId(applicationHome.getOrgId());
        homeVariable.setHomeUserId(applicationHome.getUserId());
        Map<String, Object> parameters = new HashMap<String, Object>();
        
        // These values come back from homeVariable, so they match what was copied from
        // applicationHome just above.
        String srcOrgId = homeVariable.getHomeOrgId();
        String srcLocId = homeVariable.getHomeLocId();
        String srcAppCode = homeVariable.getHomeAppCode();
        parameters.put("SRC_ORG_ID", srcOrgId);
        parameters.put("SRC_LOC_ID", srcLocId);
        parameters.put("SRC_APP_CODE", srcAppCode);
        // Record key and document id are put with null values, so the keys are present in the map
        // but carry no value.
        parameters.put("SRC_REC_KEY", null);
        parameters.put("SRC_DOC_ID", null);
        parameters.put("SRC_CUST_ID", custId);

        EpbApplicationUtility.callEpbApplication("ARAGEENQ", parameters, homeVariable);
    }

    public GoToArageAction(View view, Block block) {
        super(view, block);
        // Runs after super so the base action is fully set up before its name is assigned.
        postInit();
    }
    
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_GO_TO_ARAGE"));
    }
}
