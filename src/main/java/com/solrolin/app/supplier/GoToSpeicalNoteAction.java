/*
 * Opens the SUPPNOTE application for the supplier selected in the block. act passes the supplier
 * id both as the SUPP_ID parameter and inside a SourceObjectValueContext stored under
 * ValueContext's class name. It stops silently when no bean is selected or no application home
 * exists. It logs and stops when suppId cannot be read.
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
import com.solrolin.epbtls.framework.SourceObjectValueContext;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToSpeicalNoteAction extends SingleSelectAction {

    public GoToSpeicalNoteAction(final View compoundView, final Block block) {
        super(compoundView, block);

        postInit();
    }

    public void act(final Object currentBean) {
        // Both early checks end the action without a message to the user or a log entry.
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
            // BeanUtils.getProperty converts the value to a String, so any readable suppId
            // property works.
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
        callingParameters.put("SUPP_ID", suppId);

        // This key is the same one GoToApageAction uses for its context, ValueContext's class
        // name.
        callingParameters.put(ValueContext.class.getName(), new SourceObjectValueContext(suppId));

        // The third argument is passed as null on this call.
        EpbApplicationUtility.callEpbApplication("SUPPNOTE", callingParameters, null);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GO_TO_SPECIALNOTE"));
    }
    private final static Log LOG = LogFactory.getLog(GoToSpeicalNoteAction.class);

    private final static String PROPERTY_SUPP_ID = "suppId";

    /**
     * Field initialisers run before the constructor body continues, so postInit can read the label
     * from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
                                              "supplier",
                                              BundleControl.getAppBundleControl());


}
