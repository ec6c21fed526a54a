/*
 * Runs the search of the Enquiry the action was built with; the label and icon come from the
 * epbtls bundle.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class PullReportAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only delegates to search, and the event itself is ignored; what gets refreshed
        // afterwards depends on the Enquiry.
        enquiry.search();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PULL_REPORT"));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/analysisreport16.png")));
    }
    private static final Log LOG = LogFactory.getLog(PullReportAction.class);
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Enquiry enquiry;

    /**
     * bundle is initialised before this body runs, so postInit can read the label even though that
     * field is declared later.
     */
    public PullReportAction(Enquiry enquiry) {
        this.enquiry = enquiry;
        postInit();
    }
}
