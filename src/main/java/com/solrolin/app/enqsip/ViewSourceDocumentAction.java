/*
 * Opens the document a selected row came from. act reads the row's srcRecKey, srcAppCode and
 * srcLocId and launches that application for the record under the source location. The constructor
 * names the action from the enqsip bundle through postInit.
 */
package com.solrolin.app.enqsip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSourceDocumentAction extends SingleSelectAction {

    /**
     * Does nothing for a null row, a missing application home, a failed property read (which is
     * logged) or a null srcRecKey. srcAppCode and srcLocId may still be null when it goes on.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        BigInteger srcRecKey = null;
        String srcAppCode = null;
        String srcLocId = null;
        try {
            srcRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_SRC_REC_KEY);
            srcAppCode = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_APP_CODE);
            srcLocId = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_LOC_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        if (srcRecKey == null) {
            return;
        }
        // The location override is set on a separate ApplicationHomeVariable filled from the
        // current home, so the enquiry's own applicationHome keeps its location.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(new ApplicationHomeVariable(applicationHome), modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeLocId(srcLocId);


        Map<String, Object> parameters = new HashMap<String, Object>();
        // REC_KEY carries the key as a BigInteger, while setupLegacyParameters receives it as a
        // string along with srcAppCode.
        parameters.put("REC_KEY", srcRecKey);
        // srcRecKey is dereferenced here; a row with a null srcRecKey has already ended the
        // action above.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcAppCode, srcRecKey.toString(), false);
        EpbApplicationUtility.callEpbApplication(srcAppCode, parameters, modifiedApplicationHomeVariable);
    }

    private void postInit() {
        putValue(NAME, this.bundle.getString("ACTION_VIEW_SOURCE"));
    }

    private static final Log LOG = LogFactory.getLog(ViewSourceDocumentAction.class);
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_SRC_APP_CODE = "srcAppCode";
    private static final String PROPERTY_SRC_LOC_ID = "srcLocId";
    /**
     * Instance initializers run after the super constructor returns, so bundle is set before the
     * constructor calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsip", BundleControl.getAppBundleControl());

    public ViewSourceDocumentAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
