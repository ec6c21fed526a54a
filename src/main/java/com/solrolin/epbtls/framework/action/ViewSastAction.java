/*
 * Opens the SAST application for the stock id on the selected row, passing the current
 * ApplicationHome and a StkmasCust record holding that id as the enquiry context. A null bean, a
 * missing home or a null or empty stkId ends the action quietly, and any failure is only logged.
 * postInit gives the action its bundle label, matching descriptions and the F11 shortcut.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSastAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ViewSastAction.class);
    private static final String PROPERTY_STK_ID = "stkId";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    @Override
    public void act(final Object bean) {
        try {
            if (bean == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            final String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            // Only null and zero-length ids are skipped; a blank id such as " " is still passed
            // on.
            if (stkId == null || stkId.length() == 0)
                return;
            
            final Map parameterMap = new HashMap();
            // Only stkId is set on the new StkmasCust, which carries that id into the SAST
            // application.
            final StkmasCust stkmasCust = new StkmasCust();
            stkmasCust.setStkId(stkId);
            final GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(stkmasCust);
            parameterMap.put(ValueContext.class.getName(), context);
            EpbApplicationUtility.callEpbApplication("SAST", parameterMap, new ApplicationHomeVariable(applicationHome));
            parameterMap.clear();
        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }
    
    private void postInit () {
        final String name = this.bundle.getString("ACTION_VIEW_SAST");
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("F11"));
    }
    
    /**
     * The only constructor; postInit runs after super, so the name, descriptions and shortcut are
     * stored on the fully built action.
     */
    public ViewSastAction(final View compoundView, final Block block) {
        super(compoundView, block);
        this.postInit();
    }
}
