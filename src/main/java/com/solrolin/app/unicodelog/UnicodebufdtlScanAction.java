/*
 * Opens UnicodebufdtlScanView for the selected record's recKey and shows it through
 * View.showDialog, passing this action's name. After that call returns, act calls reselect only
 * when the view reports that at least one scan succeeded. A null bean, a missing application home,
 * an unreadable recKey or a cancelled view each end act without reselecting.
 */
package com.solrolin.app.unicodelog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnicodebufdtlScanAction extends SingleSelectAction {
    private final ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(UnicodebufdtlScanAction.class);
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String PROPERTY_UNICODE_ID = "unicodeId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";

    public UnicodebufdtlScanAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }

    public void act(Object bean) {
        //Return if bean is null
        if (bean == null) {
            return;
        }

        //Return if delegation object is null
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        //Get properties from selected bean
        final BigDecimal recKey;

        try {
            // The cast is inside the try, so a recKey of the wrong type is logged and ends act
            // just as a missing property would.
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        final UnicodebufdtlScanView scanView = new UnicodebufdtlScanView(super.getApplicationHome(), recKey);
        View.showDialog(scanView, (String) this.getValue(Action.NAME));

        // isCancelled stays true unless the view accepted a scan, so closing the window without a
        // successful scan skips the reselect.
        if (scanView.isCancelled()) {
            return;
        }

        LOG.debug("reselect");
        super.reselect();
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_SCAN"));
    }
}
