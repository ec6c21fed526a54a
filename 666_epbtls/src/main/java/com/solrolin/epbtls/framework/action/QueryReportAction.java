/*
 * Toolbar or menu action that runs the given enquiry's search, labelled and iconed from the epbtls
 * bundle and resources.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class QueryReportAction extends AbstractAction {

    /**
     * Every trigger runs a full search on the enquiry passed to the constructor, with no state
     * kept in the action.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        enquiry.search();
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_QUERY_REPORT"));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png")));
    }
    private static final Log LOG = LogFactory.getLog(QueryReportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Enquiry enquiry;

    public QueryReportAction(Enquiry enquiry) {
        this.enquiry = enquiry;
        postInit();
    }
}
