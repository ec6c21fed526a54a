/*
 * Action for the selected row that returns without effect when the row is null or there is no
 * application home, and otherwise only writes a debug log entry. Its name, descriptions and icon
 * are all set to null in postInit.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;

import java.util.ResourceBundle;

import javax.swing.Icon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StockSpecificationAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        LOG.debug("TODO");
    }

    private void postInit() {
        // Both values stay null, so NAME and both descriptions hold null, and no icon is shown.
        String name = null;
        Icon icon = null;

        putValue(NAME, name);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
    }
    private static final Log LOG = LogFactory.getLog(StockSpecificationAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public StockSpecificationAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }
}
