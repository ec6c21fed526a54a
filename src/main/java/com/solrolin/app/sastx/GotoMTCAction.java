/*
 * Action that opens the application registered as "MTC" for the stock and batch of one selected
 * row. The constructor labels the action from the "sastx" bundle. act() reads stkId and batchId1
 * from the row bean by reflection and copies them into a new Invqty. It passes that Invqty to the
 * called application inside a GotoEnquiryActionValueContext.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Invqty;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoMTCAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GotoMTCAction.class);
    /**
     * Loaded once per action instance; postInit reads its label from here during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sastx", BundleControl.getAppBundleControl());
    //Criteria PROPERtIES
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_BATCH_ID1 = "batchId1";


    public GotoMTCAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after the superclass constructor so the NAME value set here is in place as soon as
        // the action exists.
        postInit();
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        boolean result = super.furtherCheckEnabled(bean);


        return result;
    }

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        // Without an application home there is nothing to launch from, so the action quietly does
        // nothing.
        ApplicationHome appHome = super.getApplicationHome();
        if (appHome == null) {
            return;
        }

        String stkId;
        String batchId1;
        try {
            stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            batchId1 = BeanUtils.getProperty(bean, PROPERTY_BATCH_ID1);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            LOG.error("Failed to act", ex);
            return;
        }

        Invqty invqty = new Invqty();
        invqty.setStkId(stkId);
        invqty.setBatchId1(batchId1);

        Map<String, Object> context = new HashMap<String, Object>();
        GotoEnquiryActionValueContext vc = new GotoEnquiryActionValueContext(invqty);
        // The called application looks up the value context under the ValueContext class name, so
        // this key must match.
        context.put(ValueContext.class.getName(), vc);
        EpbApplicationUtility.callEpbApplication("MTC", context, new ApplicationHomeVariable(appHome));
    }
    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the key is absent, which
        // would fail construction of the action.
        putValue(NAME, bundle.getString("ACTION_VIEW_MTC"));
    }
}
