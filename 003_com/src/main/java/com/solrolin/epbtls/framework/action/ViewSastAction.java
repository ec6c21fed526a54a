/*
 * Opens the SAST application for the stock id of the bean selected in a block. The constructor
 * fills in the Swing action's label, icon and F11 accelerator. The act method reads the bean's
 * stkId property and wraps it in a StkmasCust inside a GotoEnquiryActionValueContext. It then
 * hands that context to EpbApplicationUtility.callEpbApplication. Any failure in act is logged,
 * not thrown.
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

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSastAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ViewSastAction.class);
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Instance field initializers run after super() returns but before the constructor body, so
     * bundle is already loaded when postInit reads it; a missing key makes getString throw and the
     * constructor fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
      
    public ViewSastAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // If the bean has no stkId property, BeanUtils throws; the Throwable catch below logs
            // it and nothing is opened.
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if(stkId==null || stkId.length()==0){
                return;
            }
            
            Map parameterMap = new HashMap();
            StkmasCust stkmasCust = new StkmasCust();
            stkmasCust.setStkId(stkId);
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(stkmasCust);
            // The context is stored under ValueContext's fully qualified class name, not under a
            // plain string key.
            parameterMap.put(ValueContext.class.getName(), context);
            EpbApplicationUtility.callEpbApplication("SAST", parameterMap, new ApplicationHomeVariable(applicationHome));
            parameterMap.clear();
        }catch(Throwable throwable){
            LOG.error("error acting", throwable);
        }
    }

    private void postInit() {
        String name = this.bundle.getString("ACTION_VIEW_SAST");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/salesassistant16.png"));
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, icon);
        // F11 with no modifier keys triggers the action.
        this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F11,0));
    }
}
