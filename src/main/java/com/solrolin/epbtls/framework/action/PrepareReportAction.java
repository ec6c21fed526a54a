/*
 * Opens a report-preparation dialog filled with an enquiry view's current criteria and their
 * titles, then asks an optional compound component to refresh its queue status. actionPerformed
 * looks up the ApplicationHome among the view's value contexts and does nothing if there is none.
 * The constructors store the view, the optional component and an optional title, and then postInit
 * sets the label, descriptions and icon.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class PrepareReportAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Once the ApplicationHome has been found, the value-context array is emptied so it no
        // longer refers to the contexts.
        final ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(this.enquiryView);
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        
        // Without an ApplicationHome, no dialog is shown and the queue status is not checked.
        if (applicationHome == null) {
            return;
        }
        
        final Set<CriteriaItem> criteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(this.enquiryView);
        final Map<String, String> criteriaTitles = EnquiryViewBuilder.getCriteriaTitles(this.enquiryView);
        
        PrepareReportView.showPrepareReportDialog((String) this.getValue(Action.NAME), applicationHome, criteriaItems, criteriaTitles);
        // The criteria set and title map are emptied only after showPrepareReportDialog returns,
        // so the dialog must have finished with them by then.
        criteriaItems.clear();
        criteriaTitles.clear();
        // The component may be null, as it is with the one-argument constructor; in that case no
        // queue check runs.
        if (this.prepareReportCompoundComponent != null) {
            this.prepareReportCompoundComponent.checkQueueStatus();
        }
    }
    
    private void postInit() {
        // A null or empty customizeTitle falls back to ACTION_PREPARE_REPORT from the bundle, and
        // both descriptions copy whichever label was chosen.
        if (this.customizeTitle != null && this.customizeTitle.length() != 0) {
            this.putValue(Action.NAME, this.customizeTitle);
        } else {
            this.putValue(Action.NAME, bundle.getString("ACTION_PREPARE_REPORT"));
        }
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/prepare16.png")));
    }
    
    private static final Log LOG = LogFactory.getLog(PrepareReportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final String customizeTitle;

    @Deprecated
    public PrepareReportAction(View enquiryView) {
        // Delegates with no compound component, so no queue check happens after the dialog.
        this(enquiryView, null);
    }
    
    public PrepareReportAction(View enquiryView, PrepareReportCompoundComponent prepareReportCompoundComponent) {
        // Delegates with a null title, so the bundle label is used.
        this(enquiryView, prepareReportCompoundComponent, null);
    }
    
    public PrepareReportAction(View enquiryView, PrepareReportCompoundComponent prepareReportCompoundComponent, String customizeTitle) {
        this.enquiryView = enquiryView;
        this.prepareReportCompoundComponent = prepareReportCompoundComponent;
        this.customizeTitle = customizeTitle;
        
        this.postInit();
    }
}
