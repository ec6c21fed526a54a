/*
 * Opens application SA for the record chosen in the block. act reads the bean's recKey, passes it
 * as the REC_KEY parameter and calls EpbApplicationUtility with an ApplicationHomeVariable built
 * from the current home, with its home app code set to SA. A missing bean, home or key makes it
 * return without doing anything.
 */
package com.solrolin.app.san;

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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens the selected sales document in the sales advice enquiry (SA).
 */
public class GoToSaAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GoToSaAction.class);
    private static final String APP_CODE_SA = "SA";
    /**
     * The action label is read from key ACTION_GO_TO_SA of the san bundle when the action is
     * built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());

    public GoToSaAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_GO_TO_SA"));
    }

    @Override
    public void act(final Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (bean == null || applicationHome == null) {
                return;
            }
            // Any bean with a readable recKey property works; the key value is passed on as it is,
            // whatever its type.
            final Object recKey = PropertyUtils.getProperty(bean, "recKey");
            if (recKey == null) {
                return;
            }
            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            applicationHomeVariable.setHomeAppCode(APP_CODE_SA);
            EpbApplicationUtility.callEpbApplication(APP_CODE_SA, parameters, applicationHomeVariable);
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }
}
