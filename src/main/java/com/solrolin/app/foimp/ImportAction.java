/*
 * Opens the framework's importer dialog for the enquiry's block, passing
 * PushImportCommittingThread as the committing thread class along with the loaded client config.
 * It then refreshes the enquiry view. The refresh resets the search style to 1 and runs a query
 * preloaded with a single orgId equal to the current org, the same filter the screen preloads at
 * start-up. Any throwable from the dialog or the query is logged and not rethrown.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.PushImportCommittingThread;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportAction extends AbstractAction {

    @Override
    public void actionPerformed(final ActionEvent ev) {
        try {
            ImporterViewBuilder.showImporterDialog(blockBlock, PushImportCommittingThread.class, clientConfig);
            // The view is re-queried as soon as showImporterDialog returns, with no check on what
            // the import did.
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            // A new set is built on each run, holding one criterion that matches orgId by equality
            // against the home's org id.
            final HashSet<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
        // The icon is loaded from a classpath resource. Both descriptions reuse the localized
        // name, so the tooltip and long text match the label.
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME)); // NOI18N
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME)); // NOI18N
    }
    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("foimp", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    private final Block blockBlock;
    private final View clientEnquiryView;
    private final ApplicationHome applicationHome;

    public ImportAction(final View clientEnquiryView, final Properties clientConfig, final Block blockBlock, final ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.clientConfig = clientConfig;
        this.blockBlock = blockBlock;
        this.applicationHome = applicationHome;
        postInit();
    }
}
