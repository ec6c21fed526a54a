/*
 * Opens another application on the selected order. act reads recKey and docId from the selected
 * bean by property name, copies the current application home into a new home variable, and passes
 * both, with the source organisation, location and app code, as named parameters to
 * EpbApplicationUtility. A null bean, a missing application home or an unreadable property ends
 * act without opening anything, and only the property failure is logged.
 */
package com.solrolin.app.ecordern;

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

/**
 * Opens the online order enquiry (ECORDER) on the selected order, passing the current home context
 * and the order's recKey and docId.
 */
public class GoToEcorderAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(GoToEcorderAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_DOC_ID = "docId";
    /**
     * Loaded per instance with the application's bundle control before the constructor body runs,
     * so postInit can read the action name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ecordern", BundleControl.getAppBundleControl());

    /**
     * A null argument ends the action before any lookup is made.
     */
    public void act(Object t) {
        if (t==null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome==null) {
            return;
        }
        String recKey;
        String docId;
        try {
            // BeanUtils returns property values as strings, so a numeric recKey is passed on as
            // text; a bean lacking either property throws and is logged.
            recKey = BeanUtils.getProperty(t, PROPERTY_REC_KEY);
            docId = BeanUtils.getProperty(t, PROPERTY_DOC_ID);
        }catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        // A new home variable is filled from the live application home, so the called application
        // receives the current charset, app code, location, organisation and user.
        ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
        homeVariable.setHomeCharset(applicationHome.getCharset());
        homeVariable.setHomeAppCode(applicationHome.getAppCode());
        homeVariable.setHomeLocId(applicationHome.getLocId());
        homeVariable.setHomeOrgId(applicationHome.getOrgId());
        homeVariable.setHomeUserId(applicationHome.getUserId());
        Map<String, Object> parameters = new HashMap<String, Object>();
        
        // These are read back from the home variable just filled, so they equal the application
        // home's organisation, location and app code.
        String srcOrgId = homeVariable.getHomeOrgId();
        String srcLocId = homeVariable.getHomeLocId();
        String srcAppCode = homeVariable.getHomeAppCode();
        parameters.put("SRC_ORG_ID", srcOrgId);
        parameters.put("SRC_LOC_ID", srcLocId);
        parameters.put("SRC_APP_CODE", srcAppCode);
        // The enquiry opens on this order.
        parameters.put("SRC_REC_KEY", recKey);
        parameters.put("SRC_DOC_ID", docId);

        // Both the parameter map and the home variable are built fresh for this one call.
        EpbApplicationUtility.callEpbApplication("ECORDER", parameters, homeVariable);
    }

    public GoToEcorderAction(View view, Block block) {
        super(view, block);
        // Runs after super so the action's display name is set from the "ecordern" bundle once the
        // base action is built.
        postInit();
    }
    
    /**
     * ResourceBundle.getString throws MissingResourceException if the key is absent, which would
     * make the constructor fail.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_GO_TO_ECORDER"));
    }
}
