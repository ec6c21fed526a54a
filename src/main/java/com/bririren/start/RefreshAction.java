/*
 * Queries an enquiry view again with the criteria it holds at the moment. It is a Swing action
 * with a localized name, a tooltip and an icon.
 */
package com.bririren.start;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs the query of an enquiry view again with the criteria it holds now, so the list shows what
 * the database holds without losing the user's search.
 */
class RefreshAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(RefreshAction.class);

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    /**
     * The view this action refreshes; it is fixed at construction.
     */
    private final View enquiryView;

    RefreshAction(View enquiryView) {
        this.enquiryView = enquiryView;
        putValue(NAME, bundle.getString("ACTION_REFRESH"));
        putValue(SHORT_DESCRIPTION, bundle.getString("ACTION_REFRESH"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/start/resource/refresh16_2.png")));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The current criteria are copied, so the query keeps the search the user made; an
            // enquiry never searched yet queries with none.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            Set<CriteriaItem> currentCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView);
            if (currentCriteriaItems != null) {
                criteriaItems.addAll(currentCriteriaItems);
            }
            // queryWithPreloaded receives the copy and never the view's own set.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        } catch (Throwable throwable) {
            // Failures are only logged; the user sees no message.
            LOG.error("error refreshing", throwable);
        }
    }
}
