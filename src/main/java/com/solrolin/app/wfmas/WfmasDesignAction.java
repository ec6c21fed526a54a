/*
 * Adds a Design button to the master block that opens the WFBUILD application for the selected
 * Wfmas record, passing that record's recKey as parameter REC_KEY. The constructor sets the button
 * label from the wfmas bundle after the superclass has linked the action to the view and block.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WfmasDesignAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(WfmasDesignAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfmas", BundleControl.getAppBundleControl());

    /**
     * Does nothing when no record is selected, no application home is found, or recKey cannot be
     * read.
     */
    public void act(Object applicant) {
        if (applicant == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        String recKey;
        try {
            // If reading the property fails, or it holds null and toString throws, the error is
            // logged and the method returns before calling WFBUILD.
            recKey = BeanUtils.getProperty(applicant, PROPERTY_REC_KEY).toString();
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        if (recKey == null) {
            return;
        }

        final Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("REC_KEY", recKey);
        // The record key is the only value passed to WFBUILD.
        EpbApplicationUtility.callEpbApplication("WFBUILD", parameterMap, false, null);
    }

    private void postInit() {
        super.putValue(AbstractAction.NAME, bundle.getString("ACTION_DESIGN"));
    }

    public WfmasDesignAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after the superclass constructor so the label replaces whatever name the superclass
        // set.
        postInit();
    }
}
