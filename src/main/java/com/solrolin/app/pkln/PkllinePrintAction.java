/*
 * Opens a PkllineView dialog for the record selected in the block, which this SingleSelectAction
 * serves. act reads the record's recKey by bean reflection and shows the view, titled with this
 * action's name. The action is enabled only while an application home is available, and its label
 * comes from the pkln resource bundle.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.app.pkln.ui.PkllineView;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PkllinePrintAction extends SingleSelectAction {
    

    private static final Log LOG = LogFactory.getLog(PkllinePrintAction.class);
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String ACTION = "ACTION";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";

    public PkllinePrintAction(View view, Block block) {
        super(view, block);
        // postInit reads the bundle field. Instance field initializers run after super() returns
        // and before this line, so bundle is already set.
        postInit();
    }

    public void act(Object o) {       
        // With no selection or no application home, the action does nothing.
        if (o == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        BigDecimal recKey;
        try {
            // A value that is not a BigDecimal makes the cast throw, and that is logged here like
            // a reflection error. A null recKey passes through to the view.
            recKey = (BigDecimal) PropertyUtils.getProperty(o, PROPERTY_REC_KEY);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        final PkllineView rfidCartView = new PkllineView(applicationHome, recKey);
        // The dialog title is the label that postInit stored under Action.NAME.
        View.showDialog(rfidCartView, (String) this.getValue(Action.NAME));               
    }

    @Override
    public boolean furtherCheckEnabled(Object o) {
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return false;
        }
        return true;
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "pkln",
            BundleControl.getAppBundleControl());
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_CUSTOMIZE_PRINT"));
    }
}
