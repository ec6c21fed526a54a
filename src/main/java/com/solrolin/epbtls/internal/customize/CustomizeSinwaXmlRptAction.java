/*
 * Adds a single-record action that passes the selected bean to SinwaXmlRpt.emailXml with the flag
 * false. It returns early on a null bean or a missing application home, and it ignores the boolean
 * that emailXml returns. Any exception is logged and not shown to the user. The constructor calls
 * postInit to set the localized name and the email icon.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Emails the XML report of the selected document.
 *
 */
public class CustomizeSinwaXmlRptAction extends SingleSelectUpdateAction   {

    private static final Log LOG = LogFactory.getLog(CustomizeSinwaXmlRptAction.class);
    /**
     * Supplies the localized action name looked up in postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    /**
     * Constructor.
     *
     * @param view
     * @param block
     */
    public CustomizeSinwaXmlRptAction(View view, Block block)  {
        super(view, block);
        postInit();
    }
    
    /**
     * To customize a bean copy to update.
     * @param beanCopyToUpdate The bean copy to customize.
     */
    public void update(Object beanCopyToUpdate) {
	// Exceptions from emailXml are caught and only logged, so the user gets no error dialog from
	// this action.
	try {
            if (beanCopyToUpdate == null) {
                return;
            }
            
            ApplicationHome h = super.getApplicationHome();
            if (h == null) {
                return;
            }
            
            // The flag passed here is false, while the multi-select action and exportXml pass
            // true. The success result is not checked.
            SinwaXmlRpt.emailXml(h, beanCopyToUpdate, false);
	} catch (Throwable throwable) {
            // Fail to print
            LOG.error("error printing", throwable);
	}        
    }
    
    /**
     * Post initialization.
     */
    private void postInit() {        
        super.byPassRecordControl = true;
        
        // Uses the same bundle key and icon as the multi-select action, so both appear the same in
        // the UI.
        final String name = bundle.getString("ACTION_SINWA_EMAIL_XML");
        Icon icon = new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/email16.png")); // NOI18N        
        
        // Setup properties of this action.
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));        
        this.putValue(Action.SMALL_ICON, icon);
    }
}
