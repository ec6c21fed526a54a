/*
 * Action that opens the prepare-report dialog with the enquiry view's current criteria and their
 * titles. It uses the application home found in the view's value contexts. After the dialog call
 * returns, it clears the passed collections and, when a compound component was given, asks it to
 * check the queue status.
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

/**
 * Prepare Report Request
 */
public final class PrepareReportAction extends AbstractAction {

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Find application home
        final ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
        // The contexts are only used to find the application home; without one the action does
        // nothing.
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        if (applicationHome == null) {
            return;
        } else {
        }
        // Invoke Prepare Report Dialog
        final Set<CriteriaItem> criteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView);
        final Map<String, String> criteriaTitles = EnquiryViewBuilder.getCriteriaTitles(enquiryView);
        PrepareReportView.showPrepareReportDialog((String) getValue(Action.NAME), applicationHome, criteriaItems, criteriaTitles);
        // Cleared once the dialog call returns, so anything the dialog still references becomes
        // empty.
        criteriaItems.clear();
        criteriaTitles.clear();
        // The deprecated constructor passes null, and in that case no queue check follows the
        // dialog.
        if (prepareReportCompoundComponent != null) {
            prepareReportCompoundComponent.checkQueueStatus();
        } else {
        }
        
    }
    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PREPARE_REPORT"));
        // The action name also serves as the short and long description.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/prepare16.png"))); // NOI18N
    }
    
    private static final Log LOG = LogFactory.getLog(PrepareReportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); // NOI18N
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    
    /**
     * Create prepare action
     * @param enquiryView Main view of the program
     * @deprecated will miss the chance to refresh screen upon prepare report request done
     */
    @Deprecated
    public PrepareReportAction(final View enquiryView) {
        this(enquiryView, null);
    }
    
    PrepareReportAction(final View enquiryView, final PrepareReportCompoundComponent prepareReportCompoundComponent) {
        super();
        this.enquiryView = enquiryView;
        this.prepareReportCompoundComponent = prepareReportCompoundComponent;
        postInit();
    }
    
}
