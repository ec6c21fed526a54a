/*
 * Opens the APAGEENQ application for the supplier selected in the block. act reads suppId from the
 * bean and copies the caller's charset, app code, location, org and user into an
 * ApplicationHomeVariable. It then passes a map of SRC_ parameters, which also holds a
 * GotoEnquiryActionValueContext, together with that variable to
 * EpbApplicationUtility.callEpbApplication. A null bean or missing application home ends the
 * action silently, and an unreadable suppId ends it with a logged error.
 */
package com.solrolin.app.supplier;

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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToApageAction extends SingleSelectAction {

    public GoToApageAction(final View compoundView, final Block block) {
        super(compoundView, block);

        postInit();
    }

    public void act(final Object currentBean) {
        if(currentBean == null) {
            return;
        }

        final ApplicationHome applicationHome = super.getApplicationHome();
        if(applicationHome == null) {
            return;
        }

        // only allows single record
        final String suppId;
        try {
            // BeanUtils.getProperty returns the value converted to a String, so suppId need not be
            // declared as a String on the bean.
            suppId = BeanUtils.getProperty(currentBean, PROPERTY_SUPP_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());

        final Map<String, Object> callingParameters = new HashMap<String, Object>();
        // These values are read back from the variable, so the SRC_ parameters agree with the home
        // passed alongside them.
        final String homeOrgId = applicationHomeVariable.getHomeOrgId();
        final String homeLocId = applicationHomeVariable.getHomeLocId();
        final String appCode = applicationHomeVariable.getHomeAppCode();
        callingParameters.put("SRC_ORG_ID", homeOrgId);
        callingParameters.put("SRC_LOC_ID", homeLocId);
        callingParameters.put("SRC_APP_CODE", appCode);
        // SRC_REC_KEY and SRC_DOC_ID are put with null values; a HashMap keeps such keys, so they
        // are present but empty.
        callingParameters.put("SRC_REC_KEY", null);
        callingParameters.put("SRC_DOC_ID", null);
        callingParameters.put("SRC_SUPP_ID", suppId);

        // The same org, location and supplier id also go into the value context; its third
        // argument is passed as null.
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(homeOrgId, homeLocId, null, suppId);

        // The context travels in the same map, keyed by ValueContext's class name.
        callingParameters.put(ValueContext.class.getName(), context);

        EpbApplicationUtility.callEpbApplication("APAGEENQ"
                , callingParameters
                , applicationHomeVariable);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GO_TO_APAGE"));
    }
    private final static Log LOG = LogFactory.getLog(GoToApageAction.class);

    private final static String PROPERTY_SUPP_ID = "suppId";

    /**
     * Loaded from the supplier bundle before postInit reads the action label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
                                              "supplier",
                                              BundleControl.getAppBundleControl());
}
