/*
 * Launches the BOMLIST application for the stock id of the selected row. act copies the current
 * session values (charset, application code, location, organisation and user) into an
 * ApplicationHomeVariable. It builds a SRC_ parameter map naming this application as the source
 * and passes both to EpbApplicationUtility.callEpbApplication. Only the stock id comes from the
 * row.
 */
package com.solrolin.app.bommas;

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
 * Opens the BOM list enquiry (BOMLIST) for the stock item of the selected BOM.
 */
public class BomListAction extends SingleSelectAction {

    /**
     * Returns silently when no row is selected or no application home is found; every later
     * failure is only logged.
     */
    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        try {
            // BeanUtils.getProperty gives the value converted to a String, so stkId is passed as
            // text whatever type the bean holds, and null when the property is null.
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            // The called application receives the caller's session through this bean, not through
            // the parameter map.
            ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
            homeVariable.setHomeCharset(applicationHome.getCharset());
            homeVariable.setHomeAppCode(applicationHome.getAppCode());
            homeVariable.setHomeLocId(applicationHome.getLocId());
            homeVariable.setHomeOrgId(applicationHome.getOrgId());
            homeVariable.setHomeUserId(applicationHome.getUserId());
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("SRC_ORG_ID", applicationHome.getOrgId());
            parameters.put("SRC_LOC_ID", applicationHome.getLocId());
            parameters.put("SRC_APP_CODE", applicationHome.getAppCode());
            // The keys are present but null, because the launch is keyed by stock id alone, not by
            // a source record or document.
            parameters.put("SRC_REC_KEY", null);
            parameters.put("SRC_DOC_ID", null);
            parameters.put("SRC_STK_ID", stkId);
            // "BOMLIST" names the application to start; the parameter keys must match what that
            // application reads.
            EpbApplicationUtility.callEpbApplication("BOMLIST", parameters, homeVariable);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_BOM_LIST"));
    }

    private static final Log LOG = LogFactory.getLog(BomListAction.class);
    /**
     * Name of the bean property holding the stock id, read through BeanUtils.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());

    public BomListAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
