/*
 * A Swing action that opens the import dialog for blockBlock and afterwards reloads an enquiry
 * view. The dialog is given PushImportCommittingThread and the client config. When
 * showImporterDialog returns, the view is switched to search style 1 and queried with two equality
 * criteria: orgId equal to the home org and appCode equal to SON. The constructor sets the name,
 * icon and both descriptions, taking the name from the "soimp" bundle.
 */
package com.solrolin.app.soimp;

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
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportAction extends AbstractAction {

    public ImportAction(View clientEnquiryView, Properties clientConfig, Block blockBlock, ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.clientConfig = clientConfig;
        this.blockBlock = blockBlock;
        this.applicationHome = applicationHome;
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // The enquiry view is refreshed only after this call returns.
            ImporterViewBuilder.showImporterDialog(blockBlock, PushImportCommittingThread.class, clientConfig);
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            // Each criterion compares one field with "="; for example, with home org 01 the view
            // is queried for orgId = 01 and appCode = SON.
            HashSet<CriteriaItem> criteriaItems = new HashSet<>();

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);

            CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
            appCodeCriteriaItem.setKeyWord("=");
            appCodeCriteriaItem.setValue(APP_CODE);
            criteriaItems.add(appCodeCriteriaItem);

            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable th) {
            LOG.error("error acting", th);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_IMPORT"));
        // The icon is loaded from the classpath at this resource path.
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        // The tooltip and long description repeat the localized name set above, so NAME must be
        // set before these two lines run.
        putValue(AbstractAction.SHORT_DESCRIPTION, getValue(AbstractAction.NAME));
        putValue(AbstractAction.LONG_DESCRIPTION, getValue(AbstractAction.NAME));
    }

    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("soimp", BundleControl.getLibBundleControl());
    private final String APP_CODE = "SON";
    private final Properties clientConfig;
    private final Block blockBlock;
    private final View clientEnquiryView;
    private final ApplicationHome applicationHome;
}
