/*
 * Opens the attachment application for the selected stock record. act reads the bean's recKey and
 * stkId and builds an ApplicationHomeVariable from the current ApplicationHome. It then passes the
 * source org, location, app code, record key and document id to callEpbApplication under ATTACHX.
 */
package com.solrolin.app.stkmas;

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
    
    private static final Log LOG = LogFactory.getLog(GoToAttachAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";

    public GoToAttachAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }
    
    /**
     * Does nothing for a null bean or when no ApplicationHome is available.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        BigDecimal recKey;
        String stkId;
        // BeanUtils returns the properties as strings. Any failure, such as a missing property or
        // a recKey that is not a valid number, is logged and ends the action before anything is
        // launched.
        try {
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
            stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        
        // Only the charset, app code, location, org and user are copied into the variable handed
        // to the called application.
        ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
        homeVariable.setHomeCharset(applicationHome.getCharset());
        homeVariable.setHomeAppCode(applicationHome.getAppCode());
        homeVariable.setHomeLocId(applicationHome.getLocId());
        homeVariable.setHomeOrgId(applicationHome.getOrgId());
        homeVariable.setHomeUserId(applicationHome.getUserId());
        Map<String, Object> parameters = new HashMap<String, Object>();
        String srcOrgId = homeVariable.getHomeOrgId();
        String srcLocId = homeVariable.getHomeLocId();
        String srcAppCode = homeVariable.getHomeAppCode();
        parameters.put("SRC_ORG_ID", srcOrgId);
        parameters.put("SRC_LOC_ID", srcLocId);
        parameters.put("SRC_APP_CODE", srcAppCode);
        // The key is passed as a BigInteger, and toBigInteger drops any fraction, so 12.7 becomes
        // 12.
        parameters.put("SRC_REC_KEY", recKey.toBigInteger());
        parameters.put("SRC_DOC_ID", stkId);
        
        EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, homeVariable);

    }
    
    /**
     * Runs from the constructor after super(...), by which point the bundle field initializer has
     * already run.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GO_TO_ATTACH"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
}
