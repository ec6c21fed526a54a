/*
 * Opens the SOIMP application. The action takes its name from the "so" bundle and, when triggered,
 * calls EpbApplicationUtility with a variable built from the stored ApplicationHome.
 */
package com.solrolin.app.so;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Opens the sales order import application (SOIMP) for the current organisation and location.
 */
public class SoSpecialImportAction extends AbstractAction {

    private final ApplicationHome applicationHome;
    private final ResourceBundle bundle = ResourceBundle.getBundle("so", BundleControl.getAppBundleControl());

    public SoSpecialImportAction(final ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        putValue(Action.NAME, bundle.getString("ACTION_SPECIAL_IMPORT"));
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The app code is set to SOIMP before the call, and the parameter map is empty, so no
        // value from the current document is passed on.
        applicationHomeVariable.setHomeAppCode("SOIMP");
        EpbApplicationUtility.callEpbApplication("SOIMP", new HashMap<String, Object>(), applicationHomeVariable);
    }
}
