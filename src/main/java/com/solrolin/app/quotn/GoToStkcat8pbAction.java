/*
 * A single-select action. act takes the selected bean, reads its stkId, loads that item's STKMAS
 * row and opens the STKCAT8 application with CAT8_ID set to the item's cat8Id. The call uses a new
 * ApplicationHomeVariable built from the current home with its app code set to STKCAT8. Any
 * missing input returns silently, and failures are logged.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * With the STKCAT8PB setting the price book is kept on the eighth stock category: opens the
 * category master (STKCAT8) at the category of the selected line's stock item.
 */
public class GoToStkcat8pbAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GoToStkcat8pbAction.class);
    /**
     * Read when the action is created, and it must contain ACTION_GO_TO_STKCAT8PB, which the
     * constructor uses as the action name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());

    public GoToStkcat8pbAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_GO_TO_STKCAT8PB"));
    }

    @Override
    public void act(final Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // With no selection or no application home, the action does nothing.
            if (bean == null || applicationHome == null) {
                return;
            }
            final String stkId = (String) PropertyUtils.getProperty(bean, "stkId");
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // Only the first returned row is used.
            final List<Object> stkmass = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
            if (stkmass == null || stkmass.isEmpty()) {
                return;
            }
            final Map<String, Object> parameters = new HashMap<String, Object>();
            // cat8Id is passed as it is, even when null.
            parameters.put("CAT8_ID", ((Stkmas) stkmass.get(0)).getCat8Id());
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // The application that is called receives STKCAT8 as its home app code rather than the
            // current application's code.
            applicationHomeVariable.setHomeAppCode("STKCAT8");
            EpbApplicationUtility.callEpbApplication("STKCAT8", parameters, applicationHomeVariable);
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }
}
