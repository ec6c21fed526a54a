/*
 * Opens the POSVIP application for the row the user selected. When the action fires, it reads the
 * row's vipId by bean reflection, puts it in a new PosVipMas, wraps that in a
 * GotoEnquiryActionValueContext and passes it to the launched application in a context map.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToPosvipAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GoToPosvipAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_SRC_CODE_VIPID = "vipId";
    /**
     * Holds the "enqvip" bundle, loaded through the application's bundle control; postInit reads
     * the action's display name from it.
     */
    private final ResourceBundle slb = ResourceBundle.getBundle("enqvip", BundleControl.getAppBundleControl());

    public GoToPosvipAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }

    private void postInit() {
        this.putValue(Action.NAME, slb.getString("ACTION_VIEW_POSVIP_SOURCE"));
    }
    @Override
    public void act(Object bean) {
        // With no selected row or no application home there is nothing to open, so the action
        // quietly does nothing.
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        BigInteger recKey;
        String vipId;
        try {
            // The casts sit inside the try, so a missing property or a value of another type is
            // logged and ends the action.
            recKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            vipId = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_CODE_VIPID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        ApplicationHomeVariable ahv =
                new ApplicationHomeVariable(applicationHome);
        // Only the VIP ID is set on the entity; it is the one value passed to the target enquiry.
        PosVipMas pvm=new PosVipMas();
        pvm.setVipId(vipId);
        Map<String, Object> gotoEnquiryActionContextMap = new HashMap<>();
        
        GotoEnquiryActionValueContext vc = new GotoEnquiryActionValueContext(pvm);
        // The map key is the ValueContext class name, so the launched application looks the
        // context up under that name.
        gotoEnquiryActionContextMap.put(ValueContext.class.getName(), vc);
        
        
        EpbApplicationUtility.callEpbApplication("POSVIP", gotoEnquiryActionContextMap, ahv);
    }
}
