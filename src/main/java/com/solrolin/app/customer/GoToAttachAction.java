/*
 * Calls the ATTACHX application for the selected bean, passing the bean's recKey and custId along
 * with the current home's org, location and app code as source parameters. act reads the two
 * properties, copies the application home into a new ApplicationHomeVariable, and hands both to
 * EpbApplicationUtility.callEpbApplication. A null selection, a missing application home, or a
 * failure reading either property ends the action without making the call.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToAttachAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GoToAttachAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";

    public GoToAttachAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        // postInit can use bundle here because field initializers run right after the super call.
        postInit();
    }

    @Override
    public void act(Object selectedBean) {
        if(selectedBean == null){
            return;
        }
        
        ApplicationHome applicationHome = this.getApplicationHome();
        if(applicationHome == null){
            return;
        }
        
        BigDecimal recKey;
        String custId;
        
        try{
            // getProperty returns recKey as text, which is parsed into a BigDecimal; a null value
            // fails at toString and a non-numeric one fails the parse, and both end up in the
            // catch below.
            recKey = new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_REC_KEY).toString());
            custId = BeanUtils.getProperty(selectedBean, PROPERTY_CUST_ID);
        }catch(Exception ex){
            LOG.error("error getting properties", ex);
            return;
        }
        
        // A new variable carries the home's charset, app code, location, org and user id to the
        // called application.
        ApplicationHomeVariable applicationHomeVariableCopy = new ApplicationHomeVariable();
        applicationHomeVariableCopy.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariableCopy.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariableCopy.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariableCopy.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariableCopy.setHomeUserId(applicationHome.getUserId());

        Map<String, Object> parameters = new HashMap<String, Object>();

        // The source values are read back from the copy, so the map and the variable always agree.
        String sourceOrgId = applicationHomeVariableCopy.getHomeOrgId();
        String sourceLocId = applicationHomeVariableCopy.getHomeLocId();
        String sourceAppCode = applicationHomeVariableCopy.getHomeAppCode();

        parameters.put("SRC_ORG_ID", sourceOrgId);
        parameters.put("SRC_LOC_ID", sourceLocId);
        parameters.put("SRC_APP_CODE", sourceAppCode);
        // toBigInteger drops any fraction, so a recKey of 123.9 would be sent as 123.
        parameters.put("SRC_REC_KEY", recKey.toBigInteger());
        // custId is passed as the source document id, exactly as read from the bean.
        parameters.put("SRC_DOC_ID", custId);

        EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, applicationHomeVariableCopy);
    }
    
     private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_GO_TO_ATTACH"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("customer", BundleControl.getAppBundleControl());
}
