/*
 * Swing action for a single selected row that opens the external ATTACHX application for that
 * store record. Both constructors load the storemas bundle before postInit, which uses it to set
 * the action's label. act reads recKey and storeId from the bean and copies the application home's
 * identity into an ApplicationHomeVariable. It then passes the source organisation, location, app
 * code, record key and document id as named parameters.
 */
package com.solrolin.app.storemas;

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

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToAttachAction extends SingleSelectAction {

    private final ResourceBundle bundle ;

    public GoToAttachAction(View contextView, int blockViewIndex) {
        super(contextView, blockViewIndex);
        bundle = ResourceBundle.getBundle("storemas", BundleControl.getAppBundleControl());
        postInit();
    }

    public GoToAttachAction(View contextView, com.bririren.framework.Block block) {
        super(contextView, block);
        bundle = ResourceBundle.getBundle("storemas", BundleControl.getAppBundleControl());
        postInit();
    }

    @Override
    public void act(Object bean) {
        // Without a selected bean or an application home the action does nothing.
        if (bean == null) {
            return;
        }
        ApplicationHome appHome = super.getApplicationHome();
        if (appHome == null) {
            return ;
        }
        BigDecimal recKey = null;
        String storeId = null;
        try {
            // recKey is read as text and parsed. A null property makes toString throw, and a
            // non-numeric value makes the parse throw; either way the error is logged and the call
            // is not made.
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
            storeId = BeanUtils.getProperty(bean, PROPERTY_STORE_ID);
        } catch (Exception e) {
            LOG.error("error getting properties", e);
            return;
        }
        ApplicationHomeVariable var = new ApplicationHomeVariable();
        var.setHomeCharset(appHome.getCharset());
        var.setHomeAppCode(appHome.getAppCode());
        var.setHomeLocId(appHome.getLocId());
        var.setHomeOrgId(appHome.getOrgId());
        var.setHomeUserId(appHome.getUserId());
        Map<String, Object> params = new HashMap<String, Object>();
        // These values are read back from var, so they match what was copied from the application
        // home.
        String orgId = var.getHomeOrgId();
        String locId = var.getHomeLocId();
        String appCode = var.getHomeAppCode();
        params.put("SRC_ORG_ID", orgId);
        params.put("SRC_LOC_ID", locId);
        params.put("SRC_APP_CODE", appCode);
        // toBigInteger drops any fraction, so a recKey of 12.7 is sent as 12.
        params.put("SRC_REC_KEY", recKey.toBigInteger());
        params.put("SRC_DOC_ID", storeId);
        EpbApplicationUtility.callEpbApplication("ATTACHX", params, var);
    }

    private void postInit() {
        // getString throws MissingResourceException if the bundle lacks ACTION_GO_TO_ATTACH, so
        // construction fails in that case.
        putValue(Action.NAME, bundle.getString("ACTION_GO_TO_ATTACH"));
    }
    private static final Log LOG = LogFactory.getLog(GoToAttachAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STORE_ID = "storeId";
}
